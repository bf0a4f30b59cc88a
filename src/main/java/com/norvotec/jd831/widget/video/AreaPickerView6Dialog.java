/*
 * Shows a bottom-sheet dialog in which the user walks down a tree of region codes, up to five
 * levels deep, with one tab per level. Each level's entries come from getProvince, called with the
 * code picked at the level above. Each pick stores the entry's xzqhmc and xzqhdm at that level's
 * index in areaNameList and areaIdsList, then loads the next level. The walk ends when a level
 * comes back empty, when num stops the descent, or at the fifth level; the two lists then go to
 * AreaPickerViewCallback and the dialog closes. onCreate drives the first walk down through nested
 * click handlers, and the tab listener rebuilds a level when its tab is selected again.
 */
package com.norvotec.jd831.widget.video;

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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;

/**
 * Levels are indexed 0 to 4 throughout: tab i, list slot i, and the adapter and list pairs
 * province, city, area, jieDao and sheQu in that order. Every path that finishes a pick calls
 * areaPickerViewCallback directly, so setAreaPickerViewCallback must run before the user can
 * complete one.
 */
public class AreaPickerView6Dialog extends Dialog {
    /**
     * Sent as containSelf only when from is "peo_add". It starts at "0", so the root request
     * carries 0. The first pick in the onCreate province handler switches it to "1" for every
     * later request, and nothing in this class sets it back.
     */
    private String containSelf = "0";

    Context context;
    /**
     * One adapter per level, 0 through 4. Each is replaced whenever its level is loaded or its tab
     * is selected. clearLevelsFrom sets the deeper ones to null, so the tab listener then falls
     * back to the matching list field.
     */
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;
    ProvinceAdapter sheAdapter;
    /**
     * Entry lists per level, kept so that a tab can be rebuilt when it is selected again. Before
     * building a new adapter, the tab listener refreshes each list from its current adapter's
     * getList when that adapter exists.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;
    /**
     * Names and codes of the current path, with slot i holding the pick at level i. Every change
     * touches both lists together, so they always have the same size. An append lands at the right
     * slot only when all shallower slots are filled. For example, after two picks the size is 2,
     * so a third-level pick appends at index 2.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();
    /**
     * Code whose children fill the first level; only onCreate reads it, for the root request.
     */
    private String areaId;
    /**
     * When this holds text at onCreate, the confirm button is made visible.
     */
    private String sure;
    private TextView ivBtn;
    private TextView btSure;
    /**
     * Read by every getProvince call to choose the endpoint and the query form.
     */
    private String from;
    TabLayout tabLayout;
    /**
     * Depth at which a pick finishes without loading further. At 3, the walk stops after a level-2
     * pick; at 4, after a level-3 pick. Any other value, including the initial 0, lets the walk
     * run to level 4 or to the first empty level.
     */
    int num = 0;//最高层级

    /**
     * Only stores the arguments; views, buttons and the root request are set up in onCreate.
     */
    public AreaPickerView6Dialog(@NonNull Context context, String areaId, String from) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.from = from;
    }

    /**
     * Receives the two path lists each time the dialog finishes a pick or the user confirms with
     * at least one level picked. It is called without a null check.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Builds the sheet, wires the cancel and confirm buttons, starts the root request and
     * registers the tab listener. All later level loading happens inside click handlers and
     * request callbacks set up here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);

        // The window is anchored at the bottom and stretched to full width, so the dialog sits as
        // a sheet across the bottom of the screen. The attributes are written back with
        // setAttributes so the window applies the new width.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity((Gravity.BOTTOM));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);

        // Cancel closes without calling the callback, so the caller gets no result.
        ivBtn.setOnClickListener(view -> {
            dismiss();
        });
        // Confirm reports the path so far, even a partial one, when at least one level was picked;
        // with nothing picked it only closes. The callback receives the dialog's own list objects,
        // not copies.
        btSure.setOnClickListener(v -> {
            if (areaNameList != null && areaNameList.size() > 0) {
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                areaNameList.toString();
                areaIdsList.toString();
            }
            dismiss();
        });

        // A single RecyclerView serves every level; moving between levels swaps its adapter rather
        // than the view.
        RecyclerView provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Without text in sure, the button keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(sure)) {
            btSure.setVisibility(View.VISIBLE);
        }

        // The first tab starts with the placeholder label and is renamed to the entry the user
        // picks from the root list.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // First walk down. Each level's success handler installs that level's list and click
        // handler, and each click stores the pick and requests the next level from the picked
        // code. These handlers stay in effect only until the user selects a tab, after which the
        // tab listener's branch for that tab supplies the handlers.
        getProvince(areaId, new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> areaEntities) {
                // Kept so the tab-0 branch can rebuild the root list later without another
                // request.
                addressBeans = areaEntities;
                provinceAdapter = new ProvinceAdapter(context, areaEntities);
                provinceRecyclerView.setAdapter(provinceAdapter);
                provinceAdapter.setOnItemClickListener((province, position) -> {
                    // From here on, requests made with from equal to "peo_add" send containSelf=1.
                    containSelf = "1";
                    tabLayout.getTabAt(0).setText(province.getXzqhmc());

                    provinceAdapter.setLast(position);
                    // Replace slot 0 if a non-empty name is already there, otherwise append. Slots
                    // past 0 are left as they are in this handler; the tab-0 branch of the
                    // listener is the one that trims them.
                    if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                        areaNameList.set(0, province.getXzqhmc());
                        areaIdsList.set(0, province.getXzqhdm());
                    } else {
                        areaNameList.add(province.getXzqhmc());
                        areaIdsList.add(province.getXzqhdm());
                    }
                    // Loads the children of the picked first-level code, which become the second
                    // level.
                    getProvince(province.getXzqhdm(), new OnResult() {
                        @Override
                        public void onSuccess(List<AreaEntity> cityEntityList) {
                            // An empty list means the picked entry has no children, so the pick
                            // ends here with one level. getProvince also delivers an empty list
                            // for a non-zero status or null data.
                            if (cityEntityList != null && cityEntityList.size() > 0) {
                                // The code selects the tab at index 1 next, so it relies on this
                                // call leaving a second tab in place.
                                CommonHelper.addTextTab(tabLayout, "请选择");
                                // select() runs the tab listener for index 1, which installs an
                                // adapter built from the older cityBeans. The lines below replace
                                // that adapter, so the click handling set here is the one in
                                // effect.
                                tabLayout.getTabAt(1).select();
                                cityBeans = cityEntityList;
                                cityAdapter = new ProvinceAdapter(context, cityBeans);
                                provinceRecyclerView.setAdapter(cityAdapter);
                                cityAdapter.setOnItemClickListener((city, position1) -> {
                                    tabLayout.getTabAt(1).setText(city.getXzqhmc());

                                    cityAdapter.setLast(position1);
                                    // Same replace-or-append rule at slot 1. With only the
                                    // first-level pick stored the size is 1, so the name is
                                    // appended and becomes slot 1.
                                    if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                                        areaNameList.set(1, city.getXzqhmc());
                                        areaIdsList.set(1, city.getXzqhdm());
                                    } else {
                                        areaNameList.add(city.getXzqhmc());
                                        areaIdsList.add(city.getXzqhdm());
                                    }
                                    getProvince(city.getXzqhdm(), new OnResult() {
                                        @Override
                                        public void onSuccess(List<AreaEntity> areaEntityList) {
                                            if (areaEntityList != null && areaEntityList.size() > 0) {
                                                // Adds the third tab with the placeholder label; as
                                                // at the second level, the select() that follows
                                                // runs the listener, whose adapter the next lines
                                                // replace.
                                                CommonHelper.addTextTab(tabLayout, "请选择");
                                                tabLayout.getTabAt(2).select();
                                                areaBeans = areaEntityList;
                                                areaAdapter = new ProvinceAdapter(context, areaBeans);
                                                provinceRecyclerView.setAdapter(areaAdapter);
                                                // Picks at the third level either finish, when num
                                                // is 3, or load the fourth level.
                                                areaAdapter.setOnItemClickListener((area, position2) -> {
                                                    tabLayout.getTabAt(2).setText(area.getXzqhmc());

                                                    areaAdapter.setLast(position2);
                                                    if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                                        areaNameList.set(2, area.getXzqhmc());
                                                        areaIdsList.set(2, area.getXzqhdm());
                                                    } else {
                                                        areaNameList.add(area.getXzqhmc());
                                                        areaIdsList.add(area.getXzqhdm());
                                                    }

                                                    // With num at 3, the walk stops after this pick and
                                                    // reports three entries without requesting the next
                                                    // level.
                                                    if (3 == num) {
                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                        areaNameList.toString();
                                                        areaIdsList.toString();
                                                        dismiss();
                                                    } else {
                                                        getProvince(area.getXzqhdm(), new OnResult() {
                                                            @Override
                                                            public void onSuccess(List<AreaEntity> jiedaoBeanList) {
                                                                // A non-empty fourth level gets its own tab and
                                                                // list; an empty one finishes with the path stored
                                                                // so far.
                                                                if (jiedaoBeanList != null && jiedaoBeanList.size() > 0) {
                                                                    CommonHelper.addTextTab(tabLayout, "请选择");
                                                                    // The listener runs for index 3 here too, and the
                                                                    // adapter set just below supersedes the one it
                                                                    // installs.
                                                                    tabLayout.getTabAt(3).select();
                                                                    jieDaoBeans = jiedaoBeanList;
                                                                    jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                                                                    provinceRecyclerView.setAdapter(jieAdapter);
                                                                    jieAdapter.setOnItemClickListener((jieDao, position3) -> {
                                                                        tabLayout.getTabAt(3).setText(jieDao.getXzqhmc());

                                                                        jieAdapter.setLast(position3);
                                                                        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                                            areaNameList.set(3, jieDao.getXzqhmc());
                                                                            areaIdsList.set(3, jieDao.getXzqhdm());
                                                                        } else {
                                                                            areaNameList.add(jieDao.getXzqhmc());
                                                                            areaIdsList.add(jieDao.getXzqhdm());
                                                                        }
                                                                        // With num at 4, the walk stops after this
                                                                        // fourth-level pick.
                                                                        if (4 == num) {
                                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                            areaNameList.toString();
                                                                            areaIdsList.toString();
                                                                            dismiss();
                                                                        } else {
                                                                            getProvince(jieDao.getXzqhdm(), new OnResult() {
                                                                                @Override
                                                                                public void onSuccess(List<AreaEntity> sheQuBean) {
                                                                                    if (sheQuBean != null && sheQuBean.size() > 0) {
                                                                                        // Adds the fifth and last tab; no deeper tab is ever
                                                                                        // created.
                                                                                        CommonHelper.addTextTab(tabLayout, "请选择");
                                                                                        tabLayout.getTabAt(4).select();
                                                                                        sheQuBeans = sheQuBean;
                                                                                        sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                                                                                        provinceRecyclerView.setAdapter(sheAdapter);
                                                                                        // Level 4 is the deepest, so every pick in this list
                                                                                        // finishes, leaving up to five entries in each path
                                                                                        // list.
                                                                                        sheAdapter.setOnItemClickListener((sheQu, position4) -> {
                                                                                            sheAdapter.setLast(position4);
                                                                                            tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                                                                                            if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                                                areaNameList.set(4, sheQu.getXzqhmc());
                                                                                                areaIdsList.set(4, sheQu.getXzqhdm());
                                                                                            } else {
                                                                                                areaNameList.add(sheQu.getXzqhmc());
                                                                                                areaIdsList.add(sheQu.getXzqhdm());
                                                                                            }
                                                                                            areaNameList.toString();
                                                                                            areaIdsList.toString();
                                                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                            dismiss();
                                                                                        });
                                                                                    } else {
                                                                                        // No entries under the fourth-level code: report the
                                                                                        // path stored so far and close.
                                                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                        areaNameList.toString();
                                                                                        areaIdsList.toString();
                                                                                        dismiss();
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    });
                                                                } else {
                                                                    // No entries under the third-level code: the path
                                                                    // ends at three levels.
                                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                    areaNameList.toString();
                                                                    areaIdsList.toString();
                                                                    dismiss();
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            } else {
                                                // No entries under the second-level code: the path
                                                // ends at two levels.
                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                areaNameList.toString();
                                                areaIdsList.toString();
                                                dismiss();
                                            }
                                        }
                                    });
                                });
                            } else {
                                // No entries under the first-level code: report the single stored
                                // level and close.
                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                dismiss();
                            }
                        }
                    });
                });

            }
        });

        // Rebuilds the list for whichever tab becomes selected, whether by a user tap or by a
        // select() call in a handler. Each branch reuses the list held by the level's current
        // adapter, or the stored list when that adapter was dropped. The branches for tabs 0 to 2
        // cut the path back to the re-picked level before loading the next one; the branches for
        // tabs 3 and 4 replace their own slot only.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {//tab0
                    // Prefer the list the current adapter holds. While provinceAdapter is still
                    // null, the stored addressBeans is used as it is.
                    if (provinceAdapter != null && provinceAdapter.getList() != null) {
                        addressBeans = provinceAdapter.getList();
                    }
                    provinceAdapter = new ProvinceAdapter(context, addressBeans);
                    provinceRecyclerView.setAdapter(provinceAdapter);
                    // Unlike the handler in the first walk, this one leaves containSelf unchanged.
                    provinceAdapter.setOnItemClickListener((province, position) -> {
                        tabLayout.getTabAt(0).setText(province.getXzqhmc());
                        provinceAdapter.setLast(position);
                        // A re-pick at level 0 overwrites slot 0 and drops every deeper slot. For
                        // example, a path of four entries shrinks to one before the next level is
                        // requested.
                        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                            areaNameList.set(0, province.getXzqhmc());
                            areaIdsList.set(0, province.getXzqhdm());
                            areaNameList.subList(1, areaNameList.size()).clear();
                            areaIdsList.subList(1, areaIdsList.size()).clear();
                        } else {
                            areaNameList.add(province.getXzqhmc());
                            areaIdsList.add(province.getXzqhdm());
                        }
                        getProvince(province.getXzqhdm(), new OnResult() {
                            @Override
                            public void onSuccess(List<AreaEntity> areaEntiSuccess) {
                                if (areaEntiSuccess != null && areaEntiSuccess.size() > 0) {
                                    // Reuse the second tab if it exists, otherwise add one, so
                                    // repeated re-picks never stack extra tabs at this index.
                                    if (tabLayout.getTabAt(1) != null) {
                                        tabLayout.getTabAt(1).setText("请选择");
                                    } else {
                                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                    }
                                    tabLayout.getTabAt(1).select();
                                    // Deeper tabs are blanked rather than removed, so the tab
                                    // count stays the same and their indexes stay valid for the
                                    // handlers below.
                                    if (tabLayout.getTabAt(2) != null) {
                                        tabLayout.getTabAt(2).setText("");
                                    }
                                    if (tabLayout.getTabAt(3) != null) {
                                        tabLayout.getTabAt(3).setText("");
                                    }
                                    if (tabLayout.getTabAt(4) != null) {
                                        tabLayout.getTabAt(4).setText("");
                                    }
                                    // Drops the area, jieDao and sheQu lists and adapters, so tabs
                                    // 2 to 4 show empty lists until they are loaded again.
                                    clearLevelsFrom(2);
                                    cityBeans = areaEntiSuccess;
                                    cityAdapter = new ProvinceAdapter(context, cityBeans);
                                    provinceRecyclerView.setAdapter(cityAdapter);
                                    // The nested handlers follow the first walk, except that as
                                    // each level loads they blank the deeper tabs and clear the
                                    // deeper lists.
                                    cityAdapter.setOnItemClickListener((city, position1) -> {
                                        tabLayout.getTabAt(1).setText(city.getXzqhmc());
                                        cityAdapter.setLast(position1);
                                        // Slot 1 was dropped by the re-pick above, so the first
                                        // pick in this list appends at index 1.
                                        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                                            areaNameList.set(1, city.getXzqhmc());
                                            areaIdsList.set(1, city.getXzqhdm());
                                        } else {
                                            areaNameList.add(city.getXzqhmc());
                                            areaIdsList.add(city.getXzqhdm());
                                        }
                                        getProvince(city.getXzqhdm(), new OnResult() {
                                            @Override
                                            public void onSuccess(List<AreaEntity> areaEntitySuccess) {
                                                if (areaEntitySuccess != null && areaEntitySuccess.size() > 0) {
                                                    // Reuse or add the third tab, then select it; the
                                                    // adapter installed below supersedes the one the
                                                    // listener sets on selection.
                                                    if (tabLayout.getTabAt(2) != null) {
                                                        tabLayout.getTabAt(2).setText("请选择");
                                                    } else {
                                                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                    }
                                                    tabLayout.getTabAt(2).select();
                                                    if (tabLayout.getTabAt(3) != null) {
                                                        tabLayout.getTabAt(3).setText("");
                                                    }
                                                    if (tabLayout.getTabAt(4) != null) {
                                                        tabLayout.getTabAt(4).setText("");
                                                    }
                                                    // Drops only the jieDao and sheQu lists; the area
                                                    // list is set on the next line anyway.
                                                    clearLevelsFrom(3);
                                                    areaBeans = areaEntitySuccess;
                                                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                                                    provinceRecyclerView.setAdapter(areaAdapter);
                                                    areaAdapter.setOnItemClickListener((area, position2) -> {
                                                        tabLayout.getTabAt(2).setText(area.getXzqhmc());
                                                        areaAdapter.setLast(position2);
                                                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                                            areaNameList.set(2, area.getXzqhmc());
                                                            areaIdsList.set(2, area.getXzqhdm());
                                                        } else {
                                                            areaNameList.add(area.getXzqhmc());
                                                            areaIdsList.add(area.getXzqhdm());
                                                        }

                                                        // With num at 3, this third-level pick finishes the
                                                        // walk.
                                                        if (3 == num) {
                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                            areaNameList.toString();
                                                            areaIdsList.toString();
                                                            dismiss();
                                                        } else {
                                                            getProvince(area.getXzqhdm(), new OnResult() {
                                                                @Override
                                                                public void onSuccess(List<AreaEntity> jiedaoBeanSuccess) {
                                                                    if (jiedaoBeanSuccess != null && jiedaoBeanSuccess.size() > 0) {
                                                                        // The fourth tab is reused if an earlier walk
                                                                        // created it, otherwise added.
                                                                        if (tabLayout.getTabAt(3) != null) {
                                                                            tabLayout.getTabAt(3).setText("请选择");
                                                                        } else {
                                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                                        }
                                                                        tabLayout.getTabAt(3).select();
                                                                        jieDaoBeans = jiedaoBeanSuccess;
                                                                        jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                                                                        provinceRecyclerView.setAdapter(jieAdapter);
                                                                        jieAdapter.setOnItemClickListener((jieDao, position3) -> {
                                                                            tabLayout.getTabAt(3).setText(jieDao.getXzqhmc());

                                                                            jieAdapter.setLast(position3);
                                                                            if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                                                areaNameList.set(3, jieDao.getXzqhmc());
                                                                                areaIdsList.set(3, jieDao.getXzqhdm());
                                                                            } else {
                                                                                areaNameList.add(jieDao.getXzqhmc());
                                                                                areaIdsList.add(jieDao.getXzqhdm());
                                                                            }
                                                                            // With num at 4, this fourth-level pick finishes the
                                                                            // walk.
                                                                            if (4 == num) {
                                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                dismiss();
                                                                            } else {
                                                                                getProvince(jieDao.getXzqhdm(), new OnResult() {
                                                                                    @Override
                                                                                    public void onSuccess(List<AreaEntity> sheQuBeansSuccess) {
                                                                                        if (sheQuBeansSuccess != null && sheQuBeansSuccess.size() > 0) {
                                                                                            // The fifth tab is reused if present, otherwise
                                                                                            // added, then selected.
                                                                                            if (tabLayout.getTabAt(4) != null) {
                                                                                                tabLayout.getTabAt(4).setText("请选择");
                                                                                            } else {
                                                                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                                                            }
                                                                                            tabLayout.getTabAt(4).select();
                                                                                            sheQuBeans = sheQuBeansSuccess;
                                                                                            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                                                                                            provinceRecyclerView.setAdapter(sheAdapter);
                                                                                            // Any pick at the deepest level reports the path and
                                                                                            // closes.
                                                                                            sheAdapter.setOnItemClickListener((sheQu, position4) -> {
                                                                                                sheAdapter.setLast(position4);
                                                                                                tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                                                                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                                                    areaNameList.set(4, sheQu.getXzqhmc());
                                                                                                    areaIdsList.set(4, sheQu.getXzqhdm());
                                                                                                } else {
                                                                                                    areaNameList.add(sheQu.getXzqhmc());
                                                                                                    areaIdsList.add(sheQu.getXzqhdm());
                                                                                                }
                                                                                                areaNameList.toString();
                                                                                                areaIdsList.toString();
                                                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                                dismiss();
                                                                                            });
                                                                                        } else {
                                                                                            // No entries under the fourth-level code: report the
                                                                                            // path stored so far.
                                                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                            dismiss();
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // No entries under the third-level code: finish with
                                                                        // the path stored so far.
                                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                        areaNameList.toString();
                                                                        areaIdsList.toString();
                                                                        dismiss();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    dismiss();
                                                }
                                            }
                                        });
                                    });
                                } else {
                                    // No children under the re-picked first-level code, so report
                                    // only index 0; the pick above dropped the deeper slots.
                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                    dismiss();
                                }
                            }
                        });
                    });
                } else if (tab.getPosition() == 1) {//tab1
                    // Rebuilds the second-level list from the current adapter's list, or from
                    // cityBeans when that adapter is null.
                    if (cityAdapter != null && cityAdapter.getList() != null) {
                        cityBeans = cityAdapter.getList();
                    }
                    cityAdapter = new ProvinceAdapter(context, cityBeans);
                    provinceRecyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((city, position1) -> {
                        tabLayout.getTabAt(1).setText(city.getXzqhmc());

                        cityAdapter.setLast(position1);
                        // A re-pick at level 1 overwrites slot 1 and drops slots 2 and up, keeping
                        // the level-0 pick. When only two slots exist the range is empty and
                        // nothing is removed.
                        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                            areaNameList.set(1, city.getXzqhmc());
                            areaIdsList.set(1, city.getXzqhdm());
                            areaNameList.subList(2, areaNameList.size()).clear();
                            areaIdsList.subList(2, areaIdsList.size()).clear();
                        } else {
                            areaNameList.add(city.getXzqhmc());
                            areaIdsList.add(city.getXzqhdm());
                        }
                        getProvince(city.getXzqhdm(), new OnResult() {
                            @Override
                            public void onSuccess(List<AreaEntity> areaEntiSuccess) {
                                // A non-empty third level reuses or adds tab 2 and blanks tabs 3
                                // and 4; an empty one finishes with two levels.
                                if (areaEntiSuccess != null && areaEntiSuccess.size() > 0) {
                                    if (tabLayout.getTabAt(2) != null) {
                                        tabLayout.getTabAt(2).setText("请选择");
                                    } else {
                                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                    }
                                    tabLayout.getTabAt(2).select();
                                    if (tabLayout.getTabAt(3) != null) {
                                        tabLayout.getTabAt(3).setText("");
                                    }
                                    if (tabLayout.getTabAt(4) != null) {
                                        tabLayout.getTabAt(4).setText("");
                                    }
                                    // Drops the jieDao and sheQu lists so tabs 3 and 4 show
                                    // nothing until reloaded.
                                    clearLevelsFrom(3);
                                    areaBeans = areaEntiSuccess;
                                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                                    provinceRecyclerView.setAdapter(areaAdapter);
                                    areaAdapter.setOnItemClickListener((area, position2) -> {
                                        tabLayout.getTabAt(2).setText(area.getXzqhmc());
                                        areaAdapter.setLast(position2);
                                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                            areaNameList.set(2, area.getXzqhmc());
                                            areaIdsList.set(2, area.getXzqhdm());
                                        } else {
                                            areaNameList.add(area.getXzqhmc());
                                            areaIdsList.add(area.getXzqhdm());
                                        }

                                        // With num at 3, the walk ends here at three levels.
                                        if (3 == num) {
                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                            areaNameList.toString();
                                            areaIdsList.toString();
                                            dismiss();
                                        } else {
                                            getProvince(area.getXzqhdm(), new OnResult() {
                                                @Override
                                                public void onSuccess(List<AreaEntity> jiedaoBeanSuccess) {
                                                    if (jiedaoBeanSuccess != null && jiedaoBeanSuccess.size() > 0) {
                                                        if (tabLayout.getTabAt(3) != null) {
                                                            tabLayout.getTabAt(3).setText("请选择");
                                                        } else {
                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                        }
                                                        tabLayout.getTabAt(3).select();
                                                        if (tabLayout.getTabAt(4) != null) {
                                                            tabLayout.getTabAt(4).setText("");
                                                        }
                                                        // Only the sheQu pair is cleared here, since
                                                        // jieDaoBeans is set on the next line.
                                                        clearLevelsFrom(4);
                                                        jieDaoBeans = jiedaoBeanSuccess;
                                                        jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                                                        provinceRecyclerView.setAdapter(jieAdapter);
                                                        jieAdapter.setOnItemClickListener((jieDao, position3) -> {
                                                            tabLayout.getTabAt(3).setText(jieDao.getXzqhmc());

                                                            jieAdapter.setLast(position3);
                                                            if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                                areaNameList.set(3, jieDao.getXzqhmc());
                                                                areaIdsList.set(3, jieDao.getXzqhdm());
                                                            } else {
                                                                areaNameList.add(jieDao.getXzqhmc());
                                                                areaIdsList.add(jieDao.getXzqhdm());
                                                            }

                                                            // With num at 4, the walk ends after this
                                                            // fourth-level pick.
                                                            if (4 == num) {
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                dismiss();
                                                            } else {
                                                                getProvince(jieDao.getXzqhdm(), new OnResult() {
                                                                    @Override
                                                                    public void onSuccess(List<AreaEntity> sheQuBeansSuccess) {
                                                                        if (sheQuBeansSuccess != null && sheQuBeansSuccess.size() > 0) {
                                                                            if (tabLayout.getTabAt(4) != null) {
                                                                                tabLayout.getTabAt(4).setText("请选择");
                                                                            } else {
                                                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                                            }
                                                                            tabLayout.getTabAt(4).select();
                                                                            sheQuBeans = sheQuBeansSuccess;
                                                                            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                                                                            provinceRecyclerView.setAdapter(sheAdapter);
                                                                            // Last level: every pick finishes.
                                                                            sheAdapter.setOnItemClickListener((sheQu, position4) -> {
                                                                                sheAdapter.setLast(position4);
                                                                                tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                                                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                                    areaNameList.set(4, sheQu.getXzqhmc());
                                                                                    areaIdsList.set(4, sheQu.getXzqhdm());
                                                                                } else {
                                                                                    areaNameList.add(sheQu.getXzqhmc());
                                                                                    areaIdsList.add(sheQu.getXzqhdm());
                                                                                }
                                                                                areaNameList.toString();
                                                                                areaIdsList.toString();
                                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                                dismiss();
                                                                            });
                                                                        } else {
                                                                            // No entries under the fourth-level code: finish
                                                                            // with the stored path.
                                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                            dismiss();
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    } else {
                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                        areaNameList.toString();
                                                        areaIdsList.toString();
                                                        dismiss();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // No entries under the re-picked second-level code: finish
                                    // with two levels.
                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                    areaNameList.toString();
                                    areaIdsList.toString();
                                    dismiss();
                                }
                            }
                        });
                    });
                } else if (tab.getPosition() == 2) {//tab2

                    // Rebuilds the third-level list from the current adapter's list, or from
                    // areaBeans when that adapter is null.
                    if (areaAdapter != null && areaAdapter.getList() != null) {
                        areaBeans = areaAdapter.getList();
                    }
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    provinceRecyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((area, position3) -> {
                        tabLayout.getTabAt(2).setText(area.getXzqhmc());

                        areaAdapter.setLast(position3);
                        // A re-pick at level 2 overwrites slot 2 and drops slots 3 and up. For
                        // example, names of five levels shrink to three before the check on num.
                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                            areaNameList.set(2, area.getXzqhmc());
                            areaIdsList.set(2, area.getXzqhdm());
                            areaNameList.subList(3, areaNameList.size()).clear();
                            areaIdsList.subList(3, areaIdsList.size()).clear();
                        } else {
                            areaNameList.add(area.getXzqhmc());
                            areaIdsList.add(area.getXzqhdm());
                        }

                        // With num at 3, a re-pick here finishes immediately with three levels.
                        if (3 == num) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            areaNameList.toString();
                            areaIdsList.toString();
                            dismiss();
                        } else {
                            getProvince(area.getXzqhdm(), new OnResult() {
                                @Override
                                public void onSuccess(List<AreaEntity> jiedaoBeanSuccess) {
                                    // A non-empty fourth level reuses or adds tab 3 and blanks tab
                                    // 4; an empty one finishes the walk.
                                    if (jiedaoBeanSuccess != null && jiedaoBeanSuccess.size() > 0) {
                                        if (tabLayout.getTabAt(3) != null) {
                                            tabLayout.getTabAt(3).setText("请选择");
                                        } else {
                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                        }
                                        tabLayout.getTabAt(3).select();
                                        if (tabLayout.getTabAt(4) != null) {
                                            tabLayout.getTabAt(4).setText("");
                                        }
                                        // Clears the sheQu pair so tab 4 shows an empty list until
                                        // reloaded.
                                        clearLevelsFrom(4);
                                        jieDaoBeans = jiedaoBeanSuccess;
                                        jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                                        provinceRecyclerView.setAdapter(jieAdapter);
                                        jieAdapter.setOnItemClickListener((jieDao, position4) -> {
                                            tabLayout.getTabAt(3).setText(jieDao.getXzqhmc());
                                            jieAdapter.setLast(position4);
                                            if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                areaNameList.set(3, jieDao.getXzqhmc());
                                                areaIdsList.set(3, jieDao.getXzqhdm());
                                            } else {
                                                areaNameList.add(jieDao.getXzqhmc());
                                                areaIdsList.add(jieDao.getXzqhdm());
                                            }

                                            // With num at 4, this fourth-level pick finishes the
                                            // walk.
                                            if (4 == num) {
                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                dismiss();
                                            } else {
                                                getProvince(jieDao.getXzqhdm(), new OnResult() {
                                                    @Override
                                                    public void onSuccess(List<AreaEntity> sheQuBeansSuccess) {
                                                        // The fifth tab is reused or added, then selected,
                                                        // and its list replaced.
                                                        if (sheQuBeansSuccess != null && sheQuBeansSuccess.size() > 0) {
                                                            if (tabLayout.getTabAt(4) != null) {
                                                                tabLayout.getTabAt(4).setText("请选择");
                                                            } else {
                                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                            }
                                                            tabLayout.getTabAt(4).select();
                                                            sheQuBeans = sheQuBeansSuccess;
                                                            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                                                            provinceRecyclerView.setAdapter(sheAdapter);
                                                            sheAdapter.setOnItemClickListener((sheQu, position5) -> {
                                                                sheAdapter.setLast(position5);
                                                                tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                    areaNameList.set(4, sheQu.getXzqhmc());
                                                                    areaIdsList.set(4, sheQu.getXzqhdm());
                                                                } else {
                                                                    areaNameList.add(sheQu.getXzqhmc());
                                                                    areaIdsList.add(sheQu.getXzqhdm());
                                                                }

                                                                areaNameList.toString();
                                                                areaIdsList.toString();
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                dismiss();
                                                            });
                                                        } else {
                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                            dismiss();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // No entries under the re-picked third-level code: finish
                                        // with the stored path.
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        areaNameList.toString();
                                        areaIdsList.toString();
                                        dismiss();
                                    }
                                }
                            });
                        }
                    });
                } else if (tab.getPosition() == 3) {//tab3

                    // Rebuilds the fourth-level list. A re-pick here replaces slot 3 only; this
                    // branch drops no deeper slot.
                    if (jieAdapter != null && jieAdapter.getList() != null) {
                        jieDaoBeans = jieAdapter.getList();
                    }
                    jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                    provinceRecyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((jieDao, position8) -> {
                        jieAdapter.setLast(position8);
                        tabLayout.getTabAt(3).setText(jieDao.getXzqhmc());
                        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                            areaNameList.set(3, jieDao.getXzqhmc());
                            areaIdsList.set(3, jieDao.getXzqhdm());
                        } else {
                            areaNameList.add(jieDao.getXzqhmc());
                            areaIdsList.add(jieDao.getXzqhdm());
                        }

                        // With num at 4, a re-pick here finishes without loading the fifth level.
                        if (4 == num) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                        } else {
                            getProvince(jieDao.getXzqhdm(), new OnResult() {
                                @Override
                                public void onSuccess(List<AreaEntity> sheQuBeansSuccess) {
                                    // A non-empty fifth level reuses or adds tab 4; an empty one
                                    // finishes the walk.
                                    if (sheQuBeansSuccess != null && sheQuBeansSuccess.size() > 0) {
                                        if (tabLayout.getTabAt(4) != null) {
                                            tabLayout.getTabAt(4).setText("请选择");
                                        } else {
                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                        }
                                        tabLayout.getTabAt(4).select();
                                        sheQuBeans = sheQuBeansSuccess;
                                        sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                                        provinceRecyclerView.setAdapter(sheAdapter);
                                        sheAdapter.setOnItemClickListener((sheQu, position5) -> {
                                            sheAdapter.setLast(position5);
                                            tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                                            if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                areaNameList.set(4, sheQu.getXzqhmc());
                                                areaIdsList.set(4, sheQu.getXzqhdm());
                                            } else {
                                                areaNameList.add(sheQu.getXzqhmc());
                                                areaIdsList.add(sheQu.getXzqhdm());
                                            }

                                            areaNameList.toString();
                                            areaIdsList.toString();
                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                            dismiss();
                                        });
                                    } else {
                                        // No entries under the re-picked fourth-level code: finish
                                        // with the stored path.
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                    }
                                }
                            });
                        }
                    });
                } else if (tab.getPosition() == 4) {//tab4

                    // Rebuilds the deepest list; this branch has no further level to load.
                    if (sheAdapter != null && sheAdapter.getList() != null) {
                        sheQuBeans = sheAdapter.getList();
                    }
                    sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                    provinceRecyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((sheQu, position5) -> {
                        sheAdapter.setLast(position5);
                        tabLayout.getTabAt(4).setText(sheQu.getXzqhmc());
                        // Replace slot 4 when it holds a name, otherwise append. In either case
                        // the walk then finishes.
                        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                            areaNameList.set(4, sheQu.getXzqhmc());
                            areaIdsList.set(4, sheQu.getXzqhdm());
                        } else {
                            areaNameList.add(sheQu.getXzqhmc());
                            areaIdsList.add(sheQu.getXzqhdm());
                        }

                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                    });
                }
            }

            // Leaving a tab needs no work; each selection rebuilds its own list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab already selected does nothing, so the list and its click handling
            // stay as they were.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 选择结果回调
     */
    public interface AreaPickerViewCallback {
        /**
         * addressName and addressId are the dialog's own lists, slot i holding the level-i pick,
         * and always of equal length.
         */
        void callback(List<String> addressName, List<String> addressId);
    }

    /**
     * Receiver for getProvince results. It is only called with a non-null list, which is empty
     * when the server returns null data or a non-zero status.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> sheQuBeansSuccess);
    }

    /**
     * Drops the lists held for the given level and every deeper level, so their tabs show an
     * empty list until that level is loaded again.
     */
    private void clearLevelsFrom(int level) {
        // Level 2 or lower clears three levels, 3 clears two, and any other value, such as 4,
        // clears only the sheQu pair. For example, clearLevelsFrom(3) keeps areaBeans but empties
        // jieDaoBeans and sheQuBeans.
        if (level <= 2) {
            areaAdapter = null;
            // A fresh empty list rather than null, so that a later tab selection still builds its
            // adapter over a non-null list.
            areaBeans = new ArrayList<>();
        }
        if (level <= 3) {
            jieAdapter = null;
            jieDaoBeans = new ArrayList<>();
        }
        // The deepest level is cleared for every argument.
        sheAdapter = null;
        sheQuBeans = new ArrayList<>();
    }

    /**
     * Requests the children of xzqhdm and hands them to onResult on success while the dialog is
     * still showing. The from field
     * selects the variant. Empty from uses the V2 endpoint with containSelf fixed at 1. "peo_add"
     * uses the other endpoint with the current containSelf. Any other value sends only the code. A
     * network failure never reaches onResult.
     */
    final void getProvince(String xzqhdm, OnResult onResult) {
        String query;
        String url;
        // A null from also takes this branch, since TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(from)) {
            // The query text is passed with the cached params_token to SM2Utils.encrypt, and only
            // the returned string goes into the URL.
            String token = XShareCacheUtils.getInstance().getString("params_token");
            query = SM2Utils.encrypt(token, "xzqhdm=" + xzqhdm + "&containSelf=1");
            url = "/organize/xzqh/getXzqhTreeV2";
        } else {
            // With "peo_add", the current containSelf is sent: "0" for the root request, and "1"
            // once a first-tab pick in onCreate has run.
            if (!TextUtils.isEmpty(from) && from.equals("peo_add")) {
                String token = XShareCacheUtils.getInstance().getString("params_token");
                query = SM2Utils.encrypt(token, "xzqhdm=" + xzqhdm + "&containSelf=" + containSelf);
            } else {
                query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xzqhdm=" + xzqhdm);
            }
            url = "/organize/xzqh/getXzqhTree";
        }

        // The URL is the host from ApiHostUtils plus the chosen path, with the encrypt result as
        // the query parameter.
        String requestUrl = ApiHostUtils.getHostUrl() + url + "?query=" + query;
        RequestParams requestParams = new RequestParams(requestUrl);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // The outcome comes back through the XHttpResponseCallBack below; only onSuccess acts on
        // it.
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Replies that arrive after the dialog has closed are dropped, so a late reply
                // cannot swap adapters or fire the callback on a dismissed dialog.
                if (!AreaPickerView6Dialog.this.isShowing()) {
                    return;
                }
                Gson gson = new Gson();
                // The TypeToken keeps the generic list type, so Gson builds AreaEntity objects
                // inside XResultData rather than plain maps.
                XResultData<List<AreaEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType());
                // Status 0 with data passes the list through. Status 0 with null data, or any
                // other status, yields an empty list; the level handlers treat that as a leaf and
                // finish the pick, while for the root request it just leaves the first list empty.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        onResult.onSuccess(xResultData.getData());
                    } else {
                        onResult.onSuccess(new ArrayList<>());
                    }
                } else {
                    onResult.onSuccess(new ArrayList<>());
                }
            }

            // On failure nothing changes: the dialog stays open on the list already shown.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
