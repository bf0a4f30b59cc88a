/*
 * Full-width dialog at the bottom of the window that walks an area tree one level at a time, from
 * the children of areaId down to at most five levels. Each level's list comes from getProvince,
 * whose AreaPickerView1SubAreaCallback hands the parsed children back on the UI thread. A pick
 * writes the name and code into areaNameList and areaIdsList at the level's index, relabels that
 * level's tab and requests the next level. An empty child list, or reaching the level set by num,
 * hands both lists to areaPickerViewCallback and dismisses. Tab switches are handled by
 * AreaPickerView1TabListener, which reads and replaces the adapters and lists kept in these
 * fields.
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;

/**
 * 省、市、区、街道、社区逐级选择的地区选择弹窗
 */
public class AreaPickerView1Dialog extends Dialog {

    /**
     * Tab n stands for level n: it shows the name picked there, or "请选择" while that level is being
     * chosen.
     */
    TabLayout tabLayout;
    /**
     * Top-level list; the tab listener refreshes it from provinceAdapter before it rebuilds tab 0.
     */
    List<AreaEntity> addressBeans;
    /**
     * Each level keeps its own adapter and list so that its tab can show that level again; a load
     * step replaces both whenever new children arrive.
     */
    ProvinceAdapter provinceAdapter;//省级
    ProvinceAdapter cityAdapter;//市级
    ProvinceAdapter areaAdapter;//区级
    ProvinceAdapter jieAdapter;//街道级
    ProvinceAdapter sheAdapter;//社区级
    List<AreaEntity> areaBeans;//区级
    List<AreaEntity> cityBeans;//市级
    List<AreaEntity> jieDaoBeans;//街道级
    List<AreaEntity> sheQuBeans;//社区级

    /**
     * Parallel to areaIdsList: index i holds the name picked at level i, with 0 as the top level.
     * The size is the number of levels picked so far, and both lists are passed as they are to the
     * callback.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();
    Activity context;
    /**
     * Code whose children make up the first list.
     */
    private String areaId;//地区的id
    /**
     * Last level to pick: 3 ends after the area level and 4 after the street level; any other
     * value runs on to the community level, or until a pick has no children.
     */
    int num;//几级地址
    /**
     * Combined with each requested code to build the request query.
     */
    private String loginKey;


    public AreaPickerView1Dialog(@NonNull Activity context, String areaId, String loginKey, int num) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.num = num;
        this.loginKey = loginKey;
    }

    /**
     * Called with no null check when a pick ends the dialog or confirm is pressed, so it has to be
     * set through setAreaPickerViewCallback before then.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);

        Window window = getWindow();
        // Full width and pinned to the bottom; the height stays as the layout gives it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        TextView ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        TextView btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);

        ivBtn.setOnClickListener(v -> onCancelClick(v));
        btSure.setOnClickListener(v -> onConfirmClick(v));
        RecyclerView provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tab 0 starts as the prompt tab; every later level adds its own tab in a load step.
        CommonHelper.addTextTab(tabLayout, "请选择");

        //一开始加载省级数据
        getProvince(areaId, list -> loadProvinceList(provinceRecyclerView, list));

        tabLayout.addOnTabSelectedListener(new AreaPickerView1TabListener(this, provinceRecyclerView));


    }

    /**
     * Installs the first-level list. Its click handler starts the dialog's own chain of steps,
     * which stays in use until the user taps an earlier tab.
     */
    private void loadProvinceList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        addressBeans = addressBeans2;
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((item, position) -> onProvinceSelected(provinceRecyclerView, item, position));
    }

    /**
     * Slot 0 is overwritten only when it holds a non-empty name; otherwise the name is appended.
     * Deeper slots are dropped, so with [A, B] picked, choosing province C gives [C] until a city
     * is picked again.
     */
    private void onProvinceSelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        tabLayout.getTabAt(0).setText(item.getXzqhmc());
        provinceAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, item.getXzqhmc());
            areaIdsList.set(0, item.getXzqhdm());
            areaNameList.subList(1, areaNameList.size()).clear();
            areaIdsList.subList(1, areaIdsList.size()).clear();
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        // The city list replaces this one once the children arrive; provinceAdapter stays in its
        // field so that tab 0 can show it again.
        getProvince(item.getXzqhdm(), list -> loadCityList(provinceRecyclerView, list));
    }

    /**
     * Writes slot 1 and keeps any deeper entries: with [A] picked, choosing B gives [A, B]; with
     * [A, B] picked, choosing C gives [A, C].
     */
    private void onCitySelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        tabLayout.getTabAt(1).setText(item.getXzqhmc());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, item.getXzqhmc());
            areaIdsList.set(1, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        getProvince(item.getXzqhdm(), list -> loadAreaList(provinceRecyclerView, list));
    }

    /**
     * Slot 2 follows the same overwrite-or-append rule. When num is 3 the area is the final level,
     * so the lists are delivered here and no street request is made.
     */
    private void onAreaSelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        tabLayout.getTabAt(2).setText(item.getXzqhmc());
        areaAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, item.getXzqhmc());
            areaIdsList.set(2, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }

        getProvince(item.getXzqhdm(), list -> loadStreetList(provinceRecyclerView, list));
    }

    /**
     * When num is 4 the street is the last level, so the lists are delivered before any community
     * request.
     */
    private void onStreetSelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        tabLayout.getTabAt(3).setText(item.getXzqhmc());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, item.getXzqhmc());
            areaIdsList.set(3, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
            return;
        }
        getProvince(item.getXzqhdm(), list -> loadCommunityList(provinceRecyclerView, list));
    }

    /**
     * The community is the deepest level, so any pick here delivers the lists and closes the
     * dialog.
     */
    private void onCommunitySelected(AreaEntity item, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, item.getXzqhmc());
            areaIdsList.set(4, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    // 获取下级地区数据
    final void getProvince(String id, OnResult onResult) {
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String query = CommonHelper.encryptConcatenated("xzqhdm=", id, loginKey);
        String apiUrl = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query, "&randomKey=", randomKey);
        XHttpUtils.get(context, apiUrl, DialogUtils.showLoadDialog(context, ""), false, new AreaPickerView1SubAreaCallback(this, onResult, id));
    }

    /**
     * Receives one level's children on the UI thread; an empty list marks the picked item as
     * having no lower level.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> provinceList);
    }

    /**
     * Closes without calling the callback, so the caller gets no partial picks.
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Confirm delivers whatever levels have been picked so far; with nothing picked it only
     * closes.
     */
    private void onConfirmClick(View v) {
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * Adds the fifth tab and shows the communities. A null or empty list means the street has no
     * communities, so the levels picked so far are delivered instead.
     */
    private void loadCommunityList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();
            sheQuBeans = addressBeans2;
            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
            provinceRecyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((item, position) -> onCommunitySelected(item, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Adds the third tab and shows the areas of the picked city, or delivers the picks and closes
     * when there are none.
     */
    private void loadAreaList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Selecting index 2 right after adding relies on exactly two tabs existing before;
            // along the dialog's own chain each level adds one tab, so this holds on the first
            // pass down the levels.
            tabLayout.getTabAt(2).select();
            areaBeans = addressBeans2;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            provinceRecyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((item, position) -> onAreaSelected(provinceRecyclerView, item, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * Shows the cities of the picked province; an empty result delivers just the province and
     * closes.
     */
    private void loadCityList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // select() first runs the tab listener's rebuild of tab 1 from the old cityBeans. The
            // assignments after it come later, so the fresh list and this chain's handler are what
            // stay on screen.
            tabLayout.getTabAt(1).select();
            cityBeans = addressBeans2;
            cityAdapter = new ProvinceAdapter(context, cityBeans);
            provinceRecyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((item, position) -> onCitySelected(provinceRecyclerView, item, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    public interface AreaPickerViewCallback {
        void callback(List<String> areaNameList, List<String> areaIdsList);
    }


    /**
     * Adds the fourth tab and shows the streets of the picked area; with no streets, the picks
     * down to the area are delivered.
     */
    private void loadStreetList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();

            jieDaoBeans = addressBeans2;
            jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
            provinceRecyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((item, position) -> onStreetSelected(provinceRecyclerView, item, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Static entry to the community step, which records the pick at slot 4, delivers both lists
     * and dismisses.
     */
    public static void onLastLevelSelected(AreaPickerView1Dialog dialog, AreaEntity item, int position) {
        dialog.onCommunitySelected(item, position);
    }
}
