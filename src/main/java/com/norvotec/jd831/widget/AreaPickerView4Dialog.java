/*
 * Shows a bottom-anchored, full-width dialog in which the user drills down through up to five
 * levels of areas, fetching each level from the server with the previous pick's xzqhdm as parent.
 * Each pick writes its name and code at that level's index in two parallel lists. The lists go to
 * AreaPickerViewCallback when a fetched child list is empty, when num marks a level as final, when
 * a level-4 item is picked or when confirm is tapped, and the dialog then closes. The dialog's own
 * methods run the first pass down, adding a tab per level. Selecting a tab rebinds that level's
 * list to a second set of handlers inside the tab listener, which reuse tabs, blank deeper titles
 * and cut stale deeper entries.
 */
package com.norvotec.jd831.widget;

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
 * Keeps one list field and one adapter field per level, for levels 0 to 4. The level number
 * matches the tab position and the index into areaNameList and areaIdsList.
 */
public class AreaPickerView4Dialog extends Dialog {
    Context context;
    /**
     * Parent code for the first fetch; its children make up the level-0 list.
     */
    private String areaId;
    /**
     * Chooses endpoint and query form in getProvince. The three cases are empty, the value
     * peo_add, and any other value.
     */
    private String from;
    /**
     * Cancel control; closes the dialog without calling back.
     */
    private TextView ivBtn;
    /**
     * Confirm control; reports whatever has been picked so far.
     */
    private TextView btSure;
    TabLayout tabLayout;
    /**
     * Called without a null check on every finishing path, so it must be set before the user can
     * complete a pick.
     */
    AreaPickerViewCallback areaPickerViewCallback;
    /**
     * Picked names by level; index k holds the pick shown on tab k. The callback receives this
     * same list object.
     */
    List<String> areaNameList =new ArrayList();
    /**
     * Codes that pair entry for entry with areaNameList. Each code is also the parent sent to
     * fetch the next level.
     */
    List<String> areaIdsList =new ArrayList();
    /**
     * Level-0 list, kept so the tab listener can rebuild the adapter when tab 0 is selected again;
     * the other list fields play the same part for their levels.
     */
    List<AreaEntity> addressBeans;
    ProvinceAdapter provinceAdapter;
    List<AreaEntity> cityBeans;
    ProvinceAdapter cityAdapter;
    List<AreaEntity> areaBeans;
    ProvinceAdapter areaAdapter;
    List<AreaEntity> jieDaoBeans;
    ProvinceAdapter jieAdapter;
    List<AreaEntity> sheQuBeans;
    ProvinceAdapter sheAdapter;
    /**
     * Compared with 3 after a level-2 pick and with 4 after a level-3 pick. When it matches, that
     * pick reports and closes instead of fetching the next level. Starts at 0.
     */
    int num = 0;

    /**
     * Set this before showing the dialog so the finishing paths have a target.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Only stores the arguments; views, tabs and the first fetch are set up in onCreate.
     */
    public AreaPickerView4Dialog(@NonNull Context context,String areaId,String from) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.from = from;
    }

    /**
     * When this holds text, onCreate makes the confirm button visible; otherwise the button keeps
     * its layout visibility.
     */
    private String sure;
    /**
     * Builds the view, starts the level-0 fetch and then attaches the tab listener that holds the
     * second set of handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);

        Window window = getWindow();
        // Anchors the dialog to the bottom edge and widens it to full width; the changed
        // attributes take effect only once written back with setAttributes.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(this::onCancelClicked);
        btSure.setOnClickListener(this::onSureClicked);
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        // One RecyclerView serves every level; moving between levels swaps its adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (!TextUtils.isEmpty(sure)){
            btSure.setVisibility(View.VISIBLE);
        }

        // Tab 0 starts with the placeholder title and is renamed to the level-0 pick once one is
        // made.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The level-0 list is fetched under areaId. Its items go to onProvinceSelected, which
        // starts the first pass.
        this.getProvince(areaId, list -> onProvinceListLoaded(recyclerView, list));

        // Going back to an earlier tab shows that level's list again and restarts the chain from there
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Prefer the list held by the adapter that was on screen, falling back to the list
                // saved when the level loaded. The new adapter is wired to the handler chain that
                // reuses tabs and blanks deeper titles. A blanked tab holds the list of an earlier
                // pick, so it leaves the list on screen as it is.
                if (TextUtils.isEmpty(tab.getText())){
                    return;
                }
                // Tab 0 rebinds to onProvinceItemSelected, 1 to onCityItemAdvanced2, 2 to
                // onAreaItemFinished, 3 to onJieItemPicked and 4 to onSheItemSelected. The first
                // three also cut deeper entries when they replace a pick.
                if (tab.getPosition() == 0){
                    if (provinceAdapter!=null && provinceAdapter.getList() !=null){
                        addressBeans = provinceAdapter.getList();
                    }
                    provinceAdapter = new ProvinceAdapter(context, addressBeans);
                    recyclerView.setAdapter(provinceAdapter);
                    provinceAdapter.setOnItemClickListener((areaEntity, i) -> onProvinceItemSelected(recyclerView, areaEntity, i));
                }else if (tab.getPosition() == 1){
                    if (cityAdapter!=null && cityAdapter.getList() !=null){
                        cityBeans = cityAdapter.getList();
                    }
                    cityAdapter = new ProvinceAdapter(context, cityBeans);
                    recyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((areaEntity, i) -> onCityItemAdvanced2(recyclerView, areaEntity, i));
                }else if (tab.getPosition() == 2){
                    if (areaAdapter!=null && areaAdapter.getList() !=null){
                        areaBeans = areaAdapter.getList();
                    }
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((areaEntity, i) -> onAreaItemFinished(recyclerView, areaEntity, i));
                }else if (tab.getPosition() == 3){
                    if (jieAdapter!=null && jieAdapter.getList() !=null){
                        jieDaoBeans = jieAdapter.getList();
                    }
                    jieAdapter = new ProvinceAdapter(context, jieDaoBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((areaEntity, i) -> onJieItemPicked(recyclerView, areaEntity, i));
                }else if (tab.getPosition() == 4){
                    if (sheAdapter!=null && sheAdapter.getList() !=null){
                        sheQuBeans = sheAdapter.getList();
                    }
                    sheAdapter = new ProvinceAdapter(context, sheQuBeans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((areaEntity, i) -> onSheItemSelected(areaEntity, i));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // End of the listener-side chain that starts at onProvinceItemSelected. It replaces a
            // non-empty entry at index 4 or appends, then reports both lists and closes.
            private void onSheItemAdvanced(AreaEntity areaEntity, int i) {
                sheAdapter.setLast(i);
                tabLayout.getTabAt(4).setText(areaEntity.getXzqhmc());
                if(areaNameList !=null && areaNameList.size()>4 && !TextUtils.isEmpty(areaNameList.get(4))){
                    areaNameList.set(4, areaEntity.getXzqhmc());
                    areaIdsList.set(4, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Level-4 list on the chain from onProvinceItemSelected. It reuses tab 4 or adds it,
            // titles it with the placeholder and binds items to onSheItemAdvanced. A null or empty
            // list means the level-3 pick has no children, so the current picks are reported and
            // the dialog closes.
            private void onSheListFetched(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = areaBeans;
                    sheAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((areaEntity, i) -> onSheItemAdvanced(areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Same steps as onSheItemAdvanced; reached through onSheQuLoaded on the chain that
            // starts at onCityItemAdvanced2.
            private void onSheItemAdvancedAgain(AreaEntity areaEntity, int i) {
                sheAdapter.setLast(i);
                tabLayout.getTabAt(4).setText(areaEntity.getXzqhmc());
                if(areaNameList !=null && areaNameList.size()>4 && !TextUtils.isEmpty(areaNameList.get(4))){
                    areaNameList.set(4, areaEntity.getXzqhmc());
                    areaIdsList.set(4, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Same steps as onSheListFetched, but items go to onSheItemAdvancedAgain; reached from
            // onJieItemAdvanced.
            private void onSheQuLoaded(RecyclerView recyclerView, List<AreaEntity> areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = areaBeans;
                    sheAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((areaEntity, i) -> onSheItemAdvancedAgain(areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-4 handler used when tab 4 is selected and on the chain through
            // onAreaItemFinished. Level 4 is the last, so it always reports and closes without
            // checking num.
            private void onSheItemSelected(AreaEntity areaEntity, int i) {
                sheAdapter.setLast(i);
                tabLayout.getTabAt(4).setText(areaEntity.getXzqhmc());
                if(areaNameList !=null && areaNameList.size()>4 && !TextUtils.isEmpty(areaNameList.get(4))){
                    areaNameList.set(4, areaEntity.getXzqhmc());
                    areaIdsList.set(4, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Level-4 list reached from onJieItemPicked; binds items to onSheItemSelected, the
            // same handler tab 4 selection installs.
            private void onSheListLoaded(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = areaBeans;
                    sheAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((areaEntity, i) -> onSheItemSelected(areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-3 pick on the chain from onProvinceItemSelected. For example, names [a,b,c]
            // become [a,b,c,d], and a later pick here replaces d. When num is 4 the pick is final;
            // otherwise its children go to onSheListFetched.
            private void onJieItemSelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(3).setText(areaEntity.getXzqhmc());
                jieAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>3 && !TextUtils.isEmpty(areaNameList.get(3))){
                    areaNameList.set(3, areaEntity.getXzqhmc());
                    areaIdsList.set(3, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 4){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onSheListFetched(recyclerView, list));
                }
            }

            // Level-3 list on the chain from onCityItemAdvanced2. Blanking tab 4 hides a stale
            // level-4 name, and since onTabSelected returns early for blank tabs, tab 4 cannot be
            // reopened until a new level-4 list retitles it.
            private void onJieListLoaded(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("");
                    }
                    jieDaoBeans = areaBeans;
                    jieAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((areaEntity, i) -> onJieItemAdvanced(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-3 handler used when tab 3 is selected and on the chain through
            // onAreaItemFinished. It does not cut entries past index 3, and its next list goes to
            // onSheListLoaded.
            private void onJieItemPicked(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(3).setText(areaEntity.getXzqhmc());
                jieAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>3 && !TextUtils.isEmpty(areaNameList.get(3))){
                    areaNameList.set(3, areaEntity.getXzqhmc());
                    areaIdsList.set(3, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 4){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onSheListLoaded(recyclerView, list));
                }
            }

            // Level-3 pick on the chain from onCityItemAdvanced2; its next list goes to
            // onSheQuLoaded.
            private void onJieItemAdvanced(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(3).setText(areaEntity.getXzqhmc());
                jieAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>3 && !TextUtils.isEmpty(areaNameList.get(3))){
                    areaNameList.set(3, areaEntity.getXzqhmc());
                    areaIdsList.set(3, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 4){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onSheQuLoaded(recyclerView, list));
                }
            }

            // Level-3 list on the chain from onProvinceItemSelected. It leaves tab 4's title
            // alone, since onCityListLoaded and onAreaListObtained have already blanked it on this
            // chain.
            private void onJieListShown(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    jieDaoBeans = areaBeans;
                    jieAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((areaEntity, i) -> onJieItemSelected(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-2 pick on the chain from onProvinceItemSelected. When num is 3 it reports and
            // closes; otherwise its children go to onJieListShown.
            private void onAreaItemReceived(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                areaAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>2 && !TextUtils.isEmpty(areaNameList.get(2))){
                    areaNameList.set(2, areaEntity.getXzqhmc());
                    areaIdsList.set(2, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 3){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onJieListShown(recyclerView, list));
                }
            }

            // Level-2 list on the chain from onProvinceItemSelected. It retitles tab 2, blanks
            // tabs 3 and 4 and binds items to onAreaItemReceived.
            private void onAreaListObtained(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(2) != null){
                        tabLayout.getTabAt(2).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("");
                    }
                    // Qualified with the dialog's name because the parameter shadows the field of
                    // the same name; an unqualified assignment would only reassign the parameter.
                    AreaPickerView4Dialog.this.areaBeans = areaBeans;
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((areaEntity, i) -> onAreaItemReceived(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-2 handler used when tab 2 is selected. Replacing an existing pick cuts every
            // entry past index 2: names [a,b,c,d] with pick e become [a,b,e]. Children then go to
            // onJieListLoaded2 unless num is 3.
            private void onAreaItemFinished(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                areaAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>2 && !TextUtils.isEmpty(areaNameList.get(2))){
                    areaNameList.set(2, areaEntity.getXzqhmc());
                    areaIdsList.set(2, areaEntity.getXzqhdm());
                    // subList(3, size).clear() removes from the backing list itself; with exactly
                    // three entries the range is empty and nothing changes.
                    areaNameList.subList(3, areaNameList.size()).clear();
                    areaIdsList.subList(3, areaIdsList.size()).clear();
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 3){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onJieListLoaded2(recyclerView, list));
                }
            }

            // Level-2 pick on the chain from onCityItemAdvanced2. It does not cut deeper entries
            // itself, and its next list goes to onJieListLoaded.
            private void onAreaItemFinished2(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                areaAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>2 && !TextUtils.isEmpty(areaNameList.get(2))){
                    areaNameList.set(2, areaEntity.getXzqhmc());
                    areaIdsList.set(2, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                if (num == 3){
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }else {
                    getProvince(areaEntity.getXzqhdm(), list -> onJieListLoaded(recyclerView, list));
                }
            }

            // Level-1 pick on the chain from onProvinceItemSelected. Level 1 has no num check, so
            // children are always fetched, into onAreaListObtained.
            private void onCityItemAdvanced(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(1).setText(areaEntity.getXzqhmc());
                cityAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>1 && !TextUtils.isEmpty(areaNameList.get(1))){
                    areaNameList.set(1, areaEntity.getXzqhmc());
                    areaIdsList.set(1, areaEntity.getXzqhdm());
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                getProvince(areaEntity.getXzqhdm(), list -> onAreaListObtained(recyclerView, list));
            }

            // Level-1 handler used when tab 1 is selected. Replacing an existing pick cuts
            // everything past index 1: names [a,b,c,d] with pick x become [a,x]. Children go to
            // onAreaListObtained2.
            private void onCityItemAdvanced2(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(1).setText(areaEntity.getXzqhmc());
                cityAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>1 && !TextUtils.isEmpty(areaNameList.get(1))){
                    areaNameList.set(1, areaEntity.getXzqhmc());
                    areaIdsList.set(1, areaEntity.getXzqhdm());
                    areaNameList.subList(2, areaNameList.size()).clear();
                    areaIdsList.subList(2, areaIdsList.size()).clear();
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                getProvince(areaEntity.getXzqhdm(), list -> onAreaListObtained2(recyclerView, list));
            }

            // Listener-side level-1 list. It shadows the dialog's onCityListLoaded of the same
            // name, so the lambda in onProvinceItemSelected calls this one. It reuses tab 1 if
            // present, otherwise adds it.
            private void onCityListLoaded(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(1) != null){
                        tabLayout.getTabAt(1).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    // When the selected tab changes, select() runs onTabSelected, which installs
                    // an adapter of its own. The assignments below come after it, so they decide
                    // the list and handlers left on screen.
                    tabLayout.getTabAt(1).select();
                    // A new level-1 list blanks titles of tabs 2 to 4. The tabs remain.
                    if (tabLayout.getTabAt(2) != null){
                        tabLayout.getTabAt(2).setText("");
                    }
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("");
                    }
                    // Saved so onTabSelected has a list for level 1 when the adapter has none.
                    cityBeans = areaBeans;
                    cityAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((areaEntity, i) -> onCityItemAdvanced(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-3 list on the chain from onAreaItemFinished. It blanks tab 4 and binds items
            // to onJieItemPicked, the same handler that tab 3 selection installs.
            private void onJieListLoaded2(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("");
                    }
                    jieDaoBeans = areaBeans;
                    jieAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((areaEntity, i) -> onJieItemPicked(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-2 list on the chain from onCityItemAdvanced2. It blanks tabs 3 and 4 and binds
            // items to onAreaItemFinished2.
            private void onAreaListObtained2(RecyclerView recyclerView, List areaBeans) {
                if(areaBeans !=null && areaBeans.size()>0){
                    if (tabLayout.getTabAt(2) != null){
                        tabLayout.getTabAt(2).setText("请选择");
                    }else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null){
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null){
                        tabLayout.getTabAt(4).setText("");
                    }
                    AreaPickerView4Dialog.this.areaBeans = areaBeans;
                    areaAdapter = new ProvinceAdapter(context, areaBeans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((areaEntity, i) -> onAreaItemFinished2(recyclerView, areaEntity, i));
                }else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Level-0 handler used when tab 0 is selected. Replacing an existing pick clears all
            // deeper entries, so names [a,b,c] with pick d become [d]. The children go to the
            // listener's own onCityListLoaded.
            private void onProvinceItemSelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
                tabLayout.getTabAt(0).setText(areaEntity.getXzqhmc());
                provinceAdapter.setLast(i);
                if(areaNameList !=null && areaNameList.size()>0 && !TextUtils.isEmpty(areaNameList.get(0))){
                    areaNameList.set(0, areaEntity.getXzqhmc());
                    areaIdsList.set(0, areaEntity.getXzqhdm());
                    areaNameList.subList(1, areaNameList.size()).clear();
                    areaIdsList.subList(1, areaIdsList.size()).clear();
                }else{
                    areaNameList.add(areaEntity.getXzqhmc());
                    areaIdsList.add(areaEntity.getXzqhdm());
                }
                getProvince(areaEntity.getXzqhdm(), list -> onCityListLoaded(recyclerView, list));
            }
        });

    }

    /**
     * Receives one fetched level. getProvince passes an empty list rather than null when the
     * answer has a non-zero status or no data.
     */
    public interface OnResult{
        void onSuccess(List<AreaEntity> areaBeans);
    }

    /**
     * Fetches the children of parent and hands them to listener. An empty from uses getXzqhTreeV2
     * with xzqhdm and containSelf=1 run through SM2Utils.encrypt with the cached params_token. The
     * value peo_add uses getXzqhTree with that same query. Any other value uses getXzqhTree with
     * CommonHelper.encryptConcatenated.
     */
    final void getProvince(String parent, OnResult listener) {
        String data;
        String urlRoad;
        if (TextUtils.isEmpty(from)){
            urlRoad = "/organize/xzqh/getXzqhTreeV2";
            data = "xzqhdm="+parent+"&containSelf=1";
            data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data);
        }else {
            // This branch runs only when from is non-empty, so the test comes down to whether from
            // differs from peo_add.
            if (TextUtils.isEmpty(from) || (!TextUtils.isEmpty(from) && !from.equals("peo_add"))){
                urlRoad = "/organize/xzqh/getXzqhTree";
                data = CommonHelper.encryptConcatenated("xzqhdm=", parent, XShareCacheUtils.getInstance().getString("params_token"));
            }else {
                urlRoad = "/organize/xzqh/getXzqhTree";
                data = "xzqhdm="+parent+"&containSelf=1";
                data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data);
            }
        }
        // The encoded query travels in the URL of a GET request, under the parameter name query.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + urlRoad+ "?query=" + data);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // AreaEntity elements rather than untyped maps.
                XResultData<List<AreaEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType());
                // Status 0 with data present counts as success. Any other answer gives an empty
                // list, which every handler for level 1 and deeper treats as the end of the chain:
                // it reports and closes.
                if (data.getStatus() == 0 && data.getData() != null) {
                    listener.onSuccess(data.getData());
                } else {
                    List AreaEntities = new ArrayList<AreaEntity>();
                    listener.onSuccess(AreaEntities);
                }
            }

            // On failure the listener is not called, so the current list stays on screen and
            // nothing is reported.
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives names and codes in level order, index 0 first. Both lists are the dialog's own, and
     * every change in the shown code updates both together, so they have equal length.
     */
    public interface AreaPickerViewCallback{
        void callback(List<String> areaNameList,List<String> areaIdsList);
    }

    /**
     * Closes without calling the callback, so earlier picks are not reported.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Start of the first pass: stores the level-0 list for later tab selection and binds items to
     * onProvinceSelected. Unlike deeper levels, an empty list here is shown as it is instead of
     * closing the dialog.
     */
    private void onProvinceListLoaded(RecyclerView recyclerView, List areaBeans) {
        addressBeans = areaBeans;
        provinceAdapter = new ProvinceAdapter(context, areaBeans);
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((areaEntity, i) -> onProvinceSelected(recyclerView, areaEntity, i));
    }

    /**
     * Reports only when at least one pick exists, then always closes. A partial set such as names
     * [a,b] is reported as it stands.
     */
    private void onSureClicked(View view) {
        if(areaNameList !=null && areaNameList.size()>0){
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * First-pass level-0 pick. Replacing an existing pick at index 0 leaves deeper entries in
     * place, unlike onProvinceItemSelected. Children go to the dialog's onCityListLoaded.
     */
    private void onProvinceSelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
        tabLayout.getTabAt(0).setText(areaEntity.getXzqhmc());
        provinceAdapter.setLast(i);
        if(areaNameList !=null && areaNameList.size()>0 && !TextUtils.isEmpty(areaNameList.get(0))){
            areaNameList.set(0, areaEntity.getXzqhmc());
            areaIdsList.set(0, areaEntity.getXzqhdm());
        }else{
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        this.getProvince(areaEntity.getXzqhdm(), list -> onCityListLoaded(recyclerView, list));
    }

    /**
     * First-pass level-1 list. It adds tab 1 only when missing, so a repeated level-0 pick reuses
     * the tab without resetting its title.
     */
    private void onCityListLoaded(RecyclerView recyclerView, List areaBeans) {
        if(areaBeans !=null && areaBeans.size()>0){
            if (tabLayout.getTabAt(1) == null){
                CommonHelper.addTextTab(tabLayout, "请选择");
            }
            // select() runs onTabSelected first when the tab changes. The adapter set after it is
            // the one left bound to onCitySelected.
            tabLayout.getTabAt(1).select();
            cityBeans = areaBeans;
            cityAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((areaEntity, i) -> onCitySelected(recyclerView, areaEntity, i));
        }else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass level-1 pick. There is no num check at this level, so children are always
     * fetched, into onAreaListLoaded.
     */
    private void onCitySelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
        tabLayout.getTabAt(1).setText(areaEntity.getXzqhmc());
        cityAdapter.setLast(i);
        if(areaNameList !=null && areaNameList.size()>1 && !TextUtils.isEmpty(areaNameList.get(1))){
            areaNameList.set(1, areaEntity.getXzqhmc());
            areaIdsList.set(1, areaEntity.getXzqhdm());
        }else{
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        getProvince(areaEntity.getXzqhdm(), list -> onAreaListLoaded(recyclerView, list));
    }

    /**
     * Adds a tab on every call and then selects index 2, so index 2 is the new tab only when
     * exactly two tabs existed before the add. An empty list reports the picks and closes.
     */
    private void onAreaListLoaded(RecyclerView recyclerView, List areaBeans) {
        if(areaBeans !=null && areaBeans.size()>0){
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            AreaPickerView4Dialog.this.areaBeans = areaBeans;
            areaAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((areaEntity, i) -> onAreaSelected(recyclerView, areaEntity, i));
        }else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * First-pass level-2 pick. When num is 3 it reports and closes; otherwise it fetches level 3
     * into onJieDaoListLoaded.
     */
    private void onAreaSelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
        tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
        areaAdapter.setLast(i);
        if(areaNameList !=null && areaNameList.size()>2 && !TextUtils.isEmpty(areaNameList.get(2))){
            areaNameList.set(2, areaEntity.getXzqhmc());
            areaIdsList.set(2, areaEntity.getXzqhdm());
        }else{
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        if (num == 3){
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }else {
            getProvince(areaEntity.getXzqhdm(), list -> onJieDaoListLoaded(recyclerView, list));
        }
    }

    /**
     * Like onAreaListLoaded, but it selects index 3, which is the added tab only when three tabs
     * existed before.
     */
    private void onJieDaoListLoaded(RecyclerView recyclerView, List areaBeans) {
        if(areaBeans !=null && areaBeans.size()>0){
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            jieDaoBeans = areaBeans;
            jieAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((areaEntity, i) -> onJieDaoSelected(recyclerView, areaEntity, i));
        }else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * First-pass level-3 pick. When num is 4 it reports and closes; otherwise it fetches level 4
     * into onSheQuListLoaded.
     */
    private void onJieDaoSelected(RecyclerView recyclerView, AreaEntity areaEntity, int i) {
        tabLayout.getTabAt(3).setText(areaEntity.getXzqhmc());
        jieAdapter.setLast(i);
        if(areaNameList !=null && areaNameList.size()>3 && !TextUtils.isEmpty(areaNameList.get(3))){
            areaNameList.set(3, areaEntity.getXzqhmc());
            areaIdsList.set(3, areaEntity.getXzqhdm());
        }else{
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        if (num == 4){
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }else {
            getProvince(areaEntity.getXzqhdm(), list -> onSheQuListLoaded(recyclerView, list));
        }
    }

    /**
     * First-pass level-4 list. It selects index 4 after adding a tab, which assumes four tabs
     * existed before.
     */
    private void onSheQuListLoaded(RecyclerView recyclerView, List areaBeans) {
        if(areaBeans !=null && areaBeans.size()>0){
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();
            sheQuBeans = areaBeans;
            sheAdapter = new ProvinceAdapter(context, areaBeans);
            recyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((areaEntity, i) -> onSheSelected(areaEntity, i));
        }else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Final level: records at index 4, then reports and closes regardless of num, since nothing is
     * fetched past level 4.
     */
    private void onSheSelected(AreaEntity areaEntity, int i) {
        sheAdapter.setLast(i);
        tabLayout.getTabAt(4).setText(areaEntity.getXzqhmc());
        if(areaNameList !=null && areaNameList.size()>4 && !TextUtils.isEmpty(areaNameList.get(4))){
            areaNameList.set(4, areaEntity.getXzqhmc());
            areaIdsList.set(4, areaEntity.getXzqhdm());
        }else{
            areaNameList.add(areaEntity.getXzqhmc());
            areaIdsList.add(areaEntity.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * Static form that runs the level-4 handler on the given dialog. That dialog's sheAdapter and
     * tab 4 must already exist, since both are used without null checks.
     */
    public static void onSheSelected(AreaPickerView4Dialog dialog, AreaEntity areaEntity, int i) {
        dialog.onSheSelected(areaEntity, i);
    }
}
