/*
 * Follows warnings that the test server already holds from the home screen's state blocks into the
 * warning center and through their disposal. Each test logs in, opens a block, waits for rows and
 * taps a row by its shown text. The detail screen it gets depends on the warning's kind. A warning
 * is either handed out as a task (unit, worker, deadline) or ended with a reason, and czzt in the
 * server's store is checked after each step: 1 before any disposal, 2 once a task is given, 3 once
 * ended. The precursor test also plays the camera recording and has a second user complete the
 * task from their own task center. The warning helper looks records up by name.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.RadioChoiceListActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkHfVideoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiYjVideoActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.yujing.CarJzYjActivity;
import com.norvotec.jd831.ui.works.yujing.DuJiaYjInfoActivity;
import com.norvotec.jd831.ui.works.yujing.LiShiLoginCodeActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingCenActivity;
import com.norvotec.jd831.ui.works.yujing.TaskYjCzActivity;
import com.norvotec.jd831.ui.works.yujing.TaskYjCzEndActivity;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.ui.works.yujing.YuJingInfoActivity;
import com.norvotec.jd831.ui.works.yujing.YzdYjInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The warning jobs. Warnings are raised by the back office: the stand-in holds one (records-review.json),
 * which the warning center lists under its state, shows and disposes of.
 */
@RunWith(RobolectricTestRunner.class)
public class YuJingJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aWarningIsGivenAsATaskThenEndedWithItsReason() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The pending block (bg_dcz) opens the warning center with the undisposed warnings.
        YuJingCenActivity center = AppRun.next(TaskJobTest.tap(main, R.id.bg_dcz), YuJingCenActivity.class);
        XRecyclerView rows = center.findViewById(R.id.recycler);
        // The row must show both the warning's kind and the person's name before any row is
        // tapped.
        AppRun.await("the warning", () -> ReviewRun.shown(rows).containsAll(java.util.List.of("脱失脱管预警", "钱七")));

        // An app-use warning: the person's last login and their count, which opens the logins.
        ReviewRun.tapText(rows, "孙八");
        YuJingInfoActivity appUse = AppRun.next(center, YuJingInfoActivity.class);
        // The detail shows the person, the last login time and the count of logins, which is 2
        // here.
        AppRun.await("the person's last login", () -> ReviewRun.shown(appUse.getWindow().getDecorView()).containsAll(java.util.List.of("孙八", "2026-12-03 08:40:00", "2")));
        // Tapping the count's label opens the login history. The label ends in a full-width space,
        // so the exact text is given.
        ReviewRun.tapText(appUse.getWindow().getDecorView(), "历史登录次数：　");
        LiShiLoginCodeActivity logins = AppRun.next(appUse, LiShiLoginCodeActivity.class);
        XRecyclerView loginRows = logins.findViewById(R.id.recycler);
        // Both logins must be listed, each with its time and its platform.
        AppRun.await("the person's logins", () -> ReviewRun.shown(loginRows).containsAll(java.util.List.of("2026-12-03 08:40:00", "iOS", "2026-11-28 20:15:00", "Android")));
        logins.finish();
        // Both screens are closed before the center is used again, so the next screen is started
        // from the center.
        appUse.finish();

        ReviewRun.tapText(rows, "钱七");
        YuJingInfoActivity info = AppRun.next(center, YuJingInfoActivity.class);
        AppRun.await("the warning's person", () -> AppRun.texts(info.getWindow().getDecorView()).contains("钱七"));

        // Ending it needs a reason.
        AppRun.click(info.getWindow().getDecorView(), R.id.rb_no);
        // With the end option chosen, the task-name field must no longer be shown.
        assertTrue("no task rows once it is ended", !info.findViewById(R.id.et_task_name).isShown());
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        // A submit with an empty reason is refused with a toast.
        assertEquals("请输入结束原因", ShadowToast.getTextOfLatestToast());
        JsonObject warning = warning("钱七");
        // The refused submit leaves the stored state at 1, undisposed.
        assertEquals(1, warning.get("czzt").getAsInt());

        // Its disposal is given as a task to a worker of a unit, by a date.
        AppRun.click(info.getWindow().getDecorView(), R.id.rb_yes);
        ((TextView) info.findViewById(R.id.et_task_name)).setText("查找钱七下落");
        ((TextView) info.findViewById(R.id.et_rw_ms)).setText("三日内走访其住所并报告");
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_unit);
        RadioChoiceListActivity units = AppRun.next(info, RadioChoiceListActivity.class);
        XRecyclerView unitRows = units.findViewById(R.id.recycler);
        AppRun.await("the units", () -> ReviewRun.shown(unitRows).contains("锦江区禁毒办"));
        ReviewRun.tapText(unitRows, "锦江区禁毒办");
        // The chosen unit is written back into the detail's unit field once the choice screen
        // returns.
        AppRun.await("the unit", () -> "锦江区禁毒办".contentEquals(((TextView) info.findViewById(R.id.tv_unit)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_zxr);
        com.norvotec.jd831.ui.user.WorkChoiceListActivity workers = AppRun.next(info, com.norvotec.jd831.ui.user.WorkChoiceListActivity.class);
        XRecyclerView workerRows = workers.findViewById(R.id.recycler);
        AppRun.await("the unit's workers", () -> ReviewRun.shown(workerRows).contains("王工作"));
        ReviewRun.tapText(workerRows, "王工作");
        AppRun.await("the worker", () -> "王工作".contentEquals(((TextView) info.findViewById(R.id.tv_zxr)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_jz_time);
        PeopleJobTest.confirmDate();
        // The task now has a name, description, unit, worker and a confirmed date, and the submit
        // closes the screen.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task given", info::isFinishing);
        warning = warning("钱七");
        // State 2 means handed out as a task. The worker's name is stored on the warning and the
        // worker's number on its disposal object.
        assertEquals(2, warning.get("czzt").getAsInt());
        assertEquals("王工作", warning.get("zrrXm").getAsString());
        assertEquals("1001", warning.getAsJsonObject("fxczxxVO").get("zrrbh").getAsString());
        center.finish();

        // Being disposed of, it is ended with its reason.
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ccz);
        // The in-progress block (bg_ccz) lists warnings in state 2, so the one just handed out
        // appears there.
        YuJingCenActivity going = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView goingRows = going.findViewById(R.id.recycler);
        AppRun.await("the warning being disposed of", () -> ReviewRun.shown(goingRows).contains("钱七"));
        ReviewRun.tapText(goingRows, "钱七");
        YuJingInfoActivity task = AppRun.next(going, YuJingInfoActivity.class);
        // The detail of a warning being handled shows its task, and the name typed earlier is read
        // back.
        AppRun.await("its task", () -> "查找钱七下落".contentEquals(((TextView) task.findViewById(R.id.et_task_name)).getText()));
        AppRun.click(task.getWindow().getDecorView(), R.id.rb_no);
        ((TextView) task.findViewById(R.id.et_cx_case)).setText("已找回，恢复报到");
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the disposal", task::isFinishing);
        warning = warning("钱七");
        // Ending it with a reason moves the state to 3, and the reason is stored as cxyy on the
        // disposal object.
        assertEquals(3, warning.get("czzt").getAsInt());
        assertEquals("已找回，恢复报到", warning.getAsJsonObject("fxczxxVO").get("cxyy").getAsString());
        going.finish();

        // Disposed of, it is listed under its new state and shows its end.
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ycz);
        YuJingCenActivity done = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView doneRows = done.findViewById(R.id.recycler);
        // Only the first row of the done block (bg_ycz) is opened. Its detail must show the stored
        // reason and the person.
        AppRun.clickFirstRow(doneRows.getRecyclerView());
        YuJingInfoActivity ended = AppRun.next(done, YuJingInfoActivity.class);
        AppRun.await("the end's reason", () -> "已找回，恢复报到".contentEquals(((TextView) ended.findViewById(R.id.et_cx_case)).getText()));
        assertTrue(AppRun.texts(ended.getWindow().getDecorView()).contains("钱七"));
    }

    @Test
    public void theDrugDrivingWarningsShowTheirCheckAndLicences() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The blocks exist only once the home screen has loaded, so the tap waits for bg_ccz.
        AppRun.await("the warning blocks", () -> main.findViewById(R.id.bg_ccz) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ccz);
        YuJingCenActivity center = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView rows = center.findViewById(R.id.recycler);
        AppRun.await("the warnings being disposed of", () -> ReviewRun.shown(rows).containsAll(java.util.List.of("周九", "吴十")));

        // A positive check at a checkpoint: its check and vehicle.
        ReviewRun.tapText(rows, "吴十");
        // A checkpoint warning opens its own detail screen, which shows the vehicle's plate and
        // the checkpoint.
        DuJiaYjInfoActivity check = AppRun.next(center, DuJiaYjInfoActivity.class);
        AppRun.await("the check", () -> ReviewRun.shown(check.getWindow().getDecorView()).containsAll(java.util.List.of("川A54321", "成渝高速收费站")));
        check.finish();

        // A driving risk: the person's licences and vehicles, and its end.
        ReviewRun.tapText(rows, "周九");
        // A driving-risk warning opens a third kind of detail, with the licence class and the
        // plate.
        CarJzYjActivity risk = AppRun.next(center, CarJzYjActivity.class);
        AppRun.await("the licence and the vehicle", () -> ReviewRun.shown(risk.getWindow().getDecorView()).containsAll(java.util.List.of("C1", "川A12345")));
        // The section title carries the warning's current state, here "in handling".
        assertTrue(ReviewRun.shown(risk.getWindow().getDecorView()).contains("处理信息-处置中"));
        AppRun.click(risk.getWindow().getDecorView(), R.id.rb_yes);
        AppRun.click(risk.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the end", risk::isFinishing);
        // Choosing yes and submitting ends this warning directly, so its state becomes 3.
        assertEquals(3, warning("周九").get("czzt").getAsInt());
    }

    @Test
    public void aPrecursorWarningPlaysItsCameraAndItsTaskIsDisposedOf() throws Exception {
        // the device plays the first hour that the warehouse's camera recorded from the entry
        AppRun.playable(AppRun.SERVER.baseUrl() + "/sxt/GB34010000001/1/playback.flv?start=20261201090000&end=20261201095959", 3_600_000);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        YuJingCenActivity center = AppRun.next(TaskJobTest.tap(main, R.id.bg_dcz), YuJingCenActivity.class);
        XRecyclerView rows = center.findViewById(R.id.recycler);
        AppRun.await("the precursor warning", () -> ReviewRun.shown(rows).contains("锦江化工有限公司一号仓库"));
        // The precursor warning's row is found by the warehouse's name and opens the enterprise
        // warning screen.
        ReviewRun.tapText(rows, "锦江化工有限公司一号仓库");
        YzdYjInfoActivity info = AppRun.next(center, YzdYjInfoActivity.class);
        AppRun.await("the enterprise and its warehouse", () -> ReviewRun.shown(info.getWindow().getDecorView()).containsAll(java.util.List.of("锦江化工有限公司", "一号仓库", "李信息")));

        // the camera's two snapshots, opened from the row that counts them; each picture is served by the stand-in
        ReviewRun.tapText(info.getWindow().getDecorView(), "2张");
        ZhuaPaiYjVideoActivity snapshots = AppRun.next(info, ZhuaPaiYjVideoActivity.class);
        androidx.recyclerview.widget.RecyclerView shots = snapshots.findViewById(R.id.recycler);
        AppRun.await("the snapshots", () -> ReviewRun.shown(shots).containsAll(java.util.List.of("09:20:00", "09:20:30")));
        // The second snapshot (adapter position 1) is tapped, so the picture screen must open at
        // pos 1 with the list of both pictures.
        AppRun.click(shots.findViewHolderForAdapterPosition(1).itemView, R.id.ivHead);
        PhotoActivity photo = AppRun.next(snapshots, PhotoActivity.class);
        assertEquals(1, photo.getIntent().getIntExtra("pos", -1));
        java.util.List<?> pictures = (java.util.List<?>) photo.getIntent().getSerializableExtra("info");
        assertEquals(2, pictures.size());
        for (Object picture : pictures) {
            // Each path in the list is fetched from the server's base URL. ImageIO returns null
            // when the bytes are not an image it can decode, so non-null means a real picture is
            // served.
            assertNotNull(picture.toString(), javax.imageio.ImageIO.read(new java.net.URL(AppRun.SERVER.baseUrl() + picture)));
        }
        photo.finish();
        snapshots.finish();

        AppRun.click(info.getWindow().getDecorView(), R.id.bt_play);
        JkHfVideoActivity playback = AppRun.next(info, JkHfVideoActivity.class);
        VideoView player = playback.findViewById(R.id.mVideo);
        // The player must actually start on the recording registered at the top.
        AppRun.await("the recording playing", player::isPlaying);
        // The playback request stored by the server carries the start time the app sent, the hour
        // that the registered URL covers.
        assertEquals("2026-12-01 09:00:00", AppRun.SERVER.store().records("/precursor/sxt/bf").get(0).get("startTime").getAsString());
        playback.finish();

        // Its disposal is given as a task to the police officer.
        ((TextView) info.findViewById(R.id.et_task_name)).setText("核查仓库异常进出");
        ((TextView) info.findViewById(R.id.et_rw_ms)).setText("调取登记并询问仓管员");
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_unit);
        RadioChoiceListActivity units = AppRun.next(info, RadioChoiceListActivity.class);
        XRecyclerView unitRows = units.findViewById(R.id.recycler);
        AppRun.await("the units", () -> ReviewRun.shown(unitRows).contains("锦江区交警大队"));
        ReviewRun.tapText(unitRows, "锦江区交警大队");
        AppRun.await("the unit", () -> "锦江区交警大队".contentEquals(((TextView) info.findViewById(R.id.tv_unit)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_zxr);
        com.norvotec.jd831.ui.user.WorkChoiceListActivity workers = AppRun.next(info, com.norvotec.jd831.ui.user.WorkChoiceListActivity.class);
        XRecyclerView workerRows = workers.findViewById(R.id.recycler);
        AppRun.await("the unit's workers", () -> ReviewRun.shown(workerRows).contains("梁民警"));
        ReviewRun.tapText(workerRows, "梁民警");
        AppRun.await("the worker", () -> "梁民警".contentEquals(((TextView) info.findViewById(R.id.tv_zxr)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_jz_time);
        PeopleJobTest.confirmDate();
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task given", info::isFinishing);
        // Handing the task to the officer moves the precursor warning to state 2.
        assertEquals(2, warning("锦江化工有限公司一号仓库").get("czzt").getAsInt());

        // The officer's task center lists it under the warning disposals; done with a photo, it leaves the list.
        MainActivity officer = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "pcsmj", "Pcsmj@831");
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(officer, R.id.bt_dai_fin), TaskCenListActivity.class);
        // The task center is switched to its warning-disposal category before the row is opened.
        TaskJobTest.category(tasks, "预警处置");
        TaskYjCzActivity task = TaskJobTest.openRow(tasks, R.id.recycler_yjcz, "核查仓库异常进出", TaskYjCzActivity.class);
        ((TextView) task.findViewById(R.id.et_czjg_ms)).setText("系仓管员夜间补货，已补办报备");
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        // A result text alone is refused: the disposal needs a photo attached.
        assertEquals("请上传处置结果附件（照片）", ShadowToast.getTextOfLatestToast());
        AppRun.takePhoto(task, R.id.grid_smwj);
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        // Once the task is done, the warning's state is 3, with the result text and the officer's
        // name stored as the completer.
        AppRun.await("the task done", task::isFinishing);
        JsonObject done = warning("锦江化工有限公司一号仓库");
        assertEquals(3, done.get("czzt").getAsInt());
        assertEquals("系仓管员夜间补货，已补办报备", done.getAsJsonObject("fxczxxVO").get("czjgms").getAsString());
        assertEquals("梁民警", done.getAsJsonObject("fxczxxVO").get("wcrxm").getAsString());
        // the list keeps its old rows until the reload answers
        AppRun.await("the list without the done task", () -> {
            // Waiting for another task row first shows that the reload has answered. Only then is
            // the absence of the done task checked.
            TaskJobTest.awaitRows(tasks, R.id.recycler_yjcz, "核实停药情况");
            return !AppRun.texts(tasks.findViewById(R.id.recycler_yjcz)).contains("核查仓库异常进出");
        });

        // The back office's task on a complaint of the treatment clinic is ended with its date, reason and choice.
        TaskYjCzActivity complaint = TaskJobTest.openRow(tasks, R.id.recycler_yjcz, "核实停药情况", TaskYjCzActivity.class);
        AppRun.click(complaint.getWindow().getDecorView(), R.id.tv_wc_zt);
        CodeNameDialog result = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 1 of the result dialog is the end choice, which makes the submit open the end
        // screen.
        result.setDefaultSelectedIndex(1); // 结束
        AppRun.click(result.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(complaint.getWindow().getDecorView(), R.id.bt_submit);
        TaskYjCzEndActivity end = AppRun.next(complaint, TaskYjCzEndActivity.class);
        AppRun.click(end.getWindow().getDecorView(), R.id.bt_end);
        // Ending without a lapse date is refused with a toast.
        assertEquals("请选择结束药物维持治疗脱失时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(end.getWindow().getDecorView(), R.id.tv_ts_time);
        PeopleJobTest.confirmDate();
        ((TextView) end.findViewById(R.id.et_jsyy)).setText("本人已入院戒治");
        ((android.widget.RadioButton) end.findViewById(R.id.rb_no)).setChecked(true);
        AppRun.click(end.getWindow().getDecorView(), R.id.bt_end);
        AppRun.await("the task ended", end::isFinishing);
        JsonObject ended = warning("郑十一");
        assertEquals(3, ended.get("czzt").getAsInt());
        assertEquals("2", ended.getAsJsonObject("fxczxxVO").get("tscz").getAsString());
        assertEquals("本人已入院戒治", ended.getAsJsonObject("fxczxxVO").get("jsyy").getAsString());
        // tscz and jxywwczl are both stored as "2", and jsyy holds the typed reason.
        assertEquals("2", ended.getAsJsonObject("fxczxxVO").get("jxywwczl").getAsString());
    }

    /** The stored warning of the person. */
    private static JsonObject warning(String name) {
        // Scans the records stored under the warnings path and returns the first whose dxmc equals
        // the name. Optional.get throws NoSuchElementException when no record has it.
        return AppRun.SERVER.store().records("/personinfo/yj").stream().filter(w -> w.get("dxmc").getAsString().equals(name)).findFirst().get();
    }
}
