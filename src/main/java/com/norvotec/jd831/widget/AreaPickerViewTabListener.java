/*
 * Handles tab changes in the area picker. Choosing a tab puts the list last stored for that level
 * back into the dialog's single RecyclerView and wires its items to listeners built with this
 * object and an integer. From there the select and show methods here repeat the dialog's
 * level-by-level walk, reading and writing the dialog's adapters, lists, tabs and path lists
 * directly, so the two classes share one state. Show methods reuse a level's tab when it exists
 * and add one otherwise. Select methods set or append the pick at the level's index; three of them
 * also cut off every deeper entry.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

class AreaPickerViewTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The dialog whose package-visible fields this listener reads and replaces in place; none of
     * that state is copied here.
     */
    final AreaPickerViewDialog owner;
    /**
     * The dialog's single RecyclerView; every level shown after a tab switch goes into it.
     */
    final RecyclerView provinceRecyclerView;

    public AreaPickerViewTabListener(AreaPickerViewDialog dialog, RecyclerView view) {
        owner = dialog;
        provinceRecyclerView = view;
    }

    /**
     * Public static bridges through which the listener classes reach the private methods below.
     * Each one forwards its arguments unchanged.
     */
    public static void dispatchConfirmCommunityValue(AreaPickerViewTabListener owner, AreaEntity entity, int position) {
        owner.confirmCommunityValue(entity, position);
    }

    public static void dispatchShowCommunityPage(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showCommunityPage(view, list);
    }

    public static void dispatchSelectCityEntry(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectCityEntry(view, entity, position);
    }

    public static void dispatchShowStreetRows(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showStreetRows(view, list);
    }

    public static void dispatchSelectStreetEntry(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectStreetEntry(view, entity, position);
    }

    public static void dispatchShowCommunityRows(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showCommunityRows(view, list);
    }

    public static void dispatchShowCityPage(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showCityPage(view, list);
    }

    public static void dispatchSelectAreaItem(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectAreaItem(view, entity, position);
    }

    public static void dispatchSelectAreaItemAlt(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectAreaItemAlt(view, entity, position);
    }

    public static void dispatchShowCityItems(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showCityItems(view, list);
    }

    public static void dispatchConfirmCommunityItem(AreaPickerViewTabListener owner, AreaEntity entity, int position) {
        owner.confirmCommunityItem(entity, position);
    }

    public static void dispatchSelectCityItem(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectCityItem(view, entity, position);
    }

    /**
     * Last level: overwrite index 4 when a non-empty entry is already there, otherwise append,
     * then deliver the path and close. The append lands at index 4 only when the path already
     * holds four entries; with three, it becomes index 3.
     */
    private void confirmCommunity(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty((CharSequence)owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, entity.getXzqhmc());
            owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Shows level 4. If tab 4 exists, its text is reset to the placeholder. Otherwise addTab
     * appends a tab, which becomes index 4 only when tabs 0 to 3 already exist; getTabAt(4) is
     * read right after and needs that tab.
     */
    private void showCommunityPage(RecyclerView view, List list) {
        if (list != null && list.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // select() runs onTabSelected on this object when the tab was not already selected,
            // and that may install the older level-4 list. The adapter assigned below then
            // replaces it, so this order must stay.
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = list;
            owner.sheAdapter = new ProvinceAdapter(owner.context, list);
            view.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener(new TabCommunityClickListener(this, 4));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }

    }

    /**
     * Same steps as showCommunityPage; only the integer given to TabCommunityClickListener
     * differs.
     */
    private void showCommunityItems(RecyclerView recyclerview, List<AreaEntity> areaeList) {
        if (areaeList != null && areaeList.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = areaeList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, areaeList);
            recyclerview.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener(new TabCommunityClickListener(this, 1));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Set-or-append at index 3, leaving deeper entries in place, and jieAdapter must already
     * exist. With num == 4 the walk ends here; otherwise the list for this code is requested.
     */
    private void selectStreetItem(RecyclerView recyclerview, AreaEntity areaentity, int position) {
        owner.tabLayout.getTabAt(3).setText(areaentity.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, areaentity.getXzqhmc());
            owner.areaIdsList.set(3, areaentity.getXzqhdm());
        } else {
            owner.areaNameList.add(areaentity.getXzqhmc());
            owner.areaIdsList.add(areaentity.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(areaentity.getXzqhdm(), new TabAreaCallback(this, recyclerview, 7));
        }
    }

    /**
     * Fills level 3 like showStreetRows. It also blanks tab 4's text, because any name there
     * belongs to the previous level-3 pick; sheQuBeans itself is kept.
     */
    private void showStreetPage(RecyclerView recyclerview, List<AreaEntity> areaeList) {
        if (areaeList != null && areaeList.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = areaeList;
            owner.jieAdapter = new ProvinceAdapter(owner.context, areaeList);
            recyclerview.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener(new TabAreaCallback(this, recyclerview, 11));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Fills level 2, storing into areaBeans and areaAdapter. Tabs 3 and 4 are blanked so that
     * names from an older path no longer show as picks.
     */
    private void showCityPage(RecyclerView cityR, List<AreaEntity> cityEntries) {
        if (cityEntries != null && cityEntries.size() > 0) {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(2).select();
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = cityEntries;
            owner.areaAdapter = new ProvinceAdapter(owner.context, cityEntries);
            cityR.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener(new TabAreaCallback(this, cityR, 6));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Fills level 1 and blanks tabs 2 to 4. For example, after a full path, tab 1 shows the
     * placeholder and tabs 2, 3 and 4 go blank; their stored lists stay in the dialog's fields.
     */
    private void showCityItems(RecyclerView view, List list) {
        if (list != null && list.size() > 0) {
            if (owner.tabLayout.getTabAt(1) != null) {
                owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(1).select();
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("");
            }
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.cityBeans = list;
            owner.cityAdapter = new ProvinceAdapter(owner.context, list);
            view.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener(new TabAreaCallback(this, view, 4));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Set-or-append at index 1 without trimming. With the path [A, B, C], picking E gives [A, E,
     * C] before the next level is requested.
     */
    private void selectCityItem(RecyclerView cityR, AreaEntity streetEntry, int pos) {
        owner.tabLayout.getTabAt(1).setText(streetEntry.getXzqhmc());
        owner.cityAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, streetEntry.getXzqhmc());
            owner.areaIdsList.set(1, streetEntry.getXzqhdm());
        } else {
            owner.areaNameList.add(streetEntry.getXzqhmc());
            owner.areaIdsList.add(streetEntry.getXzqhdm());
        }

        owner.getProvince(streetEntry.getXzqhdm(), new TabAreaCallback(this, cityR, 5));
    }

    /**
     * Set-or-append at index 1, and an overwrite also drops every deeper entry.
     */
    private void selectCityEntry(RecyclerView view, AreaEntity areaEntryClicked, int pos) {
        owner.tabLayout.getTabAt(1).setText(areaEntryClicked.getXzqhmc());
        owner.cityAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, areaEntryClicked.getXzqhmc());
            owner.areaIdsList.set(1, areaEntryClicked.getXzqhdm());
            // size > 1 was checked above, so subList(2, size) is valid even at size 2, where it is
            // empty. For example, [A, B, C, D] with E picked becomes [A, E, C, D] and then [A, E].
            owner.areaNameList.subList(2, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(2, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(areaEntryClicked.getXzqhmc());
            owner.areaIdsList.add(areaEntryClicked.getXzqhdm());
        }

        owner.getProvince(areaEntryClicked.getXzqhdm(), new TabAreaCallback(this, view, 10));
    }

    /**
     * Same steps as confirmCommunity, including the append rule at index 4.
     */
    private void confirmCommunityValue(AreaEntity streetRegion, int pos) {
        owner.sheAdapter.setLast(pos);
        owner.tabLayout.getTabAt(4).setText(streetRegion.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, streetRegion.getXzqhmc());
            owner.areaIdsList.set(4, streetRegion.getXzqhdm());
        } else {
            owner.areaNameList.add(streetRegion.getXzqhmc());
            owner.areaIdsList.add(streetRegion.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Same steps as confirmCommunity.
     */
    private void confirmCommunityChoice(AreaEntity streetEntry, int idx) {
        owner.sheAdapter.setLast(idx);
        owner.tabLayout.getTabAt(4).setText(streetEntry.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, streetEntry.getXzqhmc());
            owner.areaIdsList.set(4, streetEntry.getXzqhdm());
        } else {
            owner.areaNameList.add(streetEntry.getXzqhmc());
            owner.areaIdsList.add(streetEntry.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Same steps as confirmCommunity.
     */
    private void confirmCommunityLast(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, entity.getXzqhmc());
            owner.areaIdsList.set(4, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fills level 4 like showCommunityPage, with a different listener integer; deeper tabs are not
     * touched because none exist past index 4.
     */
    private void showCommunityRows(RecyclerView view, List list) {
        if (list != null && list.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = list;
            owner.sheAdapter = new ProvinceAdapter(owner.context, list);
            view.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener(new TabCommunityClickListener(this, 3));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Writes level 2, using tab 2, areaAdapter and index 2, with set-or-append and no trimming.
     * With num == 3 the walk ends here; otherwise the list for this code is requested.
     */
    private void selectCommunityValue(RecyclerView recyclerview, AreaEntity communityLevel, int index) {
        owner.tabLayout.getTabAt(2).setText(communityLevel.getXzqhmc());
        owner.areaAdapter.setLast(index);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, communityLevel.getXzqhmc());
            owner.areaIdsList.set(2, communityLevel.getXzqhdm());
        } else {
            owner.areaNameList.add(communityLevel.getXzqhmc());
            owner.areaIdsList.add(communityLevel.getXzqhdm());
        }

        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(communityLevel.getXzqhdm(), new TabAreaCallback(this, recyclerview, 3));
        }
    }

    /**
     * Same steps as selectCommunityValue; only the TabAreaCallback integer differs.
     */
    private void selectAreaEntry(RecyclerView view, AreaEntity areaEntry, int index) {
        owner.tabLayout.getTabAt(2).setText(areaEntry.getXzqhmc());
        owner.areaAdapter.setLast(index);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, areaEntry.getXzqhmc());
            owner.areaIdsList.set(2, areaEntry.getXzqhdm());
        } else {
            owner.areaNameList.add(areaEntry.getXzqhmc());
            owner.areaIdsList.add(areaEntry.getXzqhdm());
        }

        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(areaEntry.getXzqhdm(), new TabAreaCallback(this, view, 2));
        }
    }

    /**
     * Set-or-append at index 3 without trimming. num == 4 ends the walk; any other value requests
     * the next level.
     */
    private void selectAreaItemAlt(RecyclerView view, AreaEntity villageEntry, int idx) {
        owner.tabLayout.getTabAt(3).setText(villageEntry.getXzqhmc());
        owner.jieAdapter.setLast(idx);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, villageEntry.getXzqhmc());
            owner.areaIdsList.set(3, villageEntry.getXzqhdm());
        } else {
            owner.areaNameList.add(villageEntry.getXzqhmc());
            owner.areaIdsList.add(villageEntry.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(villageEntry.getXzqhdm(), new TabAreaCallback(this, view, 18));
        }
    }

    /**
     * Same steps as selectAreaItemAlt, with a different TabAreaCallback integer.
     */
    private void selectStreetLast(RecyclerView yearRecyclerView, AreaEntity streetRecord, int recordIndex) {
        owner.tabLayout.getTabAt(3).setText(streetRecord.getXzqhmc());
        owner.jieAdapter.setLast(recordIndex);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, streetRecord.getXzqhmc());
            owner.areaIdsList.set(3, streetRecord.getXzqhdm());
        } else {
            owner.areaNameList.add(streetRecord.getXzqhmc());
            owner.areaIdsList.add(streetRecord.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(streetRecord.getXzqhdm(), new TabAreaCallback(this, yearRecyclerView, 13));
        }
    }

    /**
     * Picking a first-level entry again overwrites index 0, drops the deeper path entries and
     * reloads the next level. selectCityEntry and selectAreaItem, reached from tabs 1 and 2, do the
     * same at their own index.
     */
    private void selectProvinceItem(RecyclerView streetRecyclerview, AreaEntity streetRecord, int streetIndex) {
        owner.tabLayout.getTabAt(0).setText(streetRecord.getXzqhmc());
        owner.provinceAdapter.setLast(streetIndex);

        if (owner.areaNameList != null && owner.areaNameList.size() > 0 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(0))) {
            owner.areaNameList.set(0, streetRecord.getXzqhmc());
            owner.areaIdsList.set(0, streetRecord.getXzqhdm());
            // size > 0 was checked, so subList(1, size) is valid; at size 1 it is empty and
            // nothing is removed.
            owner.areaNameList.subList(1, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(1, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(streetRecord.getXzqhmc());
            owner.areaIdsList.add(streetRecord.getXzqhdm());
        }

        owner.getProvince(streetRecord.getXzqhdm(), new TabAreaCallback(this, streetRecyclerview, 12));
    }

    /**
     * Fills level 3 like showStreetPage but leaves tab 4's text as it was.
     */
    private void showStreetRows(RecyclerView recyclerview, List list) {
        if (list != null && list.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            owner.jieDaoBeans = list;
            owner.jieAdapter = new ProvinceAdapter(owner.context, list);
            recyclerview.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener(new TabAreaCallback(this, recyclerview, 9));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Same steps as confirmCommunity.
     */
    private void confirmCommunityItem(AreaEntity bean, int index) {
        owner.sheAdapter.setLast(index);
        owner.tabLayout.getTabAt(4).setText(bean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, bean.getXzqhmc());
            owner.areaIdsList.set(4, bean.getXzqhdm());
        } else {
            owner.areaNameList.add(bean.getXzqhmc());
            owner.areaIdsList.add(bean.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fills level 4, storing into sheQuBeans and sheAdapter, with the same tab handling as
     * showCommunityPage.
     */
    private void showAreaRows(RecyclerView streetRecyclerview, List<AreaEntity> streetLastList) {
        if (streetLastList != null && streetLastList.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = streetLastList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, streetLastList);
            streetRecyclerview.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener(new TabCommunityClickListener(this, 0));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Fills level 2 like showCityPage, blanking tabs 3 and 4, with a different TabAreaCallback
     * integer.
     */
    private void showAreaPage(RecyclerView recyclerview, List<AreaEntity> streetCommunity) {
        if (streetCommunity != null && streetCommunity.size() > 0) {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(2).select();

            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = streetCommunity;
            owner.areaAdapter = new ProvinceAdapter(owner.context, streetCommunity);
            recyclerview.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener(new TabAreaCallback(this, recyclerview, 19));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Set-or-append at index 2; an overwrite also drops deeper entries. [A, B, C, D, E] with F
     * picked becomes [A, B, F]. size > 2 was checked, so subList(3, size) is valid.
     */
    private void selectAreaItem(RecyclerView streetLayout, AreaEntity areaDetail, int streetSelect) {
        owner.tabLayout.getTabAt(2).setText(areaDetail.getXzqhmc());
        owner.areaAdapter.setLast(streetSelect);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, areaDetail.getXzqhmc());
            owner.areaIdsList.set(2, areaDetail.getXzqhdm());
            owner.areaNameList.subList(3, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(3, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(areaDetail.getXzqhmc());
            owner.areaIdsList.add(areaDetail.getXzqhdm());
        }

        // The check on num comes after trimming, so with num == 3 the caller receives exactly
        // three entries when an overwrite happened.
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(areaDetail.getXzqhdm(), new TabAreaCallback(this, streetLayout, 1));
        }
    }

    /**
     * Set-or-append at index 3 without trimming; num == 4 ends the walk here.
     */
    private void selectStreetEntry(RecyclerView streetRecyclerview, AreaEntity streetEntry, int streetSelect) {
        owner.tabLayout.getTabAt(3).setText(streetEntry.getXzqhmc());
        owner.jieAdapter.setLast(streetSelect);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty((CharSequence) owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, streetEntry.getXzqhmc());
            owner.areaIdsList.set(3, streetEntry.getXzqhdm());
        } else {
            owner.areaNameList.add(streetEntry.getXzqhmc());
            owner.areaIdsList.add(streetEntry.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(streetEntry.getXzqhdm(), new TabAreaCallback(this, streetRecyclerview, 0));
        }
    }

    /**
     * Fills level 3 and blanks tab 4's text, like showStreetPage, with a different TabAreaCallback
     * integer.
     */
    private void showStreetItems(RecyclerView recyclerview, List list) {
        if (list != null && list.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = list;
            owner.jieAdapter = new ProvinceAdapter(owner.context, list);
            recyclerview.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener(new TabAreaCallback(this, recyclerview, 8));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * More bridges of the same kind, one for each remaining private method.
     */
    public static void dispatchShowStreetItems(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showStreetItems(view, list);
    }

    public static void dispatchConfirmCommunityChoice(AreaPickerViewTabListener owner, AreaEntity entity, int position) {
        owner.confirmCommunityChoice(entity, position);
    }

    public static void dispatchSelectCommunityValue(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectCommunityValue(view, entity, position);
    }

    public static void dispatchSelectAreaEntry(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectAreaEntry(view, entity, position);
    }

    public static void dispatchSelectStreetItem(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectStreetItem(view, entity, position);
    }

    public static void dispatchShowCommunityItems(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showCommunityItems(view, list);
    }

    public static void dispatchShowAreaPage(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showAreaPage(view, list);
    }

    public static void dispatchConfirmCommunityLast(AreaPickerViewTabListener owner, AreaEntity entity, int position) {
        owner.confirmCommunityLast(entity, position);
    }

    public static void dispatchConfirmCommunity(AreaPickerViewTabListener owner, AreaEntity entity, int position) {
        owner.confirmCommunity(entity, position);
    }

    public static void dispatchShowStreetPage(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showStreetPage(view, list);
    }

    public static void dispatchSelectProvinceItem(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectProvinceItem(view, entity, position);
    }

    public static void dispatchSelectStreetLast(AreaPickerViewTabListener owner, RecyclerView view, AreaEntity entity, int position) {
        owner.selectStreetLast(view, entity, position);
    }

    public static void dispatchShowAreaRows(AreaPickerViewTabListener owner, RecyclerView view, List list) {
        owner.showAreaRows(view, list);
    }

    /**
     * Tapping the tab already shown does nothing; its list and listener stay as they are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A blanked tab holds the list of an earlier pick, so the list on screen stays.
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        // For each position, the stored list is first refreshed from the current adapter's getList
        // when that adapter and its list exist. A new adapter is then built from the stored list,
        // so the list shown is the one last handed to that level.
        if (tab.getPosition() == 0) {
            if (owner.provinceAdapter != null && owner.provinceAdapter.getList() != null) {
                owner.addressBeans = owner.provinceAdapter.getList();
            }
            owner.provinceAdapter = new ProvinceAdapter(owner.context, owner.addressBeans);
            provinceRecyclerView.setAdapter(owner.provinceAdapter);
            // The new adapter gets a listener from this class, so later picks on this level go
            // through this class's methods rather than the dialog's.
            owner.provinceAdapter.setOnItemClickListener(new TabAreaCallback(this, provinceRecyclerView, 14));
        } else if (tab.getPosition() == 1) {
            if (owner.cityAdapter != null && owner.cityAdapter.getList() != null) {
                owner.cityBeans = owner.cityAdapter.getList();
            }
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener(new TabAreaCallback(this, provinceRecyclerView, 15));
        } else if (tab.getPosition() == 2) {
            if (owner.areaAdapter != null && owner.areaAdapter.getList() != null) {
                owner.areaBeans = owner.areaAdapter.getList();
            }
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener(new TabAreaCallback(this, provinceRecyclerView, 16));
        } else if (tab.getPosition() == 3) {
            if (owner.jieAdapter != null && owner.jieAdapter.getList() != null) {
                owner.jieDaoBeans = owner.jieAdapter.getList();
            }
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener(new TabAreaCallback(this, provinceRecyclerView, 17));
        } else if (tab.getPosition() == 4) {
            if (owner.sheAdapter != null && owner.sheAdapter.getList() != null) {
                owner.sheQuBeans = owner.sheAdapter.getList();
            }
            // Level 4 uses TabCommunityClickListener because its confirm methods take no
            // RecyclerView.
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener(new TabCommunityClickListener(this, 2));
        }
    }

    /**
     * Nothing is saved when a tab loses selection; each level's list is stored by the show methods
     * and refreshed when its tab is selected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
