/*
 * Robolectric tests that log in as a worker, open the task center from the home tab, and check
 * that each category and sub-list shows the seeded back-office rows. They then handle approvals
 * and target tasks through their detail screens, and check that the stored records change and that
 * the rows leave the pending lists. The static helpers `tap`, `category`, `awaitRows`, `row`,
 * `openRow` and `process` are shared with `TaskReportJobTest`. Each helper polls with
 * `AppRun.await` and lays out a list before reading its texts, because rows only appear once the
 * list has been laid out.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.task.JdHdInfoActivity;
import com.norvotec.jd831.ui.works.task.JdHdSureActivity;
import com.norvotec.jd831.ui.works.task.PerStatusSpInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoSpInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskPlaceZzInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskDaiBaoDaoActivity;
import com.norvotec.jd831.ui.works.task.TaskWenShuLookActivity;
import com.norvotec.jd831.ui.works.task.TaskHistoryApprovalActivity;
import com.norvotec.jd831.ui.works.task.TaskJdbListActivity;
import com.norvotec.jd831.ui.works.task.TaskRygkListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The task center and the approvals. The tasks and approvals are the stand-in's back-office
 * records (records-task.json); handling one changes the stored record, so the next list no longer
 * shows it as pending and the history shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from `AppRun.freshStart` and not from
        // records that an earlier test has approved or returned.
        AppRun.freshStart();
    }

    @Test
    public void everyTabListsItsRows() {
        // Uses the `gzry` worker, whose area decides which task rows appear below.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        // Waits for exactly five category entries, so the row checks below run only once the
        // categories have loaded.
        AppRun.await("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 5);
        // the tasks to do of the user's area: not the overdue talk, not the home visit of another area
        awaitRows(tasks, R.id.recycler, "社区戒毒到期预警", "风险等级管控", "张三"); // the task's person, by name
        // The row check above passing does not prove the filtering, so the absence of the
        // home-visit row is asserted on its own.
        assertFalse(AppRun.texts(tasks.findViewById(R.id.recycler)).contains("家访"));
        // Category labels read "name(count)", the same form that `category` searches for by
        // prefix.
        AppRun.await("the counts", () -> AppRun.texts(categories).contains("人员管控(6)"));
        // Each category shows its rows in a different list id, so every `awaitRows` below names
        // the list that the category makes visible.
        category(tasks, "上报排查地点");
        awaitRows(tasks, R.id.recycler_place, "东门街KTV", "东门街8号");
        category(tasks, "人员报到");
        awaitRows(tasks, R.id.recycler_rybd, "孙七", "待报到");
        category(tasks, "目标任务");
        awaitRows(tasks, R.id.recycler_mbry, "数据填报");
        category(tasks, "人员管控");
        // Inside the personnel-control category, these buttons switch between sub-lists.
        // `bt_tuihui` and `bt_dsp` both fill `recycler_sp`, so each wait names rows that only that
        // button's list holds.
        AppRun.touch(tasks.findViewById(R.id.bt_yuqi));
        awaitRows(tasks, R.id.recycler, "谈话");
        AppRun.touch(tasks.findViewById(R.id.bt_tuihui));
        awaitRows(tasks, R.id.recycler_sp, "谈话审批", "谈话记录不全");
        AppRun.touch(tasks.findViewById(R.id.bt_sp));
        awaitRows(tasks, R.id.recycler_sping, "签到审批");
        AppRun.touch(tasks.findViewById(R.id.bt_dsp));
        awaitRows(tasks, R.id.recycler_sp, "人员状态审批");
    }

    @Test
    public void approvingNeedsARemarkAndMovesTheApprovalToTheHistory() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity list = AppRun.next(tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        // the newest first: returned with a remark, it goes back to its starter
        PerStatusSpInfoActivity rejected = openApproval(list, "出国出境");
        // The approvals are counted before the return, so the later wait can check that exactly
        // one row left the list.
        XRecyclerView approvals = list.findViewById(R.id.recycler_sp);
        int waiting = QiyeJobTest.count(approvals);
        ((EditText) rejected.findViewById(R.id.et_sp_remark)).setText("证明不全");
        // `bt_no` with a remark returns the approval; the stored process then holds result "1" and
        // the typed remark.
        AppRun.click(rejected.getWindow().getDecorView(), R.id.bt_no);
        AppRun.await("the return", rejected::isFinishing);
        AppRun.await("the list without it", () -> QiyeJobTest.count(approvals) == waiting - 1);
        assertEquals("1", process("pi-25-2").get("result").getAsString());
        assertEquals("证明不全", process("pi-25-2").get("remark").getAsString());

        // The returned record is gone from the list, so the newest row, which `openApproval`
        // clicks, is now the other status approval.
        PerStatusSpInfoActivity approval = openApproval(list, "行政拘留");
        assertTrue(AppRun.texts(approval.findViewById(R.id.recycle_sp)).contains("刘金堂"));
        // Tapping `bt_tg` before any remark is typed only raises a toast; the stored process still
        // has no `result` field.
        AppRun.click(approval.getWindow().getDecorView(), R.id.bt_tg);
        assertEquals("请先输入备注", ShadowToast.getTextOfLatestToast());
        assertNull(process("pi-25-1").get("result"));
        ((EditText) approval.findViewById(R.id.et_sp_remark)).setText("情况属实");
        AppRun.click(approval.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", approval::isFinishing);
        // Approving stores result "0", the opposite of the "1" stored by a return above.
        assertEquals("0", process("pi-25-1").get("result").getAsString());
        assertEquals("情况属实", process("pi-25-1").get("remark").getAsString());
        // The inner recycler view is laid out again on every poll. The wait passes only when no
        // status approval remains but the activity approval still does.
        AppRun.await("the approvals left", () -> {
            AppRun.layOut(approvals.getRecyclerView());
            java.util.List<String> left = AppRun.texts(list.findViewById(R.id.recycler_sp));
            return left.contains("活动参与审核") && !left.contains("人员状态审批");
        });

        // The task list is closed before the history screen is opened from the home screen.
        list.finish();
        TaskHistoryApprovalActivity history = UrineJobTest.openFromHome(main, "历史审批", TaskHistoryApprovalActivity.class);
        awaitRows(history, R.id.recycler_my_initiated, "谈话审批"); // started by the user, returned
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        // Tab index 1 shows the approvals the user has handled, in `recycler_my_approved`.
        tabs.selectTab(tabs.getTabAt(1));
        awaitRows(history, R.id.recycler_my_approved, "审批通过", "审批退回");
        AppRun.click(history.getWindow().getDecorView(), R.id.lin_filter_approved_status);
        // The status filter opens a `BaseZiDianDialog`; the test takes the latest dialog once it
        // is of that type.
        AppRun.await("the states", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        BaseZiDianDialog states = (BaseZiDianDialog) ShadowDialog.getLatestDialog();
        states.setDefaultSelectedIndex(2); // 审批退回
        // The wheel is measured, laid out and drawn onto an offscreen 1080-wide bitmap before
        // `bt_sure` is tapped. The wait that follows checks that index 2 was applied, since only
        // returned rows remain.
        View wheel = states.findViewById(R.id.mWheelView);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        wheel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, wheel.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.click(states.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the returned one only", () -> {
            java.util.List<String> shown = AppRun.texts(history.findViewById(R.id.recycler_my_approved));
            return shown.contains("审批退回") && !shown.contains("审批通过");
        });
        // After the filter, the first row is the approval returned earlier, so its detail shows
        // that record's status.
        AppRun.clickFirstRow(((XRecyclerView) history.findViewById(R.id.recycler_my_approved)).getRecyclerView());
        PerStatusSpInfoActivity detail = AppRun.next(history, PerStatusSpInfoActivity.class);
        AppRun.await("the status", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("出国出境"));
    }

    /** The approval row showing its record (the newest first) opens with the process progress. */
    private static PerStatusSpInfoActivity openApproval(TaskCenListActivity list, String status) {
        // The wait for this row type comes before the click. Clicking the first row relies on the
        // newest approval being listed first, so callers pass the status they expect that row to
        // show.
        awaitRows(list, R.id.recycler_sp, "人员状态审批");
        AppRun.clickFirstRow(((XRecyclerView) list.findViewById(R.id.recycler_sp)).getRecyclerView());
        PerStatusSpInfoActivity approval = AppRun.next(list, PerStatusSpInfoActivity.class);
        // A click listener on `bt_tg` is the sign that the process progress has loaded and the
        // screen can be acted on.
        AppRun.await("the process progress", () -> approval.findViewById(R.id.bt_tg).hasOnClickListeners());
        AppRun.await("the status", () -> AppRun.texts(approval.getWindow().getDecorView()).contains(status));
        return approval;
    }

    /**
     * Finds the process instance whose `processIncetance` equals the id; `get()` throws
     * `NoSuchElementException` when no record matches.
     */
    static JsonObject process(String id) {
        return AppRun.SERVER.store().records("/work/processInstance").stream()
                .filter(p -> p.get("processIncetance").getAsString().equals(id)).findFirst().get();
    }

    @Test
    public void anActivityParticipationIsApprovedWithItsScore() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity list = AppRun.next(tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        JdHdInfoActivity activity = openRow(list, R.id.recycler_sp, "活动参与审核", JdHdInfoActivity.class);
        AppRun.await("the activity", () -> AppRun.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("禁毒知识竞赛", "周九")));
        AppRun.click(activity.getWindow().getDecorView(), R.id.bt_sure);
        JdHdSureActivity sure = AppRun.next(activity, JdHdSureActivity.class);
        AppRun.click(sure.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请输入参与信息评分", ShadowToast.getTextOfLatestToast());
        // With no score entered, the confirm screen only shows a toast and nothing is stored.
        assertNull(process("pi-42-1").get("result"));
        ((EditText) sure.findViewById(R.id.et_jz_lx)).setText("90");
        AppRun.click(sure.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the approval", sure::isFinishing);
        assertEquals("0", process("pi-42-1").get("result").getAsString());
        // The typed score is stored as `df` on the process record.
        assertEquals("90", process("pi-42-1").get("df").getAsString());
        // Finishing the confirm screen also closes the activity detail that opened it.
        AppRun.await("the activity screen to close", activity::isFinishing);
        AppRun.await("the approval gone from the list", () -> !AppRun.texts(list.findViewById(R.id.recycler_sp)).contains("活动参与审核"));
    }

    @Test
    public void aPlaceSuspensionIsApprovedFromItsDetail() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity list = AppRun.next(tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        TaskPlaceZzInfoActivity place = openRow(list, R.id.recycler_sp, "场所中止排查审批", TaskPlaceZzInfoActivity.class);
        AppRun.await("the place", () -> AppRun.texts(place.getWindow().getDecorView()).containsAll(java.util.List.of("春熙路酒吧", "场所已停业")));
        // Like `openApproval`, this waits for the `bt_tg` listener before typing, so the click
        // below is handled.
        AppRun.await("the process progress", () -> place.findViewById(R.id.bt_tg).hasOnClickListeners());
        ((EditText) place.findViewById(R.id.et_sp_remark)).setText("同意中止");
        AppRun.click(place.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", place::isFinishing);
        assertEquals("0", process("pi-43-1").get("result").getAsString());
        AppRun.await("the approval gone from the list", () -> !AppRun.texts(list.findViewById(R.id.recycler_sp)).contains("场所中止排查审批"));
    }

    @Test
    public void aTargetTaskEndingTodayIsNotOverdue() {
        // The store is edited before login, so the list loads a task whose `jssj` is today in ISO
        // form. The row must then show zero days left and not count as overdue.
        AppRun.SERVER.store().records("/organize/mbwcrw").stream().filter(t -> t.get("rwmc").getAsString().equals("禁毒宣传进社区"))
                .findFirst().get().addProperty("jssj", java.time.LocalDate.now().toString());
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        category(tasks, "目标任务");
        awaitRows(tasks, R.id.recycler_mbry, "数据填报", "距离结束：0天");
    }

    @Test
    public void aTargetTaskIsDoneWithItsDataAndItsApprovalScored() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        category(tasks, "目标任务");
        TaskMuBiaoActivity target = openRow(tasks, R.id.recycler_mbry, "数据填报", TaskMuBiaoActivity.class);
        RecyclerView items = target.findViewById(R.id.recycle_lv);
        // The item list is measured up to 4000 high on each poll, so its rows are laid out and the
        // `et_xzl` field can be found inside it.
        AppRun.await("the data to fill", () -> {
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            items.layout(0, 0, 1080, items.getMeasuredHeight());
            return items.findViewById(R.id.et_xzl) != null;
        });
        // Submitting with the field empty shows this toast; the task screen stays open.
        AppRun.click(target.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请输入宣传场次", ShadowToast.getTextOfLatestToast());
        EditText count = items.findViewById(R.id.et_xzl);
        count.requestFocus(); // the user taps the field, then types
        count.setText("8");
        AppRun.click(target.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task done", target::isFinishing);
        JsonObject done = AppRun.SERVER.store().records("/organize/mbwcrw").stream()
                .filter(t -> t.get("rwmc").getAsString().equals("禁毒宣传进社区")).findFirst().get();
        // The typed count is stored in the first element of the task's `sjsjnr` array.
        assertEquals("8", done.getAsJsonArray("sjsjnr").get(0).getAsJsonObject().get("sjsjnr").getAsString());
        // The new process instance is the first record in the store. It points at the task's `bh`
        // and is assigned to "1009".
        JsonObject waiting = AppRun.SERVER.store().records("/work/processInstance").get(0);
        assertEquals(done.get("bh").getAsString(), waiting.get("businessId").getAsString());
        assertEquals("1009", waiting.get("assignedId").getAsString());
        AppRun.await("the task gone", () -> !AppRun.texts(tasks.findViewById(R.id.recycler_mbry)).contains("数据填报"));

        // its approver, the city's administrator, scores it
        MainActivity admin = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xtgly", "Xtgly@831");
        // The administrator, logged in on a new login screen, sees the completed task in the
        // approvals list.
        TaskCenListActivity approvals = AppRun.next(tap(admin, R.id.bt_dsp), TaskCenListActivity.class);
        TaskMuBiaoSpInfoActivity approval = openRow(approvals, R.id.recycler_sp, "目标任务审批", TaskMuBiaoSpInfoActivity.class);
        AppRun.await("the done task", () -> AppRun.texts(approval.getWindow().getDecorView()).contains("禁毒宣传进社区"));
        AppRun.await("the process progress", () -> approval.findViewById(R.id.bt_tg).hasOnClickListeners());
        ((EditText) approval.findViewById(R.id.et_pgdf)).setText("95");
        ((EditText) approval.findViewById(R.id.et_sp_remark)).setText("完成良好");
        AppRun.click(approval.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", approval::isFinishing);
        // The instance created by the submission now holds result "0" and the score as `sjdf`.
        // `pi-32-1` still has no result, since only the new instance was handled.
        assertEquals("0", waiting.get("result").getAsString());
        assertEquals("95", waiting.get("sjdf").getAsString());
        assertNull(process("pi-32-1").get("result"));
    }

    /** The row of the list with the text opens its screen. */
    static <T extends Activity> T openRow(Activity screen, int list, String text, Class<T> type) {
        // Taps the clickable row that holds the text, then returns the screen of the given type
        // that the tap started.
        UrineJobTest.tap(row(screen, list, text));
        return AppRun.next(screen, type);
    }

    /** The row of the list with the text, once the list shows it. */
    static View row(Activity screen, int list, String text) {
        awaitRows(screen, list, text);
        // `find` returns the view showing the text. The loop then climbs to the first ancestor
        // with a click listener, the row itself, because the text view does not take taps.
        View row = UrineJobTest.find(screen.findViewById(list), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    @Test
    public void theAreaSupervisionCountsTheAreasTasksByTypeAndListsOneType() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // This radio button switches the home tab to the area's tasks, which makes `bt_xq_dai_fin`
        // usable.
        tap(main, R.id.rb_xia_qu); // the area's tasks
        TaskJdbListActivity areas = AppRun.next(tap(main, R.id.bt_xq_dai_fin), TaskJdbListActivity.class);
        awaitRows(areas, R.id.recycle, "督院街街道(8条)", "驾照核查", "请假动向确认"); // with 梁民警's two verification tasks
        // Climbs from the type's text to its clickable ancestor, the same way `row` does.
        View type = UrineJobTest.find(areas.findViewById(R.id.recycle), "驾照核查");
        while (!type.hasOnClickListeners()) type = (View) type.getParent();
        UrineJobTest.tap(type);
        TaskRygkListActivity tasks = AppRun.next(areas, TaskRygkListActivity.class);
        awaitRows(tasks, R.id.recycler, "驾照核查");
        // The opened list holds only the chosen type, so the other type listed in the summary is
        // absent.
        assertFalse(AppRun.texts(tasks.findViewById(R.id.recycler)).contains("请假动向确认"));
    }

    @Test
    public void aPersonToReportShowsTheDecisionDocumentAndLeadsToTheTypeChange() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        category(tasks, "人员报到");
        awaitRows(tasks, R.id.recycler_rybd, "孙七");
        // The first row is the person to report, whose name is checked on the next screen.
        AppRun.clickFirstRow(((XRecyclerView) tasks.findViewById(R.id.recycler_rybd)).getRecyclerView());
        TaskDaiBaoDaoActivity report = AppRun.next(tasks, TaskDaiBaoDaoActivity.class);
        assertTrue(AppRun.texts(report.getWindow().getDecorView()).contains("孙七"));
        AppRun.click(report.getWindow().getDecorView(), R.id.bt_look);
        TaskWenShuLookActivity document = AppRun.next(report, TaskWenShuLookActivity.class);
        AppRun.await("the decision", () -> AppRun.texts(document.getWindow().getDecorView()).contains("锦公(禁)决字〔2026〕101号"));
        assertTrue(AppRun.texts(document.getWindow().getDecorView()).contains("社区戒毒 决定书"));
        document.finish();
        // `bt_update` is only checked to start `PeopleTypeInfoActivity`; that screen is not built
        // here.
        AppRun.click(report.getWindow().getDecorView(), R.id.bt_update);
        assertEquals(com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSocialWorkersSamplingAndEnterpriseChecksAreListed() {
        // A different account whose task center has the wastewater and enterprise-check
        // categories.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jdzzsg", "Jdzzsg@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        category(tasks, "污水监测");
        awaitRows(tasks, R.id.recycler_ws, "督院街泵站", "日常采样");
        category(tasks, "入企核查");
        awaitRows(tasks, R.id.recycler_rqhc, "锦江化工有限公司");
    }

    /** Taps the task category "name(count)" of the task center (one category fills the strip's width). */
    static void category(TaskCenListActivity tasks, String name) {
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        // A one-element array lets the lambda keep the label it found, for use after the wait.
        String[] label = new String[1];
        AppRun.await("the category " + name, () -> {
            // Scrolls to each position in turn and lays the strip out at 1080 wide so that entry
            // is on screen, stopping at the first match. If the adapter is not set yet, the wait
            // simply polls again.
            for (int i = 0; categories.getAdapter() != null && i < categories.getAdapter().getItemCount() && label[0] == null; i++) {
                categories.scrollToPosition(i);
                categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
                categories.layout(0, 0, 1080, categories.getMeasuredHeight());
                // The match needs the prefix "name(". For example, "目标任务" matches "目标任务(3)" but
                // not a longer label such as "目标任务审批(1)".
                label[0] = AppRun.texts(categories).stream().filter(t -> t.startsWith(name + "(")).findFirst().orElse(null);
            }
            return label[0] != null;
        });
        View entry = UrineJobTest.find(categories, label[0]);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        AppRun.touch(entry);
    }

    /** Taps a button of the home tab once it is there. */
    static MainActivity tap(MainActivity main, int id) {
        // Waits for the button first, because the home tab may not have built it yet. It returns
        // `main` so the call can be passed straight to `AppRun.next`.
        AppRun.await("the home tab", () -> main.findViewById(id) != null);
        AppRun.touch(main.findViewById(id));
        return main;
    }

    /** Waits until the list of the screen shows rows with the texts. */
    static void awaitRows(Activity screen, int list, String... texts) {
        // The list must be `VISIBLE`, so hidden lists of other categories that still hold old rows
        // do not satisfy the wait. Every given text must be present, in any order.
        XRecyclerView rows = screen.findViewById(list);
        AppRun.await(String.join(", ", texts), () -> {
            AppRun.layOut(rows.getRecyclerView());
            return rows.getVisibility() == View.VISIBLE && AppRun.texts(rows).containsAll(java.util.List.of(texts));
        });
    }
}
