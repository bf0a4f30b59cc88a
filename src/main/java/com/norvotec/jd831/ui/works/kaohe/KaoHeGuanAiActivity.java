/*
 * Shows one unit's assessment tasks in two tabs, not completed and completed. Each tab is a
 * fragment given the same date range, area code, type and unit code. initView reads those values
 * from the intent, fills the header and registers with EventBus, so it must run before getData,
 * which builds the tabs from these fields; onDestroy unregisters. The tab counts start from the fz
 * and fm extras. A KhNumBean event later overwrites the first count and asks the server for the
 * second.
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

public class KaoHeGuanAiActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    private String xzqhdm, startDate, endDate, dwmc, wcl, type, fm, fz, dwdm;

    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(KhGaWwcListFragment.newInstance(startDate, endDate, xzqhdm, type, dwdm));
        fragments.add(KhGaYwcListFragment.newInstance(startDate, endDate, xzqhdm, type, dwdm));
        ArrayList<String> titleList = new ArrayList<>();
        // The first tab's count is StrUtils.subtract applied to fm and fz. The second tab's count
        // is fz exactly as passed in.
        titleList.add("未完成(" + StrUtils.subtract(fm, fz) + ")");
        titleList.add("已完成(" + fz + ")");
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        dwmc = getIntent().getStringExtra("dwmc");
        wcl = getIntent().getStringExtra("wcl");
        type = getIntent().getStringExtra("type");
        fz = getIntent().getStringExtra("fz");
        fm = getIntent().getStringExtra("fm");
        dwdm = getIntent().getStringExtra("dwdm");

        CommonHelper.appendToView(new StringBuilder("当前单位："), dwmc, binding.tvArea);
        binding.tvWcl.setText("完成率：" + wcl);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so the tab titles can be changed directly. A null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean appUserPlace) {
        if (appUserPlace != null) {
            getAppUserLv(appUserPlace.getNum());
        }
    }


    private void getAppUserLv(int num) {
        // Both this and wwcNum assume that getData has already attached the view pager. Before
        // that, getTabAt finds no tab.
        binding.tabLayout.getTabAt(0).setText("未完成(" + num + ")");
        wwcNum();
    }

    /**
     * Requests page 1 of up to 20 records with wcqk set to 1 for this unit and date range. Only
     * the reply's total is used, to set the second tab's count. No load dialog is passed. A
     * failure or a non-zero status leaves the tab text as it was.
     */
    private void wwcNum() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/kh/app/listGaXtRw"));
        HashMap encryptMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        encryptMap.put("dwdm", dwdm);
        encryptMap.put("startDate", startDate + " 00:00:00");
        encryptMap.put("endDate", endDate + " 23:59:59");
        encryptMap.put("wcqk", "1");
        encryptMap.put("page", 1);
        encryptMap.put("rows", 20);
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(encryptMap, XShareCacheUtils.getInstance().getString("params_token")), null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<KhlvPlaceEntity>> dataList = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<KhlvPlaceEntity>>>() {
                }.getType());
                if (dataList.getStatus() == 0) {
                    if (dataList.getData() != null) {
                        binding.tabLayout.getTabAt(1).setText("已完成(" + dataList.getData().getTotal() + ")");
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }
}
