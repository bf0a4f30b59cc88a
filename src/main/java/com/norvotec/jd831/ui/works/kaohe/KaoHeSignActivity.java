/*
 * Shows a two-tab breakdown of unfinished and finished items for one area and date range, with
 * each tab a list fragment built from the intent extras. The intent supplies the dates, the area
 * code and name, the completion rate, the type, and the two values used in the first tab titles.
 * The activity registers on the default EventBus in initView and unregisters in onDestroy. Each
 * KhNumBean delivered on the main thread writes its count into the first tab, then starts a GET
 * whose page total is written into the second tab.
 */
package com.norvotec.jd831.ui.works.kaohe;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeSignActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    /**
     * Date strings from the intent; the request appends a fixed start-of-day time to startDate and
     * an end-of-day time to endDate.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    private String type;

    /**
     * Read from the extras only to build the initial tab titles in getData.
     */
    private String fz;
    private String fm;

    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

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
        CommonHelper.appendToView(new StringBuilder("当前辖区："), xzqhmc, binding.tvArea);
        binding.tvWcl.setText("完成率：" + wcl);
        // Pairs with the unregister in onDestroy; without this registration onEvent never runs and
        // the tab counts stay at their initial values.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the title order below: index 0 is the unfinished list and
        // index 1 the finished list, and getAppUserLv and wwcNum rename tabs by these indexes.
        fragments.add(KhSignWwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        fragments.add(KhSIgnYwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        ArrayList<String> title = new ArrayList<>();
        // These counts come straight from the extras. Both titles can later be overwritten, the
        // first by onEvent and the second by the finished-count request.
        title.add("未完成(" + StrUtils.subtract(fm, fz) + ")");
        title.add("已完成(" + fz + ")");
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, title));
        // Linking the TabLayout to the ViewPager creates the tabs from the adapter titles, so
        // getTabAt(0) and getTabAt(1) only have tabs to rename after this.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean numBean) {
        // A KhNumBean with count 5 turns the first tab into 未完成(5) and then refreshes the second
        // tab's count from the server.
        if (numBean != null) {
            getAppUserLv(numBean.getNum());
        }
    }

    private void getAppUserLv(int num) {
        binding.tabLayout.getTabAt(0).setText("未完成(" + num + ")");
        wwcNum();
    }

    /**
     * 已经完成数量
     */
    private void wwcNum() {
        // Builds the plain query startDate=<start> 00:00:00&endDate=<end>
        // 23:59:59&page=1&rows=20&xzqhdm=<area>&sfwc=true. It then passes it through
        // CommonHelper.encryptCachedString under the params_token key; the result is sent as the
        // single query parameter.
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("startDate=");
        StringHelper.appendEncodedUriWithCharset(paramsBuilder, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(paramsBuilder, this.endDate, " 23:59:59", "&page=1&rows=20&xzqhdm=");
        String params = StringHelper.concatStrings(paramsBuilder, this.xzqhdm, "&sfwc=true");
        String token = CommonHelper.encryptCachedString("params_token", params);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/web/rwzq/pageQdRwKhlXq?query=", token);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, null, false, false, new XHttpResponseCallBack() {
            // Failures are ignored, so the second tab keeps its previous title.
            @Override
            public void onFailed(int status, String errMsg) {
            }

            @Override
            public void onSuccess(String data) {
                // Only the page total is read and the returned rows are not used. A nonzero status
                // or null data leaves the title unchanged.
                XResultData xResultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    binding.tabLayout.getTabAt(1).setText("已完成(" + ((XResultPageData) xResultData.getData()).getTotal() + ")");
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
