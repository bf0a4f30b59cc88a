/*
 * Shows a full-width dialog at the bottom of the screen for picking an area down through up to
 * five levels: province, city, district, street and community. There is one tab per level and one
 * shared RecyclerView list. Each pick stores the entry's name and code at its level's index in two
 * parallel lists, then calls getProvince with that code to fetch the next level's list. The first
 * pass through the levels uses one chain of handlers. Going back to a tab starts a separate chain
 * from that tab. Every chain ends by handing both lists to AreaPickerViewCallback and dismissing.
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
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 包含省市区镇
 */
public class AreaPickerView3Dialog extends Dialog {
    /**
     * Used to build the layout manager and every adapter, and passed to XHttpUtils.get for each
     * request.
     */
    Context context;
    /**
     * Names of the picks, where index 0 is the province and index 4 the community. Every site that
     * changes this list changes areaIdsList in the same way, so both lists keep the same length
     * and index.
     */
    List<String> areaNameList = new ArrayList<>();
    /**
     * Area codes (getXzqhdm) of the picks, in the same order as areaNameList. A code is also what
     * getProvince sends to fetch the next level.
     */
    List<String> areaIdsList = new ArrayList<>();

    /**
     * Holds one tab per level, and a tab's position is the level it shows. Tabs are only added,
     * never removed. A tab is blanked instead, and onTabSelected then ignores it.
     */
    TabLayout tabLayout;
    /**
     * There is one adapter per level. Each is rebuilt every time its level is shown, and the
     * handler set on it decides which chain of pick handlers runs next.
     */
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;
    ProvinceAdapter sheAdapter;

    /**
     * The list last shown for the district level and for the community level. onTabSelected falls
     * back to these when the level's adapter is still null.
     */
    List<AreaEntity> areaBeans;
    List<AreaEntity> sheQuBeans;

    /**
     * Choice between the two query encodings in getProvince. It is 1 until the first province is
     * picked in the first pass, after which onProvinceItemPicked sets it to 2.
     */
    private int choicePos = 1;
    private TextView ivBtn;

    AreaPickerViewCallback areaPickerViewCallback;
    /**
     * The lists last shown for the province, city and street levels. Like areaBeans, they feed
     * onTabSelected when no adapter exists yet.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> jieDaoBeans;
    /**
     * Label passed to the constructor. The confirm button is made visible only when this text is
     * non-empty.
     */
    private String sure;
    private TextView btSure;
    /**
     * Code whose children form the first, top-level list.
     */
    private String areaId;
    /**
     * Depth limit. At 3, a district pick finishes the dialog. At 4, a street pick finishes it. Any
     * other value, including the default 0, keeps fetching until a level comes back empty or a
     * community is picked.
     */
    int num = 0;

    /**
     * Stores the arguments only. Views, tabs and the first request are all set up in onCreate.
     */
    public AreaPickerView3Dialog(@NonNull Context context, String areaId, String stext) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = stext;
    }

    /**
     * Builds the views and starts the first request. The tab listener defined here handles every
     * later return to an earlier level.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        Window dialogWindow = getWindow();
        // Gravity BOTTOM together with a MATCH_PARENT width gives a sheet that spans the screen
        // along its bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        tabLayout = (TabLayout) findViewById(com.norvotec.jd831.R.id.tablayout);
        RecyclerView provinceRecyclerView = (RecyclerView) findViewById(com.norvotec.jd831.R.id.recyclerview);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(this::onCancelClick);
        // Confirm and cancel both dismiss the dialog, but only confirm reports the partial
        // selection. Cancel reports nothing.
        btSure.setOnClickListener(this::confirmSelection);

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (!TextUtils.isEmpty(sure))
            btSure.setVisibility(View.VISIBLE);

        // The first tab is added before the listener is attached, so its automatic selection does
        // not reach onTabSelected.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The request runs asynchronously. The province list appears only once a successful
        // response arrives, and a failed request leaves the list empty.
        getProvince(areaId, list -> showAddressList(provinceRecyclerView, list));

        // Swaps the shared list to the tapped level's rows. It attaches a click handler that
        // starts that tab's own chain, which differs from the first-pass chain. The code's own
        // select() calls in the show methods also land here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The list is read back from the current adapter before it is replaced, so the
                // level shows the same rows it showed last time. A blanked tab holds the rows of
                // an earlier pick, so it leaves the list on screen as it is.
                if (TextUtils.isEmpty(tab.getText()))
                    return;
                if (tab.getPosition() == 0) {
                    // 展示省份
                    if (provinceAdapter != null && provinceAdapter.getList() != null)
                        addressBeans = provinceAdapter.getList();
                    // Picks on this adapter go to onProvinceTabItemPicked, which resets everything
                    // below the province.
                    provinceAdapter = new ProvinceAdapter(context, addressBeans);
                    provinceRecyclerView.setAdapter(provinceAdapter);
                    provinceAdapter.setOnItemClickListener((entity, position) ->
                            onProvinceTabItemPicked(provinceRecyclerView, entity, position));
                } else if (tab.getPosition() == 1) {
                    // 展示城市
                    if (cityAdapter != null && cityAdapter.getList() != null)
                        cityBeans = cityAdapter.getList();
                    // Picks go to onCityTabItemChosen, which cuts the district and deeper entries
                    // before fetching districts.
                    cityAdapter = new ProvinceAdapter(context, cityBeans);
                    provinceRecyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((entity, position) ->
                            onCityTabItemChosen(provinceRecyclerView, entity, position));
                } else if (tab.getPosition() == 2) {
                    // 展示区县
                    if (areaAdapter != null && areaAdapter.getList() != null)
                        areaBeans = areaAdapter.getList();
                    // Picks go to onAreaTabItemSet, which cuts the street and community entries.
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    provinceRecyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((entity, position) ->
                            onAreaTabItemSet(provinceRecyclerView, entity, position));
                } else if (tab.getPosition() == 3) {
                    // 街道
                    if (jieAdapter != null && jieAdapter.getList() != null)
                        jieDaoBeans = jieAdapter.getList();
                    // Picks go to onJieTabItemConfirmed, which replaces or appends the street at
                    // index 3 and then fetches communities unless num is 4.
                    jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                    provinceRecyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((entity, position) ->
                            onJieTabItemConfirmed(provinceRecyclerView, entity, position));
                } else if (tab.getPosition() == 4) {
                    // 社区
                    if (sheAdapter != null && sheAdapter.getList() != null)
                        sheQuBeans = sheAdapter.getList();
                    // A community is the last level, so onSheTabItemAdded records it, reports and
                    // dismisses.
                    sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                    provinceRecyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((entity, position) ->
                            onSheTabItemAdded(entity, position));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            private void onProvinceTabItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(0).setText(mAreaEntity.getXzqhmc());
                provinceAdapter.setLast(position);

                // Each list index is one level, from 0 for the province to 4 for the community,
                // matching the tab index. An existing non-empty entry at the index is replaced.
                // Otherwise the pick is appended, which lands at this index only because levels
                // are picked top-down. For example, with province and city present (size 2), a
                // district pick appends at index 2. Entries for deeper levels are removed when
                // the province is replaced here, and likewise when a city or district is replaced
                // from its own tab.
                if (areaNameList != null && areaNameList.size() > 0
                        && !TextUtils.isEmpty(areaNameList.get(0))) {
                    areaNameList.set(0, mAreaEntity.getXzqhmc());
                    areaIdsList.set(0, mAreaEntity.getXzqhdm());
                    areaNameList.subList(1, areaNameList.size()).clear();
                    areaIdsList.subList(1, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                // Only tab 0 exists until onProvinceItemPicked runs, and that method has already
                // set choicePos to 2. So this request always uses the second query encoding.
                getProvince(mAreaEntity.getXzqhdm(), list -> showCityTabList(recyclerView, list));
            }

            /**
             * 选择城市
             */
            private void showCityTabList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                // Builds the city level after a province was re-picked from tab 0. Tab 1 is reused
                // if it exists, and the deeper tabs are blanked so onTabSelected ignores them. An
                // empty list means the province has no cities, which finishes the dialog.
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    // select() calls onTabSelected before returning, and that call installs an
                    // adapter built from the previous city list. The lines below then replace it.
                    // Keep this order so the handler set here is the one that stays.
                    tabLayout.getTabAt(1).select();
                    if (tabLayout.getTabAt(2) != null)
                        tabLayout.getTabAt(2).setText("");
                    if (tabLayout.getTabAt(3) != null)
                        tabLayout.getTabAt(3).setText("");
                    if (tabLayout.getTabAt(4) != null)
                        tabLayout.getTabAt(4).setText("");

                    cityBeans = list;
                    cityAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((entity, position) ->
                            onCityTabItemPicked(recyclerViewXZ, entity, position));
                } else {// 当前是最后一级数据
                    // The only pick so far is the province, so the callback receives one-element
                    // lists. For example, ["P"] and ["P's code"].
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // The province pick has already cut the lists to one entry, so the city normally lands
            // at index 1 by appending.
            private void onCityTabItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(1).setText(mAreaEntity.getXzqhmc());
                cityAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 1
                        && !TextUtils.isEmpty(areaNameList.get(1))) {
                    areaNameList.set(1, mAreaEntity.getXzqhmc());
                    areaIdsList.set(1, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                getProvince(mAreaEntity.getXzqhdm(), list -> showAreaTabList(recyclerView, list));
            }

            /**
             * 选择地区
             */
            private void showAreaTabList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                // District level reached from the province tab's chain. It follows the same tab
                // reuse, blanking and empty-list rules as showCityTabList.
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(2) != null) {
                        tabLayout.getTabAt(2).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null)
                        tabLayout.getTabAt(3).setText("");
                    if (tabLayout.getTabAt(4) != null)
                        tabLayout.getTabAt(4).setText("");

                    // Kept so that going back to tab 2 rebuilds this list when areaAdapter is
                    // null.
                    areaBeans = list;
                    areaAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((entity, position) ->
                            onAreaTabItemPicked(recyclerViewXZ, entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            private void onAreaTabItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(2).setText(mAreaEntity.getXzqhmc());
                areaAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 2
                        && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, mAreaEntity.getXzqhmc());
                    areaIdsList.set(2, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                // With num set to 3 the district is the deepest level. The callback then gets
                // three entries, for example [P, C, D].
                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showJieDaoTabList(recyclerView, list));
                }
            }

            /**
             * 选择街道
             */
            private void showJieDaoTabList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                // Street level in the province tab's chain. Tab 4 was already blanked by
                // showCityTabList, so only tab 3 is reset here.
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();

                    jieDaoBeans = list;

                    jieAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((entity, position) ->
                            onJieTabItemPicked(recyclerViewXZ, entity, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            private void onJieTabItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(3).setText(mAreaEntity.getXzqhmc());
                jieAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 3
                        && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, mAreaEntity.getXzqhmc());
                    areaIdsList.set(3, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                // With num set to 4 the street is the deepest level, and the lists hold four
                // entries.
                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showSheQuTabList(recyclerView, list));
                }
            }

            /**
             * 选择社区
             */
            private void showSheQuTabList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                // Community level in the province tab's chain. If the street has no communities,
                // the four picks so far are reported.
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();

                    sheQuBeans = list;
                    sheAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((entity, position) ->
                            onSheTabItemPicked(entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // The community is the deepest level, so every pick here reports and dismisses. No
            // further request is made.
            private void onSheTabItemPicked(AreaEntity mAreaEntity, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

                if (areaNameList != null && areaNameList.size() > 4
                        && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, mAreaEntity.getXzqhmc());
                    areaIdsList.set(4, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Picks a new city from tab 1. When a city already exists, index 1 is replaced and
            // everything from index 2 is cleared. For example, [P, C, D, S] becomes [P, C2] before
            // districts are fetched.
            private void onCityTabItemChosen(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(1).setText(mAreaEntity.getXzqhmc());
                cityAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 1
                        && !TextUtils.isEmpty(areaNameList.get(1))) {
                    areaNameList.set(1, mAreaEntity.getXzqhmc());
                    areaIdsList.set(1, mAreaEntity.getXzqhdm());
                    areaNameList.subList(2, areaNameList.size()).clear();
                    areaIdsList.subList(2, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                getProvince(mAreaEntity.getXzqhdm(), list -> showAreaTabListAgain(recyclerView, list));
            }

            // District level of the city tab's chain. It reuses or adds tab 2, blanks tabs 3 and
            // 4, and finishes when the city has no districts.
            private void showAreaTabListAgain(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(2) != null) {
                        tabLayout.getTabAt(2).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null)
                        tabLayout.getTabAt(3).setText("");
                    if (tabLayout.getTabAt(4) != null)
                        tabLayout.getTabAt(4).setText("");

                    areaBeans = list;
                    areaAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((entity, position) ->
                            onAreaTabItemChosen(recyclerViewXZ, entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Because the city pick already cut the lists to two entries, the district usually
            // appends at index 2. num == 3 ends the chain here.
            private void onAreaTabItemChosen(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(2).setText(mAreaEntity.getXzqhmc());
                areaAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 2
                        && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, mAreaEntity.getXzqhmc());
                    areaIdsList.set(2, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showJieDaoTabListAgain(recyclerView, list));
                }
            }

            // Street level of the city tab's chain. Only tab 4 still needs blanking below it.
            private void showJieDaoTabListAgain(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null)
                        tabLayout.getTabAt(4).setText("");

                    jieDaoBeans = list;

                    jieAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((entity, position) ->
                            onJieTabItemChosen(recyclerViewXZ, entity, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Stores the street at index 3. The chain continues to communities unless num is 4.
            private void onJieTabItemChosen(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(3).setText(mAreaEntity.getXzqhmc());
                jieAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 3
                        && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, mAreaEntity.getXzqhmc());
                    areaIdsList.set(3, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showSheQuTabListAgain(recyclerView, list));
                }
            }

            // Community level of the city tab's chain, following the same rules as the other
            // community steps.
            private void showSheQuTabListAgain(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();

                    sheQuBeans = list;
                    sheAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((entity, position) ->
                            onSheTabItemChosen(entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Last step of the city tab's chain: the community goes to index 4, then the lists are
            // reported.
            private void onSheTabItemChosen(AreaEntity mAreaEntity, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

                if (areaNameList != null && areaNameList.size() > 4
                        && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, mAreaEntity.getXzqhmc());
                    areaIdsList.set(4, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Picks a new district from tab 2. When one already exists, index 2 is replaced and
            // indexes 3 and up are cleared. For example, [P, C, D, S, Q] becomes [P, C, D2].
            private void onAreaTabItemSet(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(2).setText(mAreaEntity.getXzqhmc());
                areaAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 2
                        && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, mAreaEntity.getXzqhmc());
                    areaIdsList.set(2, mAreaEntity.getXzqhdm());
                    areaNameList.subList(3, areaNameList.size()).clear();
                    areaIdsList.subList(3, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showJieDaoTabListRefresh(recyclerView, list));
                }
            }

            // Street level of the district tab's chain. It reuses or adds tab 3, blanks tab 4, and
            // finishes when no streets come back.
            private void showJieDaoTabListRefresh(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null)
                        tabLayout.getTabAt(4).setText("");

                    jieDaoBeans = list;

                    jieAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((entity, position) ->
                            onJieTabItemSet(recyclerViewXZ, entity, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Stores the street at index 3. The chain stops here when num is 4, otherwise it
            // fetches communities.
            private void onJieTabItemSet(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(3).setText(mAreaEntity.getXzqhmc());
                jieAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 3
                        && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, mAreaEntity.getXzqhmc());
                    areaIdsList.set(3, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showSheQuTabListRefresh(recyclerView, list));
                }
            }

            // Community level of the district tab's chain.
            private void showSheQuTabListRefresh(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();

                    sheQuBeans = list;
                    sheAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((entity, position) ->
                            onSheTabItemSet(entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Last step of the district tab's chain: the community is recorded and both lists are
            // reported.
            private void onSheTabItemSet(AreaEntity mAreaEntity, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

                if (areaNameList != null && areaNameList.size() > 4
                        && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, mAreaEntity.getXzqhmc());
                    areaIdsList.set(4, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Picks a street from tab 3. An existing non-empty index 3 is replaced, otherwise the
            // street is appended.
            private void onJieTabItemConfirmed(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
                tabLayout.getTabAt(3).setText(mAreaEntity.getXzqhmc());
                jieAdapter.setLast(position);

                if (areaNameList != null && areaNameList.size() > 3
                        && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, mAreaEntity.getXzqhmc());
                    areaIdsList.set(3, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }

                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                } else {
                    getProvince(mAreaEntity.getXzqhdm(), list -> showSheQuTabListReset(recyclerView, list));
                }
            }

            // Community level reached from the street tab. An empty list finishes the dialog with
            // the current lists.
            private void showSheQuTabListReset(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
                if (list != null && list.size() > 0) {
                    // 显示下一级数据
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();

                    sheQuBeans = list;
                    sheAdapter = new ProvinceAdapter(context, list);
                    recyclerViewXZ.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((entity, position) ->
                            onSheTabItemConfirmed(entity, position));
                } else {// 当前是最后一级数据
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Last step of the street tab's chain. The non-empty check means a community already
            // at index 4 is overwritten in place.
            private void onSheTabItemConfirmed(AreaEntity mAreaEntity, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

                if (areaNameList != null && areaNameList.size() > 4
                        && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, mAreaEntity.getXzqhmc());
                    areaIdsList.set(4, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Community picked directly from tab 4. It is stored at index 4, or appended when no
            // community exists yet, and then reported.
            private void onSheTabItemAdded(AreaEntity mAreaEntity, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

                if (areaNameList != null && areaNameList.size() > 4
                        && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, mAreaEntity.getXzqhmc());
                    areaIdsList.set(4, mAreaEntity.getXzqhdm());
                } else {
                    areaNameList.add(mAreaEntity.getXzqhmc());
                    areaIdsList.add(mAreaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }
        });

    }

    /**
     * 选择城市
     */
    private void showCityList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
        // City level of the first pass, reached only from onProvinceItemPicked. It adds a new tab,
        // selects it, and finishes when the province has no cities.
        if (list != null && list.size() > 0) {
            // 显示下一级数据
            CommonHelper.addTextTab(tabLayout, "请选择");
            // select() goes through onTabSelected first, which sets an adapter of its own. The
            // assignments below replace it, so the first-pass handler onCityItemPicked is the one
            // that receives picks.
            tabLayout.getTabAt(1).select();

            cityBeans = list;
            cityAdapter = new ProvinceAdapter(context, list);
            recyclerViewXZ.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((entity, position) ->
                    onCityItemPicked(recyclerViewXZ, entity, position));
        } else {// 当前是最后一级数据
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass city pick. It replaces index 1 when set, otherwise appends. Deeper entries are
     * not cut here.
     */
    private void onCityItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
        tabLayout.getTabAt(1).setText(mAreaEntity.getXzqhmc());
        cityAdapter.setLast(position);

        if (areaNameList != null && areaNameList.size() > 1
                && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, mAreaEntity.getXzqhmc());
            areaIdsList.set(1, mAreaEntity.getXzqhdm());
        } else {
            areaNameList.add(mAreaEntity.getXzqhmc());
            areaIdsList.add(mAreaEntity.getXzqhdm());
        }

        getProvince(mAreaEntity.getXzqhdm(), list -> showAreaList(recyclerView, list));
    }

    /**
     * 选择地区
     */
    private void showAreaList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
        // District level of the first pass. It appends tab 2 and selects it, in the same order as
        // showCityList, and finishes when the city has no districts.
        if (list != null && list.size() > 0) {
            // 显示下一级数据
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();

            areaBeans = list;
            areaAdapter = new ProvinceAdapter(context, list);
            recyclerViewXZ.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((entity, position) ->
                    onAreaItemPicked(recyclerViewXZ, entity, position));
        } else {// 当前是最后一级数据
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * First-pass district pick. num == 3 reports three entries, for example [P, C, D], and
     * otherwise fetches streets.
     */
    private void onAreaItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
        tabLayout.getTabAt(2).setText(mAreaEntity.getXzqhmc());
        areaAdapter.setLast(position);

        if (areaNameList != null && areaNameList.size() > 2
                && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, mAreaEntity.getXzqhmc());
            areaIdsList.set(2, mAreaEntity.getXzqhdm());
        } else {
            areaNameList.add(mAreaEntity.getXzqhmc());
            areaIdsList.add(mAreaEntity.getXzqhdm());
        }

        if (num == 3) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        } else {
            getProvince(mAreaEntity.getXzqhdm(), list -> showJieDaoList(recyclerView, list));
        }
    }

    /**
     * 选择街道
     */
    private void showJieDaoList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
        // Street level of the first pass. An empty list reports province, city and district.
        if (list != null && list.size() > 0) {
            // 显示下一级数据
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();

            jieDaoBeans = list;

            jieAdapter = new ProvinceAdapter(context, list);
            recyclerViewXZ.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((entity, position) ->
                    onJieItemPicked(recyclerViewXZ, entity, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass street pick. It stops at four entries when num is 4.
     */
    private void onJieItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
        tabLayout.getTabAt(3).setText(mAreaEntity.getXzqhmc());
        jieAdapter.setLast(position);

        if (areaNameList != null && areaNameList.size() > 3
                && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, mAreaEntity.getXzqhmc());
            areaIdsList.set(3, mAreaEntity.getXzqhdm());
        } else {
            areaNameList.add(mAreaEntity.getXzqhmc());
            areaIdsList.add(mAreaEntity.getXzqhdm());
        }

        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        } else {
            getProvince(mAreaEntity.getXzqhdm(), list -> showSheQuList(recyclerView, list));
        }
    }

    /**
     * 选择社区
     */
    private void showSheQuList(RecyclerView recyclerViewXZ, List<AreaEntity> list) {
        // Community level of the first pass. It appends tab 4, and an empty list reports the four
        // picks made so far.
        if (list != null && list.size() > 0) {
            // 显示下一级数据
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();

            sheQuBeans = list;
            sheAdapter = new ProvinceAdapter(context, list);
            recyclerViewXZ.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((entity, position) -> onSheItemPicked(entity, position));
        } else {// 当前是最后一级数据
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Deepest first-pass step: stores the community at index 4, then reports and dismisses. The
     * static overload below forwards here.
     */
    private void onSheItemPicked(AreaEntity mAreaEntity, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(mAreaEntity.getXzqhmc());

        if (areaNameList != null && areaNameList.size() > 4
                && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, mAreaEntity.getXzqhmc());
            areaIdsList.set(4, mAreaEntity.getXzqhdm());
        } else {
            areaNameList.add(mAreaEntity.getXzqhmc());
            areaIdsList.add(mAreaEntity.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * Shows the top-level list in tab 0. This runs only from the first request in onCreate, so no
     * tab is added.
     */
    private void showAddressList(RecyclerView recyclerView, List<AreaEntity> list) {
        addressBeans = list;
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((entity, position) ->
                onProvinceItemPicked(recyclerView, entity, position));
    }

    /**
     * First-pass province pick. It writes index 0 and then requests that province's children.
     */
    private void onProvinceItemPicked(RecyclerView recyclerView, AreaEntity mAreaEntity, int position) {
        tabLayout.getTabAt(0).setText(mAreaEntity.getXzqhmc());
        provinceAdapter.setLast(position);
        // From this point every getProvince call uses the second query encoding.
        choicePos = 2;

        if (areaNameList != null && areaNameList.size() > 0
                && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, mAreaEntity.getXzqhmc());
            areaIdsList.set(0, mAreaEntity.getXzqhdm());
        } else {
            areaNameList.add(mAreaEntity.getXzqhmc());
            areaIdsList.add(mAreaEntity.getXzqhdm());
        }

        getProvince(mAreaEntity.getXzqhdm(), list -> showCityList(recyclerView, list));
    }

    /**
     * 通过省份请求城市
     */
    final void getProvince(String xzId, OnResult onResult) {
        // Fetches the children of xzId and passes them to onResult on success. When choicePos is 1
        // the query is SM2-encrypted with the stored token; otherwise it goes through
        // CommonHelper.encryptConcatenated. A failed request never calls onResult, so the caller's
        // next level is simply not shown.
        String query;
        if (choicePos == 1) {
            // 已加密
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // Only this first-request form carries containSelf=0. The second form sends just the
            // code after "xzqhdm=".
            String data = "xzqhdm=" + xzId + "&containSelf=0";
            query = SM2Utils.encrypt(token, data);
        } else {
            query = CommonHelper.encryptConcatenated(
                    "xzqhdm=", xzId, XShareCacheUtils.getInstance().getString("params_token")
            );
        }
        // The encrypted query travels as the value of the query parameter on the getXzqhTree path.
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Runs asynchronously. onResult is called from onSuccess, so the show methods run only
        // after a response arrives.
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            // Nothing is done here, so on failure the tabs and list stay as they are and no
            // callback is made.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String s) {
                // An anonymous TypeToken subclass keeps the generic type
                // XResultData<List<AreaEntity>> so Gson can build the nested list of AreaEntity.
                Type objectType = new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType();
                XResultData<List<AreaEntity>> data = new Gson().fromJson(s, objectType);
                // Any status other than 0, or missing data, is passed on as an empty list. The
                // show methods treat an empty list as "no deeper level" and report the picks made
                // so far.
                if (data.getStatus() == 0 && data.getData() != null) {
                    onResult.onSuccess(data.getData());
                } else {
                    List<AreaEntity> mAreaEntities = new ArrayList<>();
                    onResult.onSuccess(mAreaEntities);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives one level's entries. Every call from getProvince passes a non-null list, which may
     * be empty.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> list);
    }

    /**
     * Must be set before any pick can finish the dialog, since every completion path and
     * confirmSelection call it directly.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Dismisses without reporting. Picks made so far stay in the lists but are not passed on.
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Reports the partial selection when at least one level was picked, then dismisses. With no
     * picks it only dismisses.
     */
    private void confirmSelection(View v) {
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * 选择结果回调
     */
    public interface AreaPickerViewCallback {
        /**
         * Both arguments are the dialog's own list objects, so the receiver sees the same
         * instances the dialog fills.
         */
        void callback(List<String> areaName, List<String> areaIds);
    }

    /**
     * Records a community pick on the given dialog as if it came from the first-pass list. Its
     * level 4 adapter and tab must already exist, because the forwarded method calls
     * sheAdapter.setLast and sets the text of tab 4.
     */
    public static void onSheItemPicked(AreaPickerView3Dialog dialog, AreaEntity mAreaEntity, int position) {
        dialog.onSheItemPicked(mAreaEntity, position);
    }
}
