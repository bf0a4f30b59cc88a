/*
 * Robolectric scenarios for a person's agreement screens. They cover an agreement saved with an
 * album picture or a camera photo, an ordinary violation saved, shown and revoked, an other-type
 * violation keeping its own description, a serious violation built on an ordinary one stored
 * first, and a residence change approved from the task center. Each test drives the screens
 * through AppRun helpers and then checks the server records returned by AppRun.saved for the path
 * and person, along with what the list and info screens show. Date, login, task-list and person
 * steps come from helpers in PeopleJobTest, StartTest, TaskJobTest and UrineJobTest.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanCheXiaoActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.YanXieYiShiShiListActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuAddActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanAddActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanTypeActivity;
import com.norvotec.jd831.ui.works.xieyi.YanInputActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanAddActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanListActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The xieyi jobs of a person: agreements and their violations, from the person's work menu; a residence change approved. */
@RunWith(RobolectricTestRunner.class)
public class XieyiJobTest {

    /**
     * Runs before every test, so each scenario follows AppRun.freshStart regardless of test order.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void anAgreementWithItsPictureIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        XieYiShuListActivity list = AppRun.fromMenu(person, "协议书", XieYiShuListActivity.class);
        XieYiShuAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), XieYiShuAddActivity.class);
        ((TextView) add.findViewById(R.id.et_xys_mc)).setText("社区戒毒协议书");
        // A single album picture; it becomes the one entry of the record's xys array checked
        // below.
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/xys", person);
        assertEquals(1, saved.size());
        assertEquals("社区戒毒协议书", saved.get(0).get("xysmc").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("xys").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list reloads after the save, so the adapter's data at index 1 is polled until it
        // holds exactly the new agreement.
        AppRun.await("the listed agreement", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
        // Both texts come from the stored record, so the row must show the saved lrsj and bjrxm
        // values, not ones the test typed.
        assertEquals(true, ReviewRun.shown(recycler).containsAll(List.of(saved.get(0).get("lrsj").getAsString(), saved.get(0).get("bjrxm").getAsString())));
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        XieYiShuInfoActivity info = AppRun.next(list, XieYiShuInfoActivity.class);
        // contentEquals compares with the CharSequence from getText without converting it to a
        // String.
        AppRun.await("the agreement's info", () -> "社区戒毒协议书".contentEquals(((TextView) info.findViewById(R.id.tv_xymc)).getText()));
    }

    @Test
    public void anAgreementWithACameraPhotoIsSaved() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        XieYiShuListActivity list = AppRun.fromMenu(person, "协议书", XieYiShuListActivity.class);
        XieYiShuAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), XieYiShuAddActivity.class);
        ((TextView) add.findViewById(R.id.et_xys_mc)).setText("社区康复协议书");
        // Same flow as the album case, but the picture comes from the camera; only the count of
        // xys entries is checked.
        AppRun.takePhoto(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/xys", person);
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getAsJsonArray("xys").size());
    }

    @Test
    public void anAgreementViolationIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        WeiFanListActivity list = AppRun.fromMenu(person, "违反协议", WeiFanListActivity.class);
        WeiFanAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), WeiFanAddActivity.class);
        // The date field opens a picker, which PeopleJobTest.confirmDate accepts.
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_date);
        PeopleJobTest.confirmDate();
        AppRun.input(add, add.findViewById(R.id.tv_wf_shi), "未按约定时间报到");
        AppRun.input(add, add.findViewById(R.id.tv_deal), "已批评教育");
        // The violation type is picked on a separate screen, which hands the choice back to this
        // form.
        WeiFanTypeActivity type = AppRun.tap(add, add.findViewById(R.id.tv_wf_type), WeiFanTypeActivity.class);
        // tv_info opens the type dictionary dialog; sureDialog accepts its preselected entry,
        // which the record stores as wfxylx 1.
        AppRun.click(type.getWindow().getDecorView(), R.id.tv_info);
        AppRun.await("the violation types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        AppRun.sureDialog();
        // Checked after the dialog closes, so it reflects the type just chosen.
        assertFalse(type.findViewById(R.id.tv_out_time).isShown()); // the first type asks no dates out and back
        // tv_right confirms the type screen and returns to the add form.
        AppRun.submit(type, R.id.tv_right);
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/violation/wfxy", person);
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("wfxylx").getAsString());
        assertEquals("未按约定时间报到", saved.get(0).get("wfxyss").getAsString());
        // The album picture is stored in the record's qjs array.
        assertEquals(1, saved.get(0).getAsJsonArray("qjs").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed violation", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);

        // Its info, and its revoke with a reason.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WeiFanXieYiInfoActivity info = AppRun.next(list, WeiFanXieYiInfoActivity.class);
        AppRun.await("the violation's info", () -> "未按约定时间报到".contentEquals(((TextView) info.findViewById(R.id.tv_wf_shi)).getText()));
        // On the info screen bt_right opens the revoke form.
        WeiFanCheXiaoActivity revoke = AppRun.tap(info, info.findViewById(R.id.bt_right), WeiFanCheXiaoActivity.class);
        ((TextView) revoke.findViewById(R.id.et_case)).setText("系误报，已核实按时报到");
        // The first bt_sure only opens a confirmation dialog; the revoke is saved only when that
        // dialog's own bt_sure is clicked on the next line.
        AppRun.click(revoke.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the revoke", revoke::isFinishing);
        // The typed reason is stored on the same record as cxyy.
        assertEquals("系误报，已核实按时报到", AppRun.saved("/violation/wfxy", person).get(0).get("cxyy").getAsString());
        assertEquals(1, AppRun.saved("/violation/wfxy", person).get(0).getAsJsonArray("qjs").size()); // its own papers stay
        AppRun.await("the row marked revoked", () -> {
            ReviewRun.shown(recycler.getRecyclerView());
            // findViewById on the RecyclerView searches every bound row, so the poll succeeds once
            // any row shows a visible revoke mark.
            View mark = recycler.getRecyclerView().findViewById(R.id.iv_che_xiao);
            return mark != null && mark.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void anOtherTypeViolationKeepsItsDescriptionBesideItsAdmonition() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        WeiFanListActivity list = AppRun.fromMenu(person, "违反协议", WeiFanListActivity.class);
        WeiFanAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), WeiFanAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_date);
        PeopleJobTest.confirmDate();
        AppRun.input(add, add.findViewById(R.id.tv_wf_shi), "拒绝接受尿检");
        AppRun.input(add, add.findViewById(R.id.tv_deal), "已批评教育");
        WeiFanTypeActivity type = AppRun.tap(add, add.findViewById(R.id.tv_wf_type), WeiFanTypeActivity.class);
        AppRun.click(type.getWindow().getDecorView(), R.id.tv_info);
        AppRun.await("the violation types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        ((com.norvotec.jd831.widget.BaseZiDianDialog) ShadowDialog.getLatestDialog()).setDefaultSelectedIndex(2); // 其他
        AppRun.sureDialog();
        ((TextView) type.findViewById(R.id.et_other)).setText("拒不配合尿检");
        AppRun.submit(type, R.id.tv_right);
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        JsonObject saved = AppRun.saved("/violation/wfxy", person).get(0);
        assertEquals("3", saved.get("wfxylx").getAsString());
        assertEquals("拒不配合尿检", saved.get("qtlx").getAsString());
        assertEquals(1, saved.getAsJsonArray("qjs").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed violation", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WeiFanXieYiInfoActivity info = AppRun.next(list, WeiFanXieYiInfoActivity.class);
        // The info screen shows the description in its own tv_other field.
        AppRun.await("the description shown", () -> "拒不配合尿检".contentEquals(((TextView) info.findViewById(R.id.tv_other)).getText()));
    }

    @Test
    public void aSeriousAgreementViolationIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        // a violation of the agreement entered before (其他), which the serious one (检测阳性) rests on
        AppRun.request(person, null, "/violation/app/wfxy/saveWfxy", null, new JSONObject().put("xyrbh", ReflectionHelpers.getField(person, "peoId"))
                .put("wfxylx", "3").put("wfxysj", "2026-12-01").put("wfxyss", "尿检结果呈阳性"));
        YanWeiFanListActivity list = AppRun.fromMenu(person, "严重违反协议", YanWeiFanListActivity.class);
        YanWeiFanAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), YanWeiFanAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_date);
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wf_type);
        AppRun.await("the violation types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        ((com.norvotec.jd831.widget.BaseZiDianDialog) ShadowDialog.getLatestDialog()).setDefaultSelectedIndex(1); // 检测阳性
        AppRun.sureDialog();
        // The facts screen does not take free text here; its choice list offers the ordinary
        // violations already stored.
        YanInputActivity facts = AppRun.tap(add, add.findViewById(R.id.tv_wf_shi), YanInputActivity.class);
        YanXieYiShiShiListActivity choice = AppRun.tap(facts, facts.findViewById(R.id.bt_choice), YanXieYiShiShiListActivity.class);
        // Only one ordinary violation exists, so the first row is the one seeded above.
        AppRun.clickFirstRow(choice.findViewById(R.id.recycler));
        AppRun.click(choice.getWindow().getDecorView(), R.id.tv_right);
        // The facts text is built from the chosen violation: its date, its type label and a
        // confirmer label, joined with no separators.
        assertEquals("2026-12-01其他确认人：王工作", ((TextView) facts.findViewById(R.id.et_info)).getText().toString());
        AppRun.submit(facts, R.id.tv_right);
        AppRun.input(add, add.findViewById(R.id.tv_deal), "已书面警告");
        // tv_sf_yj_pcs opens a dialog whose preselected answer sureDialog accepts.
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_sf_yj_pcs);
        AppRun.sureDialog();
        AppRun.pickFromAlbum(add, R.id.grid_img);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/violation/wfxy", person);
        // Two records exist: the seeded ordinary violation and the new serious one, and get(0) is
        // the one carrying the serious type.
        assertEquals(2, saved.size());
        assertEquals("2", saved.get(0).get("yzwfxylx").getAsString());
        assertEquals("2026-12-01其他确认人：王工作", saved.get(0).get("wfxyss").getAsString());
        // Only the serious violation is listed, under its type; the ordinary one it rests on is not.
        TaskJobTest.awaitRows(list, R.id.recycler, "检测阳性", "已书面警告");
        // The list keeps one row even though two violation records are stored.
        assertEquals(1, ((XRecyclerView) list.findViewById(R.id.recycler)).getAdapter().getData(1).size());
    }

    @Test
    public void aResidenceChangeIsApprovedFromItsDetail() throws Exception {
        // Logs in through the login screen with a worker account, starting from the main screen
        // instead of a person page.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The change names its person only by id number; saving the person first lets the detail
        // show a name, which is awaited below.
        UrineJobTest.savePerson(main, "张三"); // the person of the change, by id number
        // bt_dsp on the main screen opens the task center's approval list.
        TaskCenListActivity list = AppRun.next(TaskJobTest.tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        ResidenceChangeActivity change = TaskJobTest.openRow(list, R.id.recycler_sp, "居住处所变更审批", ResidenceChangeActivity.class);
        // The detail loads asynchronously, so the first field is awaited before the others are
        // read directly.
        AppRun.await("the change", () -> "四川省成都市青羊区少城街道".contentEquals(((TextView) change.findViewById(R.id.tv_execution_place)).getText()));
        assertEquals("四川省成都市青羊区少城街道长顺街8号", ((TextView) change.findViewById(R.id.tv_actual_address)).getText().toString());
        assertEquals("2026-12-01", ((TextView) change.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("本人申请", ((TextView) change.findViewById(R.id.tv_change_condition)).getText().toString());
        AppRun.await("the person", () -> AppRun.texts(change.getWindow().getDecorView()).contains("张三"));
        // The approve button gets its listener only after the process progress has loaded, so
        // clicking earlier would do nothing.
        AppRun.await("the process progress", () -> change.findViewById(R.id.bt_tg).hasOnClickListeners());
        ((TextView) change.findViewById(R.id.et_sp_remark)).setText("材料齐全");
        AppRun.click(change.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", change::isFinishing);
        // TaskJobTest.process returns the stored decision for the process id of this change;
        // result 0 with the remark is what the approve button sends.
        JsonObject approval = TaskJobTest.process("pi-46-1");
        assertEquals("0", approval.get("result").getAsString());
        assertEquals("材料齐全", approval.get("remark").getAsString());
        // The approval list reloads without the approved change.
        AppRun.await("gone from the approvals", () -> !AppRun.texts(list.findViewById(R.id.recycler_sp)).contains("居住处所变更审批"));
    }
}
