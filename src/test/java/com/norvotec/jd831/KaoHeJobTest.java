package com.norvotec.jd831;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAreaActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeChildInfoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The assessment jobs: the stand-in computes the rates over the persons it holds and their
 * records; the rate block of the home tab is followed to an item's rates by area.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoHeJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theRatesOfThePersonsHeldGoDownToTheAreas() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "李四"); // one person of 督院街街道, without a urine test
        AppRun.await("the home tab", () -> main.findViewById(R.id.bt_zh_kh) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bt_zh_kh);
        KaoHeInfoActivity overview = AppRun.next(main, KaoHeInfoActivity.class);
        // The home's rates were loaded before the person was saved: a pull loads them anew.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = overview.findViewById(R.id.mSwipe);
        RecyclerView items = overview.findViewById(R.id.mRecycle);
        RecyclerView.Adapter<?> before = items.getAdapter(); // the home's rates, shown at once
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        AppRun.await("the reloaded assessment items", () -> items.getAdapter() != before && ReviewRun.shown(items).contains("人员管控完成率"));
        ReviewRun.tapText(items, "人员管控完成率");
        KaoHeChildInfoActivity item = AppRun.next(overview, KaoHeChildInfoActivity.class);
        RecyclerView rates = item.findViewById(R.id.mRecycle);
        AppRun.await("the rates of the item", () -> ReviewRun.shown(rates).contains("尿检率"));
        assertTrue(ReviewRun.shown(rates).toString(), ReviewRun.shown(rates).containsAll(List.of("0.0%", "0/1")));
        ReviewRun.tapText(rates, "尿检率");
        KaoHeAreaActivity areas = AppRun.next(item, KaoHeAreaActivity.class);
        AppRun.await("the rates by area", () -> ReviewRun.shown(areas.findViewById(R.id.recycler)).containsAll(
                List.of("督院街街道", "0/1", "盐市口街道", "0/0")));
        assertTrue(AppRun.texts(areas.getWindow().getDecorView()).contains("尿检率"));
    }
}
