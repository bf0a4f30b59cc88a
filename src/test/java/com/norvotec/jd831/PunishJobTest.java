/*
 * Drives a person's punishment and control-measure screens under Robolectric, from login or a
 * person page through to the records the server saves and the lists that reload from them. Each
 * test starts from AppRun.freshStart, so the store holds only what that test adds. The first test
 * needs a risk-level task to raise the person's level before the punishment is added, because the
 * saved punishment carries that level. It then reuses the still-open task list to check that the
 * review task shows the punishment.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.punish.ViolationInfoActivity;
import com.norvotec.jd831.ui.works.punish.PunishInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.punish.PunishAddActivity;
import com.norvotec.jd831.ui.works.punish.PunishListActivity;
import com.norvotec.jd831.ui.works.punish.ViolationAddActivity;
import com.norvotec.jd831.ui.works.punish.ViolationListActivity;
import com.norvotec.jd831.ui.works.task.PunishGKActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The punish jobs of a person: punishments and control measures, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class PunishJobTest {

    /**
     * Runs before every test so that no login or record carries over between the two tests. The
     * checks that saved.size() is 1 depend on this.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aPunishmentWithItsPictureIsSavedAndListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "张三"); // the person of the back office's risk-level tasks, by id number
        // The first risk-level task raises the person's level (高), which the punishment carries.
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        PunishGKActivity raise = riskTask(tasks, "风险等级管控");
        TaskRygkJobTest.choose(raise, "高风险");
        // The await on isFinishing makes the level change land before the person page and
        // punishment form are opened. The saved fxdj of 3 below is the level chosen here.
        AppRun.click(raise.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the level raised", raise::isFinishing);
        PeopleInfoActivity person = ReviewRun.openPerson(main);
        PunishListActivity list = AppRun.fromMenu(person, "惩戒记录", PunishListActivity.class);
        PunishAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), PunishAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_cj_time);
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_cj_cs);
        // The measure picker appears as a dictionary dialog that may show late, so the test waits
        // for that dialog type before confirming its default entry. That entry is saved as cs 1
        // and shown as the warning text on the info screen.
        AppRun.await("the measures", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        AppRun.sureDialog();
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        // AppRun.saved reads this person's records at the punishment path. Exactly one is
        // expected, with the default measure, the raised level saved as 3 and one attachment from
        // the album pick.
        List<JsonObject> saved = AppRun.saved("/punish/punish", person);
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("cs").getAsString());
        assertEquals("3", saved.get(0).get("fxdj").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("fjList").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The XRecyclerView adapter keeps its rows under a data key. Here key 2 holds the
        // punishment rows, and the wait lasts until the reload after the save brings exactly one.
        AppRun.await("the listed punishment", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        ReviewRun.shown(recycler);
        androidx.recyclerview.widget.RecyclerView rows = recycler.getRecyclerView();
        // The row at the last adapter position must show the high-risk label that came from the
        // task.
        assertTrue(AppRun.texts(rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView).contains("高风险"));
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        PunishInfoActivity info = AppRun.next(list, PunishInfoActivity.class);
        AppRun.await("the punishment's info", () -> "警告".contentEquals(((TextView) info.findViewById(R.id.tv_cj_cs)).getText()));

        // The person's other risk-level task lists the punishment with its day.
        PunishGKActivity task = riskTask(tasks, "风险等级复核");
        // substring(0, 10) keeps the leading day of sxrq; a value shaped "yyyy-MM-dd HH:mm:ss"
        // gives "yyyy-MM-dd". The review task must list it next to the measure text.
        String day = saved.get(0).get("sxrq").getAsString().substring(0, 10);
        AppRun.await("the task's punishment", () -> ReviewRun.shown(task.findViewById(R.id.mRecycle)).containsAll(List.of("警告", day)));
    }

    /** The person's risk-level task of the task center's list. */
    private static PunishGKActivity riskTask(TaskCenListActivity tasks, String title) {
        // Waits for the row with the given title, taps it and returns the task screen it opens.
        // Both calls use the same task list, so that list has to stay open between them.
        TaskJobTest.awaitRows(tasks, R.id.recycler, title);
        ReviewRun.tapText(tasks.findViewById(R.id.recycler), title);
        return AppRun.next(tasks, PunishGKActivity.class);
    }

    @Test
    public void aControlMeasureIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        ViolationListActivity list = AppRun.fromMenu(person, "管控措施", ViolationListActivity.class);
        ViolationAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), ViolationAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_xw);
        AppRun.sureDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_time);
        PeopleJobTest.confirmDate();
        AppRun.input(add, add.findViewById(R.id.tv_cs_nr), "每周电话联系一次");
        AppRun.submit(add, R.id.bt_sure);
        // Control measures are saved at a different path from punishments, and only the typed
        // content is checked.
        List<JsonObject> saved = AppRun.saved("/personinfo/xdryGkcs", person);
        assertEquals(1, saved.size());
        assertEquals("每周电话联系一次", saved.get(0).get("csnr").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Unlike the punishment list, this adapter keeps its rows under data key 1.
        AppRun.await("the listed measure", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);

        // Its info, and its delete there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        ViolationInfoActivity info = AppRun.next(list, ViolationInfoActivity.class);
        AppRun.await("the measure's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("每周电话联系一次"));
        // bt_right on the info screen deletes the measure. The wait needs both an empty store and
        // the screen closing, so a delete that leaves the screen open still fails.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the delete", () -> AppRun.saved("/personinfo/xdryGkcs", person).isEmpty() && info.isFinishing());
    }
}
