package com.norvotec.jd831;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAreaActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeChildInfoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeGuanAiActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJDSXHBActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJFThActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeMuBiaoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHePingGuActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeSignActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeTslFxlActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeUrineActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXinXiAllActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The assessment jobs: the stand-in computes the rates over the persons it holds and their
 * records; the rate block of the home tab is followed to each item's rates by area and to the
 * persons of an area who are done and not.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoHeJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theRatesOfThePersonsHeldGoDownToTheAreasAndTheirPersons() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // two persons of 督院街街道: 李四 has had a talk, 王五 nothing yet and is out of contact
        String talked = UrineJobTest.savePerson(main, "李四");
        AppRun.request(main, null, "/personinfo/app/ryejzt/ryztxz", null, new JSONObject().put("xyrbh", UrineJobTest.savePerson(main, "王五")).put("ejztlx", "9"));
        JSONObject talk = new JSONObject();
        talk.put("xyrbh", talked);
        talk.put("thsj", "2026-12-01 10:00:00");
        AppRun.request(main, null, "/talk/app/th/save", null, talk);
        KaoHeInfoActivity overview = AppRun.next(TaskJobTest.tap(main, R.id.bt_zh_kh), KaoHeInfoActivity.class);
        // The home's rates were loaded before the persons were saved: a pull loads them anew.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = overview.findViewById(R.id.mSwipe);
        RecyclerView items = overview.findViewById(R.id.mRecycle);
        RecyclerView.Adapter<?> before = items.getAdapter(); // the home's rates, shown at once
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        AppRun.await("the reloaded assessment items", () -> items.getAdapter() != before && ReviewRun.shown(items).contains("人员管控完成率"));
        tap(items, "人员管控完成率");
        KaoHeChildInfoActivity item = AppRun.next(overview, KaoHeChildInfoActivity.class);
        RecyclerView rates = item.findViewById(R.id.mRecycle);
        AppRun.await("the rates of the item", () -> ReviewRun.shown(rates).contains("评估率"));
        assertTrue(ReviewRun.shown(rates).toString(), ReviewRun.shown(rates).containsAll(List.of("0.0%", "0/2", "50.0%", "1/2", "100.0%", "2/2")));
        // each rate by area, then the area's persons: the count of the persons not done and done, one of each list
        // (of a status: those who hold it first)
        String[][] walk = {{"尿检率", "0/2", "王五", null}, {"谈话率", "1/2", "王五", "李四"}, {"家访率", "0/2", "李四", null},
                {"签到率", "0/2", "李四", null}, {"评估率", "0/2", "王五", null}, {"季度思想汇报率", "0/2", "王五", null},
                {"季度小结率", "0/2", "李四", null}, {"信息完整度", "2/2", null, "王五"}, {"发检率", "0/1", "钱七", null},
                {"脱失率", "1/2", "王五", "李四", "脱失"}, {"复吸率", "0/2", null, "王五", "复吸"}};
        List<Class<? extends Activity>> screens = List.of(KaoHeUrineActivity.class, KaoHeJFThActivity.class, KaoHeJFThActivity.class,
                KaoHeSignActivity.class, KaoHePingGuActivity.class, KaoHeJDSXHBActivity.class, KaoHeJDSXHBActivity.class, KaoHeXinXiAllActivity.class, KaoHeUrineActivity.class,
                KaoHeTslFxlActivity.class, KaoHeTslFxlActivity.class);
        for (int i = 0; i < walk.length; i++) {
            String[] rate = walk[i];
            tap(rates, rate[0]);
            KaoHeAreaActivity areas = AppRun.next(item, KaoHeAreaActivity.class);
            View byArea = areas.findViewById(R.id.recycler);
            AppRun.await(rate[0] + " by area", () -> ReviewRun.shown(byArea).containsAll(List.of("督院街街道", rate[1], "盐市口街道", "0/0")));
            assertTrue(AppRun.texts(areas.getWindow().getDecorView()).contains(rate[0]));
            tap(byArea, rate[1]);
            Activity persons = AppRun.next(areas, screens.get(i));
            TabLayout tabs = persons.findViewById(R.id.tabLayout);
            View lists = persons.findViewById(R.id.view_pager);
            String done = rate[1].substring(0, 1);
            int due = Integer.parseInt(rate[1].substring(2));
            String[] tabTexts = rate.length > 4 ? new String[]{"已" + rate[4] + "(" + done + ")", "未" + rate[4] + "(" + (due - Integer.parseInt(done)) + ")"}
                    : new String[]{"未完成(" + (due - Integer.parseInt(done)) + ")", "已完成(" + done + ")"};
            AppRun.await(rate[0] + " of 督院街街道", () -> tabTexts[0].contentEquals(tabs.getTabAt(0).getText()) && tabTexts[1].contentEquals(tabs.getTabAt(1).getText())
                    && (rate[2] == null || ReviewRun.shown(lists).contains(rate[2])));
            if (rate[3] != null) {
                tabs.getTabAt(1).select();
                AppRun.await(rate[0] + " done", () -> ReviewRun.shown(lists).contains(rate[3]));
            }
            persons.finish();
            areas.finish();
        }
        // by unit: the back office's care transfer and target task, neither done yet
        String[][] byUnit = {{"平安关爱协同完成率", "赵六", "就业帮扶(安置/帮扶)"}, {"目标任务完成率", "禁毒宣传进社区", "数据填报"}};
        List<Class<? extends Activity>> unitScreens = List.of(KaoHeGuanAiActivity.class, KaoHeMuBiaoActivity.class);
        for (int i = 0; i < byUnit.length; i++) {
            String[] rate = byUnit[i];
            tap(rates, rate[0]);
            KaoHeAreaActivity units = AppRun.next(item, KaoHeAreaActivity.class);
            View list = units.findViewById(R.id.recycler);
            AppRun.await(rate[0] + " by unit", () -> ReviewRun.shown(list).containsAll(List.of("锦江区禁毒办", "0/1")));
            tap(list, "0/1");
            Activity tasks = AppRun.next(units, unitScreens.get(i));
            TabLayout tabs = tasks.findViewById(R.id.tabLayout);
            AppRun.await("the unit's tasks of " + rate[0], () -> "未完成(1)".contentEquals(tabs.getTabAt(0).getText())
                    && "已完成(0)".contentEquals(tabs.getTabAt(1).getText())
                    && ReviewRun.shown(tasks.findViewById(R.id.view_pager)).containsAll(List.of(rate[1], rate[2])));
            tasks.finish();
            units.finish();
        }
        // the outreach tasks by unit, seen from 金堂县: its office has two, neither dealt with yet
        MainActivity jintang = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "jtgzry", "Jtgzry@831");
        KaoHeInfoActivity its = AppRun.next(TaskJobTest.tap(jintang, R.id.bt_zh_kh), KaoHeInfoActivity.class);
        tap(its.findViewById(R.id.mRecycle), "人员管控完成率");
        KaoHeChildInfoActivity control = AppRun.next(its, KaoHeChildInfoActivity.class);
        tap(control.findViewById(R.id.mRecycle), "禁毒宣传任务完成率");
        KaoHeAreaActivity offices = AppRun.next(control, KaoHeAreaActivity.class);
        AppRun.await("the outreach tasks by unit", () -> ReviewRun.shown(offices.findViewById(R.id.recycler)).containsAll(List.of("金堂县禁毒办", "0.0%", "0/2")));
    }

    /** Taps the text of a list as laid out now (a later answer may have laid its rows out anew). */
    private static void tap(View list, String text) {
        AppRun.await(text, () -> !ReviewRun.shown(list).isEmpty() && UrineJobTest.find(list, text) != null);
        View entry = UrineJobTest.find(list, text);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        UrineJobTest.tap(entry);
    }
}
