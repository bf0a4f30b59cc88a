package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingCenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The warning jobs. Warnings are raised by the real server only, so each warning block of the home
 * tab is followed up to the warning center it opens, which loads its state's list and shows that
 * it is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class YuJingJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void eachWarningBlockOpensTheWarningCenterOfItsState() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        int[] blocks = {R.id.bg_dcz, R.id.bg_ccz, R.id.bg_ycz};
        for (int i = 0; i < blocks.length; i++) {
            YuJingCenActivity center = AppRun.next(tap(main, blocks[i]), YuJingCenActivity.class);
            assertEquals(String.valueOf(i + 1), center.getIntent().getStringExtra("czzt"));
            awaitEmpty(center, R.id.iv_no_data);
            center.finish();
        }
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
}
