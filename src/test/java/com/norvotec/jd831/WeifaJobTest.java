/*
 * Tests an offence record reached from a person's work menu, with a single test that adds it,
 * lists it, opens its detail and edits it. The cause is picked in a two-level picker whose levels
 * swap the RecyclerView's adapter. A new adapter object is therefore the signal that the next
 * level has loaded. The saved JSON is read per person through AppRun.saved. The edit also taps two
 * top causes back to back and then cancels. It checks that only one level below is opened and that
 * the saved cause stays as it was.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiDetailActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiAddActivity;
import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The weifa job: a person's offence record, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class WeifaJobTest {

    /**
     * Runs before every test, so the test begins from AppRun.freshStart.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void anOffenceWithItsCauseIsSavedAndListed() throws Exception {
        // AppRun.personPage gives the person page whose menu holds 违法犯罪.
        PeopleInfoActivity person = AppRun.personPage();
        WeiFaFanZuiActivity list = AppRun.fromMenu(person, "违法犯罪", WeiFaFanZuiActivity.class);
        WeiFaFanZuiAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), WeiFaFanZuiAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_time);
        // PeopleJobTest.confirmDate confirms the date dialog the click just opened.
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_risk_level);
        // The case-type dialog is awaited by its class, and sureDialog confirms its default entry.
        AppRun.await("the case types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        AppRun.sureDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_case_type);
        AreaPickerViewCauseDialog causes = (AreaPickerViewCauseDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView levels = causes.findViewById(R.id.recyclerview);
        AppRun.await("the top causes", () -> levels.getAdapter() != null && levels.getAdapter().getItemCount() > 0);
        // The top level's adapter is kept so that a new adapter shows the level below has loaded.
        Object top = levels.getAdapter();
        AppRun.clickFirstRow(levels);
        AppRun.await("the causes below", () -> levels.getAdapter() != top);
        // The first row of the lower level picks the cause and closes the picker.
        AppRun.clickFirstRow(levels);
        AppRun.await("the chosen cause", () -> !causes.isShowing());
        AppRun.input(add, add.findViewById(R.id.tv_remark), "在出租屋内吸食毒品被查获");
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/wffz", person);
        assertEquals(1, saved.size());
        // Taking the first row at both levels gives the cause code 0101 in fzay; fzxq holds the
        // remark.
        assertEquals("0101", saved.get(0).get("fzay").getAsString());
        assertEquals("在出租屋内吸食毒品被查获", saved.get(0).get("fzxq").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The offence is expected as the single entry of data group 3.
        AppRun.await("the listed offence", () -> recycler.getAdapter().getData(3) != null && recycler.getAdapter().getData(3).size() == 1);
        // The row shows the case type as the form showed it and the name of the user who entered
        // it, taken from lrrxm.
        assertEquals(true, ReviewRun.shown(recycler).containsAll(List.of(((TextView) add.findViewById(R.id.tv_risk_level)).getText().toString(),
                saved.get(0).get("lrrxm").getAsString()))); // its case type and who entered it

        // Its detail, and its edit from there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        // The last row opens the offence's detail screen.
        WeiFaFanZuiDetailActivity detail = AppRun.next(list, WeiFaFanZuiDetailActivity.class);
        AppRun.await("the offence's detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("在出租屋内吸食毒品被查获"));
        // bt_right on the detail screen opens the same add form, now for editing.
        WeiFaFanZuiAddActivity edit = AppRun.tap(detail, detail.findViewById(R.id.bt_right), WeiFaFanZuiAddActivity.class);
        AppRun.await("the offence in its form", () -> "在出租屋内吸食毒品被查获".contentEquals(((TextView) edit.findViewById(R.id.tv_remark)).getText()));
        // Two causes tapped at once, then cancelled: the level below has one tab, and the cause stays.
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_case_type);
        AreaPickerViewCauseDialog again = (AreaPickerViewCauseDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView tops = again.findViewById(R.id.recyclerview);
        // Waits until both named top causes are on screen, so rows 0 and 1 have view holders.
        AppRun.await("the top causes", () -> ReviewRun.shown(tops).containsAll(List.of("毒品犯罪", "治安违法")));
        Object topLevel = tops.getAdapter();
        // Both rows are clicked at once, before the first click's level below can load.
        android.view.View first = tops.findViewHolderForAdapterPosition(0).itemView;
        android.view.View second = tops.findViewHolderForAdapterPosition(1).itemView;
        first.performClick();
        second.performClick();
        // The adapter changing shows at least one lower level has arrived; the test then waits for
        // the other answer.
        AppRun.await("the causes below", () -> tops.getAdapter() != topLevel);
        Thread.sleep(550); // a glance at the tabs: both answers are in by then
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.tabs.TabLayout tabs = again.findViewById(R.id.tablayout);
        // Two tabs, the top level and one 请选择, show the second tap opened no extra level.
        assertEquals(2, tabs.getTabCount());
        assertEquals("请选择", tabs.getTabAt(1).getText().toString());
        // tv_btn closes the picker without a choice, so the form keeps its earlier cause.
        AppRun.click(again.getWindow().getDecorView(), R.id.tv_btn);
        AppRun.input(edit, edit.findViewById(R.id.tv_remark), "在出租屋内吸食毒品被当场查获");
        AppRun.submit(edit, R.id.bt_sure);
        saved = AppRun.saved("/personinfo/wffz", person);
        assertEquals(1, saved.size());
        assertEquals("在出租屋内吸食毒品被当场查获", saved.get(0).get("fzxq").getAsString());
        // After the edit only the remark changed; the cause code is still the one chosen first.
        assertEquals("0101", saved.get(0).get("fzay").getAsString());
    }
}
