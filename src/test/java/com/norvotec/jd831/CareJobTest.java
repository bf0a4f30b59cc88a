/*
 * Robolectric tests that drive the app's care screens from a fresh start and a login, checking
 * both what each screen shows and the records that AppRun.SERVER stores. Each test walks the app
 * by clicking views, taking the activity each click starts, and then asserting on records stored
 * under paths such as "/care/yryc" or "/care/pagaTj/xtbl". The private helpers at the end answer
 * the pop-up choosers. They pick a wheel row by index or by a dragged finger, answer a yes/no
 * question, or confirm a dictionary wheel once it is drawn. Several steps wait on views or
 * reflected fields rather than asserting at once, because screens fill in after their requests
 * return.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.ui.works.care.CareInfoErrorActivity;
import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyListActivity;
import com.norvotec.jd831.ui.works.care.CareInfoActivity;
import com.norvotec.jd831.ui.works.care.CareTuiListActivity;
import com.norvotec.jd831.ui.works.task.TaskCareTransferActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The care jobs: a care notice of the back office and its info; a one-person-one-policy plan added
 * from the person's work menu, shown, reported wrong and taken note of; the back office's care
 * transfer task done from the task center.
 */
@RunWith(RobolectricTestRunner.class)
public class CareJobTest {

    @Before
    public void setUp() {
        // The counts asserted below depend on each test starting from this state: one notice, no
        // stored plan, one care transfer.
        AppRun.freshStart();
    }

    @Test
    public void theCareBlockOpensTheCareNoticesAndTheirInfo() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The single notice counted here is the one the list below opens and then empties. Tapping
        // before the count reads "1" could reach a list that has not loaded yet.
        AppRun.await("the count of care notices", () -> {
            TextView count = main.findViewById(R.id.tv_care_num); // the home page's, once it is shown
            return count != null && "1".contentEquals(count.getText());
        });
        CareTuiListActivity notices = AppRun.next(TaskJobTest.tap(main, R.id.bt_care), CareTuiListActivity.class);
        XRecyclerView rows = notices.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        CareInfoActivity info = AppRun.next(notices, CareInfoActivity.class);
        // The name shows only once the detail has loaded, so the other fields are asserted in one
        // go after it.
        AppRun.await("the notice's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("赵六"));
        assertTrue(ReviewRun.shown(info.getWindow().getDecorView()).containsAll(List.of("技能培训", "四川省成都市锦江区", "推荐的平安关爱：就业帮扶")));

        // The recommendation can't be taken up (无法关爱): its reason is kept, and the notice, left with none, leaves the list.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_no);
        CareNoInfoActivity refuse = AppRun.next(info, CareNoInfoActivity.class);
        ((TextView) refuse.findViewById(R.id.et_case)).setText("本人已外出务工");
        AppRun.click(refuse.getWindow().getDecorView(), R.id.bt_sure);
        // Submitting the refusal closes both the refusal and the info screens. The list, which
        // held only this notice, then shows its no-data view.
        AppRun.await("the notice gone", () -> refuse.isFinishing() && info.isFinishing()
                && notices.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The reason typed above is stored under the "/wfga" path, and the notice's own path holds
        // no record any more.
        assertEquals("本人已外出务工", AppRun.SERVER.store().records("/care/pagaTj/wfga").get(0).get("wfgaYy").getAsString());
        assertTrue(AppRun.SERVER.store().records("/care/pagaTj").isEmpty());
    }

    @Test
    public void aPlanAddedFromThePersonIsShownReportedAndTakenNoteOf() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The returned string is what the saved plan's "xyrbh" must equal below.
        String person = UrineJobTest.savePerson(main, "李四");
        // The status set here is what the plan's list row shows further down.
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/updateJbxx", null,
                new org.json.JSONObject().put("xyrbh", person).put("ryyjzt", new org.json.JSONArray().put("1"))); // 社区戒毒
        CareOnePeoPolicyListActivity plans = UrineJobTest.openForPerson(main, "用药管理", CareOnePeoPolicyListActivity.class);
        AppRun.click(plans.getWindow().getDecorView(), R.id.fab);
        CareOnePeoCeAddActivity add = AppRun.next(plans, CareOnePeoCeAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The type picked here is the first dictionary row; it shows in the list row and is stored
        // as "1" in "bfLx".
        AppRun.click(form, R.id.tv_yryc_type);
        pick(add, "技能培训");
        // the plan section: enabled, with its description, category, date to be done by and attachment from the album
        AppRun.click(form, R.id.rb_plan);
        yes(form, R.id.tv_one_pfjh);
        ((TextView) add.findViewById(R.id.et_plan_dec)).setText("每月一次技能培训");
        AppRun.click(form, R.id.tv_ga_type);
        pick(add, "就业帮扶");
        AppRun.click(form, R.id.tv_one_plan_time);
        // The year wheel is dragged rather than set, so the date dialog's own handling of a finger
        // is exercised.
        laterYear(); // the plan is to be done by a day to come
        String planDay = ((TextView) add.findViewById(R.id.tv_one_plan_time)).getText().toString();
        // The first four characters of the chosen date are read as a year. The assertion holds
        // only if that year is after the current calendar year, with the date as its message.
        assertTrue(planDay, Integer.parseInt(planDay.substring(0, 4)) > java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // Each section holds its own grid_img, so the lookup starts from the section's container
        // to attach to the right one.
        AppRun.pickFromAlbum(add, (GridView) add.findViewById(R.id.plan).findViewById(R.id.grid_img));
        // the documents section: to be submitted, with the approving unit, category, description, date and attachment
        AppRun.click(form, R.id.rb_zl);
        yes(form, R.id.tv_spzl);
        ((EditText) add.findViewById(R.id.et_unit)).setText("锦江区人社局"); // typed: the field takes typing
        AppRun.click(form, R.id.tv_paga_type);
        pick(add, "就业帮扶");
        ((TextView) add.findViewById(R.id.et_zl_dec)).setText("培训报名表");
        AppRun.click(form, R.id.tv_zlsc_time);
        PeopleJobTest.confirmDate();
        // The chosen date is kept to compare with the stored "tjsj" and the info screen's text.
        String zlDay = ((TextView) add.findViewById(R.id.tv_zlsc_time)).getText().toString();
        AppRun.pickFromAlbum(add, (GridView) add.findViewById(R.id.zl).findViewById(R.id.grid_img));
        // the help section: done, with its effect, the date it took effect, a remark, the employment and an attachment
        AppRun.click(form, R.id.rb_help);
        yes(form, R.id.tv_sf_help);
        AppRun.click(form, R.id.tv_help_cx);
        // The effect is chosen on a separate multi-choice screen. Its first row is picked and
        // bt_right hands the choice back to the form.
        MulChoiceListActivity effects = AppRun.next(add, MulChoiceListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) effects.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.click(effects.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the effect", () -> AppRun.texts(form).contains("就业帮扶"));
        AppRun.click(form, R.id.tv_cx_time);
        PeopleJobTest.confirmDate();
        // The remark goes in through AppRun.input, and the next wait makes sure the form shows it
        // before going on.
        AppRun.input(add, add.findViewById(R.id.tv_remark), "已参加厨师培训");
        AppRun.await("the remark", () -> AppRun.texts(form).contains("已参加厨师培训"));
        AppRun.click(form, R.id.et_other_help_employment);
        pick(add, "已就业");
        AppRun.pickFromAlbum(add, (GridView) add.findViewById(R.id.help).findViewById(R.id.grid_img));
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the save", add::isFinishing);
        // One save gives one record. Every dictionary pick took a first row and every yes took
        // index 1, so the codes checked are "1".
        List<JsonObject> saved = AppRun.SERVER.store().records("/care/yryc");
        assertEquals(1, saved.size());
        JsonObject plan = saved.get(0);
        assertEquals(person, plan.get("xyrbh").getAsString());
        assertEquals("1", plan.get("bfLx").getAsString());
        assertEquals("1", plan.get("jyqk").getAsString());
        // The three sections' fields sit together in the nested "bfjdXz" object. Each attachment
        // array holds the one image picked from the album for its section.
        JsonObject sections = plan.getAsJsonObject("bfjdXz");
        assertEquals("1", sections.get("sfWcbf").getAsString());
        assertEquals("1", sections.getAsJsonArray("bfcxs").get(0).getAsString());
        assertEquals("已参加厨师培训", sections.get("bfcgbz").getAsString());
        assertEquals(1, sections.getAsJsonArray("bfcgFj").size());
        assertEquals("1", sections.get("sfBfjh").getAsString());
        assertEquals("每月一次技能培训", sections.get("bfjhsm").getAsString());
        assertEquals("1", sections.get("jhBfCx").getAsString());
        assertEquals(planDay, sections.get("jhwcsj").getAsString());
        assertEquals(1, sections.getAsJsonArray("jhzdFj").size());
        assertEquals("1", sections.get("sfTjzl").getAsString());
        assertEquals("锦江区人社局", sections.get("spdw").getAsString());
        assertEquals("1", sections.get("zlBfCx").getAsString());
        assertEquals("培训报名表", sections.get("zlsm").getAsString());
        assertEquals(zlDay, sections.get("tjsj").getAsString());
        assertEquals(1, sections.getAsJsonArray("zltjFj").size());

        XRecyclerView list = plans.findViewById(R.id.recycler);
        // The list is awaited, not asserted, because it reloads after the form closes.
        AppRun.await("the plan listed", () -> ReviewRun.shown(list).containsAll(List.of("技能培训", "王工作")));
        androidx.recyclerview.widget.RecyclerView planRows = list.getRecyclerView();
        // The new plan is taken as the last adapter row, and its row shows the status set at the
        // start of the test.
        View planRow = planRows.findViewHolderForAdapterPosition(planRows.getAdapter().getItemCount() - 1).itemView;
        assertTrue(AppRun.texts(planRow).contains("社区戒毒")); // the person's control status
        ReviewRun.clickLastRow(list.getRecyclerView());
        CareOnePeoPolicyInfoActivity info = AppRun.next(plans, CareOnePeoPolicyInfoActivity.class);
        AppRun.await("the plan's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("李四"));
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).toString(), AppRun.texts(info.getWindow().getDecorView())
                .containsAll(List.of("技能培训", "就业帮扶", "已参加厨师培训", "已就业")));
        // The info screen first shows the help section. attachments counts its grid, and an
        // adapter-less grid counts as zero.
        assertEquals(1, attachments(info, R.id.help));
        // Switching the radio buttons shows the plan section, then the documents section, each
        // with its own grid of one attachment.
        AppRun.click(info.getWindow().getDecorView(), R.id.rb_plan);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).containsAll(List.of("启用", "每月一次技能培训", "就业帮扶", planDay)));
        assertEquals(1, attachments(info, R.id.plan));
        AppRun.click(info.getWindow().getDecorView(), R.id.rb_zl);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).containsAll(List.of("需要", "培训报名表", "就业帮扶", zlDay)));
        assertEquals(1, attachments(info, R.id.zl));
        // On this screen bt_back opens the error report screen.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_back);
        CareInfoErrorActivity error = AppRun.next(info, CareInfoErrorActivity.class);
        AppRun.click(error.getWindow().getDecorView(), R.id.tv_xcl_type);
        // The first error type is picked and stored as "1" in "xxywLx", next to the typed
        // explanation in "xxywSm".
        pick(error, "姓名有误");
        ((TextView) error.findViewById(R.id.et_xcl_jc)).setText("姓名少一字");
        AppRun.click(error.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the error report", error::isFinishing);
        JsonObject reported = AppRun.SERVER.store().records("/care/yryc").get(0);
        assertEquals("1", reported.get("xxywLx").getAsString());
        assertEquals("姓名少一字", reported.get("xxywSm").getAsString());
        // the report closed the info too; opened again, the plan is taken note of (我已知晓) and stays listed
        AppRun.await("the info closed", info::isFinishing);
        ReviewRun.clickLastRow(list.getRecyclerView());
        CareOnePeoPolicyInfoActivity again = AppRun.next(plans, CareOnePeoPolicyInfoActivity.class);
        AppRun.click(again.getWindow().getDecorView(), R.id.bt_next);
        // bt_next closes the reopened info and marks the stored plan with a "sfYzx" field. Only
        // the field's presence is checked.
        AppRun.await("the note taken", () -> again.isFinishing() && AppRun.SERVER.store().records("/care/yryc").get(0).has("sfYzx"));
        // The adapter's data object is kept so that a new object after the pull proves the list
        // was loaded again, not merely redrawn.
        Object before = list.getAdapter().getData(1);
        plans.onRefresh(); // the user pulls the list
        AppRun.await("the list again", () -> list.getAdapter().getData(1) != before && ReviewRun.shown(list).contains("技能培训"));
    }

    @Test
    public void theCareTransferTaskIsDoneFromTheTaskCenter() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // bt_dai_fin on the home page leads to the task center, whose category is set next.
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        TaskJobTest.category(tasks, "季度巡检");
        // The "(1)" in the label is the count of care transfers of the chosen category.
        careTransfers(tasks, "平安关爱协同(1)");
        TaskJobTest.awaitRows(tasks, R.id.recycler_paga, "平安关爱协同办理", "就业帮扶", "锦江区人社局");
        AppRun.clickFirstRow(((XRecyclerView) tasks.findViewById(R.id.recycler_paga)).getRecyclerView());
        TaskCareTransferActivity transfer = AppRun.next(tasks, TaskCareTransferActivity.class);
        View form = transfer.getWindow().getDecorView();
        AppRun.await("the task", () -> AppRun.texts(form).containsAll(List.of("赵六", "失业半年以上，申请就业帮扶", "李协同")));
        // Submitting without a finish date only shows a toast. The stored task still lacks "blzt",
        // so nothing was sent.
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请选择办结时间", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.SERVER.store().records("/care/pagaTj/xtbl").get(0).has("blzt"));
        AppRun.click(form, R.id.tv_bj_time);
        PeopleJobTest.confirmDate();
        ((TextView) transfer.findViewById(R.id.et_wc_remark)).setText("已推荐到社区就业");
        // the proof, taken on the app's camera
        shadowOf(transfer.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView proof = transfer.findViewById(R.id.grid_wc_file);
        Thread.sleep(550);
        // Position 0 of the proof grid opens the dialog that offers the photograph button.
        proof.performItemClick(null, 0, 0);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        CameraActivity camera = AppRun.next(transfer, CameraActivity.class);
        AppRun.shoot(camera);
        // The camera's result is handed back to the transfer screen as the system would on
        // finishing, which starts the proof's upload.
        shadowOf(transfer).receiveResult(camera.getIntent(), Activity.RESULT_OK,
                shadowOf(camera).getResultIntent());
        // The paths list is read by reflection and then polled until it holds the uploaded proof.
        List<?> files = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(transfer, "imageAddWcFile"), "getPaths");
        AppRun.await("the proof's upload", () -> !files.isEmpty());
        // The task center's list of kinds is kept to tell when submitting makes the category load
        // again.
        Object before = ReflectionHelpers.getField(tasks, "dianEntityList");
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the task done", transfer::isFinishing);
        JsonObject done = AppRun.SERVER.store().records("/care/pagaTj/xtbl").get(0);
        // The stored task now carries "blzt" of "1", the remark as "bz" and one proof under
        // "bfcgFj".
        assertEquals("1", done.get("blzt").getAsString());
        assertEquals("已推荐到社区就业", done.get("bz").getAsString());
        assertEquals(1, done.getAsJsonArray("bfcgFj").size());
        // the task center's category loads anew: no care transfer is left
        AppRun.await("the category anew", () -> ReflectionHelpers.getField(tasks, "dianEntityList") != before);
        // After the reload the care transfer kind counts zero, and its list shows the no-data
        // image.
        careTransfers(tasks, "平安关爱协同(0)");
        AppRun.await("the empty list", () -> tasks.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text drawn at its real height
    public void aFingerTurnsTheKindsWheelToTheCareTransfers() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        TaskJobTest.category(tasks, "季度巡检");
        // The kinds must have loaded before lin_paga can open a dialog that lists them.
        AppRun.await("the category's kinds", () -> ReflectionHelpers.getField(tasks, "dianEntityList") != null);
        AppRun.click(tasks.getWindow().getDecorView(), R.id.lin_paga);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Measuring at 1080 by up to 1920 and laying out gives the wheel a size and a place in the
        // window. Drawing it once lets it lay out its rows, without which the drag would have
        // nothing to move.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        root.draw(new Canvas(Bitmap.createBitmap(1080, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // a finger drags the wheel up by one of its seven rows, slowly, and lets go: the second kind comes to the centre
        View wheel = root.findViewById(R.id.mWheelView);
        // A seventh of the wheel's height is one row. For example, a wheel 700 px high is dragged
        // up 100 px, which brings the next kind to the centre.
        dragUp(root, wheel, wheel.getHeight() / 7f);
        AppRun.sureDialog();
        AppRun.await("the kind", () -> "平安关爱协同(1)".contentEquals(((TextView) tasks.findViewById(R.id.bt_paga)).getText()));
    }

    /** Turns the wheel of the category's kinds to the care transfers and waits for the kind's count. */
    private static void careTransfers(TaskCenListActivity tasks, String shown) {
        AppRun.await("the category's kinds", () -> ReflectionHelpers.getField(tasks, "dianEntityList") != null);
        AppRun.click(tasks.getWindow().getDecorView(), R.id.lin_paga);
        BaseZiDianDialog kind = (BaseZiDianDialog) ShadowDialog.getLatestDialog();
        List<ZiDianEntity> offered = ReflectionHelpers.getField(tasks, "dianEntityList");
        for (int i = 0; i < offered.size(); i++) {
            if ("平安关爱协同".equals(offered.get(i).getYwMc())) kind.setDefaultSelectedIndex(i);
        }
        AppRun.sureDialog();
        // The label on bt_paga changes only after the dialog is confirmed and the kind's count has
        // loaded.
        AppRun.await("the kind", () -> shown.contentEquals(((TextView) tasks.findViewById(R.id.bt_paga)).getText()));
    }

    /** A finger drags the date picker's year wheel up by a row and a half, slowly, and the date is confirmed. */
    private static void laterYear() {
        // The date dialog is measured and laid out so its year wheel has a size and a place for
        // dragUp to aim at.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View wheel = AppRun.find(root, android.widget.NumberPicker.class); // the first wheel: its years
        // The drag is half the wheel's height. A 300 px wheel is dragged up 150 px, which lands
        // the picker on a later year.
        dragUp(root, wheel, wheel.getHeight() / 2f);
        PeopleJobTest.confirmDate();
    }

    /** A finger drags the wheel up by the given distance, slowly, and lets go. */
    private static void dragUp(View root, View wheel, float distance) {
        int[] at = new int[2];
        // The wheel's place in the window is needed because the events go to the root, which
        // routes them by window coordinates.
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 50 ms apart, each take a tenth of the distance. For distance 100 the finger
        // is at y-10, y-20 and so on, reaching y-100 at 500 ms.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, android.view.MotionEvent.ACTION_MOVE, x, y - distance * i / 10, 0));
        }
        // The repeated point 300 ms after the last step leaves the tracked speed near zero at
        // release, so the wheel settles where the finger left it instead of flinging on.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 800, android.view.MotionEvent.ACTION_MOVE, x, y - distance, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 800, android.view.MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    /** Answers the section's yes/no question of the form with its second choice (enabled, needed, done). */
    private static void yes(View form, int question) {
        AppRun.click(form, question);
        // The question opens a CodeNameDialog, and index 1 is its second choice, the answer the
        // form's sections are tested with.
        CodeNameDialog choice = (CodeNameDialog) ShadowDialog.getLatestDialog();
        choice.setDefaultSelectedIndex(1);
        AppRun.click(choice.getWindow().getDecorView(), R.id.bt_sure);
    }

    /** The attachments that the info screen's section lists. */
    private static int attachments(Activity info, int section) {
        GridView files = info.findViewById(section).findViewById(R.id.grid_img);
        // A grid with no adapter yet is counted as holding no attachments.
        return files.getAdapter() == null ? 0 : files.getAdapter().getCount();
    }

    /** Confirms the dictionary dialog that the screen opened on its first row, once drawn. */
    private static void pick(android.app.Activity screen, String first) {
        // The one-element array lets the lambda hand the found dialog out. Of the shown dialogs
        // with a bt_sure, the last one found is taken.
        Dialog[] shown = new Dialog[1];
        AppRun.await("the choices", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.bt_sure) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        View wheel = shown[0].getWindow().getDecorView();
        // The wheel picks the row it has drawn at its centre: the screen draws it.
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(wheel, R.id.bt_sure);
        // The picked row's text appearing on the screen shows the choice reached the form before
        // the caller goes on.
        AppRun.await(first, () -> AppRun.texts(screen.getWindow().getDecorView()).contains(first));
    }
}
