/*
 * Robolectric tests that drive the app's person screens against a test server reached through
 * AppRun; each test logs in with StartTest and then moves from screen to screen with AppRun.next.
 * Persons are seeded by posting personForm's fields straight to the save endpoint, while some
 * tests fill the same forms through their views, pickers and dialogs. Results that arrive
 * asynchronously are polled with AppRun.await. Outcomes are checked in three places: the views of
 * the open screens, the latest toast, and the records kept in AppRun.SERVER's store. The static
 * helpers find and open a person, read names or numbers from section 0 of a list's adapter, and
 * lay out a list or wait before clicking so the click reaches a real view.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.BenchPersonVO;
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.PeoClaimActivity;
import com.norvotec.jd831.ui.user.PeoClaimInfoActivity;
import com.norvotec.jd831.ui.user.PeopleAddActivity;
import com.norvotec.jd831.ui.user.PeopleChoiceTypeActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.user.TsfxryListActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.works.task.InfoVerifyListActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.ui.common.SignatureNewActivity;
import com.google.gson.JsonObject;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailAddActivity;
import com.norvotec.jd831.ui.works.tuoshi.TstgFkDetailActivity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailListActivity;
import com.norvotec.jd831.ui.user.edit.FuMaEditActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusEndActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.ui.user.quanxi.DrugInfoQxActivity;
import com.norvotec.jd831.ui.user.quanxi.GuanKZqQxListActivity;
import com.norvotec.jd831.ui.user.quanxi.PeopleInfoQxActivity;
import com.norvotec.jd831.ui.user.edit.RiskLevelActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeEditActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeEditNewActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.ui.works.urine.UrineListActivity;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The people jobs: persons are saved, found, viewed and worked on from their page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest {

    /**
     * Runs AppRun.freshStart before each test; the checks below read stored server records by
     * position and count, such as the single person record expected in the add-and-edit test, so
     * they are written as if each test began from this call.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /**
     * Two persons are saved with the same fzrbh value; the area list must hold both, a search must
     * narrow it to one row, and that row must open the person's page, whose first work-menu item
     * opens the urine tests with the person's number.
     */
    @Test
    public void aSavedPersonIsFoundByNameAndShownWithTheWorkMenu() throws Exception {
        // The returned MainActivity is the home screen from which the list buttons and home
        // entries are opened.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // savePerson posts the form directly, so no screen is involved in creating these two
        // persons.
        savePerson(main, "张三", "1001");
        savePerson(main, "李四", "1001");

        // bt_search opens the searchable list of the area's persons; bt_fzr, used in other tests,
        // opens the list of the persons the user is responsible for.
        PeopleListActivity list = openList(main, R.id.bt_search);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // containsAll rather than equals, so the check holds whatever other persons the area's
        // list also shows.
        AppRun.await("the persons of the area", () -> names(recycler).containsAll(List.of("张三", "李四")));
        TextView search = list.findViewById(R.id.et_search);
        search.setText("李四");
        // Firing the IME send action on the search field starts the search, as the keyboard's send
        // key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // Section 0 of the adapter holds the rows; the wait ends when exactly one row is left, and
        // that row is read below.
        AppRun.await("the person searched for", () -> recycler.getAdapter().getData(0).size() == 1);
        List<PeoListEntity> rows = recycler.getAdapter().getData(0);
        assertEquals("李四", rows.get(0).getXm());
        // personForm sends the type as the code "1" inside the ryyjzt array, and the row reads it
        // back as its display text.
        assertEquals("社区戒毒", rows.get(0).getRyyjzt());

        // clickFirstRow is enough here because the search left a single row.
        AppRun.clickFirstRow(recycler.getRecyclerView());
        PeopleInfoActivity info = AppRun.next(list, PeopleInfoActivity.class);
        RecyclerView menu = info.findViewById(R.id.mRecycle);
        // The menu's adapter is set or filled after the page opens, so the wait accepts neither a
        // missing adapter nor an empty one.
        AppRun.await("the person's work menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        List<String> shown = AppRun.texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("李四"));
        // This text is the fzrxm that personForm adds only when a manager code is passed, so its
        // presence shows the responsible worker was saved with the person.
        assertTrue(shown.toString(), shown.contains("王工作"));
        // The first item of the person's menu, the urine tests, opens them for this person.
        AppRun.clickFirstRow(menu);
        UrineListActivity urine = AppRun.next(info, UrineListActivity.class);
        // The urine list receives the person's xyrbh as its "id" extra, taken from the row the
        // search found.
        assertEquals(rows.get(0).getXyrbh(), urine.getIntent().getStringExtra("id"));
    }

    /**
     * A person saved with no manager code appears among the unclaimed persons; claiming needs an
     * area, removes the person from the claim list and puts them on the user's own list.
     */
    @Test
    public void aPersonNobodyIsResponsibleForIsClaimed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The save answer's "data" string is the new person's number, which is matched against
        // each claim row's bh below.
        String id = savePerson(main, "孙七", null).getString("data");
        PeoClaimActivity claims = UrineJobTest.openFromHome(main, "人员认领", PeoClaimActivity.class);
        XRecyclerView recycler = claims.findViewById(R.id.recycler);
        AppRun.await("the unclaimed person", () -> bhs(recycler).contains(id));
        // The person's position is looked up because other unclaimed persons may come before it,
        // where clickFirstRow would open the wrong one.
        clickRow(recycler.getRecyclerView(), bhs(recycler).indexOf(id));
        PeoClaimInfoActivity claim = AppRun.next(claims, PeoClaimInfoActivity.class);
        View form = claim.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_login);
        // Claiming without an area is refused with the choice_area string as a toast.
        assertEquals(claim.getString(R.string.choice_area), ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_area);
        // pickFirstAreas works on the area dialog the tap just opened and fills tv_area.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), claim.findViewById(R.id.tv_area));
        AppRun.click(form, R.id.bt_login);
        AppRun.await("the claim", () -> claim.isFinishing());
        // After the claim form has finished, the claim list is polled until the person's number is
        // gone from it.
        AppRun.await("the list without the claimed person", () -> !bhs(recycler).contains(id));

        // bt_fzr opens the people list again, this time with the persons the user is responsible
        // for.
        PeopleListActivity mine = openList(main, R.id.bt_fzr);
        XRecyclerView list = mine.findViewById(R.id.recycler);
        AppRun.await("the claimed person among the user's", () -> names(list).contains("孙七"));
    }

    /**
     * For a social worker's account the people list shows the responsible-person filter with its
     * hint, and the picker's choice is written back into that filter.
     */
    @Test
    public void aSocialWorkersListOffersTheResponsiblePersonFilter() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jdzzsg", "Jdzzsg@831");
        PeopleListActivity list = openList(main, R.id.bt_search);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_zrsj).getVisibility());
        assertEquals("请选择责任人", ((TextView) list.findViewById(R.id.tv_zrsj)).getHint().toString());
        // The filter's picker offers the area's responsible persons.
        AppRun.click(list.getWindow().getDecorView(), R.id.lin_zrsj);
        // The dialog is created and shown after a load, so the wait checks both its class and that
        // it is showing.
        AppRun.await("the responsible persons", () -> ShadowDialog.getLatestDialog() instanceof CodeNameDialog && ShadowDialog.getLatestDialog().isShowing());
        CodeNameDialog persons = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 1 selects the second entry of the picker before bt_sure confirms it; the filter
        // then shows that entry's name.
        persons.setDefaultSelectedIndex(1);
        AppRun.click(persons.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("许社工", ((TextView) list.findViewById(R.id.tv_zrsj)).getText().toString());
    }

    /**
     * Reads the bh of every row in section 0 of the claim list, casting each row to
     * PeoRLListEntity. Null data before the first load gives an empty list, so awaits can poll
     * this from the start; a row of another class would throw ClassCastException.
     */
    private static List<String> bhs(XRecyclerView recycler) {
        List<String> bhs = new ArrayList<>();
        if (recycler.getAdapter().getData(0) == null) return bhs;
        for (Object row : recycler.getAdapter().getData(0)) bhs.add(((PeoRLListEntity) row).getBh());
        return bhs;
    }

    /** Clicks a row of a list once it is laid out. */
    private static void clickRow(RecyclerView list, int position) {
        // The list may have no laid-out children yet, so each poll measures it at an exact width
        // of 1080 and a height of at most 1920, lays it out at that size, and stops once a view
        // holder exists for the position; a row that falls beyond that height gets no holder, so
        // the wait would not end for it.
        AppRun.await("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Waits 550 ms of real time before the click, as confirmDate also does.
        pause();
        // The holder is looked up again rather than kept from the poll, because the wait's lambda
        // returns only a boolean.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs the work the click posted, such as starting the next screen,
        // before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The add form is filled through its own views: each missing piece is refused with its own
     * toast in turn, the saved person shows on the user's list, and editing that person changes
     * the one stored record instead of adding another.
     */
    @Test
    public void aPersonAddedThroughTheFormIsListedAndEdited() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        PeopleChoiceTypeActivity choice = UrineJobTest.openFromHome(main, "新增人员", PeopleChoiceTypeActivity.class);
        View choiceRoot = choice.getWindow().getDecorView();
        // With no type chosen, bt_sure is refused with a toast.
        AppRun.click(choiceRoot, R.id.bt_sure);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // Tapping the first type opens a confirmation dialog; only after its bt_sure does the
        // screen's own bt_sure open the add form.
        AppRun.clickFirstRow(choice.findViewById(R.id.mRecycle));
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(choiceRoot, R.id.bt_sure);
        PeopleAddActivity add = AppRun.next(choice, PeopleAddActivity.class);
        View form = add.getWindow().getDecorView();
        assertEquals("社区戒毒", ((TextView) add.findViewById(R.id.tv_peo_type)).getText().toString());

        // An empty form is refused first for the missing photo.
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        // Touching the head image and then picking from the album starts an upload; the private
        // headUrl field is read by reflection until the upload has set it.
        AppRun.touch(add.findViewById(R.id.iv_head));
        AppRun.album(add);
        AppRun.await("the uploaded photo", () -> ReflectionHelpers.getField(add, "headUrl") != null);
        ((TextView) add.findViewById(R.id.et_name)).setText("赵六");
        AppRun.click(form, R.id.tv_sex);
        AppRun.await("the sexes", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // sureDialog confirms the dialog's default entry; the sex dialog is kept so the next wait
        // can tell a new dialog from it.
        AppRun.sureDialog();
        Dialog sexes = ShadowDialog.getLatestDialog();
        AppRun.click(form, R.id.tv_id_card_type);
        // getLatestDialog still returns the sex dialog until the ID-type dialog exists, so the
        // wait needs a different instance as well as the right class.
        AppRun.await("the ID types", () -> ShadowDialog.getLatestDialog() != sexes
                && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.sureDialog();
        ((TextView) add.findViewById(R.id.tv_id_card)).setText("510104199001011234");
        ((TextView) add.findViewById(R.id.et_mobile)).setText("13900000001");
        AppRun.click(form, R.id.tv_area);
        // pickFirstAreas fills the living area; the household area below is filled from a separate
        // dialog.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_area));
        ((TextView) add.findViewById(R.id.et_jzdz)).setText("东大街2号");
        AppRun.click(form, R.id.tv_hjd_area);
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_hjd_area));
        ((TextView) add.findViewById(R.id.et_hjdz)).setText("东大街2号");
        AppRun.click(form, R.id.tv_jd_time);
        // Each date picker is confirmed with the date it opens on.
        confirmDate();
        AppRun.click(form, R.id.tv_bd_time);
        confirmDate();
        AppRun.click(form, R.id.bt_sure);
        // With every field filled, the save is still refused until a decision document is
        // uploaded.
        assertEquals("请上传决定书", ShadowToast.getTextOfLatestToast());
        GridView documents = add.findViewById(R.id.grid_img);
        // Clicking the grid's first cell starts the document pick; the upload counts as done once
        // the grid holds two items.
        documents.performItemClick(documents, 0, 0);
        AppRun.album(add);
        AppRun.await("the uploaded document", () -> documents.getAdapter().getCount() == 2);
        AppRun.click(form, R.id.bt_sure);
        // A saved form finishes its activity, which is the sign the save went through.
        AppRun.await("the saved person", () -> add.isFinishing());

        // The added person is looked for on the list of the persons the user is responsible for.
        PeopleListActivity list = openList(main, R.id.bt_fzr);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the added person", () -> names(recycler).contains("赵六"));
        // names keeps the adapter's order, so its index points at the same row in the adapter
        // data.
        PeoListEntity row = (PeoListEntity) recycler.getAdapter().getData(0).get(names(recycler).indexOf("赵六"));
        assertEquals("赵六", row.getXm());
        // The sex shows as the default entry that sureDialog confirmed in the sex dialog.
        assertEquals("男", row.getXbdm().getName());
        assertEquals("社区戒毒", row.getRyyjzt());

        // The person's page: 编辑, a new responsible worker chosen from the staff of the area.
        clickRow(recycler.getRecyclerView(), names(recycler).indexOf("赵六"));
        PeopleInfoActivity info = AppRun.next(list, PeopleInfoActivity.class);
        AppRun.await("the person's page", () -> AppRun.texts(info.getWindow().getDecorView()).contains("赵六"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_edit);
        PeopleAddActivity edit = AppRun.next(info, PeopleAddActivity.class);
        // The edit form fills itself after opening, so the name field is polled before the form is
        // changed.
        AppRun.await("the person in the form", () -> "赵六".contentEquals(((TextView) edit.findViewById(R.id.et_name)).getText()));
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_work);
        WorkChoiceListActivity staff = AppRun.next(edit, WorkChoiceListActivity.class);
        XRecyclerView workers = staff.findViewById(R.id.recycler);
        // The staff list loads after opening; the wait is for a known worker's name to appear
        // among its texts.
        AppRun.await("the staff's names", () -> AppRun.texts(workers).contains("王工作"));
        TextView search = staff.findViewById(R.id.list_search);
        search.setText("许社工");
        // This list searches on the IME search action, where the people list uses the send action.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The wait requires both a single row and that row's yhXm, so a list that has not yet
        // reloaded does not pass.
        AppRun.await("the worker searched for", () -> workers.getAdapter().getData(0).size() == 1
                && "许社工".equals(((WorksEntity) workers.getAdapter().getData(0).get(0)).getYhXm()));
        AppRun.clickFirstRow(workers.getRecyclerView());
        // Picking a worker writes the worker's name into tv_work of the edit form.
        assertEquals("许社工", ((TextView) edit.findViewById(R.id.tv_work)).getText().toString());
        // The form names the household only from its community's code; the household of the add is a province.
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_hjd_area);
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), edit.findViewById(R.id.tv_hjd_area));
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // The first stored person record is polled until it carries the new fzrxm; the count check
        // after it shows the edit updated that record and did not add a second.
        AppRun.await("the changed person", () -> AppRun.SERVER.store().records("/personinfo/xdryJbxx").get(0).has("fzrxm")
                && "许社工".equals(AppRun.SERVER.store().records("/personinfo/xdryJbxx").get(0).get("fzrxm").getAsString()));
        assertEquals(1, AppRun.SERVER.store().records("/personinfo/xdryJbxx").size());
    }

    /** Confirms the date the date picker shows. */
    static void confirmDate() {
        // Finds the view with the text 确定 in the latest dialog, waits 550 ms, clicks it and idles
        // the main looper so the picked date is written before the caller goes on; if no dialog
        // has been shown, getLatestDialog gives null and the call fails with a
        // NullPointerException.
        View confirm = UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        pause();
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sleeps 550 ms; an interrupt ends the sleep early and is put back on the thread's flag
     * instead of being thrown, so callers need no checked exception.
     */
    private static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A risk-level change goes through approval: the person's page starts with no level, the form
     * refuses to save without a level, and after saving the page disables its edit button and
     * shows the approval state.
     */
    @Test
    public void aRiskLevelChangeWaitsForApproval() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "周八", "1001");
        PeopleInfoActivity info = openPerson(main, "周八");
        // A newly saved person shows 无 before any change.
        assertEquals("无", ((TextView) info.findViewById(R.id.tv_fx_lvl)).getText().toString());
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_fx_edit);
        RiskLevelActivity risk = AppRun.next(info, RiskLevelActivity.class);
        View form = risk.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请选择风险等级", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_mb_fx);
        AppRun.await("the risk levels", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // The default entry of the level dialog is the one the assert below expects.
        AppRun.sureDialog();
        assertEquals("低风险", ((TextView) risk.findViewById(R.id.tv_mb_fx)).getText().toString());
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the change", () -> risk.isFinishing());
        // The person's page is polled, not reopened, so the test shows it updates itself after the
        // change form closes.
        AppRun.await("the change waiting for approval", () -> !info.findViewById(R.id.bt_fx_edit).isEnabled());
        assertEquals("审批中", ((TextView) info.findViewById(R.id.tv_fx_gg)).getText().toString());
        // the bar's back arrow shows at the top in its top look (the white arrow) and leaves the page
        ImageView back = info.findViewById(R.id.iv_back);
        // getCreatedFromResId tells which drawable resource the back arrow was built from.
        assertEquals(R.drawable.ic_write_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        // Touching the arrow finishes the page at once, with no wait before the check.
        AppRun.touch(back);
        assertTrue(info.isFinishing());
    }

    /**
     * A person is saved for this account with the account's own area codes; the code assignment
     * starts empty, needs a choice before it saves, and after saving the person's page shows the
     * new code.
     */
    @Test
    public void theCodeAssignmentIsChanged() throws Exception {
        // Only the accounts of 金堂县 (510121) see the code assignment of a person.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jtgzry", "Jtgzry@831");
        JSONObject person = personForm("吴九", "1011");
        // put replaces the city and county codes personForm set, so the person lives in the
        // account's area.
        person.put("jzdShiQhdm", "510100");
        person.put("jzdQxQhdm", "510121");
        // AppRun.request is called directly because personForm's fields had to be changed first;
        // savePerson would post them unchanged.
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person);
        PeopleInfoActivity info = openPerson(main, "吴九");
        // 暂无 is shown while the person has no code assignment.
        assertEquals("暂无", ((TextView) info.findViewById(R.id.tv_fmqk)).getText().toString());
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_fmqk_edit);
        FuMaEditActivity edit = AppRun.next(info, FuMaEditActivity.class);
        View form = edit.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请选择赋码情况", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_fm_bg);
        // The dialog's default choice is confirmed, and the page is later expected to show 红码.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the change", () -> edit.isFinishing());
        AppRun.await("the new code on the person's page",
                () -> "红码".equals(((TextView) info.findViewById(R.id.tv_fmqk)).getText().toString()));
    }

    /**
     * The full profile opened from the work menu shows the person and the responsible worker; its
     * details screen masks the ID number, calls the person and opens a risk-level change with the
     * current level, and the control-cycle list starts empty.
     */
    @Test
    public void theFullProfileShowsThePersonAndTheControlCycles() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "郑十", "1001");
        PeopleInfoActivity info = openPerson(main, "郑十");
        RecyclerView menu = info.findViewById(R.id.mRecycle);
        AppRun.await("the person's work menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // find returns the view holding the text, which may sit deep inside the menu's row.
        View profileItem = UrineJobTest.find(menu, "全息影像");
        while (profileItem.getParent() != menu) profileItem = (View) profileItem.getParent();
        // The loop above climbs to the menu's direct child, because getChildAdapterPosition only
        // accepts a child of the RecyclerView itself and throws for any deeper view.
        clickRow(menu, menu.getChildAdapterPosition(profileItem));
        DrugInfoQxActivity profile = AppRun.next(info, DrugInfoQxActivity.class);
        AppRun.await("the profile", () -> "郑十".contentEquals(((TextView) profile.findViewById(R.id.tv_name)).getText()));
        // The helper line joins the responsible worker's name with a phone number in parentheses.
        assertEquals("王工作(13800000001)", ((TextView) profile.findViewById(R.id.tv_help)).getText().toString());

        AppRun.click(profile.getWindow().getDecorView(), R.id.bt_info);
        PeopleInfoQxActivity details = AppRun.next(profile, PeopleInfoQxActivity.class);
        AppRun.await("the details", () -> "郑十".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        String idCard = ((TextView) details.findViewById(R.id.tv_id_card)).getText().toString();
        // The details show the ID number masked: its last four digits stay and at least one
        // character is replaced by an asterisk.
        assertTrue(idCard, idCard.endsWith("1234") && idCard.contains("*"));
        // the person's phone is called from the details, and their risk level opened for a change
        AppRun.click(details.getWindow().getDecorView(), R.id.bt_phone);
        // The phone button opens a dialog whose bt_call starts the dialer intent.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue("the call dialog", call != null && call.isShowing());
        AppRun.click(call.getWindow().getDecorView(), R.id.bt_call);
        // The tel: URI carries the lxdh that personForm saved.
        assertEquals("tel:13900000000", shadowOf(details).getNextStartedActivity().getDataString());
        AppRun.click(details.getWindow().getDecorView(), R.id.bt_fx_edit);
        RiskLevelActivity risk = AppRun.next(details, RiskLevelActivity.class);
        // The change form's current-level field must match the level the details screen showed.
        assertEquals(((TextView) details.findViewById(R.id.tv_fx_lvl)).getText().toString(),
                ((TextView) risk.findViewById(R.id.tv_dq_dj)).getText().toString());

        // profile is still alive behind the screens opened from it, so its cycle button can be
        // clicked directly.
        AppRun.click(profile.getWindow().getDecorView(), R.id.bt_zq);
        GuanKZqQxListActivity cycles = AppRun.next(profile, GuanKZqQxListActivity.class);
        // A new person has no control cycles, so the empty view is awaited.
        AppRun.await("no control cycles yet", () -> cycles.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * Secondary statuses: one for leaving the country is added, listed without an end time and
     * ended with a document; then custody, stay and prison statuses are added and their typed
     * fields are checked in the server's stored records.
     */
    @Test
    public void aSecondaryStatusIsAddedAndEnded() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "冯一", "1001");
        PeopleInfoActivity info = openPerson(main, "冯一");
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_status_edit);
        PeopleStatusListActivity statuses = AppRun.next(info, PeopleStatusListActivity.class);
        // A new person starts with no status, so the empty image is shown.
        AppRun.await("no status yet", () -> statuses.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        PeopleStatusAddActivity add = newStatus(statuses, 3); // 出国出境
        View form = add.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        // Saving without the leaving time is refused first.
        assertEquals("请选择离开时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_cgcj_time);
        confirmDate();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the new status", () -> add.isFinishing());

        // onRefresh is called on the list directly so it reloads after the add form closed.
        statuses.onRefresh();
        XRecyclerView recycler = statuses.findViewById(R.id.recycler);
        AppRun.await("the status in the list", () -> recycler.getAdapter().getData(0) != null
                && recycler.getAdapter().getData(0).size() == 1);
        PeoStatusEntity status = (PeoStatusEntity) recycler.getAdapter().getData(0).get(0);
        assertEquals("出国出境", status.getEjztlx().getName());
        // jssj is the end time, and a status just added has none.
        assertEquals(null, status.getJssj());

        // The status ends on the return home, with its document.
        clickRow(recycler.getRecyclerView(), 0);
        PeopleStatusInfoActivity shown = AppRun.next(statuses, PeopleStatusInfoActivity.class);
        // the title comes with the row; the end button is wired when the status's details have come
        AppRun.await("the status", () -> "出国出境".contentEquals(((TextView) shown.findViewById(R.id.tv_title)).getText())
                && shown.findViewById(R.id.bt_end).hasOnClickListeners());
        // The permission requests of the screens before are the system's, not screens of this job.
        while (shadowOf(shown).getNextStartedActivity() != null) continue;
        // bt_end opens the end form once the details have wired it, which the wait above ensures.
        AppRun.click(shown.getWindow().getDecorView(), R.id.bt_end);
        PeopleStatusEndActivity end = AppRun.next(shown, PeopleStatusEndActivity.class);
        View endForm = end.getWindow().getDecorView();
        AppRun.click(endForm, R.id.tv_info);
        // The return date is confirmed before the first save attempt, which is then refused only
        // for the missing document.
        confirmDate();
        AppRun.click(endForm, R.id.bt_end);
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        GridView documents = end.findViewById(R.id.grid_img);
        documents.performItemClick(documents, 0, 0);
        AppRun.album(end);
        // The form's private imageAddImg is read by reflection; its path list grows to one when
        // the upload ends.
        ImageAddUtil added = ReflectionHelpers.getField(end, "imageAddImg");
        AppRun.await("the uploaded document", () -> added.getPaths().size() == 1);
        AppRun.click(endForm, R.id.bt_end);
        AppRun.await("the end of the status", () -> end.isFinishing());
        // The statuses list is polled until it is empty, so an ended status no longer counts as
        // current.
        AppRun.await("no current status", () -> recycler.getAdapter().getData(0).isEmpty());

        // 羁押's custody place and 入所戒毒's receiving unit are typed.
        PeopleStatusAddActivity custody = newStatus(statuses, 1); // 羁押
        // The custody fields sit inside the ksjy_xs block, so they are found from it rather than
        // from the whole screen.
        View ksjy = custody.findViewById(R.id.ksjy_xs);
        // type checks that the unit field takes focus and keyboard input, which setText alone
        // would not show.
        type(ksjy.findViewById(R.id.et_unit), "成都市看守所");
        ((TextView) ksjy.findViewById(R.id.et_jd_jg)).setText("成都市公安局");
        AppRun.click(ksjy, R.id.tv_xs_rs_time);
        confirmDate();
        AppRun.input(custody, ksjy.findViewById(R.id.tv_xs_rs_case), "涉嫌贩卖毒品");
        AppRun.click(ksjy, R.id.tv_xs_sa_lx);
        // The custody type dialog's default entry is confirmed.
        AppRun.sureDialog();
        AppRun.click(custody.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the custody", custody::isFinishing);
        // The stored status is found by its ejztlx code, and its jydd must hold the typed custody
        // place.
        assertEquals("成都市看守所", storedStatus("2").get("jydd").getAsString());

        PeopleStatusAddActivity stay = newStatus(statuses, 8); // 入所戒毒 (羁押, held now, is not offered)
        View rj = stay.findViewById(R.id.rj);
        // The stay's first refusal is for its receiving unit.
        AppRun.click(stay.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请选择对接单位", ShadowToast.getTextOfLatestToast());
        // type again checks that the unit field takes typing before the text goes in.
        type(rj.findViewById(R.id.tv_rj_unit), "成都市强制隔离戒毒所");
        ((TextView) rj.findViewById(R.id.et_rj_ypxq)).setText("两年");
        AppRun.click(rj, R.id.tv_rj_lq_time);
        confirmDate();
        ((TextView) rj.findViewById(R.id.et_rj_lq_name)).setText("冯二");
        AppRun.click(rj, R.id.tv_rj_time);
        confirmDate();
        ((TextView) rj.findViewById(R.id.et_rj_case)).setText("强制隔离戒毒");
        AppRun.click(rj, R.id.tv_rj_sa_lx);
        AppRun.sureDialog();
        AppRun.click(stay.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the stay", stay::isFinishing);
        // The stored stay's djdw must hold the typed unit.
        assertEquals("成都市强制隔离戒毒所", storedStatus("10").get("djdw").getAsString());

        PeopleStatusAddActivity prison = newStatus(statuses, 17); // 服刑: its own remark is kept
        // The prison fields are found from their fuxing block.
        View fx = prison.findViewById(R.id.fuxing);
        AppRun.click(fx, R.id.et_fx_lx);
        AppRun.sureDialog();
        AppRun.click(fx, R.id.tv_fx_ry_time);
        confirmDate();
        ((TextView) fx.findViewById(R.id.et_fx_time)).setText("2");
        ((TextView) fx.findViewById(R.id.et_fx_unit)).setText("成都监狱");
        AppRun.input(prison, fx.findViewById(R.id.tv_fx_remark), "刑期二年");
        AppRun.click(prison.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the prison term", prison::isFinishing);
        // The stored record of code "22" keeps the prison form's remark in bz.
        assertEquals("刑期二年", storedStatus("22").get("bz").getAsString());
    }

    /** The status list's 新增: the wheel turned to the status at the index and confirmed opens its form. */
    private static PeopleStatusAddActivity newStatus(PeopleStatusListActivity statuses, int index) {
        // The dialog shown before is kept, so the wait below ends only on a newly shown one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.click(statuses.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the statuses", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        ((BaseZiDianDialog) ShadowDialog.getLatestDialog()).setDefaultSelectedIndex(index);
        // The wheel index is a position in the offered list, not a status code: index 1 gave the
        // stored code "2", index 8 the code "10" and index 17 the code "22", and the offered list
        // can change with the person's current statuses.
        AppRun.sureDialog();
        return AppRun.next(statuses, PeopleStatusAddActivity.class);
    }

    /** The field takes the tap's focus and the keyboard types into it; a field that takes no typing fails. */
    private static void type(TextView field, String text) {
        // Touching the field gives it focus, as a tap would.
        AppRun.touch(field);
        // A field that takes no typing gives a null input connection, and the assertion names it
        // by its resource entry.
        android.view.inputmethod.InputConnection keys = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        assertTrue(field.getResources().getResourceEntryName(field.getId()) + " takes no typing",
                field.hasFocus() && keys != null);
        // commitText with a new cursor position of 1 inserts the text and leaves the cursor after
        // it.
        keys.commitText(text, 1);
    }

    /** The status of the kind (its code) that the server stored. */
    private static JsonObject storedStatus(String code) {
        // Streams the stored status records and returns the first whose ejztlx object's code
        // equals the given code; with no match, get on the empty Optional throws
        // NoSuchElementException.
        return AppRun.SERVER.store().records("/personinfo/ryejzt").stream()
                .filter(s -> code.equals(s.getAsJsonObject("ejztlx").get("code").getAsString())).findFirst().get();
    }

    /**
     * For this account the new type screen shows the saved type and its two dates, and a change to
     * 戒断三年未复吸 is refused until its document, end time, target type and three-year date are given.
     */
    @Test
    public void thePersonsTypeIsShownAndChanged() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "陈二", "1001");
        PeopleInfoActivity info = openPerson(main, "陈二");
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_type_edit);
        PeopleTypeInfoNewActivity type = AppRun.next(info, PeopleTypeInfoNewActivity.class);
        assertEquals("社区戒毒", ((TextView) type.findViewById(R.id.tv_peo_type)).getText().toString());
        // The dates come from personForm's jdsj and bdrq; the first is polled because the screen
        // fills after opening.
        AppRun.await("the dates of the type",
                () -> "2026-01-05".contentEquals(((TextView) type.findViewById(R.id.tv_jd_time)).getText()));
        assertEquals("2026-01-10", ((TextView) type.findViewById(R.id.tv_bd_time)).getText().toString());

        // The type changes to 戒断三年未复吸 with its document and dates.
        AppRun.click(type.getWindow().getDecorView(), R.id.bt_login);
        PeopleTypeTwoActivity change = AppRun.next(type, PeopleTypeTwoActivity.class);
        View form = change.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_login);
        // The change form first asks for its attachment.
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        GridView documents = change.findViewById(R.id.grid_fj);
        documents.performItemClick(documents, 0, 0);
        AppRun.album(change);
        ImageAddUtil added = ReflectionHelpers.getField(change, "imageAddImg");
        AppRun.await("the uploaded document", () -> added.getPaths().size() == 1);
        AppRun.click(form, R.id.tv_end_time);
        confirmDate();
        AppRun.click(form, R.id.tv_peo_type);
        AppRun.await("the types to change to", () -> ShadowDialog.getLatestDialog() instanceof CodeNameDialog);
        CodeNameDialog types = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 5 of the type picker is the type the assert below expects.
        types.setDefaultSelectedIndex(5);
        AppRun.click(types.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("戒断三年未复吸", ((TextView) change.findViewById(R.id.tv_peo_type)).getText().toString());
        AppRun.click(form, R.id.bt_login);
        // bt_login moves on to a second form for the new type's own date, which refuses to save
        // until that date is picked.
        PeopleTypeEditNewActivity edit = AppRun.next(change, PeopleTypeEditNewActivity.class);
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请选择戒断满3年日期", ShadowToast.getTextOfLatestToast());
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_wzx_time);
        confirmDate();
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the change", () -> edit.isFinishing());
        // The person's page is polled until its texts contain the new type.
        AppRun.await("the new type on the person's page",
                () -> AppRun.texts(info.getWindow().getDecorView()).contains("戒断三年未复吸"));
    }

    /**
     * Two type screens: a prison type saved without its case type still shows its unit and remark,
     * and a person saved with type code 8 shows that type's validity row.
     */
    @Test
    public void aPrisonTypeWithoutItsCaseTypeAndAnEndedTypesValidityAreShown() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String id = savePerson(main, "何三", "1001").getString("data");
        // the type changed to 服刑 without its case type (salx)
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/rylxzh", null, new JSONObject().put("xyrbh", id).put("bghlx", "11")
                .put("ryrq", "2026-02-01").put("fuxdwDwmc", "成都监狱").put("bz", "刑期二年").put("tjrxm", "王工作"));
        // The type change above was posted directly with bghlx 11 and no salx; typeShown opens the
        // person's page and then the type screen, whose fuxing block holds the prison details.
        View prison = typeShown(main, "何三").findViewById(R.id.fuxing);
        AppRun.await("the prison's details", () -> "刑期二年".contentEquals(((TextView) prison.findViewById(R.id.tv_remark)).getText()));
        assertEquals("成都监狱", ((TextView) prison.findViewById(R.id.tv_unit)).getText().toString());

        // put returns the same JSONObject, so the array with "8" replaces personForm's array with
        // "1" inside the call.
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, personForm("何四", "1001").put("ryyjzt", new JSONArray().put("8")));
        assertTrue(typeShown(main, "何四").findViewById(R.id.wzx_xds).findViewById(R.id.lin_yyxq).isShown()); // 社戒社康期满's 有效期
    }

    /** The person's type screen, opened from the person's page. */
    private static PeopleTypeInfoNewActivity typeShown(MainActivity main, String name) {
        // Goes through openPerson, so the name must be unique among the persons the search finds.
        PeopleInfoActivity info = openPerson(main, name);
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_type_edit);
        return AppRun.next(info, PeopleTypeInfoNewActivity.class);
    }

    /**
     * For this account the type screen and the edit form are PeopleTypeInfoActivity and
     * PeopleTypeEditActivity instead of the New variants, and the edit form asks for an execution
     * time.
     */
    @Test
    public void aHunanWorkerShowsAndChangesThePersonsType() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "hunan", "Hunan@831");
        JSONObject person = personForm("蒋五", "1017");
        // The person's living-area codes are replaced with the account's, so the person falls in
        // its area.
        person.put("jzdShenQhdm", "430000");
        person.put("jzdShiQhdm", "430100");
        person.put("jzdQxQhdm", "430102");
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person);
        PeopleInfoActivity info = openPerson(main, "蒋五");
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_type_edit);
        PeopleTypeInfoActivity type = AppRun.next(info, PeopleTypeInfoActivity.class);
        AppRun.await("the type", () -> "社区戒毒".contentEquals(((TextView) type.findViewById(R.id.tv_peo_type)).getText()));
        AppRun.click(type.getWindow().getDecorView(), R.id.bt_login);
        PeopleTypeTwoActivity change = AppRun.next(type, PeopleTypeTwoActivity.class);
        View form = change.getWindow().getDecorView();
        GridView documents = change.findViewById(R.id.grid_fj);
        documents.performItemClick(documents, 0, 0);
        AppRun.album(change);
        ImageAddUtil added = ReflectionHelpers.getField(change, "imageAddImg");
        AppRun.await("the uploaded document", () -> added.getPaths().size() == 1);
        AppRun.click(form, R.id.tv_end_time);
        confirmDate();
        AppRun.click(form, R.id.tv_peo_type);
        AppRun.await("the types to change to", () -> ShadowDialog.getLatestDialog() instanceof CodeNameDialog);
        CodeNameDialog types = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 5 gives the same target type as in the other type-change test.
        types.setDefaultSelectedIndex(5);
        AppRun.click(types.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(form, R.id.bt_login);
        PeopleTypeEditActivity edit = AppRun.next(change, PeopleTypeEditActivity.class);
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // This edit form's refusal is for the execution time.
        assertEquals("请选择执行时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_wzx_time);
        confirmDate();
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the change", () -> edit.isFinishing());
        AppRun.await("the new type on the person's page",
                () -> AppRun.texts(info.getWindow().getDecorView()).contains("戒断三年未复吸"));
    }

    /**
     * A person with a lost-contact status appears in the special-risk list; the feedback list
     * starts empty, a feedback is refused until result, reason and site photo are given, and the
     * saved feedback is listed and opened.
     */
    @Test
    public void aLostContactPersonIsListedAndCheckedWithFeedback() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String id = savePerson(main, "褚三", "1001").getString("data");
        JSONObject lost = new JSONObject();
        // The status is posted directly with ejztlx 9, a confirmation time, a description and
        // sftzga 1.
        lost.put("ejztlx", "9");
        lost.put("xyrbh", id);
        lost.put("qrsj", "2026-12-01");
        lost.put("qksm", "电话无人接听，住址无人");
        lost.put("sftzga", "1");
        AppRun.request(main, null, "/personinfo/app/ryejzt/ryztxz", null, lost);

        TsfxryListActivity list = UrineJobTest.openFromHome(main, "特殊风险人员", TsfxryListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list's rows are BenchPersonVO; the wait looks for the name anywhere in section 0.
        AppRun.await("the unchecked lost-contact person", () -> recycler.getAdapter().getData(0) != null
                && ((List<?>) recycler.getAdapter().getData(0)).stream().anyMatch(r -> "褚三".equals(((BenchPersonVO) r).getXm())));
        int row = 0;
        while (!"褚三".equals(((BenchPersonVO) recycler.getAdapter().getData(0).get(row)).getXm())) row++;
        // The loop above finds the row's position and ends because the wait has already seen the
        // name; clickRow then lays the list out before clicking.
        clickRow(recycler.getRecyclerView(), row);
        TuoShiDetailListActivity feedbacks = AppRun.next(list, TuoShiDetailListActivity.class);
        // No feedback exists yet, so the empty view is awaited.
        AppRun.await("no feedback yet", () -> feedbacks.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        // The floating button fab opens the feedback form.
        AppRun.click(feedbacks.getWindow().getDecorView(), R.id.fab);
        TuoShiDetailAddActivity add = AppRun.next(feedbacks, TuoShiDetailAddActivity.class);
        View form = add.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请选择查证结果", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_cz_result);
        // The default result entry is confirmed and shows 已查证且找到.
        AppRun.sureDialog();
        assertEquals("已查证且找到", ((TextView) add.findViewById(R.id.tv_cz_result)).getText().toString());
        AppRun.click(form, R.id.tv_ts_time);
        confirmDate();
        // The reason field opens a text-input screen whose tv_right writes the text back into the
        // form.
        AppRun.click(form, R.id.tv_ts_reason);
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("在亲属家中找到本人");
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
        assertEquals("在亲属家中找到本人", ((TextView) add.findViewById(R.id.tv_ts_reason)).getText().toString());
        AppRun.click(form, R.id.bt_sure);
        // With result, time and reason given, the save is refused only for the site photo.
        assertEquals("请上传核查现场照片", ShadowToast.getTextOfLatestToast());
        GridView photos = add.findViewById(R.id.grid_video);
        photos.performItemClick(photos, 0, 0);
        AppRun.album(add);
        // This form keeps its photos in imageAddImages, not imageAddImg.
        ImageAddUtil added = ReflectionHelpers.getField(add, "imageAddImages");
        AppRun.await("the uploaded photo", () -> added.getPaths().size() == 1);
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the feedback", () -> add.isFinishing());

        XRecyclerView rows = feedbacks.findViewById(R.id.recycler);
        // The feedback rows are in section 1 of the adapter, so the wait and the click below
        // address section 1, row 0.
        AppRun.await("the feedback in the list", () -> rows.getAdapter().getData(1) != null && rows.getAdapter().getData(1).size() == 1);
        LgXdryTstgFkVO feedback = (LgXdryTstgFkVO) rows.getAdapter().getData(1).get(0);
        // The stored result is the code "2", and the detail screen must show the text
        // getCzjgString makes from it.
        assertEquals("2", feedback.getCzjg());
        assertEquals("在亲属家中找到本人", feedback.getBz());
        // clickRecord takes the section and the row, here section 1, row 0.
        UrineJobTest.clickRecord(rows, 1, 0);
        TstgFkDetailActivity detail = AppRun.next(feedbacks, TstgFkDetailActivity.class);
        AppRun.await("the feedback shown", () -> "在亲属家中找到本人".contentEquals(((TextView) detail.findViewById(R.id.tv_bz)).getText()));
        assertEquals(feedback.getCzjgString(), ((TextView) detail.findViewById(R.id.tv_czjg)).getText().toString());
        AppRun.await("the person", () -> "褚三".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
    }

    /**
     * A new person is in the information-check list, whose pending count matches its rows; the
     * check is refused until its answers are given, is signed by the worker and stored once, and
     * the person is then listed as under review.
     */
    @Test
    public void aNewPersonIsCheckedSignedAndShownAsUnderReview() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "卫四", "1001");
        InfoVerifyListActivity checks = UrineJobTest.openFromHome(main, "信息核实", InfoVerifyListActivity.class);
        XRecyclerView recycler = checks.findViewById(R.id.recycler);
        AppRun.await("the person to check", () -> names(recycler).contains("卫四"));
        AppRun.await("the count to check", () -> String.valueOf(names(recycler).size())
                .contentEquals(((TextView) checks.findViewById(R.id.tv_dwc)).getText()));
        clickRow(recycler.getRecyclerView(), names(recycler).indexOf("卫四"));
        PersonVerifyDetailCheckActivity check = AppRun.next(checks, PersonVerifyDetailCheckActivity.class);
        // The form starts from the person's photo, ID type and phone; the check's own answers are asked next.
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_save);
        // Saving at once is refused for the police-record answer, and nothing is stored yet.
        assertEquals("请选择是否曾因吸毒被公安机关查处", ShadowToast.getTextOfLatestToast());
        assertTrue(appChecks().isEmpty());
        AppRun.click(check.getWindow().getDecorView(), R.id.rb_police_investigation_no);
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_drug_type);
        MulChoiceListActivity drugs = AppRun.next(check, MulChoiceListActivity.class);
        // The drug-type list takes its first entry; bt_right in the list's base view returns the
        // choice.
        AppRun.clickFirstRow(((XRecyclerView) drugs.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.click(drugs.findViewById(R.id.base), R.id.bt_right);
        // The form's drug-type field is non-empty once the choice has come back.
        AppRun.await("the drug type", () -> ((TextView) check.findViewById(R.id.tv_drug_type)).length() > 0);
        AppRun.click(check.getWindow().getDecorView(), R.id.ll_verify_confirm); // the worker signs that the information is right
        SignatureNewActivity sign = AppRun.next(check, SignatureNewActivity.class);
        // TalkJobTest.sign draws on the signature view before bt_sure saves it.
        TalkJobTest.sign(sign.findViewById(R.id.sign_qz));
        AppRun.click(sign.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the signature", sign::isFinishing);
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_save);
        // Only app-made checks are counted, so a record the back office entered cannot satisfy the
        // wait.
        AppRun.await("the check", () -> appChecks().size() == 1);
        // The stored record is read here and checked at the end of the test.
        JsonObject saved = appChecks().get(0);
        AppRun.await("the form to close", check::isFinishing);

        AppRun.touch(checks.findViewById(R.id.bt_yuqi)); // 审核中
        // The under-review filter must show this person alone.
        AppRun.await("the person under review", () -> names(recycler).equals(List.of("卫四")));
        clickRow(recycler.getRecyclerView(), 0);
        PersonVerifyDetailActivity shown = AppRun.next(checks, PersonVerifyDetailActivity.class);
        AppRun.await("the check shown", () -> AppRun.texts(shown.getWindow().getDecorView()).contains("卫四"));
        // This screen shows the full ID number, unlike the masked profile details.
        assertEquals("510104199001011234", ((TextView) shown.findViewById(R.id.tv_id_number)).getText().toString());
        assertFalse(shown.findViewById(R.id.tv_staff_correct_name).isShown()); // no corrections when the information is right
        assertEquals("1", saved.get("hcyjSfxx").getAsString()); // 信息无误
        // The signature was uploaded, and its stored path starts with /files/.
        assertTrue(saved.get("gzryqm").getAsString().startsWith("/files/"));
    }

    /**
     * A check the back office entered is listed under the 信息无误 filter and shows its
     * confirmation-form image instead of the basic-info section; touching the image opens it large
     * from the server's file URL.
     */
    @Test
    public void theCheckTheBackOfficeEnteredIsOpenedWithItsConfirmationForm() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        savePerson(main, "孔七", "1001"); // the person of the check the back office entered, with its 确认表
        InfoVerifyListActivity checks = UrineJobTest.openFromHome(main, "信息核实", InfoVerifyListActivity.class);
        XRecyclerView recycler = checks.findViewById(R.id.recycler);
        AppRun.touch(checks.findViewById(R.id.bt_sp)); // 信息无误
        // Only this person is expected under the filter.
        AppRun.await("the checked person", () -> names(recycler).equals(List.of("孔七")));
        clickRow(recycler.getRecyclerView(), 0);
        PersonVerifyDetailActivity shown = AppRun.next(checks, PersonVerifyDetailActivity.class);
        ImageView form = shown.findViewById(R.id.iv_confirm_form);
        AppRun.await("the 确认表", () -> form.isShown() && form.getDrawable() != null);
        assertFalse(shown.findViewById(R.id.ll_basic_info_section).isShown()); // the back office's check shows its form
        AppRun.touch(form); // laid out on the screen, and opened large
        PhotoActivity photo = AppRun.next(shown, PhotoActivity.class);
        // PhotoActivity gets the full URL: the server's base URL joined with the stored file path.
        assertEquals(AppRun.SERVER.baseUrl() + "/files/ryhs/qrb-1.png", photo.getIntent().getStringExtra("path"));
    }

    /** The checks made in the app, not those the back office entered (sjly 1). */
    private static List<JsonObject> appChecks() {
        // Keeps the stored check records whose sjly is absent or not "1"; a missing sjly becomes
        // null, which "1".equals rejects, so such records are kept. Stream.toList gives an
        // unmodifiable list.
        return AppRun.SERVER.store().records("/personinfo/ryhs").stream()
                .filter(r -> !"1".equals(r.has("sjly") ? r.get("sjly").getAsString() : null)).toList();
    }

    /** Finds the person by name in the people list and opens the person's page. */
    static PeopleInfoActivity openPerson(MainActivity main, String name) {
        // Opens the searchable list and searches by name with the send action, as in the first
        // test.
        PeopleListActivity list = openList(main, R.id.bt_search);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        TextView search = list.findViewById(R.id.et_search);
        search.setText(name);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The wait needs the list to equal the one name, so a second person of the same name would
        // keep it from ending.
        AppRun.await(name, () -> names(recycler).equals(List.of(name)));
        AppRun.clickFirstRow(recycler.getRecyclerView());
        PeopleInfoActivity info = AppRun.next(list, PeopleInfoActivity.class);
        // The page is returned only after its texts show the name, so callers can read its views
        // at once.
        AppRun.await("the page of " + name, () -> AppRun.texts(info.getWindow().getDecorView()).contains(name));
        return info;
    }

    /** The names in the rows of the people list. */
    private static List<String> names(XRecyclerView recycler) {
        // Reads the xm of every row in section 0 in adapter order, casting each row to
        // PeoListEntity; null data before the first load gives an empty list.
        List<String> names = new ArrayList<>();
        if (recycler.getAdapter().getData(0) == null) return names;
        for (Object row : recycler.getAdapter().getData(0)) names.add(((PeoListEntity) row).getXm());
        return names;
    }

    /** Opens the people list from the home tab's button. */
    private static PeopleListActivity openList(MainActivity main, int button) {
        // The home tab may not have built the button yet, so the wait comes before the click.
        AppRun.await("the home tab", () -> main.findViewById(button) != null);
        AppRun.click(main.getWindow().getDecorView(), button);
        return AppRun.next(main, PeopleListActivity.class);
    }

    /** Saves a person of type 社区戒毒 living in the user's area, as the add form does; gives the answer. */
    static JSONObject savePerson(MainActivity main, String name, String manager) throws Exception {
        // The answer is the server's JSON reply, whose "data" callers read as the new person's
        // number; a null manager sends no responsible person, which leaves the person unclaimed.
        return AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, personForm(name, manager));
    }

    private static JSONObject personForm(String name, String manager) throws Exception {
        // Builds the save body with fixed values, so every person shares the same ID number, phone
        // and addresses and differs only by name and manager; callers change fields with put
        // before posting.
        JSONObject person = new JSONObject();
        person.put("xm", name);
        person.put("xp", "/files/head.jpg");
        person.put("zjhm", "510104199001011234");
        person.put("lxdh", "13900000000");
        person.put("xbdm", "1");
        person.put("cyzjdm", "111");
        person.put("ryyjzt", new JSONArray().put("1"));
        person.put("jzdShenQhdm", "510000");
        person.put("jzdShiQhdm", "510100");
        person.put("jzdQxQhdm", "510104");
        person.put("sjjzdDzmc", "东大街1号");
        person.put("hjdzDzmc", "东大街1号");
        person.put("jdsj", "2026-01-05");
        person.put("bdrq", "2026-01-10");
        // fzrbh and fzrxm are set only together; with a null manager neither key is sent.
        if (manager != null) {
            person.put("fzrbh", manager);
            person.put("fzrxm", "王工作");
        }
        return person;
    }
}
