/*
 * A dialog along the bottom of the screen that walks the user down up to five region levels,
 * starting from the children of the areaId it was built with. getProvince fetches each level's
 * children. onCreate adds the first placeholder tab, requests the first list and registers
 * AreaPickerTabListener for jumps between tabs. Each bind method trims tabs to its level, appends
 * and selects a placeholder tab, and installs a ProvinceAdapter in the one RecyclerView. Each pick
 * method stores the item's name and code at that level's index in areaNameList and areaIdsList,
 * then requests the next level. An empty level, a pick at the level set by num, a town pick or the
 * confirm button hands both lists to areaPickerViewCallback.
 */
package com.norvotec.jd831.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AreaPickerClickListener;
import unnamed.AreaPickerDispatchListener;
import unnamed.AreaPickerDialogsItemClickListener;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Fields are package-private so AreaPickerTabListener can read and replace the lists, adapters,
 * tabs, btSure and num directly.
 */
public class AreaPickerView5Dialog extends Dialog{
    /**
     * Used to build every ProvinceAdapter and passed to the HTTP request.
     */
    Context context;

    /**
     * Receives one fetched child list. getProvince passes an empty list when the response is not a
     * success.
     */
    public interface OnResult {//回调函数
        void onSuccess(List<AreaEntity> list);
    }

    List<AreaEntity> addressBeans;//省
    List<AreaEntity> cityBeans;//市
    List<AreaEntity> areaBeans;//区
    List<AreaEntity> jieDaoBeans;//街道
    List<AreaEntity> sheQuBeans;//社区
    ProvinceAdapter provinceAdapter;//省adapter
    ProvinceAdapter areaAdapter;//区adapter
    ProvinceAdapter cityAdapter;//市adapter
    ProvinceAdapter jieAdapter;//街道adapter
    ProvinceAdapter sheAdapter;//社区adapter
    /**
     * Picked names by level: index i holds the name chosen on tab i. areaIdsList holds the
     * matching xzqhdm codes at the same indices, and every write here and in AreaPickerTabListener
     * changes both lists together.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();

    /**
     * One tab per level, at positions 0 to 4 matching the indices of areaNameList.
     */
    TabLayout tabLayout;

    /**
     * Confirm button. It is hidden while an upper level is open and shown once a town list is on
     * screen or a street is picked.
     */
    TextView btSure;

    /**
     * Stop level: 3 ends after the 区 pick and 4 after the street pick. Any other value, including
     * the default 0, runs on to the town level.
     */
    int num = 0;
    /**
     * Code whose children fill the first list.
     */
    private String areaId;

    public AreaPickerView5Dialog(@NonNull Context context, String areaId) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
    }

    /**
     * Receives the final names and codes in level order.
     */
    public interface AreaPickerViewCallback {
        void callback(List<String> list, List<String> areaIdsList);
    }

    /**
     * Must be set before the flow can end, since every finishing path calls it without a null
     * check.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    private TextView ivBtn;
    /**
     * Requests the child regions of areaId and passes them to onResult on success. The query is
     * encrypted with the cached params_token when one is present; otherwise login_key is used and
     * a randomKey parameter is appended. On a failed request onFailed does nothing, so onResult is
     * not called and the current level stays on screen.
     */
    final void getProvince(String areaId, OnResult onResult){
        String content;
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String adress = "/organize/xzqh/getXzqhTree?query=";
        if(!StringHelpers.isCacheEmpty("params_token")){
            String mingcheng = "xzqhdm=";
            content = CommonHelper.encryptConcatenated(mingcheng,areaId, XShareCacheUtils.getInstance().getString("params_token"));
            adress = StringHelper.appendHostUrlAndTwo(new StringBuilder(), adress, content);
        }else {
            String mingcheng = "xzqhdm=";
            content = CommonHelper.encryptConcatenated(mingcheng, areaId, XShareCacheUtils.getInstance().getString("login_key"));
            adress = ProviderHelpers.buildHostUrl(new StringBuilder(), adress, content, "&randomKey=", randomKey);
        }
        RequestParams params = new RequestParams(adress);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this.context, params,null,new XHttpResponseCallBack(){
            @Override
            public void onSuccess(String results) {
                Gson gson = new Gson();//用Gson通用解析(解析对象需相同)
                Type type = new TypeToken<XResultData<List<AreaEntity>>>(){}.getType();
                // A status of 0 with non-null data counts as success. Any other response yields an
                // empty list, which every bind method except bindProvinceList treats as the end of
                // picking.
                XResultData data = gson.fromJson(results, type);
                if(data.getStatus() == 0 && data.getData() != null)
                    onResult.onSuccess((List<AreaEntity>)data.getData());
                else
                    onResult.onSuccess(new ArrayList<>());
            }
            @Override
            public void onFailed(int errCode, String strMsg) {}

            @Override
            public void onFinished() {}
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);//先写布局
        Window window = this.getWindow();
        // 设置属性
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        tabLayout = (TabLayout) findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        // Close and confirm share one listener class, told apart by 0 and 1.
        ivBtn.setOnClickListener(new AreaPickerClickListener(this, 0));
        btSure.setOnClickListener(new AreaPickerClickListener(this, 1));
        RecyclerView provinceRecyclerView = (RecyclerView) findViewById(com.norvotec.jd831.R.id.recyclerview);//省
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));//竖着排列
        // Tab 0 exists before the first request, so onProvincePicked has a tab to label.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // Children of areaId are loaded first. Code 8 tags this first request for the dispatch
        // listener.
        getProvince(areaId, new AreaPickerDispatchListener(this, provinceRecyclerView, 8));
        // Registered after the first tab is added, so that tab's automatic selection does not
        // reach AreaPickerTabListener.
        tabLayout.addOnTabSelectedListener(new AreaPickerTabListener(this, provinceRecyclerView));
    }

    // Entry points used by the listener classes of the unnamed package
    public static void callCloseClick(AreaPickerView5Dialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static void callConfirmClick(AreaPickerView5Dialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public static void callBindProvinceList(AreaPickerView5Dialog dialog, RecyclerView view, List list) {
        dialog.bindProvinceList(view, list);
    }

    public static void callProvincePicked(AreaPickerView5Dialog dialog, RecyclerView view, AreaEntity entity, int i) {
        dialog.onProvincePicked(view, entity, i);
    }

    public static void callBindCityList(AreaPickerView5Dialog dialog, RecyclerView view, List list) {
        dialog.bindCityList(view, list);
    }

    public static void callCityPicked(AreaPickerView5Dialog dialog, RecyclerView view, AreaEntity entity, int i) {
        dialog.onCityPicked(view, entity, i);
    }

    public static void callBindAreaList(AreaPickerView5Dialog dialog, RecyclerView view, List list) {
        dialog.bindAreaList(view, list);
    }

    public static void callAreaPicked(AreaPickerView5Dialog dialog, RecyclerView view, AreaEntity entity, int i) {
        dialog.onAreaPicked(view, entity, i);
    }

    public static void callBindStreetList(AreaPickerView5Dialog dialog, RecyclerView view, List list) {
        dialog.bindStreetList(view, list);
    }

    public static void callStreetPicked(AreaPickerView5Dialog dialog, RecyclerView view, AreaEntity entity, int i) {
        dialog.onStreetPicked(view, entity, i);
    }

    public static void callBindTownList(AreaPickerView5Dialog dialog, RecyclerView view, List list) {
        dialog.bindTownList(view, list);
    }

    public static void callTownPicked(AreaPickerView5Dialog dialog, AreaEntity entity, int i) {
        dialog.onTownPicked(entity, i);
    }

    /**
     * Closes without calling the callback, so the picks so far are not reported.
     */
    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Removes tabs from the end until count remain. Example: with 5 tabs, trimTabs(2) removes
     * indices 4, 3 and 2, leaving tabs 0 and 1.
     */
    private void trimTabs(int count) {
        while (tabLayout.getTabCount() > count) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
    }

    /**
     * Reports only when at least one level has been picked. The dialog closes either way.
     */
    private void onConfirmClick(View view) {
        if(areaNameList != null && areaNameList.size() > 0){
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        this.dismiss();
    }

    /**
     * Unlike the other bind methods, this has no empty-list branch: the list is installed as is
     * and the dialog stays open. It adds no tab, because onCreate has already created tab 0.
     */
    private void bindProvinceList(RecyclerView provinceRecyclerView, List list) {
        btSure.setVisibility(View.GONE);
        this.addressBeans = list;
        provinceAdapter = new ProvinceAdapter(context,list);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new AreaPickerDispatchListener(this, provinceRecyclerView, 1));
    }

    private void onProvincePicked(RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        // Re-picking a province overwrites slot 0 and drops the picks stored for the levels
        // below it.
        tabLayout.getTabAt(0).setText(data.getXzqhmc());
        provinceAdapter.setLast(position);
        // Example: [P, C, A] re-picked as P2 becomes [P2]. An empty list gets P2 appended at index
        // 0.
        if(areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))){
            areaNameList.set(0, data.getXzqhmc());
            areaIdsList.set(0, data.getXzqhdm());
            areaNameList.subList(1, areaNameList.size()).clear();
            areaIdsList.subList(1, areaIdsList.size()).clear();
        }else{
            areaNameList.add(data.getXzqhmc());
            areaIdsList.add(data.getXzqhdm());
        }
        getProvince(data.getXzqhdm(), new AreaPickerDispatchListener(this, provinceRecyclerView, 4));
    }

    /**
     * trimTabs(1) drops tabs left by an earlier pass, so the appended placeholder becomes tab 1.
     * Selecting it before cityAdapter is replaced lets the fresh list win over what
     * AreaPickerTabListener attaches for tab 1. An empty list ends the flow with the province pick
     * alone.
     */
    private void bindCityList(RecyclerView provinceRecyclerView, List list) {
        if(list != null && list.size() > 0){
            btSure.setVisibility(View.GONE);
            trimTabs(1);
            CommonHelper.addTextTab(tabLayout, "请选择");//市
            tabLayout.getTabAt(1).select();
            this.cityBeans = list;
            cityAdapter = new ProvinceAdapter(context,list);
            provinceRecyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener(new AreaPickerDispatchListener(this, provinceRecyclerView, 3));
        }else{
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            this.dismiss();
        }
    }

    /**
     * Overwrites slot 1 without dropping later slots, so [P, C, A] becomes [P, C2, A]. The next 区
     * pick then overwrites index 2 in place.
     */
    private void onCityPicked(RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        tabLayout.getTabAt(1).setText(data.getXzqhmc());
        cityAdapter.setLast(position);
        if(areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))){
            areaNameList.set(1, data.getXzqhmc());
            areaIdsList.set(1, data.getXzqhdm());
        }else{
            areaNameList.add(data.getXzqhmc());
            areaIdsList.add(data.getXzqhdm());
        }
        // Requests the children of the picked city, tagged with code 0 on the dispatch listener.
        getProvince(data.getXzqhdm(), new AreaPickerDispatchListener(this, provinceRecyclerView, 0));
    }

    /**
     * Same pattern as bindCityList one level lower: trims to two tabs, appends and selects tab 2,
     * and stores the list in areaBeans.
     */
    private void bindAreaList(RecyclerView provinceRecyclerView, List list) {
        if(list != null && list.size() > 0){
            btSure.setVisibility(View.GONE);
            trimTabs(2);
            CommonHelper.addTextTab(tabLayout, "请选择");//区
            tabLayout.getTabAt(2).select();
            this.areaBeans = list;
            areaAdapter = new ProvinceAdapter(context,list);
            provinceRecyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener(new AreaPickerDispatchListener(this, provinceRecyclerView, 5));
        }else{
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            this.dismiss();
        }
    }

    private void onAreaPicked(RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        tabLayout.getTabAt(2).setText(data.getXzqhmc());
        areaAdapter.setLast(position);
        if(areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))){
            areaNameList.set(2, data.getXzqhmc());
            areaIdsList.set(2, data.getXzqhdm());
        }else{
            areaNameList.add(data.getXzqhmc());
            areaIdsList.add(data.getXzqhdm());
        }
        // num == 3 makes the 区 pick final, so the next level is never requested.
        if(num == 3){
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            this.dismiss();
            return;
        }
        getProvince(data.getXzqhdm(), new AreaPickerDispatchListener(this, provinceRecyclerView, 2));
    }

    /**
     * Trims to three tabs and adds tab 3 for the street list. An empty list ends the flow with the
     * province, city and 区 picks.
     */
    private void bindStreetList(RecyclerView provinceRecyclerView, List list) {
        if(list != null && list.size() > 0) {
            btSure.setVisibility(View.GONE);
            trimTabs(3);
            CommonHelper.addTextTab(tabLayout, "请选择");//街道
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = list;
            jieAdapter = new ProvinceAdapter(context, list);
            provinceRecyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener(new AreaPickerDispatchListener(this, provinceRecyclerView, 6));
        }else{
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            this.dismiss();
        }
    }

    private void onStreetPicked(RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        tabLayout.getTabAt(3).setText(data.getXzqhmc());
        jieAdapter.setLast(position);
        // Writes slot 3 in place on a re-pick and appends otherwise. Slot 4 is kept as it is.
        if(areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))){
            areaNameList.set(3, data.getXzqhmc());
            areaIdsList.set(3, data.getXzqhdm());
        }else{
            areaNameList.add(data.getXzqhmc());
            areaIdsList.add(data.getXzqhdm());
        }
        // num == 4 makes the street pick final.
        if(num == 4){
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            this.dismiss();
            return;
        }
        getProvince(data.getXzqhdm(), new AreaPickerDispatchListener(this, provinceRecyclerView, 7));
    }

    /**
     * Shows the confirm button, so the user can accept the four picks without choosing a town.
     */
    private void bindTownList(RecyclerView provinceRecyclerView, List list) {
        if(list != null && list.size() > 0) {
            btSure.setVisibility(View.VISIBLE);
            trimTabs(4);
            CommonHelper.addTextTab(tabLayout, "请选择");//社区
            tabLayout.getTabAt(4).select();
            this.sheQuBeans = list;
            sheAdapter = new ProvinceAdapter(context, list);
            provinceRecyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener(new AreaPickerDialogsItemClickListener(this, 4));
        }else{
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            this.dismiss();
        }
    }

    /**
     * Last level: stores the town at index 4, then always reports both lists and closes. Example:
     * [P, C, A, S] has size 4, so the town is appended at index 4.
     */
    private void onTownPicked(AreaEntity data, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(data.getXzqhmc());
        if(areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))){
            areaNameList.set(4, data.getXzqhmc());
            areaIdsList.set(4, data.getXzqhdm());
        }else{
            areaNameList.add(data.getXzqhmc());
            areaIdsList.add(data.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        this.dismiss();
    }

    /**
     * onConfirmClick, onTownPicked and onCancelClick repeat callConfirmClick, callTownPicked and
     * callCloseClick.
     */
    public static void onConfirmClick(AreaPickerView5Dialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public static void onTownPicked(AreaPickerView5Dialog dialog, AreaEntity data, int position) {
        dialog.onTownPicked(data, position);
    }

    public static void onCancelClick(AreaPickerView5Dialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    /**
     * Each on*LevelLoaded method forwards to one bind method. This one fills tab 2 through
     * bindAreaList; the next four fill tab 3, tab 1, tab 4 and then the province list on tab 0.
     */
    public static void onFirstLevelLoaded(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, List list) {
        dialog.bindAreaList(provinceRecyclerView, list);
    }

    public static void onSecondLevelLoaded(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, List list) {
        dialog.bindStreetList(provinceRecyclerView, list);
    }

    public static void onThirdLevelLoaded(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, List list) {
        dialog.bindCityList(provinceRecyclerView, list);
    }

    public static void onFourthLevelLoaded(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, List list) {
        dialog.bindTownList(provinceRecyclerView, list);
    }

    public static void onFifthLevelLoaded(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, List list) {
        dialog.bindProvinceList(provinceRecyclerView, list);
    }

    /**
     * The item-click forwards map First to Fourth onto the province, city, 区 and street pick
     * handlers, in that order.
     */
    public static void onFirstLevelItemClick(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        dialog.onProvincePicked(provinceRecyclerView, data, position);
    }

    public static void onSecondLevelItemClick(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        dialog.onCityPicked(provinceRecyclerView, data, position);
    }

    public static void onThirdLevelItemClick(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        dialog.onAreaPicked(provinceRecyclerView, data, position);
    }

    public static void onFourthLevelItemClick(AreaPickerView5Dialog dialog, RecyclerView provinceRecyclerView, AreaEntity data, int position) {
        dialog.onStreetPicked(provinceRecyclerView, data, position);
    }
}
