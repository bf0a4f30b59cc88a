package com.norvotec.jd831;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The control dynamics job: the rates are the real server's figures over its control records,
 * which no job of the app makes; the grid is followed up to its screen, which loads and shows
 * that it is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class GuanKongJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theHomeGridOpensTheControlRates() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        GuanKongListActivity rates = AppRun.next(openMenu(main, "管控动态"), GuanKongListActivity.class);
        awaitEmpty(rates, R.id.tv_no_data);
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
