/*
 * Builds a bottom-anchored dialog where the user picks an administrative region one level at a
 * time, up to five levels (province, city, area, jieDao, sheQu). Each pick records the entry's
 * name and code in the same slot of areaNameList and areaIdsList, then calls getProvince with the
 * picked code and a handler for the next level. When a reply is empty, or num says the walk should
 * stop there, the collected prefix is passed to AreaPickerViewCallback and the dialog is
 * dismissed. AreaPickerViewCustomTabListener reads and replaces the same package-private lists,
 * adapters and tabs when the user goes back to an earlier tab.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class AreaPickerViewCustomDialog extends Dialog {

    /**
     * Each list and adapter pair below holds one level and matches the tab at the same index:
     * addressBeans and provinceAdapter are tab 0, cityBeans and cityAdapter tab 1, areaBeans and
     * areaAdapter tab 2, jieDaoBeans and jieAdapter tab 3, and sheQuBeans and sheAdapter tab 4.
     */
    List<AreaEntity> addressBeans;
    ProvinceAdapter provinceAdapter;
    List<AreaEntity> cityBeans;
    ProvinceAdapter cityAdapter;
    List<AreaEntity> sheQuBeans;
    ProvinceAdapter sheAdapter;
    List<AreaEntity> jieDaoBeans;
    ProvinceAdapter jieAdapter;
    List<AreaEntity> areaBeans;
    ProvinceAdapter areaAdapter;
    Context context;
    TabLayout tabLayout;
    /**
     * Kept in step with areaIdsList: index i holds the pick at level i, so both lists must always
     * have the same size. The callback receives these same list objects, not copies.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();
    /**
     * Depth limit checked by the pick handlers: 3 ends the walk after the area pick, 4 ends it
     * after the jieDao pick, and any other value lets the walk continue to sheQu.
     */
    int num = 0;
    AreaPickerViewCallback areaPickerViewCallback;
    /**
     * Parent code whose children form the first real list, requested in onCreate.
     */
    private String areaId;
    private TextView ivBtn;
    /**
     * Only tested for emptiness, to decide whether the confirm button is shown.
     */
    private String sure;
    private TextView btSure;

    public AreaPickerViewCustomDialog(@NonNull Context context, String areaId, String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm delivers whatever prefix of levels has been picked so far. With nothing picked
        // it only closes the dialog.
        btSure.setOnClickListener(v -> {
            if (areaNameList != null && areaNameList.size() > 0) {
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                areaNameList.toString();
                areaIdsList.toString();
            }
            dismiss();
        });
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (!TextUtils.isEmpty(sure)) {
            btSure.setVisibility(View.VISIBLE);
        }
        // Until the first reply arrives the list holds only the nationwide entry, so that choice
        // is already usable. Its handler reacts only to that entry.
        List<AreaEntity> beans = new ArrayList<>();
        AreaEntity entity = new AreaEntity();
        entity.setXzqhmc("全国");
        entity.setXzqhdm("000000");
        beans.add(entity);
        provinceAdapter = new ProvinceAdapter(context, beans);
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((item, position) -> onNationwideItemClick(item, position));
        CommonHelper.addTextTab(tabLayout, "请选择");
        // When the reply arrives, onProvinceListLoaded replaces this one-row adapter with the full
        // list and keeps the nationwide entry as row 0.
        getProvince(areaId, list -> onProvinceListLoaded(entity, recyclerView, list));
        // The load handlers below call select() on tabs, and each such call also runs this
        // listener.
        tabLayout.addOnTabSelectedListener(new AreaPickerViewCustomTabListener(this, recyclerView));
    }

    /**
     * Replaces any earlier picks with the single nationwide pair and delivers at once, without a
     * request.
     */
    private void onNationwideItemClick(AreaEntity entity, int position) {
        if ("全国".equals(entity.getXzqhmc())) {
            areaNameList.clear();
            areaIdsList.clear();
            areaNameList.add("全国");
            areaIdsList.add("000000");
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Deepest level, so a pick here always delivers. Slot 4 is overwritten only when it already
     * holds a non-empty name. Otherwise the pick is appended, and it lands at index 4 only when
     * slots 0 to 3 are filled.
     */
    private void onSheQuItemClick(AreaEntity entity, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, entity.getXzqhmc());
            areaIdsList.set(4, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * A null or empty reply means the jieDao pick has no children, so the picks made so far are
     * delivered.
     */
    private void onSheQuListLoaded(RecyclerView view, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // select() runs the tab listener first, which installs an adapter built from the old
            // sheQuBeans. The assignments after it replace that adapter, leaving this dialog's
            // handler in place.
            tabLayout.getTabAt(4).select();
            this.sheQuBeans = list;
            sheAdapter = new ProvinceAdapter(context, list);
            view.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((item, position) -> onSheQuItemClick(item, position));
            return;
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    private void onJieDaoItemClick(RecyclerView view, AreaEntity entity, int position) {
        tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, entity.getXzqhmc());
            areaIdsList.set(3, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        // With num at 4 the walk ends at jieDao. Otherwise the sheQu level under the picked code
        // is requested.
        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
            return;
        }
        getProvince(entity.getXzqhdm(), list -> onSheQuListLoaded(view, list));
    }

    private void onJieDaoListLoaded(RecyclerView view, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = list;
            jieAdapter = new ProvinceAdapter(context, list);
            view.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((item, position) -> onJieDaoItemClick(view, item, position));
            return;
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    private void onAreaItemClick(RecyclerView view, AreaEntity entity, int position) {
        tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        areaAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, entity.getXzqhmc());
            areaIdsList.set(2, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        // With num at 3, the walk ends at area and no jieDao request is made.
        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }
        getProvince(entity.getXzqhdm(), list -> onJieDaoListLoaded(view, list));
    }

    private void onAreaListLoaded(RecyclerView view, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            this.areaBeans = list;
            areaAdapter = new ProvinceAdapter(context, list);
            view.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((item, position) -> onAreaItemClick(view, item, position));
            return;
        }
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        areaNameList.toString();
        areaIdsList.toString();
        dismiss();
    }

    private void onCityItemClick(RecyclerView view, AreaEntity entity, int position) {
        tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, entity.getXzqhmc());
            areaIdsList.set(1, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        getProvince(entity.getXzqhdm(), list -> onAreaListLoaded(view, list));
    }

    private void onCityListLoaded(RecyclerView view, List<AreaEntity> list) {
        // "000000" stands for the whole country, which has no lower levels
        if (Objects.equals(areaIdsList.get(0), "000000")) {
            // Worked case: picking the nationwide row stores the nationwide code in slot 0, its
            // child request arrives here, and both lists are cut back to that one entry before
            // delivery.
            areaNameList.subList(1, areaNameList.size()).clear();
            areaIdsList.subList(1, areaIdsList.size()).clear();
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }
        if (list != null && list.size() > 0) {
            // A new province makes every deeper tab stale, so every tab after tab 0 is removed
            // before one placeholder is added for the city level.
            while (tabLayout.getTabCount() > 1) {
                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
            }
            CommonHelper.addTextTab(tabLayout, "请选择");
            // select() triggers the tab listener for tab 1, which builds an adapter from the
            // previous cityBeans. The lines below replace it, so this order leaves onCityItemClick
            // as the handler that is actually used.
            tabLayout.getTabAt(1).select();
            this.cityBeans = list;
            cityAdapter = new ProvinceAdapter(context, list);
            view.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((item, position) -> onCityItemClick(view, item, position));
            return;
        }
        // No cities: only the province in slot 0 is delivered.
        areaNameList.subList(1, areaNameList.size()).clear();
        areaIdsList.subList(1, areaIdsList.size()).clear();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    private void onProvinceItemClick(RecyclerView view, AreaEntity entity, int position) {
        tabLayout.getTabAt(0).setText(entity.getXzqhmc());
        provinceAdapter.setLast(position);
        // Re-picking a province overwrites slot 0 in place. Deeper slots are trimmed in
        // onCityListLoaded only on the nationwide path and the empty-reply path.
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, entity.getXzqhmc());
            areaIdsList.set(0, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        getProvince(entity.getXzqhdm(), list -> onCityListLoaded(view, list));
    }

    /**
     * The loaded list gets the nationwide entity inserted at row 0, so every loaded row is shown
     * one position lower than in the reply.
     */
    private void onProvinceListLoaded(AreaEntity entity, RecyclerView view, List<AreaEntity> list) {
        if (list != null) {
            list.add(0, entity);
            this.addressBeans = list;
        }
        this.addressBeans = list;
        provinceAdapter = new ProvinceAdapter(context, list);
        view.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((item, position) -> onProvinceItemClick(view, item, position));
    }

    /**
     * When params_token is cached, the code is signed with it. Otherwise it is signed with
     * login_key and randomKey is appended to the URL. The signed value becomes the query of a GET
     * to the xzqh tree path.
     */
    final void getProvince(String xzqhdm, OnResult onResult) {
        String timestamp = XShareCacheUtils.getInstance().getString("randomKey");
        String sign;
        RequestParams params;
        if (!StringHelpers.isCacheEmpty("params_token")) {
            sign = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("params_token"));
            params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", sign));
        } else {
            sign = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("login_key"));
            params = new RequestParams(ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", sign, "&randomKey=", timestamp));
        }
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<AreaEntity>> beans = new Gson()
                        .fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {}.getType());
                // A non-zero status or missing data is reported as an empty list, so each caller
                // treats it the same as "no children" and delivers the current picks.
                if (beans.getStatus() == 0 && beans.getData() != null) {
                    onResult.onSuccess(beans.getData());
                } else {
                    onResult.onSuccess(new ArrayList<>());
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Receives the name and code lists in parallel, with index 0 as the top level.
     */
    public interface AreaPickerViewCallback {
        void callback(List<String> name, List<String> id);
    }

    public interface OnResult {
        void onSuccess(List<AreaEntity> beans);
    }

    /**
     * Must be set before the user can pick: every delivery path calls it without a null check.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }
}
