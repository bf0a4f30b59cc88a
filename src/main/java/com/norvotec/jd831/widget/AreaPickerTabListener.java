/*
 * Drives the tab side of the five-level region picker in AreaPickerView5Dialog. Tabs 0 to 4 each
 * hold one level. The owner's areaNameList and areaIdsList hold one picked name and code per
 * level, at the index of that tab. Bind methods put a fetched child list into the RecyclerView,
 * label the next tab with the placeholder text, select that tab and blank any deeper tabs. Pick
 * methods write the chosen item into its slot and call owner.getProvince with the item's xzqhdm,
 * passing a PickerView5Listener built with this object, the list view and an integer code. A null
 * or empty child list, or reaching the owner's num, ends the flow by handing both lists to the
 * owner's callback and dismissing the dialog. onTabSelected lets the user jump back to an earlier
 * tab and pick again.
 */
package com.norvotec.jd831.widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * The dialog's onCreate registers this as its TabLayout listener. It keeps no state of its own: it
 * shares every list, adapter and tab with that dialog through owner.
 */
class AreaPickerTabListener implements TabLayout.OnTabSelectedListener, AreaPickerView5TabListener {
  /**
   * The dialog whose tabs, bean lists, adapters, btSure, num and result callback every method here
   * reads and writes.
   */
  final AreaPickerView5Dialog owner;
  /**
   * The list view that onTabSelected reattaches adapters to. Bind and pick methods use the
   * RecyclerView passed to them instead.
   */
  final RecyclerView provinceRecyclerView;
  
  /**
   * Shows a fetched city list under tab 1 and hands city clicks to a PickerView5Listener with code
   * 19. Tabs 2 to 4 are blanked because they still show picks made under the previous city.
   */
  private void bindCityTabList(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      // 8 is View.GONE, so the confirm button stays hidden while a city still has to be picked.
      this.owner.btSure.setVisibility(8);
      // Reuses tab 1 when it exists. An appended tab lands at index 1 only when tab 0 is the sole
      // tab, and getTabAt(1).select() below relies on that.
      if (this.owner.tabLayout.getTabAt(1) != null) {
        this.owner.tabLayout.getTabAt(1).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      // Selecting can fire onTabSelected, which reattaches the old cityAdapter list. The new
      // adapter is set after this call, so the fresh list replaces it and stays on screen.
      this.owner.tabLayout.getTabAt(1).select();
      // Empty text makes onTabSelected return early for these tabs until a later bind labels them
      // again.
      if (this.owner.tabLayout.getTabAt(2) != null)
        this.owner.tabLayout.getTabAt(2).setText(""); 
      if (this.owner.tabLayout.getTabAt(3) != null)
        this.owner.tabLayout.getTabAt(3).setText(""); 
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.cityBeans = list;
      this.owner.cityAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.cityAdapter);
      this.owner.cityAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 19));
      return;
    } 
    // A null or empty list means the picked province has no city level. The picks so far are
    // final, so they go to the callback and the dialog closes.
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Shows the street list after a 区 re-pick and blanks tab 4. bindStreetTabListAlt and
   * bindStreetTabListB also blank tab 4. The three differ only in the listener code they
   * install.
   */
  private void bindStreetTabList(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      this.owner.btSure.setVisibility(8);
      if (this.owner.tabLayout.getTabAt(3) != null) {
        this.owner.tabLayout.getTabAt(3).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      // Uses the same select-then-replace order as bindCityTabList: the jieAdapter built below
      // overrides whatever onTabSelected attached for tab 3.
      this.owner.tabLayout.getTabAt(3).select();
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.jieDaoBeans = list;
      this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.jieAdapter);
      this.owner.jieAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 14));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callBindStreetTabListAlt. Street rows get PickerView5Listener code 15.
   */
  private void bindStreetTabListAlt(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      this.owner.btSure.setVisibility(8);
      if (this.owner.tabLayout.getTabAt(3) != null) {
        this.owner.tabLayout.getTabAt(3).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      this.owner.tabLayout.getTabAt(3).select();
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.jieDaoBeans = list;
      this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.jieAdapter);
      this.owner.jieAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 15));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callBindStreetTabListB. Street rows get PickerView5Listener code 7.
   */
  private void bindStreetTabListB(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      this.owner.btSure.setVisibility(8);
      if (this.owner.tabLayout.getTabAt(3) != null) {
        this.owner.tabLayout.getTabAt(3).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      this.owner.tabLayout.getTabAt(3).select();
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.jieDaoBeans = list;
      this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.jieAdapter);
      this.owner.jieAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 7));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Shows a fetched town list under tab 4, with rows going to PickerView5ItemListener code 0.
   * Unlike the city, 区 and street binds, it leaves btSure alone, so the visibility set by the
   * preceding street pick stays. An empty list ends the flow with four levels.
   */
  private void bindTownTabList(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      if (this.owner.tabLayout.getTabAt(4) != null) {
        this.owner.tabLayout.getTabAt(4).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      // Tab 4 is the last level, so there is no deeper tab to blank.
      this.owner.tabLayout.getTabAt(4).select();
      this.owner.sheQuBeans = list;
      this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.sheAdapter);
      // The item listener gets no RecyclerView, because a town pick closes the dialog instead of
      // loading another list.
      this.owner.sheAdapter.setOnItemClickListener(new PickerView5ItemListener(this, 0));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Same steps as bindTownTabList. The only difference is that rows use PickerView5ItemListener
   * code 1; reached through callBindTownTabListAlt.
   */
  private void bindTownTabListAlt(RecyclerView recyclerView, List list) {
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
      this.owner.sheAdapter.setOnItemClickListener(new PickerView5ItemListener(this, 1));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Same steps as bindTownTabList with PickerView5ItemListener code 4; reached through
   * callBindTownTabListB.
   */
  private void bindTownTabListB(RecyclerView recyclerView, List list) {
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
      this.owner.sheAdapter.setOnItemClickListener(new PickerView5ItemListener(this, 4));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Same steps as bindTownTabList with PickerView5ItemListener code 3; reached through
   * callBindTownTabListD.
   */
  private void bindTownTabListD(RecyclerView recyclerView, List list) {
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
      this.owner.sheAdapter.setOnItemClickListener(new PickerView5ItemListener(this, 3));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Despite its name, this fills tab 2 and stores the list in areaBeans and areaAdapter, exactly
   * like bindAreaTabList. The two differ only in the listener code: 3 here, 16 there.
   */
  private void bindTownTabListC(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      this.owner.btSure.setVisibility(8);
      if (this.owner.tabLayout.getTabAt(2) != null) {
        this.owner.tabLayout.getTabAt(2).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      // Blanking tabs 3 and 4 below stops onTabSelected from reopening street or town lists that
      // belong to the previous 区.
      this.owner.tabLayout.getTabAt(2).select();
      if (this.owner.tabLayout.getTabAt(3) != null)
        this.owner.tabLayout.getTabAt(3).setText(""); 
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.areaBeans = list;
      this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.areaAdapter);
      this.owner.areaAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 3));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Installs a fetched 区 list under tab 2, blanks tabs 3 and 4, and routes clicks through
   * PickerView5Listener code 16. An empty list ends the flow with the province and city picks.
   */
  private void bindAreaTabList(RecyclerView recyclerView, List list) {
    if (list != null && list.size() > 0) {
      this.owner.btSure.setVisibility(8);
      if (this.owner.tabLayout.getTabAt(2) != null) {
        this.owner.tabLayout.getTabAt(2).setText("请选择");
      } else {
        this.owner.tabLayout.addTab(this.owner.tabLayout.newTab().setText("请选择"));
      } 
      this.owner.tabLayout.getTabAt(2).select();
      if (this.owner.tabLayout.getTabAt(3) != null)
        this.owner.tabLayout.getTabAt(3).setText(""); 
      if (this.owner.tabLayout.getTabAt(4) != null)
        this.owner.tabLayout.getTabAt(4).setText(""); 
      this.owner.areaBeans = list;
      this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, list);
      recyclerView.setAdapter(this.owner.areaAdapter);
      this.owner.areaAdapter.setOnItemClickListener(new PickerView5Listener(this, recyclerView, 16));
      return;
    } 
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Handles a 区 re-pick. It overwrites slot 2 and drops slots 3 and up, or appends when the slot
   * is missing or empty. It then either stops at num == 3 or loads the streets. onAreaPickedAlt and
   * onAreaTabPicked follow a city re-pick, which has already dropped slots 2 and up, and differ
   * only in the code for the street result.
   */
  private void onAreaPicked(RecyclerView recyclerView, AreaEntity data, int position) {
    // Tab 2 must already exist. The 区 bind methods create it before any row in this list can be
    // clicked.
    this.owner.tabLayout.getTabAt(2).setText(data.getXzqhmc());
    this.owner.areaAdapter.setLast(position);
    // A non-empty slot 2 means this is a re-pick. Example: [P, C, A, S, T] becomes [P, C, A2],
    // with set(2) and then indices 3 to 4 cleared. With only [P, C], the name is appended and
    // lands at index 2.
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
      this.owner.areaNameList.set(2, data.getXzqhmc());
      this.owner.areaIdsList.set(2, data.getXzqhdm());
      this.owner.areaNameList.subList(3, this.owner.areaNameList.size()).clear();
      this.owner.areaIdsList.subList(3, this.owner.areaIdsList.size()).clear();
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    // num == 3 caps the picker at three levels, so the 区 pick is final.
    if (this.owner.num == 3) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    // Requests the children of the picked 区, to be received by the listener built with code 1.
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 1));
  }
  
  /**
   * Unlike onAreaPicked, this keeps slots 3 and up. With [P, C, A, S], the pick sets index 2 and
   * leaves S in place. The child request uses code 4.
   */
  private void onAreaPickedAlt(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(2).setText(data.getXzqhmc());
    this.owner.areaAdapter.setLast(position);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
      this.owner.areaNameList.set(2, data.getXzqhmc());
      this.owner.areaIdsList.set(2, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 3) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 4));
  }
  
  /**
   * Reached through callAreaTabPicked. The same slot handling as onAreaPickedAlt applies, and the
   * child request uses code 6.
   */
  private void onAreaTabPicked(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(2).setText(data.getXzqhmc());
    this.owner.areaAdapter.setLast(position);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 2 && !TextUtils.isEmpty(this.owner.areaNameList.get(2))) {
      this.owner.areaNameList.set(2, data.getXzqhmc());
      this.owner.areaIdsList.set(2, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 3) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 6));
  }
  
  /**
   * Handles a city re-pick. It overwrites slot 1 in place and drops slots 2 and up, which belong to
   * the previous city.
   */
  private void onCityPicked(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(1).setText(data.getXzqhmc());
    this.owner.cityAdapter.setLast(position);
    // Example: [P, C, A] with the city re-picked as C2 becomes [P, C2]. A list holding only [P]
    // gets the name appended at index 1.
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 1 && !TextUtils.isEmpty(this.owner.areaNameList.get(1))) {
      this.owner.areaNameList.set(1, data.getXzqhmc());
      this.owner.areaIdsList.set(1, data.getXzqhdm());
      this.owner.areaNameList.subList(2, this.owner.areaNameList.size()).clear();
      this.owner.areaIdsList.subList(2, this.owner.areaIdsList.size()).clear();
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    // Requests the children of the picked city, to be received by the listener built with code 0.
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 0));
  }
  
  /**
   * Writes slot 1 without dropping later slots, so [P, C, A] becomes [P, C2, A]. The next 区 pick
   * then overwrites index 2 in place. The child request uses code 9.
   */
  private void onCityPickedAlt(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(1).setText(data.getXzqhmc());
    this.owner.cityAdapter.setLast(position);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 1 && !TextUtils.isEmpty(this.owner.areaNameList.get(1))) {
      this.owner.areaNameList.set(1, data.getXzqhmc());
      this.owner.areaIdsList.set(1, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 9));
  }
  
  /**
   * Handles a province re-pick from tab 0. It overwrites slot 0, drops slots 1 and up, and reloads
   * the city list through result code 8.
   */
  private void onProvincePicked(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(0).setText(data.getXzqhmc());
    this.owner.provinceAdapter.setLast(position);
    // Example: [P, C, A] re-picked as P2 becomes [P2]. An empty list simply receives P2 at index
    // 0.
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 0 && !TextUtils.isEmpty(this.owner.areaNameList.get(0))) {
      this.owner.areaNameList.set(0, data.getXzqhmc());
      this.owner.areaIdsList.set(0, data.getXzqhdm());
      this.owner.areaNameList.subList(1, this.owner.areaNameList.size()).clear();
      this.owner.areaIdsList.subList(1, this.owner.areaIdsList.size()).clear();
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 8));
  }
  
  /**
   * Stores the street in slot 3 and shows the confirm button (0 is View.VISIBLE), so the four
   * picks can be accepted without a town. With num == 4 the street pick is final. Otherwise the
   * towns of this street are requested with code 2.
   */
  private void onStreetPicked(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.btSure.setVisibility(0);
    this.owner.tabLayout.getTabAt(3).setText(data.getXzqhmc());
    this.owner.jieAdapter.setLast(position);
    // Slot 3 is overwritten only when it already holds a name. Slot 4 is not touched here, so a
    // town stored earlier stays until the next town pick overwrites it.
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
      this.owner.areaNameList.set(3, data.getXzqhmc());
      this.owner.areaIdsList.set(3, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 4) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 2));
  }
  
  /**
   * Reached through callStreetPickedAlt. Same steps as onStreetPicked, with the child request on
   * code 17.
   */
  private void onStreetPickedAlt(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(3).setText(data.getXzqhmc());
    this.owner.jieAdapter.setLast(position);
    this.owner.btSure.setVisibility(0);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
      this.owner.areaNameList.set(3, data.getXzqhmc());
      this.owner.areaIdsList.set(3, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 4) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 17));
  }
  
  /**
   * Reached through callStreetTabPicked. Same steps as onStreetPicked, with the child request on
   * code 5.
   */
  private void onStreetTabPicked(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.btSure.setVisibility(0);
    this.owner.tabLayout.getTabAt(3).setText(data.getXzqhmc());
    this.owner.jieAdapter.setLast(position);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
      this.owner.areaNameList.set(3, data.getXzqhmc());
      this.owner.areaIdsList.set(3, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 4) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 5));
  }
  
  /**
   * Reached through callStreetTabPickedC. Same steps as onStreetPicked, with the child request on
   * code 18.
   */
  private void onStreetTabPickedC(RecyclerView recyclerView, AreaEntity data, int position) {
    this.owner.tabLayout.getTabAt(3).setText(data.getXzqhmc());
    this.owner.jieAdapter.setLast(position);
    this.owner.btSure.setVisibility(0);
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 3 && !TextUtils.isEmpty(this.owner.areaNameList.get(3))) {
      this.owner.areaNameList.set(3, data.getXzqhmc());
      this.owner.areaIdsList.set(3, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    if (this.owner.num == 4) {
      this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
      this.owner.dismiss();
      return;
    } 
    this.owner.getProvince(data.getXzqhdm(), new PickerView5Listener(this, recyclerView, 18));
  }
  
  /**
   * Final level: stores the town in slot 4, then always hands both lists to the callback and
   * closes. Example: [P, C, A, S] has size 4, so the town is appended at index 4. A five-entry
   * list with a name at index 4 has that name overwritten.
   */
  private void onTownFinishedB(AreaEntity data, int position) {
    this.owner.sheAdapter.setLast(position);
    this.owner.tabLayout.getTabAt(4).setText(data.getXzqhmc());
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
      this.owner.areaNameList.set(4, data.getXzqhmc());
      this.owner.areaIdsList.set(4, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.areaNameList.toString();
    this.owner.areaIdsList.toString();
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callTownFinishedC; identical steps to onTownFinishedB.
   */
  private void onTownFinishedC(AreaEntity data, int position) {
    this.owner.sheAdapter.setLast(position);
    this.owner.tabLayout.getTabAt(4).setText(data.getXzqhmc());
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
      this.owner.areaNameList.set(4, data.getXzqhmc());
      this.owner.areaIdsList.set(4, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.areaNameList.toString();
    this.owner.areaIdsList.toString();
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callTownFinishedD; identical steps to onTownFinishedB.
   */
  private void onTownFinishedD(AreaEntity data, int position) {
    this.owner.sheAdapter.setLast(position);
    this.owner.tabLayout.getTabAt(4).setText(data.getXzqhmc());
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
      this.owner.areaNameList.set(4, data.getXzqhmc());
      this.owner.areaIdsList.set(4, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.areaNameList.toString();
    this.owner.areaIdsList.toString();
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callTownFinishedAlt; identical steps to onTownFinishedB.
   */
  private void onTownFinishedAlt(AreaEntity data, int position) {
    this.owner.sheAdapter.setLast(position);
    this.owner.tabLayout.getTabAt(4).setText(data.getXzqhmc());
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
      this.owner.areaNameList.set(4, data.getXzqhmc());
      this.owner.areaIdsList.set(4, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.areaNameList.toString();
    this.owner.areaIdsList.toString();
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * Reached through callTownTabFinished; identical steps to onTownFinishedB.
   */
  private void onTownTabFinished(AreaEntity data, int position) {
    this.owner.sheAdapter.setLast(position);
    this.owner.tabLayout.getTabAt(4).setText(data.getXzqhmc());
    if (this.owner.areaNameList != null && this.owner.areaNameList.size() > 4 && !TextUtils.isEmpty(this.owner.areaNameList.get(4))) {
      this.owner.areaNameList.set(4, data.getXzqhmc());
      this.owner.areaIdsList.set(4, data.getXzqhdm());
    } else {
      this.owner.areaNameList.add(data.getXzqhmc());
      this.owner.areaIdsList.add(data.getXzqhdm());
    } 
    this.owner.areaNameList.toString();
    this.owner.areaIdsList.toString();
    this.owner.areaPickerViewCallback.callback(this.owner.areaNameList, this.owner.areaIdsList);
    this.owner.dismiss();
  }
  
  /**
   * recyclerView is the dialog's single list view. Both references are kept for the life of the
   * listener.
   */
  public AreaPickerTabListener(AreaPickerView5Dialog dialog, RecyclerView recyclerView) {
    this.owner = dialog;
    this.provinceRecyclerView = recyclerView;
  }
  
  // Entry points used by the item and result listener classes
  public static void callStreetPicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    // Each static call* method is a public forward to one private handler, with the listener
    // passed explicitly, and does nothing beyond that one call.
    listener.onStreetPicked(recyclerView, data, position);
  }
  
  public static void callStreetPickedAlt(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onStreetPickedAlt(recyclerView, data, position);
  }
  
  public static void callCityPicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onCityPicked(recyclerView, data, position);
  }
  
  public static void callBindStreetTabListB(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindStreetTabListB(recyclerView, list);
  }
  
  public static void callBindStreetTabListAlt(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindStreetTabListAlt(recyclerView, list);
  }
  
  public static void callAreaTabPicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onAreaTabPicked(recyclerView, data, position);
  }
  
  public static void callCityPickedAlt(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onCityPickedAlt(recyclerView, data, position);
  }
  
  public static void callTownFinishedAlt(AreaPickerTabListener listener, AreaEntity data, int position) {
    listener.onTownFinishedAlt(data, position);
  }
  
  public static void callBindAreaTabList(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindAreaTabList(recyclerView, list);
  }
  
  public static void callBindTownTabList(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindTownTabList(recyclerView, list);
  }
  
  public static void callBindTownTabListAlt(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindTownTabListAlt(recyclerView, list);
  }
  
  public static void callBindTownTabListB(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindTownTabListB(recyclerView, list);
  }
  
  public static void callStreetTabPickedC(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onStreetTabPickedC(recyclerView, data, position);
  }
  
  public static void callAreaPickedAlt(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onAreaPickedAlt(recyclerView, data, position);
  }
  
  public static void callTownFinishedD(AreaPickerTabListener listener, AreaEntity data, int position) {
    listener.onTownFinishedD(data, position);
  }
  
  public static void callTownTabFinished(AreaPickerTabListener listener, AreaEntity data, int position) {
    listener.onTownTabFinished(data, position);
  }
  
  public static void callProvincePicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onProvincePicked(recyclerView, data, position);
  }
  
  public static void callTownFinishedB(AreaPickerTabListener listener, AreaEntity data, int position) {
    listener.onTownFinishedB(data, position);
  }
  
  public static void callAreaPicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onAreaPicked(recyclerView, data, position);
  }
  
  public static void callStreetTabPicked(AreaPickerTabListener listener, RecyclerView recyclerView, AreaEntity data, int position) {
    listener.onStreetTabPicked(recyclerView, data, position);
  }
  
  public static void callBindTownTabListC(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindTownTabListC(recyclerView, list);
  }
  
  public static void callTownFinishedC(AreaPickerTabListener listener, AreaEntity data, int position) {
    listener.onTownFinishedC(data, position);
  }
  
  public static void callBindStreetTabList(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindStreetTabList(recyclerView, list);
  }
  
  public static void callBindCityTabList(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindCityTabList(recyclerView, list);
  }
  
  public static void callBindTownTabListD(AreaPickerTabListener listener, RecyclerView recyclerView, List list) {
    listener.bindTownTabListD(recyclerView, list);
  }
  
  /**
   * Reselecting the current tab changes nothing, and the list on screen stays as it is.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {}
  
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Each tab rebuilds its level from the adapter that currently holds it, so a revisited tab
    // shows the stored list again without a request. A blanked tab holds the list of an earlier
    // pick, so it leaves the list on screen as it is.
    if (TextUtils.isEmpty(tab.getText()))
      return; 
    // For tab 0, the list held by the current adapter is preferred. addressBeans is the fallback
    // when there is no adapter or it holds no list. A new adapter is then built over that list.
    if (tab.getPosition() == 0) {
      if (this.owner.provinceAdapter != null && this.owner.provinceAdapter.getList() != null)
        this.owner.addressBeans = this.owner.provinceAdapter.getList(); 
      // The confirm button is hidden on tabs 0 to 2. Tabs 3 and 4 leave it as the last pick set
      // it.
      this.owner.btSure.setVisibility(8);
      this.owner.provinceAdapter = new ProvinceAdapter(this.owner.context, this.owner.addressBeans);
      this.provinceRecyclerView.setAdapter(this.owner.provinceAdapter);
      // Province clicks from a revisited tab 0 go through code 10. The first-loaded list uses the
      // dialog's own AreaPickerDispatchListener instead.
      this.owner.provinceAdapter.setOnItemClickListener(new PickerView5Listener(this, this.provinceRecyclerView, 10));
    } else if (tab.getPosition() == 1) {
      if (this.owner.cityAdapter != null && this.owner.cityAdapter.getList() != null)
        this.owner.cityBeans = this.owner.cityAdapter.getList(); 
      this.owner.btSure.setVisibility(8);
      this.owner.cityAdapter = new ProvinceAdapter(this.owner.context, this.owner.cityBeans);
      this.provinceRecyclerView.setAdapter(this.owner.cityAdapter);
      this.owner.cityAdapter.setOnItemClickListener(new PickerView5Listener(this, this.provinceRecyclerView, 11));
    } else if (tab.getPosition() == 2) {
      if (this.owner.areaAdapter != null && this.owner.areaAdapter.getList() != null)
        this.owner.areaBeans = this.owner.areaAdapter.getList(); 
      this.owner.btSure.setVisibility(8);
      this.owner.areaAdapter = new ProvinceAdapter(this.owner.context, this.owner.areaBeans);
      this.provinceRecyclerView.setAdapter(this.owner.areaAdapter);
      this.owner.areaAdapter.setOnItemClickListener(new PickerView5Listener(this, this.provinceRecyclerView, 12));
    } else if (tab.getPosition() == 3) {
      // No btSure change here, so the button keeps the visibility set by the street or town steps.
      if (this.owner.jieAdapter != null && this.owner.jieAdapter.getList() != null)
        this.owner.jieDaoBeans = this.owner.jieAdapter.getList(); 
      this.owner.jieAdapter = new ProvinceAdapter(this.owner.context, this.owner.jieDaoBeans);
      this.provinceRecyclerView.setAdapter(this.owner.jieAdapter);
      this.owner.jieAdapter.setOnItemClickListener(new PickerView5Listener(this, this.provinceRecyclerView, 13));
    } else if (tab.getPosition() == 4) {
      if (this.owner.sheAdapter != null && this.owner.sheAdapter.getList() != null)
        this.owner.sheQuBeans = this.owner.sheAdapter.getList(); 
      this.owner.sheAdapter = new ProvinceAdapter(this.owner.context, this.owner.sheQuBeans);
      this.provinceRecyclerView.setAdapter(this.owner.sheAdapter);
      // Town rows go through PickerView5ItemListener code 2, without a list view, since a town
      // pick ends the flow.
      this.owner.sheAdapter.setOnItemClickListener(new PickerView5ItemListener(this, 2));
    } 
  }
  
  /**
   * Leaving a tab needs no cleanup, because the next selected tab installs its own adapter.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}
}
