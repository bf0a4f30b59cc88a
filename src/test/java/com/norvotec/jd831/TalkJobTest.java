package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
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
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkListActivity;
import com.norvotec.jd831.ui.works.talk.TalkNeiRongActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The talk job: a talk with a person, its content rows and summary, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class TalkJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aTalkAddedForAPersonIsListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = UrineJobTest.savePerson(main, "赵六");
        TalkListActivity list = UrineJobTest.openForPerson(main, "谈话", TalkListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        TalkAddActivity add = AppRun.next(list, TalkAddActivity.class);
        View form = add.getWindow().getDecorView();
        AppRun.await("the talk place's area", () -> ((TextView) add.findViewById(R.id.tv_th_area)).length() > 0);
        chooseFirst(form, R.id.tv_th_type);
        chooseFirst(form, R.id.tv_th_fang_shi);
        UrineJobTest.pickPlace(add, R.id.tv_address, "四川省成都市锦江区东门街1号");
        type(add, add.findViewById(R.id.tv_gai), "了解近况，提醒按时尿检");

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
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight()); // the row shows what was typed
        type(rows, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_relative), "一切正常。");
        UrineJobTest.tap(rows.findViewById(R.id.bt_right));
        AppRun.await("the rows to reach the talk", () -> ((TextView) add.findViewById(R.id.tv_nei_rong)).length() > 0
                || rows.isFinishing());

        int before = AppRun.SERVER.store().records("/talk/th").size();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved talk", () -> AppRun.SERVER.store().records("/talk/th").size() == before + 1);
        JsonObject saved = AppRun.SERVER.store().records("/talk/th").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("了解近况，提醒按时尿检", saved.get("thgy").getAsString());
        assertEquals("一切正常。", saved.getAsJsonArray("nr").get(0).getAsJsonObject().get("bthrnr").getAsString());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView listed = list.findViewById(R.id.recycler);
        AppRun.await("the talk in the person's list", () -> listed.getAdapter().getData(2) != null
                && listed.getAdapter().getData(2).size() == 1);
    }

    /** A dictionary row: its dialog opens, the first entry is confirmed. */
    private static void chooseFirst(View form, int row) {
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.click(form, row);
        AppRun.await("the choices", () -> ShadowDialog.getShownDialogs().size() > shown
                && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        Dialog choices = ShadowDialog.getLatestDialog();
        View wheel = choices.findViewById(R.id.mWheelView);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        wheel.draw(new Canvas(Bitmap.createBitmap(1080, wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888))); // shown once
        AppRun.click(choices.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals(true, ((TextView) form.findViewById(row)).length() > 0);
    }

    /** A text row opens the input screen; the text is typed and saved. */
    private static void type(Activity from, View row, String text) {
        UrineJobTest.tap(row);
        InputInfoActivity input = AppRun.next(from, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText(text);
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
