package com.norvotec.jd831;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJTzListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home jobs. The home tab counts the warnings by state (none are raised but by the real
 * server). Questionnaires and notices are sent by the real server's back office only, so their
 * list is followed up to its screen, which loads and shows that it is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theHomeTabCountsTheWarningsByState() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        for (int id : new int[]{R.id.tv_yj_dcz, R.id.tv_yj_czz, R.id.tv_yj_ycz}) {
            AppRun.await("the warning count", () -> main.findViewById(id) != null
                    && "0".contentEquals(((TextView) main.findViewById(id)).getText()));
        }
    }

    @Test
    public void theHomeGridOpensTheNoticesAndQuestionnaires() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        WenJTzListActivity notices = AppRun.next(openMenu(main, "通知文件"), WenJTzListActivity.class);
        awaitEmpty(notices, R.id.tv_no_data);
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
