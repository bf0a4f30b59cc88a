/*
 * Rebuilds the list for whichever tab the user selects and lets the descent start again from that
 * level, reading and replacing the owning dialog's adapters, lists and picked-name lists directly.
 * onTabSelected refreshes the level's list from its current adapter, installs a new adapter and
 * wires it to the first step of a chain of pick and load methods for that level. Load steps reuse
 * an existing tab or append one and then select it. The first load step of a chain blanks every
 * deeper tab's text, and an empty list ends the dialog. A pick ends the dialog at the level set by
 * the dialog's num, at the community level, or when it has no children.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 切换标签时重新展示对应级别的地区列表，并从该级别继续逐级选择
 */
class AreaPickerView1TabListener implements TabLayout.OnTabSelectedListener {

    /**
     * Dialog whose fields this listener reads and replaces; every chain here writes its picks into
     * the dialog's areaNameList and areaIdsList.
     */
    final AreaPickerView1Dialog owner;

    /**
     * The single list view that all levels share; each level swaps its own adapter in.
     */
    final RecyclerView provinceRecyclerView;

    public AreaPickerView1TabListener(AreaPickerView1Dialog owner, RecyclerView provinceRecyclerView) {
        super();
        this.owner = owner;
        this.provinceRecyclerView = provinceRecyclerView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A blanked tab holds the list of an earlier pick, so the list on screen stays.
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        // The tab index is the level, from 0 for province to 4 for community. Each branch takes
        // the list from the level's current adapter when there is one, so the rebuilt adapter
        // shows the same items; otherwise it uses the list stored on the dialog.
        if (tab.getPosition() == 0) {
            if (owner.provinceAdapter != null && owner.provinceAdapter.getList() != null)
                owner.addressBeans = owner.provinceAdapter.getList();
            owner.provinceAdapter = new ProvinceAdapter(owner.context, owner.addressBeans);
            provinceRecyclerView.setAdapter(owner.provinceAdapter);
            // Picks made after switching to tab 0 follow this class's chain: onProvinceSelected,
            // loadCityList, onCitySelected, loadAreaOptions, onAreaClicked, loadStreetList2,
            // onStreetFinished, loadCommunities, onCommunitySelected.
            owner.provinceAdapter.setOnItemClickListener((item, position) -> onProvinceSelected(provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 1) {
            if (owner.cityAdapter != null && owner.cityAdapter.getList() != null)
                owner.cityBeans = owner.cityAdapter.getList();
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((item, position) -> onCityChosen(provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 2) {
            if (owner.areaAdapter != null && owner.areaAdapter.getList() != null)
                owner.areaBeans = owner.areaAdapter.getList();
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaSelected(provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 3) {
            if (owner.jieAdapter != null && owner.jieAdapter.getList() != null)
                owner.jieDaoBeans = owner.jieAdapter.getList();
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((item, position) -> onStreetPicked(provinceRecyclerView, item, position));
        } else if (tab.getPosition() == 4) {
            if (owner.sheAdapter != null && owner.sheAdapter.getList() != null)
                owner.sheQuBeans = owner.sheAdapter.getList();
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((item, position) -> onCommunitySelectedFromTab(item, position));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the tab that is already selected changes nothing; its list and click handler stay.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Area list for the tab 1 chain, whose picks go to onAreaChosen.
     */
    private void loadAreaList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            // Reaching the tab 1 chain means at least two tabs exist, so when this tab is missing,
            // appending places the new one at index 2.
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // select() re-enters onTabSelected for tab 2, which installs an adapter over the old
            // areaBeans wired to onAreaSelected. The assignments below then replace both with the
            // new list and onAreaChosen.
            owner.tabLayout.getTabAt(2).select();
            // Deeper tabs keep their objects but lose their text, so onTabSelected ignores them
            // until this chain relabels them.
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");

            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = addressBeans2;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaChosen(provinceRecyclerView, item, position));
        } else {
            // No areas under the chosen city: the picks so far, ending with that city, go to the
            // callback.
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Same slot rule as the dialog: slot 0 is overwritten when it holds a non-empty name, and the
     * deeper slots of the earlier pick are dropped. Otherwise the name is appended, which lands at
     * slot 0 only when the list is empty. The tab 1 and tab 2 chains start the same way at their
     * own slot.
     */
    private void onProvinceSelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(0).setText(item.getXzqhmc());
        owner.provinceAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 0 && !TextUtils.isEmpty(owner.areaNameList.get(0))) {
            owner.areaNameList.set(0, item.getXzqhmc());
            owner.areaIdsList.set(0, item.getXzqhdm());
            owner.areaNameList.subList(1, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(1, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        // The cities that come back are shown by this class's loadCityList, so later picks stay in
        // the tab 0 chain.
        owner.getProvince(item.getXzqhdm(), list -> loadCityList(provinceRecyclerView, list));
    }

    /**
     * Last step of the tab 0 chain. With [A, B, C, D] picked, choosing E appends it as the fifth
     * entry; if slot 4 already holds a name, that name is overwritten. Every pick here ends the
     * dialog.
     */
    private void onCommunitySelected(AreaEntity item, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, item.getXzqhmc());
            owner.areaIdsList.set(4, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Handles picks on a rebuilt tab 4. It writes slot 4 by the same rule and always ends the
     * dialog.
     */
    private void onCommunitySelectedFromTab(AreaEntity item, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, item.getXzqhmc());
            owner.areaIdsList.set(4, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * First step of the tab 3 chain. It writes slot 3 and does not drop later entries. When num is
     * 4 the street is final; otherwise its communities load through loadCommunities2.
     */
    private void onStreetPicked(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(3).setText(item.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, item.getXzqhmc());
            owner.areaIdsList.set(3, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);

            owner.dismiss();
            return;
        }
        owner.getProvince(item.getXzqhdm(), list -> loadCommunities2(provinceRecyclerView, list));
    }

    /**
     * Last step of the tab 1 chain: records slot 4, delivers both lists and dismisses.
     */
    private void onCommunityFinished(AreaEntity item, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, item.getXzqhmc());
            owner.areaIdsList.set(4, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * First step of the tab 2 chain. Overwriting slot 2 drops slots 3 and up, so [A, B, C, D] with
     * area E picked becomes [A, B, E]. With num 3 the dialog ends here; otherwise streets load
     * through loadStreetChoices.
     */
    private void onAreaSelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(2).setText(item.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, item.getXzqhmc());
            owner.areaIdsList.set(2, item.getXzqhdm());
            owner.areaNameList.subList(3, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(3, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);

            owner.dismiss();
            return;
        }

        owner.getProvince(item.getXzqhdm(), list -> loadStreetChoices(provinceRecyclerView, list));
    }

    /**
     * Community list for the tab 1 chain; its picks go to onCommunityFinished, and an empty list
     * ends the dialog with the street as the last entry.
     */
    private void loadCommunityOptions(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = addressBeans2;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((item, position) -> onCommunityFinished(item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Last step of the tab 2 chain: records slot 4, delivers both lists and dismisses.
     */
    private void onCommunityConfirmed(AreaEntity item, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, item.getXzqhmc());
            owner.areaIdsList.set(4, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Street list for the tab 2 chain, whose picks go to onStreetChosen. Tab 3 is reused or
     * appended and then selected.
     */
    private void loadStreetChoices(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");

            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            // Blanking tab 4 stops its old community label from being reopened, since
            // onAreaSelected has already dropped that entry.
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");

            }

            owner.jieDaoBeans = addressBeans2;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((item, position) -> onStreetChosen(provinceRecyclerView, item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * First step of the tab 1 chain. Overwriting slot 1 drops slots 2 and up, so [A, B, C] with
     * city D becomes [A, D] before the areas under D are requested.
     */
    private void onCityChosen(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(1).setText(item.getXzqhmc());
        owner.cityAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, item.getXzqhmc());
            owner.areaIdsList.set(1, item.getXzqhdm());
            owner.areaNameList.subList(2, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(2, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.getProvince(item.getXzqhdm(), list -> loadAreaList(provinceRecyclerView, list));
    }

    /**
     * Area step of the tab 1 chain. onCityChosen left the list with two entries, so this pick
     * normally appends as slot 2; with num 3 it is the final level.
     */
    private void onAreaChosen(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(2).setText(item.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, item.getXzqhmc());
            owner.areaIdsList.set(2, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);

            owner.dismiss();
            return;
        }

        owner.getProvince(item.getXzqhdm(), list -> loadStreetsForSelection(provinceRecyclerView, list));
    }

    /**
     * City step of the tab 0 chain. onProvinceSelected trimmed the list to one entry, so this pick
     * appends as slot 1: [D] with city E becomes [D, E].
     */
    private void onCitySelected(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(1).setText(item.getXzqhmc());
        owner.cityAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, item.getXzqhmc());
            owner.areaIdsList.set(1, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        owner.getProvince(item.getXzqhdm(), list -> loadAreaOptions(provinceRecyclerView, list));
    }

    /**
     * Community list for the tab 0 chain; its picks end in onCommunitySelected, and an empty list
     * ends the dialog with the street as the last entry.
     */
    private void loadCommunities(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = addressBeans2;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((item, position) -> onCommunitySelected(item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Street list for the tab 1 chain, whose picks go to onAreaPicked. Tab 3 is reused when
     * present, and tab 4 is blanked so that no stale community tab can be reopened.
     */
    private void loadStreetsForSelection(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");

            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");

            }

            owner.jieDaoBeans = addressBeans2;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((item, position) -> onAreaPicked(provinceRecyclerView, item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Community list for the tab 2 chain; its picks go to onCommunityConfirmed.
     */
    private void loadCommunityList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = addressBeans2;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((item, position) -> onCommunityConfirmed(item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * City list for the tab 0 chain. Tab texts 2 to 4 are blanked; onProvinceSelected has already
     * dropped their entries in areaNameList.
     */
    private void loadCityList(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(1) != null) {
                owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // select() re-enters onTabSelected for tab 1, which installs an adapter over the old
            // cityBeans wired to onCityChosen. The assignments below then replace it with the new
            // list and onCitySelected, so this pick stays in the tab 0 chain.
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
            owner.cityBeans = addressBeans2;
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((item, position) -> onCitySelected(provinceRecyclerView, item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Area list for the tab 0 chain, whose picks go to onAreaClicked. Tabs 3 and 4 are blanked
     * again, as in loadCityList.
     */
    private void loadAreaOptions(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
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
            owner.areaBeans = addressBeans2;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((item, position) -> onAreaClicked(provinceRecyclerView, item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Street list for the tab 0 chain, whose picks go to onStreetFinished. Tab 4 keeps the empty
     * text that loadCityList gave it.
     */
    private void loadStreetList2(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");

            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }

            owner.tabLayout.getTabAt(3).select();

            owner.jieDaoBeans = addressBeans2;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((item, position) -> onStreetFinished(provinceRecyclerView, item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Community list for the tab 3 chain, whose picks go to onTownSelected. No tab lies deeper
     * than tab 4, so nothing is blanked here.
     */
    private void loadCommunities2(RecyclerView provinceRecyclerView, List<AreaEntity> addressBeans2) {
        if (addressBeans2 != null && addressBeans2.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = addressBeans2;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((item, position) -> onTownSelected(item, position));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Last step of the tab 3 chain: records slot 4, delivers both lists and dismisses.
     */
    private void onTownSelected(AreaEntity item, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
            owner.areaNameList.set(4, item.getXzqhmc());
            owner.areaIdsList.set(4, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Street step of the tab 0 chain. When num is 4 the dialog ends here; otherwise the
     * communities load through loadCommunities.
     */
    private void onStreetFinished(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(3).setText(item.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, item.getXzqhmc());
            owner.areaIdsList.set(3, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);

            owner.dismiss();
            return;
        }
        owner.getProvince(item.getXzqhdm(), list -> loadCommunities(provinceRecyclerView, list));
    }

    /**
     * Street-level step of the tab 1 chain: it relabels tab 3 and writes slot 3. When num is 4 the
     * dialog ends here; otherwise the communities load through loadCommunityOptions.
     */
    private void onAreaPicked(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(3).setText(item.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, item.getXzqhmc());
            owner.areaIdsList.set(3, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);

            owner.dismiss();
            return;
        }
        owner.getProvince(item.getXzqhdm(), list -> loadCommunityOptions(provinceRecyclerView, list));
    }

    /**
     * Street step of the tab 2 chain. onAreaSelected dropped slots 3 and up, so this pick normally
     * appends as slot 3; num 4 ends the dialog here.
     */
    private void onStreetChosen(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(3).setText(item.getXzqhmc());
        owner.jieAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, item.getXzqhmc());
            owner.areaIdsList.set(3, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(item.getXzqhdm(), list -> loadCommunityList(provinceRecyclerView, list));
    }

    /**
     * Area step of the tab 0 chain. With num 3, [D, E] plus area F becomes [D, E, F] and is
     * delivered; otherwise the streets under F load through loadStreetList2.
     */
    private void onAreaClicked(RecyclerView provinceRecyclerView, AreaEntity item, int position) {
        owner.tabLayout.getTabAt(2).setText(item.getXzqhmc());
        owner.areaAdapter.setLast(position);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, item.getXzqhmc());
            owner.areaIdsList.set(2, item.getXzqhdm());
        } else {
            owner.areaNameList.add(item.getXzqhmc());
            owner.areaIdsList.add(item.getXzqhdm());
        }
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(item.getXzqhdm(), list -> loadStreetList2(provinceRecyclerView, list));
    }

}
