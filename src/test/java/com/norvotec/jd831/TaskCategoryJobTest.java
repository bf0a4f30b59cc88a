/*
 * Tests three task-center tasks under Robolectric, plus an approval. taskCenter logs in as jtgzry,
 * saves a person and opens the task list. Each task test opens a row with TaskJobTest.openRow,
 * checks the toast for a missing field, fills the form and submits. It then reads the record in
 * AppRun.SERVER's store, and with gone or awaitRows checks that the list dropped or moved the
 * task. The last test adds a status as one account for a person assigned to worker 1001, and
 * approves it as gzry through the approval list.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.ui.works.task.PerStatusSpInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskCsxjInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskFxInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskXzjlCsInfoActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The release-handover, expiring-sentence and detention tasks of 刘金堂's task center (人员管控,
 * records-taska.json), and the approval that a status added in the app waits for.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCategoryJobTest {
    private static final String STARTER = "发起人：\u3000\u3000\u3000审核演示";

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aReleaseHandoverIsDoneWithItsPhotoDateAndControl() throws Exception {
        TaskCenListActivity tasks = taskCenter();
        TaskCsxjInfoActivity task = TaskJobTest.openRow(tasks, R.id.recycler, "出所衔接", TaskCsxjInfoActivity.class);
        View form = task.getWindow().getDecorView();
        // The form loads its details from the server, so one of its texts is awaited before any
        // tap.
        AppRun.await("the handover", () -> AppRun.texts(form).contains("四川省成都强制隔离戒毒所"));
        AppRun.click(form, R.id.bt_submit);
        // Submitting with no handover state chosen must be refused at once with this toast.
        assertEquals("请选择衔接情况", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_xj_qk);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure); // 正常出所衔接
        // Adds one photo to grid_smwj; the saved record must then hold exactly one csxjZp entry.
        AppRun.takePhoto(task, R.id.grid_smwj);
        AppRun.click(form, R.id.tv_xj_time);
        PeopleJobTest.confirmDate();
        AppRun.click(form, R.id.tv_csh_gkfs);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure); // 社区康复
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the handover's end", task::isFinishing);
        JsonObject handover = AppRun.SERVER.store().records("/personinfo/csmd").get(0);
        // The two confirmed default choices must be saved as csZt "2" and csGkfs "2".
        assertEquals("2", handover.get("csZt").getAsString());
        assertEquals("2", handover.get("csGkfs").getAsString());
        // The saved xjRq must equal the date the form shows.
        assertEquals(((TextView) task.findViewById(R.id.tv_xj_time)).getText().toString(), handover.get("xjRq").getAsString());
        assertEquals(1, handover.getAsJsonArray("csxjZp").size());
        // The submitted task must leave the list.
        gone(tasks, "出所衔接");
    }

    @Test
    public void anExpiringSentenceIsDelayedAndItsTaskMovesToTheNewRelease() throws Exception {
        TaskCenListActivity tasks = taskCenter();
        TaskFxInfoActivity task = TaskJobTest.openRow(tasks, R.id.recycler, "服刑到期", TaskFxInfoActivity.class);
        View form = task.getWindow().getDecorView();
        AppRun.await("the sentence", () -> AppRun.texts(form).contains("四川省成都监狱"));
        // The sentence length is read from the server's data, not computed here.
        assertEquals("2年6个月", ((TextView) task.findViewById(R.id.tvXq)).getText().toString());
        // rb_no leads to the delay fields, which then require an expected release time.
        AppRun.click(form, R.id.rb_no);
        AppRun.click(form, R.id.btSubmit);
        assertEquals("请选择预计出所时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tvQjycTime);
        PeopleJobTest.confirmDate();
        AppRun.click(form, R.id.tvYqReason);
        InputInfoActivity input = AppRun.next(task, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("狱中再犯，刑期延长");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        AppRun.click(form, R.id.btSubmit);
        AppRun.await("the delay's end", task::isFinishing);
        // The delay is saved under /rule/rwzq/fxyq with the typed reason and the expected yqsj.
        JsonObject delay = AppRun.SERVER.store().records("/rule/rwzq/fxyq").get(0);
        assertEquals("狱中再犯，刑期延长", delay.get("yqyy").getAsString());
        assertEquals("2099-12-31 23:59:59", delay.get("yqsj").getAsString());
        // The task stays in the list, with its start line moved to the delayed release.
        TaskJobTest.awaitRows(tasks, R.id.recycler, "服刑到期", "开始时间：2099-12-01");
    }

    @Test
    public void aDetentionEndsWithItsDocumentAndClosesItsTask() throws Exception {
        TaskCenListActivity tasks = taskCenter();
        TaskXzjlCsInfoActivity task = TaskJobTest.openRow(tasks, R.id.recycler, "行拘出所", TaskXzjlCsInfoActivity.class);
        View form = task.getWindow().getDecorView();
        AppRun.await("the detention", () -> AppRun.texts(form).contains("金堂县拘留所"));
        // The delay's time row must stay hidden for this task.
        assertFalse(task.findViewById(R.id.tvQjycTime).isShown()); // the delay's rows show only for 延期
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请上传证明文件", ShadowToast.getTextOfLatestToast());
        // The refused submit must not have set the detention's end time.
        assertNull(detention().get("jssj"));
        AppRun.takePhoto(task, R.id.grid_zmwj);
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the release", task::isFinishing);
        // The end time is today's ISO date, the confirmer is the logged-in worker, and one
        // document is attached.
        assertEquals(LocalDate.now().toString(), detention().get("jssj").getAsString());
        assertEquals("刘金堂", detention().get("qrrxm").getAsString());
        assertEquals(1, detention().getAsJsonArray("jsws").size());
        gone(tasks, "行拘出所");
    }

    @Test
    public void aStatusAddedForAnotherWorkersPersonIsApprovedByThatWorker() throws Exception {
        // The first login is demo_user_a; the person is saved with worker 1001.
        MainActivity colleague = StartTest.logIn(StartTest.toLogin(), "demo_user_a", "Demo@831");
        PeopleJobTest.savePerson(colleague, "冯一", "1001"); // 王工作's person
        PeopleInfoActivity info = PeopleJobTest.openPerson(colleague, "冯一");
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_status_edit);
        PeopleStatusListActivity statuses = AppRun.next(info, PeopleStatusListActivity.class);
        AppRun.click(statuses.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the statuses", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        ((BaseZiDianDialog) ShadowDialog.getLatestDialog()).setDefaultSelectedIndex(3); // 出国出境
        AppRun.sureDialog();
        PeopleStatusAddActivity add = AppRun.next(statuses, PeopleStatusAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_cgcj_time);
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the new status", add::isFinishing);
        // Record 0 of each store list is read as the new status and its waiting process.
        JsonObject status = AppRun.SERVER.store().records("/personinfo/ryejzt").get(0);
        JsonObject waiting = AppRun.SERVER.store().records("/work/processInstance").get(0);
        assertEquals(status.get("bh").getAsString(), waiting.get("businessId").getAsString());
        // The process must point to the status's bh and be assigned to 1001.
        assertEquals("1001", waiting.get("assignedId").getAsString());

        // The second account logs in on a fresh LoginActivity, because the station is already set.
        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "gzry", "Gzry@831");
        TaskCenListActivity list = AppRun.next(TaskJobTest.tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        TaskJobTest.awaitRows(list, R.id.recycler_sp, "人员状态审批", STARTER);
        // The first row is taken to be the newest approval.
        AppRun.clickFirstRow(((XRecyclerView) list.findViewById(R.id.recycler_sp)).getRecyclerView()); // the newest
        PerStatusSpInfoActivity approval = AppRun.next(list, PerStatusSpInfoActivity.class);
        // The bt_tg listener is taken as the sign that the process progress has loaded.
        AppRun.await("the process progress", () -> approval.findViewById(R.id.bt_tg).hasOnClickListeners());
        AppRun.await("the person and the status", () -> AppRun.texts(approval.getWindow().getDecorView())
                .containsAll(java.util.List.of("冯一", "出国出境", LocalDate.now().toString())));
        assertEquals("出国出境", ((TextView) approval.findViewById(R.id.tv_end_zt)).getText().toString());
        ((TextView) approval.findViewById(R.id.et_sp_remark)).setText("情况属实");
        AppRun.click(approval.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", approval::isFinishing);
        // The JsonObject read before the approval is checked again, so the store is expected to
        // update that same object with result and remark.
        assertEquals("0", waiting.get("result").getAsString());
        assertEquals("情况属实", waiting.get("remark").getAsString());
        // The approval header must stay in the list while the starter line of this approval is
        // gone.
        AppRun.await("the approval gone from the list", () -> {
            AppRun.layOut(((XRecyclerView) list.findViewById(R.id.recycler_sp)).getRecyclerView());
            java.util.List<String> left = AppRun.texts(list.findViewById(R.id.recycler_sp));
            return left.contains("人员状态审批") && !left.contains(STARTER);
        });
    }

    /** 刘金堂's task center, once the tasks' person is saved. */
    private static TaskCenListActivity taskCenter() throws Exception {
        // Each task test starts with this login and saved person.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jtgzry", "Jtgzry@831");
        UrineJobTest.savePerson(main, "张三");
        return AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
    }

    /**
     * Reads the store again on each call and looks up the status with id ejzt-xj-1. get() throws
     * NoSuchElementException if that status is absent.
     */
    private static JsonObject detention() {
        return AppRun.SERVER.store().records("/personinfo/ryejzt").stream()
                .filter(s -> "ejzt-xj-1".equals(s.get("id").getAsString())).findFirst().get();
    }

    /** The list, refreshed by the task's event and laid out at screen size, no longer shows the task. */
    static void gone(TaskCenListActivity tasks, String title) {
        RecyclerView list = ((XRecyclerView) tasks.findViewById(R.id.recycler)).getRecyclerView();
        // Each poll lays the list out again. A non-empty list is also required, so an empty list
        // that has not loaded yet does not pass.
        AppRun.await(title + " gone from the list", () -> {
            AppRun.layOut(list);
            return !AppRun.texts(list).contains(title) && !AppRun.texts(list).isEmpty();
        });
    }
}
