/*
 * Drives two report flows through the real screens under Robolectric and checks what reaches the
 * stored records and what the lists and info screens show. The first test opens a person's page
 * and adds a violation report with a dictionary choice, a date and one album attachment. It then
 * checks the single saved record, the list row, and the info screen, whose right-hand button
 * deletes the report and closes the screen. The second test logs in through the login screen
 * instead and follows a seizure from the home screen into its info screen. Navigation is done by
 * helpers from AppRun, ReviewRun, StartTest, UrineJobTest and PeopleJobTest.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoInfoActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoListActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.report.WeiReportAddActivity;
import com.norvotec.jd831.ui.works.report.WeiReportListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The report job of a person: violation reports, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @Before
    public void setUp() {
        // Runs before every test; the exact count of one saved report below assumes this start
        // leaves no earlier report for the person.
        AppRun.freshStart();
    }

    @Test
    public void aViolationReportWithItsAttachmentIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        WeiReportListActivity list = AppRun.fromMenu(person, "违规报告", WeiReportListActivity.class);
        // The list screen stays open underneath, and the test comes back to it later to check the
        // new row and to open the report from it.
        WeiReportAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), WeiReportAddActivity.class);
        ((TextView) add.findViewById(R.id.et_gajg)).setText("锦江区公安分局");
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_xw);
        // The test waits until the latest dialog is a BaseZiDianDialog before confirming, so the
        // confirm goes to the violation picker and not to an earlier dialog.
        AppRun.await("the violations", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        AppRun.sureDialog();
        // The violation is read back from the field rather than fixed in the test, so the later
        // checks on the list row and the info screen follow whatever the dialog confirmed.
        String violation = ((TextView) add.findViewById(R.id.tv_wg_xw)).getText().toString();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_time);
        PeopleJobTest.confirmDate();
        AppRun.pickFromAlbum(add, R.id.grid_video);
        AppRun.submit(add, R.id.bt_sure);
        // Exactly one record is expected for this person, carrying the typed unit in gajg and the
        // one picked attachment in fjList.
        List<JsonObject> saved = AppRun.saved("/violationreport/wgbg", person);
        assertEquals(1, saved.size());
        assertEquals("锦江区公安分局", saved.get(0).get("gajg").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("fjList").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The test waits until page 1 of the adapter's data holds the one report before reading
        // the row texts, since the row exists only once the list has reloaded.
        AppRun.await("the listed report", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
        assertEquals(true, ReviewRun.shown(recycler).contains(violation)); // the row's title, the violation's name

        // Its info, and its delete there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WeiReportInfoActivity info = AppRun.next(list, WeiReportInfoActivity.class);
        AppRun.await("the report's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("锦江区公安分局"));
        assertEquals(true, AppRun.texts(info.getWindow().getDecorView()).contains(violation));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        // Both conditions are needed: the empty store shows the delete reached the back office,
        // and isFinishing shows the info screen closed itself after it.
        AppRun.await("the delete", () -> AppRun.saved("/violationreport/wgbg", person).isEmpty() && info.isFinishing());
    }

    @Test
    public void aSeizureOfTheBackOfficeIsListedAndShown() throws Exception {
        // Starts from the login screen rather than a person's page; the seizure is expected in the
        // back office's data without being added here.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        ChaHuoListActivity list = UrineJobTest.openFromHome(main, "查获信息", ChaHuoListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the seizure", () -> ReviewRun.shown(recycler).contains("孙八"));
        ReviewRun.tapText(recycler, "孙八");
        ChaHuoInfoActivity info = AppRun.next(list, ChaHuoInfoActivity.class);
        // containsAll passes only if every one of the four texts appears somewhere in the info
        // screen's texts, in any order.
        assertEquals(true, AppRun.texts(info.getWindow().getDecorView()).containsAll(
                List.of("孙八吸毒案", "锦江区东大街18号", "督院街派出所", "在出租屋内吸食甲基苯丙胺")));
    }
}
