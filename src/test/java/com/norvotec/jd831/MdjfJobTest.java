/*
 * Takes a person's dispute-mediation record through its life. The test first adds an open dispute
 * that is not yet mediated. It then continues that dispute from its list row to mediated and
 * closed, and finally opens the closed dispute's info. Each save is checked in the records the
 * server keeps under /personinfo/mdjf for the person, by short keys such as jflx, jfay, sfJa and
 * tjlsxx.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mdjf job: a person's dispute mediation record, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class MdjfJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aDisputeIsRecordedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        MdjfListActivity list = AppRun.fromMenu(person, "面对面回家走访", MdjfListActivity.class);
        MdjfAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), MdjfAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_dispute_type);
        // The dispute types come as a CodeNameDialog. Confirming it at once keeps the first type,
        // saved as jflx "1".
        AppRun.await("the dispute types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.CodeNameDialog);
        AppRun.sureDialog();
        AppRun.input(add, add.findViewById(R.id.tv_dispute_reason), "与邻居因噪音发生争执");
        // Not mediated and not closed; an open dispute's row reopens the add form rather than the
        // info screen.
        AppRun.click(add.getWindow().getDecorView(), R.id.rb_mediated_no);
        AppRun.click(add.getWindow().getDecorView(), R.id.rb_closed_no);
        AppRun.submit(add, R.id.bt_sure);
        // Exactly one record is saved, holding the chosen type and the typed reason as jfay.
        List<JsonObject> saved = AppRun.saved("/personinfo/mdjf", person);
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("jflx").getAsString());
        assertEquals("与邻居因噪音发生争执", saved.get(0).get("jfay").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list's rows are read from getData(2) of the adapter, and the wait ends when it holds
        // the one new dispute.
        AppRun.await("the listed dispute", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        // The row shows the record's entry time, lrsj, and the reporter's name, sbrxm, as the
        // server stored them.
        assertEquals(true, ReviewRun.shown(recycler).containsAll(List.of(saved.get(0).get("lrsj").getAsString(), saved.get(0).get("sbrxm").getAsString())));

        // The open dispute's row continues its mediation, for the person of the list.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        MdjfAddActivity more = AppRun.next(list, MdjfAddActivity.class);
        // The reopened form is filled in with the list's person.
        assertEquals("张三", ((TextView) more.findViewById(R.id.tv_name)).getText().toString());
        AppRun.click(more.getWindow().getDecorView(), R.id.rb_mediated_yes);
        AppRun.input(more, more.findViewById(R.id.tv_mediator), "王调解");
        AppRun.input(more, more.findViewById(R.id.tv_mediation_result), "双方和解");
        AppRun.click(more.getWindow().getDecorView(), R.id.rb_closed_yes);
        AppRun.submit(more, R.id.bt_sure);
        // The mediation updates the existing record: there is still one record, now marked closed
        // with sfJa "1".
        JsonObject mediated = AppRun.saved("/personinfo/mdjf", person).get(0);
        assertEquals(1, AppRun.saved("/personinfo/mdjf", person).size());
        assertEquals("1", mediated.get("sfJa").getAsString());
        assertEquals("张三", mediated.get("xm").getAsString());
        // The mediator is stored as tjry in the first entry of the tjlsxx mediation array.
        assertEquals("王调解", mediated.getAsJsonArray("tjlsxx").get(0).getAsJsonObject().get("tjry").getAsString());

        // Now mediated, the row opens the dispute's info.
        AppRun.await("the mediated row", () -> list.isDestroyed() || recycler.getAdapter().getData(2).size() == 1
                && "1".equals(String.valueOf(((com.norvotec.jd831.bean.MdjfListEntity) recycler.getAdapter().getData(2).get(0)).getMdztCode())));
        // A mediated row opens MdjfInfoActivity instead of the form.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        com.norvotec.jd831.ui.works.mdjf.MdjfInfoActivity info = AppRun.next(list, com.norvotec.jd831.ui.works.mdjf.MdjfInfoActivity.class);
        AppRun.await("the dispute's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("与邻居因噪音发生争执"));
        List<String> shown = AppRun.texts(info.getWindow().getDecorView());
        // The info screen shows the type by its name, the family-dispute entry, not by its code.
        assertEquals(true, shown.contains("家庭纠纷") && shown.contains("张三"));
    }
}
