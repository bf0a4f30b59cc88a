/*
 * Shows unfinished and finished detail lists for one area and date range. Type nj selects the 尿检率
 * title and endpoint, and any other type selects the 发检率 ones. initView reads the intent extras,
 * fills the area and completion labels, and registers on the default EventBus; onDestroy
 * unregisters. Tabs start with bare titles. Each KhNumBean delivered on the main thread writes its
 * count into the first tab and starts a GET whose page total is written into the second tab.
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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 尿检
 * 发检
 */
public class KaoHeUrineActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    /**
     * Only nj is matched explicitly, and every other value falls through to the 发检 title and
     * endpoint. A missing extra throws a NullPointerException on type.equals.
     */
    private String type;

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
        // Unlike the screen title, this label is 完成率 for every type.
        CommonHelper.appendToView(new StringBuilder("完成率："), wcl, binding.tvWcl);
        if (type.equals("nj")) {
            setTitle("尿检率");
        } else {
            setTitle("发检率");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index 0 is the unfinished list and index 1 the finished list. getAppUserLv and wwcNum
        // rename tabs by these indexes, so the order must match the titles.
        fragments.add(KhUrineWwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        fragments.add(KhUrineYwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        ArrayList<String> title = new ArrayList<>();
        title.add("未完成");
        title.add("已完成");
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, title));
        // No counts are requested here, so both tabs show bare titles until the first KhNumBean
        // arrives.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean numBean) {
        if (numBean != null) {
            getAppUserLv(numBean.getNum());
        }
    }

    private void getAppUserLv(int num) {
        // For example, num 4 makes tab 0 read 未完成(4). The finished count is then fetched again on
        // every event.
        binding.tabLayout.getTabAt(0).setText("未完成(" + num + ")");
        wwcNum();
    }

    /**
     * 已经完成数量
     */
    private void wwcNum() {
        // nj uses the pageNjRwKhlXq endpoint; any other type uses pageMjRwKhlXq.
        String urlsj = "";
        if (type.equals("nj")) {
            urlsj = "/rule/web/rwzq/pageNjRwKhlXq";
        } else {
            urlsj = "/rule/web/rwzq/pageMjRwKhlXq";
        }
        // Builds startDate=<start> 00:00:00&endDate=<end>
        // 23:59:59&page=1&rows=20&xzqhdm=<area>&sfwc=true. This plain query is then encrypted
        // under the params_token key and sent as the single query parameter.
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("startDate=");
        StringHelper.appendEncodedUriWithCharset(paramsBuilder, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(paramsBuilder, this.endDate, " 23:59:59", "&page=1&rows=20&xzqhdm=");
        String params = StringHelper.concatStrings(paramsBuilder, this.xzqhdm, "&sfwc=true");

        String token = CommonHelper.encryptCachedString("params_token", params);
        String url = ApiHostUtils.getHostUrl() + urlsj + "?query=" + token;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String errMsg) {
            }

            @Override
            public void onSuccess(String data) {
                XResultData xResultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                // Only the page total is read. A failed request, a nonzero status or null data
                // keeps the previous title on tab 1.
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
