package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.RadioChoiceListActivity;
import com.norvotec.jd831.ui.works.yujing.CarJzYjActivity;
import com.norvotec.jd831.ui.works.yujing.DuJiaYjInfoActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingCenActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        AppRun.await("the count of warnings to dispose of", () -> main.findViewById(R.id.bg_dcz) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_dcz);
        YuJingCenActivity center = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView rows = center.findViewById(R.id.recycler);
        AppRun.await("the warning", () -> ReviewRun.shown(rows).containsAll(java.util.List.of("脱失脱管预警", "钱七")));
        AppRun.clickFirstRow(rows.getRecyclerView());
        YuJingInfoActivity info = AppRun.next(center, YuJingInfoActivity.class);
        AppRun.await("the warning's person", () -> AppRun.texts(info.getWindow().getDecorView()).contains("钱七"));

        // Ending it needs a reason.
        AppRun.click(info.getWindow().getDecorView(), R.id.rb_no);
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请输入结束原因", ShadowToast.getTextOfLatestToast());
        JsonObject warning = warning("钱七");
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
        AppRun.await("the unit", () -> "锦江区禁毒办".contentEquals(((TextView) info.findViewById(R.id.tv_unit)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_zxr);
        com.norvotec.jd831.ui.user.WorkChoiceListActivity workers = AppRun.next(info, com.norvotec.jd831.ui.user.WorkChoiceListActivity.class);
        XRecyclerView workerRows = workers.findViewById(R.id.recycler);
        AppRun.await("the unit's workers", () -> ReviewRun.shown(workerRows).contains("王工作"));
        ReviewRun.tapText(workerRows, "王工作");
        AppRun.await("the worker", () -> "王工作".contentEquals(((TextView) info.findViewById(R.id.tv_zxr)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_jz_time);
        UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task given", info::isFinishing);
        warning = warning("钱七");
        assertEquals(2, warning.get("czzt").getAsInt());
        assertEquals("王工作", warning.get("zrrXm").getAsString());
        assertEquals("u1001", warning.getAsJsonObject("fxczxxVO").get("zrrbh").getAsString());
        center.finish();

        // Being disposed of, it is ended with its reason.
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ccz);
        YuJingCenActivity going = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView goingRows = going.findViewById(R.id.recycler);
        AppRun.await("the warning being disposed of", () -> ReviewRun.shown(goingRows).contains("钱七"));
        ReviewRun.tapText(goingRows, "钱七");
        YuJingInfoActivity task = AppRun.next(going, YuJingInfoActivity.class);
        AppRun.await("its task", () -> "查找钱七下落".contentEquals(((TextView) task.findViewById(R.id.et_task_name)).getText()));
        AppRun.click(task.getWindow().getDecorView(), R.id.rb_no);
        ((TextView) task.findViewById(R.id.et_cx_case)).setText("已找回，恢复报到");
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the disposal", task::isFinishing);
        warning = warning("钱七");
        assertEquals(3, warning.get("czzt").getAsInt());
        assertEquals("已找回，恢复报到", warning.getAsJsonObject("fxczxxVO").get("cxyy").getAsString());
        going.finish();

        // Disposed of, it is listed under its new state and shows its end.
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ycz);
        YuJingCenActivity done = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView doneRows = done.findViewById(R.id.recycler);
        AppRun.clickFirstRow(doneRows.getRecyclerView());
        YuJingInfoActivity ended = AppRun.next(done, YuJingInfoActivity.class);
        AppRun.await("the end's reason", () -> "已找回，恢复报到".contentEquals(((TextView) ended.findViewById(R.id.et_cx_case)).getText()));
        assertTrue(AppRun.texts(ended.getWindow().getDecorView()).contains("钱七"));
    }

    @Test
    public void theDrugDrivingWarningsShowTheirCheckAndLicences() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.await("the warning blocks", () -> main.findViewById(R.id.bg_ccz) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bg_ccz);
        YuJingCenActivity center = AppRun.next(main, YuJingCenActivity.class);
        XRecyclerView rows = center.findViewById(R.id.recycler);
        AppRun.await("the warnings being disposed of", () -> ReviewRun.shown(rows).containsAll(java.util.List.of("周九", "吴十")));

        // A positive check at a checkpoint: its check and vehicle.
        ReviewRun.tapText(rows, "吴十");
        DuJiaYjInfoActivity check = AppRun.next(center, DuJiaYjInfoActivity.class);
        AppRun.await("the check", () -> ReviewRun.shown(check.getWindow().getDecorView()).containsAll(java.util.List.of("川A54321", "成渝高速收费站")));
        check.finish();

        // A driving risk: the person's licences and vehicles, and its end.
        ReviewRun.tapText(rows, "周九");
        CarJzYjActivity risk = AppRun.next(center, CarJzYjActivity.class);
        AppRun.await("the licence and the vehicle", () -> ReviewRun.shown(risk.getWindow().getDecorView()).containsAll(java.util.List.of("C1", "川A12345")));
        AppRun.click(risk.getWindow().getDecorView(), R.id.rb_yes);
        AppRun.click(risk.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the end", risk::isFinishing);
        assertEquals(3, warning("周九").get("czzt").getAsInt());
    }

    /** The stored warning of the person. */
    private static JsonObject warning(String name) {
        return AppRun.SERVER.store().records("/personinfo/yj").stream().filter(w -> w.get("dxmc").getAsString().equals(name)).findFirst().get();
    }
}
