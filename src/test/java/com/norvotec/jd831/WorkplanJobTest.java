/*
 * Drives a person's work-plan flow end to end under Robolectric. From the person page it opens the
 * plan list through the work menu, fills the drug history and the three yearly plans, and submits.
 * It then checks the stored record, the new list row, the info screen's label order, and deletion
 * from that screen. The one list activity stays open throughout, so each check on it waits for its
 * adapter to reload rather than reading it at once.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.works.workplan.WorkPlanInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanAddActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workplan job: a person's work plan, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkplanJobTest {

    /**
     * JUnit runs this before every test method, so AppRun.freshStart precedes each scenario
     * whatever order the tests run in.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aThreeYearWorkPlanIsSavedAndListed() throws Exception {
        // The same person page is later passed to AppRun.saved, so the records asserted on are the
        // ones looked up for this page's person.
        PeopleInfoActivity person = AppRun.personPage();
        WorkPlanListActivity list = AppRun.fromMenu(person, "今日工作计划", WorkPlanListActivity.class);
        WorkPlanAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), WorkPlanAddActivity.class);
        AppRun.input(add, add.findViewById(R.id.tv_drug_history), "吸毒三年，已戒断");
        AppRun.input(add, add.findViewById(R.id.tv_first_year_plan), "每月尿检一次");
        AppRun.input(add, add.findViewById(R.id.tv_second_year_plan), "每季度尿检一次");
        AppRun.input(add, add.findViewById(R.id.tv_third_year_plan), "每半年尿检一次");
        AppRun.submit(add, R.id.bt_sure);
        // Exactly one record under this path shows that one submit produced one save.
        List<JsonObject> saved = AppRun.saved("/personinfo/gzjh", person);
        assertEquals(1, saved.size());
        // The first-year plan is stored as dyn and the third-year plan as dsn; the second-year
        // plan is checked only on the info screen below.
        assertEquals("每月尿检一次", saved.get(0).get("dyn").getAsString());
        assertEquals("每半年尿检一次", saved.get(0).get("dsn").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list reloads asynchronously after the save, so the adapter's data at index 2 is
        // polled until it holds the one new plan.
        AppRun.await("the listed plan", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        // The row is matched on the record's own lrsj value, which the test never typed, so a
        // stale or wrong row fails here.
        assertEquals(true, ReviewRun.shown(recycler).contains(saved.get(0).get("lrsj").getAsString()));

        // Its info, and its delete there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WorkPlanInfoActivity info = AppRun.next(list, WorkPlanInfoActivity.class);
        // These two views, whatever their ids, show the first-year and third-year plans; the trim
        // allows padding around the shown text.
        AppRun.await("the plan's info", () -> "每月尿检一次".equals(((TextView) info.findViewById(R.id.tv_jf_fang_shi)).getText().toString().trim())
                && "每半年尿检一次".equals(((TextView) info.findViewById(R.id.tv_th_address)).getText().toString().trim()));
        // All visible texts of the window are trimmed so they can be compared with the bare
        // labels.
        List<String> shown = ReviewRun.shown(info.getWindow().getDecorView()).stream().map(String::trim).collect(java.util.stream.Collectors.toList());
        // If the first-year label is missing, indexOf gives -1 and the subList call below throws
        // rather than failing the assertion; with the label at position k, the six entries k to
        // k+5 are compared.
        int first = shown.indexOf("第一年工作计划");
        assertEquals(List.of("第一年工作计划", "每月尿检一次", "第二年工作计划", "每季度尿检一次", "第三年工作计划", "每半年尿检一次"),
                shown.subList(first, first + 6)); // each plan under its label, in year order
        // On the info screen bt_sure performs the delete.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_sure);
        // Both conditions must hold: the stored plan is gone and the info screen has closed
        // itself.
        AppRun.await("the delete", () -> AppRun.saved("/personinfo/gzjh", person).isEmpty() && info.isFinishing());
    }
}
