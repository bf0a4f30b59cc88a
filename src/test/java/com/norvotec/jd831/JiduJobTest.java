/*
 * End-to-end Robolectric tests for the jidu screens on a person's page, each checked against the
 * fake server's stored records. They cover the quarterly thought report, the quarterly summary for
 * the current quarter, the yearly review with its edit, and two risk assessments. The assess
 * helper adds one risk assessment and returns the chosen level. LEVELS and CATEGORIES link each
 * level to its category by index, which the risk test uses to check the stored codes. The
 * assessment helper fills one sub-form of the yearly review.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.databinding.QuarterEditItemBinding;
import com.norvotec.jd831.databinding.QuarterItemBinding;
import com.norvotec.jd831.ui.works.jidu.PingGuInputActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.ui.works.jidu.RiskAssessmentListActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterListActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterPreAddActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoAddActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoListActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The jidu jobs of a person: quarterly reports and summaries and the yearly review, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class JiduJobTest {

    @Before
    public void setUp() {
        // Each test starts from this fresh start, so every saved-record count begins with that
        // test's own records.
        AppRun.freshStart();
    }

    @Test
    public void aQuarterlyThoughtReportIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        QuarterListActivity list = AppRun.fromMenu(person, "季度思想汇报", QuarterListActivity.class);
        QuarterBaseAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), QuarterBaseAddActivity.class);
        // The report's content row is a binding held in a field, reached by reflection so its edit
        // text can be filled.
        QuarterEditItemBinding content = ReflectionHelpers.getField(add, "reportingContent");
        AppRun.input(add, content.edit, "本季度按时报到，思想稳定");
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/jdhb", person);
        assertEquals(1, saved.size());
        assertEquals("本季度按时报到，思想稳定", saved.get(0).get("nr").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Polls until the adapter's data for argument 3 holds the one new report.
        AppRun.await("the listed report", () -> recycler.getAdapter().getData(3) != null && recycler.getAdapter().getData(3).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        QuarterBaseDetailActivity detail = AppRun.next(list, QuarterBaseDetailActivity.class);
        AppRun.await("the report's content", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("本季度按时报到，思想稳定"));
    }

    @Test
    public void aQuarterlySummaryIsSavedForTheChosenYearAndQuarter() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        QuarterListActivity list = AppRun.fromMenu(person, "季度巡检", QuarterListActivity.class);
        // The summary list's button first asks for a date; confirming it opens the quarter picker.
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        PeopleJobTest.confirmDate();
        QuarterPreAddActivity quarters = AppRun.next(list, QuarterPreAddActivity.class);
        // Calendar months start at 0, so August, month 7, gives 7 / 3 + 1 = quarter 3.
        int now = Calendar.getInstance().get(Calendar.MONTH) / 3 + 1;
        List<QuarterItemBinding> items = ReflectionHelpers.getField(quarters, "quarterList");
        View open = items.get(now - 1).quarterContainer;
        // Only a quarter open for entry gets a click listener, so the test waits for it before
        // tapping.
        AppRun.await("the open quarter", open::hasOnClickListeners);
        QuarterBaseAddActivity add = AppRun.tap(quarters, open, QuarterBaseAddActivity.class);
        ((TextView) add.findViewById(R.id.et_info)).setText("本季度表现良好");
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/jdxj", person);
        assertEquals(1, saved.size());
        // The summary is stored with the current year in nian and the quarter number in jd.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), saved.get(0).get("nian").getAsString());
        assertEquals(now, saved.get(0).get("jd").getAsInt());
        assertEquals("本季度表现良好", saved.get(0).get("nr").getAsString());
        TaskJobTest.awaitRows(list, R.id.recycler, Calendar.getInstance().get(Calendar.YEAR) + "年-季度小结"); // the year's row
        // The quarter now opens the saved summary, with its period and content.
        AppRun.await("the done quarter", () -> {
            // Clicks again on each poll until the quarter starts the detail screen, which it does
            // only once it knows about the saved summary.
            open.performClick();
            return shadowOf(quarters).peekNextStartedActivity() != null && shadowOf(quarters).peekNextStartedActivity()
                    .getComponent().getClassName().equals(QuarterBaseDetailActivity.class.getName());
        });
        QuarterBaseDetailActivity detail = AppRun.next(quarters, QuarterBaseDetailActivity.class);
        AppRun.await("the summary's content", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("本季度表现良好"));
        // The quarter's first day is month now * 3 - 2, so quarter 3 starts on July 1 and ends
        // three months minus a day later, on September 30.
        java.time.LocalDate start = java.time.LocalDate.of(Calendar.getInstance().get(Calendar.YEAR), now * 3 - 2, 1);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains(start + " 至 " + start.plusMonths(3).minusDays(1)));
    }

    @Test
    public void aYearlyReviewWithItsFormIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        YearKaoListActivity list = AppRun.fromMenu(person, "年度考查", YearKaoListActivity.class);
        YearKaoAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), YearKaoAddActivity.class);
        // The statement is typed directly, while the three assessments below each open their own
        // input screen.
        AppRun.input(add, add.findViewById(R.id.tv_cheng_su), "本人表示将继续保持操守");
        assessment(add, R.id.tv_pg_group, "小组评估：表现良好");
        assessment(add, R.id.tv_next, "继续每月尿检");
        assessment(add, R.id.tv_jdb, "禁毒办评估：同意");
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/yearcheck/drugYearCheck", person);
        assertEquals(1, saved.size());
        // kcdw is the reviewing unit, filled in from the logged-in user and not typed by the test.
        assertEquals("锦江区禁毒办", saved.get(0).get("kcdw").getAsString());
        assertEquals("小组评估：表现良好", saved.get(0).get("gzxzKc").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("fjList").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Polls until the adapter's data for argument 2 holds the one new review.
        AppRun.await("the listed review", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);

        // Its info, and its edit from there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        YearKaoInfoActivity info = AppRun.next(list, YearKaoInfoActivity.class);
        AppRun.await("the review's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("小组评估：表现良好"));
        AppRun.touch(info.findViewById(R.id.bt_right)); // the bar's 编辑
        // The edit opens the same form type, filled from the saved review.
        YearKaoAddActivity edit = AppRun.next(info, YearKaoAddActivity.class);
        AppRun.await("the review in its form", () -> "本人表示将继续保持操守".contentEquals(((TextView) edit.findViewById(R.id.tv_cheng_su)).getText()));
        AppRun.input(edit, edit.findViewById(R.id.tv_cheng_su), "本人表示将按计划戒治");
        AppRun.submit(edit, R.id.bt_sure);
        // The edit updates the same record: there is still one, with the new statement and the
        // group assessment kept.
        saved = AppRun.saved("/yearcheck/drugYearCheck", person);
        assertEquals(1, saved.size());
        assertEquals("本人表示将按计划戒治", saved.get(0).get("brcs").getAsString());
        assertEquals("小组评估：表现良好", saved.get(0).get("gzxzKc").getAsString());
    }

    @Test
    public void aRiskAssessmentTakesACategoryOfItsLevel() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        RiskAssessmentListActivity list = AppRun.fromMenu(person, "风险评估", RiskAssessmentListActivity.class);
        // The level's index in LEVELS is its code, and fxdj and fxlb should both equal it; for low
        // risk the code is 1 and the category is the one at CATEGORIES index 1.
        int code = LEVELS.indexOf(assess(list));
        String category = CATEGORIES.get(code);
        List<JsonObject> saved = AppRun.saved("/assess/drugAssess", person);
        assertEquals(1, saved.size());
        assertEquals(String.valueOf(code), saved.get(0).get("fxdj").getAsString());
        assertEquals(code, saved.get(0).get("fxlb").getAsInt());
        // A second one: the list shows both, each under its category.
        assess(list);
        assertEquals(2, AppRun.saved("/assess/drugAssess", person).size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("both assessments listed", () -> java.util.Collections.frequency(ReviewRun.shown(recycler.getRecyclerView()), category) == 2);
        // No shown field falls back to this text, so every row has its entry person and time.
        assertFalse(ReviewRun.shown(recycler.getRecyclerView()).contains("无")); // each with who entered it and when
    }

    /** The risk levels by their code, and the category whose bz is each level's code. */
    private static final List<String> LEVELS = List.of("无风险", "低风险", "中风险", "高风险");
    /**
     * Indexed like LEVELS; index 0 is empty because its level gives no category text.
     */
    private static final List<String> CATEGORIES = List.of("", "复吸风险", "肇事肇祸风险", "违法犯罪风险");

    /** Adds a risk assessment from the list: a date, the first level, the first category of that level and a picture. Gives the level. */
    private static String assess(RiskAssessmentListActivity list) throws Exception {
        // Each call starts from the list's add button, so it can be called again for a second
        // record.
        PingGuNewAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), PingGuNewAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_time);
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_risk_level);
        AppRun.sureDialog();
        String level = ((TextView) add.findViewById(R.id.tv_risk_level)).getText().toString();
        // Kept so the wait below can tell the category picker apart from the level picker that is
        // still the latest dialog.
        android.app.Dialog levels = ShadowDialog.getLatestDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_risk_type);
        // The category picker loads for the chosen level, so the test waits for a new showing
        // dialog with a confirm button.
        AppRun.await("the categories of " + level, () -> ShadowDialog.getLatestDialog() != levels && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure) != null);
        AppRun.sureDialog();
        // The first category offered for a level is the one CATEGORIES lists at that level's
        // index.
        assertEquals(CATEGORIES.get(LEVELS.indexOf(level)), ((TextView) add.findViewById(R.id.tv_risk_type)).getText().toString());
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        // The level text is returned so the caller can derive the codes it expects.
        return level;
    }

    /** Fills an assessment (its text, who signed and when) on the screen the field opens. */
    private static void assessment(Activity form, int field, String text) throws Exception {
        // Each field opens its own input screen, and submitting that screen with the bar's right
        // button returns the assessment to the form.
        PingGuInputActivity input = AppRun.tap(form, form.findViewById(field), PingGuInputActivity.class);
        ((TextView) input.findViewById(R.id.et_qing_kuang)).setText(text);
        ((TextView) input.findViewById(R.id.et_name)).setText("王工作");
        // The signing date is the picker's default, confirmed without change.
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_date);
        PeopleJobTest.confirmDate();
        AppRun.submit(input, R.id.tv_right);
    }
}
