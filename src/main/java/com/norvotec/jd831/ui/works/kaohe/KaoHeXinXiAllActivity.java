/*
 * Shows two tabs of list fragments, not completed and completed, for the area code and date range
 * passed in the launching intent, with the area name and the wcl value in the header. initView
 * copies the intent extras into fields and registers on EventBus. getData then builds both
 * fragments from those fields, so it needs them filled first. When a KhNumBean arrives, its number
 * becomes the first tab's count, and a paged request fetches the total shown on the second tab.
 * onDestroy unregisters from EventBus.
 */
package com.norvotec.jd831.ui.works.kaohe;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeXinXiAllActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    private String type;
    private String fz;
    private String fm;

    @Override
    public void initView() {
        // Start and end come from the extras "kssj" and "jssj". They are used as dates without a
        // time, because wWcNum appends the start and end of the day to them.
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        xzqhmc = getIntent().getStringExtra("xzqhmc");
        wcl = getIntent().getStringExtra("wcl");
        type = getIntent().getStringExtra("type");
        fz = getIntent().getStringExtra("fz");
        fm = getIntent().getStringExtra("fm");
        CommonHelper.appendToView(new StringBuilder("当前辖区："),xzqhmc,binding.tvArea);
        binding.tvWcl.setText("完成率："+wcl);
        // Paired with the unregister in onDestroy, so onEvent is only delivered between the two
        // calls.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        // Tab order matters: index 0 is the not-completed list and index 1 the completed list, and
        // getAppUserLv and wWcNum rename tabs by these positions.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(KhXxwzdWwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        mFragments.add(KhXxwzdYwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未完成");
        titles.add("已完成");
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), mFragments,titles));
        // The tabs are created from the adapter's titles, which carry no counts until a KhNumBean
        // event arrives.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets the first tab to the received count, so 7 gives "未完成(7)", then asks the server for the
     * second tab's count. getTabAt relies on the tabs created in getData.
     */
    private void getAppUserLv(int num){
        binding.tabLayout.getTabAt(0).setText("未完成("+num+")");
        wWcNum();
    }

    private void wWcNum() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xxwzd/xxwzdMd"));
        HashMap params2 = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        params2.put("xzqhdm", xzqhdm);
        // The bounds cover whole days: from midnight of the start date to the last second of the
        // end date.
        params2.put("startDate", startDate + " 00:00:00");
        params2.put("endDate", endDate + " 23:59:59");
        params2.put("type", "1");
        // Only the total of the paged reply is read, so the first page of 20 rows is enough.
        params2.put("page", 1);
        params2.put("rows", 20);
        // The JSON body is encrypted with the token cached under "params_token".
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(params2,
                XShareCacheUtils.getInstance().getString("params_token")),null,false,false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<AppUserListEntity>> mData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                        }.getType());
                // A non-zero status, null data or a failed call leaves the second tab's title as
                // it was.
                if (mData.getStatus() == 0) {
                    if (mData.getData() != null){
                        binding.tabLayout.getTabAt(1)
                                .setText("已完成("+((XResultPageData<AppUserListEntity>) mData.getData()).getTotal()+")");
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the tab titles can be changed directly. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean bean) {
        if (bean != null) {
            getAppUserLv(bean.getNum());
        }
    }

}
