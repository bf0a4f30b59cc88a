/*
 * Lets the user pick a place level by level, from a top list down through up to four further
 * levels, each fetched from the server with the code of the item picked above it. A pick at level
 * n writes its name and code into areaNameList and areaIdsList at index n and relabels tab n;
 * getProvince then loads the children. A non-empty answer adds and selects tab n+1 with a new
 * adapter, and an empty answer ends the walk. Each path that ends the walk with a result hands
 * both lists to areaPickerViewCallback and dismisses, while cancel only dismisses.
 * AreaPickerView2TabListener works on the same tabs, lists and adapters through the
 * package-private fields.
 */
package com.norvotec.jd831.widget;

import android.app.Dialog;
import android.content.Context;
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

/**
 * 省/市/区/街道/社区 逐级选择弹窗
 */
public class AreaPickerView2Dialog extends Dialog {
    /**
     * Tab n stands for level n, from 0 for the top list to 4 for the deepest. The field is
     * package-private so AreaPickerView2TabListener can relabel, add and select tabs on it.
     */
    TabLayout tabLayout;
    private TextView ivBtn,btSure;

    /**
     * These lists are kept so that onTabSelected in AreaPickerView2TabListener can show a level's
     * list again when its tab is reselected.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;

    /**
     * There is one adapter per level. Item handlers call setLast on the level's adapter with the
     * tapped position, and AreaPickerView2TabListener reads getList() from these adapters and
     * replaces them when a tab is selected.
     */
    ProvinceAdapter provinceAdapter, cityAdapter, areaAdapter, jieAdapter, sheAdapter;

    /**
     * Must be set through setAreaPickerViewCallback before the user can finish a pick, since every
     * path that ends the walk with a result calls it directly.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    /**
     * These two lists run in parallel and are indexed by level, from 0 for the top pick to 4. A
     * pick at level n replaces index n when it already holds a non-blank name, and appends
     * otherwise. For example, picking the top level and then the second level gives size 2, and
     * re-picking the second level keeps size 2.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();

    /**
     * Depth limit checked by the item handlers in both classes. At 3, a third-level pick (index 2)
     * ends the walk without fetching the fourth level. At 4, a fourth-level pick ends it without
     * fetching the fifth. At 0, as set here, neither check stops the walk.
     */
    int num = 0;
    Context context;
    private String areaId;
    /**
     * Only its emptiness matters: a non-empty value makes the confirm button visible in onCreate.
     */
    private String sure;

    /**
     * areaId is the parent code sent with the first query, so its children fill the first list.
     * context is kept for the adapters, the layout manager and the HTTP calls.
     */
    public AreaPickerView2Dialog(@NonNull Context context, String areaId, String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);

        // Anchors the dialog to the bottom of the screen and stretches it to the full width. The
        // height stays as the window attributes already set it.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);

        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);

        ivBtn.setOnClickListener(view -> doCancelClicked(view));

        btSure.setOnClickListener(view -> doConfirmClicked(view));

        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Without a sure text the confirm button keeps the visibility the layout gives it, so only
        // picks that end the walk return a result.
        if(!TextUtils.isEmpty(sure)){
            btSure.setVisibility(View.VISIBLE);
        }
        // Tab 0 starts with the placeholder label and is relabelled with the top-level name in
        // doProvinceItemClicked.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The first list only appears once XHttpUtils reports success and doProvinceLoaded
        // installs its adapter.
        getProvince(areaId, list -> doProvinceLoaded(recyclerView, list));
        // Clicks in the first list go to this class. Once the user taps a tab, the listener
        // installs its own adapters, so later clicks run the handlers in AreaPickerView2TabListener.
        tabLayout.addOnTabSelectedListener(new AreaPickerView2TabListener(this, recyclerView));
    }

    private void doCancelClicked(View view) {
        dismiss();
    }

    /**
     * Returns whatever has been picked so far, at any depth. With only the top level chosen, the
     * callback gets one-element lists; with nothing chosen it just dismisses, like cancel.
     */
    private void doConfirmClicked(View view) {
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Handles a top-level pick while this class still owns the first list. Deeper entries in the
     * lists are not cleared here, so a re-pick at index 0 leaves later levels in place until they
     * are overwritten.
     */
    private void doProvinceItemClicked(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(0).setText(addressBean.getXzqhmc());
        provinceAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, addressBean.getXzqhmc());
            areaIdsList.set(0, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }

        //根据省的id查询市
        getProvince(addressBean.getXzqhdm(), list -> doCityLoaded(recyclerView, list));
    }

    /**
     * Fetches the children of one region code and passes them to onResult; every level loader in
     * both classes goes through here. Both cache values are read again on each call.
     */
    final void getProvince(String areaId, OnResult onResult) {
        String s = XShareCacheUtils.getInstance().getString("randomKey");
        // The query parameter is built by CommonHelper.encryptConcatenated from the xzqhdm=
        // prefix, the parent code and the cached login_key. randomKey is appended to the URL as
        // read from the cache.
        String query = CommonHelper.encryptConcatenated("xzqhdm=", areaId, XShareCacheUtils.getInstance().getString("login_key"));
        String url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query, "&randomKey=", s);
        RequestParams requestParams = new RequestParams(url);

        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");


        // On failure, onResult is not called, so the current list, tabs and picks stay as they
        // were and the dialog stays open.
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

                XResultData<List<AreaEntity>> infoDate = gson.fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType());

                // Status 0 with data passes the list on. Any other status, or missing data, yields
                // an empty list, which each loader treats as the end of the walk. For example, a
                // status of 1 while loading the second level makes doCityLoaded hand the
                // one-element lists to the callback and dismiss.
                if (infoDate.getStatus() == 0 && infoDate.getData() != null) {
                    onResult.onSuccess(infoDate.getData());
                } else {
                    List<AreaEntity> list = new ArrayList<>();
                    onResult.onSuccess(list);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });


    }


    /**
     * Called at most once per request, always with a non-null list that may be empty.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> addressBeans);
    }


    /**
     * Installs the top-level adapter. Its clicks go to doProvinceItemClicked until a tab selection
     * replaces the adapter.
     */
    private void doProvinceLoaded(RecyclerView recyclerView, List  addressBeans) {
        this.addressBeans = addressBeans;
        recyclerView.setAdapter(provinceAdapter = new ProvinceAdapter(context, addressBeans));
        provinceAdapter.setOnItemClickListener((addressBean, position) -> doProvinceItemClicked(recyclerView, addressBean, position));

    }

    /**
     * Deepest level: records the pick at index 4, then always hands over the lists and closes the
     * dialog.
     */
    private void doSheQuItemClicked(AreaEntity addressBean, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, addressBean.getXzqhmc());
            areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }

        areaNameList.toString();
        areaIdsList.toString();

        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * An empty community list ends the walk with the levels picked so far.
     */
    private void doSheQuLoaded(RecyclerView recyclerView, List sheQuList) {
        if (sheQuList != null && sheQuList.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Selecting the tab runs AreaPickerView2TabListener.onTabSelected, which installs its
            // own adapter. The adapter set below replaces it, so clicks on this list come back to
            // doSheQuItemClicked. Setting the adapter before select() would hand the clicks to the
            // listener instead.
            tabLayout.getTabAt(4).select();
            sheQuBeans = sheQuList;
            recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuList));
            sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemClicked(addressBean, position));
        } else {

            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }

    }

    private void doJieDaoItemClicked(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, addressBean.getXzqhmc());
            areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }

        // With num at 4, the walk stops at this level and the lists, normally four entries long,
        // go to the callback. Otherwise the fifth level is fetched for this code.
        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            //根据街道的id查询社区
            getProvince(addressBean.getXzqhdm(), list -> doSheQuLoaded(recyclerView, list));
        }

    }

    /**
     * An empty street list ends the walk with the three levels picked so far.
     */
    private void doJieDaoLoaded(RecyclerView recyclerView, List jieDaoList) {
        if (jieDaoList != null && jieDaoList.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = jieDaoList;
            recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, jieDaoList));
            jieAdapter.setOnItemClickListener((addressBean, position) -> doJieDaoItemClicked(recyclerView, addressBean, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }

    }

    /**
     * Third-level pick. With num at 3, the walk ends here with three levels; otherwise the fourth
     * level is fetched for this code.
     */
    private void doAreaItemClicked(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        areaAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, addressBean.getXzqhmc());
            areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        //判断是否查询街道
        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        } else {
            //根据区的id查询街道
            getProvince(addressBean.getXzqhdm(), list -> doJieDaoLoaded(recyclerView, list));
        }

    }

    /**
     * An empty answer ends the walk with the levels already picked, normally the top two.
     */
    private void doAreaLoaded(RecyclerView recyclerView, List areaList) {
        if (areaList != null && areaList.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            this.areaBeans = areaList;
            recyclerView.setAdapter(areaAdapter = new ProvinceAdapter(context, areaList));
            areaAdapter.setOnItemClickListener((addressBean, position) -> doAreaItemClicked(recyclerView, addressBean, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }

    }

    /**
     * Second-level pick. The result of the fetch for this code fills tab 2 in doAreaLoaded.
     */
    private void doCityItemClicked(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, addressBean.getXzqhmc());
            areaIdsList.set(1, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        //根据市的id查询区
        getProvince(addressBean.getXzqhdm(), list -> doAreaLoaded(recyclerView, list));

    }

    /**
     * An empty second level ends the walk with just the top pick.
     */
    private void doCityLoaded(RecyclerView recyclerView, List cityList) {
        if (cityList != null && cityList.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Same ordering as in doSheQuLoaded: cityBeans and the adapter are set after select(),
            // so whatever the tab listener installs in response is overwritten.
            tabLayout.getTabAt(1).select();
            this.cityBeans = cityList;
            recyclerView.setAdapter(cityAdapter = new ProvinceAdapter(context, cityList));
            cityAdapter.setOnItemClickListener((addressBean, position) -> doCityItemClicked(recyclerView, addressBean, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }

    }


    /**
     * Receives the dialog's own list instances, not copies, indexed by level as described at
     * areaNameList.
     */
    public interface AreaPickerViewCallback {
        void callback(List<String> areaNameList, List<String> areaIdsList);
    }



    /**
     * Static entry point that runs the fifth-level pick handler on the given dialog. The handler
     * records the pick at index 4, fires the callback and dismisses.
     */
    public static void onSheQuItemClicked(AreaPickerView2Dialog dialog, AreaEntity addressBean, int position) {
        dialog.doSheQuItemClicked(addressBean, position);
    }
}
