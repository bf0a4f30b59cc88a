/*
 * Lets the user go back to an earlier level of the area picker by tapping its tab and pick again
 * from there. On a tab selection it rebuilds that level's list on the dialog's shared RecyclerView
 * and wires item clicks into one of five chains of select and show methods, each chain starting at
 * the tapped level. Each select step writes the chosen name and code into the dialog's
 * areaNameList and areaIdsList at the level's index. It then either reports both lists through the
 * dialog's callback and dismisses, or fetches the children with getProvince and shows them on the
 * next tab. A null or empty child list ends the pick at the current level.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

// 切换标签时重新显示对应级别的区划列表
class AreaPickerTuJinTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * The list view shared with the dialog. Every level's adapter is set on it in turn, and each
     * one replaces the one shown before.
     */
    final RecyclerView provinceRecyclerView;
    /**
     * The dialog whose package-private fields this listener reads and overwrites: tabs, adapters,
     * bean lists, the two selection lists, num and the callback.
     */
    final AreaPickerViewTuJinDialog owner;

    public AreaPickerTuJinTabListener(AreaPickerViewTuJinDialog dialog, RecyclerView recyclerView) {
        owner = dialog;
        provinceRecyclerView = recyclerView;
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Tab position p stands for level p+1 in the dialog's num scale (0 province, 1 city, 2
     * district, 3 street, 4 community). For the tapped level it builds a fresh adapter and
     * attaches a click handler that starts a chain from that level. The select() calls in the show
     * methods below also land here when they change the selected tab, and they do so before their
     * own adapter is installed.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            // Takes the list held by the current adapter as this level's data, so a revisited tab
            // shows the items the level last displayed. When there is no adapter yet, the stored
            // bean list is used as it is.
            if (owner.provinceAdapter != null && owner.provinceAdapter.getList() != null) {
                owner.addressBeans = owner.provinceAdapter.getList();
            }
            // Building a new adapter also drops the old adapter's click listener, so only the
            // handler set below reacts to taps on this level.
            owner.provinceAdapter = new ProvinceAdapter(owner.context, owner.addressBeans);
            provinceRecyclerView.setAdapter(owner.provinceAdapter);
            // Re-picking a province goes through selectProvinceItem. It cuts both lists back
            // before writing slot 0, and showCityList later removes tabs 2 to 4.
            owner.provinceAdapter.setOnItemClickListener((entity, pos) -> selectProvinceItem(provinceRecyclerView, entity, pos));
        } else if (tab.getPosition() == 1) {
            if (owner.cityAdapter != null && owner.cityAdapter.getList() != null) {
                owner.cityBeans = owner.cityAdapter.getList();
            }
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            // A city re-pick runs the "Again" chain. That chain trims slots from index 2 on and
            // blanks the titles of the deeper tabs instead of removing the tabs.
            owner.cityAdapter.setOnItemClickListener((entity, pos) -> selectCityItemAgain(provinceRecyclerView, entity, pos));
        } else if (tab.getPosition() == 2) {
            if (owner.areaAdapter != null && owner.areaAdapter.getList() != null) {
                owner.areaBeans = owner.areaAdapter.getList();
            }
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            // From tab 2 the chain is selectAreaItemFourth, then showJieListThird and
            // selectJieItemThird, then showSheQuListThird and commitSheItemAgain.
            owner.areaAdapter.setOnItemClickListener((entity, pos) -> selectAreaItemFourth(provinceRecyclerView, entity, pos));
        } else if (tab.getPosition() == 3) {
            if (owner.jieAdapter != null && owner.jieAdapter.getList() != null) {
                owner.jieDaoBeans = owner.jieAdapter.getList();
            }
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            // From tab 3 the chain is selectJieItemFourth, then showSheQuListFourth, then
            // commitSheItemFourth.
            owner.jieAdapter.setOnItemClickListener((entity, pos) -> selectJieItemFourth(provinceRecyclerView, entity, pos));
        } else if (tab.getPosition() == 4) {
            if (owner.sheAdapter != null && owner.sheAdapter.getList() != null) {
                owner.sheQuBeans = owner.sheAdapter.getList();
            }
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            // A community tap on this tab is final: commitSheItemFifth reports the lists and
            // dismisses without another request.
            owner.sheAdapter.setOnItemClickListener((entity, pos) -> commitSheItemFifth(entity, pos));
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Last step of the province chain. It passes the tapped position to setLast, shows the name on
     * tab 4, writes slot 4, then hands both lists to the dialog's callback and dismisses.
     * areaPickerViewCallback must already be set, because it is called without a check.
     */
    private void saveSheItem(AreaEntity areaentity,int i)
    {
        owner.sheAdapter.setLast(i);
        owner.tabLayout.getTabAt(4).setText(areaentity.getXzqhmc());
        // Slot rule shared by every select method. With more than k entries, a non-empty slot k is
        // overwritten, while an empty one makes the pick append at the end. With k or fewer
        // entries the pick is appended, which lands at index k only if slots 0 to k-1 are filled.
        // Example for k=4: a list of five whose fifth entry is non-empty keeps size five, and that
        // entry is replaced.
        if (owner.areaNameList != null && owner.areaNameList.size() > 4) {
            String s = owner.areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(areaentity.getXzqhmc());
                owner.areaIdsList.add(areaentity.getXzqhdm());
            } else {
                owner.areaNameList.set(4, areaentity.getXzqhmc());
                owner.areaIdsList.set(4, areaentity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(areaentity.getXzqhmc());
            owner.areaIdsList.add(areaentity.getXzqhdm());
        }
        owner.areaNameList.toString();
        owner.areaIdsList.toString();
        owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
        owner.dismiss();
    }

    /**
     * Shows the community list of the province chain on tab 4 and sends taps to saveSheItem.
     */
    private void showSheQuList(RecyclerView recyclerview,List<AreaEntity> list)
    {
        if (list != null && list.size() > 0) {
            // Reuses tab 4 when it exists. Otherwise addTab appends a tab, which sits at index 4
            // only when tabs 0 to 3 are already present.
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // When tab 4 is not already selected, select() fires onTabSelected(4) before
            // sheQuBeans and sheAdapter are replaced, so the listener first rebuilds from the
            // previous list. The adapter installed just below then replaces that one with this
            // list.
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = list;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            recyclerview.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, pos) -> saveSheItem(entity, pos));
        } else {
            // A null or empty list means no items came back, either because there are no children
            // or because getProvince got a non-zero status. The selection so far is then reported
            // as final.
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Community list for the city re-pick chain; taps go to commitSheItem.
     */
    private void showSheQuListAgain(RecyclerView recyclerview,List<AreaEntity> body)
    {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, body);
            recyclerview.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, pos) -> commitSheItem(entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Street pick in the city re-pick chain. It titles tab 3 and writes slot 3 by the slot rule,
     * then either stops or fetches the communities.
     */
    private void selectJieItemAgain(RecyclerView view,AreaEntity entity,int pos)
    {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3) {
            String s2 = owner.areaNameList.get(3);
            if (TextUtils.isEmpty(s2)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(3, entity.getXzqhmc());
                owner.areaIdsList.set(3, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        // num is the deepest level to collect. At 4 the street is the last level, so both lists
        // are reported here and no community request is made.
        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        // Requests the children of the chosen code. The lambda runs only when getProvince's HTTP
        // call succeeds, because its failure handler does nothing.
        owner.getProvince(entity.getXzqhdm(), body -> showSheQuListAgain(view, body));
    }

    /**
     * Street list for the city re-pick chain on tab 3. It also blanks tab 4's title, so a
     * community name from an earlier pass is no longer shown.
     */
    private void showJieListAgain(RecyclerView provinceRecyclerView,List<AreaEntity> body)
    {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null)owner.tabLayout.getTabAt(4).setText("");
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, pos) -> selectJieItemAgain(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * District pick in the city re-pick chain. It writes slot 2, then either ends at num 3 or
     * fetches streets for showJieListAgain.
     */
    private void selectAreaItemAgain(RecyclerView provinceRecyclerView,AreaEntity entity,int pos)
    {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2) {
            String s12 = owner.areaNameList.get(2);
            if (TextUtils.isEmpty(s12)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(2, entity.getXzqhmc());
                owner.areaIdsList.set(2, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        // With num at 3, the value the dialog's constructor sets, a district pick is the final
        // step.
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }
        owner.getProvince(entity.getXzqhdm(), body -> showJieListAgain(provinceRecyclerView, body));
    }

    /**
     * Shows the districts on tab 2 for the city re-pick chain, blanking the titles of tabs 3 and 4
     * while keeping the tabs themselves.
     */
    private void showAreaListAgain(RecyclerView provinceRecyclerView,List<AreaEntity> body)
    {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            // Selecting before areaBeans is replaced means the listener's own rebuild for tab 2
            // runs first on the old list. The assignments below then overwrite it, so taps reach
            // selectAreaItemAgain.
            owner.tabLayout.getTabAt(2).select();
            if (owner.tabLayout.getTabAt(3) != null)owner.tabLayout.getTabAt(3).setText("");
            if (owner.tabLayout.getTabAt(4) != null)owner.tabLayout.getTabAt(4).setText("");
            owner.areaBeans = body;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((entity, pos) -> selectAreaItemAgain(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Entry of the city re-pick chain. Before writing slot 1 it trims both lists to the province
     * and the old city, so districts, streets and communities from the earlier pass are dropped.
     */
    private void selectCityItemAgain(RecyclerView provinceRecyclerView,AreaEntity entity,int pos) {
        owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        owner.cityAdapter.setLast(pos);
        // Example: names [P, C, D] become [P, C] here, and the set below turns them into [P,
        // newCity]. subList(...).clear() removes that range from the list itself.
        if (owner.areaNameList.size() > 2) owner.areaNameList.subList(2, owner.areaNameList.size()).clear();
        if (owner.areaIdsList.size() > 2) owner.areaIdsList.subList(2, owner.areaIdsList.size()).clear();
        if (owner.areaNameList != null && owner.areaNameList.size() > 1) {
            String s1 = owner.areaNameList.get(1);
            if (TextUtils.isEmpty(s1)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(1, entity.getXzqhmc());
                owner.areaIdsList.set(1, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }


        // The districts of the new city go to showAreaListAgain, so later taps stay in this chain.
        owner.getProvince(entity.getXzqhdm(), body -> showAreaListAgain(provinceRecyclerView, body));
    }

    /**
     * Final step of the chain begun from tab 2. It records slot 4 by the shared slot rule, reports
     * both lists and dismisses.
     */
    private void commitSheItemAgain(AreaEntity entity,int pos) {
        owner.sheAdapter.setLast(pos);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4) {
            String s = owner.areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(4, entity.getXzqhmc());
                owner.areaIdsList.set(4, entity.getXzqhdm());
            }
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
     * Community list for the chain begun from tab 2, with taps going to commitSheItemAgain. An
     * empty result reports the lists as they stand after the street pick.
     */
    private void showSheQuListThird(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, pos) -> commitSheItemAgain(entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Street pick in the chain begun from tab 2. It ends at num 4; otherwise it loads the
     * communities into showSheQuListThird.
     */
    private void selectJieItemThird(RecyclerView provinceRecyclerView,AreaEntity entity,int pos)
    {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3) {
            String s2 = owner.areaNameList.get(3);
            if (TextUtils.isEmpty(s2)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(3, entity.getXzqhmc());
                owner.areaIdsList.set(3, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(entity.getXzqhdm(), body -> showSheQuListThird(provinceRecyclerView, body));
    }

    /**
     * Street list for the chain begun from tab 2. Tab 4's title is blanked when that tab exists.
     */
    private void showJieListThird(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            if (owner.tabLayout.getTabAt(4) != null)owner.tabLayout.getTabAt(4).setText("");
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, pos) -> selectJieItemThird(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * District pick in the province chain. It writes slot 2 by the slot rule without trimming any
     * deeper slots.
     */
    private void selectAreaItem(RecyclerView provinceRecyclerView,AreaEntity entity,int pos) {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2) {
            String s1 = owner.areaNameList.get(2);
            if (TextUtils.isEmpty(s1)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(2, entity.getXzqhmc());
                owner.areaIdsList.set(2, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        // With num at 3 this is the last pick, and the callback receives the province, city and
        // district entries.
        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        // Otherwise the streets of this district go to showJieList, continuing the province chain.
        owner.getProvince(entity.getXzqhdm(), body -> showJieList(provinceRecyclerView, body));
    }

    /**
     * Entry of the chain started by tapping tab 2. It rewrites slot 2 and, when num is not 3,
     * fetches streets for showJieListThird.
     */
    private void selectAreaItemFourth(RecyclerView provinceRecyclerView,AreaEntity entity,int pos) {
        owner.tabLayout.getTabAt(2).setText(entity.getXzqhmc());
        owner.areaAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 2) {
            String s1 = owner.areaNameList.get(2);
            if (TextUtils.isEmpty(s1)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(2, entity.getXzqhmc());
                owner.areaIdsList.set(2, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        if (owner.num == 3) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(entity.getXzqhdm(), body -> showJieListThird(provinceRecyclerView, body));
    }

    /**
     * Community pick that ends the chain begun from tab 3. It writes slot 4, then reports and
     * dismisses.
     */
    private void commitSheItemFourth(AreaEntity entity,int pos) {
        owner.sheAdapter.setLast(pos);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4) {
            String s = owner.areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(4, entity.getXzqhmc());
                owner.areaIdsList.set(4, entity.getXzqhdm());
            }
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
     * Community list after a street re-pick from tab 3; taps go to commitSheItemFourth.
     */
    private void showSheQuListFourth(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(4) != null) {
                owner.tabLayout.getTabAt(4).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(4).select();
            owner.sheQuBeans = body;
            owner.sheAdapter = new ProvinceAdapter(owner.context, owner.sheQuBeans);
            provinceRecyclerView.setAdapter(owner.sheAdapter);
            owner.sheAdapter.setOnItemClickListener((entity, pos) -> commitSheItemFourth(entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Entry of the chain started by tapping tab 3. It rewrites slot 3 and stops at num 4;
     * otherwise it loads the communities.
     */
    private void selectJieItemFourth(RecyclerView provinceRecyclerView,AreaEntity entity,int pos)
    {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3) {
            String s2 = owner.areaNameList.get(3);
            if (TextUtils.isEmpty(s2)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(3, entity.getXzqhmc());
                owner.areaIdsList.set(3, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(entity.getXzqhdm(), body -> showSheQuListFourth(provinceRecyclerView, body));
    }

    /**
     * Handles a community tap after tab 4 is selected again. Slot 4 is overwritten when it already
     * holds a name, and then the lists are reported.
     */
    private void commitSheItemFifth(AreaEntity entity,int pos)
    {
        owner.sheAdapter.setLast(pos);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4) {
            String s = owner.areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(4, entity.getXzqhmc());
                owner.areaIdsList.set(4, entity.getXzqhdm());
            }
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
     * Street list in the province chain on tab 3. Unlike the "Again" and "Third" variants, it
     * leaves tab 4's title as it is.
     */
    private void showJieList(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(3) != null) {
                owner.tabLayout.getTabAt(3).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(3).select();
            owner.jieDaoBeans = body;
            owner.jieAdapter = new ProvinceAdapter(owner.context, owner.jieDaoBeans);
            provinceRecyclerView.setAdapter(owner.jieAdapter);
            owner.jieAdapter.setOnItemClickListener((entity, pos) -> selectJieItem(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Street pick in the province chain. It ends at num 4; otherwise the communities go to
     * showSheQuList.
     */
    private void selectJieItem(RecyclerView provinceRecyclerView,AreaEntity entity,int pos)
    {
        owner.tabLayout.getTabAt(3).setText(entity.getXzqhmc());
        owner.jieAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 3) {
            String s2 = owner.areaNameList.get(3);
            if (TextUtils.isEmpty(s2)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(3, entity.getXzqhmc());
                owner.areaIdsList.set(3, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        if (owner.num == 4) {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
            return;
        }

        owner.getProvince(entity.getXzqhdm(), body -> showSheQuList(provinceRecyclerView, body));
    }

    /**
     * Districts of a city in the province chain, shown on tab 2, with taps going to
     * selectAreaItem.
     */
    private void showAreaList(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(2) != null) {
                owner.tabLayout.getTabAt(2).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(2).select();
            // Clears the titles of tabs 3 and 4 when those tabs exist; the tabs themselves are
            // kept.
            if (owner.tabLayout.getTabAt(3) != null)owner.tabLayout.getTabAt(3).setText("");
            if (owner.tabLayout.getTabAt(4) != null)owner.tabLayout.getTabAt(4).setText("");
            owner.areaBeans = body;
            owner.areaAdapter = new ProvinceAdapter(owner.context, owner.areaBeans);
            provinceRecyclerView.setAdapter(owner.areaAdapter);
            owner.areaAdapter.setOnItemClickListener((entity, pos) -> selectAreaItem(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * City pick in the province chain. It writes slot 1 by the slot rule and fetches the districts
     * of that city.
     */
    private void selectCityItem(RecyclerView provinceRecyclerView,AreaEntity entity,int pos) {
        owner.tabLayout.getTabAt(1).setText(entity.getXzqhmc());
        owner.cityAdapter.setLast(pos);
        if (owner.areaNameList != null && owner.areaNameList.size() > 1) {
            String s1 = owner.areaNameList.get(1);
            if (TextUtils.isEmpty(s1)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(1, entity.getXzqhmc());
                owner.areaIdsList.set(1, entity.getXzqhdm());
            }
        } else {
            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }

        owner.getProvince(entity.getXzqhdm(), body -> showAreaList(provinceRecyclerView, body));
    }

    /**
     * City list for the province chain on tab 1; taps go to selectCityItem.
     */
    private void showCityList(RecyclerView provinceRecyclerView,List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            if (owner.tabLayout.getTabAt(1) != null) {
                owner.tabLayout.getTabAt(1).setText("请选择");
            } else {
                owner.tabLayout.addTab(owner.tabLayout.newTab().setText("请选择"));
            }
            owner.tabLayout.getTabAt(1).select();
            // Deeper tabs are removed so names from an earlier pass do not show under a newly
            // chosen city.
            if (owner.tabLayout.getTabAt(4) != null)owner.tabLayout.removeTabAt(4);
            // Removal runs from index 4 down to 2. Going upward would shift the later tabs left
            // after each removal, and the higher-index checks would then miss them.
            if (owner.tabLayout.getTabAt(3) != null)owner.tabLayout.removeTabAt(3);
            if (owner.tabLayout.getTabAt(2) != null)owner.tabLayout.removeTabAt(2);

            owner.cityBeans = body;
            owner.cityAdapter = new ProvinceAdapter(owner.context, owner.cityBeans);
            provinceRecyclerView.setAdapter(owner.cityAdapter);
            owner.cityAdapter.setOnItemClickListener((entity, pos) -> selectCityItem(provinceRecyclerView, entity, pos));
        } else {
            owner.areaPickerViewCallback.callback(owner.areaNameList, owner.areaIdsList);
            owner.dismiss();
        }
    }

    /**
     * Entry of the chain started by tapping tab 0. It titles tab 0 with the picked province and
     * marks the row.
     */
    private void selectProvinceItem(RecyclerView provinceRecyclerView,AreaEntity entity,int pos) {
        owner.tabLayout.getTabAt(0).setText(entity.getXzqhmc());
        owner.provinceAdapter.setLast(pos);
        // Example: [P, C, D] is cut to [P], and the set below then yields [newP]. The matching ids
        // list is cut the same way.
        if (owner.areaNameList.size() > 1) owner.areaNameList.subList(1, owner.areaNameList.size()).clear();
        if (owner.areaIdsList.size() > 1) owner.areaIdsList.subList(1, owner.areaIdsList.size()).clear();
        // Slot 0 of both lists is the province, with name and id at the same index. A filled slot
        // is overwritten rather than appended, and deeper slots are dropped before a re-pick.
        if (owner.areaNameList != null && owner.areaNameList.size() > 0) {
            String s = owner.areaNameList.get(0);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(0, entity.getXzqhmc());
                owner.areaIdsList.set(0, entity.getXzqhdm());
            }
        } else {

            owner.areaNameList.add(entity.getXzqhmc());
            owner.areaIdsList.add(entity.getXzqhdm());
        }
        // The city list for the new province arrives through showCityList once the request
        // succeeds.
        owner.getProvince(entity.getXzqhdm(), body -> showCityList(provinceRecyclerView, body));
    }

    /**
     * Last step of the city re-pick chain. It writes slot 4 by the slot rule, reports both lists
     * and dismisses.
     */
    private void commitSheItem(AreaEntity entity,int pos) {
        owner.sheAdapter.setLast(pos);
        owner.tabLayout.getTabAt(4).setText(entity.getXzqhmc());
        if (owner.areaNameList != null && owner.areaNameList.size() > 4) {
            String s = owner.areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                owner.areaNameList.add(entity.getXzqhmc());
                owner.areaIdsList.add(entity.getXzqhdm());
            } else {
                owner.areaNameList.set(4, entity.getXzqhmc());
                owner.areaIdsList.set(4, entity.getXzqhdm());
            }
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
