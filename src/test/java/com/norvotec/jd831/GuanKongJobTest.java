package com.norvotec.jd831;

import static org.junit.Assert.assertTrue;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The control dynamics job: the stand-in computes each rate over the persons it holds; a rate
 * opens the persons it counts.
 */
@RunWith(RobolectricTestRunner.class)
public class GuanKongJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theRatesOfThePersonsHeldOpenTheirPersons() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "李四"); // a person with a complete record and no urine test yet
        GuanKongListActivity rates = UrineJobTest.openFromHome(main, "管控动态", GuanKongListActivity.class);
        XRecyclerView grid = rates.findViewById(R.id.recycler);
        AppRun.await("the rates", () -> QiyeJobTest.count(grid) == 7);
        assertTrue(ReviewRun.shown(grid).containsAll(java.util.List.of("信息完整率", "100.0%", "社会面吸毒人员检测率", "0.0%")));
        ReviewRun.tapText(grid, "信息完整率");
        GuanKongListItemActivity persons = AppRun.next(rates, GuanKongListItemActivity.class);
        XRecyclerView rows = persons.findViewById(R.id.recycler);
        AppRun.await("the person counted", () -> ReviewRun.shown(rows).contains("李四"));
    }
}
