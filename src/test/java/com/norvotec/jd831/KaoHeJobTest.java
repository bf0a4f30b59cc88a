package com.norvotec.jd831;

import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The assessment jobs: the rates are the real server's figures for a month, which no job of the
 * app makes; the rate block of the home tab is followed up to the overview of this month.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoHeJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theRateBlockOpensThisMonthsAssessment() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        KaoHeInfoActivity overview = AppRun.next(tap(main, R.id.bt_zh_kh), KaoHeInfoActivity.class);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        AppRun.await("this month", () -> AppRun.texts(overview.getWindow().getDecorView()).contains(month));
    }

    /** Taps a button of the home tab once it is there. */
    private static MainActivity tap(MainActivity main, int id) {
        AppRun.await("the home tab", () -> main.findViewById(id) != null);
        AppRun.click(main.getWindow().getDecorView(), id);
        return main;
    }
}
