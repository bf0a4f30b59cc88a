/*
 * Shows two lists for one area and date range, chosen by the type extra: for tsl the tabs are 已脱失
 * and 未脱失, and for fxl they are 已复吸 and 未复吸. initView reads the intent extras, sets the screen
 * title and rate label for the type, and registers on the default EventBus; onDestroy unregisters.
 * getData builds the two fragments and their tabs, then fires two GETs to the same type-specific
 * endpoint. The two requests differ only in the sfwc flag, and each response's page total is
 * written into the count of one tab.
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
 * 脱失率
 * 复吸率
 */
public class KaoHeTslFxlActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    /**
     * Date strings from the intent; both requests append a fixed start-of-day time to startDate
     * and an end-of-day time to endDate.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    /**
     * Expected to be tsl or fxl. Every branch calls type.equals, so a missing extra throws a
     * NullPointerException in initView. Any other value leaves the screen title, the rate label
     * and the tab title list unset, and leaves the request path empty.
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
        if (type.equals("tsl")) {
            setTitle("脱失率");
            CommonHelper.appendToView(new StringBuilder("脱失率："), wcl, binding.tvWcl);
        } else if (type.equals("fxl")) {
            setTitle("复吸率");
            CommonHelper.appendToView(new StringBuilder("复吸率："), wcl, binding.tvWcl);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index 0 holds the 已 list and index 1 the 未 list, matching the title order. wwcNum
        // renames tab 0 and ywcNum renames tab 1 by these indexes.
        fragments.add(KhTslFxlYwcListFragment.newInstance(startDate, endDate, xzqhdm, type));
        fragments.add(KhTslFxlWwcListFragment.newInstance(startDate, endDate, xzqhdm, type));

        ArrayList<String> title = new ArrayList<>();
        if (type.equals("tsl")) {
            title.add("已脱失");
            title.add("未脱失");
        } else if (type.equals("fxl")) {
            title.add("已复吸");
            title.add("未复吸");
        }
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, title));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Both requests start only after setupWithViewPager has created the tabs their callbacks
        // rename. Each callback touches only its own tab, so the order in which the responses
        // arrive does not matter.
        wwcNum();
        ywcNum();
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
    }

    /**
     * 已脱失/已复吸数量
     */
    private void wwcNum() {
        // For a given type, wwcNum and ywcNum use the same endpoint; the sfwc flag in the query is
        // what selects the 已 count here.
        String urlsj = "";
        if (type.equals("tsl")) {
            urlsj = "/personinfo/xdry/kh/appTs/xq";
        } else if (type.equals("fxl")) {
            urlsj = "/personinfo/xdry/kh/appFx/xq";
        }
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("startDate=");
        StringHelper.appendEncodedUriWithCharset(paramsBuilder, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(paramsBuilder, this.endDate, " 23:59:59", "&page=1&rows=20&xzqhdm=");
        // The plain query ends with &xzqhdm=<area>&sfwc=true&rylx=1 and is encrypted under the
        // params_token key before being sent.
        String params = StringHelper.concatStrings(paramsBuilder, this.xzqhdm, "&sfwc=true&rylx=1");
        String token = CommonHelper.encryptCachedString("params_token", params);
        // The host is joined by plain string concatenation. With an empty urlsj, the request goes
        // to the host root carrying only ?query=<token>.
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
                // Only the page total is read. For example, type fxl with a total of 7 makes tab 0
                // read 已复吸(7). A nonzero status, null data or a failed request leaves the bare
                // title in place.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    if (type.equals("tsl")) {
                        binding.tabLayout.getTabAt(0).setText("已脱失(" + ((XResultPageData) xResultData.getData()).getTotal() + ")");
                    } else if (type.equals("fxl")) {
                        binding.tabLayout.getTabAt(0).setText("已复吸(" + ((XResultPageData) xResultData.getData()).getTotal() + ")");
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 未脱失/未复吸数量
     */
    private void ywcNum() {
        // Chooses the endpoint by the same rule as wwcNum, so both counts always come from one
        // endpoint.
        String urlsj = "";
        if (type.equals("tsl")) {
            urlsj = "/personinfo/xdry/kh/appTs/xq";
        } else if (type.equals("fxl")) {
            urlsj = "/personinfo/xdry/kh/appFx/xq";
        }
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("startDate=");
        StringHelper.appendEncodedUriWithCharset(paramsBuilder, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(paramsBuilder, this.endDate, " 23:59:59", "&page=1&rows=20&xzqhdm=");
        // sfwc=false selects the 未 count, whose total is written into tab 1.
        String params = StringHelper.concatStrings(paramsBuilder, this.xzqhdm, "&sfwc=false&rylx=1");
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
                // For example, type tsl with a total of 30 sets tab 1 to 未脱失(30). Any other type,
                // or a response without status 0 and data, leaves the title unchanged.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    if (type.equals("tsl")) {
                        binding.tabLayout.getTabAt(1).setText("未脱失(" + ((XResultPageData) xResultData.getData()).getTotal() + ")");
                    } else if (type.equals("fxl")) {
                        binding.tabLayout.getTabAt(1).setText("未复吸(" + ((XResultPageData) xResultData.getData()).getTotal() + ")");
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
