/*
 * End-to-end Robolectric tests for the hecha screens, checked against the fake server's record
 * store. The first two tests work from a person's page. One adds a verification request, saved
 * under /personinfo/hcqq, and the other adds a check with a photo and a video, saved under
 * /homevisiting/hc. Both confirm the saved fields, the new list row and the info screen. The last
 * two log in as a police officer and answer the back office's requests from the task center. They
 * assert the result code hcJg and the fields each answer writes. The request helper looks up those
 * answered records by id, and recordVideo feeds a recording back into the check form.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaMsgAddActivity;
import com.norvotec.jd831.ui.works.task.HeChaSureActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The hecha jobs of a person: verification requests and checks, from the person's work menu, and the back office's
 * requests (records-task.json) answered by the police officer from the task center's verification tasks (type 26).
 */
@RunWith(RobolectricTestRunner.class)
public class HechaJobTest {

    @Before
    public void setUp() {
        // Every test starts from this fresh start, so the exact counts asserted below (one saved
        // record, three listed rows) count only what that test did.
        AppRun.freshStart();
    }

    @Test
    public void aVerificationRequestIsSavedAndListed() throws Exception {
        // The page is used twice: to reach the work menu and as the argument to AppRun.saved,
        // which scopes the records that are counted.
        PeopleInfoActivity person = AppRun.personPage();
        HeChaListActivity list = AppRun.fromMenu(person, "核查请求", HeChaListActivity.class);
        HeChaAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), HeChaAddActivity.class);
        // Tapping the type field opens a picker, and sureDialog accepts its default choice, which
        // is stored as xcLx "0".
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_xclx_type);
        AppRun.sureDialog();
        AppRun.input(add, add.findViewById(R.id.tv_hc_ms), "请协助确认其近期去向");
        // submit is used rather than a plain click because the record must exist before
        // AppRun.saved reads it.
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/personinfo/hcqq", person);
        assertEquals(1, saved.size());
        assertEquals("0", saved.get(0).get("xcLx").getAsString());
        assertEquals("请协助确认其近期去向", saved.get(0).get("hcMs").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // beside the two that the back office's verification tasks are about
        AppRun.await("the listed request", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 3);
        // The row's time is taken from the stored record's lrsj rather than built from the clock,
        // so the row can be matched exactly.
        assertEquals(true, ReviewRun.shown(recycler).containsAll(List.of("待协查", saved.get(0).get("lrsj").getAsString())));
        // openRow locates the row by that time text and opens the info screen it starts.
        HeChaInfoActivity info = TaskJobTest.openRow(list, R.id.recycler, saved.get(0).get("lrsj").getAsString(), HeChaInfoActivity.class);
        AppRun.await("the request's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("请协助确认其近期去向"));
        // The info screen shows the same lrsj string that the list row shows.
        assertEquals(saved.get(0).get("lrsj").getAsString(), ((TextView) info.findViewById(R.id.tv_tj_time)).getText().toString());
    }

    @Test
    public void aCheckWithItsPhotoIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = AppRun.personPage();
        HeChaGkListActivity list = AppRun.fromMenu(person, "核查任务", HeChaGkListActivity.class);
        HeChaGkAddActivity add = AppRun.tap(list, list.findViewById(R.id.fab), HeChaGkAddActivity.class);
        // The date picker's default date is confirmed without being changed.
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_jf_date);
        PeopleJobTest.confirmDate();
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_jf_type);
        // The picker opens later than the click, so the test polls until the latest dialog is the
        // dictionary dialog before it casts it.
        AppRun.await("the check types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        com.norvotec.jd831.widget.BaseZiDianDialog types = (com.norvotec.jd831.widget.BaseZiDianDialog) ShadowDialog.getLatestDialog();
        types.setDefaultSelectedIndex(2); // 视频核查 (type 6), which takes a video
        AppRun.sureDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_jf_area);
        // Fills the area field from the first entries of each level, which is where the stored
        // shengQhdm asserted below comes from.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_jf_area));
        ((TextView) add.findViewById(R.id.et_address)).setText("锦江区东大街1号");
        AppRun.input(add, add.findViewById(R.id.tv_dec), "上门核查，本人在家，情况正常");
        // One album photo, which becomes the single element of the zp array.
        AppRun.pickFromAlbum(add, R.id.grid_img);
        // A plain click, not submit, because the form must refuse: type 6 needs a video, so only a
        // toast appears and nothing is stored.
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请上传核查视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.saved("/homevisiting/hc", person).size());
        // Records a video through the camera path, so the second submit passes the video check.
        recordVideo(add);
        AppRun.submit(add, R.id.bt_sure);
        List<JsonObject> saved = AppRun.saved("/homevisiting/hc", person);
        assertEquals(1, saved.size());
        // Index 2 in the type picker is stored as lx "6".
        assertEquals("6", saved.get(0).get("lx").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("sp").size());
        assertEquals("510000", saved.get(0).get("shengQhdm").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("zp").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Polls until the adapter's data for argument 2 holds the one new check.
        AppRun.await("the listed check", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        // The last row's click starts the check's info screen, and the next line waits for the
        // description typed above.
        HeChaGkInfoActivity info = AppRun.next(list, HeChaGkInfoActivity.class);
        AppRun.await("the check's info", () -> "上门核查，本人在家，情况正常".contentEquals(((TextView) info.findViewById(R.id.tv_info)).getText()));
    }

    @Test
    public void theVerificationTasksAreAnsweredFromTheTaskCenter() throws Exception {
        // Logs in as the officer account that the seeded verification tasks are addressed to.
        MainActivity officer = StartTest.logIn(StartTest.toLogin(), "pcsmj", "Pcsmj@831");
        // Saves the person that the supplement request concerns; the form then shows this person's
        // name.
        UrineJobTest.savePerson(officer, "张三");
        // The pending button on the main screen opens the task center list.
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(officer, R.id.bt_dai_fin), TaskCenListActivity.class);

        // 人员信息补充 (rwMs 6): the photo, the first drug use and the two documents that the request asks for
        HeChaMsgAddActivity supplement = TaskJobTest.openRow(tasks, R.id.recycler, "人员信息补充", HeChaMsgAddActivity.class);
        View form = supplement.getWindow().getDecorView();
        // Waits until the request has loaded its person, requester and unit into the form.
        AppRun.await("the request", () -> ReviewRun.shown(form).containsAll(List.of("张三", "王工作", "锦江区禁毒办")));
        // The first submit has no first-drug-use time, so it is refused with a toast and the
        // request keeps hcJg "1".
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请选择初次吸毒时间", ShadowToast.getTextOfLatestToast());
        assertEquals("1", request("hcqq-bc-1").get("hcJg").getAsString());
        AppRun.click(form, R.id.tv_ccxd_time);
        PeopleJobTest.confirmDate();
        // A real-time pause before the grid tap, as recordVideo also does before its own grid tap.
        Thread.sleep(550);
        ((GridView) supplement.findViewById(R.id.grid_xdry_zp)).performItemClick(null, 0, 0); // a grid of one photo
        // Runs the main looper so the work posted by the item click happens before the album pick.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.album(supplement);
        // The photo counts only once its upload has added a path to the form's image helper, which
        // is read by reflection.
        AppRun.await("the photo's upload", () -> !((com.norvotec.jd831.utils.ImageAddUtil) ReflectionHelpers.getField(supplement, "imageAddHdImg")).getPaths().isEmpty());
        // The two document grids each get one album image, matching the one-element jds and xys
        // arrays asserted below.
        AppRun.pickFromAlbum(supplement, R.id.grid_sjsk_jds);
        AppRun.pickFromAlbum(supplement, R.id.grid_sjsk_xys);
        AppRun.submit(supplement, R.id.bt_submit);
        JsonObject supplied = request("hcqq-bc-1");
        // A completed supplement moves the request to hcJg "5".
        assertEquals("5", supplied.get("hcJg").getAsString());
        assertEquals(1, supplied.getAsJsonArray("jds").size());
        assertEquals(1, supplied.getAsJsonArray("xys").size());
        // The supplement also writes into the person's own record: the chosen first-use time and
        // the same xp value as the request.
        JsonObject person = AppRun.SERVER.store().records("/personinfo/xdryJbxx").get(0);
        assertEquals(((TextView) supplement.findViewById(R.id.tv_ccxd_time)).getText().toString(), person.get("ccxdsj").getAsString());
        assertEquals(supplied.get("xp"), person.get("xp"));

        // 人员动向确认 (rwMs 5; the control task's movement confirm has the same title): not found, with a note and a photo
        HeChaSureActivity sure = TaskJobTest.openRow(tasks, R.id.recycler, "开始时间：2026-12-06", HeChaSureActivity.class);
        // Opens the movement-confirm task by its start-time text, because its title is shared with
        // the control task's row.
        AppRun.await("the request", () -> AppRun.texts(sure.getWindow().getDecorView()).contains("请协助确认其近期去向"));
        assertEquals("上报", ((TextView) sure.findViewById(R.id.bt_submit)).getText().toString()); // before any choice
        // Choosing no shows the remark field that is filled next.
        AppRun.click(sure.getWindow().getDecorView(), R.id.rb_no);
        ((EditText) sure.findViewById(R.id.tv_no_dx_remark)).setText("多次上门未见本人，邻居称其外出务工");
        AppRun.pickFromAlbum(sure, R.id.grid_img);
        AppRun.submit(sure, R.id.bt_submit);
        JsonObject answered = request("hcqq-dx-1");
        // A person who cannot be located is stored as hcJg "4", with the officer's name as hcXm
        // and the photo in wfdwFjList.
        assertEquals("4", answered.get("hcJg").getAsString());
        assertEquals("梁民警", answered.get("hcXm").getAsString());
        assertEquals(1, answered.getAsJsonArray("wfdwFjList").size());
        // Each poll first waits for the control-task row, so the list has reloaded, then checks
        // that no row with the officer as manager remains.
        AppRun.await("both tasks gone from the list", () -> {
            TaskJobTest.awaitRows(tasks, R.id.recycler, "风险等级管控");
            return !AppRun.texts(tasks.findViewById(R.id.recycler)).contains("管理人员：梁民警");
        });

        // the person's requests show the answer
        tasks.finish();
        // The same request is now read from the person's side, under the request menu.
        HeChaListActivity list = UrineJobTest.openForPerson(officer, "核查请求", HeChaListActivity.class);
        HeChaInfoActivity info = TaskJobTest.openRow(list, R.id.recycler, "人员动向确认", HeChaInfoActivity.class);
        // The person's info screen shows the officer's remark next to the requester's name.
        AppRun.await("the answer", () -> AppRun.texts(info.getWindow().getDecorView()).containsAll(List.of("多次上门未见本人，邻居称其外出务工", "王工作")));
        assertFalse(info.findViewById(R.id.tv_hcr).isShown()); // the checker's row is for a person found or held
    }

    @Test
    public void aPersonLocatedInSocietyIsStoredAsFoundThere() throws Exception {
        // Same officer login; no person is saved first, because this answer only concerns
        // location.
        MainActivity officer = StartTest.logIn(StartTest.toLogin(), "pcsmj", "Pcsmj@831");
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(officer, R.id.bt_dai_fin), TaskCenListActivity.class);
        HeChaSureActivity sure = TaskJobTest.openRow(tasks, R.id.recycler, "开始时间：2026-12-06", HeChaSureActivity.class);
        View form = sure.getWindow().getDecorView();
        AppRun.await("the request", () -> AppRun.texts(form).contains("请协助确认其近期去向"));
        // 是: the 不能定位 remark stays hidden and untouched
        AppRun.click(form, R.id.rb_yes);
        assertFalse(sure.findViewById(R.id.tv_no_dx_remark).isShown());
        // The location-case picker's index 1 is the society choice, and the address fields are
        // filled after it.
        AppRun.click(form, R.id.tv_dw_case);
        ((com.norvotec.jd831.widget.CodeNameDialog) ShadowDialog.getLatestDialog()).setDefaultSelectedIndex(1); // 已在社会面定位
        AppRun.sureDialog();
        AppRun.click(form, R.id.tv_shm_xq);
        // Fills the society area from the first entries, just as the check form's area is filled.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), sure.findViewById(R.id.tv_shm_xq));
        ((EditText) sure.findViewById(R.id.et_shm_dz)).setText("锦江区东大街1号");
        AppRun.submit(sure, R.id.bt_submit);
        JsonObject answered = request("hcqq-dx-1");
        assertEquals("锦江区东大街1号", answered.get("shmDz").getAsString());
        // Found in society is stored as hcJg "3", together with the typed address in shmDz.
        assertEquals("3", answered.get("hcJg").getAsString());
        assertFalse(answered.has("hcBz"));
    }

    /**
     * Finds a stored request by id; get() throws if no record matches, and that fails the test.
     */
    private static JsonObject request(String id) {
        return AppRun.SERVER.store().records("/personinfo/hcqq").stream().filter(r -> id.equals(r.get("id").getAsString())).findFirst().get();
    }

    /** The video grid opens the recorder (as the camera, not the album); the user records, and the video is uploaded. */
    private static void recordVideo(HeChaGkAddActivity form) throws Exception {
        // Granting these permissions up front lets the grid tap reach the camera choice instead of
        // a permission prompt.
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.cameras();
        Thread.sleep(550);
        ((android.widget.GridView) form.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        // Runs the looper so the choice dialog that the grid tap opens is showing before its
        // photograph button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        // A one-element array, because the lambda below must store the started intent it finds.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // Polls until the form has started the recorder for a result, ignoring any other started
        // activity.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(VideoRecordNoActivity.class.getName()));
        // The recorder is built from the captured intent, so it receives the form's own extras.
        VideoRecordNoActivity recorder = Robolectric.buildActivity(VideoRecordNoActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, 2);
        // Hands the recorder's result code and intent back to the form, as the system would when
        // the recorder finishes.
        shadowOf(form).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // The video counts only once the form's video helper lists a path; the helper's getPaths
        // is called by reflection.
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, "imageAddVideos"), "getPaths")).isEmpty());
    }
}
