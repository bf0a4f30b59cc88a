/*
 * Lets the user build a transport route as an ordered list of RouteCity entries: a cslx "1" entry
 * kept at the head by the start picker, cslx "2" via entries in the middle, and a cslx "3" entry
 * kept at the tail by the end picker. A sticky RouteSelectedEvent seeds the list and the screen
 * when the page opens. Area-picker dialogs then add or replace entries, and each change ends in
 * reorderSequence so that xh runs from 1 to n. On save, via entries that were in the seeded list
 * but are now gone have their bh added to deletedBhs, and everything is posted back as a new
 * sticky event before the page closes.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityTransportRouteBinding;
import com.norvotec.jd831.ui.works.transport.event.RouteSelectedEvent;
import com.norvotec.jd831.ui.works.transport.model.RouteCity;
import com.norvotec.jd831.ui.works.transport.model.TransportPermit;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog;
import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ProviderHelpers;
import unnamed.TransportClickListener;
import unnamed.TransportRouteCallback;
import unnamed.TransportRouteCallbacks;
import unnamed.TransportRouteClickListener;

/**
 * 运输路线信息填写页面
 */
public class TransportRouteActivity extends XBaseActivity<ActivityTransportRouteBinding> {

    /**
     * Filled in onCreate from the shared-cache entry "login_key".
     */
    private String loginKey;
    /**
     * Working route in display order: the start at index 0 when present, the end at the last
     * index, and via entries between them. After reorderSequence, each entry's xh is its index
     * plus one.
     */
    private ArrayList<RouteCity> routeCities = new ArrayList<>();
    /**
     * Kept at the list size plus one by handleRouteData and reorderSequence.
     */
    private int currentSeq = 1; // 当前序号，起点为1
    /**
     * Kept in step with the children of llViaCities: appended in addViaCityView, removed on
     * delete, and cleared in updateRouteDisplay.
     */
    private ArrayList<View> viaCityViews = new ArrayList<>(); // 存储途经地View

    // 保存路线数据，用于判断删除标记
    private ArrayList<RouteCity> originalRouteCities = new ArrayList<>(); // 原始路线数据
    /**
     * Holds bh values as strings. It is seeded from the incoming event, extended by deleteLine
     * during save, and sent out with the saved event. originalRouteCities is the seeded snapshot
     * that save compares against.
     */
    private ArrayList<String> deletedBhs = new ArrayList<>(); // 被删除路线的标记

    public void getLoginKeyData() {
        loginKey = XShareCacheUtils.getInstance().getString("login_key");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    /**
     * ViewBinding替换findById
     *
     * @return binding对象
     */
    @Override
    public ActivityTransportRouteBinding getViewBinding() {
        return ActivityTransportRouteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("运输路线");
        getLoginKeyData();

        // Registering also hands any held sticky RouteSelectedEvent to onRouteSelected, so
        // together with getStickyEvent below the same event can be applied twice. handleRouteData
        // replaces the lists and rebuilds the views from scratch, so a repeat leaves the same
        // state.
        EventBus.getDefault().register(this); // 注册EventBus
        RouteSelectedEvent event = EventBus.getDefault().getStickyEvent(RouteSelectedEvent.class);
        if (event != null) {
            handleRouteData(event);
        }
        initViews();
    }

    @Override
    public void getData() {
    }

    // 处理传递过来的路线数据
    private void handleRouteData(RouteSelectedEvent event) {
        // A null event or a null city list leaves the current state untouched.
        if (event == null || event.getRouteCities() == null) {
            return;
        }
        // Only the list structure is copied and the RouteCity objects are shared, so adding or
        // removing entries in the working list leaves the snapshot intact, but reorderSequence's
        // xh changes show in both lists.
        routeCities = new ArrayList<>(event.getRouteCities());
        originalRouteCities = new ArrayList<>(event.getRouteCities()); // 保存原始数据
        // 处理删除标记
        if (event.getDeletedBhs() != null) {
            // If the event has no deleted marks, deletedBhs keeps its previous contents.
            deletedBhs = new ArrayList<>(event.getDeletedBhs());
        }
        // Rebuilds the screen from routeCities. For example, three seeded entries then give
        // currentSeq 4.
        updateRouteDisplay();

        // 更新当前序号为现有路线数量+1
        currentSeq = routeCities.size() + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransportEvent(TransportPermit event) {
    }

    /**
     * 路线选择完成后的回调
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRouteSelected(RouteSelectedEvent event) {
        // Because the subscription is sticky, an event posted before registration is also
        // delivered here on register. MAIN mode runs this method on the UI thread, so it can
        // update views.
        if (event != null && event.getRouteCities() != null) {
            handleRouteData(event);
        }
    }

    private void initViews() {
        // 设置起始城市
        binding.etStartCity.setFocusable(false);
        // Making the start field non-focusable means a tap goes to the click listener, which opens
        // the picker, instead of bringing up the keyboard.
        binding.etStartCity.setOnClickListener(new TransportRouteClickListener(this, 0));

        // 设置结束城市
        binding.tvEndCity.setOnClickListener(new TransportRouteClickListener(this, 1));

        // 设置添加途经城市
        binding.tvAddViaCity.setOnClickListener(new TransportRouteClickListener(this, 2));

        // 保存按钮
        binding.btnSave.setOnClickListener(new TransportRouteClickListener(this, 3));
    }

    // 起始城市添加
    private void dispatchStartCityClick(View v) {
        AreaPickerViewStartOrEndDialog areaPickerViewStartOrEndDialog = new AreaPickerViewStartOrEndDialog(this, "999999", 3);
        areaPickerViewStartOrEndDialog.show();
        areaPickerViewStartOrEndDialog.setAreaPickerViewCallback(new TransportRouteCallback(this, 0));
    }

    // 起始城市添加结果回调
    private void dispatchStartCityPicked(List<String> itemList, List<String> mCodeList) {
        String csqhdm = (String) ProviderHelpers.getFromEnd(mCodeList, 1);
        String csText = StrUtils.listToStringText(itemList);
        binding.etStartCity.setText(csText);

        RouteCity startCity = new RouteCity();
        // This xh is provisional, because reorderSequence renumbers the whole list.
        startCity.setXh(1);
        startCity.setCslx("1");
        startCity.setCsmc(csText);
        startCity.setCsqhdm(csqhdm);

        // Only the head is checked. If the list starts with anything else, such as a via city
        // picked before any start, the new start is inserted before it rather than replacing it.
        if (!routeCities.isEmpty() && routeCities.get(0).getCslx().equals("1")) { // 如果已存在起始城市
            startCity.setBh(routeCities.get(0).getBh()); // 沿用原有bh值
        }

        if (!routeCities.isEmpty() && routeCities.get(0).getCslx().equals("1")) {
            // 如果已存在起始城市，更新它
            routeCities.set(0, startCity);
        } else {
            // 否则添加到集合头部
            routeCities.add(0, startCity);
        }

        reorderSequence(); // 重新排序seq值
    }

    // 结束城市添加
    private void dispatchEndCityClick(View v) {
        AreaPickerViewStartOrEndDialog areaPickerViewStartOrEndDialog = new AreaPickerViewStartOrEndDialog(this, "999999", 3);
        areaPickerViewStartOrEndDialog.show();
        areaPickerViewStartOrEndDialog.setAreaPickerViewCallback(new TransportRouteCallback(this, 1));
    }

    // 结束城市添加结果回调
    private void dispatchEndCityPicked(List<String> itemList, List<String> mCodeList) {
        String csqhdm = (String) ProviderHelpers.getWithOffset(mCodeList, -1);
        String csText = StrUtils.listToStringText(itemList);
        binding.tvEndCity.setText(csText);

        RouteCity endCity = new RouteCity();
        // No xh is set here; reorderSequence assigns it from the entry's position.
        endCity.setCslx("3");
        endCity.setCsmc(csText);
        endCity.setCsqhdm(csqhdm);

        // 如果已存在结束城市，沿用原有bh值
        if (!routeCities.isEmpty() && routeCities.get(routeCities.size() - 1).getCslx().equals("3")) {
            endCity.setBh(routeCities.get(routeCities.size() - 1).getBh());
        }

        if (!routeCities.isEmpty() && routeCities.get(routeCities.size() - 1).getCslx().equals("3")) {
            // 如果已存在结束城市，更新它
            routeCities.set(routeCities.size() - 1, endCity);
        } else {
            routeCities.add(endCity);
        }

        reorderSequence(); // 重新排序seq值
    }

    // 添加经由地
    private void dispatchAddViaCityClick(View v) {
        // A null city gives an empty row, and routeCities is not changed until a city is picked
        // for that row.
        addViaCityView(null);
    }

    // 添加经由地View
    private void addViaCityView(RouteCity viaCity) {
        View viaCityView = LayoutInflater.from(this).inflate(R.layout.item_via_city, null);
        EditText etViaCity = viaCityView.findViewById(R.id.et_via_city);
        TextView tvDelete = viaCityView.findViewById(R.id.tv_delete);

        // The field cannot take focus or show a cursor, so taps act as clicks that open the
        // picker, and its text comes from the picked city.
        etViaCity.setFocusable(false);
        etViaCity.setClickable(true);
        etViaCity.setCursorVisible(false);
        etViaCity.setFocusableInTouchMode(false);

        if (viaCity != null) {
            etViaCity.setText(viaCity.getCsmc());
        }

        // Selector 5 falls to the last branch of ClickDispatchListener, which calls
        // callViaCityPickerClick with this EditText.
        etViaCity.setOnClickListener(new ClickDispatchListener(5, this, etViaCity));

        // 删除按钮
        tvDelete.setOnClickListener(new TransportClickListener(this, viaCityView, etViaCity, 1));

        // Each row is tracked both as a child of llViaCities and in viaCityViews.
        binding.llViaCities.addView(viaCityView);
        viaCityViews.add(viaCityView);
    }

    // 选择城市
    private void dispatchViaCityPickerClick(EditText etViaCity, View v) {
        AreaPickerViewTuJinDialog areaPickerViewTuJinDialog = new AreaPickerViewTuJinDialog(this, "999999", "1");
        areaPickerViewTuJinDialog.show();
        areaPickerViewTuJinDialog.setAreaPickerViewCallback(new TransportRouteCallbacks(this, etViaCity, 1));
    }

    // 城市选取后回调
    private void dispatchViaCityPicked(EditText etViaCity, List<String> itemList, List<String> mCodeList) {
        // The code list must hold at least two entries. Otherwise a toast is shown, and both the
        // row text and routeCities stay as they were.
        if (mCodeList.size() < 2) {
            XToastUtil.showToast(this, "请至少选择到市");
            return;
        }
        String  csqhdm = (String) ProviderHelpers.getFromEnd(mCodeList, 1);
        String csText = StrUtils.listToStringText(itemList);
        // The row's previous text is read before it is overwritten, so that the entry picked
        // earlier for this row can be found and removed below.
        String oldCsText = etViaCity.getText().toString();
        etViaCity.setText(csText);
        RouteCity viaCity = new RouteCity();
        viaCity.setCslx("2");
        viaCity.setCsmc(csText);
        viaCity.setCsqhdm(csqhdm);

        boolean containsBh = false;
        Long targetBh = null;
        // 遍历检查是否有经由地bh
        for (RouteCity city : routeCities) {
            // This runs after setText, so it compares against the newly picked name. If a via
            // entry with that name is already in the list, its bh carries over to the new entry.
            if (city.getCslx().equals("2") && city.getCsmc().equals(etViaCity.getText().toString())) {
                containsBh = true;
                targetBh = city.getBh();
                break;
            }
        }
        // 如果有经由地的bh值，保留原有bh值
        if (containsBh) {
            viaCity.setBh(targetBh);
        }

        // 该行原已选城市时，移除原有经由地
        if (!TextUtils.isEmpty(oldCsText)) {
            for (Iterator<RouteCity> iterator = routeCities.iterator(); iterator.hasNext();) {
                RouteCity city = iterator.next();
                if (city.getCslx().equals("2") && city.getCsmc().equals(oldCsText)) {
                    iterator.remove();
                    break;
                }
            }
        }

        // Example: [start, end] has size 2 and ends with cslx "3", so the new via entry goes to
        // index 1, giving [start, via, end]. With only [start], it is appended at index 1.
        int insertIndex = 0;
        // 确认当前路线中是否包含终点站数据
        if (!routeCities.isEmpty() && routeCities.get(routeCities.size() - 1).getCslx().equals("3")) {
            // 新添加的经由地插入到终点站前面
            insertIndex = routeCities.size() - 1;
        } else {
            // 直接添加到集合尾部
            insertIndex = routeCities.size();
        }
        routeCities.add(insertIndex, viaCity);
        reorderSequence(); // 重新排序seq值
    }

    // 删除经由地
    private void dispatchViaCityDelete(View viaCityView, EditText etViaCity, View v) {
        // 找到对应的RouteCity对象
        String cityName = etViaCity.getText().toString();

        // 从界面中移除
        binding.llViaCities.removeView(viaCityView);
        // The row leaves the layout and viaCityViews even when no data entry matches, for example
        // a row that never had a city picked.
        viaCityViews.remove(viaCityView);

        // 从路线集合中移除
        for (Iterator<RouteCity> iterator = routeCities.iterator(); iterator.hasNext();) {
            RouteCity city = iterator.next();
            // As when a city is picked, only the first via entry with this name is removed.
            if (city.getCslx().equals("2") && city.getCsmc().equals(cityName)) {
                iterator.remove();
                break;
            }
        }

        reorderSequence(); // 重新排序seq值
    }

    // 保存按钮点击
    private void dispatchSaveClick(View v) {
        // On failure, validateInput has already shown a toast and the page stays open.
        if (validateInput()) {
            saveRouteInfo();
        }
    }

    // 重新排列序号
    private void reorderSequence() {
        // Numbers the entries by position from 1. For example, [start, via, via, end] gets xh 1,
        // 2, 3 and 4, and currentSeq becomes 5. An empty list leaves currentSeq at 1.
        int seq = 0;
        for (int i = 0; i < routeCities.size(); i++) {
            routeCities.get(i).setXh(++seq);
        }
        currentSeq = seq + 1;
    }

    private boolean validateInput() {
        // Only the start and end texts are required; via rows may be empty or absent.
        if (TextUtils.isEmpty(binding.etStartCity.getText())) {
            Toast.makeText(this, "请输入起始城市", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.tvEndCity.getText())) {
            Toast.makeText(this, "请选择终点城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void saveRouteInfo() {
        if (!validateInput()) return;

        // 1. 检查原始路线中存在但新列表中不存在的路线
        for (RouteCity oldRoute : originalRouteCities) { // 途经地数据
            // Only via entries are compared, so a start or end replaced by a picker is not marked.
            // An old via entry counts as kept only if a current via entry has the same name and
            // the same non-null bh. For example, old {B, bh 7} is kept by new {B, bh 7} but not by
            // new {B, bh null}, so 7 is marked. Old entries without a bh are never marked.
            if (oldRoute.getCslx().equals("2")) {
                boolean existsInNew = false;
                for (RouteCity newRoute : routeCities) {
                    if (newRoute.getCslx().equals("2") &&
                            newRoute.getCsmc().equals(oldRoute.getCsmc()) &&
                            newRoute.getBh() != null && newRoute.getBh().equals(oldRoute.getBh())) {
                        existsInNew = true;
                        break;
                    }
                }

                if (!existsInNew && oldRoute.getBh() != null) {
                    // 删除标记
                    deleteLine(oldRoute.getBh());
                }
            }
        }

        // 构建起止路线文本显示
        StringBuilder routeTextBuilder = new StringBuilder();
        // Joins the names in list order. For example, start A, via B and end C give "A → B → C".
        for (int i = 0; i < routeCities.size(); i++) {
            if (i > 0) {
                routeTextBuilder.append(" → ");
            }
            routeTextBuilder.append(routeCities.get(i).getCsmc());
        }
        String routeText = routeTextBuilder.toString();

        // The lists are copied, so later changes to this activity's lists do not reach the event.
        // Being sticky, the event replaces any earlier RouteSelectedEvent and is what the next
        // opening of this page reads in onCreate. This activity is still registered, so
        // onRouteSelected also receives the event and reloads the same data before finish.
        EventBus.getDefault().postSticky(new RouteSelectedEvent(routeText, new ArrayList<>(routeCities), new ArrayList<>(deletedBhs)));
        // The result carries no Intent data; the route travels only through the event.
        setResult(RESULT_OK);
        finish();
    }

    // 删除指定的路线端点（经由地）
    private void deleteLine(Long bh) {
        // A null bh is ignored. Values are stored as strings, so 12L becomes "12".
        if (bh != null) {
            deletedBhs.add(String.valueOf(bh));
        }
    }

    private void updateRouteDisplay() {
        // 清空现有视图
        binding.etStartCity.setText("");
        binding.tvEndCity.setText("");
        binding.llViaCities.removeAllViews();
        viaCityViews.clear();

        // 重新创建经由地视图
        for (RouteCity city : routeCities) {
            switch (city.getCslx()) {
                case "2":
                    // 经由地 - 创建并添加到界面
                    addViaCityView(city);
                    break;

                case "1":
                    // 起始城市 - 从routeCities中提取起始城市并显示到起始城市输入框
                    binding.etStartCity.setText(city.getCsmc());
                    break;

                case "3":
                    // 终点城市 - 从routeCities中提取终点城市并显示到终点城市输入框
                    binding.tvEndCity.setText(city.getCsmc());
                    break;
            }
        }
    }

    // 供监听器和回调类调用的静态入口
    public static void callViaCityPickerClick(TransportRouteActivity activity, EditText etViaCity, View v) {
        // Reached from the last branch of ClickDispatchListener, with the row's EditText as the
        // extra.
        activity.dispatchViaCityPickerClick(etViaCity, v);
    }

    public static void dispatchViaCityPicked(TransportRouteActivity activity, EditText etViaCity, List itemList, List codeList) {
        activity.dispatchViaCityPicked(etViaCity, itemList, codeList);
    }

    public static void dispatchViaCityDelete(TransportRouteActivity activity, View viaCityView, EditText etViaCity, View v) {
        activity.dispatchViaCityDelete(viaCityView, etViaCity, v);
    }

    public static void dispatchStartCityClick(TransportRouteActivity activity, View v) {
        activity.dispatchStartCityClick(v);
    }

    public static void dispatchStartCityPicked(TransportRouteActivity activity, List itemList, List codeList) {
        activity.dispatchStartCityPicked(itemList, codeList);
    }

    public static void dispatchEndCityClick(TransportRouteActivity activity, View v) {
        activity.dispatchEndCityClick(v);
    }

    public static void dispatchSaveClick(TransportRouteActivity activity, View v) {
        activity.dispatchSaveClick(v);
    }

    public static void dispatchAddViaCityClick(TransportRouteActivity activity, View v) {
        activity.dispatchAddViaCityClick(v);
    }

    public static void dispatchEndCityPicked(TransportRouteActivity activity, List itemList, List codeList) {
        activity.dispatchEndCityPicked(itemList, codeList);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TransportRouteActivity.class);
        // The request code comes back to the caller with RESULT_OK only after a successful save.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check means unregister is called only while EventBus still holds this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
