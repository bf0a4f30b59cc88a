/*
 * A full-width dialog anchored to the bottom of the screen lets the user walk down a tree of
 * administrative areas, one tab per level, and reports the chain of picked names and codes through
 * AreaPickerViewCallback. onCreate loads the children of the constructor's areaId into one
 * RecyclerView. Each item click records the pick in areaNameList and areaIdsList at the index of
 * its level. It then either reports and dismisses, or calls getProvince for the next level and
 * installs a new ProvinceAdapter under a new or reused tab. Tapping an earlier tab rebuilds that
 * level's adapter so the walk can go on from there. The walk ends on an entity whose getXzqhdj()
 * is 3, on reaching the depth set by num, or when a level's request returns an empty list.
 */
package com.norvotec.jd831.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class AreaPickerViewQuDialog extends Dialog {
    /**
     * Code of the node whose children form the first list; it is sent as the xzqhdm value of the
     * very first request only.
     */
    private String areaId;
    /**
     * areaNameList and areaIdsList are parallel: index i of each holds the name and the code
     * picked at level i. Both are passed to the callback as these same list objects, not copies,
     * so later changes in the dialog would show through to a holder of the references.
     */
    List<String> areaNameList = new ArrayList<>();
    List<String> areaIdsList = new ArrayList<>();
    TabLayout tabLayout;
    /**
     * Depth at which picking stops. With 3 the pick at index 2 reports and closes; with 4 the pick
     * at index 3 does. The class assigns it only here.
     */
    int num = 3;
    /**
     * ivBtn closes without reporting, and btSure reports whatever has been picked so far.
     */
    private TextView ivBtn, btSure;

    /**
     * Chooses how getProvince encodes its query. It is 1 for the root request made from onCreate,
     * and it is set to 2 by a click in the first list built in onCreate. From then on every
     * request takes the second branch.
     */
    private int choicePos = 1;

    /**
     * Receives the two parallel lists. In every shown call site the dialog is dismissed
     * immediately after, either before or after the call.
     */
    public interface AreaPickerViewCallback {
        void callback(List<String> areaNameList, List<String> areaIdsList);
    }

    /**
     * getProvince delivers the fetched children here, or an empty list when the response is not
     * usable. It is not called at all when the request fails.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> list);
    }

    /**
     * context is kept for building adapters and layout managers and for passing to XHttpUtils.get.
     * areaId is held until onCreate issues the first request.
     */
    public AreaPickerViewQuDialog(@NonNull Context context, String areaId) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
    }

    Context context;

//        获取省
    final void getProvince(String areaCode, OnResult onResult) {
        // Requests the direct children of areaCode from getXzqhTree and hands them to onResult
        // asynchronously, so the method returns before any result arrives. The two branches differ
        // only in how the query is built. The first sends "xzqhdm=<code>&containSelf=0" through
        // SM2Utils.encrypt. The second sends "xzqhdm=" and the code through
        // CommonHelper.encryptConcatenated with no containSelf part.
        String paramsStr;
            paramsStr = "xzqhdm=" + areaCode + "&containSelf=0";
        // The cached value under "params_token" is passed into both encryption helpers together
        // with the query. When nothing is cached, whatever getString returns is passed on
        // unchanged.
        String zhiXing=XShareCacheUtils.getInstance().getString("params_token");
        // Only the root request made from onCreate runs with choicePos 1. Every request after the
        // first click in that list uses the else branch.
        if(choicePos ==1) {
            // 加密数据
            String encryptData = SM2Utils.encrypt(zhiXing, paramsStr);
            // The encrypted query is appended after "query=" by StringHelper. The resulting string
            // is used whole as the request URL.
            String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", encryptData);
            RequestParams params = new RequestParams(url);
            // Both branches send the same two headers on a GET with no body, so the only payload
            // is the encrypted query string in the URL.
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            // The null third argument is passed as is. Only onSuccess does any work, and it is the
            // one path that reaches onResult.
            XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds AreaEntity objects instead of untyped maps.
                    XResultData<List<AreaEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                    }.getType());
                    // Any status other than 0, or a null data field, is turned into an empty list.
                    // For example, a response with status 1 gives []. The click handlers treat
                    // that as having no deeper level: they report the picks made so far and close.
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        onResult.onSuccess(xResultData.getData());
                    } else {
                        onResult.onSuccess(new ArrayList<>());
                    }
                }

                // Nothing is done on failure. onResult is never reached, so the list on screen,
                // the tabs and the picks all stay as they were, and the dialog remains open.
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }else{
            // The query here carries only the code, with no containSelf parameter. Apart from
            // this, the URL, headers and response handling match the first branch.
            String url=StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=",CommonHelper.encryptConcatenated("xzqhdm=",areaCode, zhiXing));
            RequestParams params =new RequestParams(url);
            params.addHeader("Content-Type","application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type","application/json");
            XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    // The parsing here is the same as in the first branch, so both request
                    // encodings yield the same AreaEntity list shape.
                    XResultData<List<AreaEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                    }.getType());
                    // A status of 0 with data present is the only case that passes the server's
                    // list through. Every other response becomes [].
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        onResult.onSuccess(xResultData.getData());
                    } else {
                        onResult.onSuccess(new ArrayList<>());
                    }
                }

                // As in the first branch, a failed request never calls onResult.
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * These five fields keep the last list loaded for each level, from the first (addressBeans) to
     * the fifth (sheQuBeans). A tab tap falls back to the matching field only when that level's
     * adapter is null or returns a null list.
     */
    List<AreaEntity> addressBeans;//所有地址
    List<AreaEntity> cityBeans;
    List<AreaEntity> sheQuBeans;//社区
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;//街道

    /**
     * There is one adapter per level. A fresh fetch replaces it with an adapter over the new list,
     * and a tab tap replaces it with a new adapter over the same list. The field therefore always
     * points at the adapter whose click listener is live for that level.
     */
    ProvinceAdapter provinceAdapter;//所有地址
    ProvinceAdapter cityAdapter;
    ProvinceAdapter sheAdapter;//社区
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;//街道

    AreaPickerViewCallback areaPickerViewCallback;

    /**
     * Must be called before the user can pick anything. The confirm button and every ending branch
     * call areaPickerViewCallback.callback without a null check.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog's views exist only from here on. getProvince results and tab events all
        // assume that tabLayout and the RecyclerView have been set up by this method.
        super.onCreate(savedInstanceState);
        this.setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        // The window is set to sit at the bottom and to match the parent's width. The height is
        // left as the layout and style give it.
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        // Closing through this button reports nothing, so the caller's lists are left without a
        // callback call.
        ivBtn.setOnClickListener(v -> dismiss());

        btSure.setOnClickListener(v -> {
            // The callback is called only when at least one level has been picked. With an empty
            // selection the dialog just closes. Either way it is dismissed.
            if (areaNameList != null && areaNameList.size() > 0) {
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                areaNameList.toString();
                areaIdsList.toString();
            }
            dismiss();
        });
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        // One RecyclerView serves every level. Moving between levels swaps its adapter rather than
        // creating new views.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tab 0 starts with the placeholder label and is renamed to the first pick. Because the
        // label is not empty, tapping this tab later is not skipped by onTabSelected.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // The root request runs with choicePos 1. Each handler below nests the next level's
        // request inside the previous click, so the depth of nesting matches the level index 0 to
        // 4.
        getProvince(areaId, (list) -> {
            addressBeans = list;
            // An empty root list still gets an adapter. In that case nothing can be clicked, and
            // the user can only close the dialog.
            recyclerView.setAdapter(provinceAdapter = new ProvinceAdapter(context, list));
            provinceAdapter.setOnItemClickListener((entity, position) -> {
                tabLayout.getTabAt(0).setText(entity.getXzqhmc());
                provinceAdapter.setLast(position);
                // From here on getProvince takes its second branch for every request, including
                // those made from the tab handlers.
                choicePos=2;
                // The slot rule: overwrite index 0 if it exists and holds text, otherwise append.
                // For example, [] with a click on "A" becomes ["A"], and a later click on "B" in
                // this same list becomes ["B"]. Entries at deeper indexes are not removed on this
                // path.
                if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                    areaNameList.set(0, entity.getXzqhmc());
                    areaIdsList.set(0, entity.getXzqhdm());
                } else {
                    areaNameList.add(entity.getXzqhmc());
                    areaIdsList.add(entity.getXzqhdm());
                }
                // An entity whose getXzqhdj() is 3 ends the walk here, and no request is made for
                // its children. The lists then hold exactly the picks made so far.
                if (entity.getXzqhdj() == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    AreaPickerViewQuDialog.this.dismiss();
                    return;
                }
                // The children of the clicked entity become the next level. The handling of the
                // result decides between showing them and reporting.
                getProvince(entity.getXzqhdm(), (list1) -> {
                    if (list1 != null && list1.size() > 0) {
                        // addTextTab must leave a tab at index 1, because getTabAt(1) is
                        // dereferenced on the next line.
                        CommonHelper.addTextTab(tabLayout, "请选择");
                        // select() makes TabLayout call onTabSelected for tab 1 before it returns.
                        // That handler installs an adapter over the previously stored city list.
                        // The two lines below then replace it with the fresh list, so they must
                        // stay after select().
                        tabLayout.getTabAt(1).select();
                        cityBeans = list1;
                        recyclerView.setAdapter(cityAdapter = new ProvinceAdapter(context, list1));
                        // The city-level click handler keeps the same pattern as level 0: rename
                        // the tab, fill slot 1, then stop at getXzqhdj() 3 or fetch the next
                        // level.
                        cityAdapter.setOnItemClickListener((cityEntity, cityPosition) -> {
                            tabLayout.getTabAt(1).setText(cityEntity.getXzqhmc());
                            cityAdapter.setLast(cityPosition);
                            // This fills slot 1 under the same overwrite-or-append rule. For
                            // example, ["A"] with a click on "B" becomes ["A","B"], and a second
                            // click on "C" becomes ["A","C"]. The append assumes that the list
                            // size equals the level index.
                            if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                                areaNameList.set(1, cityEntity.getXzqhmc());
                                areaIdsList.set(1, cityEntity.getXzqhdm());
                            } else {
                                areaNameList.add(cityEntity.getXzqhmc());
                                areaIdsList.add(cityEntity.getXzqhdm());
                            }
                            // Ending at getXzqhdj() 3 here reports two entries, such as ["A","B"].
                            if (cityEntity.getXzqhdj() == 3) {
                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                AreaPickerViewQuDialog.this.dismiss();
                                return;
                            }
                            getProvince(cityEntity.getXzqhdm(), (list11) -> {
                                // A null or empty list skips the tab and adapter setup and falls
                                // through to the report below.
                                if (list11 != null && list11.size() > 0) {
                                    CommonHelper.addTextTab(tabLayout, "请选择");
                                    // As at level 1, selecting tab 2 runs onTabSelected
                                    // immediately, and the assignments that follow override the
                                    // adapter it installs.
                                    tabLayout.getTabAt(2).select();
                                    areaBeans = list11;
                                    recyclerView.setAdapter(areaAdapter = new ProvinceAdapter(context, list11));
                                    areaAdapter.setOnItemClickListener((areaEntity, areaPosition) -> {
                                        tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                                        areaAdapter.setLast(areaPosition);
                                        // Slot 2 follows the same rule. For example, ["A","B"]
                                        // with a click on "C" becomes ["A","B","C"].
                                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                            areaNameList.set(2, areaEntity.getXzqhmc());
                                            areaIdsList.set(2, areaEntity.getXzqhdm());
                                        } else {
                                            areaNameList.add(areaEntity.getXzqhmc());
                                            areaIdsList.add(areaEntity.getXzqhdm());
                                        }
                                        // With num 3 this third pick is the last. The callback
                                        // receives three entries, for example ["A","B","C"], and
                                        // no request is made for the children of "C".
                                        if (num == 3) {
                                            areaNameList.toString();
                                            areaIdsList.toString();
                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                            AreaPickerViewQuDialog.this.dismiss();
                                            return;
                                        }
                                        // A fourth-level fetch happens only when num is not 3.
                                        getProvince(areaEntity.getXzqhdm(), (list111) -> {
                                            if (list111 != null && list111.size() > 0) {
                                                CommonHelper.addTextTab(tabLayout, "请选择");
                                                // Selecting tab 3 triggers onTabSelected for
                                                // position 3 before the fresh list is stored.
                                                tabLayout.getTabAt(3).select();
                                                jieDaoBeans = list111;
                                                recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, list111));
                                                jieAdapter.setOnItemClickListener((jieDaoEntity, jieDaoPosition) -> {
                                                    tabLayout.getTabAt(3).setText(jieDaoEntity.getXzqhmc());
                                                    jieAdapter.setLast(jieDaoPosition);
                                                    // Slot 3 follows the same rule. For example,
                                                    // ["A","B","C"] with a click on "D" becomes
                                                    // ["A","B","C","D"].
                                                    if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                        areaNameList.set(3, jieDaoEntity.getXzqhmc());
                                                        areaIdsList.set(3, jieDaoEntity.getXzqhdm());
                                                    } else {
                                                        areaNameList.add(jieDaoEntity.getXzqhmc());
                                                        areaIdsList.add(jieDaoEntity.getXzqhdm());
                                                    }
                                                    // num 4 ends the walk at this fourth pick and
                                                    // reports four entries.
                                                    if (num == 4) {
                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                        areaNameList.toString();
                                                        areaIdsList.toString();
                                                        AreaPickerViewQuDialog.this.dismiss();
                                                        return;
                                                    }
                                                    getProvince(jieDaoEntity.getXzqhdm(), (list1111) -> {
                                                        // A non-empty fifth-level list is shown. Any pick in
                                                        // it fills slot 4, reports and closes, because the
                                                        // code defines no sixth level.
                                                        if (list1111 != null && list1111.size() > 0) {
                                                            CommonHelper.addTextTab(tabLayout, "请选择");
                                                            tabLayout.getTabAt(4).select();
                                                            sheQuBeans = list1111;
                                                            recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, list1111));
                                                            sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                                                                sheAdapter.setLast(sheQuPosition);
                                                                tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                                                                // This fills slot 4. For example, four entries with
                                                                // a click on "E" gives five.
                                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                    areaNameList.set(4, sheQuEntity.getXzqhmc());
                                                                    areaIdsList.set(4, sheQuEntity.getXzqhdm());
                                                                } else {
                                                                    areaNameList.add(sheQuEntity.getXzqhmc());
                                                                    areaIdsList.add(sheQuEntity.getXzqhdm());
                                                                }
                                                                areaNameList.toString();
                                                                areaIdsList.toString();
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                AreaPickerViewQuDialog.this.dismiss();
                                                            });
                                                            // The return keeps the report below for the case
                                                            // where the fifth level comes back null or empty.
                                                            return;
                                                        }
                                                        areaNameList.toString();
                                                        areaIdsList.toString();
                                                        // No fifth level exists for this pick, so the four
                                                        // picks made so far are reported and the dialog
                                                        // closes.
                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                        AreaPickerViewQuDialog.this.dismiss();
                                                    });
                                                });
                                                // The return leaves the dialog open and waiting for
                                                // a fourth-level click. The report below runs only
                                                // when the fourth-level list is empty.
                                                return;
                                            }
                                            areaNameList.toString();
                                            areaIdsList.toString();
                                            // An empty fourth level ends the walk with the three
                                            // picks made so far.
                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                            AreaPickerViewQuDialog.this.dismiss();
                                        });
                                    });
                                    // Returning here leaves the third list on screen for the user.
                                    // The report below runs only for an empty or null third level.
                                    return;
                                }
                                // Picking a second-level entry with no children reports two
                                // entries, such as ["A","B"].
                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                areaNameList.toString();
                                areaIdsList.toString();
                                AreaPickerViewQuDialog.this.dismiss();
                            });
                        });
                        // The user now picks from the second level. The code below handles only a
                        // first-level pick whose children came back empty.
                        return;
                    }
                    // An empty second level ends the walk right after the first pick. For example,
                    // a status other than 0 for the children of "A" reports ["A"].
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    AreaPickerViewQuDialog.this.dismiss();
                });
            });
        });
        // Re-creates the list of the selected level so a choice can be changed from there on
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // This runs both for user taps and for the select() calls made while walking down. The
            // fresh-list handlers therefore depend on it running before they assign their own
            // adapter.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A blanked tab holds the list of an earlier pick, so the list on screen stays.
                if (TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    // The list of the adapter currently installed is preferred. addressBeans is
                    // used only when that adapter is null or has no list.
                    if (provinceAdapter != null && provinceAdapter.getList() != null)
                        addressBeans = provinceAdapter.getList();
                    // A new adapter replaces the old one, so the click listener below is the only
                    // one active for level 0 after a tap on tab 0.
                    recyclerView.setAdapter(provinceAdapter = new ProvinceAdapter(context, addressBeans));
                    provinceAdapter.setOnItemClickListener((entity, position) -> {
                        tabLayout.getTabAt(0).setText(entity.getXzqhmc());
                        provinceAdapter.setLast(position);
                        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                            areaNameList.set(0, entity.getXzqhmc());
                            areaIdsList.set(0, entity.getXzqhdm());
                            // A new first-level pick drops the deeper picks of the earlier path.
                            areaNameList.subList(1, areaNameList.size()).clear();
                            areaIdsList.subList(1, areaIdsList.size()).clear();
                        } else {
                            areaNameList.add(entity.getXzqhmc());
                            areaIdsList.add(entity.getXzqhdm());
                        }
                        // The level-3 check here works the same way as in the onCreate path. After
                        // the clearing above, the report holds a single entry.
                        if (entity.getXzqhdj() == 3) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                            return;
                        }
                        getProvince(entity.getXzqhdm(), (cityList) -> {
                            if (cityList != null && cityList.size() > 0) {
                                // Tab 1 is reused when it already exists and is reset to the
                                // placeholder label. It is added only when the first walk never
                                // got that far.
                                if (tabLayout.getTabAt(1) != null) {
                                    tabLayout.getTabAt(1).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                // Selecting tab 1 here runs this same listener for position 1
                                // first, and the assignments below then install the fresh city
                                // list.
                                tabLayout.getTabAt(1).select();
                                // Tabs 2 to 4 keep their places but lose their text. A later tap
                                // on them is ignored until a new pick at that depth relabels them.
                                if (tabLayout.getTabAt(2) != null) {
                                    tabLayout.getTabAt(2).setText("");
                                }
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("");
                                }
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                cityBeans = cityList;
                                recyclerView.setAdapter(cityAdapter = new ProvinceAdapter(context, cityList));
                                cityAdapter.setOnItemClickListener((cityEntity, cityPosition) -> {
                                    tabLayout.getTabAt(1).setText(cityEntity.getXzqhmc());
                                    cityAdapter.setLast(cityPosition);
                                    // After the level-0 clearing the list has size 1, so this
                                    // appends. For example, ["D"] with a click on "E" becomes
                                    // ["D","E"].
                                    if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                                        areaNameList.set(1, cityEntity.getXzqhmc());
                                        areaIdsList.set(1, cityEntity.getXzqhdm());
                                    } else {
                                        areaNameList.add(cityEntity.getXzqhmc());
                                        areaIdsList.add(cityEntity.getXzqhdm());
                                    }
                                    if (cityEntity.getXzqhdj() == 3) {
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                        return;
                                    }
                                    // The remaining levels repeat the walk-down structure. Each
                                    // level reuses its tab or adds one, blanks the deeper tabs,
                                    // and replaces its adapter.
                                    getProvince(cityEntity.getXzqhdm(), (areaList) -> {
                                        if (areaList != null && areaList.size() > 0) {
                                            // The tab is reused if it is present and added at the
                                            // end otherwise. In the else case the tab count is 2,
                                            // so the new tab lands at index 2.
                                            if (tabLayout.getTabAt(2) != null) {
                                                tabLayout.getTabAt(2).setText("请选择");
                                            } else {
                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                            }
                                            tabLayout.getTabAt(2).select();
                                            // Only tabs below the new level are blanked. Tab 2 was
                                            // just given the placeholder label, so it stays
                                            // tappable.
                                            if (tabLayout.getTabAt(3) != null) {
                                                tabLayout.getTabAt(3).setText("");
                                            }
                                            if (tabLayout.getTabAt(4) != null) {
                                                tabLayout.getTabAt(4).setText("");
                                            }
                                            areaBeans = areaList;
                                            recyclerView.setAdapter(areaAdapter = new ProvinceAdapter(context, areaList));
                                            areaAdapter.setOnItemClickListener((areaEntity, areaPosition) -> {
                                                tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                                                areaAdapter.setLast(areaPosition);
                                                // Slot 2 follows the overwrite-or-append rule here
                                                // too.
                                                if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                                    areaNameList.set(2, areaEntity.getXzqhmc());
                                                    areaIdsList.set(2, areaEntity.getXzqhdm());
                                                } else {
                                                    areaNameList.add(areaEntity.getXzqhmc());
                                                    areaIdsList.add(areaEntity.getXzqhdm());
                                                }
                                                // num 3 ends the walk at this third pick and reports
                                                // three entries.
                                                if (num == 3) {
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    AreaPickerViewQuDialog.this.dismiss();
                                                    return;
                                                }
                                                getProvince(areaEntity.getXzqhdm(), (jieDaoList) -> {
                                                    if (jieDaoList != null && jieDaoList.size() > 0) {
                                                        // Tab 3 is reused with the placeholder label or
                                                        // appended, and tab 4 is left as it is.
                                                        if (tabLayout.getTabAt(3) != null) {
                                                            tabLayout.getTabAt(3).setText("请选择");
                                                        } else {
                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                        }
                                                        tabLayout.getTabAt(3).select();
                                                        jieDaoBeans = jieDaoList;
                                                        recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, jieDaoList));
                                                        jieAdapter.setOnItemClickListener((jieDaoEntity, jieDaoPosition) -> {
                                                            tabLayout.getTabAt(3).setText(jieDaoEntity.getXzqhmc());
                                                            jieAdapter.setLast(jieDaoPosition);
                                                            // Slot 3 follows the same rule as the other levels.
                                                            if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                                areaNameList.set(3, jieDaoEntity.getXzqhmc());
                                                                areaIdsList.set(3, jieDaoEntity.getXzqhdm());
                                                            } else {
                                                                areaNameList.add(jieDaoEntity.getXzqhmc());
                                                                areaIdsList.add(jieDaoEntity.getXzqhdm());
                                                            }
                                                            if (num == 4) {
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                AreaPickerViewQuDialog.this.dismiss();
                                                                return;
                                                            }
                                                            getProvince(jieDaoEntity.getXzqhdm(), (sheQuList) -> {
                                                                // A non-empty list becomes the fifth level. An empty
                                                                // or null one reports the four picks.
                                                                if (sheQuList != null && sheQuList.size() > 0) {
                                                                    if (tabLayout.getTabAt(4) != null) {
                                                                        tabLayout.getTabAt(4).setText("请选择");
                                                                    } else {
                                                                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                                    }
                                                                    tabLayout.getTabAt(4).select();
                                                                    sheQuBeans = sheQuList;
                                                                    recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuList));
                                                                    sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                                                                        sheAdapter.setLast(sheQuPosition);
                                                                        tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                                                                        // Slot 4 is the deepest slot, and every pick in this
                                                                        // list ends the dialog.
                                                                        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                            areaNameList.set(4, sheQuEntity.getXzqhmc());
                                                                            areaIdsList.set(4, sheQuEntity.getXzqhdm());
                                                                        } else {
                                                                            areaNameList.add(sheQuEntity.getXzqhmc());
                                                                            areaIdsList.add(sheQuEntity.getXzqhdm());
                                                                        }
                                                                        areaNameList.toString();
                                                                        areaIdsList.toString();
                                                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                        AreaPickerViewQuDialog.this.dismiss();
                                                                    });
                                                                    return;
                                                                }
                                                                // A fourth-level entry with no children ends the
                                                                // walk with four entries.
                                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                                AreaPickerViewQuDialog.this.dismiss();
                                                            });
                                                        });
                                                        return;
                                                    }
                                                    // An empty fourth level reports the three picks made
                                                    // so far.
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    AreaPickerViewQuDialog.this.dismiss();
                                                });
                                            });
                                            return;
                                        }
                                        // An empty third level after a level-0 re-pick reports two
                                        // entries, such as ["D","E"].
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                    });
                                });
                                return;
                            }
                            // An empty second level reports only the new first pick, for example
                            // ["D"], since the deeper picks were cleared above.
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                        });
                    });
                } else if (tab.getPosition() == 1) {
                    // The level-1 rebuild keeps slot 0 and every deeper slot. Only the slots
                    // reached by the new picks are overwritten.
                    if (cityAdapter != null && cityAdapter.getList() != null)
                        cityBeans = cityAdapter.getList();
                    recyclerView.setAdapter(cityAdapter = new ProvinceAdapter(context, cityBeans));
                    // This handler has the same shape as the city handler created while walking
                    // down. Any change to how level 1 is handled has to be made at every copy.
                    cityAdapter.setOnItemClickListener((cityEntity, cityPosition) -> {
                        tabLayout.getTabAt(1).setText(cityEntity.getXzqhmc());
                        cityAdapter.setLast(cityPosition);
                        // Slot 1 is overwritten in place here, because a level-1 list is shown
                        // only after slot 1 has been filled.
                        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                            areaNameList.set(1, cityEntity.getXzqhmc());
                            areaIdsList.set(1, cityEntity.getXzqhdm());
                        } else {
                            areaNameList.add(cityEntity.getXzqhmc());
                            areaIdsList.add(cityEntity.getXzqhdm());
                        }
                        if (cityEntity.getXzqhdj() == 3) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                            return;
                        }
                        // The children of the newly picked second-level entry replace the third
                        // level shown before.
                        getProvince(cityEntity.getXzqhdm(), (areaList) -> {
                            if (areaList != null && areaList.size() > 0) {
                                if (tabLayout.getTabAt(2) != null) {
                                    tabLayout.getTabAt(2).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(2).select();
                                // Tabs 3 and 4 are blanked, so they cannot be used until the third
                                // level is picked again.
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("");
                                }
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                areaBeans = areaList;
                                recyclerView.setAdapter(areaAdapter = new ProvinceAdapter(context, areaList));
                                areaAdapter.setOnItemClickListener((areaEntity, areaPosition) -> {
                                    tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                                    areaAdapter.setLast(areaPosition);
                                    // Slot 2 follows the same rule as in the other paths.
                                    if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                                        areaNameList.set(2, areaEntity.getXzqhmc());
                                        areaIdsList.set(2, areaEntity.getXzqhdm());
                                    } else {
                                        areaNameList.add(areaEntity.getXzqhmc());
                                        areaIdsList.add(areaEntity.getXzqhdm());
                                    }
                                    if (num == 3) {
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                        return;
                                    }
                                    getProvince(areaEntity.getXzqhdm(), (jieDaoList) -> {
                                        if (jieDaoList != null && jieDaoList.size() > 0) {
                                            // Tab 3 is reused or appended. Only tab 4 is blanked
                                            // below it.
                                            if (tabLayout.getTabAt(3) != null) {
                                                tabLayout.getTabAt(3).setText("请选择");
                                            } else {
                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                            }
                                            tabLayout.getTabAt(3).select();
                                            if (tabLayout.getTabAt(4) != null) {
                                                tabLayout.getTabAt(4).setText("");
                                            }
                                            jieDaoBeans = jieDaoList;
                                            recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, jieDaoList));
                                            jieAdapter.setOnItemClickListener((jieDaoEntity, jieDaoPosition) -> {
                                                tabLayout.getTabAt(3).setText(jieDaoEntity.getXzqhmc());
                                                jieAdapter.setLast(jieDaoPosition);
                                                // Slot 3 follows the same overwrite-or-append rule.
                                                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                                    areaNameList.set(3, jieDaoEntity.getXzqhmc());
                                                    areaIdsList.set(3, jieDaoEntity.getXzqhdm());
                                                } else {
                                                    areaNameList.add(jieDaoEntity.getXzqhmc());
                                                    areaIdsList.add(jieDaoEntity.getXzqhdm());
                                                }
                                                if (num == 4) {
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    AreaPickerViewQuDialog.this.dismiss();
                                                    return;
                                                }
                                                getProvince(jieDaoEntity.getXzqhdm(), (sheQuList) -> {
                                                    // A non-empty fifth level is shown under tab 4,
                                                    // which is reused or appended.
                                                    if (sheQuList != null && sheQuList.size() > 0) {
                                                        if (tabLayout.getTabAt(4) != null) {
                                                            tabLayout.getTabAt(4).setText("请选择");
                                                        } else {
                                                            tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                                        }
                                                        tabLayout.getTabAt(4).select();
                                                        sheQuBeans = sheQuList;
                                                        recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuList));
                                                        sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                                                            sheAdapter.setLast(sheQuPosition);
                                                            tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                                                            // Slot 4 is filled, and then the dialog reports and
                                                            // closes.
                                                            if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                                areaNameList.set(4, sheQuEntity.getXzqhmc());
                                                                areaIdsList.set(4, sheQuEntity.getXzqhdm());
                                                            } else {
                                                                areaNameList.add(sheQuEntity.getXzqhmc());
                                                                areaIdsList.add(sheQuEntity.getXzqhdm());
                                                            }
                                                            areaNameList.toString();
                                                            areaIdsList.toString();
                                                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                            AreaPickerViewQuDialog.this.dismiss();
                                                        });
                                                        return;
                                                    }
                                                    // No fifth level is available, so the picks made so
                                                    // far are reported.
                                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                    AreaPickerViewQuDialog.this.dismiss();
                                                });
                                            });
                                            return;
                                        }
                                        // An empty fourth level ends the walk here.
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                    });
                                });
                                return;
                            }
                            // An empty third level reports after the new second-level pick.
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                        });
                    });
                } else if (tab.getPosition() == 2) {
                    // The level-2 rebuild prefers areaAdapter's list and falls back to areaBeans.
                    if (areaAdapter != null && areaAdapter.getList() != null)
                        areaBeans = areaAdapter.getList();
                    recyclerView.setAdapter(areaAdapter = new ProvinceAdapter(context, areaBeans));
                    areaAdapter.setOnItemClickListener((areaEntity, areaPosition) -> {
                        tabLayout.getTabAt(2).setText(areaEntity.getXzqhmc());
                        areaAdapter.setLast(areaPosition);
                        // Slot 2 already holds text when this list is reachable by tab, so a click
                        // overwrites it in place.
                        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                            areaNameList.set(2, areaEntity.getXzqhmc());
                            areaIdsList.set(2, areaEntity.getXzqhdm());
                        } else {
                            areaNameList.add(areaEntity.getXzqhmc());
                            areaIdsList.add(areaEntity.getXzqhdm());
                        }
                        // With num 3 a re-pick at this level reports immediately, and tabs 3 and 4
                        // keep their text.
                        if (num == 3) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                            return;
                        }
                        getProvince(areaEntity.getXzqhdm(), (jieDaoList) -> {
                            if (jieDaoList != null && jieDaoList.size() > 0) {
                                // Tab 3 is reused or appended, and tab 4 is blanked below.
                                if (tabLayout.getTabAt(3) != null) {
                                    tabLayout.getTabAt(3).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(3).select();
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("");
                                }
                                jieDaoBeans = jieDaoList;
                                recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, jieDaoList));
                                jieAdapter.setOnItemClickListener((jieDaoEntity, jieDaoPosition) -> {
                                    tabLayout.getTabAt(3).setText(jieDaoEntity.getXzqhmc());
                                    jieAdapter.setLast(jieDaoPosition);
                                    // Slot 3 follows the same rule.
                                    if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                                        areaNameList.set(3, jieDaoEntity.getXzqhmc());
                                        areaIdsList.set(3, jieDaoEntity.getXzqhdm());
                                    } else {
                                        areaNameList.add(jieDaoEntity.getXzqhmc());
                                        areaIdsList.add(jieDaoEntity.getXzqhdm());
                                    }
                                    if (num == 4) {
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                        return;
                                    }
                                    getProvince(jieDaoEntity.getXzqhdm(), (sheQuList) -> {
                                        // A non-empty list opens the fifth level, and an empty one
                                        // ends the walk.
                                        if (sheQuList != null && sheQuList.size() > 0) {
                                            if (tabLayout.getTabAt(4) != null) {
                                                tabLayout.getTabAt(4).setText("请选择");
                                            } else {
                                                tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                            }
                                            tabLayout.getTabAt(4).select();
                                            sheQuBeans = sheQuList;
                                            recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuList));
                                            sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                                                sheAdapter.setLast(sheQuPosition);
                                                tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                                                // Slot 4 is filled, the lists are reported and the
                                                // dialog closes.
                                                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                                    areaNameList.set(4, sheQuEntity.getXzqhmc());
                                                    areaIdsList.set(4, sheQuEntity.getXzqhdm());
                                                } else {
                                                    areaNameList.add(sheQuEntity.getXzqhmc());
                                                    areaIdsList.add(sheQuEntity.getXzqhdm());
                                                }
                                                areaNameList.toString();
                                                areaIdsList.toString();
                                                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                                AreaPickerViewQuDialog.this.dismiss();
                                            });
                                            return;
                                        }
                                        // An empty fifth level reports four entries.
                                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                        AreaPickerViewQuDialog.this.dismiss();
                                    });
                                });
                                return;
                            }
                            // An empty fourth level reports the picks made so far.
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                        });
                    });
                } else if (tab.getPosition() == 3) {
                    // The level-3 rebuild prefers jieAdapter's list and falls back to jieDaoBeans.
                    if (jieAdapter != null && jieAdapter.getList() != null)
                        jieDaoBeans = jieAdapter.getList();
                    recyclerView.setAdapter(jieAdapter = new ProvinceAdapter(context, jieDaoBeans));
                    jieAdapter.setOnItemClickListener((jieDaoEntity, jieDaoPosition) -> {
                        tabLayout.getTabAt(3).setText(jieDaoEntity.getXzqhmc());
                        jieAdapter.setLast(jieDaoPosition);
                        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                            areaNameList.set(3, jieDaoEntity.getXzqhmc());
                            areaIdsList.set(3, jieDaoEntity.getXzqhdm());
                        } else {
                            areaNameList.add(jieDaoEntity.getXzqhmc());
                            areaIdsList.add(jieDaoEntity.getXzqhdm());
                        }
                        // num 4 ends the walk at a fourth-level re-pick.
                        if (num == 4) {
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                            return;
                        }
                        getProvince(jieDaoEntity.getXzqhdm(), (sheQuList) -> {
                            if (sheQuList != null && sheQuList.size() > 0) {
                                // Tab 4 is reused or appended before the fifth list is shown.
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).setText("请选择");
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                                }
                                tabLayout.getTabAt(4).select();
                                sheQuBeans = sheQuList;
                                recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuList));
                                sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                                    sheAdapter.setLast(sheQuPosition);
                                    tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                                    // Slot 4 follows the same rule.
                                    if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                                        areaNameList.set(4, sheQuEntity.getXzqhmc());
                                        areaIdsList.set(4, sheQuEntity.getXzqhdm());
                                    } else {
                                        areaNameList.add(sheQuEntity.getXzqhmc());
                                        areaIdsList.add(sheQuEntity.getXzqhdm());
                                    }
                                    areaNameList.toString();
                                    areaIdsList.toString();
                                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                                    AreaPickerViewQuDialog.this.dismiss();
                                });
                                return;
                            }
                            // With no fifth level, the picks made so far are reported.
                            areaPickerViewCallback.callback(areaNameList, areaIdsList);
                            AreaPickerViewQuDialog.this.dismiss();
                        });
                    });
                } else if (tab.getPosition() == 4) {
                    // At the fifth level there is nothing deeper to fetch, so any click in the
                    // rebuilt list fills slot 4, reports and closes.
                    if (sheAdapter != null && sheAdapter.getList() != null)
                        sheQuBeans = sheAdapter.getList();
                    recyclerView.setAdapter(sheAdapter = new ProvinceAdapter(context, sheQuBeans));
                    sheAdapter.setOnItemClickListener((sheQuEntity, sheQuPosition) -> {
                        sheAdapter.setLast(sheQuPosition);
                        tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
                        // Slot 4 is overwritten in place when it already holds text, and appended
                        // otherwise.
                        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                            areaNameList.set(4, sheQuEntity.getXzqhmc());
                            areaIdsList.set(4, sheQuEntity.getXzqhdm());
                        } else {
                            areaNameList.add(sheQuEntity.getXzqhmc());
                            areaIdsList.add(sheQuEntity.getXzqhdm());
                        }
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        AreaPickerViewQuDialog.this.dismiss();
                    });
                }
            }

            // Leaving a tab changes nothing. The adapter of the newly selected tab is built in
            // onTabSelected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not rebuild its list, so the adapter
            // and its last marked position stay as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A pick at the fifth level (社区), the same as the lambdas set on sheAdapter above: it is
     * stored in slot 4, reported and the dialog closes.
     */
    private void onSheItemSelected(AreaEntity sheQuEntity, int sheQuPosition) {
        // sheAdapter must be set and tab 4 must exist, which holds only once a fifth-level list
        // has been loaded. Otherwise the first two lines dereference null.
        sheAdapter.setLast(sheQuPosition);
        tabLayout.getTabAt(4).setText(sheQuEntity.getXzqhmc());
        // For example, four picks with "E" gives five entries, and a second call with "F"
        // overwrites index 4.
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, sheQuEntity.getXzqhmc());
            areaIdsList.set(4, sheQuEntity.getXzqhdm());
        } else {
            areaNameList.add(sheQuEntity.getXzqhmc());
            areaIdsList.add(sheQuEntity.getXzqhdm());
        }
        // The callback must be set here as well, because it is called without a null check.
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * Delegates to the instance method on the given dialog, with the same preconditions on that
     * dialog's sheAdapter, tab 4 and callback.
     */
    public static void onSheItemSelected(AreaPickerViewQuDialog dialog, AreaEntity sheQuEntity, int sheQuPosition) {
        dialog.onSheItemSelected(sheQuEntity, sheQuPosition);
    }
}
