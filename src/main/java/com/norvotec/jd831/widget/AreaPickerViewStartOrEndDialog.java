/*
 * Shows a bottom-anchored, full-width dialog for picking an administrative area level by level,
 * starting from the children of the given area code. Each level's list comes from getProvince,
 * which fetches the child areas of a code and passes them to a callback. That callback fills the
 * shared RecyclerView, adds or selects a tab and wires item clicks to the next level's handler.
 * Each pick writes its name and code into areaNameList and areaIdsList at its level index. The
 * chain ends and reports both lists when a level comes back empty, when num is reached at level 3
 * or 4, or after a level-5 pick.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 区划选择弹框
 */
public class AreaPickerViewStartOrEndDialog extends Dialog {

    // 区划层级标签
    TabLayout tabLayout;
    // 关闭按钮
    private TextView ivBtn;
    // 确定按钮
    private TextView btSure;

    ProvinceAdapter provinceAdapter;  //省级区域adapter
    ProvinceAdapter cityAdapter;  //市级区域adapter
    ProvinceAdapter areaAdapter;   //区/县级区域adapter
    ProvinceAdapter jieAdapter;   //街/镇级区域adapter
    ProvinceAdapter sheAdapter;   //社区级区域adapter
    List<AreaEntity> addressBeans; //省级区域数据
    List<AreaEntity> cityBeans;   //市级区域数据
    List<AreaEntity> areaBeans;    //区/县级区域数据
    List<AreaEntity> jieDaoBeans;   //街/镇级区域数据
    List<AreaEntity> sheQuBeans;    //社区级区域数据
    Activity context;

    // 选择区划后回调内容
    List<String> areaNameList = new ArrayList<>();
    /**
     * Kept parallel to areaNameList: index i holds the code for level i+1. Both lists are always
     * grown or replaced together, so their sizes match.
     */
    List<String> areaIdsList = new ArrayList<>();

    /**
     * 区划数据返回接口
     */
    public interface AreaPickerViewCallback {
        /**
         * Receives the shared name and code lists themselves, in level order, so a picker that
         * ends after a county pick delivers three entries each.
         */
        void callback(List<String> areaName, List<String> areaId);
    }

    /**
     * Called without a null check on every finishing path, so setAreaPickerViewCallback must be
     * called before the user can complete a selection.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    /**
     * 查询下级区划的起始区划代码
     */
    private String areaId;

    /**
     * 决定要展示到几级区域 1-省  2-行政区划‘市’ 3-区/县级  4-乡镇  5-社区
     */
    int num;

    /**
     * num is only compared against 3 and 4. Any other value lets the chain run until a level comes
     * back empty or a level-5 item is picked.
     */
    public AreaPickerViewStartOrEndDialog(@NonNull Activity context, String areaId, int num) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.num = num;//决定展示区域到几级
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width bottom sheet. The
        // attributes must be written back with setAttributes to take effect.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(v -> onTvTitleClick(v));
        btSure.setOnClickListener(v -> onSureClick(v));
        RecyclerView rvList = findViewById(com.norvotec.jd831.R.id.recyclerview);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The first tab exists before any data arrives, so tab 0 can be renamed when the first
        // item is picked.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The first fetch uses the constructor's areaId. Its result goes to
        // onProvinceListReceived, which sets the first adapter.
        getProvince(areaId, list -> onProvinceListReceived(rvList, list));
        // The listener gets the same RecyclerView that each level swaps adapters on, and it is
        // registered after the first fetch has been started.
        tabLayout.addOnTabSelectedListener(new AreaPickerViewStartOrEndTabListener(this, rvList));
    }

    /**
     * 点击关闭弹框
     */
    private void onTvTitleClick(View v) {
        dismiss();
    }

    /**
     * 确定：已有选择时回调结果
     */
    private void onSureClick(View v) {
        // With nothing picked, confirming only closes the dialog without reporting. Otherwise it
        // reports whatever levels are filled so far.
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * 设置监听
     * @param areaPickerViewCallback
     */
    public void setAreaPickerViewCallback(AreaPickerViewStartOrEndDialog.AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    //查看省级区域
    private void onProvinceListReceived(RecyclerView recyclerView, List<AreaEntity> addressBeans) {
        this.addressBeans = addressBeans;
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        recyclerView.setAdapter(provinceAdapter);
        // The click handler gets the same RecyclerView, so the next level's list replaces this one
        // in place instead of opening a new view.
        provinceAdapter.setOnItemClickListener((bean, position) -> onProvinceTabItemSelected(recyclerView, bean, position));
    }

    //省级选择
    private void onProvinceTabItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(0).setText(addressBean.getXzqhmc());
        provinceAdapter.setLast(position);
        // If level 1 already has a non-empty name, it is overwritten; otherwise it is appended.
        // For example, the first pick on empty lists adds at index 0, and a later re-pick of a
        // province replaces index 0. Entries at higher indexes are not touched here.
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, addressBean.getXzqhmc());
            areaIdsList.set(0, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        // The picked code becomes the parent for the next fetch, so the city list is the children
        // of this province.
        getProvince(addressBean.getXzqhdm(), list -> onCityTabListLoaded(recyclerView, list));
    }

    //查看市级区域
    private void onCityTabListLoaded(RecyclerView recyclerView, List<AreaEntity> cityBeans) {
        if (cityBeans != null && cityBeans.size() > 0) {
            // The second tab is added only when missing. When a province is picked again, the
            // existing tab is reused and then selected.
            if (tabLayout.getTabCount() < 2) {
                CommonHelper.addTextTab(tabLayout, "请选择");
            }
            tabLayout.getTabAt(1).select();
            this.cityBeans = cityBeans;
            cityAdapter = new ProvinceAdapter(context, cityBeans);
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((bean, position) -> onCityTabItemSelected(recyclerView, bean, position));
        } else {
            // An empty child list means the province has no subdivisions. The picker ends here
            // with just the level-1 entry.
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    //市级选择
    private void onCityTabItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, addressBean.getXzqhmc());
            areaIdsList.set(1, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        getProvince(addressBean.getXzqhdm(), list -> onAreaTabListLoaded(recyclerView, list));
    }

    //查看区/县级区域
    private void onAreaTabListLoaded(RecyclerView recyclerView, List<AreaEntity> areaBeans) {
        if (areaBeans != null && areaBeans.size() > 0) {
            // Unlike the city level, this adds a tab on every load with no count check, then
            // selects index 2.
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            this.areaBeans = areaBeans;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((bean, position) -> onAreaTabItemSelected(recyclerView, bean, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    //区/县级选择
    private void onAreaTabItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        areaAdapter.setLast(position);
        // Same replace-or-append rule as level 1, keyed on index 2. A list holding only province
        // and city has size 2, so this pick is appended.
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, addressBean.getXzqhmc());
            areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        // With num 3 the chain stops at the county pick and never fetches towns. This is the first
        // level where num is checked.
        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        } else {
            getProvince(addressBean.getXzqhdm(), list -> onTownTabListLoaded(recyclerView, list));
        }
    }

    //查看街/镇级区域
    private void onTownTabListLoaded(RecyclerView recyclerView, List<AreaEntity> jieDaoBeans) {
        if (jieDaoBeans != null && jieDaoBeans.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = jieDaoBeans;
            jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
            recyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((bean, position) -> onTownTabItemSelected(recyclerView, bean, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    //街/镇级选择
    private void onTownTabItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, addressBean.getXzqhmc());
            areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        // With num 4 the chain stops after the town pick. Any other num goes on to fetch level-5
        // areas.
        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            getProvince(addressBean.getXzqhdm(), list -> onCountyListReceived(recyclerView, list));
        }
    }

    //查看社区级区域
    private void onCountyListReceived(RecyclerView recyclerView, List<AreaEntity> sheQuBeans) {
        // An empty town child list ends the picker with four entries. A non-empty one opens a
        // fifth tab.
        if (sheQuBeans != null && sheQuBeans.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();
            this.sheQuBeans = sheQuBeans;
            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
            recyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((bean, position) -> onCountyTabItemSelected(bean, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    //社区级选择
    private void onCountyTabItemSelected(AreaEntity addressBean, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, addressBean.getXzqhmc());
            areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        // Level 5 is the deepest, so a pick here always reports and closes regardless of num.
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * 查询下级区划
     */
    final void getProvince(String xzqhdm, AreaPickerViewTuJinDialog.OnResult onResult) {
        // randomKey is read up front but only appended to the URL in the branch without
        // params_token.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String url = "";
        // When a cached params_token exists, the xzqhdm query is built with that token. Otherwise
        // it is built with login_key and a separate randomKey parameter is added.
        if (!StringHelpers.isCacheEmpty("params_token")) {
            String query = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("params_token"));
            url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query);
        } else {
            String query = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("login_key"));
            url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query, "&randomKey=", randomKey);
        }


        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // onFailed and onFinished are empty, so on a network failure onResult is never called. The
        // dialog then stays on its current level with no new tab and no report.
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int reason, String message) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData<List<AreaEntity>>> typeToken = new TypeToken<XResultData<List<AreaEntity>>>() {
                };
                XResultData<List<AreaEntity>> data = gson.fromJson(result, typeToken.getType());
                // Only status 0 with a non-null data list is treated as success.
                if (data.getStatus() == 0 && data.getData() != null) {
                    onResult.onSuccess(data.getData());
                } else {
                    // Any other response is turned into an empty list. The caller treats that the
                    // same as "no subdivisions", so a server error at a deeper level also reports
                    // and dismisses.
                    onResult.onSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public interface OnResult {
        void onSuccess(List<AreaEntity> addressBeans);
    }

    /**
     * Static entry point that runs the private level-5 pick handler on a given dialog. It sets tab
     * 4's text, stores the entry at index 4, reports and dismisses.
     */
    public static void onCountyItemSelected(AreaPickerViewStartOrEndDialog dialog, AreaEntity addressBean, int position) {
        dialog.onCountyTabItemSelected(addressBean, position);
    }
}
