/*
 * Walks one quarterly assessment under Robolectric, from a person's page to the list, the add
 * form, the stored record, the list row, the info screen and its delete. The list activity opened
 * at the start is kept throughout, and its recycler is polled after the add and again after the
 * delete. The values entered on the form are checked against the records stored under /assess/jdPg
 * for that person.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jidupinggu job: a person's quarterly assessment (outside Hunan), from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class JidupingguJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aQuarterlyAssessmentIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        JiduPingGuListActivity list = AppRun.fromMenu(person, "季度评估", JiduPingGuListActivity.class);
        JiduPingGuAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), JiduPingGuAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_year);
        // The year row is set by confirming the date picker through PeopleJobTest's helper; the
        // quarter row below is set by confirming its dialog without a choice.
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_quarter);
        AppRun.sureDialog();
        AppRun.input(add, add.findViewById(R.id.tv_result), "评估结果良好");
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/assess/jdPg", person);
        assertEquals(1, saved.size());
        // The quarter dialog was confirmed as shown, so the stored jd is expected to be "1".
        assertEquals("1", saved.get(0).get("jd").getAsString());
        assertEquals("评估结果良好", saved.get(0).get("pgjg").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // getData(2) can be null before the list has loaded, so it is checked for null before its
        // size is read.
        AppRun.await("the listed assessment", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        // The entry time comes from the device clock, so the row is matched by the date prefix
        // rather than by the whole time.
        String today = java.time.LocalDate.now().toString(); // entered today, by the user
        AppRun.await("who entered it and when", () -> ReviewRun.shown(recycler.getRecyclerView()).contains("王工作")
                && ReviewRun.shown(recycler.getRecyclerView()).stream().anyMatch(t -> t.startsWith(today)));

        // Its info, and its delete there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        JiduPingGuInfoActivity info = AppRun.next(list, JiduPingGuInfoActivity.class);
        AppRun.await("the assessment's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("评估结果良好"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_sure);
        // The store and the screen are polled together: the record must be gone and the info
        // screen must be closing.
        AppRun.await("the delete", () -> AppRun.saved("/assess/jdPg", person).isEmpty() && info.isFinishing());
        AppRun.await("the emptied list", () -> recycler.getAdapter().getData(2).isEmpty());
    }
}
