/*
 * Shows two tabbed lists for one region and period, unfinished and finished, each held by a
 * KhJdListFragment built with the same dates, region code and report type. The launching intent
 * supplies the period, region, completion rate and report type, which initView reads and getData
 * then passes to the fragments. Tab counts arrive as KhListBean events on the main thread. Each
 * event updates its own tab and then triggers a separate GET whose total overwrites the count on
 * the finished tab.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.content.Intent;
import android.net.Uri;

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
import com.norvotec.jd831.bean.KhListBean;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;

public class KaoHeJDSXHBActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    private String wcl;
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String xzqhmc;

    private KhReportType reportType;

    @Override
    public void getData() {
        // The values passed here are read in initView, so this relies on initView having run
        // first.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Tab 0 holds the unfinished list (false) and tab 1 the finished list (true);
        // updateUnfinishedTab and updateFinishedTab depend on this order.
        fragmentList.add(KhJdListFragment.newInstance(startDate, endDate, xzqhdm, false, reportType));
        fragmentList.add(KhJdListFragment.newInstance(startDate, endDate, xzqhdm, true, reportType));

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("未完成");
        titleList.add("已完成");
        XTabFragmentPagerAdapter adapter = new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra("kssj");
        endDate = intent.getStringExtra("jssj");
        xzqhdm = intent.getStringExtra("xzqhdm");
        xzqhmc = intent.getStringExtra("xzqhmc");
        wcl = intent.getStringExtra("wcl");
        // The type extra is upper-cased and matched to a KhReportType constant by name; a missing
        // extra or a name with no matching constant throws, so callers must pass an existing
        // constant name.
        reportType = KhReportType.valueOf(intent.getStringExtra("type").toUpperCase());
        binding.tvArea.setText(String.format("当前辖区：%s", xzqhmc));
        binding.tvWcl.setText(String.format("完成率：%s", wcl));

        setTitle(reportType.getTitle());

        // Registration is paired with the unregister in onDestroy; onEvent receives events only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhListBean bean) {
        if (bean != null) {
            if (bean.getIndex() == 0) {
                updateUnfinishedTab(bean.getNum());
            } else {
                updateFinishedTab(bean.getNum());
            }
            fetchFinishedCount();
        }
    }

    private void updateUnfinishedTab(int num) {
        binding.tabLayout.getTabAt(0).setText("未完成(" + num + ")");
    }

    /**
     * Requests the first page of finished records (sfwc=true) with the same date span and region
     * as the tabs, and uses only the page's total.
     */
    private void fetchFinishedCount() {
        String url = reportType.getUrl();
        String params = "startDate=" + Uri.encode(startDate + " 00:00:00") + "&endDate="
                + Uri.encode(endDate + " 23:59:59") + "&page=1&rows=20&xzqhdm=" + xzqhdm + "&sfwc=true";

        // The plain query string is encrypted with the cached params_token value and sent as the
        // single query parameter.
        String rs = CommonHelper.encryptCachedString("params_token", params);
        String GET_URL = ApiHostUtils.getHostUrl() + url;

        RequestParams rp = new RequestParams(GET_URL + "?query=" + rs);
        rp.addHeader("Content-Type", "application/x-www-form-urlencoded");
        rp.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, rp, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> result = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                // A non-zero status, missing data or a failed request leaves the tab text
                // unchanged.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        updateFinishedTab(result.getData().getTotal());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void updateFinishedTab(int num) {
        // Uses tab index 1, which exists once getData has attached the two-page adapter.
        binding.tabLayout.getTabAt(1).setText(String.format("已完成(%d)", num));
    }
}
