/*
 * Tests the talk record under Robolectric: from the main screen, UrineJobTest helpers open a
 * person's TalkListActivity, and a TalkAddActivity form is filled with dictionary choices
 * (chooseFirst), a place, and texts typed in InputInfoActivity (type). Content rows are added in
 * TalkNeiRongActivity, saved as a template and restored from it. The saved talk is then read from
 * AppRun.SERVER's store under /talk/th, shown in TalkInfoActivity, and signed through
 * SignatureActivity with sign. The second test checks that a device location arriving after the
 * place pick does not replace the picked coordinates.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkListActivity;
import com.norvotec.jd831.ui.works.talk.TalkNeiRongActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The talk job: a talk with a person, its content rows from a template and summary, saved, shown and signed. */
@RunWith(RobolectricTestRunner.class)
public class TalkJobTest {

    /**
     * Each test logs in from a first start, so the app state is reset first.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aTalkWithATemplateIsAddedShownAndSigned() throws Exception {
        // savePerson returns the person's xyrbh, which the saved talk must carry.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = UrineJobTest.savePerson(main, "赵六");
        TalkListActivity list = UrineJobTest.openForPerson(main, "谈话", TalkListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        TalkAddActivity add = AppRun.next(list, TalkAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The form fills tv_th_area by itself, so the choices wait until it has text.
        AppRun.await("the talk place's area", () -> ((TextView) add.findViewById(R.id.tv_th_area)).length() > 0);
        chooseFirst(form, R.id.tv_th_type);
        chooseFirst(form, R.id.tv_th_fang_shi);
        UrineJobTest.pickPlace(add, R.id.tv_address, "四川省成都市锦江区东门街1号");
        type(add, add.findViewById(R.id.tv_gai), "了解近况，提醒按时尿检");

        AppRun.click(form, R.id.tv_nei_rong);
        TalkNeiRongActivity rows = AppRun.next(add, TalkNeiRongActivity.class);
        // bt_add adds an empty row. The recycler must be measured and laid out before
        // findViewHolderForAdapterPosition(0) returns a holder.
        AppRun.click(rows.getWindow().getDecorView(), R.id.bt_add);
        RecyclerView recycler = rows.findViewById(R.id.recycler);
        AppRun.await("the new row", () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(0) != null;
        });
        type(rows, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name), "最近怎么样？");
        // The row is kept as a template, and the template brings it back.
        AppRun.click(rows.getWindow().getDecorView(), R.id.bt_add_mb);
        // The latest dialog is taken to be the template-name dialog that bt_add_mb opened.
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_mb_name)).setText("近况");
        AppRun.click(name.getWindow().getDecorView(), R.id.bt_sure);
        // Saving the template must add exactly one record under /talk/th/mb on the server.
        AppRun.await("the template", () -> AppRun.SERVER.store().records("/talk/th/mb").size() == 1);
        AppRun.click(rows.getWindow().getDecorView(), R.id.bt_dr_mb);
        // The template list is a new dialog, so it must differ from the name dialog and be
        // showing.
        AppRun.await("the templates", () -> ShadowDialog.getLatestDialog() != name && ShadowDialog.getLatestDialog().isShowing());
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycle));
        // Laid out again without re-measuring; row 0's et_name must hold the template's question.
        AppRun.await("the template's row", () -> {
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return "最近怎么样？".contentEquals(((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name)).getText());
        });
        // The answer goes into et_relative of the row that the template brought back.
        type(rows, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_relative), "一切正常。");
        // bt_right hands the rows to the talk. Either the form's content row filling or the rows
        // screen finishing counts as done.
        UrineJobTest.tap(rows.findViewById(R.id.bt_right));
        AppRun.await("the rows to reach the talk", () -> ((TextView) add.findViewById(R.id.tv_nei_rong)).length() > 0
                || rows.isFinishing());

        // Counting before saving lets the wait require exactly one new talk.
        int before = AppRun.SERVER.store().records("/talk/th").size();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved talk", () -> AppRun.SERVER.store().records("/talk/th").size() == before + 1);
        // Record 0 is read as the talk just saved.
        JsonObject saved = AppRun.SERVER.store().records("/talk/th").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("了解近况，提醒按时尿检", saved.get("thgy").getAsString());
        // The answer is stored as nr[0].bthrnr.
        assertEquals("一切正常。", saved.getAsJsonArray("nr").get(0).getAsJsonObject().get("bthrnr").getAsString());
        // The form is expected to close after a successful save.
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView listed = list.findViewById(R.id.recycler);
        // Adapter data group 2 of the list must hold exactly this one talk; clickRecord(listed, 2,
        // 0) opens its first entry.
        AppRun.await("the talk in the person's list", () -> listed.getAdapter().getData(2) != null
                && listed.getAdapter().getData(2).size() == 1);

        UrineJobTest.clickRecord(listed, 2, 0);
        TalkInfoActivity info = AppRun.next(list, TalkInfoActivity.class);
        AppRun.await("the talk shown", () -> AppRun.texts(info.getWindow().getDecorView()).contains("了解近况，提醒按时尿检"));
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("一切正常。"));
        // a plain talk record (no approval) shows none of the approval controls: 放弃, 否, 通过, 通过编辑, 审批备注
        View popup = info.findViewById(R.id.lin_popup);
        // The resource entry name of each control is the failure message.
        for (int id : new int[]{R.id.bt_fang_qi, R.id.bt_no, R.id.bt_tg, R.id.bt_tg_edit, R.id.et_sp_remark}) {
            assertFalse(info.getResources().getResourceEntryName(id), popup.findViewById(id).isShown());
        }
        // its cycle: the back office's talk cycle (a month) that today, the talk's day, falls in
        java.time.LocalDate today = java.time.LocalDate.now();
        // The expected text runs from day 1 to the last day of the current month, joined by " 至 ".
        // Example: in a 30-day month it spans day 1 to day 30.
        assertEquals(today.withDayOfMonth(1) + " 至 " + today.withDayOfMonth(today.lengthOfMonth()),
                ((TextView) info.findViewById(R.id.tv_jf_date)).getText().toString());
        AppRun.touch(info.findViewById(R.id.iv_lyr_qz));
        // The tap on the signer's image is expected to open a CodeNameDialog listing the ways to
        // sign.
        CodeNameDialog ways = (CodeNameDialog) ShadowDialog.getLatestDialog();
        ways.setDefaultSelectedIndex(1); // 立即签名
        AppRun.click(ways.getWindow().getDecorView(), R.id.bt_sure);
        SignatureActivity sign = AppRun.next(info, SignatureActivity.class);
        // A stroke must be drawn on the pad before confirming, so the pad has something to save.
        sign(sign.findViewById(R.id.sign_qz));
        AppRun.click(sign.getWindow().getDecorView(), R.id.bt_sure);
        // The signature is stored on the talk as dzqm, and its lj path must start with /files/.
        AppRun.await("the signature", () -> AppRun.SERVER.store().records("/talk/th").get(0).has("dzqm"));
        String path = AppRun.SERVER.store().records("/talk/th").get(0).getAsJsonObject("dzqm").get("lj").getAsString();
        assertTrue(path, path.startsWith("/files/"));

        // The bar's 编辑 lies on the title's row at its right end, nothing above that row; a tap where it shows opens the edit.
        View bar = info.findViewById(R.id.toolbar), edit = info.findViewById(R.id.bt_right);
        // The whole window is laid out so that the window locations below are real.
        AppRun.layOut(info.getWindow().getDecorView());
        int[] row = new int[2], at = new int[2];
        bar.getLocationInWindow(row);
        edit.getLocationInWindow(at);
        assertEquals("band above the title's row", 0, bar.getTop());
        // The edit button must lie vertically inside the bar. Its left edge must pass the bar's
        // middle; for a 1080-wide bar, at[0] must exceed row[0] + 540.
        assertTrue("编辑 off the title's row", at[1] >= row[1] && at[1] + edit.getHeight() <= row[1] + bar.getHeight());
        assertTrue("编辑 not at the row's right", at[0] > row[0] + bar.getWidth() / 2);
        AppRun.touch(edit);
        // Tapping it reopens TalkAddActivity, loaded with the saved summary.
        TalkAddActivity again = AppRun.next(info, TalkAddActivity.class);
        AppRun.await("the talk in the edit", () -> AppRun.texts(again.getWindow().getDecorView()).contains("了解近况，提醒按时尿检"));
    }

    @Test
    public void aPlacePickedBeforeTheFirstFixKeepsItsCoordinates() throws Exception {
        // The same steps as above, minus the template, up to the place pick.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "赵六");
        TalkListActivity list = UrineJobTest.openForPerson(main, "谈话", TalkListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        TalkAddActivity add = AppRun.next(list, TalkAddActivity.class);
        View form = add.getWindow().getDecorView();
        AppRun.await("the talk place's area", () -> ((TextView) add.findViewById(R.id.tv_th_area)).length() > 0);
        chooseFirst(form, R.id.tv_th_type);
        chooseFirst(form, R.id.tv_th_fang_shi);
        UrineJobTest.pickPlace(add, R.id.tv_address, "四川省成都市锦江区东门街1号");
        // the device gets its first fix only after the pick, elsewhere, on the form's next try
        AppRun.locateAt(30.6700, 104.1000);
        // Running the main looper three seconds ahead lets the form's later location attempt
        // receive the new reading before the talk is saved.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        AppRun.click(form, R.id.tv_nei_rong);
        TalkNeiRongActivity rows = AppRun.next(add, TalkNeiRongActivity.class);
        AppRun.click(rows.getWindow().getDecorView(), R.id.bt_add);
        RecyclerView recycler = rows.findViewById(R.id.recycler);
        AppRun.await("the new row", () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(0) != null;
        });
        type(rows, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name), "最近怎么样？");
        type(rows, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_relative), "一切正常。");
        UrineJobTest.tap(rows.findViewById(R.id.bt_right));
        AppRun.await("the rows to reach the talk", () -> ((TextView) add.findViewById(R.id.tv_nei_rong)).length() > 0
                || rows.isFinishing());
        type(add, add.findViewById(R.id.tv_gai), "了解近况");
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved talk", () -> AppRun.SERVER.store().records("/talk/th").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/talk/th").get(0);
        // the picked place's coordinates, not the later fix's
        assertEquals("30.657", saved.get("lat").getAsString());
        assertEquals("104.087", saved.get("lng").getAsString());
    }

    /** A finger writes a stroke across the signature pad. */
    static void sign(View pad) {
        // The pad is given an exact 1080 by 600 size and laid out, so the touch coordinates fall
        // inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 1080, 600);
        long t = android.os.SystemClock.uptimeMillis();
        // Every event shares downTime t, so together they form one gesture.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each adding 60 px across and 30 px down; the tenth reaches
            // (700, 400), where the stroke lifts at t + 120.
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100 + i * 60, 100 + i * 30, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 700, 400, 0));
    }

    /** A dictionary row: its dialog opens, the first entry is confirmed. */
    private static void chooseFirst(View form, int row) {
        // Counting the shown dialogs first lets the wait tell the new dictionary dialog from older
        // ones.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.click(form, row);
        AppRun.await("the choices", () -> ShadowDialog.getShownDialogs().size() > shown
                && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        Dialog choices = ShadowDialog.getLatestDialog();
        View wheel = choices.findViewById(R.id.mWheelView);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        // The bitmap is sized to the wheel's laid-out height, so the whole wheel is drawn.
        wheel.draw(new Canvas(Bitmap.createBitmap(1080, wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888))); // shown once
        AppRun.click(choices.getWindow().getDecorView(), R.id.bt_sure);
        // Confirming the first entry must write text into the form's row.
        assertEquals(true, ((TextView) form.findViewById(row)).length() > 0);
    }

    /** A text row opens the input screen; the text is typed and saved. */
    private static void type(Activity from, View row, String text) {
        // Tapping the row must open InputInfoActivity. Its tv_right in base_top saves the text
        // back to the screen given as from.
        UrineJobTest.tap(row);
        InputInfoActivity input = AppRun.next(from, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText(text);
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        // Idling the main looper lets the typed text reach the calling screen before the next step
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
