/*
 * Walks the user down a tree of up to five levels fetched from the getAy endpoint, with one tab
 * per level and one shared RecyclerView. Each tap stores the entry's text and code at its level
 * index in areaNameList and areaIdsList, and then asks getProvince for the children of that code.
 * The next level's load or show method either displays the children or, when the answer is empty,
 * hands both lists to areaPickerViewCallback and dismisses. Tapping an earlier tab shows that
 * level's stored list again and resumes through variant pick methods that blank deeper tabs or cut
 * deeper picks. The finishing paths call the callback without a null check.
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
import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.bean.CauseEntity;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * A Dialog themed with dialogStyle. All levels share one RecyclerView, and each level swaps in its
 * own CaseAdapter, so the adapter on screen decides which pick method a tap reaches.
 */
public class AreaPickerViewCauseDialog extends Dialog {

    /**
     * Only its emptiness is read: a non-empty value makes the confirm button visible in onCreate.
     */
    private String sure;
    /**
     * Code sent with the first getAy request. If a params_token is cached and this value is empty,
     * the request goes out without a query.
     */
    private String areaId;
    private TextView ivBtn;
    private TextView btSure;
    TabLayout tabLayout;
    Context context;
    /**
     * Holds the picked names by level, index 0 for tab 0 through index 4 for tab 4, in step with
     * areaIdsList. The callback receives these same list objects.
     */
    List<String> areaNameList = new ArrayList<>();
    /**
     * Codes at the same indexes as areaNameList. Index 0 is also compared with "000000" before the
     * second level opens.
     */
    List<String> areaIdsList = new ArrayList<>();
    /**
     * Last list shown at each level (address tab 0, city tab 1, area tab 2, jieDao tab 3, sheQu
     * tab 4). onTabSelected uses them as a fallback when that level's adapter does not exist yet.
     */
    List<CauseEntity> jieDaoBeans;
    List<CauseEntity> cityBeans;
    List<CauseEntity> areaBeans;
    List<CauseEntity> sheQuBeans;
    List<CauseEntity> addressBeans;

    /**
     * Adapter of tab 0. The field has the same name as the CaseAdapter type. After new, the name
     * means the type. In CaseAdapter.getList() or CaseAdapter.setLast() it resolves to this field,
     * because Java prefers a variable over a type when a simple name could be either.
     */
    CaseAdapter CaseAdapter;
    /**
     * Adapters of tabs 3, 2, 1 and 4. Each is replaced every time its level's list is shown, and
     * the pick methods call setLast on the current one.
     */
    CaseAdapter jieAdapter;
    CaseAdapter areaAdapter;
    CaseAdapter cityAdapter;
    CaseAdapter sheAdapter;

    /**
     * Depth limit for the chains. At 3 an area pick delivers before requesting the next level, and
     * at 4 a jiedao pick does. At 0, its starting value, no level stops early.
     */
    int num = 0;

    /**
     * Only stores its arguments. Views, tabs and the first request are set up in onCreate.
     */
    public AreaPickerViewCauseDialog(@NonNull Context context, String areaId, String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        // Anchors the dialog at the bottom and stretches it to full width. The attributes are
        // read, changed and written back, because the change only takes effect through
        // setAttributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tabLayout = (TabLayout) findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        // Cancel only dismisses, so no picks are delivered on this path.
        ivBtn.setOnClickListener(this::dismissDialog);
        btSure.setOnClickListener(this::confirmSelection);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.norvotec.jd831.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The confirm button is only ever made visible here. With an empty sure it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(sure)) {
            btSure.setVisibility(View.VISIBLE);
        }
        // An empty adapter is installed so the RecyclerView has one before the first response
        // arrives; loadAddress replaces it.
        List<CauseEntity> list = new ArrayList<>();
        CaseAdapter = new CaseAdapter(context, list);
        recyclerView.setAdapter(CaseAdapter);
        // Tab 0 is the only tab created up front. Deeper tabs are appended or reused as each
        // level's list arrives.
        CommonHelper.addTextTab(tabLayout, "请选择");
        // Starts the initial chain: loadAddress, pickProvince, loadCity, pickCity, loadArea,
        // pickArea, loadJieDao, pickJieDao, loadSheQu, pickSheQu. Each step below the last waits
        // for its own request.
        getProvince(areaId, beans -> loadAddress(recyclerView, beans));
        // Going back to a tab shows that level's list again and continues the selection from there
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A blanked tab holds the list of an earlier pick, so the list on screen stays.
                if (TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                // Tab 0 takes its rows from the live first-level adapter, falling back on
                // addressBeans. Taps then go to applyProvincePick, which cuts every deeper pick,
                // so the whole path below is chosen again.
                if (tab.getPosition() == 0) {
                    if (CaseAdapter != null && CaseAdapter.getList() != null) {
                        addressBeans = CaseAdapter.getList();
                    }
                    CaseAdapter = new CaseAdapter(context, addressBeans);
                    recyclerView.setAdapter(CaseAdapter);
                    CaseAdapter.setOnItemClickListener((bean, position) -> applyProvincePick(recyclerView, bean, position));
                } else if (tab.getPosition() == 1) {
                    // Runs before the city list is shown. If the first code is "000000", tapping
                    // any deeper tab delivers the picks as they stand and closes. Index 0 exists
                    // here because tab 1 only appears after a first-level pick.
                    if (Objects.equals(areaIdsList.get(0), "000000")) {
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                        return;
                    }
                    // The live adapter's list is preferred so the rows match what was last shown;
                    // cityBeans is used only when no city adapter exists yet. When showCityList or
                    // loadCity calls select(), this runs with the old adapter, and those methods
                    // then replace what it installed.
                    if (cityAdapter != null && cityAdapter.getList() != null) {
                        cityBeans = cityAdapter.getList();
                    }
                    cityAdapter = new CaseAdapter(context, cityBeans);
                    recyclerView.setAdapter(cityAdapter);
                    // Resumes through applyCityPickNext, which continues into the *Next methods.
                    cityAdapter.setOnItemClickListener((bean, position) -> applyCityPickNext(recyclerView, bean, position));
                } else if (tab.getPosition() == 2) {
                    if (Objects.equals(areaIdsList.get(0), "000000")) {
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                        return;
                    }
                    if (areaAdapter != null && areaAdapter.getList() != null) {
                        areaBeans = areaAdapter.getList();
                    }
                    // Taps on the redisplayed area list go to applyAreaPickFinal, which keeps the
                    // province and city and cuts everything below the area.
                    areaAdapter = new CaseAdapter(context, areaBeans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((bean, position) -> applyAreaPickFinal(recyclerView, bean, position));
                } else if (tab.getPosition() == 3) {
                    if (Objects.equals(areaIdsList.get(0), "000000")) {
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                        return;
                    }
                    if (jieAdapter != null && jieAdapter.getList() != null) {
                        jieDaoBeans = jieAdapter.getList();
                    }
                    // Resumes through applyJieDaoPickLast. It only replaces or appends index 3, so
                    // a level 4 pick made earlier stays in the lists until showSheQuListLast's
                    // list is tapped.
                    jieAdapter = new CaseAdapter(context, jieDaoBeans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((bean, position) -> applyJieDaoPickLast(recyclerView, bean, position));
                } else if (tab.getPosition() == 4) {
                    if (Objects.equals(areaIdsList.get(0), "000000")) {
                        areaNameList.toString();
                        areaIdsList.toString();
                        areaPickerViewCallback.callback(areaNameList, areaIdsList);
                        dismiss();
                        return;
                    }
                    if (sheAdapter != null && sheAdapter.getList() != null) {
                        sheQuBeans = sheAdapter.getList();
                    }
                    sheAdapter = new CaseAdapter(context, sheQuBeans);
                    recyclerView.setAdapter(sheAdapter);
                    // Tab 4 is the last level, so a tap on its list goes straight to
                    // commitSheQuPick, which delivers and closes.
                    sheAdapter.setOnItemClickListener((bean, position) -> commitSheQuPick(bean, position));
                }
            }

            // Nothing happens on leaving a tab. TabLayout reports a tap on the tab that is already
            // selected through onTabReselected, not onTabSelected, so such a tap does not
            // redisplay the list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // End of the chain started by applyProvincePick. Set-or-append at index 4: with five
            // entries and a non-empty name at index 4, set replaces it; with four entries, add
            // makes the pick index 4. Then both lists are delivered.
            private void applySheQuPick(CauseEntity bean, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(bean.getText());
                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, bean.getText());
                    areaIdsList.set(4, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Fifth-level list requested by applyJieDaoPick. An empty answer means the jiedao
            // entry has no children, so the four picks so far are delivered and the dialog closes.
            private void showSheQuList(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    // Tab 4 is reused when an earlier pass created it, otherwise appended after
                    // tabs 0 to 3, which the earlier levels have already created.
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    // select() runs onTabSelected for tab 4, which may install the previous sheQu
                    // list. The assignments after it replace that with the fresh list, so they
                    // must stay after this call.
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = beans;
                    sheAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((bean, position) -> applySheQuPick(bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Fifth level of the chain resumed from tab 1. It shows the list like showSheQuList,
            // but taps end in finishSheQuPick.
            private void showSheQuListAgain(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = beans;
                    sheAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((bean, position) -> finishSheQuPick(bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Jiedao pick in the tab 1 chain. It writes index 3 by set-or-append, delivers early
            // when num is 4, and otherwise requests this code's children for showSheQuListAgain.
            private void applyJieDaoPickNext(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(3).setText(bean.getText());
                jieAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, bean.getText());
                    areaIdsList.set(3, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showSheQuListAgain(recyclerView, beans));
            }

            // Deeper tab labels are cleared so they stop showing names picked under the previous
            // parent. The tabs themselves stay, and selecting a blanked one keeps the list on screen.
            private void showJieDaoListNext(RecyclerView recyclerView, List<CauseEntity> beans) {
                // An empty answer means the area picked in applyAreaPickNext has no children, so
                // the picks end at level 2 and are delivered.
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    // As in the other show methods, select() may run the tab listener first, and
                    // the assignments below then win.
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("");
                    }
                    jieDaoBeans = beans;
                    jieAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((bean, position) -> applyJieDaoPickNext(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Area pick in the tab 1 chain. Because applyCityPickNext already cut everything below
            // the city, a pick here appends at index 2 unless one was made after that cut.
            private void applyAreaPickNext(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(2).setText(bean.getText());
                areaAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, bean.getText());
                    areaIdsList.set(2, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                // At 3, the area is the deepest level collected: the picks are delivered before
                // any request for its children.
                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                // Continues to showJieDaoListNext, which blanks tab 4's label along with showing
                // level 3.
                getProvince(bean.getCode(), beans -> showJieDaoListNext(recyclerView, beans));
            }

            // Shows level 2 for the tab 1 chain and blanks the labels of tabs 3 and 4, which named
            // picks that applyCityPickNext has just dropped from the lists.
            private void showAreaListNext(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(2) != null) {
                        tabLayout.getTabAt(2).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("");
                    }
                    areaBeans = beans;
                    areaAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((bean, position) -> applyAreaPickNext(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Same steps as applyCityPick, but an overwrite also drops the deeper picks, and it
            // continues into the *Next methods.
            private void applyCityPickNext(RecyclerView recyclerView, CauseEntity bean, int position) {
                // The tab label is updated before the lists, so the tab shows the new city even if
                // the request for its children never answers.
                tabLayout.getTabAt(1).setText(bean.getText());
                cityAdapter.setLast(position);
                // Example of the overwrite: names [P, C, A, J] and a new city D give [P, D],
                // because the subList views clear indexes 2 and up in the backing lists. With only
                // [P], the pick is appended as [P, D].
                if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                    areaNameList.set(1, bean.getText());
                    areaIdsList.set(1, bean.getCode());
                    areaNameList.subList(2, areaNameList.size()).clear();
                    areaIdsList.subList(2, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                getProvince(bean.getCode(), beans -> showAreaListNext(recyclerView, beans));
            }

            // End of the tab 2 chain (applyAreaPickFinal, showJieDaoListFinal,
            // applyJieDaoPickFinal, showSheQuListFinal): stores index 4 and delivers.
            private void completeSheQuPick(CauseEntity bean, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(bean.getText());
                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, bean.getText());
                    areaIdsList.set(4, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Fifth level of the tab 2 chain. The list is shown as in the other chains, but taps
            // end in completeSheQuPick.
            private void showSheQuListFinal(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = beans;
                    sheAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((bean, position) -> completeSheQuPick(bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Jiedao pick in the tab 2 chain. Since applyAreaPickFinal cut indexes 3 and up, the
            // first pick here is appended as index 3.
            private void applyJieDaoPickFinal(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(3).setText(bean.getText());
                jieAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, bean.getText());
                    areaIdsList.set(3, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                // At 4 the jiedao entry is the last level collected, so the picks are delivered
                // without asking for its children.
                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showSheQuListFinal(recyclerView, beans));
            }

            // Shows level 3 for the tab 2 chain and blanks tab 4's label, which named a pick that
            // applyAreaPickFinal has just removed.
            private void showJieDaoListFinal(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("");
                    }
                    jieDaoBeans = beans;
                    jieAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((bean, position) -> applyJieDaoPickFinal(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Jiedao pick of the chain started from tab 0. A later tap on the same list replaces
            // index 3 in place, so two quick taps leave one entry rather than two.
            private void applyJieDaoPick(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(3).setText(bean.getText());
                jieAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, bean.getText());
                    areaIdsList.set(3, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showSheQuList(recyclerView, beans));
            }

            // Same steps as applyAreaPick, but an overwrite also drops the deeper picks, and it
            // continues into the *Final methods.
            private void applyAreaPickFinal(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(2).setText(bean.getText());
                areaAdapter.setLast(position);
                // Example: names [P, C, A, J, S] and a new area B give [P, C, B]. Without an area
                // yet, [P, C] becomes [P, C, B].
                if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, bean.getText());
                    areaIdsList.set(2, bean.getCode());
                    areaNameList.subList(3, areaNameList.size()).clear();
                    areaIdsList.subList(3, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                // At 3 the delivery happens after the truncation above, so the callback gets
                // exactly three entries.
                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showJieDaoListFinal(recyclerView, beans));
            }

            // End of the tab 3 chain: the fifth-level pick replaces or appends index 4, and both
            // lists are delivered.
            private void confirmSheQuPick(CauseEntity bean, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(bean.getText());
                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, bean.getText());
                    areaIdsList.set(4, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Fifth level of the tab 3 chain. The same steps as showSheQuList, with taps routed to
            // confirmSheQuPick.
            private void showSheQuListLast(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(4).select();
                    sheQuBeans = beans;
                    sheAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(sheAdapter);
                    sheAdapter.setOnItemClickListener((bean, position) -> confirmSheQuPick(bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Jiedao pick reached by tapping tab 3. Only index 3 changes; province, city and area
            // are kept as they were.
            private void applyJieDaoPickLast(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(3).setText(bean.getText());
                jieAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
                    areaNameList.set(3, bean.getText());
                    areaIdsList.set(3, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                if (num == 4) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showSheQuListLast(recyclerView, beans));
            }

            // Reached from tab 4's redisplayed list. An earlier fifth-level pick is at index 4 and
            // non-empty, so it is replaced rather than appended.
            private void commitSheQuPick(CauseEntity bean, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(bean.getText());
                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, bean.getText());
                    areaIdsList.set(4, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }

            // Level 3 for the chain started from tab 0. Taps go to applyJieDaoPick.
            private void showJieDaoList(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(3).select();
                    jieDaoBeans = beans;
                    jieAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(jieAdapter);
                    jieAdapter.setOnItemClickListener((bean, position) -> applyJieDaoPick(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Area pick in the chain started from tab 0. showAreaList has blanked tabs 3 and 4
            // before this list could be tapped, and this pick fills tab 2's label.
            private void applyAreaPick(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(2).setText(bean.getText());
                areaAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
                    areaNameList.set(2, bean.getText());
                    areaIdsList.set(2, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                if (num == 3) {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                    return;
                }
                getProvince(bean.getCode(), beans -> showJieDaoList(recyclerView, beans));
            }

            // Level 2 for the chain started from tab 0. The area and deeper tab labels are cleared
            // because applyProvincePick dropped those picks.
            private void showAreaList(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(2) != null) {
                        tabLayout.getTabAt(2).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(2).select();
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("");
                    }
                    areaBeans = beans;
                    areaAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(areaAdapter);
                    areaAdapter.setOnItemClickListener((bean, position) -> applyAreaPick(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // City pick in the chain started from tab 0. Index 1 is set or appended, and the
            // children of the city's code go to showAreaList.
            private void applyCityPick(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(1).setText(bean.getText());
                cityAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
                    areaNameList.set(1, bean.getText());
                    areaIdsList.set(1, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                getProvince(bean.getCode(), beans -> showAreaList(recyclerView, beans));
            }

            // Level 1 after a province is picked again from tab 0. Tabs 2 to 4 are blanked so none
            // keeps a name from the previous province. A blank tab is then ignored by
            // onTabSelected until its level is reached again.
            private void showCityList(RecyclerView recyclerView, List<CauseEntity> beans) {
                if (beans != null && beans.size() > 0) {
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).setText("请选择");
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                    }
                    tabLayout.getTabAt(1).select();
                    if (tabLayout.getTabAt(2) != null) {
                        tabLayout.getTabAt(2).setText("");
                    }
                    if (tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).setText("");
                    }
                    if (tabLayout.getTabAt(4) != null) {
                        tabLayout.getTabAt(4).setText("");
                    }
                    cityBeans = beans;
                    cityAdapter = new CaseAdapter(context, beans);
                    recyclerView.setAdapter(cityAdapter);
                    cityAdapter.setOnItemClickListener((bean, position) -> applyCityPick(recyclerView, bean, position));
                } else {
                    areaPickerViewCallback.callback(areaNameList, areaIdsList);
                    dismiss();
                }
            }

            // Same set-or-append rule as pickProvince, but an overwrite also drops the deeper
            // picks, which belong to the previous entry. The follow-up list goes to showCityList,
            // which reuses tab 1 rather than adding one.
            private void applyProvincePick(RecyclerView recyclerView, CauseEntity bean, int position) {
                tabLayout.getTabAt(0).setText(bean.getText());
                CaseAdapter.setLast(position);
                if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
                    // Example: names [P, C, A] and a new province Q give [Q]: the clear on
                    // subList(1, size) empties everything after index 0 in both lists.
                    areaNameList.set(0, bean.getText());
                    areaIdsList.set(0, bean.getCode());
                    areaNameList.subList(1, areaNameList.size()).clear();
                    areaIdsList.subList(1, areaIdsList.size()).clear();
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                getProvince(bean.getCode(), beans -> showCityList(recyclerView, beans));
            }

            // End of the tab 1 chain (applyCityPickNext, showAreaListNext, applyAreaPickNext,
            // showJieDaoListNext, applyJieDaoPickNext, showSheQuListAgain): stores index 4 and
            // delivers.
            private void finishSheQuPick(CauseEntity bean, int position) {
                sheAdapter.setLast(position);
                tabLayout.getTabAt(4).setText(bean.getText());
                if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
                    areaNameList.set(4, bean.getText());
                    areaIdsList.set(4, bean.getCode());
                } else {
                    areaNameList.add(bean.getText());
                    areaIdsList.add(bean.getCode());
                }
                areaNameList.toString();
                areaIdsList.toString();
                areaPickerViewCallback.callback(areaNameList, areaIdsList);
                dismiss();
            }
        });
    }


    // Loads the child entries of the given code and hands them to onResult
    final void getProvince(String code, OnResult onResult) {
        // Three URL shapes. With a cached params_token and a code, the query is built by
        // encryptConcatenated from "code=", the code and that token. With the token but no code,
        // getAy is called without a query. Without the token, the query uses login_key, and
        // randomKey is appended as its own parameter.
        String url;
        // Read on every call, but only the branch without params_token uses it.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        if (!StringHelpers.isCacheEmpty("params_token")) {
            if (!TextUtils.isEmpty(code)) {
                url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/wffz/getAy?query=", CommonHelper.encryptConcatenated("code=", code, XShareCacheUtils.getInstance().getString("params_token")));
            } else {
                url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/wffz/getAy");
            }
        } else {
            url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/personinfo/app/wffz/getAy?query=", CommonHelper.encryptConcatenated("code=", code, XShareCacheUtils.getInstance().getString("login_key")), "&randomKey=", randomKey);
        }
        // Both headers are sent with the GET request built from the URL above.
        RequestParams urlParams = new RequestParams(url);
        urlParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        urlParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, urlParams, null, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the full generic type
                // XResultData<List<CauseEntity>>, which a plain class literal would lose to
                // erasure.
                XResultData<List<CauseEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<CauseEntity>>>() {
                }.getType());
                // A non-zero status and a null data list both go to the else branch.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    try {
                        // Filtering through the iterator avoids the
                        // ConcurrentModificationException that list.remove inside a for-each would
                        // raise. Example: codes [-1, 11, 12] reach onResult as [11, 12]. If a code
                        // is null, the exception stops the filter at that entry, but the list is
                        // still passed on.
                        Iterator<CauseEntity> iterator = xResultData.getData().iterator();
                        while (iterator.hasNext()) {
                            // 移除符合条件的对象
                            if (iterator.next().getCode().equals("-1")) {
                                iterator.remove();
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // Passes the list to the waiting level's load or show method, which decides
                    // between showing it and finishing.
                    onResult.onSuccess(xResultData.getData());
                } else {
                    // A failed status reaches onResult as an empty list. The waiting level then
                    // delivers the current picks and closes, as it would for a code without
                    // children.
                    List<CauseEntity> jieDaoBeans = new ArrayList<>();
                    onResult.onSuccess(jieDaoBeans);
                }
            }

            // onResult is not called from this method, so the dialog keeps its current list and
            // picks.
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }

        });
    }


    /**
     * Installs the first-level list from the initial request and records it as addressBeans, the
     * fallback for tab 0. Taps go to pickProvince.
     */
    private void loadAddress(RecyclerView recyclerView, List<CauseEntity> beans) {
        if (beans != null) {
            addressBeans = beans;
        }
        addressBeans = beans;
        // A null answer reaches the adapter as is; getProvince's shown paths pass a list in every
        // case.
        CaseAdapter = new CaseAdapter(context, beans);
        recyclerView.setAdapter(CaseAdapter);
        CaseAdapter.setOnItemClickListener((bean, position) -> pickProvince(recyclerView, bean, position));
    }


    /**
     * Names the level's tab 请选择. The tab is reused when the answer to an earlier pick one level
     * up already added it, so quick picks leave one tab per level; otherwise it is appended after
     * the tabs above.
     */
    private void levelTab(int level) {
        if (tabLayout.getTabAt(level) != null) {
            tabLayout.getTabAt(level).setText("请选择");
        } else {
            CommonHelper.addTextTab(tabLayout, "请选择");
        }
    }

    /**
     * Level 3 of the initial chain, fed by pickArea's request. An empty answer means the area has
     * no children, so the three picks are delivered.
     */
    private void loadJieDao(RecyclerView recyclerView, List<CauseEntity> beans) {
        if (beans != null && beans.size() > 0) {
            levelTab(3);
            // select() may run onTabSelected for tab 3 first; the assignments below then install
            // the fresh list over it.
            tabLayout.getTabAt(3).select();
            jieDaoBeans = beans;
            jieAdapter = new CaseAdapter(context, beans);
            recyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((bean, position) -> pickJieDao(recyclerView, bean, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Level 1 of the initial chain. The "000000" check runs before any tab 1 exists, so that first
     * pick is delivered alone and the tab never appears.
     */
    private void loadCity(RecyclerView recyclerView, List<CauseEntity> beans) {
        if (Objects.equals(areaIdsList.get(0), "000000")) {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
            return;
        }
        // A non-empty answer opens tab 1. An empty one delivers just the first-level pick.
        if (beans != null && beans.size() > 0) {
            levelTab(1);
            tabLayout.getTabAt(1).select();
            cityBeans = beans;
            cityAdapter = new CaseAdapter(context, beans);
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((bean, position) -> pickCity(recyclerView, bean, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }


    /**
     * Level 2 of the initial chain, fed by pickCity. An empty answer delivers the province and
     * city.
     */
    private void loadArea(RecyclerView recyclerView, List<CauseEntity> beans) {
        if (beans != null && beans.size() > 0) {
            levelTab(2);
            tabLayout.getTabAt(2).select();
            areaBeans = beans;
            areaAdapter = new CaseAdapter(context, beans);
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((bean, position) -> pickArea(recyclerView, bean, position));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * Level 4, the last of the initial chain. An empty answer delivers the four picks gathered so
     * far.
     */
    private void loadSheQu(RecyclerView recyclerView, List<CauseEntity> beans) {
        if (beans != null && beans.size() > 0) {
            levelTab(4);
            tabLayout.getTabAt(4).select();
            sheQuBeans = beans;
            sheAdapter = new CaseAdapter(context, beans);
            recyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((bean, position) -> pickSheQu(bean, position));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }

    /**
     * Receives a child list from getProvince: either the filtered server list or, on a bad status,
     * an empty list.
     */
    public interface OnResult {
        void onSuccess(List<CauseEntity> jieDaoBeans);
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Delivers whatever has been picked so far, even a single level. With nothing picked it only
     * closes.
     */
    private void confirmSelection(View view) {
        if (areaNameList != null && areaNameList.size() > 0) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }

    /**
     * First-level pick of the initial chain. Unlike applyProvincePick, a second tap before the
     * city list arrives overwrites index 0 and leaves any deeper entries in place. Example: names
     * [A, B] and a pick C give [C, B].
     */
    private void pickProvince(RecyclerView recyclerView, CauseEntity bean, int position) {
        tabLayout.getTabAt(0).setText(bean.getText());
        CaseAdapter.setLast(position);
        // Set-or-append rule: index 0 is replaced when it already holds a non-empty name.
        // Otherwise the pick is appended, which lands at index 0 only when the list is empty.
        if (areaNameList != null && areaNameList.size() > 0 && !TextUtils.isEmpty(areaNameList.get(0))) {
            areaNameList.set(0, bean.getText());
            areaIdsList.set(0, bean.getCode());
        } else {
            areaNameList.add(bean.getText());
            areaIdsList.add(bean.getCode());
        }
        getProvince(bean.getCode(), beans -> loadCity(recyclerView, beans));
    }

    /**
     * City pick of the initial chain. Index 1 is set or appended, and the city's children go to
     * loadArea.
     */
    private void pickCity(RecyclerView recyclerView, CauseEntity bean, int position) {
        tabLayout.getTabAt(1).setText(bean.getText());
        cityAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 1 && !TextUtils.isEmpty(areaNameList.get(1))) {
            areaNameList.set(1, bean.getText());
            areaIdsList.set(1, bean.getCode());
        } else {
            areaNameList.add(bean.getText());
            areaIdsList.add(bean.getCode());
        }
        getProvince(bean.getCode(), beans -> loadArea(recyclerView, beans));
    }


    /**
     * Area pick of the initial chain. Unlike applyAreaPick, there is no num check, so the children
     * are always requested.
     */
    private void pickArea(RecyclerView recyclerView, CauseEntity bean, int position) {
        tabLayout.getTabAt(2).setText(bean.getText());
        areaAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 2 && !TextUtils.isEmpty(areaNameList.get(2))) {
            areaNameList.set(2, bean.getText());
            areaIdsList.set(2, bean.getCode());
        } else {
            areaNameList.add(bean.getText());
            areaIdsList.add(bean.getCode());
        }
        getProvince(bean.getCode(), beans -> loadJieDao(recyclerView, beans));
    }

    /**
     * Jiedao pick of the initial chain. The num check lets a depth limit of 4 end the selection
     * before the fifth-level request is sent.
     */
    private void pickJieDao(RecyclerView recyclerView, CauseEntity bean, int position) {
        tabLayout.getTabAt(3).setText(bean.getText());
        jieAdapter.setLast(position);
        if (areaNameList != null && areaNameList.size() > 3 && !TextUtils.isEmpty(areaNameList.get(3))) {
            areaNameList.set(3, bean.getText());
            areaIdsList.set(3, bean.getCode());
        } else {
            areaNameList.add(bean.getText());
            areaIdsList.add(bean.getCode());
        }
        if (num == 4) {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
            return;
        }
        getProvince(bean.getCode(), beans -> loadSheQu(recyclerView, beans));
    }

    /**
     * Last level: no request follows. The pick is stored at index 4 and both lists go to the
     * callback before the dialog closes.
     */
    private void pickSheQu(CauseEntity bean, int position) {
        sheAdapter.setLast(position);
        tabLayout.getTabAt(4).setText(bean.getText());
        if (areaNameList != null && areaNameList.size() > 4 && !TextUtils.isEmpty(areaNameList.get(4))) {
            areaNameList.set(4, bean.getText());
            areaIdsList.set(4, bean.getCode());
        } else {
            areaNameList.add(bean.getText());
            areaIdsList.add(bean.getCode());
        }
        areaNameList.toString();
        areaIdsList.toString();
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }

    /**
     * Set through setAreaPickerViewCallback. The finishing paths call it without a null check, so
     * it has to be set before any list can be tapped to an end or confirmed.
     */
    AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Gets the names and codes in level order at matching indexes, one entry per level picked.
     */
    public interface AreaPickerViewCallback {

        void callback(List<String> areaNameList, List<String> areaIdsList);

    }

    /**
     * Applies a fifth-level pick from outside the dialog. pickSheQu uses sheAdapter and tab 4, so
     * this works only after the fifth-level list has been shown.
     */
    public static void onSheQuPicked(AreaPickerViewCauseDialog dialog, CauseEntity bean, int position) {
        dialog.pickSheQu(bean, position);
    }
}
