/*
 * Exercises the enterprise-check screens reached from the home grid. Each test logs in after
 * setUp, then checks both what the screens show and what the back office's store records. The
 * tests cover the followed-enterprise list, and adding, editing and deleting an employee. They
 * also cover forwarding and signing warning tasks, and a full on-the-spot check followed by the
 * enterprise detail's four tabs. The last test recreates a detail on its check tab and checks that
 * it still refreshes. Private helpers share the work: open taps a grid entry, row lays out a list
 * and returns one row's view, tab selects a detail tab and waits for its page, find walks the view
 * tree for a text, and task looks up a warning task in the store.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.ui.works.rqhc.EmployeeEditActivity;
import com.norvotec.jd831.ui.works.rqhc.EmployeeListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcEnterpriseDetailActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Enterprise checks (入企核查) of the home grid: the warning tasks, the followed enterprises, their checks and employees. */
@RunWith(RobolectricTestRunner.class)
public class RqhcJobTest {

    @Before
    public void setUp() {
        // The empty-store assertions on employee and check records later on assume this start
        // holds none of them.
        AppRun.freshStart();
    }

    /** The enterprise checks of the home grid list the precursor enterprises under their followed tab. */
    @Test
    public void theFollowedEnterprisesAreListed() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // open only taps the grid entry and returns the same main screen; the checks list is then
        // taken from what that tap started.
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        // The second tab holds the followed enterprises; on the first tab the list shows warning
        // tasks, which the forwarding test uses without switching.
        AppRun.click(checks.getWindow().getDecorView(), R.id.tv_tab_2);
        RecyclerView enterprises = ((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView();
        View row = firstRow(enterprises);
        assertEquals("锦江化工有限公司", ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        // Three rows are expected from the back office's data, read after firstRow's wait has
        // already seen the adapter filled.
        assertEquals(3, enterprises.getAdapter().getItemCount());
    }

    /** An employee added from the enterprise's employee list is saved for that enterprise and listed, then deleted. */
    @Test
    public void anEmployeeIsAddedListedAndDeleted() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        AppRun.click(checks.getWindow().getDecorView(), R.id.tv_tab_2);
        AppRun.click(firstRow(((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView()), R.id.tv_btn_employee);

        EmployeeListActivity employees = AppRun.next(checks, EmployeeListActivity.class);
        AppRun.click(employees.getWindow().getDecorView(), R.id.fab_add_employee);
        EmployeeEditActivity edit = AppRun.next(employees, EmployeeEditActivity.class);
        // Saving an empty form must be refused with a toast and store nothing, showing the name is
        // checked before any request.
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_save);
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/precursor/sfxx").isEmpty());
        ((TextView) edit.findViewById(R.id.et_name)).setText("刘员工");
        ((TextView) edit.findViewById(R.id.et_position)).setText("仓管");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000001");
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_save);
        AppRun.await("the save", edit::isFinishing);
        // The new employee carries the enterprise number of the first followed row in qybh, so the
        // row's employee button passed its enterprise through the list to the edit screen.
        assertEquals("510104100001", AppRun.SERVER.store().records("/precursor/sfxx").get(0).get("qybh").getAsString());

        // The test resumes the list itself rather than relying on the finished edit screen to
        // bring it back, so the reload happens at a known point.
        employees.onResume(); // back on the list, which reloads
        RecyclerView list = ((XRecyclerView) employees.findViewById(R.id.recycler)).getRecyclerView();
        View listed = firstRow(list);
        assertTrue(AppRun.texts(listed).toString(), AppRun.texts(listed).contains("刘员工"));
        AppRun.click(listed, R.id.tv_btn_edit); // 编辑: a new duty
        EmployeeEditActivity change = AppRun.next(employees, EmployeeEditActivity.class);
        // The edit screen opened from a row is filled from that row's employee, so the name comes
        // back unchanged.
        assertEquals("刘员工", ((TextView) change.findViewById(R.id.et_name)).getText().toString());
        ((TextView) change.findViewById(R.id.et_position)).setText("仓库主管");
        AppRun.click(change.getWindow().getDecorView(), R.id.tv_save);
        AppRun.await("the change", change::isFinishing);
        // Still one record after the change: editing updates the existing employee rather than
        // adding a second one.
        assertEquals(1, AppRun.SERVER.store().records("/precursor/sfxx").size());
        assertEquals("仓库主管", AppRun.SERVER.store().records("/precursor/sfxx").get(0).get("zw").getAsString());
        employees.onResume();
        // The row is fetched again inside the condition because the reload may bind the employee
        // to a different row view.
        AppRun.await("the changed row", () -> AppRun.texts(firstRow(list)).toString().contains("仓库主管"));
        AppRun.click(firstRow(list), R.id.tv_btn_delete);
        // The confirm button belongs to the most recent dialog, the confirmation that the row's
        // delete button opened.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        AppRun.await("the deletion", () -> AppRun.SERVER.store().records("/precursor/sfxx").isEmpty());
        // The shown list must also reach zero rows, proving it reloaded after the record was
        // removed from the store.
        AppRun.await("the emptied list", () -> list.getAdapter().getItemCount() == 0);
    }

    /** A warning task forwarded to a checking unit (one is required), another signed for, then its detail. */
    @Test
    public void aWarningTaskIsForwardedAndAnotherSignedFor() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        RecyclerView tasks = ((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView();
        // The task in row 0 is the one looked up by type just below, which starts without a
        // checking unit.
        AppRun.click(row(tasks, 0), R.id.tv_btn_xiafa); // 下发
        View forward = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming before a unit is chosen must show the toast and leave the task in the store
        // untouched.
        AppRun.click(forward, R.id.tv_confirm);
        assertEquals("请选择核查单位", ShadowToast.getTextOfLatestToast());
        // JsonObject.get returns null for an absent member, so this asserts that the unit code was
        // never written.
        assertEquals(null, task("销售去向异常").get("hcdwdm"));
        AppRun.click(forward, R.id.tv_hcdw);
        ThreeLevelSingleChoiceActivity units = AppRun.next(checks, ThreeLevelSingleChoiceActivity.class);
        RecyclerView tree = units.findViewById(R.id.recyclerView);
        // Tapping the first row of the unit tree expands that type, so row 1 is then its first
        // unit; tapping it fills the forward dialog's unit field.
        AppRun.clickFirstRow(tree); // the first type opens its units
        UrineJobTest.tap(row(tree, 1));
        assertEquals("锦江区公安分局治安大队", ((TextView) forward.findViewById(R.id.tv_hcdw)).getText().toString());
        AppRun.click(forward, R.id.tv_confirm);
        // The wait uses has, so it can poll safely before the field exists; get is used only after
        // it is there.
        AppRun.await("the forwarded task", () -> task("销售去向异常").has("hcdwdm"));
        assertEquals("510104210001", task("销售去向异常").get("hcdwdm").getAsString());

        // Row 1 is the second task, which is signed for rather than forwarded.
        AppRun.click(row(tasks, 1), R.id.tv_btn_qianshou); // 签收
        Dialog[] sign = new Dialog[1];
        // Every shown dialog is scanned for one still showing with a message view, because the
        // latest dialog need not be this question; when several match, the last one wins.
        AppRun.await("the question", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_message) != null) sign[0] = d;
            }
            return sign[0] != null;
        });
        AppRun.click(sign[0].getWindow().getDecorView(), R.id.tv_confirm);
        // Signing for the task is confirmed in the store by status code "2". The row's check
        // button is awaited separately because the list updates after the store.
        AppRun.await("the signed task", () -> "2".equals(task("购买量异常").getAsJsonObject("hczt").get("code").getAsString()));
        AppRun.await("the check button", () -> row(tasks, 1).findViewById(R.id.tv_btn_hecha).getVisibility() == View.VISIBLE);
        // Tapping the row itself, not one of its buttons, opens the task's detail.
        UrineJobTest.tap(row(tasks, 1));
        RqHcTaskDetailActivity detail = AppRun.next(checks, RqHcTaskDetailActivity.class);
        AppRun.await("the task's detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("锦江化工有限公司"));
        // the warning and its flow: sent out, then signed for by the user
        AppRun.await("the warning", () -> AppRun.texts(detail.findViewById(R.id.ll_alert_info)).contains("购买量异常"));
        // The flow records are read only after this click, since they sit in the section the
        // header opens.
        AppRun.click(detail.getWindow().getDecorView(), R.id.ll_flow_header); // 展开
        assertTrue(AppRun.texts(detail.findViewById(R.id.ll_flow_records)).toString().contains("签收"));
    }

    /**
     * A followed enterprise checked on the spot with the back office's check items (an abnormal answer needs its
     * remark), then its detail: the four tabs, and the check's record opened from its tab.
     */
    @Test
    public void anEnterpriseIsCheckedAndItsDetailShowsTheCheck() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The employee is created through a direct request rather than the employee screens,
        // before any check screen opens.
        AppRun.request(main, null, "/precursor/web/sfxx/addOrUpdYg", null, new JSONObject().put("qybh", "510104100001")
                .put("xm", "刘员工").put("zw", "仓管").put("lxdh", "13900000001")); // an employee the check and the detail show
        RqHcListActivity list = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.tv_tab_2);
        RecyclerView enterprises = ((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView();
        AppRun.click(firstRow(enterprises), R.id.tv_btn_enter);
        RqHcSichaActivity check = AppRun.next(list, RqHcSichaActivity.class);
        ViewGroup items = check.findViewById(R.id.ll_four_checks);
        List<ViewGroup> rows = new ArrayList<>();
        // Only LinearLayout children count as item rows, and rows is cleared on each try so
        // repeated polls do not add the same rows twice; the wait ends at exactly three items.
        AppRun.await("the check items", () -> {
            rows.clear();
            for (int i = 0; i < items.getChildCount(); i++) {
                if (items.getChildAt(i) instanceof LinearLayout) rows.add((ViewGroup) items.getChildAt(i));
            }
            return rows.size() == 3;
        });
        // Each item row holds its question text at child 0, the answer RadioGroup at child 1, and
        // at child 2 a group whose first child is the remark field.
        assertEquals("2、台账记录与实际库存是否一致", ((TextView) rows.get(1).getChildAt(0)).getText().toString());
        AppRun.await("the enterprise's employee", () -> AppRun.texts(check.getWindow().getDecorView()).toString().contains("刘员工"));
        ((RadioGroup) rows.get(0).getChildAt(1)).getChildAt(0).performClick(); // 是
        ((RadioGroup) rows.get(1).getChildAt(1)).getChildAt(1).performClick(); // 否, which is abnormal
        ((RadioGroup) rows.get(2).getChildAt(1)).getChildAt(1).performClick(); // 否
        View form = check.getWindow().getDecorView();
        AppRun.click(form, R.id.tv_save);
        // Item 2, answered abnormally without a remark, must block the save with a toast naming
        // that item, and no check record may reach the store.
        assertEquals("请填写第2项异常说明", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/precursor/sf/rqhc").isEmpty());
        ((TextView) ((ViewGroup) rows.get(1).getChildAt(2)).getChildAt(0)).setText("库存少5公斤");
        AppRun.click(form, R.id.tv_check_result);
        // clickOnItem(2) picks the third choice of the result list; the stored hcjg asserted below
        // is "3" for this choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 正在处置
        ((TextView) check.findViewById(R.id.et_check_desc)).setText("账实不符，责令整改");
        ((TextView) check.findViewById(R.id.et_propaganda_topic)).setText("易制毒化学品管理宣传");
        ((TextView) check.findViewById(R.id.et_propaganda_participants)).setText("6");
        AppRun.click(form, R.id.tv_save);
        AppRun.await("the check submitted", check::isFinishing);
        JsonObject stored = AppRun.SERVER.store().records("/precursor/sf/rqhc").get(0);
        assertEquals("510104100001", stored.get("qybh").getAsString());
        assertEquals("3", stored.get("hcjg").getAsString());
        // Answers nest as fzhcdas, a list of groups that each hold hcdas; index 1 of the first
        // group is the abnormal item, stored with da 0 and its remark in dabz.
        JsonObject second = stored.getAsJsonArray("fzhcdas").get(0).getAsJsonObject().getAsJsonArray("hcdas").get(1).getAsJsonObject();
        assertEquals(0, second.get("da").getAsInt());
        assertEquals("库存少5公斤", second.get("dabz").getAsString());

        // Tapping the enterprise row itself, rather than its enter button, opens the enterprise
        // detail.
        UrineJobTest.tap(firstRow(enterprises));
        RqHcEnterpriseDetailActivity detail = AppRun.next(list, RqHcEnterpriseDetailActivity.class);
        assertEquals("锦江化工有限公司", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());
        View basic = tab(detail, 0);
        // The basic tab fills in after loading, so both its district code and the chart's
        // full-screen link are awaited rather than read at once.
        AppRun.await("the enterprise's district", () -> "510104".contentEquals(((TextView) basic.findViewById(R.id.tv_district)).getText()));
        AppRun.await("the chart of its people", () -> basic.findViewById(R.id.tv_face_map_full_screen).getVisibility() == View.VISIBLE);
        View checked = firstRow(tab(detail, 1).findViewById(R.id.recycler_view));
        // The check tab's first row is the check just submitted, showing the chosen result and the
        // checking unit.
        assertTrue(AppRun.texts(checked).toString(), AppRun.texts(checked).containsAll(List.of("正在处置", "锦江区禁毒办")));
        UrineJobTest.tap(checked);
        RqHcTaskDetailActivity record = AppRun.next(detail, RqHcTaskDetailActivity.class);
        // The record screen shows an abnormal answer followed by its remark in full-width
        // parentheses.
        AppRun.await("the check's answers", () -> AppRun.texts(record.findViewById(R.id.ll_four_checks)).contains("否（库存少5公斤）"));
        assertEquals("正在处置", ((TextView) record.findViewById(R.id.tv_check_result)).getText().toString());
        assertEquals("账实不符，责令整改", ((TextView) record.findViewById(R.id.et_check_desc)).getText().toString());
        assertTrue(AppRun.texts(firstRow(tab(detail, 2).findViewById(R.id.recycler_view))).contains("盐酸（7647-01-0）"));
        // Tab 3's first row shows the propaganda topic typed on the check form, with the
        // participant count 6 shown with a suffix.
        assertTrue(AppRun.texts(firstRow(tab(detail, 3).findViewById(R.id.recycler_view))).containsAll(List.of("易制毒化学品管理宣传", "6人")));
    }

    /** The enterprise's detail turned with the phone (recreated) on its check tab: a pull shows a check made since. */
    @Test
    public void aTurnedEnterpriseDetailShowsANewCheckOnAPull() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity list = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.tv_tab_2);
        UrineJobTest.tap(firstRow(((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView()));
        Intent[] opened = new Intent[1];
        // The started intent is taken here instead of the started activity, so the test can build
        // the detail with a controller that can recreate it.
        AppRun.await("the enterprise's detail", () -> (opened[0] = shadowOf(list).getNextStartedActivity()) != null);
        ActivityController<RqHcEnterpriseDetailActivity> turned = Robolectric.buildActivity(RqHcEnterpriseDetailActivity.class, opened[0]).setup();
        // Selecting the check tab first means the recreation happens while that tab is the chosen
        // one.
        tab(turned.get(), 1); // the check records, none yet
        turned.recreate(); // the phone turned
        // recreate replaces the activity instance, so the detail is fetched again from the
        // controller; the earlier reference belongs to the destroyed one.
        RqHcEnterpriseDetailActivity detail = turned.get();
        AppRun.await("the turned detail's check tab, loaded", () -> {
            // The page is found by the tag f1 for position 1, not through the activity's field.
            // The wait also requires that no dialog is still showing, so loading from the first
            // start has ended before the new check is added.
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("f1");
            return shown != null && shown.getView() != null && shown.isResumed()
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
        });
        // The check is added through a direct request after the tab has loaded, so only a refresh
        // can bring it into the list.
        AppRun.request(detail, null, "/precursor/sf/rqhc/tj", null, new JSONObject().put("qybh", "510104100001")
                .put("hcjg", "3").put("hcjgsm", "账实不符，责令整改")); // a check made meanwhile
        SwipeRefreshLayout swipe = detail.findViewById(R.id.swipe_refresh);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, running the pull's code without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh(); // the pull
        // The list is taken again from the f1 page after the refresh, so it belongs to the
        // recreated activity's page.
        RecyclerView shown = detail.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recycler_view);
        AppRun.await("the new check in the shown tab", () -> shown.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.texts(firstRow(shown)).contains("正在处置"));
    }

    /** The detail's tab chosen as a user does: the pager makes its page when the looper lays it out. */
    private static View tab(RqHcEnterpriseDetailActivity detail, int index) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // fragments is the detail's own list of tab pages; a page has a view only once the pager
        // has created it, hence the wait on both its view and its resumed state.
        List<Fragment> pages = ReflectionHelpers.getField(detail, "fragments");
        AppRun.await("the page of tab " + index, () -> pages.get(index).getView() != null && pages.get(index).isResumed());
        return pages.get(index).getView();
    }

    /** The warning task of the back office with the type. */
    private static JsonObject task(String type) {
        // findFirst().get() throws if no task has this type, so a task absent from the store fails
        // the test at this lookup.
        return AppRun.SERVER.store().records("/precursor/sf/yjrw").stream()
                .filter(t -> type.equals(t.getAsJsonObject("rwlx").get("name").getAsString())).findFirst().get();
    }

    /** Taps the home grid item with the given name; returns the main screen. */
    private static MainActivity open(MainActivity main, String name) {
        // find then takes the first TextView whose text equals the name, and the loop climbs to
        // its nearest parent with a click listener.
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains(name));
        View entry = find(main.getWindow().getDecorView(), name);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the interruption stays visible to the caller; the
            // click still goes ahead.
            Thread.currentThread().interrupt();
        }
        // performClick runs the entry's listener directly, so whatever it starts is started from
        // main, which is returned for the caller's next step.
        entry.performClick();
        return main;
    }

    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }

    private static View row(RecyclerView list, int index) {
        AppRun.await("rows of the list", () -> {
            // The list is measured 1080 wide and at most 1920 high and laid out on every try,
            // since rows get view holders only once laid out; an index beyond what fits in that
            // height never gets one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() > index
                    && list.findViewHolderForAdapterPosition(index) != null;
        });
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static View find(View v, String text) {
        // contentEquals compares the shown CharSequence with the String by characters, so styled
        // text with the same characters still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // The search goes depth-first through children in order and returns the first
                // match, so when a text repeats, the earliest one in the tree wins.
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
