package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.care.CareInfoErrorActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyListActivity;
import com.norvotec.jd831.ui.works.care.CareInfoActivity;
import com.norvotec.jd831.ui.works.care.CareTuiListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The care jobs. Care notices (and the no-information report on them) and care transfer tasks are
 * made by the real server's back office only: they are followed up to the list the user reaches,
 * which loads and shows that it is empty. A one-person-one-policy plan is added from its list and
 * takes an error report from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CareJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theCareBlockOpensTheCareNoticesAndTheirInfo() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.await("the count of care notices", () -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_care_num)).getText()));
        CareTuiListActivity notices = AppRun.next(tap(main, R.id.bt_care), CareTuiListActivity.class);
        XRecyclerView rows = notices.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        CareInfoActivity info = AppRun.next(notices, CareInfoActivity.class);
        AppRun.await("the notice's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("赵六"));
        assertTrue(ReviewRun.shown(info.getWindow().getDecorView()).containsAll(List.of("技能培训", "四川省成都市锦江区", "推荐的平安关爱：就业帮扶")));
    }

    @Test
    public void aPlanAddedFromTheListIsListedAndTakesAnErrorReport() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        CareOnePeoPolicyListActivity plans = AppRun.next(openMenu(main, "用药管理"), CareOnePeoPolicyListActivity.class);
        AppRun.click(plans.getWindow().getDecorView(), R.id.fab);
        CareOnePeoCeAddActivity add = AppRun.next(plans, CareOnePeoCeAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_yryc_type);
        pick(add, "技能培训");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the save", add::isFinishing);
        List<JsonObject> saved = AppRun.SERVER.store().records("/care/yryc");
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("bfLx").getAsString());

        XRecyclerView list = plans.findViewById(R.id.recycler);
        AppRun.clickFirstRow(list.getRecyclerView());
        CareOnePeoPolicyInfoActivity plan = AppRun.next(plans, CareOnePeoPolicyInfoActivity.class);
        AppRun.click(plan.getWindow().getDecorView(), R.id.bt_back);
        CareInfoErrorActivity error = AppRun.next(plan, CareInfoErrorActivity.class);
        AppRun.click(error.getWindow().getDecorView(), R.id.tv_xcl_type);
        pick(error, "姓名有误");
        ((TextView) error.findViewById(R.id.et_xcl_jc)).setText("姓名少一字");
        AppRun.click(error.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the error report", error::isFinishing);
        JsonObject reported = AppRun.SERVER.store().records("/care/yryc").get(0);
        assertEquals("1", reported.get("xxywLx").getAsString());
        assertEquals("姓名少一字", reported.get("xxywSm").getAsString());
    }

    /** Confirms the dictionary dialog that the screen opened on its first row, once drawn. */
    private static void pick(android.app.Activity screen, String first) {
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
        AppRun.await(first, () -> AppRun.texts(screen.getWindow().getDecorView()).contains(first));
    }

    /** Taps a button of the home tab once it is there. */
    private static MainActivity tap(MainActivity main, int id) {
        AppRun.await("the home tab", () -> main.findViewById(id) != null);
        AppRun.click(main.getWindow().getDecorView(), id);
        return main;
    }

    /** Waits until a list of the screen has its (empty) answer and the screen shows its no-data view. */
    private static void awaitEmpty(android.app.Activity screen, int noData) {
        AppRun.await("the empty list of " + screen.getClass().getSimpleName(),
                () -> answered(screen.getWindow().getDecorView()) && screen.findViewById(noData).getVisibility() == View.VISIBLE);
    }

    private static boolean answered(View v) {
        if (v instanceof XRecyclerView && ((XRecyclerView) v).getAdapter().getData(0) != null) {
            return ((XRecyclerView) v).getAdapter().getData(0).isEmpty();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (answered(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Taps the home grid item with the given name. */
    private static MainActivity openMenu(MainActivity main, String name) {
        AppRun.await("the home grid", () -> find(main.getWindow().getDecorView(), name) != null);
        View entry = find(main.getWindow().getDecorView(), name);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        entry.performClick();
        return main;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
