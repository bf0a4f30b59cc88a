/*
 * Shows a bottom-anchored dialog that walks down as many as five levels of areas, one tab per
 * level, all in one RecyclerView whose adapter is swapped for each level. Each list comes from
 * getProvince, which requests the list for a code and hands the parsed result to an OnResult.
 * Picking an entry writes its name and code into areaNameList and areaIdsList at that level's
 * index, then requests the next level. The walk calls AreaPickerViewCallback and dismisses when a
 * deeper level comes back empty, when num stops it early, when a level-4 entry is picked, or on
 * confirm after a pick.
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

import unnamed.AreaPickerViewClickListener;
import unnamed.AreaPickerDialogsItemClickListener;
import unnamed.AreaPickerListener;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class AreaPickerViewDialog extends Dialog {

    /**
     * Used both to build every ProvinceAdapter and to run each request in getProvince.
     */
    Context context;

    /**
     * One adapter per level, index 0 to 4 in this order. Each is rebuilt whenever its level's list
     * is shown. AreaPickerViewTabListener reads and replaces these same fields, so both classes
     * must keep them in step.
     */
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;
    ProvinceAdapter sheAdapter;

    /**
     * The last list shown for each level, in the same order as the adapters. The tab listener uses
     * them to put a level back on screen when its tab is chosen again.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;

    /**
     * Holds one tab per level. Tab i shows the name picked at level i, or the placeholder while
     * that level waits for a pick. Every select method calls getTabAt(i) unchecked, so tab i must
     * exist before level i can be picked.
     */
    TabLayout tabLayout;
    private TextView ivBtn;
    private TextView btSure;

    /**
     * Code sent with the very first request in onCreate, so the first list shown is whatever the
     * server returns for it.
     */
    private String areaId;

    /**
     * Only its emptiness matters: a non-empty value makes the confirm button visible, and an empty
     * or null value leaves the layout's default visibility.
     */
    private String sure;

    /**
     * Parallel lists of picked names and codes, where index i belongs to level i. The callback
     * receives these same list objects, so later changes made by the dialog are visible through
     * them.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();

    /**
     * Depth limit. A value of 3 ends the walk right after a pick at index 2, and 4 ends it after a
     * pick at index 3. Any other value, including the default 0, lets the walk run until a level
     * is empty or a level-4 entry is picked.
     */
    int num = 0;

    /**
     * Every finishing branch calls this without a null check, so it must be set before the dialog
     * can finish a walk.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * The three constructors differ only in which optional field they fill: none, sure, or num.
     */
    public AreaPickerViewDialog(@NonNull Context context, String areaId) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
    }

    public AreaPickerViewDialog(@NonNull Context context, String areaId, String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
    }
    public AreaPickerViewDialog(@NonNull Context context, String areaId,int num) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.num = num;
    }

    // Entry points invoked by the click and result listeners
    public static void dispatchSelectProvince(AreaPickerViewDialog dialog, RecyclerView view, AreaEntity entity, int position) {
        dialog.selectProvince(view, entity, position);
    }

    public static void dispatchShowCommunityList(AreaPickerViewDialog dialog, RecyclerView view, List list) {
        dialog.showCommunityList(view, list);
    }

    public static void dispatchShowAddressList(AreaPickerViewDialog dialog, RecyclerView view, List list) {
        dialog.showAddressList(view, list);
    }

    public static void dispatchShowStreetList(AreaPickerViewDialog dialog, RecyclerView view, List list) {
        dialog.showStreetList(view, list);
    }

    public static void dispatchShowAreaList(AreaPickerViewDialog dialog, RecyclerView view, List list) {
        dialog.showAreaList(view, list);
    }

    public static void dispatchSelectArea(AreaPickerViewDialog dialog, RecyclerView view, AreaEntity entity, int position) {
        dialog.selectArea(view, entity, position);
    }

    public static void dispatchSureClick(AreaPickerViewDialog dialog, View view) {
        dialog.onSureClick(view);
    }

    public static void dispatchSelectCommunity(AreaPickerViewDialog dialog, AreaEntity entity, int position) {
        dialog.selectCommunity(entity, position);
    }

    public static void dispatchCancelClick(AreaPickerViewDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    public static void dispatchSelectStreet(AreaPickerViewDialog dialog, RecyclerView view, AreaEntity entity, int position) {
        dialog.selectStreet(view, entity, position);
    }

    public static void dispatchSelectCity(AreaPickerViewDialog dialog, RecyclerView view, AreaEntity entity, int position) {
        dialog.selectCity(view, entity, position);
    }

    public static void dispatchShowCityList(AreaPickerViewDialog dialog, RecyclerView view, List list) {
        dialog.showCityList(view, list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        // Anchors the window to the bottom edge and stretches it to full width. The height is left
        // to the style and layout.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        tabLayout = (TabLayout) findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        // Both buttons share one listener class; the integer is the only thing that tells the two
        // instances apart.
        ivBtn.setOnClickListener(new AreaPickerViewClickListener(AreaPickerViewDialog.this, 0));
        btSure.setOnClickListener(new AreaPickerViewClickListener(AreaPickerViewDialog.this, 1));

        // This one RecyclerView shows every level. Moving between levels swaps its adapter rather
        // than its view, and the same reference is passed to every listener built below.
        RecyclerView provinceRecyclerView = (RecyclerView) findViewById(com.norvotec.jd831.R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        provinceRecyclerView.setLayoutManager(layoutManager);
        if (!TextUtils.isEmpty(sure)){
            btSure.setVisibility(View.VISIBLE);
        }
        //获取省数据并显示
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The listener built here acts as the OnResult for the first request; its integer is what
        // sets it apart from the other AreaPickerListener instances in this class.
        getProvince(areaId,new AreaPickerListener(AreaPickerViewDialog.this, provinceRecyclerView, 5));
        //tabLayout选择监听
        tabLayout.addOnTabSelectedListener(new AreaPickerViewTabListener(AreaPickerViewDialog.this, provinceRecyclerView));
    }

    private void onCancelClick(View view) {
        dismiss();

    }

    private void onSureClick(View view) {
        //结束
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    //选择省
    private void selectProvince(RecyclerView provinceRecyclerView, AreaEntity addressBean, int position) {
        // Set-or-append at index 0. If areaNameList is [], the name is appended and lands at index
        // 0. If it starts with a non-empty entry, that entry is replaced and any deeper entries
        // are left in place.
        tabLayout.getTabAt(0).setText(addressBean.getXzqhmc());
        provinceAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, addressBean.getXzqhmc());
            areaIdsList.set(0, addressBean.getXzqhdm());
        } else {
            areaNameList.add(addressBean.getXzqhmc());
            areaIdsList.add(addressBean.getXzqhdm());
        }
        // Requests the list for the picked code; the reply is delivered to the listener built
        // here, together with the same RecyclerView.
        getProvince(addressBean.getXzqhdm(),new AreaPickerListener(AreaPickerViewDialog.this, provinceRecyclerView, 2));
    }

    //显示省列表
    private void showAddressList(RecyclerView provinceRecyclerView, List<AreaEntity> addressLists) {
        // Shows the first-level list even when it is empty; only the deeper show methods treat an
        // empty list as the end of the walk.
        addressBeans = addressLists;
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        provinceRecyclerView.setAdapter(provinceAdapter);
        //省点击监听
        provinceAdapter.setOnItemClickListener(new AreaPickerListener(AreaPickerViewDialog.this, provinceRecyclerView, 4));
    }

    //选择市
    private void selectCity(RecyclerView cityRecyclerView, AreaEntity cityBean, int position) {
        tabLayout.getTabAt(1).setText(cityBean.getXzqhmc());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, cityBean.getXzqhmc());
            areaIdsList.set(1, cityBean.getXzqhdm());
        } else {
            areaNameList.add(cityBean.getXzqhmc());
            areaIdsList.add(cityBean.getXzqhdm());
        }
        getProvince(cityBean.getXzqhdm(),new AreaPickerListener(AreaPickerViewDialog.this, cityRecyclerView, 3));
    }

    //显示市列表
    private void showCityList(RecyclerView cityRecyclerView, List<AreaEntity> cityBeans) {
        // A non-empty list adds a placeholder tab, which becomes index 1, and shows the list. An
        // empty or null list means nothing lies below the first pick, so the path so far is
        // delivered and the dialog closes.
        if (cityBeans != null && cityBeans.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Selecting the tab runs the tab listener first, which may install an older level-1
            // list. The adapter assigned after this line replaces it, so these steps must stay
            // after the select.
            tabLayout.getTabAt(1).select();
            this.cityBeans = cityBeans;
            cityAdapter = new ProvinceAdapter(context, cityBeans);
            cityRecyclerView.setAdapter(cityAdapter);
            //市点击监听
            cityAdapter.setOnItemClickListener(new AreaPickerListener(AreaPickerViewDialog.this, cityRecyclerView, 0));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    //选择区
    private void selectArea(RecyclerView areaRecyclerView, AreaEntity areaEntity, int position) {
        // Set-or-append at index 2, the same rule as index 0. With num == 3 the walk ends here,
        // normally with three entries. Otherwise the next level is requested.
        tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
        areaAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, areaEntity.getXzqhmc());
            areaIdsList.set(2, areaEntity.getXzqhdm());
        } else {
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        if (num==3){
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList,areaIdsList);
            dismiss();
        }else {
            getProvince(areaEntity.getXzqhdm(),new AreaPickerListener(AreaPickerViewDialog.this, areaRecyclerView, 8));
        }
    }

    //显示区列表
    private void showAreaList(RecyclerView areaRecyclerView, List<AreaEntity> areaBeans) {
        // Same pattern as showCityList, one level deeper: a placeholder tab at index 2, or
        // delivery and close when the list is empty.
        if (areaBeans != null && areaBeans.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            this.areaBeans = areaBeans;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            areaRecyclerView.setAdapter(areaAdapter);
            //区点击监听
            areaAdapter.setOnItemClickListener(new AreaPickerListener(AreaPickerViewDialog.this, areaRecyclerView, 7));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    //选择街道
    private void selectStreet(RecyclerView streetRecyclerView, AreaEntity streetEntity, int position) {
        // Set-or-append at index 3, and jieAdapter must already exist. With num == 4 the walk ends
        // here; otherwise the next level is requested.
        tabLayout.getTabAt(3).setText(streetEntity.getXzqhmc());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, streetEntity.getXzqhmc());
            areaIdsList.set(3, streetEntity.getXzqhdm());
        } else {
            areaNameList.add(streetEntity.getXzqhmc());
            areaIdsList.add(streetEntity.getXzqhdm());
        }
        if (num==4){
            areaPickerViewCallback.callback(areaNameList,areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }else {
            getProvince(streetEntity.getXzqhdm(),new AreaPickerListener(AreaPickerViewDialog.this, streetRecyclerView, 1));
        }

    }

    //显示街道
    private void showStreetList(RecyclerView streetRecyclerView, List<AreaEntity> streetEntities) {
        // Same pattern one level deeper, filling tab 3, jieDaoBeans and jieAdapter; an empty list
        // ends the walk.
        if (streetEntities != null && streetEntities.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = streetEntities;
            jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
            streetRecyclerView.setAdapter(jieAdapter);
            //街道点击监听
            jieAdapter.setOnItemClickListener(new AreaPickerListener(AreaPickerViewDialog.this, streetRecyclerView, 6));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }

    }

    //选择社区
    private void selectCommunity(AreaEntity communityEntity, int position) {
        // Level 4 is the deepest, so a pick here always delivers the path and closes. If each
        // earlier level was picked once, the lists hold five entries.
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(communityEntity.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, communityEntity.getXzqhmc());
            areaIdsList.set(4, communityEntity.getXzqhdm());
        } else {
            areaNameList.add(communityEntity.getXzqhmc());
            areaIdsList.add(communityEntity.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    //显示社区
    private void showCommunityList(RecyclerView communityRecyclerView, List<AreaEntity> communityBeans) {
        // Fills tab 4 and the level-4 fields; an empty list ends the walk with the four entries
        // picked so far.
        if (communityBeans != null && communityBeans.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();
            this.sheQuBeans = communityBeans;
            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
            communityRecyclerView.setAdapter(sheAdapter);

            //社区点击监听
            sheAdapter.setOnItemClickListener(new AreaPickerDialogsItemClickListener(AreaPickerViewDialog.this, 7));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }

    }

    /**
     * Receives one level's list. getProvince never passes null: status 0 without data, and any
     * non-zero status, both arrive as an empty list.
     */
    public interface OnResult{
        void onSuccess(List<AreaEntity> list);
    }

    /**
     * The URL has one of two forms. When StringHelpers reports the params_token entry as not
     * empty, the query joins "xzqhdm=", the code and that cached value. Otherwise it joins the
     * login_key value instead and appends a randomKey parameter.
     */
    final void getProvince(String code,OnResult onResult) {
        String url;
        XShareCacheUtils instance = XShareCacheUtils.getInstance();
        String randomKey = instance.getString("randomKey");
        if (!StringHelpers.isCacheEmpty("params_token")) {
            String params = CommonHelper.concat("xzqhdm=", code, instance.getString("params_token"));
            url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", params);
        }else {
            String params = CommonHelper.concat("xzqhdm=", code, XShareCacheUtils.getInstance().getString("login_key"));
            url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", params, "&randomKey=", randomKey);
        }
        // Request parameters for the GET; both content-type headers are added on every call.
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(context, params, null,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {

                        Gson gson = new Gson();
                        // 从返回的json中抽出result数据并转换成实际数据
                        Type type = new TypeToken<XResultData<List<AreaEntity>>>() {
                        }.getType();

                        // The whole body is parsed as XResultData holding an AreaEntity list. Only
                        // status 0 with non-null data passes the server's list through; both other
                        // cases pass a new empty list, which the deeper show methods treat as the
                        // end of the walk.
                        XResultData<List<AreaEntity>> data = gson.fromJson(result, type);
                        if (data.getStatus() == 0) {
                            if (data.getData()!=null){
                                List<AreaEntity> orgs = data.getData();
                                onResult.onSuccess(orgs);
                            }else {
                                List<AreaEntity> orgs = new ArrayList<>();
                                onResult.onSuccess(orgs);
                            }
                        } else {
                            List<AreaEntity> orgs = new ArrayList<>();
                            onResult.onSuccess(orgs);
                        }
                    }

                    // No branch here reaches onResult, so after a failed request nothing is shown
                    // or delivered and the current list stays on screen.
                    @Override
                    public void onFailed(int code, String ex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Receives the picked names and codes, with index i holding level i. Both lists grow and
     * change in step, because every pick writes the same index in each.
     */
    public interface AreaPickerViewCallback {
        void callback(List<String> areaNames, List<String> areaIds);
    }

    /**
     * A second set of public static bridges to the same private methods. onPrimaryClick leads to
     * cancel and onSecondaryClick to confirm; onEntitySelected reaches selectArea and
     * showEntityList reaches showStreetList.
     */
    public static void selectCity(AreaPickerViewDialog dialog, RecyclerView cityRecyclerView, AreaEntity cityBean, int position) {
        dialog.selectCity(cityRecyclerView, cityBean, position);
    }

    public static void selectCommunity(AreaPickerViewDialog dialog, AreaEntity communityEntity, int position) {
        dialog.selectCommunity(communityEntity, position);
    }

    public static void selectProvince(AreaPickerViewDialog dialog, RecyclerView provinceRecyclerView, AreaEntity addressBean, int position) {
        dialog.selectProvince(provinceRecyclerView, addressBean, position);
    }

    public static void selectStreet(AreaPickerViewDialog dialog, RecyclerView streetRecyclerView, AreaEntity streetEntity, int position) {
        dialog.selectStreet(streetRecyclerView, streetEntity, position);
    }

    public static void showAddressList(AreaPickerViewDialog dialog, RecyclerView provinceRecyclerView, List<AreaEntity> addressLists) {
        dialog.showAddressList(provinceRecyclerView, addressLists);
    }

    public static void showAreaList(AreaPickerViewDialog dialog, RecyclerView areaRecyclerView, List<AreaEntity> areaBeans) {
        dialog.showAreaList(areaRecyclerView, areaBeans);
    }

    public static void showCityList(AreaPickerViewDialog dialog, RecyclerView cityRecyclerView, List<AreaEntity> cityBeans) {
        dialog.showCityList(cityRecyclerView, cityBeans);
    }

    public static void showCommunityList(AreaPickerViewDialog dialog, RecyclerView communityRecyclerView, List<AreaEntity> communityBeans) {
        dialog.showCommunityList(communityRecyclerView, communityBeans);
    }

    public static void onEntitySelected(AreaPickerViewDialog dialog, RecyclerView areaRecyclerView, AreaEntity areaEntity, int position) {
        dialog.selectArea(areaRecyclerView, areaEntity, position);
    }

    public static void showEntityList(AreaPickerViewDialog dialog, RecyclerView streetRecyclerView, List<AreaEntity> streetEntities) {
        dialog.showStreetList(streetRecyclerView, streetEntities);
    }

    public static void onPrimaryClick(AreaPickerViewDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    public static void onSecondaryClick(AreaPickerViewDialog dialog, View view) {
        dialog.onSureClick(view);
    }
}
