/*
 * Robolectric tests that log in as the `jtgzry` worker and work through the task center's records.
 * They cover reporting a person, which changes the person's type and closes the task, and editing
 * and resending a returned place suspension. They also cover finishing an activity target task
 * with a photo and a video, and verifying a violation report. `setUp` logs in once per test.
 * `openTasks` stores the task center in `tasks`, which the last waits of each test poll after the
 * sub-screens close. The list helpers come from `TaskJobTest`.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeEditNewActivity;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskDbdInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.ui.works.task.TaskPlaceZzEditActivity;
import com.norvotec.jd831.ui.works.task.TaskPlaceZzInfoActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The task center of a worker of 金堂县 (jtgzry), with its back-office records of
 * records-taskb.json: the pending report, the returned place suspension, the activity target
 * task and the violation report to verify. Handling one changes the stored record, and the list
 * no longer shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskReportJobTest {
    private MainActivity main;
    /**
     * Set by `openTasks` or by the violation test. It is read after the detail screens finish, to
     * check that the handled row is gone.
     */
    private TaskCenListActivity tasks;

    @Before
    public void setUp() {
        AppRun.freshStart();
        // Each test starts on this user's home screen after a fresh start.
        main = StartTest.logIn(StartTest.toLogin(), "jtgzry", "Jtgzry@831");
    }

    private void openTasks() {
        tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
    }

    @Test
    public void aPendingReportChangesThePersonsTypeAndClosesTheTask() throws Exception {
        // The person is saved before the list opens; the task screen below must show this person's
        // name, target type and address.
        String person = savePerson();
        openTasks();
        TaskDbdInfoActivity task = TaskJobTest.openRow(tasks, R.id.recycler, "待报到", TaskDbdInfoActivity.class);
        AppRun.await("the person to report", () -> AppRun.texts(task.getWindow().getDecorView()).containsAll(List.of("赵十", "药物维持治疗", "东门街1号")));
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        PeopleTypeInfoActivity type = AppRun.next(task, PeopleTypeInfoActivity.class);
        // The current type screen shows the person's held type, the one `savePerson` stored.
        assertEquals("强制隔离戒毒", ((TextView) type.findViewById(R.id.tv_peo_type)).getText().toString());
        AppRun.click(type.getWindow().getDecorView(), R.id.bt_login);
        PeopleTypeTwoActivity change = AppRun.next(type, PeopleTypeTwoActivity.class);
        TextView to = change.findViewById(R.id.tv_peo_type);
        assertEquals("药物维持治疗", to.getText().toString());
        // The target type comes from the task, so it is filled in and cannot be changed.
        assertFalse(to.isEnabled());
        AppRun.takePhoto(change, R.id.grid_fj);
        AppRun.click(change.getWindow().getDecorView(), R.id.tv_end_time);
        PeopleJobTest.confirmDate();
        AppRun.click(change.getWindow().getDecorView(), R.id.bt_login);
        PeopleTypeEditNewActivity edit = AppRun.next(change, PeopleTypeEditNewActivity.class);
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // Without an execution date, the final screen only shows a toast.
        assertEquals("请选择执行日期", ShadowToast.getTextOfLatestToast());
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_wzx_time);
        PeopleJobTest.confirmDate();
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // Saving the type change closes both the edit screen and the task detail.
        AppRun.await("the type change", () -> edit.isFinishing() && task.isFinishing());

        JsonObject saved = stored("/personinfo/xdryJbxx", "xyrbh", person);
        // The person's stored `ryyjzt` code becomes "5".
        assertEquals("5", saved.getAsJsonObject("ryyjzt").get("code").getAsString());
        // The task record with type code "28" now has status code "1".
        JsonObject done = AppRun.SERVER.store().records("/rule/rwzq").stream()
                .filter(t -> t.getAsJsonObject("rwRwlx").get("code").getAsString().equals("28")).findFirst().get();
        assertEquals("1", done.getAsJsonObject("rwRwzt").get("code").getAsString());
        // The task center is rebuilt so the list is loaded again. The 家访 row proves the list has
        // loaded before the 待报到 row is checked as gone.
        tasks.finish();
        openTasks();
        TaskJobTest.awaitRows(tasks, R.id.recycler, "家访");
        assertFalse(AppRun.texts(tasks.findViewById(R.id.recycler)).contains("待报到"));
    }

    @Test
    public void aReturnedPlaceSuspensionIsEditedAndSentAgain() throws Exception {
        openTasks();
        AppRun.click(tasks.getWindow().getDecorView(), R.id.bt_tuihui);
        TaskPlaceZzInfoActivity returned = TaskJobTest.openRow(tasks, R.id.recycler_sp, "请补充停业证明", TaskPlaceZzInfoActivity.class);
        AppRun.await("the place", () -> AppRun.texts(returned.getWindow().getDecorView()).contains("赵镇茶楼"));
        AppRun.await("the process progress", () -> returned.findViewById(R.id.bt_tg_edit).hasOnClickListeners());
        AppRun.click(returned.getWindow().getDecorView(), R.id.bt_tg_edit);
        TaskPlaceZzEditActivity edit = AppRun.next(returned, TaskPlaceZzEditActivity.class);
        // The edit form opens with the note of the returned suspension already filled in.
        AppRun.await("the note", () -> "场所停业".contentEquals(((TextView) edit.findViewById(R.id.tv_remark)).getText()));
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_right);
        // A new note alone is not enough; an attachment is required before sending.
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        AppRun.input(edit, edit.findViewById(R.id.tv_remark), "场所已停业，附注销证明");
        AppRun.takePhoto(edit, R.id.grid_fj);
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the suspension sent again", () -> edit.isFinishing() && returned.isFinishing());

        JsonObject suspension = stored("/sdpc/sdcs/zzsp", "id", "cszz-2");
        assertEquals("场所已停业，附注销证明", suspension.getAsJsonObject("zzspVO").get("zzsm").getAsString());
        assertNotNull(suspension.getAsJsonObject("zzspVO").get("fj"));
        List<JsonObject> approvals = AppRun.SERVER.store().records("/work/processInstance");
        // Resending gives up the returned instance, which gets `giveUp` "1", and creates a new
        // first instance for the same suspension, assigned to "1009".
        assertEquals("1", TaskJobTest.process("pi-43-2").get("giveUp").getAsString());
        JsonObject again = approvals.get(0);
        assertEquals("cszz-2", again.get("businessId").getAsString());
        assertEquals("1009", again.get("assignedId").getAsString());
        AppRun.await("the suspension gone from the returned ones", () -> !AppRun.texts(tasks.findViewById(R.id.recycler_sp)).contains("请补充停业证明"));
    }

    @Test
    public void anActivityTargetTaskIsDoneWithItsPhotoAndVideo() throws Exception {
        openTasks();
        TaskJobTest.category(tasks, "目标任务");
        TaskMuBiaoActivity target = TaskJobTest.openRow(tasks, R.id.recycler_mbry, "禁毒宣传进校园", TaskMuBiaoActivity.class);
        AppRun.await("the requirement", () -> AppRun.texts(target.getWindow().getDecorView()).contains("开展一次禁毒宣传活动，上传活动照片和视频"));
        AppRun.click(target.getWindow().getDecorView(), R.id.bt_submit);
        // The photo is checked before the video, so the two toasts appear in this order.
        assertEquals("请上传活动照片", ShadowToast.getTextOfLatestToast());
        AppRun.takePhoto(target, R.id.grid_hd_img);
        AppRun.click(target.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请上传活动视频", ShadowToast.getTextOfLatestToast());
        recordVideo(target, R.id.grid_hd_video);
        AppRun.click(target.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task done", target::isFinishing);

        JsonObject done = AppRun.SERVER.store().records("/organize/mbwcrw").stream()
                .filter(t -> t.get("rwmc").getAsString().equals("禁毒宣传进校园")).findFirst().get();
        assertEquals(1, done.getAsJsonArray("hdzp").size());
        assertEquals(1, done.getAsJsonArray("hdsp").size());
        // The newest process instance refers to the finished task's `bh`.
        assertEquals(done.get("bh"), AppRun.SERVER.store().records("/work/processInstance").get(0).get("businessId"));
        AppRun.await("the task gone", () -> !AppRun.texts(tasks.findViewById(R.id.recycler_mbry)).contains("禁毒宣传进校园"));
    }

    @Test
    public void aViolationReportIsVerifiedFromItsApproval() throws Exception {
        tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        PerWeiReportActivity report = TaskJobTest.openRow(tasks, R.id.recycler_sp, "违规报告核实", PerWeiReportActivity.class);
        AppRun.await("the report", () -> AppRun.texts(report.getWindow().getDecorView()).containsAll(List.of("孙八", "尿检阳性", "金堂县公安局")));
        AppRun.input(report, report.findViewById(R.id.et_remark), "经核实情况属实");
        // `rb_yes` confirms the violation; it is stored as `wgxw` "2" together with result "0" and
        // the remark.
        AppRun.click(report.getWindow().getDecorView(), R.id.rb_yes);
        AppRun.click(report.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the verification", report::isFinishing);

        JsonObject verified = TaskJobTest.process("pi-12-1");
        assertEquals("0", verified.get("result").getAsString());
        assertEquals("经核实情况属实", verified.get("remark").getAsString());
        assertEquals("2", verified.get("wgxw").getAsString());
        AppRun.await("the report gone from the approvals", () -> !AppRun.texts(tasks.findViewById(R.id.recycler_sp)).contains("违规报告核实"));
    }

    /** The grid's recorder: the photo dialog's record button opens it, the user records, the form uploads the video. */
    private static void recordVideo(Activity form, int grid) throws Exception {
        // Grants camera, audio and storage permissions before the grid is tapped, so the recorder
        // can be started.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.cameras();
        GridView videos = form.findViewById(grid);
        Thread.sleep(550);
        // Taps the first grid cell, which opens the source dialog.
        videos.performItemClick(null, 0, 0);
        Dialog source = ShadowDialog.getLatestDialog();
        AppRun.click(source.getWindow().getDecorView(), R.id.photograph_btn);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls until a started-for-result activity is the recorder; the array keeps the intent
        // for building and answering it.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && VideoRecordNoActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        VideoRecordNoActivity recorder = Robolectric.buildActivity(VideoRecordNoActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, 2);
        // Sends the recorder's result code and intent back to the form, as if the recorder had
        // returned to it.
        shadowOf(form).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // The upload counts as done when the grid's adapter holds more than one item.
        AppRun.await("the video's upload", () -> videos.getAdapter().getCount() > 1);
    }

    private static JsonObject stored(String kind, String field, String id) {
        // Skips records without the field, then matches on its string value; `get()` throws when
        // nothing matches.
        return AppRun.SERVER.store().records(kind).stream().filter(r -> r.has(field) && r.get(field).getAsString().equals(id)).findFirst().get();
    }

    /** The task's person, held in 强制隔离戒毒, saved through the app's request code; gives its xyrbh. */
    private String savePerson() throws Exception {
        JSONObject person = new JSONObject();
        person.put("xm", "赵十");
        person.put("zjhm", "510104199001011234");
        // `ryyjzt` is sent as a one-element array, not as a plain string.
        person.put("ryyjzt", new JSONArray().put("3"));
        person.put("rsrq", "2024-12-01");
        person.put("fzrbh", "1011");
        person.put("fzrxm", "刘金堂");
        person.put("hjdQxQhdm", "510121");
        person.put("hjdzDzmc", "东门街1号");
        // Posts the person through the app's save request and returns the response's `data`, which
        // the test uses as the `xyrbh` to find the stored person.
        return AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person).getString("data");
    }
}
