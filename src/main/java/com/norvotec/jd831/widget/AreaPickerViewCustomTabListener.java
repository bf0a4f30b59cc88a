/*
 * Responds when the user selects a tab in the picker dialog: it shows that level's list again in
 * the dialog's single RecyclerView and replaces the item handler with a chain that belongs to the
 * tab it started from. The chains for tabs 0 to 2 mirror the dialog's own level-by-level flow:
 * each pick writes its slot in the shared name and code lists, requests the next level through the
 * dialog's getProvince, and delivers when a reply is empty or num stops the walk. On a changed
 * pick at the starting level, they drop the picks below it. Where later levels are loaded, they
 * also reuse existing tabs instead of rebuilding them and blank the deeper ones. All state lives
 * in the owner dialog's fields.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;
import java.util.Objects;

/**
 * Every level shares one RecyclerView. Switching levels means building a new adapter and
 * installing it on that view.
 */
class AreaPickerViewCustomTabListener implements TabLayout.OnTabSelectedListener {
    final AreaPickerViewCustomDialog owner;
    /**
     * The dialog's only list view, passed on to every handler chain.
     */
    final RecyclerView provinceRecyclerView;

    public AreaPickerViewCustomTabListener(AreaPickerViewCustomDialog dialog, RecyclerView recyclerView) {
        this.owner = dialog;
        this.provinceRecyclerView = recyclerView;
    }

    // Rebuilds the list of the selected level from the current data of its adapter
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A blanked tab holds the list of an earlier pick, so the list on screen stays.
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        // Tab 0 has no nationwide check because its list is the one that contains the nationwide
        // row.
        if (tab.getPosition() == 0) {
            // The adapter's current list is used first, and a new adapter is then built around it
            // so the click handler can be switched to the tab-0 chain.
            if (this.owner.provinceAdapter != null && this.owner.provinceAdapter.getList() != null) {
                this.owner.addressBeans = this.owner.provinceAdapter.getList();
            }
            this.owner.provinceAdapter = new ProvinceAdapter(this.owner.context, this.owner.addressBeans);
            this.provinceRecyclerView.setAdapter(this.owner.provinceAdapter);
            // From here on, province clicks, including the nationwide row, go through
            // onProvincePickedFromProvinceTab instead of the dialog's onProvinceItemClick.
            this.owner.provinceAdapter.setOnItemClickListener((item, position) -> onProvincePickedFromProvinceTab(this.provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 1) {
            // Once slot 0 holds the nationwide code, choosing any tab from 1 to 4 delivers the
            // picks and closes the dialog instead of showing a list.
            if (Objects.equals(this.owner.areaIdsList.get(0), "000000")) {
                this.owner.areaNameList.toString();
                this.owner.areaIdsList.toString();
                this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
                this.owner.dismiss();
                return;
            }
            if (this.owner.cityAdapter != null && this.owner.cityAdapter.getList() != null) {
                this.owner.cityBeans = this.owner.cityAdapter.getList();
            }
            this.owner.cityAdapter = new ProvinceAdapter(this.owner.context, this.owner.cityBeans);
            this.provinceRecyclerView.setAdapter(this.owner.cityAdapter);
            // The tab-1 chain keeps slot 0 and, when a city is replaced, drops the picks after it.
            this.owner.cityAdapter.setOnItemClickListener((item, position) -> onCityPickedFromCityTab(this.provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 2) {
            if (Objects.equals(this.owner.areaIdsList.get(0), "000000")) {
                this.owner.areaNameList.toString();
                this.owner.areaIdsList.toString();
                this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
                this.owner.dismiss();
                return;
            }
            if (this.owner.areaAdapter != null && this.owner.areaAdapter.getList() != null) {
                this.owner.areaBeans = this.owner.areaAdapter.getList();
            }
            this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, this.owner.areaBeans);
            this.provinceRecyclerView.setAdapter(this.owner.areaAdapter);
            // The tab-2 chain keeps slots 0 and 1 and, when an area is replaced, drops slots 3 and
            // 4.
            this.owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaPickedFromAreaTab(this.provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 3) {
            if (Objects.equals(this.owner.areaIdsList.get(0), "000000")) {
                this.owner.areaNameList.toString();
                this.owner.areaIdsList.toString();
                this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
                this.owner.dismiss();
                return;
            }
            if (this.owner.jieAdapter != null && this.owner.jieAdapter.getList() != null) {
                this.owner.jieDaoBeans = this.owner.jieAdapter.getList();
            }
            this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, this.owner.jieDaoBeans);
            this.provinceRecyclerView.setAdapter(this.owner.jieAdapter);
            // The tab-3 chain overwrites or appends slot 3 without trimming, then continues to
            // sheQu unless num is 4.
            this.owner.jieAdapter.setOnItemClickListener((item, position) -> onJieDaoPickedFromJieDaoTab(this.provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 4) {
            if (Objects.equals(this.owner.areaIdsList.get(0), "000000")) {
                this.owner.areaNameList.toString();
                this.owner.areaIdsList.toString();
                this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
                this.owner.dismiss();
                return;
            }
            if (this.owner.sheAdapter != null && this.owner.sheAdapter.getList() != null) {
                this.owner.sheQuBeans = this.owner.sheAdapter.getList();
            }
            this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, this.owner.sheQuBeans);
            this.provinceRecyclerView.setAdapter(this.owner.sheAdapter);
            // The tab-4 chain makes no request: a pick records slot 4 and delivers.
            this.owner.sheAdapter.setOnItemClickListener((item, position) -> onSheQuPickedFromSheQuTab(item, position));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Choosing the tab that is already selected does nothing, so its list is not rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Uses the same overwrite-or-append rule as the dialog's own handlers, then loads the children
     * of the new province. When slot 0 is overwritten, the slots after it are cleared because they
     * belong to the previous province.
     */
    private void onProvincePickedFromProvinceTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(0).setText(entity.getXzqhmc());
        this.owner.provinceAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 0 && !TextUtils.isEmpty(this.owner.areaNameList.get(0))) {
            this.owner.areaNameList.set(0, entity.getXzqhmc());
            this.owner.areaIdsList.set(0, entity.getXzqhdm());
            // Worked case: lists holding province P, city C and area A, with a new province Q
            // picked, become just Q, so the next city pick appends at index 1.
            this.owner.areaNameList.subList(1, this.owner.areaNameList.size()).clear();
            this.owner.areaIdsList.subList(1, this.owner.areaIdsList.size()).clear();
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onCityListLoadedFromProvinceTab(recyclerView, list));
    }

    /**
     * When tab 1 is missing, addTab appends at the end, which is index 1 only because tab 0 always
     * exists. The getTabAt(1).select() call after it depends on that.
     */
    private void onCityListLoadedFromProvinceTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(1) != null) {
                this.owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            // select() reaches onTabSelected for tab 1 before the assignments below. If slot 0
            // holds the nationwide code, that call delivers and dismisses. Otherwise it installs
            // an adapter from the old cityBeans, and the lines below replace it with this reply
            // and this chain's handler.
            this.owner.tabLayout.getTabAt(1).select();
            if (this.owner.tabLayout.getTabAt(2) != null) {
                // Tabs 2 to 4 are blanked rather than removed, so they stay in place for reuse by
                // the later steps of this chain.
                this.owner.tabLayout.getTabAt(2).setText("");
            }
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("");
            }
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("");
            }
            this.owner.cityBeans = list;
            this.owner.cityAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.cityAdapter);
            this.owner.cityAdapter.setOnItemClickListener((item, position) -> onCityPickedFromProvinceTab(recyclerView, item, position));
            return;
        }
        // Empty reply: only the province in slot 0 is delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * No trimming here: a second city pick in this chain overwrites slot 1 and leaves the later
     * slots as they were.
     */
    private void onCityPickedFromProvinceTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        this.owner.cityAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 1 && !TextUtils.isEmpty(this.owner.areaNameList.get(1))) {
            this.owner.areaNameList.set(1, entity.getXzqhmc());
            this.owner.areaIdsList.set(1, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onAreaListLoadedFromProvinceTab(recyclerView, list));
    }

    /**
     * Same reuse-or-append step as for cities, one level down: tab 2 gets the placeholder, and any
     * tabs 3 and 4 are blanked.
     */
    private void onAreaListLoadedFromProvinceTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(2) != null) {
                this.owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            // As with tab 1, select() first runs the tab listener for tab 2. The adapter it
            // installs is then replaced by the lines below.
            this.owner.tabLayout.getTabAt(2).select();
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("");
            }
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("");
            }
            this.owner.areaBeans = list;
            this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.areaAdapter);
            this.owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaPickedFromProvinceTab(recyclerView, item, position));
            return;
        }
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    private void onAreaPickedFromProvinceTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        this.owner.areaAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
            this.owner.areaNameList.set(2, entity.getXzqhmc());
            this.owner.areaIdsList.set(2, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        // With num at 3 this chain ends at the area level, as the dialog's own flow does.
        if (this.owner.num == 3) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onJieDaoListLoadedFromProvinceTab(recyclerView, list));
    }

    /**
     * Tab 3 is reused when present, else appended. Appending lands at index 3 only when tabs 0 to
     * 2 exist.
     */
    private void onJieDaoListLoadedFromProvinceTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(3).select();
            this.owner.jieDaoBeans = list;
            this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.jieAdapter);
            this.owner.jieAdapter.setOnItemClickListener((item, position) -> onJieDaoPickedFromProvinceTab(recyclerView, item, position));
            return;
        }
        // No jieDao children: the province, city and area are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * With num at 4 the chain stops after this level. Otherwise the sheQu list under the picked
     * code is requested.
     */
    private void onJieDaoPickedFromProvinceTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        this.owner.jieAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
            this.owner.areaNameList.set(3, entity.getXzqhmc());
            this.owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 4) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onSheQuListLoadedFromProvinceTab(recyclerView, list));
    }

    /**
     * Last level that shows a list; its handler always delivers.
     */
    private void onSheQuListLoadedFromProvinceTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(4).select();
            this.owner.sheQuBeans = list;
            this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.sheAdapter);
            this.owner.sheAdapter.setOnItemClickListener((item, position) -> onSheQuPickedFromProvinceTab(item, position));
            return;
        }
        // No sheQu children: slots 0 to 3 are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Final step of the tab-0 chain: slot 4 is overwritten or appended, then everything is
     * delivered. The append lands at index 4 only when slots 0 to 3 are filled.
     */
    private void onSheQuPickedFromProvinceTab(AreaEntity entity, int position) {
        this.owner.sheAdapter.setLast(position);
        this.owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
            this.owner.areaNameList.set(4, entity.getXzqhmc());
            this.owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.areaNameList.toString();
        this.owner.areaIdsList.toString();
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Chain started from tab 1: the city pick is recorded, then the areas under it are loaded.
     * Slot 0 is left untouched, and a replaced city drops the slots after it.
     */
    private void onCityPickedFromCityTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        this.owner.cityAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 1 && !TextUtils.isEmpty(this.owner.areaNameList.get(1))) {
            this.owner.areaNameList.set(1, entity.getXzqhmc());
            this.owner.areaIdsList.set(1, entity.getXzqhdm());
            // Worked case: lists holding P, C, A and J, with a new city D picked, become P and D.
            // The province in slot 0 is kept.
            this.owner.areaNameList.subList(2, this.owner.areaNameList.size()).clear();
            this.owner.areaIdsList.subList(2, this.owner.areaIdsList.size()).clear();
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onAreaListLoadedFromCityTab(recyclerView, list));
    }

    /**
     * Tab 2 is reused or appended, then tabs 3 and 4 are blanked, because the earlier area's lists
     * under them belong to the previous city.
     */
    private void onAreaListLoadedFromCityTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(2) != null) {
                this.owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            // select() runs the tab listener for tab 2 first. The adapter and handler set below
            // win because they are assigned afterwards.
            this.owner.tabLayout.getTabAt(2).select();
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("");
            }
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("");
            }
            this.owner.areaBeans = list;
            this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.areaAdapter);
            this.owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaPickedFromCityTab(recyclerView, item, position));
            return;
        }
        // No areas under the new city: the province and city are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Slot 2 is overwritten without trimming, because onCityPickedFromCityTab already dropped it
     * when the city changed.
     */
    private void onAreaPickedFromCityTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        this.owner.areaAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
            this.owner.areaNameList.set(2, entity.getXzqhmc());
            this.owner.areaIdsList.set(2, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 3) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onJieDaoListLoadedFromCityTab(recyclerView, list));
    }

    /**
     * Tab 3 gets the placeholder and an existing tab 4 is blanked, since its list belongs to the
     * earlier jieDao.
     */
    private void onJieDaoListLoadedFromCityTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(3).select();
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("");
            }
            this.owner.jieDaoBeans = list;
            this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.jieAdapter);
            this.owner.jieAdapter.setOnItemClickListener((item, position) -> onJieDaoPickedFromCityTab(recyclerView, item, position));
            return;
        }
        // No jieDao children: slots 0 to 2 are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * With num at 4 the chain delivers here. Otherwise sheQu is requested.
     */
    private void onJieDaoPickedFromCityTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        this.owner.jieAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
            this.owner.areaNameList.set(3, entity.getXzqhmc());
            this.owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 4) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onSheQuListLoadedFromCityTab(recyclerView, list));
    }

    /**
     * Tab 4 is reused or appended. Appending lands at index 4 only when tabs 0 to 3 exist.
     */
    private void onSheQuListLoadedFromCityTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(4).select();
            this.owner.sheQuBeans = list;
            this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.sheAdapter);
            this.owner.sheAdapter.setOnItemClickListener((item, position) -> onSheQuPickedFromCityTab(item, position));
            return;
        }
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Final step of the tab-1 chain: records slot 4 and delivers the full set.
     */
    private void onSheQuPickedFromCityTab(AreaEntity entity, int position) {
        this.owner.sheAdapter.setLast(position);
        this.owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
            this.owner.areaNameList.set(4, entity.getXzqhmc());
            this.owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.areaNameList.toString();
        this.owner.areaIdsList.toString();
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Tab-2 chain: a replaced area drops slots 3 and 4. For example, P, C, A, J, S with a new area
     * B become P, C, B. Slots 0 and 1 are kept.
     */
    private void onAreaPickedFromAreaTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        this.owner.areaAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
            this.owner.areaNameList.set(2, entity.getXzqhmc());
            this.owner.areaIdsList.set(2, entity.getXzqhdm());
            this.owner.areaNameList.subList(3, this.owner.areaNameList.size()).clear();
            this.owner.areaIdsList.subList(3, this.owner.areaIdsList.size()).clear();
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 3) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        // When num is not 3, the jieDao level under the new area is requested.
        this.owner.getProvince(entity.getXzqhdm(), list -> onJieDaoListLoadedFromAreaTab(recyclerView, list));
    }

    /**
     * Tab 3 is reused or appended, and an existing tab 4 is blanked because its list is stale.
     */
    private void onJieDaoListLoadedFromAreaTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(3) != null) {
                this.owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(3).select();
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("");
            }
            this.owner.jieDaoBeans = list;
            this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.jieAdapter);
            this.owner.jieAdapter.setOnItemClickListener((item, position) -> onJieDaoPickedFromAreaTab(recyclerView, item, position));
            return;
        }
        // No jieDao children: province, city and area are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Slot 3 was dropped when the area changed, so here it is usually appended. It is overwritten
     * only when the area was left unchanged.
     */
    private void onJieDaoPickedFromAreaTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        this.owner.jieAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
            this.owner.areaNameList.set(3, entity.getXzqhmc());
            this.owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 4) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onSheQuListLoadedFromAreaTab(recyclerView, list));
    }

    /**
     * Tab 4 gets the placeholder and the sheQu list. The select() call runs the tab listener
     * before the adapter below replaces its adapter.
     */
    private void onSheQuListLoadedFromAreaTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(4).select();
            this.owner.sheQuBeans = list;
            this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.sheAdapter);
            this.owner.sheAdapter.setOnItemClickListener((item, position) -> onSheQuPickedFromAreaTab(item, position));
            return;
        }
        // No sheQu children: slots 0 to 3 are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Final step of the tab-2 chain: records slot 4 and delivers.
     */
    private void onSheQuPickedFromAreaTab(AreaEntity entity, int position) {
        this.owner.sheAdapter.setLast(position);
        this.owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
            this.owner.areaNameList.set(4, entity.getXzqhmc());
            this.owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.areaNameList.toString();
        this.owner.areaIdsList.toString();
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Tab-3 chain: slot 3 is overwritten without trimming, so any old slot 4 stays until the next
     * sheQu pick overwrites it.
     */
    private void onJieDaoPickedFromJieDaoTab(RecyclerView recyclerView, AreaEntity entity, int position) {
        this.owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        this.owner.jieAdapter.setLast(position);
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
            this.owner.areaNameList.set(3, entity.getXzqhmc());
            this.owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        if (this.owner.num == 4) {
            this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
            this.owner.dismiss();
            return;
        }
        this.owner.getProvince(entity.getXzqhdm(), list -> onSheQuListLoadedFromJieDaoTab(recyclerView, list));
    }

    /**
     * Tab 4 is reused or appended. No deeper tab exists to blank.
     */
    private void onSheQuListLoadedFromJieDaoTab(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (this.owner.tabLayout.getTabAt(4) != null) {
                this.owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
            }
            this.owner.tabLayout.getTabAt(4).select();
            this.owner.sheQuBeans = list;
            this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, list);
            recyclerView.setAdapter(this.owner.sheAdapter);
            this.owner.sheAdapter.setOnItemClickListener((item, position) -> onSheQuPickedFromJieDaoTab(item, position));
            return;
        }
        // No sheQu children under the new jieDao: slots 0 to 3 are delivered.
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Final step of the tab-3 chain: writes slot 4 and delivers.
     */
    private void onSheQuPickedFromJieDaoTab(AreaEntity entity, int position) {
        this.owner.sheAdapter.setLast(position);
        this.owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
            this.owner.areaNameList.set(4, entity.getXzqhmc());
            this.owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.areaNameList.toString();
        this.owner.areaIdsList.toString();
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }

    /**
     * Tab-4 pick: no request is made. Slot 4 is overwritten or appended and the picks are
     * delivered at once.
     */
    private void onSheQuPickedFromSheQuTab(AreaEntity entity, int position) {
        this.owner.sheAdapter.setLast(position);
        this.owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
            this.owner.areaNameList.set(4, entity.getXzqhmc());
            this.owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            this.owner.areaNameList.add(entity.getXzqhmc());
            this.owner.areaIdsList.add(entity.getXzqhdm());
        }
        this.owner.areaNameList.toString();
        this.owner.areaIdsList.toString();
        this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
        this.owner.dismiss();
    }
}
