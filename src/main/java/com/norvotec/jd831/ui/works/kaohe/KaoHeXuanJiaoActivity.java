/*
 * Shows the not-completed and completed task lists for an area code and date range passed in the
 * launching intent, with the area name and wcl in the header. initView copies the extras,
 * registers on EventBus and retitles the screen when type is "xjkh_ls". getData builds both
 * fragments from those fields and seeds the tab titles from fz and fm. A KhNumBean event replaces
 * the first tab's count and triggers a paged request whose total replaces the second tab's count.
 * onDestroy unregisters from EventBus.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeXuanJiaoActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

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
        EventBus.getDefault().register(this);
        // Only the exact value "xjkh_ls" changes the title. A null, empty or other type keeps the
        // default title.
        if (!TextUtils.isEmpty(type)){
            if ("xjkh_ls".equals(type)) {
                setTitle("临时性任务完成率");
            }
        }

    }


    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Index 0 is the not-completed list and index 1 the completed list. getAppUserLv and
        // wwcNum address the tabs by these positions.
        mFragments.add(KhXuanJiaoWwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        mFragments.add(KhXuanJiaoYwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        ArrayList<String> titles = new ArrayList<>();
        // The first counts come from the extras: the first tab shows the result of
        // StrUtils.subtract applied to fm and fz, and the second shows fz as passed.
        titles.add("未完成("+ StrUtils.subtract(fm, fz) + ")");
        titles.add("已完成("+ fz + ")");
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), mFragments,titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

    /**
     * 动态更新考核数量UI显示
     * */
    private void getAppUserLv(int num){
        // The event's number overrides the seeded first-tab count, so 3 gives "未完成(3)". The
        // completed total is then fetched again.
        binding.tabLayout.getTabAt(0).setText("未完成("+num+")");
        wwcNum();
    }

    /**
     * 获取完成数量
     * */
    private void wwcNum() {
        // type may be null here. "xjkh_zq" maps to "zqrw",
        // and every other value maps to "lsrw".
        String rwlx = "xjkh_zq".equals(type)?"zqrw":"lsrw";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/rwzx/zqlsXjRwListApp"));
        HashMap params2 = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        params2.put("rwlx", rwlx);
        params2.put("xzqhdm", xzqhdm);
        // The dates are widened to whole days: from the start of the first day to the last second
        // of the last day.
        params2.put("startDate", startDate+ " 00:00:00");
        params2.put("endDate", endDate+ " 23:59:59");
        // The request filters by wcqk "1" as well as by rwlx. Only the reply's total is used, so
        // page 1 with 20 rows is enough.
        params2.put("wcqk", "1");
        params2.put("page", 1);
        params2.put("rows", 20);
        // The body is encrypted with the value cached under "params_token".
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(params2,
                XShareCacheUtils.getInstance().getString("params_token")),null,false,false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<KhlvPlaceEntity>> mData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<KhlvPlaceEntity>>>() {
                        }.getType());
                // A non-zero status, null data or a failed call leaves the second tab's seeded
                // title in place.
                if (mData.getStatus() == 0) {
                    if (mData.getData() != null) {
                        binding.tabLayout.getTabAt(1)
                                .setText("已完成(" +((XResultPageData<KhlvPlaceEntity>) mData.getData()).getTotal() + ")");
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
     * Runs on the main thread, so tabs can be renamed directly. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean bean) {
        if (bean != null) {
            getAppUserLv(bean.getNum());
        }
    }


}
