/*
 * Shows a bottom sheet where the user drills down through up to num levels of AreaEntity items,
 * with one TabLayout tab per level and a single shared RecyclerView. Each pick goes through
 * handleAreaSelection. It records the name and code at that level's index in areaNameList and
 * areaIdsList. It then either reports both lists to the AreaPickerViewCallback and closes, or
 * calls getProvince with the picked code to load the next level. handleAreaListLoaded adds or
 * relabels the next tab and stores the list and adapter in the per-level fields. Tapping an
 * earlier tab shows that level's stored list again so a pick can be changed.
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
import android.widget.LinearLayout;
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
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.adapter.ProvinceNumAdapter;
import com.norvotec.work831.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class AreaPickerViewNumDialog extends Dialog {
    Activity context;
    private String areaId;
    private String loginKey;
    private int num;
    private TabLayout tabLayout;
    private TextView ivBtn;
    private TextView btSure;
    /**
     * Lists per level: tab 0 uses addressBeans, tab 1 cityBeans, tab 2 areaBeans, tab 3
     * jieDaoBeans and tab 4 sheQuBeans. The adapter fields below follow the same tab mapping, and
     * no switch handles a level past 4.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;
    ProvinceNumAdapter jieAdapter;
    ProvinceNumAdapter areaAdapter;
    ProvinceNumAdapter sheAdapter;
    ProvinceNumAdapter cityAdapter;
    ProvinceNumAdapter provinceNumAdapter;
    /**
     * Picks so far, one entry per level in tab order, kept in step with areaIdsList.
     */
    private List<String> areaNameList = new ArrayList<>();
    private List<String> areaIdsList = new ArrayList<>();

    /**
     * areaId is the code whose children form the first list, loginKey goes into the encrypted
     * query of every request, and num is how many levels must be picked before the result is
     * returned.
     */
    public AreaPickerViewNumDialog(@NonNull Activity context, String areaId,String loginKey,int num) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.num = num;
        this.loginKey = loginKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(v -> handleCancelClick(v));
        btSure.setOnClickListener(v -> handleConfirmClick(v));
        RecyclerView provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The first tab exists before the root list arrives, so handleAreaSelection can set its
        // text at level 0.
        CommonHelper.addTextTab(tabLayout, "请选择");
        getProvince(areaId, list -> handleAddressListLoaded(provinceRecyclerView, list));
        // Runs when the user returns to an earlier tab or when handleAreaListLoaded selects the
        // next one. It prefers the list held by that level's adapter over the stored field, builds
        // a fresh adapter, stores it back in the field, and wires clicks to handleAreaSelection
        // with the tab index as the level.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<AreaEntity> data = null;
                ProvinceNumAdapter adapter = null;
                switch (tab.getPosition()) {
                    case 0:
                        data = addressBeans;
                        adapter = provinceNumAdapter;
                        break;
                    case 1:
                        data = cityBeans;
                        adapter = cityAdapter;
                        break;
                    case 2:
                        data = areaBeans;
                        adapter = areaAdapter;
                        break;
                    case 3:
                        data = jieDaoBeans;
                        adapter = jieAdapter;
                        break;
                    case 4:
                        data = sheQuBeans;
                        adapter = sheAdapter;
                        break;
                }
                if (adapter != null && adapter.getList() != null) {
                    data = adapter.getList();
                }

                ProvinceNumAdapter provinceNumAdapter = new ProvinceNumAdapter(context, data);
                provinceRecyclerView.setAdapter(provinceNumAdapter);
                switch (tab.getPosition()) {
                    case 0:
                        AreaPickerViewNumDialog.this.provinceNumAdapter = provinceNumAdapter;
                        break;
                    case 1:
                        cityAdapter = provinceNumAdapter;
                        break;
                    case 2:
                        areaAdapter = provinceNumAdapter;
                        break;
                    case 3:
                        jieAdapter = provinceNumAdapter;
                        break;
                    case 4:
                        sheAdapter = provinceNumAdapter;
                        break;
                }
                int position = tab.getPosition();
                provinceNumAdapter.setOnItemClickListener((areaEntity, itemPosition) -> handleAreaSelection(areaEntity, position, provinceNumAdapter, provinceRecyclerView));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }




    /**
     * 按行政区划代码获取区划列表
     */
    private void getProvince(String id, OnResult onResult) {
        // randomKey from the shared cache is appended unencrypted, while loginKey is folded into
        // the encrypted part with the xzqhdm parameter and id.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String comStr = CommonHelper.encryptConcatenated("xzqhdm=", id, loginKey);
        String url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", comStr, "&randomKey=", randomKey);
        XHttpUtils.get(context, url, DialogUtils.showLoadDialog(context, ""), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parsing and onResult run on the UI thread because onResult swaps adapters and
                // edits tabs.
                context.runOnUiThread(()->{
                    if(StrUtils.isJSONValid(result)){
                        Gson gson = new Gson();
                        Type type = new TypeToken<XResultData<List<AreaEntity>>>() {}.getType();
                        XResultData<List<AreaEntity>> xResultData = gson.fromJson(result, type);
                        List<AreaEntity> dataList = xResultData.getData();
                        // Only status 0 with non-null data yields the server list. Any other
                        // parsed reply becomes an empty list, which handleAreaListLoaded reads as
                        // having no deeper level, so the picker ends.
                        if(xResultData.getStatus()==0&&xResultData.getData()!=null){
                            onResult.onSuccess(dataList==null?new ArrayList<>():dataList);

                        }else {
                            onResult.onSuccess(new ArrayList<>());
                        }
                    }else{
                        // Non-JSON replies are recorded through MdFactoryUtils with the path, the
                        // query and the raw body plus StrUtils.getSbxxCj(). onResult is not
                        // called, so the dialog stays on the current level.
                        MdFactoryUtils.mdSave(StringHelper.buildUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree"), StringHelper.concatTwo("xzqhdm=", id), StringHelpers.newBuilderWith(result).append(StrUtils.getSbxxCj()).toString());
                    }
                });
            }

            @Override
            public void onFailed(int httpCode, String errorMessage) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Must be set before any pick completes, because handleAreaSelection, handleAreaListLoaded and
     * handleConfirmClick call it without a null check.
     */
    private AreaPickerViewCallback areaPickerViewCallback;

    public interface AreaPickerViewCallback {
        void callback(List<String> areaNameList, List<String> areaIdsList);
    }


    public interface OnResult {
        void onSuccess(List<AreaEntity> list);
    }

    /**
     * position is the level just picked, so the loaded list belongs to tab position + 1. For
     * example, a pick on tab 1 fills areaBeans for tab 2.
     */
    private void handleAreaListLoaded(int position, RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            int nextPosition = position + 1;
            if (tabLayout.getTabAt(nextPosition) != null) {
                tabLayout.getTabAt(nextPosition).setText("请选择");
            } else {
                CommonHelper.addTextTab(tabLayout, "请选择");
            }
            // If this tab was not already selected, select() first runs onTabSelected, which
            // installs an adapter built from this level's previous data. The adapter set below
            // then replaces it.
            tabLayout.getTabAt(nextPosition).select();
            // 清空后续层级的标签
            for (int i = position + 2; i < tabLayout.getTabCount(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setText("");
                }
            }
            ProvinceNumAdapter adapter = new ProvinceNumAdapter(context, list);
            switch (nextPosition) {
                case 1:
                    cityBeans = list;
                    cityAdapter = adapter;
                    break;
                case 2:
                    areaBeans = list;
                    areaAdapter = adapter;
                    break;
                case 3:
                    jieDaoBeans = list;
                    jieAdapter = adapter;
                    break;
                case 4:
                    sheQuBeans = list;
                    sheAdapter = adapter;
                    break;
            }
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((areaEntity, itemPosition) -> handleAreaItemClicked(adapter, position, recyclerView, areaEntity, itemPosition));
        } else {
            // An empty list means the picked item has no children, so the picks so far are
            // returned even if fewer than num levels were chosen.
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    private void handleCancelClick(View view) {
        dismiss();
    }

    private void handleConfirmClick(View view) {
        // Confirm reports only when at least one level was picked; with none it just closes.
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    private void handleProvinceItemClicked(RecyclerView recyclerView, AreaEntity areaEntity, int position) {
        handleAreaSelection(areaEntity, 0, provinceNumAdapter, recyclerView);
    }

    /**
     * Stores the root list as level-0 data; clicks on it always count as level 0.
     */
    private void handleAddressListLoaded(RecyclerView provinceRecyclerView, List<AreaEntity> addressEntity) {
        this.addressBeans = addressEntity;
        provinceNumAdapter = new ProvinceNumAdapter(context, addressBeans);
        provinceRecyclerView.setAdapter(provinceNumAdapter);
        provinceNumAdapter.setOnItemClickListener((areaEntity, position) -> handleProvinceItemClicked(provinceRecyclerView, areaEntity, position));
    }

    /**
     * 记录选中的区划，达到层级数时回调，否则加载下一级
     */
    final void handleAreaSelection(AreaEntity areaEntity, int position, ProvinceNumAdapter adapter, RecyclerView recyclerView) {
        tabLayout.getTabAt(position).setText(areaEntity.getXzqhmc());
        // A non-empty entry at this level means the user went back and changed a pick. It is
        // replaced and every deeper entry is dropped, for example [A,B,C] with B2 picked at level
        // 1 becomes [A,B2]. Otherwise the pick is appended, which requires the lists to hold
        // exactly position entries.
        if (areaNameList != null && areaNameList.size() > position && !TextUtils.isEmpty(areaNameList.get(position))) {
            areaNameList.set(position, areaEntity.getXzqhmc());
            areaIdsList.set(position, areaEntity.getXzqhdm());
            areaNameList.subList(position + 1, areaNameList.size()).clear();
            areaIdsList.subList(position + 1, areaIdsList.size()).clear();
        } else {
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        // position is zero-based, so with num = 3 the pick on tab 2 finishes and no further
        // request is made.
        if ((position + 1) == num){
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }else {
            getProvince(areaEntity.getXzqhdm(), list -> handleAreaListLoaded(position, recyclerView, list));
        }
    }
    private void handleAreaItemClicked(ProvinceNumAdapter adapter, int adapterPosition, RecyclerView recyclerView, AreaEntity areaEntity, int adapterPosition2) {
        // adapterPosition2 is the row inside the list and only feeds setLast. adapterPosition is
        // the parent level, so the pick is recorded one level deeper.
        adapter.setLast(adapterPosition2);
        handleAreaSelection(areaEntity, adapterPosition + 1, adapter, recyclerView);
    }
}
