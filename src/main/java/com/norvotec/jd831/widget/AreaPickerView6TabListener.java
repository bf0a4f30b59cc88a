/*
 * Handles taps on the picker's tabs: choosing tab k rebuilds that level's adapter from the list it
 * last showed and hooks its clicks to a chain of pick and load handlers that walks from level k
 * down again. The handlers work directly on the dialog's shared fields: they rewrite the picked
 * names and codes, reuse or append tabs, and several of them blank deeper tabs so that tapping
 * those does nothing. Each tab has its own chain, but all follow the dialog's rules: finish on an
 * empty child list, after the third pick with num 3, after the fourth with num 4, or after a
 * fifth-level pick.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

class AreaPickerView6TabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Dialog whose tabs, adapters, stored lists and picked path every handler here reads and
     * replaces directly.
     */
    final AreaPickerView6Dialog owner;
    /**
     * The dialog's single list view; each level's adapter is swapped into it.
     */
    final RecyclerView provinceRecyclerView;

    public AreaPickerView6TabListener(AreaPickerView6Dialog dialog, RecyclerView view) {
        owner = dialog;
        provinceRecyclerView = view;
    }

    /**
     * Tapping the tab that is already selected changes nothing; a select() call in a loader also
     * ends here when its tab is already current.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Rebuilds the tapped level so that its clicks go to this class's chain for that level,
     * replacing whatever handler the adapter had before.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A blanked tab holds the list of an earlier pick, so the list on screen stays.
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        // Tab position is the level: 0 to 4 match the province, city, area, jie and she fields.
        if (tab.getPosition() == 0) {
            // The current adapter's list wins over the stored field, so the level shows the items
            // it last showed. With no adapter yet, the stored field is used as it is and may still
            // be null.
            if (owner.provinceAdapter != null && owner.provinceAdapter.getList() != null) {
                owner.addressBeans = owner.provinceAdapter.getList();
            }
            owner.provinceAdapter = new ProvinceAdapter(owner.context, owner.addressBeans);
            provinceRecyclerView.setAdapter(owner.provinceAdapter);
            // From here on, picks in the rebuilt first list restart the path through
            // onTabProvinceItemSelected.
            owner.provinceAdapter.setOnItemClickListener((entity, position) -> onTabProvinceItemSelected(provinceRecyclerView, entity, position));
        } else if (tab.getPosition() == 1) {
            if (owner.cityAdapter != null && owner.cityAdapter.getList() != null) {
                owner.cityBeans = owner.cityAdapter.getList();
            }
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            // Picks in the rebuilt second list keep the province and restart from the city through
            // onTabCityItemSelected.
            owner.cityAdapter.setOnItemClickListener((entity, position) -> onTabCityItemSelected(provinceRecyclerView, entity, position));
        } else if (tab.getPosition() == 2) {
            if (owner.areaAdapter != null && owner.areaAdapter.getList() != null) {
                owner.areaBeans = owner.areaAdapter.getList();
            }
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            // Picks in the rebuilt third list keep province and city and restart from the area
            // through onTabAreaItemPicked.
            owner.areaAdapter.setOnItemClickListener((entity, position) -> onTabAreaItemPicked(provinceRecyclerView, entity, position));
        } else if (tab.getPosition() == 3) {
            if (owner.jieAdapter != null && owner.jieAdapter.getList() != null) {
                owner.jieDaoBeans = owner.jieAdapter.getList();
            }
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            // Picks in the rebuilt fourth list go to onTabJieItemDone, the start of the tab-3
            // chain.
            owner.jieAdapter.setOnItemClickListener((entity, position) -> onTabJieItemDone(provinceRecyclerView, entity, position));
        } else if (tab.getPosition() == 4) {
            //社区是最后一级，这里不再点击进入下一级，直接关掉
            if (owner.sheAdapter != null && owner.sheAdapter.getList() != null) {
                owner.sheQuBeans = owner.sheAdapter.getList();
            }
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, position) -> onTabSheQuItemClose(entity, position));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * End of the tab-0 chain. Index 4 is overwritten only when the path already has five entries
     * and the fifth is non-empty. Otherwise the name is appended, and it lands at index 4 only
     * when exactly four entries precede it.
     */
    private void onTabSheQuItemFinish(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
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
     * Fifth-level loader of the tab-0 chain. A null or empty list ends the flow with the path as
     * it stands. Otherwise tab 4 is reused when present or appended, and an appended tab is index
     * 4 only when tabs 0 to 3 already exist.
     */
    private void onTabSheQuListOpened(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(4) != null) {
                // A tab 4 left from an earlier path may still show an older name; setting it back
                // to the prompt opens the level again and makes onTabSelected act on it.
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(4);
            // If tab 4 is not already current, select() runs onTabSelected straight away, and that
            // binds an adapter of its own. The lines after it replace that adapter so clicks reach
            // onTabSheQuItemFinish.
            tab.select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, position) -> onTabSheQuItemFinish(entity, position));
        }
    }

    /**
     * Fifth-level loader of the tab-2 chain; same steps as onTabSheQuListOpened, with clicks sent
     * to onTabSheQuItemEnd.
     */
    private void onTabSheQuListShown(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(4);
            tab.select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, position) -> onTabSheQuItemEnd(entity, position));
        }
    }

    /**
     * Start of the tab-3 chain, for a pick in the list rebuilt on tab 3. With num 4 the path ends
     * at this fourth pick; otherwise the fifth list loads into onTabSheQuListLoaded.
     */
    private void onTabJieItemDone(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(position);
        //选取街道的时候，字符串集合的第四位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, entity.getXzqhmc());
            owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由街道跳转过来的，在这里dismiss
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabSheQuListLoaded(recyclerView, body));
        }
    }

    /**
     * Fourth-level loader of the tab-1 chain. Tab 4 is blanked rather than removed, so it keeps
     * its place for a later fifth list while onTabSelected ignores it.
     */
    private void onTabJieListLoaded(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(3);
            tab.select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, position) -> onTabJieItemSelected(recyclerView, entity, position));
        }
    }

    /**
     * Third-level pick of the tab-1 chain. When onTabCityItemSelected has left two entries, the
     * first pick here appends at index 2 and later picks in the same list overwrite it.
     */
    private void onTabAreaItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(position);
        //选取区的时候，字符串集合的第三位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, entity.getXzqhmc());
            owner.areaIdsList.set(2, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由区跳转过来的，在这里dismiss
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabJieListLoaded(recyclerView, body));
        }
    }

    /**
     * End of the tab-2 chain: records the fifth pick at index 4 under the same set-or-append rule,
     * then reports and closes.
     */
    private void onTabSheQuItemEnd(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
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
     * Third-level loader of the tab-0 chain. Tabs 3 and 4 are blanked because their lists belong
     * to the earlier city, so tapping them does nothing until new lists arrive.
     */
    private void onTabAreaListLoaded(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(2);
            tab.select();
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = body;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            recyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((entity, position) -> onTabAreaItemChosen(recyclerView, entity, position));
        }
    }

    /**
     * Same as onTabAreaListLoaded for the tab-1 chain, with clicks sent to onTabAreaItemSelected.
     */
    private void onTabAreaListReady(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(2);
            tab.select();
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.areaBeans = body;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            recyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((entity, position) -> onTabAreaItemSelected(recyclerView, entity, position));
        }
    }

    /**
     * Second-level loader of the tab-0 chain. Blanking tabs 2 to 4 leaves only tabs 0 and 1
     * responsive after a new province is picked.
     */
    private void onTabCityListLoaded(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(1) != null) {
                owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(1);
            tab.select();
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("");
            }
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("");
            }
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.cityBeans = body;
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            recyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((entity, position) -> onTabCityItemPicked(recyclerView, entity, position));
        }
    }

    /**
     * Start of the tab-0 chain: a new province makes every deeper entry of the path stale.
     */
    private void onTabProvinceItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(0).setText(entity.getXzqhmc());
        owner.provinceAdapter.setLast(position);
        //选取省的时候，字符串集合的第一位就置为该省的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 0 && !TextUtils.isEmpty(owner.areaNameList.get(0))) {
            owner.areaNameList.set(0, entity.getXzqhmc());
            owner.areaIdsList.set(0, entity.getXzqhdm());
            // Example: path [P, C, A] with a new pick Q becomes [Q], so the next city pick finds
            // size 1 and appends at index 1 instead of overwriting C.
            owner.areaNameList.subList(1, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(1, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        // The province's children go to onTabCityListLoaded, which either ends the flow or opens
        // the second level.
        owner.getProvince(entity.getXzqhdm(), body -> onTabCityListLoaded(recyclerView, body));
    }

    /**
     * Fifth-level loader of the tab-1 chain, with clicks sent to onTabSheQuItemDone.
     */
    private void onTabSheQuListReady(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(4);
            tab.select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, position) -> onTabSheQuItemDone(entity, position));
        }
    }

    /**
     * Fifth-level loader of the tab-3 chain, with clicks sent to onTabSheQuItemStop.
     */
    private void onTabSheQuListLoaded(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(4);
            tab.select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, position) -> onTabSheQuItemStop(entity, position));
        }
    }

    /**
     * Second-level pick of the tab-0 chain. Cutting after index 1 drops the old area, jie and she
     * entries; for example, [P, C, A, J] with city D becomes [P, D].
     */
    private void onTabCityItemPicked(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        owner.cityAdapter.setLast(position);
        //选取市的时候，字符串集合的第二位就置为该市的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, entity.getXzqhmc());
            owner.areaIdsList.set(1, entity.getXzqhdm());
            owner.areaNameList.subList(2, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(2, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        owner.getProvince(entity.getXzqhdm(), body -> onTabAreaListLoaded(recyclerView, body));
    }

    /**
     * Start of the tab-1 chain: keeps only the province and the new city, then loads the third
     * level into onTabAreaListReady.
     */
    private void onTabCityItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        owner.cityAdapter.setLast(position);
        //选取市的时候，字符串集合的第二位就置为该市的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 1 && !TextUtils.isEmpty(owner.areaNameList.get(1))) {
            owner.areaNameList.set(1, entity.getXzqhmc());
            owner.areaIdsList.set(1, entity.getXzqhdm());
            owner.areaNameList.subList(2, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(2, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        owner.getProvince(entity.getXzqhdm(), body -> onTabAreaListReady(recyclerView, body));
    }

    /**
     * End of the tab-3 chain; same set-or-append rule at index 4 as the other fifth-level picks.
     */
    private void onTabSheQuItemStop(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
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
     * Fourth-level pick of the tab-0 chain. With num 4 the path ends here; otherwise the fifth
     * list loads into onTabSheQuListOpened.
     */
    private void onTabJieItemPicked(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(position);
        //选取街道的时候，字符串集合的第四位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, entity.getXzqhmc());
            owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由街道跳转过来的，在这里dismiss
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabSheQuListOpened(recyclerView, body));
        }
    }

    /**
     * Fourth-level pick of the tab-2 chain, leading to onTabSheQuListShown unless num is 4.
     */
    private void onTabJieItemChanged(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(position);
        //选取街道的时候，字符串集合的第四位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, entity.getXzqhmc());
            owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由街道跳转过来的，在这里dismiss
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabSheQuListShown(recyclerView, body));
        }
    }

    /**
     * Third-level pick of the tab-0 chain. Cutting after index 2 means a num 3 report holds
     * nothing past the third entry, for example [P, D, B].
     */
    private void onTabAreaItemChosen(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(position);
        //选取区的时候，字符串集合的第三位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, entity.getXzqhmc());
            owner.areaIdsList.set(2, entity.getXzqhdm());
            owner.areaNameList.subList(3, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(3, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由区跳转过来的，在这里dismiss
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabJieListOpened(recyclerView, body));
        }
    }

    /**
     * Start of the tab-2 chain: the new area replaces index 2 and drops everything after it. Then
     * num 3 ends the flow, or the fourth list loads into onTabJieListReady.
     */
    private void onTabAreaItemPicked(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(position);
        //选取区的时候，字符串集合的第三位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 2 && !TextUtils.isEmpty(owner.areaNameList.get(2))) {
            owner.areaNameList.set(2, entity.getXzqhmc());
            owner.areaIdsList.set(2, entity.getXzqhdm());
            owner.areaNameList.subList(3, owner.areaNameList.size()).clear();
            owner.areaIdsList.subList(3, owner.areaIdsList.size()).clear();
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由区跳转过来的，在这里dismiss
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabJieListReady(recyclerView, body));
        }
    }

    /**
     * Fourth-level loader of the tab-2 chain; blanks tab 4 like onTabJieListLoaded and sends
     * clicks to onTabJieItemChanged.
     */
    private void onTabJieListReady(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(3);
            tab.select();
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("");
            }
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, position) -> onTabJieItemChanged(recyclerView, entity, position));
        }
    }

    /**
     * Fourth-level pick of the tab-1 chain, leading to onTabSheQuListReady unless num is 4.
     */
    private void onTabJieItemSelected(RecyclerView recyclerView, AreaEntity entity, int position) {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(position);
        //选取街道的时候，字符串集合的第四位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 3 && !TextUtils.isEmpty(owner.areaNameList.get(3))) {
            owner.areaNameList.set(3, entity.getXzqhmc());
            owner.areaIdsList.set(3, entity.getXzqhdm());
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        //由街道跳转过来的，在这里dismiss
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            owner.getProvince(entity.getXzqhdm(), body -> onTabSheQuListReady(recyclerView, body));
        }
    }

    /**
     * Pick in the fifth list rebuilt on tab 4; the path ends here whatever num is.
     */
    private void onTabSheQuItemClose(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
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
     * Fourth-level loader of the tab-0 chain. Unlike onTabJieListLoaded and onTabJieListReady, it
     * does not blank tab 4.
     */
    private void onTabJieListOpened(RecyclerView recyclerView, List body) {
        if (null == body || body.size() <= 0) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        } else {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            TabLayout.Tab tab = owner.tabLayout.getTabAt(3);
            tab.select();
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            recyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, position) -> onTabJieItemPicked(recyclerView, entity, position));
        }
    }

    /**
     * End of the tab-1 chain: records the pick at index 4, reports and closes.
     */
    private void onTabSheQuItemDone(AreaEntity entity, int position) {
        owner.sheAdapter.setLast(position);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        //选取社区的时候，字符串集合的第五位就置为该区的名称
        if (null != owner.areaNameList && owner.areaNameList.size() > 4 && !TextUtils.isEmpty(owner.areaNameList.get(4))) {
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
}
