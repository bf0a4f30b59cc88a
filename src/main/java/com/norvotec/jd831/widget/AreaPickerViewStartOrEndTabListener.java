/*
 * Drives the tab strip of an area picker dialog that walks down up to five levels of regions,
 * storing each pick's name and code at that level's index in the dialog's parallel lists
 * areaNameList and areaIdsList. Selecting a tab that has text rebuilds that level's list adapter
 * and wires its clicks to a chain of methods that starts at that level. Each click records the
 * pick, then either ends the dialog or passes the picked code to dialog.getProvince, whose result
 * list fills the next tab. A chain ends by handing both lists to areaPickerViewCallback and
 * dismissing the dialog: after the fifth level, at the level where dialog.num stops it, or when a
 * child list comes back empty. All shared state lives in the dialog; this listener holds only the
 * dialog and the list view.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

class AreaPickerViewStartOrEndTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The picker whose tabs, adapters, bean lists and result lists every method here reads and
     * rewrites; the listener keeps no state of its own.
     */
    final AreaPickerViewStartOrEndDialog dialog;
    /**
     * The single list view for every level; each level swaps its own adapter into it rather than
     * having a view per tab.
     */
    final RecyclerView recyclerView;

    public AreaPickerViewStartOrEndTabListener(AreaPickerViewStartOrEndDialog areaPickerViewDialog, RecyclerView recyclerView) {
        this.dialog = areaPickerViewDialog;
        this.recyclerView = recyclerView;
    }

    /**
     * Reselecting does nothing, so calling select() on a tab that is already selected leaves its
     * adapter as it is.
     */
    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Rebuilds the chosen level's list from what that level showed last: the current adapter's
     * list when there is one, else the bean field the dialog holds. Clicks in the rebuilt list
     * start the chain for that level, so a new pick on tab 2, for example, continues through
     * onAreaClickFromTab2 rather than the tab-0 chain. Tab positions beyond 4 are ignored.
     */
    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // A blanked tab holds the list of an earlier pick, so the list on screen stays.
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        // addressBeans is refreshed from the old adapter first because the new adapter is built
        // from that field, so the list the user last saw comes back.
        if (tab.getPosition() == 0) {
            if (this.dialog.provinceAdapter != null && this.dialog.provinceAdapter.getList() != null) {
                this.dialog.addressBeans = this.dialog.provinceAdapter.getList();
            }
            this.dialog.provinceAdapter = new ProvinceAdapter(this.dialog.context, this.dialog.addressBeans);
            this.recyclerView.setAdapter(this.dialog.provinceAdapter);
            this.dialog.provinceAdapter.setOnItemClickListener((bean, position) -> onProvinceClickFromTab0(this.recyclerView, bean, position));
        } else if (tab.getPosition() == 1) {
            if (this.dialog.cityAdapter != null && this.dialog.cityAdapter.getList() != null) {
                this.dialog.cityBeans = this.dialog.cityAdapter.getList();
            }
            this.dialog.cityAdapter = new ProvinceAdapter(this.dialog.context, this.dialog.cityBeans);
            this.recyclerView.setAdapter(this.dialog.cityAdapter);
            this.dialog.cityAdapter.setOnItemClickListener((bean, position) -> onCityClickFromTab1(this.recyclerView, bean, position));
        } else if (tab.getPosition() == 2) {
            if (this.dialog.areaAdapter != null && this.dialog.areaAdapter.getList() != null) {
                this.dialog.areaBeans = this.dialog.areaAdapter.getList();
            }
            this.dialog.areaAdapter = new ProvinceAdapter(this.dialog.context, this.dialog.areaBeans);
            this.recyclerView.setAdapter(this.dialog.areaAdapter);
            this.dialog.areaAdapter.setOnItemClickListener((bean, position) -> onAreaClickFromTab2(this.recyclerView, bean, position));
        } else if (tab.getPosition() == 3) {
            if (this.dialog.jieAdapter != null && this.dialog.jieAdapter.getList() != null) {
                this.dialog.jieDaoBeans = this.dialog.jieAdapter.getList();
            }
            this.dialog.jieAdapter = new ProvinceAdapter(this.dialog.context, this.dialog.jieDaoBeans);
            this.recyclerView.setAdapter(this.dialog.jieAdapter);
            this.dialog.jieAdapter.setOnItemClickListener((bean, position) -> onTownClickFromTab3(this.recyclerView, bean, position));
        } else if (tab.getPosition() == 4) {
            if (this.dialog.sheAdapter != null && this.dialog.sheAdapter.getList() != null) {
                this.dialog.sheQuBeans = this.dialog.sheAdapter.getList();
            }
            this.dialog.sheAdapter = new ProvinceAdapter(this.dialog.context, this.dialog.sheQuBeans);
            this.recyclerView.setAdapter(this.dialog.sheAdapter);
            // The community level has no further children, so its click handler ends the pick
            // directly instead of looking up another list.
            this.dialog.sheAdapter.setOnItemClickListener((bean, position) -> onCommunityClickFromTab4(bean, position));
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    // 从省级标签重新开始的逐级选择
    private void onProvinceClickFromTab0(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(0).setText(addressBean.getXzqhmc());
        // The same rule as the first pass: an existing, non-empty slot is overwritten and anything
        // else is appended. An overwrite drops the deeper slots, which belong to the earlier
        // province; onCityClickFromTab1 does the same from position 1.
        dialog.provinceAdapter.setLast(position);
        // Example: with areaNameList [P, C, A], picking province Q gives [Q]; with an empty list,
        // Q is appended and also gives [Q]. areaIdsList takes the same steps, so both lists keep
        // equal length and matching order.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 0
                && !TextUtils.isEmpty(dialog.areaNameList.get(0))) {
            dialog.areaNameList.set(0, addressBean.getXzqhmc());
            dialog.areaIdsList.set(0, addressBean.getXzqhdm());
            dialog.areaNameList.subList(1, dialog.areaNameList.size()).clear();
            dialog.areaIdsList.subList(1, dialog.areaIdsList.size()).clear();
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // The lookup result goes to onCityListFromTab0, so the rest of this pass runs through the
        // tab-0 handlers.
        dialog.getProvince(addressBean.getXzqhdm(), list -> onCityListFromTab0(recyclerView, list));
    }

    private void onCityListFromTab0(RecyclerView recyclerView, List<AreaEntity> list) {
        // A null or empty child list means the province has no deeper level, so the pick ends here
        // with the lists as they stand, one entry each.
        if (list != null && list.size() > 0) {
            // An existing tab 1 is relabelled. addTab appends at the end, so a new tab lands at
            // index 1 only when the strip holds just tab 0.
            if (dialog.tabLayout.getTabAt(1) != null) {
                dialog.tabLayout.getTabAt(1).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            // select() must come before the adapter below is installed. Selecting a different tab
            // runs onTabSelected, which builds an adapter from the old cityAdapter list with tab-1
            // click handling; the lines after select() replace it with the new list and the tab-0
            // handler. Placed above select(), they would be followed by onTabSelected installing
            // the tab-1 handler.
            dialog.tabLayout.getTabAt(1).select();
            // Deeper tabs are blanked rather than removed, so onTabSelected ignores them until
            // this chain labels them again.
            if (dialog.tabLayout.getTabAt(2) != null) {
                dialog.tabLayout.getTabAt(2).setText("");
            }
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("");
            }
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("");
            }
            // Keeping the list in cityBeans as well as in the adapter lets onTabSelected rebuild
            // tab 1 from it later.
            dialog.cityBeans = list;
            dialog.cityAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.cityAdapter);
            dialog.cityAdapter.setOnItemClickListener((bean, position) -> onCityClickFromTab0(recyclerView, bean, position));
        } else {
            // Ending here passes the lists as they stand; for a province without children each
            // holds one entry.
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onCityClickFromTab0(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        dialog.cityAdapter.setLast(position);
        // Deeper entries are not cleared here. After onProvinceClickFromTab0 has cut the lists to
        // [Q], the size test fails and the city is appended at index 1, giving [Q, city].
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 1
                && !TextUtils.isEmpty(dialog.areaNameList.get(1))) {
            dialog.areaNameList.set(1, addressBean.getXzqhmc());
            dialog.areaIdsList.set(1, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onAreaListFromTab0(recyclerView, list));
    }

    private void onAreaListFromTab0(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(2) != null) {
                dialog.tabLayout.getTabAt(2).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            // The same order as on tab 1: select() first, then the new list and tab-0 handler
            // replace whatever onTabSelected set up for tab 2.
            dialog.tabLayout.getTabAt(2).select();
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("");
            }
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("");
            }
            dialog.areaBeans = list;
            dialog.areaAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.areaAdapter);
            dialog.areaAdapter.setOnItemClickListener((bean, position) -> onAreaClickFromTab0(recyclerView, bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onAreaClickFromTab0(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        dialog.areaAdapter.setLast(position);
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 2
                && !TextUtils.isEmpty(dialog.areaNameList.get(2))) {
            dialog.areaNameList.set(2, addressBean.getXzqhmc());
            dialog.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // A dialog.num of 3 stops after the third level: with a pass started at tab 0 both lists
        // hold three entries, and the callback fires without loading a fourth level.
        if (dialog.num == 3) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onTownListFromTab0(recyclerView, list));
    }

    private void onTownListFromTab0(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            // Again select() precedes the adapter set-up, so the tab-0 handler, not the tab-3 one
            // from onTabSelected, receives the town click.
            dialog.tabLayout.getTabAt(3).select();
            dialog.jieDaoBeans = list;
            dialog.jieAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.jieAdapter);
            dialog.jieAdapter.setOnItemClickListener((bean, position) -> onTownClickFromTab0(recyclerView, bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onTownClickFromTab0(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        dialog.jieAdapter.setLast(position);
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 3
                && !TextUtils.isEmpty(dialog.areaNameList.get(3))) {
            dialog.areaNameList.set(3, addressBean.getXzqhmc());
            dialog.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // A dialog.num of 4 stops after the fourth level. Any value other than 3 or 4 lets the
        // chain go on to the fifth level for as long as the child lists come back non-empty.
        if (dialog.num == 4) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onCommunityListFromTab0(recyclerView, list));
    }

    private void onCommunityListFromTab0(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(4).select();
            dialog.sheQuBeans = list;
            dialog.sheAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.sheAdapter);
            dialog.sheAdapter.setOnItemClickListener((bean, position) -> onCommunityClickFromTab0(bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onCommunityClickFromTab0(AreaEntity addressBean, int position) {
        // The fifth level is the last one, so this handler always ends the pick without a further
        // lookup.
        dialog.sheAdapter.setLast(position);
        dialog.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 4
                && !TextUtils.isEmpty(dialog.areaNameList.get(4))) {
            dialog.areaNameList.set(4, addressBean.getXzqhmc());
            dialog.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.areaNameList.toString();
        dialog.areaIdsList.toString();
        // Both lists go to the callback as the dialog's own objects, and the dialog is dismissed
        // right after, so nothing here touches them again.
        dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
        dialog.dismiss();
    }

    // 从市级标签重新开始的逐级选择
    private void onCityClickFromTab1(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        dialog.cityAdapter.setLast(position);
        // Example: with [P, C, A, T], picking city D gives [P, D]. The province at index 0 is
        // kept, so only levels 2 and deeper are rebuilt by this pass.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 1
                && !TextUtils.isEmpty(dialog.areaNameList.get(1))) {
            dialog.areaNameList.set(1, addressBean.getXzqhmc());
            dialog.areaIdsList.set(1, addressBean.getXzqhdm());
            dialog.areaNameList.subList(2, dialog.areaNameList.size()).clear();
            dialog.areaIdsList.subList(2, dialog.areaIdsList.size()).clear();
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // The result goes to onAreaListFromTab1, so this pass stays in the tab-1 chain down to the
        // community level.
        dialog.getProvince(addressBean.getXzqhdm(), list -> onAreaListFromTab1(recyclerView, list));
    }

    private void onAreaListFromTab1(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(2) != null) {
                dialog.tabLayout.getTabAt(2).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            // As in the tab-0 chain, select() runs first so that the assignments below replace the
            // adapter onTabSelected builds for tab 2.
            dialog.tabLayout.getTabAt(2).select();
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("");
            }
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("");
            }
            dialog.areaBeans = list;
            dialog.areaAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.areaAdapter);
            dialog.areaAdapter.setOnItemClickListener((bean, position) -> onAreaClickFromTab1(recyclerView, bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onAreaClickFromTab1(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        dialog.areaAdapter.setLast(position);
        // Index 2 is overwritten in place rather than cut here. Following onCityClickFromTab1,
        // which left [P, D], the size test fails and the area is appended at index 2.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 2
                && !TextUtils.isEmpty(dialog.areaNameList.get(2))) {
            dialog.areaNameList.set(2, addressBean.getXzqhmc());
            dialog.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // The same cut-off as the tab-0 chain: a dialog.num of 3 ends the pick at the third level.
        if (dialog.num == 3) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onTownListFromTab1(recyclerView, list));
    }

    private void onTownListFromTab1(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(3).select();
            // Only tab 4 is blanked here; tabs 0 to 2 still show the picks this pass is built on.
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("");
            }
            dialog.jieDaoBeans = list;
            dialog.jieAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.jieAdapter);
            dialog.jieAdapter.setOnItemClickListener((bean, position) -> onTownClickFromTab1(recyclerView, bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onTownClickFromTab1(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        dialog.jieAdapter.setLast(position);
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 3
                && !TextUtils.isEmpty(dialog.areaNameList.get(3))) {
            dialog.areaNameList.set(3, addressBean.getXzqhmc());
            dialog.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (dialog.num == 4) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onCommunityListFromTab1(recyclerView, list));
    }

    private void onCommunityListFromTab1(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(4).select();
            dialog.sheQuBeans = list;
            dialog.sheAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.sheAdapter);
            dialog.sheAdapter.setOnItemClickListener((bean, position) -> onCommunityClickFromTab1(bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onCommunityClickFromTab1(AreaEntity addressBean, int position) {
        dialog.sheAdapter.setLast(position);
        dialog.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 4
                && !TextUtils.isEmpty(dialog.areaNameList.get(4))) {
            dialog.areaNameList.set(4, addressBean.getXzqhmc());
            dialog.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.areaNameList.toString();
        dialog.areaIdsList.toString();
        dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
        dialog.dismiss();
    }

    // 从区/县级标签重新开始的逐级选择
    private void onAreaClickFromTab2(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        dialog.areaAdapter.setLast(position);
        // A pass started from tab 2 keeps indexes 0 and 1 and overwrites index 2 in place. Entries
        // at 3 and 4 remain until the town or community level is picked again and overwrites them
        // by index.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 2
                && !TextUtils.isEmpty(dialog.areaNameList.get(2))) {
            dialog.areaNameList.set(2, addressBean.getXzqhmc());
            dialog.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // With a dialog.num of 3, a new pick on tab 2 ends the dialog at once with the lists as
        // they stand.
        if (dialog.num == 3) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onTownListFromTab2(recyclerView, list));
    }

    private void onTownListFromTab2(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(3) != null) {
                dialog.tabLayout.getTabAt(3).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(3).select();
            // Tab 4 is the only deeper tab left to blank, since this pass began at tab 2.
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("");
            }
            dialog.jieDaoBeans = list;
            dialog.jieAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.jieAdapter);
            dialog.jieAdapter.setOnItemClickListener((bean, position) -> onTownClickFromTab2(recyclerView, bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onTownClickFromTab2(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        dialog.jieAdapter.setLast(position);
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 3
                && !TextUtils.isEmpty(dialog.areaNameList.get(3))) {
            dialog.areaNameList.set(3, addressBean.getXzqhmc());
            dialog.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (dialog.num == 4) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onCommunityListFromTab2(recyclerView, list));
    }

    private void onCommunityListFromTab2(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(4).select();
            dialog.sheQuBeans = list;
            dialog.sheAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.sheAdapter);
            dialog.sheAdapter.setOnItemClickListener((bean, position) -> onCommunityClickFromTab2(bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onCommunityClickFromTab2(AreaEntity addressBean, int position) {
        dialog.sheAdapter.setLast(position);
        dialog.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 4
                && !TextUtils.isEmpty(dialog.areaNameList.get(4))) {
            dialog.areaNameList.set(4, addressBean.getXzqhmc());
            dialog.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.areaNameList.toString();
        dialog.areaIdsList.toString();
        dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
        dialog.dismiss();
    }

    // 从街/镇级标签重新开始的逐级选择
    private void onTownClickFromTab3(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        dialog.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        dialog.jieAdapter.setLast(position);
        // A new pick on tab 3 overwrites index 3 when a town is already stored and leaves indexes
        // 0 to 2 as earlier passes set them.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 3
                && !TextUtils.isEmpty(dialog.areaNameList.get(3))) {
            dialog.areaNameList.set(3, addressBean.getXzqhmc());
            dialog.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        // A dialog.num of 4 ends the dialog right after this pick; other values go on to load the
        // community list.
        if (dialog.num == 4) {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
            return;
        }
        dialog.getProvince(addressBean.getXzqhdm(), list -> onCommunityListFromTab3(recyclerView, list));
    }

    private void onCommunityListFromTab3(RecyclerView recyclerView, List<AreaEntity> list) {
        if (list != null && list.size() > 0) {
            if (dialog.tabLayout.getTabAt(4) != null) {
                dialog.tabLayout.getTabAt(4).setText("请选择");
            } else {
                dialog.tabLayout.addTab(dialog.tabLayout.newTab().setText("请选择"));
            }
            dialog.tabLayout.getTabAt(4).select();
            // The fetched community list replaces sheQuBeans, so a later selection of tab 4
            // rebuilds from this list.
            dialog.sheQuBeans = list;
            dialog.sheAdapter = new ProvinceAdapter(dialog.context, list);
            recyclerView.setAdapter(dialog.sheAdapter);
            dialog.sheAdapter.setOnItemClickListener((bean, position) -> onCommunityClickFromTab3(bean, position));
        } else {
            dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
            dialog.dismiss();
        }
    }

    private void onCommunityClickFromTab3(AreaEntity addressBean, int position) {
        dialog.sheAdapter.setLast(position);
        dialog.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 4
                && !TextUtils.isEmpty(dialog.areaNameList.get(4))) {
            dialog.areaNameList.set(4, addressBean.getXzqhmc());
            dialog.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.areaNameList.toString();
        dialog.areaIdsList.toString();
        dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
        dialog.dismiss();
    }

    // 在社区级标签上重新选择
    private void onCommunityClickFromTab4(AreaEntity addressBean, int position) {
        dialog.sheAdapter.setLast(position);
        dialog.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        // A second pick on tab 4 overwrites index 4 when a community is already stored; otherwise
        // it is appended, which places it at index 4 only when indexes 0 to 3 are already filled.
        if (dialog.areaNameList != null && dialog.areaNameList.size() > 4
                && !TextUtils.isEmpty(dialog.areaNameList.get(4))) {
            dialog.areaNameList.set(4, addressBean.getXzqhmc());
            dialog.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            dialog.areaNameList.add(addressBean.getXzqhmc());
            dialog.areaIdsList.add(addressBean.getXzqhdm());
        }
        dialog.areaNameList.toString();
        dialog.areaIdsList.toString();
        // Every path through this listener ends in this same pair of calls: the callback gets both
        // lists, then the dialog is dismissed.
        dialog.areaPickerViewCallback.callback(dialog.areaNameList, dialog.areaIdsList);
        dialog.dismiss();
    }
}
