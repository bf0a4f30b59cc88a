/*
 * Shows a bottom dialog in which the user drills down through up to five levels of area entries,
 * loading each level from a server, and reports the chosen names and codes through
 * AreaPickerViewCallback. getProvince requests the children of a code and passes the parsed list
 * to an OnResult on the UI thread. Each handler then either opens the next level with a new tab
 * and a new ProvinceAdapter, or calls the callback and dismisses when the list is empty or num's
 * depth is reached. Every handler shares areaNameList and areaIdsList. The TabLayout listener
 * rebuilds a level when its tab is selected again and continues the same chain with inline
 * handlers.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Must be given an AreaPickerViewCallback through setAreaPickerViewCallback before the user can
 * finish a pick, because every finishing path calls it without a null check. The constructor only
 * stores its arguments. Views, tabs and the first request are set up in onCreate.
 */
public class AreaPickerViewAllDialog extends Dialog {

    /**
     * Kept as an Activity rather than a plain Context because getProvince uses runOnUiThread to
     * deliver results. It is also passed to every adapter, the layout manager, the loading dialog
     * and the HTTP call.
     */
    Activity context;
    /**
     * ivBtn closes without reporting anything. btSure reports whatever levels have been picked so
     * far.
     */
    private TextView ivBtn, btSure;
    /**
     * Tab k stands for level k. Its label is the picked name once an entry is chosen, the prompt
     * label while the level waits for a pick, or empty text after a shallower level is reloaded.
     * Selecting a tab runs the listener registered in onCreate, which swaps in that level's list.
     */
    TabLayout tabLayout;

    /**
     * One adapter per level, indices 0 to 4 in the order declared. Each is replaced by a new
     * instance rather than updated whenever its level is shown again, so the instance held here is
     * where the tab listener reads the current list from.
     */
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;
    ProvinceAdapter sheAdapter;

    /**
     * Last list loaded for each level, in the same order as the adapters. The tab listener falls
     * back to these when the matching adapter, or its list, is null as its tab is selected.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;

    /**
     * Parent code for the first request made in onCreate. Its children become the rows of tab 0.
     */
    private String areaId;

    /**
     * Mixed into the query value of every request built in getProvince.
     */
    private String loginKey;

    int num;// levels to pick before returning: 3 ends at the district, 4 at the street
    /**
     * Parallel lists: index k of both holds the name and code picked at level k. Every change in
     * this class updates both together, so their sizes stay equal. Both are handed to the callback
     * as the same instances, not copies.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();

    /**
     * Receives the final selection. It is set through setAreaPickerViewCallback.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    /**
     * num is only ever compared with 3 and 4. Any other value lets the pick continue until a level
     * comes back empty or an entry on tab 4 is picked.
     */
    public AreaPickerViewAllDialog(@NonNull Activity context, String areaId, String loginKey, int num) {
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

        // Anchors the window to the bottom of the screen and widens it to the full screen width.
        // The height is left to the layout and the dialog style.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.BOTTOM);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);

        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);

        // Closing through ivBtn skips the callback, so a cancelled dialog reports nothing to the
        // caller.
        ivBtn.setOnClickListener(v -> dismissDialog(v));
        btSure.setOnClickListener(v -> confirmSelection(v));

        // One RecyclerView serves every level. Moving between levels swaps its adapter, and the
        // layout manager set here stays for all of them.
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tab 0 exists before the listener is registered further down, so adding it does not run
        // the listener.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));

        // A synthetic first entry with code 000000, built locally. It is shown alone until the
        // first request returns, then it is put at the head of the loaded list.
        ArrayList<AreaEntity> list = new ArrayList<>();
        AreaEntity entity = new AreaEntity();
        entity.setXzqhmc("全国");
        entity.setXzqhdm("000000");
        list.add(entity);

        // Temporary adapter holding only the synthetic entry. onAddressLoaded replaces it once the
        // first response arrives.
        recyclerView.setAdapter(provinceAdapter = new ProvinceAdapter(context, list));
        // While only the synthetic entry is listed, a click goes to selectQuanGuo, which finishes
        // the dialog at once for that entry.
        provinceAdapter.setOnItemClickListener((item, position) -> selectQuanGuo(item, position));
        // Loads the children of areaId. onAddressLoaded prepends the synthetic entry and switches
        // row clicks to onProvinceSelected for the first pass down the levels.
        getProvince(areaId, addressList -> onAddressLoaded(entity, recyclerView, addressList));

        // Runs whenever a tab becomes selected, including the select() calls that the load
        // handlers make themselves. Each branch rebuilds the adapter for its level and installs
        // click handlers. These repeat, inline, the drill-down that the onProvinceSelected through
        // onSheQuLoaded methods perform on the first pass.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0: reuse the list of the current level-0 adapter. After the first load,
                // that list has the synthetic entry at index 0 followed by the loaded rows.
                if (tab.getPosition() == 0) {
                    if (provinceAdapter != null && provinceAdapter.getList() != null) {
                        addressBeans = provinceAdapter.getList();
                    }
                    // A fresh adapter replaces the current one, so the inline handler below, not
                    // onProvinceSelected, takes the next click on level 0.
                    provinceAdapter = new ProvinceAdapter(context, addressBeans);
                    recyclerView.setAdapter(provinceAdapter);
                    provinceAdapter.setOnItemClickListener((provinceItem, provincePosition) -> {
                        // Shows the picked name in place of the prompt on tab 0. Tab 0 exists from
                        // onCreate, so getTabAt(0) is not null here.
                        tabLayout.getTabAt(0).setText(provinceItem.getXzqhmc());
                        provinceAdapter.setLast(provincePosition);
                        // A non-empty slot for this level is overwritten; otherwise the pick is
                        // appended. This keeps index k of both lists on the level shown by tab k.
                        // Entries for deeper levels are removed here, so those levels must be
                        // picked again.
                        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                            areaNameList.set(0, provinceItem.getXzqhmc());
                            areaIdsList.set(0, provinceItem.getXzqhdm());
                            areaNameList.subList(1, areaNameList.size()).clear();
                            areaIdsList.subList(1, areaIdsList.size()).clear();
                        } else {
                            areaNameList.add(provinceItem.getXzqhmc());
                            areaIdsList.add(provinceItem.getXzqhdm());
                        }
                        // Picking the synthetic entry ends the dialog here, before any request is
                        // sent. Deeper entries were just cleared, so the callback gets lists of
                        // exactly one name and one code.
                        if (Objects.equals(areaIdsList.get(0), "000000")) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                            return;
                        }
                        // Requests the children of the picked code. The lambda runs on the UI
                        // thread after the response parses, and does not run at all if the request
                        // fails or the reply is not JSON.
                        getProvince(provinceItem.getXzqhdm(), cityList -> {
                            if (cityList != null && cityList.size() > 0) {
                                // Reuses tab 1 if an earlier pass created it, otherwise appends
                                // it. Appending lands at index 1 because tab 0 is the only tab
                                // when tab 1 is missing.
                                if (tabLayout.getTabAt(1) != null) {
                                    tabLayout.getTabAt(1).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                // select() runs this listener for position 1 synchronously, before
                                // the lines below. The assignments that follow then install this
                                // handler's list and click handler over the ones that nested call
                                // set up.
                                tabLayout.getTabAt(1).select();
                                // Deeper tabs stay in place but lose their labels, since the picks
                                // they showed were cleared from the lists when level 0 changed.
                                if (tabLayout.getTabAt(2) != null) {
                                    tabLayout.getTabAt(2).setText("");
                                }
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("");
                                }
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                // Stored so that the position-1 branch can rebuild this list if
                                // cityAdapter or its list is null when tab 1 is selected again.
                                cityBeans = cityList;
                                cityAdapter = new ProvinceAdapter(context, cityList);
                                recyclerView.setAdapter(cityAdapter);
                                cityAdapter.setOnItemClickListener((cityItem, cityPosition) -> {
                                    tabLayout.getTabAt(1).setText(cityItem.getXzqhmc());
                                    cityAdapter.setLast(cityPosition);
                                    // Same slot rule as level 0, applied at index 1: a non-empty
                                    // slot is overwritten, otherwise the pick is appended. Entries
                                    // at index 2 and beyond are not removed on this path.
                                    if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                                        areaNameList.set(1, cityItem.getXzqhmc());
                                        areaIdsList.set(1, cityItem.getXzqhdm());
                                    } else {
                                        areaNameList.add(cityItem.getXzqhmc());
                                        areaIdsList.add(cityItem.getXzqhdm());
                                    }
                                    // Third request in the chain. If it returns an empty list, the
                                    // fallback at the end of this handler reports the two levels
                                    // picked so far.
                                    getProvince(cityItem.getXzqhdm(), areaList -> {
                                        if (areaList != null && areaList.size() > 0) {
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
                                            areaBeans = areaList;
                                            areaAdapter = new ProvinceAdapter(context, areaList);
                                            recyclerView.setAdapter(areaAdapter);
                                            areaAdapter.setOnItemClickListener((areaItem, areaPosition) -> {
                                                tabLayout.getTabAt(2).setText(areaItem.getXzqhmc());
                                                areaAdapter.setLast(areaPosition);
                                                if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                                    areaNameList.set(2, areaItem.getXzqhmc());
                                                    areaIdsList.set(2, areaItem.getXzqhdm());
                                                } else {
                                                    areaNameList.add(areaItem.getXzqhmc());
                                                    areaIdsList.add(areaItem.getXzqhdm());
                                                }
                                                // With num 3 the pick ends once index 2 is filled,
                                                // for example three names with their three codes,
                                                // and no request for the next level is made.
                                                if (num == 3) {
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    dismiss();
                                                    return;
                                                }
                                                // Fourth request, made only when num is not 3. A
                                                // non-empty list opens tab 3, an empty one makes the
                                                // level-2 pick final.
                                                getProvince(areaItem.getXzqhdm(), jieDaoList -> {
                                                    if (jieDaoList != null && jieDaoList.size() > 0) {
                                                        if (tabLayout.getTabAt(3) != null) {
                                                            tabLayout.getTabAt(3).setText("请选择");
                                                        } else {
                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                        }
                                                        // As with tab 1, selecting tab 3 re-enters the
                                                        // listener for position 3 before this handler's own
                                                        // adapter is set.
                                                        tabLayout.getTabAt(3).select();
                                                        jieDaoBeans = jieDaoList;
                                                        jieAdapter = new ProvinceAdapter(context, jieDaoList);
                                                        recyclerView.setAdapter(jieAdapter);
                                                        jieAdapter.setOnItemClickListener((jieDaoItem, jieDaoPosition) -> {
                                                            tabLayout.getTabAt(3).setText(jieDaoItem.getXzqhmc());
                                                            jieAdapter.setLast(jieDaoPosition);
                                                            if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                                areaNameList.set(3, jieDaoItem.getXzqhmc());
                                                                areaIdsList.set(3, jieDaoItem.getXzqhdm());
                                                            } else {
                                                                areaNameList.add(jieDaoItem.getXzqhmc());
                                                                areaIdsList.add(jieDaoItem.getXzqhdm());
                                                            }
                                                            // num 4 stops after the level-3 pick, leaving four
                                                            // entries in each list.
                                                            if (num == 4) {
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                dismiss();
                                                                return;
                                                            }
                                                            // Deepest request. Tab 4 has no further level below
                                                            // it, so any pick made there always ends the dialog.
                                                            getProvince(jieDaoItem.getXzqhdm(), sheQuList -> {
                                                                if (sheQuList != null && sheQuList.size() > 0) {
                                                                    if (tabLayout.getTabAt(4) != null) {
                                                                        tabLayout.getTabAt(4).setText("请选择");
                                                                    } else {
                                                                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                                    }
                                                                    tabLayout.getTabAt(4).select();
                                                                    sheQuBeans = sheQuList;
                                                                    sheAdapter = new ProvinceAdapter(context, sheQuList);
                                                                    recyclerView.setAdapter(sheAdapter);
                                                                    // Level-4 click: records index 4 with the usual slot
                                                                    // rule, then reports and dismisses without
                                                                    // consulting num.
                                                                    sheAdapter.setOnItemClickListener((sheQuItem, sheQuPosition) -> {
                                                                        sheAdapter.setLast(sheQuPosition);
                                                                        tabLayout.getTabAt(4).setText(sheQuItem.getXzqhmc());
                                                                        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                            areaNameList.set(4, sheQuItem.getXzqhmc());
                                                                            areaIdsList.set(4, sheQuItem.getXzqhdm());
                                                                        } else {
                                                                            areaNameList.add(sheQuItem.getXzqhmc());
                                                                            areaIdsList.add(sheQuItem.getXzqhdm());
                                                                        }
                                                                        areaNameList.toString();
                                                                        areaIdsList.toString();
                                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                        dismiss();
                                                                    });
                                                                    // Returning skips the fallback below, which is
                                                                    // reached only when the level-4 list comes back
                                                                    // empty.
                                                                    return;
                                                                }
                                                                // No children under the level-3 pick, so that pick
                                                                // is reported as the final one.
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                dismiss();
                                                            });
                                                        });
                                                        // Skips the fallback, which runs only when the
                                                        // level-3 list is empty.
                                                        return;
                                                    }
                                                    // No children under the level-2 pick, so the
                                                    // selection ends at three levels whatever num is.
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    dismiss();
                                                });
                                            });
                                            return;
                                        }
                                        // No children under the level-1 pick, so the selection
                                        // ends with the entries already in the lists.
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                    });
                                });
                                return;
                            }
                            // The level-0 pick has no children, so the callback gets the lists as
                            // they stand after that pick.
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                        });
                    });
                } else if (tab.getPosition() == 1) {
                    // Position 1: rebuilds level 1 from cityAdapter's list, or from cityBeans when
                    // the adapter or its list is null. It then runs the same chain as the nested
                    // level-1 handler above. The level-0 entry already in the lists is kept.
                    if (cityAdapter != null && cityAdapter.getList() != null) {
                        cityBeans = cityAdapter.getList();
                    }
                    // A new adapter instance each time, so the handler set on the next line
                    // replaces whichever one was active for level 1.
                    cityAdapter = new ProvinceAdapter(context, cityBeans);
                    recyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((cityItem, cityPosition) -> {
                        tabLayout.getTabAt(1).setText(cityItem.getXzqhmc());
                        cityAdapter.setLast(cityPosition);
                        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                            areaNameList.set(1, cityItem.getXzqhmc());
                            areaIdsList.set(1, cityItem.getXzqhdm());
                        } else {
                            areaNameList.add(cityItem.getXzqhmc());
                            areaIdsList.add(cityItem.getXzqhdm());
                        }
                        // Loads the children of the re-picked level-1 entry. An empty reply ends
                        // the pick through the fallback at the end of this handler.
                        getProvince(cityItem.getXzqhdm(), areaList -> {
                            if (areaList != null && areaList.size() > 0) {
                                if (tabLayout.getTabAt(2) != null) {
                                    tabLayout.getTabAt(2).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(2).select();
                                // Only tabs below level 2 are blanked here; tabs 0 and 1 keep
                                // their picked names.
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("");
                                }
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                areaBeans = areaList;
                                areaAdapter = new ProvinceAdapter(context, areaList);
                                recyclerView.setAdapter(areaAdapter);
                                areaAdapter.setOnItemClickListener((areaItem, areaPosition) -> {
                                    tabLayout.getTabAt(2).setText(areaItem.getXzqhmc());
                                    areaAdapter.setLast(areaPosition);
                                    if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                        areaNameList.set(2, areaItem.getXzqhmc());
                                        areaIdsList.set(2, areaItem.getXzqhdm());
                                    } else {
                                        areaNameList.add(areaItem.getXzqhmc());
                                        areaIdsList.add(areaItem.getXzqhdm());
                                    }
                                    // Same num 3 stop as on the other paths: the level-2 pick is
                                    // the last one, and no request follows.
                                    if (num == 3) {
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                        return;
                                    }
                                    getProvince(areaItem.getXzqhdm(), jieDaoList -> {
                                        if (jieDaoList != null && jieDaoList.size() > 0) {
                                            if (tabLayout.getTabAt(3) != null) {
                                                tabLayout.getTabAt(3).setText("请选择");
                                            } else {
                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                            }
                                            tabLayout.getTabAt(3).select();
                                            // Tab 4's label is cleared because a new level-3 list
                                            // is about to be shown above it.
                                            if (tabLayout.getTabAt(4) != null) {
                                                tabLayout.getTabAt(4).setText("");
                                            }
                                            jieDaoBeans = jieDaoList;
                                            jieAdapter = new ProvinceAdapter(context, jieDaoList);
                                            recyclerView.setAdapter(jieAdapter);
                                            jieAdapter.setOnItemClickListener((jieDaoItem, jieDaoPosition) -> {
                                                tabLayout.getTabAt(3).setText(jieDaoItem.getXzqhmc());
                                                jieAdapter.setLast(jieDaoPosition);
                                                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                    areaNameList.set(3, jieDaoItem.getXzqhmc());
                                                    areaIdsList.set(3, jieDaoItem.getXzqhdm());
                                                } else {
                                                    areaNameList.add(jieDaoItem.getXzqhmc());
                                                    areaIdsList.add(jieDaoItem.getXzqhdm());
                                                }
                                                // With num 4 this level-3 pick is reported as the
                                                // last one.
                                                if (num == 4) {
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    dismiss();
                                                    return;
                                                }
                                                // Only reached when num is neither 3 nor 4, because
                                                // num 3 stops at level 2 and num 4 just above.
                                                getProvince(jieDaoItem.getXzqhdm(), sheQuList -> {
                                                    if (sheQuList != null && sheQuList.size() > 0) {
                                                        if (tabLayout.getTabAt(4) != null) {
                                                            tabLayout.getTabAt(4).setText("请选择");
                                                        } else {
                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                        }
                                                        tabLayout.getTabAt(4).select();
                                                        sheQuBeans = sheQuList;
                                                        sheAdapter = new ProvinceAdapter(context, sheQuList);
                                                        recyclerView.setAdapter(sheAdapter);
                                                        // Tab 4 handler on this path: as in every level-4
                                                        // handler, a pick finishes the dialog immediately.
                                                        sheAdapter.setOnItemClickListener((sheQuItem, sheQuPosition) -> {
                                                            sheAdapter.setLast(sheQuPosition);
                                                            tabLayout.getTabAt(4).setText(sheQuItem.getXzqhmc());
                                                            if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                areaNameList.set(4, sheQuItem.getXzqhmc());
                                                                areaIdsList.set(4, sheQuItem.getXzqhdm());
                                                            } else {
                                                                areaNameList.add(sheQuItem.getXzqhmc());
                                                                areaIdsList.add(sheQuItem.getXzqhdm());
                                                            }
                                                            areaNameList.toString();
                                                            areaIdsList.toString();
                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                            dismiss();
                                                        });
                                                        return;
                                                    }
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    dismiss();
                                                });
                                            });
                                            return;
                                        }
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                    });
                                });
                                return;
                            }
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                        });
                    });
                } else if (tab.getPosition() == 2) {
                    // Position 2: rebuilds level 2 from areaAdapter's list, with areaBeans as the
                    // fallback. Picks at indices 0 and 1 remain, and num still decides whether a
                    // level-2 pick ends the dialog.
                    if (areaAdapter != null && areaAdapter.getList() != null) {
                        areaBeans = areaAdapter.getList();
                    }
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((areaItem, areaPosition) -> {
                        tabLayout.getTabAt(2).setText(areaItem.getXzqhmc());
                        areaAdapter.setLast(areaPosition);
                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                            areaNameList.set(2, areaItem.getXzqhmc());
                            areaIdsList.set(2, areaItem.getXzqhdm());
                        } else {
                            areaNameList.add(areaItem.getXzqhmc());
                            areaIdsList.add(areaItem.getXzqhdm());
                        }
                        // For example, with num 3 and levels 0 and 1 already picked, this click
                        // completes three-entry lists and closes.
                        if (num == 3) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                            return;
                        }
                        // Loads level 3 under the re-picked level-2 entry. An empty list reports
                        // the selection up to index 2.
                        getProvince(areaItem.getXzqhdm(), jieDaoList -> {
                            if (jieDaoList != null && jieDaoList.size() > 0) {
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(3).select();
                                // Clears the level-4 label since any earlier level-4 pick belongs
                                // to a previous level-3 list.
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                jieDaoBeans = jieDaoList;
                                jieAdapter = new ProvinceAdapter(context, jieDaoList);
                                recyclerView.setAdapter(jieAdapter);
                                jieAdapter.setOnItemClickListener((jieDaoItem, jieDaoPosition) -> {
                                    tabLayout.getTabAt(3).setText(jieDaoItem.getXzqhmc());
                                    jieAdapter.setLast(jieDaoPosition);
                                    if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                        areaNameList.set(3, jieDaoItem.getXzqhmc());
                                        areaIdsList.set(3, jieDaoItem.getXzqhdm());
                                    } else {
                                        areaNameList.add(jieDaoItem.getXzqhmc());
                                        areaIdsList.add(jieDaoItem.getXzqhdm());
                                    }
                                    if (num == 4) {
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                        return;
                                    }
                                    getProvince(jieDaoItem.getXzqhdm(), sheQuList -> {
                                        if (sheQuList != null && sheQuList.size() > 0) {
                                            if (tabLayout.getTabAt(4) != null) {
                                                tabLayout.getTabAt(4).setText("请选择");
                                            } else {
                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                            }
                                            tabLayout.getTabAt(4).select();
                                            sheQuBeans = sheQuList;
                                            sheAdapter = new ProvinceAdapter(context, sheQuList);
                                            recyclerView.setAdapter(sheAdapter);
                                            sheAdapter.setOnItemClickListener((sheQuItem, sheQuPosition) -> {
                                                sheAdapter.setLast(sheQuPosition);
                                                tabLayout.getTabAt(4).setText(sheQuItem.getXzqhmc());
                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                    areaNameList.set(4, sheQuItem.getXzqhmc());
                                                    areaIdsList.set(4, sheQuItem.getXzqhdm());
                                                } else {
                                                    areaNameList.add(sheQuItem.getXzqhmc());
                                                    areaIdsList.add(sheQuItem.getXzqhdm());
                                                }
                                                areaNameList.toString();
                                                areaIdsList.toString();
                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                dismiss();
                                            });
                                            return;
                                        }
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        dismiss();
                                    });
                                });
                                return;
                            }
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                        });
                    });
                } else if (tab.getPosition() == 3) {
                    // Position 3: rebuilds level 3 from jieAdapter's list, or jieDaoBeans when
                    // that is missing. Picks at indices 0 to 2 stay as they are.
                    if (jieAdapter != null && jieAdapter.getList() != null) {
                        jieDaoBeans = jieAdapter.getList();
                    }
                    jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((jieDaoItem, jieDaoPosition) -> {
                        tabLayout.getTabAt(3).setText(jieDaoItem.getXzqhmc());
                        jieAdapter.setLast(jieDaoPosition);
                        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                            areaNameList.set(3, jieDaoItem.getXzqhmc());
                            areaIdsList.set(3, jieDaoItem.getXzqhdm());
                        } else {
                            areaNameList.add(jieDaoItem.getXzqhmc());
                            areaIdsList.add(jieDaoItem.getXzqhdm());
                        }
                        // num 4 finishes here. Any other num value goes on to request level 4.
                        if (num == 4) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                            return;
                        }
                        // An empty reply means the level-3 pick is final and the fallback below
                        // reports it.
                        getProvince(jieDaoItem.getXzqhdm(), sheQuList -> {
                            if (sheQuList != null && sheQuList.size() > 0) {
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(4).select();
                                sheQuBeans = sheQuList;
                                sheAdapter = new ProvinceAdapter(context, sheQuList);
                                recyclerView.setAdapter(sheAdapter);
                                // Last level: every pick is recorded at index 4 and reported.
                                sheAdapter.setOnItemClickListener((sheQuItem, sheQuPosition) -> {
                                    sheAdapter.setLast(sheQuPosition);
                                    tabLayout.getTabAt(4).setText(sheQuItem.getXzqhmc());
                                    if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                        areaNameList.set(4, sheQuItem.getXzqhmc());
                                        areaIdsList.set(4, sheQuItem.getXzqhdm());
                                    } else {
                                        areaNameList.add(sheQuItem.getXzqhmc());
                                        areaIdsList.add(sheQuItem.getXzqhdm());
                                    }
                                    areaNameList.toString();
                                    areaIdsList.toString();
                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                    dismiss();
                                });
                                return;
                            }
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            dismiss();
                        });
                    });
                } else if (tab.getPosition() == 4) {
                    // Position 4: rebuilds only the last list, with sheQuBeans as the fallback.
                    // The click handler below always reports and dismisses.
                    if (sheAdapter != null && sheAdapter.getList() != null) {
                        sheQuBeans = sheAdapter.getList();
                    }
                    sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                    recyclerView.setAdapter(sheAdapter);
                    // Marks the clicked row through setLast before updating tab 4's label and the
                    // lists.
                    sheAdapter.setOnItemClickListener((sheQuItem, sheQuPosition) -> {
                        sheAdapter.setLast(sheQuPosition);
                        tabLayout.getTabAt(4).setText(sheQuItem.getXzqhmc());
                        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                            areaNameList.set(4, sheQuItem.getXzqhmc());
                            areaIdsList.set(4, sheQuItem.getXzqhdm());
                        } else {
                            areaNameList.add(sheQuItem.getXzqhmc());
                            areaIdsList.add(sheQuItem.getXzqhdm());
                        }
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                    });
                }
            }

            // Nothing happens when a tab loses selection. The branch for the newly selected tab
            // does the adapter swap.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Selecting the tab that is already selected leaves its adapter and click handler
            // unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Dismisses without calling the callback. The picks stay in the lists but are never reported.
     */
    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Reports a partial selection: with picks at levels 0 and 1 only, the callback receives
     * two-entry lists. With nothing picked it only closes.
     */
    private void confirmSelection(View view) {
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            String areaNameListStr = areaNameList.toString();
            String areaIdsListStr = areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * First-pass handler for the full level-0 list installed by onAddressLoaded. Unlike the tab-0
     * handler in the listener, it does not trim deeper entries. It checks for code 000000 only
     * after the child request returns, in onCityLoaded.
     */
    private void onProvinceSelected(RecyclerView recyclerView, AreaEntity item, int position) {
        tabLayout.getTabAt(0).setText(item.getXzqhmc());
        provinceAdapter.setLast(position);

        // An existing non-empty slot 0 is overwritten, otherwise the pick is appended. On an empty
        // list, appending puts it at index 0.
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, item.getXzqhmc());
            areaIdsList.set(0, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        // A request is sent even for the synthetic entry. onCityLoaded then finds 000000 in slot 0
        // and ends the pick whatever comes back.
        getProvince(item.getXzqhdm(), list -> onCityLoaded(recyclerView, list));
    }

    /**
     * Handles the first response. It puts the synthetic entry at index 0 of the returned list, so
     * a 31-entry reply shows 32 rows with the synthetic one on top.
     */
    private void onAddressLoaded(AreaEntity areaEntity, RecyclerView recyclerView, List<AreaEntity> list) {
        // A null list leaves addressBeans as it was, and the adapter below is built from that
        // value.
        if (list != null) {
            list.add(0, areaEntity);
            this.addressBeans = list;
        }
        // Replaces the temporary one-row adapter created in onCreate.
        provinceAdapter = new ProvinceAdapter(context, addressBeans);
        recyclerView.setAdapter(provinceAdapter);
        // From here on, level-0 clicks go through onProvinceSelected until tab 0 is selected again
        // through the listener.
        provinceAdapter.setOnItemClickListener((item, position) -> onProvinceSelected(recyclerView, item, position));
    }

    /**
     * Acts only on an entry whose name matches the synthetic one, and ignores every other row. It
     * resets both lists to that single entry before reporting, so earlier picks never leak into
     * the result.
     */
    private void selectQuanGuo(AreaEntity item, int position) {
        if ("全国".equals(item.getXzqhmc())) {
            areaNameList.clear();
            areaIdsList.clear();
            areaNameList.add("全国");
            areaIdsList.add("000000");
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass level-1 handler: records the pick at index 1, updates tab 1's label and loads the
     * children into onAreaLoaded.
     */
    private void onCitySelected(RecyclerView view, AreaEntity item, int position) {
        tabLayout.getTabAt(1).setText(item.getXzqhmc());
        cityAdapter.setLast(position);

        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, item.getXzqhmc());
            areaIdsList.set(1, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        getProvince(item.getXzqhdm(), list -> onAreaLoaded(view, list));
    }

    /**
     * Checks slot 0 for 000000 before looking at the returned list. A pick of the synthetic entry
     * therefore ends here with the lists as they stand, and the response is ignored.
     */
    private void onCityLoaded(RecyclerView recyclerView, List<AreaEntity> list) {
        if (Objects.equals(areaIdsList.get(0), "000000")) {
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }
        // A non-empty list opens level 1. An empty one, which the parser also produces for a
        // non-zero status, means there is no deeper level, so the current pick is final.
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Tab 1 must exist after the call above, since it is selected here. select() runs the
            // listener for position 1 first, and the assignments below then replace the adapter
            // and handler that the listener set.
            tabLayout.getTabAt(1).select();
            // Kept so that the position-1 branch can rebuild this list when tab 1 is selected
            // again.
            this.cityBeans = list;
            cityAdapter = new ProvinceAdapter(context, cityBeans);
            recyclerView.setAdapter(cityAdapter);

            cityAdapter.setOnItemClickListener((item, position) -> onCitySelected(recyclerView, item, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass level-2 handler. It writes index 2, stops when num is 3, and otherwise loads the
     * next level into onJieDaoLoaded.
     */
    private void onAreaSelected(RecyclerView view, AreaEntity item, int position) {
        tabLayout.getTabAt(2).setText(item.getXzqhmc());
        areaAdapter.setLast(position);

        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, item.getXzqhmc());
            areaIdsList.set(2, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        // With num 3 the selection ends at exactly three entries per list, taken from levels 0, 1
        // and 2.
        if (num == 3) {
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }

        getProvince(item.getXzqhdm(), list -> onJieDaoLoaded(view, list));
    }

    /**
     * Opens level 2, or ends the pick with two levels when the reply is empty.
     */
    private void onAreaLoaded(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // As on the other levels, select() re-enters the tab listener before this method
            // installs its own adapter.
            tabLayout.getTabAt(2).select();
            this.areaBeans = list;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(areaAdapter);

            areaAdapter.setOnItemClickListener((item, position) -> onAreaSelected(recyclerView, item, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * First-pass level-3 handler. It writes index 3 and stops when num is 4; for other values it
     * loads the next level into onSheQuLoaded.
     */
    private void onJieDaoSelected(RecyclerView view, AreaEntity item, int position) {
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
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            dismiss();
            return;
        }

        getProvince(item.getXzqhdm(), list -> onSheQuLoaded(view, list));
    }

    /**
     * Opens level 3 under the current level-2 pick, or reports the three levels already chosen
     * when the list is empty.
     */
    private void onJieDaoLoaded(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            this.jieDaoBeans = list;
            jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
            recyclerView.setAdapter(jieAdapter);

            jieAdapter.setOnItemClickListener((item, position) -> onJieDaoSelected(recyclerView, item, position));
        } else {
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Last first-pass handler. A level-4 pick always reports and dismisses, because nothing deeper
     * is ever requested.
     */
    private void onSheQuSelected(AreaEntity item, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(item.getXzqhmc());

        // Same slot rule at index 4: overwrite a non-empty slot, otherwise append.
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, item.getXzqhmc());
            areaIdsList.set(4, item.getXzqhdm());
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        String areaNameList1 = areaNameList.toString();
        String areaIdsList1 = areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * Opens level 4, or reports the selection up to level 3 when the list is empty.
     */
    private void onSheQuLoaded(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Tab 4 is selected only after the call above has run, so getTabAt(4) is expected to
            // be present here.
            tabLayout.getTabAt(4).select();
            this.sheQuBeans = list;
            sheAdapter = new ProvinceAdapter(context, sheQuBeans);
            recyclerView.setAdapter(sheAdapter);

            sheAdapter.setOnItemClickListener((item, position) -> onSheQuSelected(item, position));
        } else {
            String areaNameList1 = areaNameList.toString();
            String areaIdsList1 = areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Requests the child entries of areaCode and passes them to result on the UI thread. Each call
     * shows its own loading dialog through DialogUtils and hands it to XHttpUtils.get. Every level
     * handler in this class gets its list through this method.
     */
    final void getProvince(String areaCode, OnResult result) {
        // randomKey is read from the shared cache on every call, so the most recently stored value
        // is the one sent.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        // The query value comes from CommonHelper.encryptConcatenated applied to the xzqhdm=
        // prefix, areaCode and loginKey.
        String mdStr = CommonHelper.encryptConcatenated("xzqhdm=", areaCode, loginKey);
        // The path, the query value and randomKey are joined into the request URL by
        // ProviderHelpers.buildHostUrl.
        String url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", mdStr, "&randomKey=", randomKey);
        XHttpUtils.get(context, url, DialogUtils.showLoadDialog(context, ""), false,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String Result) {
                        // runOnUiThread makes parsing and the OnResult call run on the UI thread,
                        // whichever thread delivers onSuccess. This matters because every result
                        // handler touches the tabs and the RecyclerView.
                        context.runOnUiThread(() -> parseAreaResponse(Result, result, areaCode));
                    }

                    // Decides between three outcomes: a parsed list, an empty list, or no call to
                    // result at all.
                    private void parseAreaResponse(String Result, OnResult result, String areaCode) {
                        // Only text that StrUtils.isJSONValid accepts is parsed. Anything else
                        // goes to MdFactoryUtils.mdSave, and result is not called, so the dialog
                        // stays on its current level.
                        if (StrUtils.isJSONValid(Result)) {
                            Gson gson = new Gson();
                            // The TypeToken carries the full generic type, so Gson builds
                            // AreaEntity objects inside the list, and the unchecked cast below
                            // yields a List of AreaEntity.
                            Type listType = new TypeToken<XResultData<List<AreaEntity>>>() {
                            }.getType();
                            XResultData data = gson.fromJson(Result, listType);
                            // Status 0 with data present counts as success. Any other status, or
                            // missing data, is passed on as an empty list, which every handler
                            // treats as having no deeper level, and so ends the pick.
                            if (data.getStatus() == 0 && data.getData() != null) {
                                result.onSuccess((List<AreaEntity>) data.getData());
                            } else {
                                result.onSuccess(new ArrayList<>());
                            }
                        } else {
                            // Unlike the request URL, these values are built without loginKey or
                            // randomKey. The response text is stored with StrUtils.getSbxxCj()
                            // appended to it.
                            String url = StringHelper.buildUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree");
                            String mdStr = StringHelper.concatTwo("xzqhdm=", areaCode);
                            String mdText = StringHelpers.newBuilderWith(Result).append(StrUtils.getSbxxCj()).toString();
                            MdFactoryUtils.mdSave(url, mdStr, mdText);
                        }
                    }

                    // A failed request leads to no OnResult call, so the waiting handler never
                    // runs and the current level stays on screen.
                    @Override
                    public void onFailed(int code, String reason) {

                    }

                    @Override
                    public void onFinished() {

                    }

                });
    }

    /**
     * Connects getProvince to the level handlers. Each caller in this class passes a lambda that
     * either opens the next level or finishes the pick.
     */
    public interface OnResult {

        /**
         * Called on the UI thread with a non-null list, empty when the status is not 0 or data is
         * missing. It is never called for a failed request or a reply that is not JSON.
         */
        void onSuccess(List<AreaEntity> list);

    }


    /**
     * Must be called before the user can finish a pick, because the finishing paths call the
     * callback directly.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Implemented by the caller to receive the result. The dialog dismisses right after each call.
     */
    public interface AreaPickerViewCallback {
        /**
         * Both lists always have the same size, and index k holds the name and code for level k.
         * For example, with num 3 a completed pick delivers three names and their three codes.
         */
        void callback(List<String> selectAreaNameList, List<String> selectAreaIdsList);
    }
}
