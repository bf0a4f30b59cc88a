/*
 * Shows a dialog pinned to the bottom of the screen in which the user drills down through up to
 * five nested levels of areas, with one tab and one adapter per level, all in a single
 * RecyclerView. getProvince fetches the children of a code and hands them to an OnResult. Each
 * pick stores its name and code at its level's index in areaNameList and areaIdsList, then loads
 * the next level. The path goes to AreaPickerViewCallback and the dialog closes when a level comes
 * back empty, when num marks the current level as the last, or after a fifth-level pick.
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

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class AreaPickerView6Dialog extends Dialog {
    /**
     * Number of picks after which the flow ends: 3 stops after the third pick, 4 after the fourth;
     * any other value runs on until an empty list or the fifth level.
     */
    int num;
    /**
     * Code whose children make up the first list, requested once in onCreate.
     */
    private String areaId;
    /**
     * One adapter per level, in tab order provinceAdapter, cityAdapter, areaAdapter, jieAdapter,
     * sheAdapter; each is replaced whenever its level's list is shown again, here or in
     * AreaPickerView6TabListener.
     */
    ProvinceAdapter areaAdapter, cityAdapter, provinceAdapter, jieAdapter, sheAdapter;
    /**
     * Last list received for each level, kept so a revisited tab can rebuild its adapter without a
     * new request.
     */
    List<AreaEntity> addressBeans, jieDaoBeans, areaBeans, sheQuBeans, cityBeans;
    /**
     * Picked path as two parallel lists: index k holds the name and code chosen at level k. Every
     * handler writes both at the same index, so they always have the same size.
     */
    List<String> areaNameList = new ArrayList<>(), areaIdsList = new ArrayList<>();
    TabLayout tabLayout;
    /**
     * Must be set before show(), because every finishing branch calls it directly.
     */
    AreaPickerViewCallback areaPickerViewCallback;
    Activity context;
    private TextView ivBtn, btSure;

    public AreaPickerView6Dialog(@NonNull Activity context, String areaId, int num) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.num = num;
    }

    public interface AreaPickerViewCallback {
        void callback(List<String> areaNames, List<String> areaIds);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        //设置弹窗在底部
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗口
        window.setAttributes(lp);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(v -> onCancelClick(ivBtn));
        btSure.setOnClickListener(v -> onConfirmClick(btSure));
        RecyclerView provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only the first tab exists at start; each deeper tab is added when its list arrives,
        // which keeps tab index k equal to level k.
        CommonHelper.addTextTab(tabLayout, "请选择");

        // The first list is bound only when the reply comes back on the UI thread; until then the
        // RecyclerView has no adapter.
        getProvince(areaId, body -> onProvinceListCallback(provinceRecyclerView, body));

        // Tapping a tab rebuilds that level's list and routes its clicks to the handlers in
        // AreaPickerView6TabListener instead of the ones in this class.
        tabLayout.addOnTabSelectedListener(new AreaPickerView6TabListener(this, provinceRecyclerView));
    }

    private void onConfirmClick(View v) {
        // Confirm may report a partial path, such as a province and city only; with nothing picked
        // it closes without calling back.
        if (null != areaNameList && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * First-level pick in the list bound by onCreate. Example: with an empty path the first pick
     * appends at index 0. A second pick in the same list finds size 1 and a non-empty entry, so it
     * overwrites index 0 and leaves any deeper entries in place.
     */
    private void onProvinceItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        tabLayout.getTabAt(0).setText(entity.getXzqhmc());
        provinceAdapter.setLast(position);
        //选取省的时候，字符串集合的第一位就置为该省的名称
        if (null != areaNameList && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, entity.getXzqhmc());
            areaIdsList.set(0, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        // The chosen code's children decide what comes next: none ends the flow in
        // onCityListLoaded, otherwise level 1 opens.
        getProvince(entity.getXzqhdm(), body -> onCityListLoaded(recyclerView, body));
    }

    private void onCityItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        cityAdapter.setLast(position);
        //选取市的时候，字符串集合的第二位就置为该市的名称
        if (null != areaNameList && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, entity.getXzqhmc());
            areaIdsList.set(1, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        getProvince(entity.getXzqhdm(), body -> onAreaListLoaded(recyclerView, body));
    }

    private void onProvinceListCallback(RecyclerView recyclerView, List<AreaEntity> body) {
        addressBeans = body;
        //初始化适配器
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        //将adapter绑定到RecyclerView
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((entity, position) -> onProvinceItemSelected(recyclerView, entity, position));
    }

    private void onCityListLoaded(RecyclerView recyclerView, List<AreaEntity> body) {
        // A null or empty list means the picked area has no children, so the path so far is the
        // result.
        if (null == body || body.size() <= 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        } else {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // When tab 1 is not already current, select() runs the tab listener's onTabSelected at
            // once, and that binds its own adapter. The adapter built below must come after it so
            // this class's click handler is the one left in place.
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            tab.select();
            cityBeans = body;
            cityAdapter = new ProvinceAdapter(context, cityBeans);
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((entity, position) -> onCityItemSelected(recyclerView, entity, position));
        }
    }

    private void onAreaItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        areaAdapter.setLast(position);
        //选取区的时候，字符串集合的第三位就置为该区的名称
        if (null != areaNameList && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, entity.getXzqhmc());
            areaIdsList.set(2, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        //由区跳转过来的，在这里dismiss
        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        } else {
            getProvince(entity.getXzqhdm(), body -> onJieDaoListLoaded(recyclerView, body));
        }
    }

    private void onAreaListLoaded(RecyclerView recyclerView, List<AreaEntity> body) {
        // Same leaf rule as onCityListLoaded, one level deeper.
        if (null == body || body.size() <= 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            CommonHelper.addTextTab(tabLayout, "请选择");
            TabLayout.Tab tab = tabLayout.getTabAt(2);
            tab.select();
            areaBeans = body;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((entity, position) -> onAreaItemSelected(recyclerView, entity, position));
        }
    }

    private void onJieItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        jieAdapter.setLast(position);
        //选取街道的时候，字符串集合的第四位就置为该区的名称
        if (null != areaNameList && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, entity.getXzqhmc());
            areaIdsList.set(3, entity.getXzqhdm());
        } else {
            areaNameList.add(entity.getXzqhmc());
            areaIdsList.add(entity.getXzqhdm());
        }
        //由街道跳转过来的，在这里dismiss
        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            getProvince(entity.getXzqhdm(), body -> runSheQuListCallback(recyclerView, body));
        }
    }

    private void onJieDaoListLoaded(RecyclerView recyclerView, List<AreaEntity> body) {
        if (null == body || body.size() <= 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            CommonHelper.addTextTab(tabLayout, "请选择");
            TabLayout.Tab tab = tabLayout.getTabAt(3);
            tab.select();
            jieDaoBeans = body;
            jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
            recyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((entity, position) -> onJieItemSelected(recyclerView, entity, position));
        }
    }

    /**
     * The fifth level is the last: a pick here always reports and closes, whatever num is.
     */
    private void onSheItemSelected(AreaEntity entity, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != areaNameList && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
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

    private void runSheQuListCallback(RecyclerView recyclerView, List<AreaEntity> body) {
        if (null == body || body.size() <= 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            CommonHelper.addTextTab(tabLayout, "请选择");
            TabLayout.Tab tab = tabLayout.getTabAt(4);
            tab.select();
            sheQuBeans = body;
            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
            recyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((entity, position) -> onSheItemSelected(entity, position));
        }
    }

    /**
     * Requests the child areas of xzqhdm. AreaPickerView6ProvinceCallback parses the reply and
     * calls onResult on the UI thread, and a loading dialog is passed to XHttpUtils along with the
     * request.
     */
    final void getProvince(String xzqhdm, OnResult onResult) {
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String builder;
        // The query is built in one of two ways. When StringHelpers.isCacheEmpty reports
        // params_token as not empty, the query is combined with the params_token value. Otherwise
        // it is combined with login_key, and the stored randomKey is added as its own parameter.
        if (!StringHelpers.isCacheEmpty("params_token")) {
            String s2 = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("params_token"));
            builder = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", s2);

        } else {
            String s = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("login_key"));
            builder = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", s, "&randomKey=", randomKey);
        }
        RequestParams requestParams = new RequestParams(builder);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, requestParams, DialogUtils.showLoadDialog(context, ""),
                new AreaPickerView6ProvinceCallback(this, onResult, xzqhdm));
    }

    /**
     * Gets one level's list; an empty list means the requested code has no children.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> areaEntityList);
    }

    /**
     * Static bridge to the private fifth-level pick handler.
     */
    public static void onSheItemSelected(AreaPickerView6Dialog dialog, AreaEntity entity, int position) {
        dialog.onSheItemSelected(entity, position);
    }
}
