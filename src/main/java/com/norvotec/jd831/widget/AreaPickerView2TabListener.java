/*
 * Reacts to tab selection in the picker dialog: it rebuilds the tapped level's list and routes its
 * clicks into a chain of handlers that walks down the deeper levels again. The list for level n
 * comes from the current adapter's getList() when that is set, and otherwise from the level list
 * stored on the owner. Each chain repeats the dialog's pattern. A pick writes index n of
 * owner.areaNameList and owner.areaIdsList and relabels tab n. owner.getProvince then fetches the
 * children, and a loader reuses or appends tab n+1, selects it and installs a new adapter. A chain
 * ends on an empty level, on the num limit or on a fifth-level pick, by passing the lists to the
 * owner's callback and dismissing.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * Holds no state beyond the dialog and its single list view; every field it changes lives on
 * owner.
 */
class AreaPickerView2TabListener implements TabLayout.OnTabSelectedListener {
    final AreaPickerView2Dialog owner;
    /**
     * The one RecyclerView shared by all levels; each level swaps its own adapter into it.
     */
    final RecyclerView provinceRecyclerView;

    public AreaPickerView2TabListener(AreaPickerView2Dialog areaPickerView2Dialog, RecyclerView recyclerView) {
        owner = areaPickerView2Dialog;
        provinceRecyclerView = recyclerView;
    }

    /**
     * First step of the chain that a tap on tab 0 starts. It overwrites index 0 when already set
     * and leaves deeper entries in place. doCityListLoaded then blanks the deeper tab labels, and
     * doAreaListSelected cuts the lists back to two entries once a city is picked.
     */
    private void doProvinceItemChosen(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(0).setText(addressBean.getXzqhmc());
        owner.provinceAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 0 && !TextUtils.isEmpty(owner.areaNameList.get(0))) {
            owner.areaNameList.set(0, addressBean.getXzqhmc());
            owner.areaIdsList.set(0, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }

        //根据省的id查询市
        owner.getProvince(addressBean.getXzqhdm(), list -> doCityListLoaded(recyclerView, list));
    }

    /**
     * Last step of the tab-0 chain. A fifth-level pick always ends the walk, so the lists, five
     * entries long after the trim in doAreaListSelected, go to the owner's callback and the dialog
     * closes.
     */
    private void doSheQuItemChosen(AreaEntity addressBean, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, addressBean.getXzqhmc());
            owner.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fifth-level loader of the tab-0 chain, reached from doJieDaoItemChosen. An empty answer ends
     * the walk with the four levels picked so far.
     */
    private void doSheQuListSelected(RecyclerView recyclerView, List sheQuList) {
        if (sheQuList != null && sheQuList.size() > 0) {
            // Tab 4 is reused and relabelled when it survives from an earlier pass, and appended
            // otherwise. An appended tab lands at index 4 because this chain has already passed
            // tabs 0 to 3.
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // When tab 4 was not already selected, select() runs onTabSelected, which wires clicks
            // to doSheQuItemSelectedFromTab. Replacing the adapter afterwards switches them to
            // doSheQuItemChosen, so this order keeps the chain intact.
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = sheQuList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, sheQuList);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemChosen(addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fourth-level pick in the tab-0 chain. With owner.num at 4 the walk stops with this level as
     * the last entry; otherwise the fifth level is fetched and shown by doSheQuListSelected.
     */
    private void doJieDaoItemChosen(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, addressBean.getXzqhmc());
            owner.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }
        //根据街道的id查询社区
        owner.getProvince(addressBean.getXzqhdm(), list -> doSheQuListSelected(recyclerView, list));
    }

    /**
     * Fifth-level loader of the chain that a tap on tab 1 starts, reached from
     * doJieDaoItemSelected. It differs from doSheQuListSelected only in sending clicks to
     * doSheQuItemSelectedFromCity.
     */
    private void doSheQuListLoaded(RecyclerView recyclerView, List sheQuList) {
        if (sheQuList != null && sheQuList.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = sheQuList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, sheQuList);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemSelectedFromCity(addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Second-level pick in the tab-0 chain. Because index 1 is overwritten when present, lists
     * that held four or five entries from an earlier pass keep them until doAreaListSelected trims
     * them after this fetch succeeds.
     */
    private void doCityItemChosen(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        owner.cityAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, addressBean.getXzqhmc());
            owner.areaIdsList.set(1, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        //根据市的id查询区
        owner.getProvince(addressBean.getXzqhdm(), list -> doAreaListSelected(recyclerView, list));
    }

    /**
     * Third-level pick in the tab-0 chain. doAreaListSelected left exactly two entries, so this
     * pick appends the third. With owner.num at 3 the walk then ends with three entries; otherwise
     * doJieDaoListSelected shows the fourth level.
     */
    private void doAreaItemChosen(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, addressBean.getXzqhmc());
            owner.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        //判断是否查询街道
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }else {
            //根据区的id查询街道
            owner.getProvince(addressBean.getXzqhdm(), list -> doJieDaoListSelected(recyclerView, list));
        }
    }

    /**
     * Trimming happens before the emptiness check, so even an empty third level returns only the
     * top two picks. For example, lists [P, C, D, S] become [P, C]. The next third-level pick then
     * finds size 2 and appends at index 2 instead of overwriting.
     */
    private void doAreaListSelected(RecyclerView recyclerView, List areaList) {
        while (owner.areaNameList.size() > 2) {
            owner.areaNameList.remove(owner.areaNameList.size() - 1);
        }
        while (owner.areaIdsList.size() > 2) {
            owner.areaIdsList.remove(owner.areaIdsList.size() - 1);
        }
        if (areaList != null && areaList.size() > 0) {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(2).select();
            // Deeper tabs stay in the layout after going back up, and blanking their text marks
            // their earlier choices as stale. areaNameList and areaIdsList were already cut back
            // to province and city at the start of this method.
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = areaList;
            owner.areaAdapter = new ProvinceAdapter(owner.context, areaList);
            recyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((addressBean, position) -> doAreaItemChosen(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fourth-level pick in the tab-1 chain. With num at 4 the walk ends here; otherwise
     * doSheQuListLoaded shows the fifth level.
     */
    private void doJieDaoItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, addressBean.getXzqhmc());
            owner.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }
        //根据街道的id查询社区
        owner.getProvince(addressBean.getXzqhdm(), list -> doSheQuListLoaded(recyclerView, list));

    }

    /**
     * End of the tab-1 chain. It writes index 4 and finishes the walk the same way as
     * doSheQuItemChosen.
     */
    private void doSheQuItemSelectedFromCity(AreaEntity addressBean, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, addressBean.getXzqhmc());
            owner.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fifth-level loader of the chain that a tap on tab 3 starts. Clicks go to
     * doSheQuItemSelectedFromList, and an empty answer ends the walk with the picks so far.
     */
    private void doSheQuTabListLoaded(RecyclerView recyclerView, List sheQuList) {
        if (sheQuList != null && sheQuList.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = sheQuList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, sheQuList);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemSelectedFromList(addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fourth-level loader of the tab-0 chain. Unlike doJieDaoListLoaded and doJieDaoListUpdated,
     * it leaves tab 4's label as it was. An empty answer ends the walk with the three levels
     * picked so far.
     */
    private void doJieDaoListSelected(RecyclerView recyclerView, List jieDaoList) {
        if (jieDaoList != null && jieDaoList.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            owner.jieDaoBeans = jieDaoList;
            owner.jieAdapter = new ProvinceAdapter(owner.context, jieDaoList);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((addressBean, position) -> doJieDaoItemChosen(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * End of the tab-3 chain. The pick overwrites index 4 when an earlier fifth-level pick is
     * still there, and appends otherwise.
     */
    private void doSheQuItemSelectedFromList(AreaEntity addressBean, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, addressBean.getXzqhmc());
            owner.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fourth-level loader of the tab-1 chain. It blanks tab 4's label so a fifth-level choice from
     * an earlier pass no longer shows. The owner's lists keep that entry until a new fifth-level
     * pick overwrites index 4.
     */
    private void doJieDaoListLoaded(RecyclerView recyclerView, List jieDaoList) {
        if (jieDaoList != null && jieDaoList.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = jieDaoList;
            owner.jieAdapter = new ProvinceAdapter(owner.context, jieDaoList);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((addressBean, position) -> doJieDaoItemSelected(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * First step of the chain that a tap on tab 3 starts. It re-picks the fourth level,
     * overwriting index 3 when set, then either ends at num 4 or loads the fifth level through
     * doSheQuTabListLoaded.
     */
    private void doJieDaoItemSelectedFromTab(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, addressBean.getXzqhmc());
            owner.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }
        //根据街道的id查询社区
        owner.getProvince(addressBean.getXzqhdm(), list -> doSheQuTabListLoaded(recyclerView, list));
    }

    /**
     * Second-level loader of the tab-0 chain. Tab 1 is reused when it exists; on a walk that had
     * only tab 0, it is appended at index 1.
     */
    private void doCityListLoaded(RecyclerView recyclerView, List cityList) {
        if (cityList != null && cityList.size() > 0) {
            if (owner.tabLayout.getTabAt(1) != null) {
                owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(1).select();
            // Tabs 2 to 4, where present, get blank labels so choices from before the new
            // top-level pick no longer show. The owner's lists are not trimmed here; that waits
            // for doAreaListSelected.
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("");
            }
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.cityBeans = cityList;
            owner.cityAdapter = new ProvinceAdapter(owner.context, cityList);
            recyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((addressBean, position) -> doCityItemChosen(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fifth-level loader of the tab-2 chain. Clicks go to doSheQuItemSelectedFromArea, and an
     * empty answer ends the walk with the picks so far.
     */
    private void doSheQuListUpdated(RecyclerView recyclerView, List sheQuList) {
        if (sheQuList != null && sheQuList.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = sheQuList;
            owner.sheAdapter = new ProvinceAdapter(owner.context, sheQuList);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemSelectedFromArea(addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Third-level pick in the tab-1 chain. With num at 3 the walk ends here; otherwise
     * doJieDaoListLoaded shows the fourth level.
     */
    private void doAreaItemSelectedFromList(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, addressBean.getXzqhmc());
            owner.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        //判断是否查询街道
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            //根据区的id查询街道
            owner.getProvince(addressBean.getXzqhdm(), list -> doJieDaoListLoaded(recyclerView, list));
        }
    }

    /**
     * Third-level loader of the tab-1 chain. Unlike doAreaListSelected, it does not shorten the
     * owner's lists, so entries at index 2 and beyond from an earlier pass remain until they are
     * overwritten at their index.
     */
    private void doAreaListTabLoaded(RecyclerView recyclerView, List areaList) {
        if (areaList != null && areaList.size() > 0) {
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
            owner.areaBeans = areaList;

            owner.areaAdapter = new ProvinceAdapter(owner.context, areaList);
            recyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((addressBean, position) -> doAreaItemSelectedFromList(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * First step of the chain that a tap on tab 2 starts. Unless num is 3, it continues through
     * doJieDaoListUpdated.
     */
    private void doAreaItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(2).setText(addressBean.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, addressBean.getXzqhmc());
            owner.areaIdsList.set(2, addressBean.getXzqhdm());
        } else {

            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        //判断是否查询街道
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            //根据区的id查询街道
            owner.getProvince(addressBean.getXzqhdm(), list -> doJieDaoListUpdated(recyclerView, list));
        }
    }

    /**
     * First step of the chain that a tap on tab 1 starts. The third level it fetches is shown by
     * doAreaListTabLoaded.
     */
    private void doCityItemSelected(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(1).setText(addressBean.getXzqhmc());
        owner.cityAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, addressBean.getXzqhmc());
            owner.areaIdsList.set(1, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        //根据市的id查询区
        owner.getProvince(addressBean.getXzqhdm(), list -> doAreaListTabLoaded(recyclerView, list));
    }

    /**
     * End of the tab-2 chain. It writes index 4 and always passes the lists on and closes the
     * dialog.
     */
    private void doSheQuItemSelectedFromArea(AreaEntity addressBean, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, addressBean.getXzqhmc());
            owner.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Fourth-level pick in the tab-2 chain. With num at 4 the walk ends here; otherwise
     * doSheQuListUpdated shows the fifth level.
     */
    private void doJieDaoItemSelectedFromArea(RecyclerView recyclerView, AreaEntity addressBean, int position) {
        owner.tabLayout.getTabAt(3).setText(addressBean.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, addressBean.getXzqhmc());
            owner.areaIdsList.set(3, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }
        //根据街道的id查询社区
        owner.getProvince(addressBean.getXzqhdm(), list -> doSheQuListUpdated(recyclerView, list));
    }

    /**
     * Fourth-level loader of the tab-2 chain. Like doJieDaoListLoaded, it blanks tab 4's label but
     * keeps index 4 of the lists.
     */
    private void doJieDaoListUpdated(RecyclerView recyclerView, List jieDaoList) {
        if (jieDaoList != null && jieDaoList.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = jieDaoList;
            owner.jieAdapter = new ProvinceAdapter(owner.context, jieDaoList);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((addressBean, position) -> doJieDaoItemSelectedFromArea(recyclerView, addressBean, position));
            return;
        }
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Handles a pick on the list that a tap on tab 4 shows. Only the fifth level changes,
     * overwriting index 4 when set, and the walk ends at once.
     */
    private void doSheQuItemSelectedFromTab(AreaEntity addressBean, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(addressBean.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, addressBean.getXzqhmc());
            owner.areaIdsList.set(4, addressBean.getXzqhdm());
        } else {
            owner.areaNameList.add(addressBean.getXzqhmc());
            owner.areaIdsList.add(addressBean.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Unselecting a tab needs no work; the newly selected tab's onTabSelected replaces the
     * adapter.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the already selected tab leaves the current adapter and its click handler as they
     * are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Runs both for user taps and for the select() calls in the loaders of both classes. For tab n
     * it rebuilds adapter n from its current list, or from the stored list when no adapter exists
     * yet, and starts chain n. For example, tapping tab 2 wires clicks to doAreaItemSelected,
     * whose chain goes on through doJieDaoListUpdated, doJieDaoItemSelectedFromArea,
     * doSheQuListUpdated and doSheQuItemSelectedFromArea. Positions outside 0 to 4 change nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        RecyclerView recyclerView = this.provinceRecyclerView;
        if (tab.getPosition() == 0) {
            // The stored field is refreshed from the adapter being replaced, so it matches the
            // list last shown for this level rather than an older one.
            if (owner.provinceAdapter != null && owner.provinceAdapter.getList() != null) {
                owner.addressBeans = owner.provinceAdapter.getList();
            }
            owner.provinceAdapter = new ProvinceAdapter(owner.context, owner.addressBeans);
            recyclerView.setAdapter(owner.provinceAdapter);
            owner.provinceAdapter.setOnItemClickListener((addressBean, position) -> doProvinceItemChosen(recyclerView, addressBean, position));
        } else if (tab.getPosition() == 1) {
            if (owner.cityAdapter != null && owner.cityAdapter.getList() != null) {
                owner.cityBeans = owner.cityAdapter.getList();
            }
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            recyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((addressBean, position) -> doCityItemSelected(recyclerView, addressBean, position));
        } else if (tab.getPosition() == 2) {
            if (owner.areaAdapter != null && owner.areaAdapter.getList() != null) {
                owner.areaBeans = owner.areaAdapter.getList();
            }
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            recyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((addressBean, position) -> doAreaItemSelected(recyclerView, addressBean, position));
        } else if (tab.getPosition() == 3) {
            if (owner.jieAdapter != null && owner.jieAdapter.getList() != null) {
                owner.jieDaoBeans = owner.jieAdapter.getList();
            }
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((addressBean, position) -> doJieDaoItemSelectedFromTab(recyclerView, addressBean, position));
        } else if (tab.getPosition() == 4) {
            if (owner.sheAdapter != null && owner.sheAdapter.getList() != null) {
                owner.sheQuBeans = owner.sheAdapter.getList();
            }
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((addressBean, position) -> doSheQuItemSelectedFromTab(addressBean, position));
        }
    }
}
