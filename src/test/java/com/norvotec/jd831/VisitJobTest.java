/*
 * Tests the visit jobs end to end: a home visit and a visit education of a saved person, and a
 * publicity board opened from the home grid. Each test logs in, sets up data with UrineJobTest
 * helpers or a direct AppRun.request, and fills the add form field by field. It then checks the
 * JSON the server store recorded under the save path, the new row in the list, the info screen,
 * and a signature or an edit. The helpers signAt, recordVideo, chooseArea, choose and chooseFirst
 * hold the shared dialog and recorder steps. Edits must update the existing record, so record
 * counts stay the same after them.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanInfoActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitListActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduListActivity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanListActivity;


import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The visit jobs: a home visit and a visit education of a person, and a publicity board, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobTest {

    /**
     * Runs before every test, so each one begins from AppRun.freshStart and not from what an
     * earlier test left.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aHomeVisitWithAVideoIsAddedShownSignedAndEdited() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // savePerson returns the new person's number, xyrbh, which the saved visit must carry.
        String xyrbh = UrineJobTest.savePerson(main, "孙七");
        // the person of the back office's home-visit task (its cycle 2026-01-01 至 2099-12-31), by id number
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/updateJbxx", null,
                new org.json.JSONObject().put("xyrbh", xyrbh).put("zjhm", "510121199202022345"));
        // Opens the person's list for the 上门走访 menu entry, where the fab starts the add form.
        HomeVisitListActivity list = UrineJobTest.openForPerson(main, "上门走访", HomeVisitListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        HomeVisitAddActivity add = AppRun.next(list, HomeVisitAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The form fills the name and area from the person asynchronously, so both are awaited
        // before any field is touched.
        AppRun.await("the person", () -> "孙七".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText())
                && ((TextView) add.findViewById(R.id.tv_jf_area)).length() > 0);
        // Index 1 is the second wheel entry; the saved record below shows it as lx "2".
        choose(form, R.id.bt_jf_type, 1); // a visit to the home, which needs a video
        UrineJobTest.pickPlace(add, R.id.et_address, "四川省成都市锦江区东门街1号");
        UrineJobTest.tap(add.findViewById(R.id.tv_dec));
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("本人在家，精神状态良好，近期无异常。");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        UrineJobTest.takePhoto(add, R.id.grid_img);
        // This first save has a photo but no video, so it is refused with a toast and nothing
        // reaches the server.
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/homevisiting/jf").isEmpty());
        recordVideo(add, R.id.grid_video);

        AppRun.click(form, R.id.bt_sure);
        // Waits until exactly one record exists, so a double submit would also fail here.
        AppRun.await("the saved visit", () -> AppRun.SERVER.store().records("/homevisiting/jf").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/homevisiting/jf").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("2", saved.get("lx").getAsString());
        assertEquals("本人在家，精神状态良好，近期无异常。", saved.get("jfnr").getAsString());
        // zp and sp hold the uploaded photos and videos, one of each from takePhoto and
        // recordVideo.
        assertEquals(1, saved.getAsJsonArray("zp").size());
        assertEquals(1, saved.getAsJsonArray("sp").size());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // The list keeps its data in groups, and the visit is expected as the single entry of
        // group 2 once the reload after saving is done.
        AppRun.await("the visit in the person's list", () -> rows.getAdapter().getData(2) != null && rows.getAdapter().getData(2).size() == 1);
        List<String> shown = ReviewRun.shown(rows); // the cycle heads the list and holds the visit
        // The cycle text is counted twice because it appears both in the list's head and on the
        // visit's own row.
        assertTrue(shown.toString(), shown.contains("应家访周期：") && java.util.Collections.frequency(shown, "2026-01-01 至 2099-12-31") == 2);

        // Opens the first record of group 2, the visit just saved.
        UrineJobTest.clickRecord(rows, 2, 0);
        HomeVisitInfoActivity info = AppRun.next(list, HomeVisitInfoActivity.class);
        AppRun.await("the visit shown", () -> "本人在家，精神状态良好，近期无异常。".contentEquals(((TextView) info.findViewById(R.id.tv_info)).getText()));
        // After signing, the signature is stored on the visit record itself.
        signAt(info, "/homevisiting/jf");
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        HomeVisitAddActivity edit = AppRun.next(info, HomeVisitAddActivity.class);
        // Waits until the edit form has loaded the saved text; tapping earlier would open the
        // input screen without it.
        AppRun.await("the visit in the form", () -> ((TextView) edit.findViewById(R.id.tv_dec)).length() > 0);
        UrineJobTest.tap(edit.findViewById(R.id.tv_dec));
        InputInfoActivity change = AppRun.next(edit, InputInfoActivity.class);
        ((TextView) change.findViewById(R.id.et_info)).setText("本人外出务工，家属在家，已告知按时报到。");
        AppRun.click(change.findViewById(R.id.base_top), R.id.tv_right);
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the changed visit", () -> "本人外出务工，家属在家，已告知按时报到。".equals(
                AppRun.SERVER.store().records("/homevisiting/jf").get(0).get("jfnr").getAsString()));
        // The edit changed the existing record and added none, so the count is still one.
        assertEquals(1, AppRun.SERVER.store().records("/homevisiting/jf").size());
    }

    /** The info screen's signature: 立即签名, the person signs on the pad, the signature is stored with the record. */
    static void signAt(Activity info, String kind) {
        // Touching the signature image opens a dialog of signing ways.
        AppRun.touch(info.findViewById(R.id.iv_lyr_qz));
        CodeNameDialog ways = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 1 selects the second way, the one that opens the signature pad.
        ways.setDefaultSelectedIndex(1);
        AppRun.click(ways.getWindow().getDecorView(), R.id.bt_sure);
        SignatureActivity sign = AppRun.next(info, SignatureActivity.class);
        // TalkJobTest.sign draws a stroke on the pad before it is confirmed.
        TalkJobTest.sign(sign.findViewById(R.id.sign_qz));
        AppRun.click(sign.getWindow().getDecorView(), R.id.bt_sure);
        // Waits for a dzqm field on the first record of the given path, so the record being signed
        // must be the one at index 0.
        AppRun.await("the signature", () -> AppRun.SERVER.store().records(kind).get(0).has("dzqm"));
    }

    /** The video grid (its 拍摄 where it asks) opens the recorder; the user records three seconds and confirms. */
    static void recordVideo(Activity form, int grid) throws Exception {
        // Permissions are granted on the application shadow beforehand, so the recorder starts
        // without asking for them.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.cameras();
        GridView videos = form.findViewById(grid);
        // A wall-clock pause, not looper time, before the grid's first cell is clicked.
        Thread.sleep(550);
        videos.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog source = ShadowDialog.getLatestDialog();
        // The latest dialog is used only if it is showing and holds the photograph button, so a
        // dialog left over from an earlier step is not clicked.
        if (source != null && source.isShowing() && source.findViewById(R.id.photograph_btn) != null) {
            AppRun.click(source.getWindow().getDecorView(), R.id.photograph_btn); // record, not from the album
        }
        // A one-element array lets the lambda keep the intent it polls for.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes started intents off the queue one by one, so any
        // other started screen is skipped until the recorder's intent shows up.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && started[0].intent.getComponent().getClassName().equals(VideoRecordNoActivity.class.getName()));
        // Robolectric does not launch a started activity itself, so the recorder is built from the
        // captured intent.
        VideoRecordNoActivity recorder = Robolectric.buildActivity(VideoRecordNoActivity.class, started[0].intent).setup().get();
        AppRun.surfaceReady(recorder.findViewById(R.id.util_texture));
        AppRun.click(recorder.getWindow().getDecorView(), R.id.util_camera_record);
        // The recorder's MP4_PATH field gives the file it records to. The test writes that file
        // between start and stop, so the confirm step finds a file there.
        String path = ReflectionHelpers.getField(recorder, "MP4_PATH");
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}); // the camera's video
        // Wall-clock time passes between the start click above and the stop click below.
        Thread.sleep(2500);
        AppRun.click(recorder.getWindow().getDecorView(), R.id.util_camera_record);
        // The choice button confirms the video and finishes the recorder with its result.
        AppRun.click(recorder.getWindow().getDecorView(), R.id.util_camera_choice);
        assertTrue(recorder.isFinishing());
        // The recorder's result code and intent are handed back to the form by hand, as if Android
        // had returned them.
        shadowOf(form).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // The form's imageAddVideos holder is read by reflection; a non-empty path list means the
        // video is in the form.
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, "imageAddVideos"), "getPaths")).isEmpty());
    }

    @Test
    public void aVisitEducationWithAPhotoAndAVideoIsShownAndSigned() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = UrineJobTest.savePerson(main, "吴九");
        VisitEduListActivity list = UrineJobTest.openForPerson(main, "走访教育", VisitEduListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        VisitEduAddActivity add = AppRun.next(list, VisitEduAddActivity.class);
        View form = add.getWindow().getDecorView();
        // Only the name is awaited here, since the area is chosen by hand on this form.
        AppRun.await("the person", () -> "吴九".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText()));
        chooseArea(add, R.id.tv_jf_area);
        AppRun.click(form, R.id.tv_jf_date);
        // The date dialog is confirmed by its 确定 text, keeping the date it opened on.
        UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // today
        chooseFirst(form, R.id.bt_jf_type);
        UrineJobTest.pickPlace(add, R.id.et_address, "四川省成都市锦江区东门街1号");
        UrineJobTest.tap(add.findViewById(R.id.tv_dec));
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("走访家属，宣讲戒毒政策。");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        UrineJobTest.takePhoto(add, R.id.grid_img);
        recordVideo(add, R.id.grid_video);

        // The date row must show a value before saving, since the dialog was confirmed without a
        // change.
        assertEquals(true, ((TextView) add.findViewById(R.id.tv_jf_date)).length() > 0);
        // Counts are taken relative to the records already stored, not assumed to be zero.
        int before = AppRun.SERVER.store().records("/homevisiting/zfjy").size();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved visit", () -> AppRun.SERVER.store().records("/homevisiting/zfjy").size() == before + 1);
        JsonObject saved = AppRun.SERVER.store().records("/homevisiting/zfjy").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("走访家属，宣讲戒毒政策。", saved.get("zfnr").getAsString());
        assertEquals(1, saved.getAsJsonArray("sp").size());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // Here the visit is expected as the single entry of data group 1.
        AppRun.await("the visit in the person's list", () -> rows.getAdapter().getData(1) != null
                && rows.getAdapter().getData(1).size() == 1);
        UrineJobTest.clickRecord(rows, 1, 0);
        VisitEduInfoActivity info = AppRun.next(list, VisitEduInfoActivity.class);
        AppRun.await("the visit shown", () -> "走访家属，宣讲戒毒政策。".contentEquals(((TextView) info.findViewById(R.id.tv_info)).getText()));
        // Same signing steps as for the home visit, checked on the visit education path.
        signAt(info, "/homevisiting/zfjy");
    }

    /** The area row's picker: the first area of each level until the row shows the choice. */
    private static void chooseArea(Activity form, int row) {
        // Opens the area picker dialog from the row.
        AppRun.click(form.getWindow().getDecorView(), row);
        // pickFirstAreas is given both the dialog and the row, so it can go on until the row shows
        // the choice.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), form.findViewById(row));
    }

    @Test
    public void aPublicityBoardAddedFromTheHomeGridIsShownAndEdited() throws Exception {
        // Every board the test saves goes under the same endpoint path, read back below.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // a board of another district, not in the user's list
        AppRun.request(main, null, "/propaganda/app/xcl/saveOrUpdate", null,
                new JSONObject().put("mc", "少城街道宣传栏").put("sqQhdm", "510105020").put("lx", "1"));
        // This screen opens from the home grid's 宣传栏管理 entry, not from a person's menu.
        XuanChuanLanListActivity list = UrineJobTest.openFromHome(main, "宣传栏管理", XuanChuanLanListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        XuanChuanLanAddActivity add = AppRun.next(list, XuanChuanLanAddActivity.class);
        View form = add.getWindow().getDecorView();
        ((TextView) add.findViewById(R.id.et_xcl_jc)).setText("东门街社区宣传栏");
        chooseArea(add, R.id.tv_jf_area);
        UrineJobTest.pickPlace(add, R.id.et_address, "四川省成都市锦江区东门街2号");
        // The first type entry is saved as lx "0" and shown as 灯箱式 on the info screen.
        chooseFirst(form, R.id.tv_xcl_type);
        UrineJobTest.takePhoto(add, R.id.grid_img);

        int before = AppRun.SERVER.store().records("/propaganda/xcl").size();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved board", () -> AppRun.SERVER.store().records("/propaganda/xcl").size() == before + 1);
        JsonObject saved = AppRun.SERVER.store().records("/propaganda/xcl").get(0);
        assertEquals("东门街社区宣传栏", saved.get("mc").getAsString());
        assertEquals("0", saved.get("lx").getAsString());
        assertEquals(1, saved.getAsJsonArray("zp").size());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // Waits for the name in the list rows, not for a count, since the list is filtered by
        // district.
        AppRun.await("the board in the list", () -> AppRun.texts(rows).contains("东门街社区宣传栏"));
        // The total is 1, so the other district's board saved through AppRun.request is not
        // counted here.
        assertEquals("当前地区总宣传栏数:1", ((TextView) list.findViewById(R.id.tv_num)).getText().toString());
        UrineJobTest.clickRecord(rows, 0, 0);
        XuanChuanLanInfoActivity info = AppRun.next(list, XuanChuanLanInfoActivity.class);
        AppRun.await("the board shown", () -> "东门街社区宣传栏".contentEquals(((TextView) info.findViewById(R.id.tv_jc)).getText()));
        // The info screen shows the address exactly as it was saved, dz, as picked through
        // pickPlace.
        assertEquals(saved.get("dz").getAsString(), ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("四川省成都市锦江区督院街街道东门街社区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("灯箱式", ((TextView) info.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("王工作", ((TextView) info.findViewById(R.id.tv_scr)).getText().toString());
        // On the info screen bt_sure opens the edit form.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_sure);
        XuanChuanLanAddActivity edit = AppRun.next(info, XuanChuanLanAddActivity.class);
        TextView name = edit.findViewById(R.id.et_xcl_jc);
        // The edit form fills the name asynchronously; it is renamed only after the old name has
        // appeared.
        AppRun.await("the board in the form", () -> "东门街社区宣传栏".contentEquals(name.getText()));
        name.setText("东门街社区一号宣传栏");
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the changed board", () -> "东门街社区一号宣传栏".equals(AppRun.SERVER.store().records("/propaganda/xcl").get(0).get("mc").getAsString()));
        // The rename updated the same board, so the total is still one above the starting count.
        assertEquals(before + 1, AppRun.SERVER.store().records("/propaganda/xcl").size());
    }

    /** A row with a wheel of choices: its dialog opens, the first entry is confirmed. */
    private static void chooseFirst(View form, int row) {
        // Index 0 leaves the wheel's default entry, with no index set.
        choose(form, row, 0);
    }

    /** A row with a wheel of choices: its dialog opens, the user turns the wheel to the entry and confirms. */
    private static void choose(View form, int row, int index) {
        // The number of shown dialogs is taken before the click, so the wait below only passes for
        // a dialog opened by this click.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.click(form, row);
        AppRun.await("the choices", () -> ShadowDialog.getShownDialogs().size() > shown
                && ShadowDialog.getLatestDialog().findViewById(R.id.mWheelView) != null);
        Dialog choices = ShadowDialog.getLatestDialog();
        // Only a non-zero index is set on the dialog; index 0 keeps the default entry.
        if (index > 0) ((BaseZiDianDialog) choices).setDefaultSelectedIndex(index);
        View wheel = choices.findViewById(R.id.mWheelView);
        // The wheel is measured 1080 wide with its height at most 1920, laid out at that measured
        // height, and drawn once onto a bitmap of the same size before the choice is confirmed.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        wheel.draw(new Canvas(Bitmap.createBitmap(1080, wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888))); // shown once
        AppRun.click(choices.getWindow().getDecorView(), R.id.bt_sure);
        // After confirming, the row must show some text, meaning the choice reached the form.
        assertEquals(true, ((TextView) form.findViewById(row)).length() > 0);
    }
}
