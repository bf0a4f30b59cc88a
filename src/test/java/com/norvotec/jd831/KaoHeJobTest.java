package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAppUserActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAreaActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeChildInfoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeGuanAiActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJDSXHBActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJFThActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeMuBiaoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHePingGuActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHePlaceActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeSignActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeTslFxlActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeUrineActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXinXiAllActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXuanJiaoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeZhiXingActivity;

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
 * persons (or tasks) of an area that are done and not.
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
        // 王工作 has taken 李四 on (as the claim screen sends it) and given him a urine test
        AppRun.request(main, null, "/personinfo/app/xdryJbxx/updateXzApp", null, new JSONObject().put("bh", talked).put("fzrbh", "1001").put("fzrxm", "王工作(锦江区禁毒办)"));
        AppRun.request(main, null, "/check/app/jc/save", null, new JSONObject().put("xyrbh", talked).put("xyrxm", "李四").put("sj", "2026-12-14 09:00:00"));
        // and 东门街2号出租屋, which has a periodic and a temporary check task, has been checked
        AppRun.request(main, null, "/sdpc/pcjl/xzpcjl", null, new JSONObject().put("csId", "9001").put("pcjgJgmc", "未发现问题"));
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
        // each rate by area, then the area's persons (tasks): the count of those not done and done, one of each list
        // (of a status: those who hold it first); the place's check tasks, done
        String[][] walk = {{"尿检率", "1/2", "王五", "李四"}, {"谈话率", "1/2", "王五", "李四"}, {"家访率", "0/2", "李四", null},
                {"签到率", "0/2", "李四", null}, {"评估率", "0/2", "王五", null}, {"季度思想汇报率", "0/2", "王五", null},
                {"季度小结率", "0/2", "李四", null}, {"信息完整度", "2/2", null, "王五"}, {"发检率", "0/1", "钱七", null},
                {"脱失率", "1/2", "王五", "李四", "脱失"}, {"复吸率", "0/2", null, "王五", "复吸"},
                {"周期排查完成率", "1/1", null, "东门街2号出租屋"}, {"临时排查完成率", "1/1", null, "东门街2号出租屋"}};
        List<Class<? extends Activity>> screens = List.of(KaoHeUrineActivity.class, KaoHeJFThActivity.class, KaoHeJFThActivity.class,
                KaoHeSignActivity.class, KaoHePingGuActivity.class, KaoHeJDSXHBActivity.class, KaoHeJDSXHBActivity.class, KaoHeXinXiAllActivity.class, KaoHeUrineActivity.class,
                KaoHeTslFxlActivity.class, KaoHeTslFxlActivity.class, KaoHePlaceActivity.class, KaoHePlaceActivity.class);
        for (int i = 0; i < walk.length; i++) {
            String[] rate = walk[i];
            KaoHeAreaActivity areas = byArea(item, rate[0], rate[1], "督院街街道", "盐市口街道", "0/0");
            Activity persons = AppRun.next(areas, screens.get(i));
            split(persons, rate[1], rate.length > 4 ? rate[4] : null, rate[2], rate[3]);
            assertTrue(i > 0 || ReviewRun.shown(persons.findViewById(R.id.view_pager)).contains("尿检时间：2026-12-14 09:00:00"));
            persons.finish();
            areas.finish();
        }
        // the app's use (the back office's logins: 李四 has logged in) and the execution (王五 holds a status): the area's persons with it
        String[][] used = {{"APP使用率", "李四", "王五", "最近登录时间：2026-12-02 09:30:00", "最近登录时间：无", "管理人员：王工作"}, {"执行率", "李四", "王五", "脱失脱管"}};
        List<Class<? extends Activity>> lists = List.of(KaoHeAppUserActivity.class, KaoHeZhiXingActivity.class);
        for (int i = 0; i < used.length; i++) {
            String[] rate = used[i];
            KaoHeAreaActivity areas = byArea(item, rate[0], "1/2", "督院街街道", "盐市口街道", "0/0");
            assertEquals("考核率", ((TextView) areas.findViewById(R.id.rate_title)).getText().toString()); // not 脱失率's header
            Activity persons = AppRun.next(areas, lists.get(i));
            AppRun.await(rate[0] + " of 督院街街道", () -> ReviewRun.shown(persons.findViewById(R.id.recycler)).containsAll(List.of(rate).subList(1, rate.length)));
            carried(persons.findViewById(R.id.recycler));
            persons.finish();
            areas.finish();
        }
        // by unit: the back office's care transfer and target task, neither done yet
        String[][] byUnit = {{"平安关爱协同完成率", "赵六", "就业帮扶(安置/帮扶)"}, {"目标任务完成率", "禁毒宣传进社区", "数据填报"}};
        List<Class<? extends Activity>> unitScreens = List.of(KaoHeGuanAiActivity.class, KaoHeMuBiaoActivity.class);
        for (int i = 0; i < byUnit.length; i++) {
            String[] rate = byUnit[i];
            KaoHeAreaActivity units = byArea(item, rate[0], "0/1", "锦江区禁毒办");
            Activity tasks = AppRun.next(units, unitScreens.get(i));
            split(tasks, "0/1", null, rate[1], null);
            assertTrue(ReviewRun.shown(tasks.findViewById(R.id.view_pager)).contains(rate[2]));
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
        // both handed on to 赵镇街道: the periodic and the temporary task by area; once the periodic one is done, its rate is 1/1
        String[][] kinds = {{"周期任务完成率", "禁毒宣传进社区"}, {"临时任务完成率", "禁毒宣传进校园"}};
        for (String[] kind : kinds) {
            AppRun.request(jintang, null, "/propaganda/web/rwzx/rwZfQdPl", null, new JSONObject().put("rwBh", XuanjiaoJobTest.taskOf(kind[1], "510121000000").get("bh").getAsString())
                    .put("wcFs", "1").put("dwDms", "510121100001"));
        }
        for (String[] kind : kinds) {
            KaoHeAreaActivity areas = byArea(control, kind[0], "0/1", "赵镇街道");
            Activity tasks = AppRun.next(areas, KaoHeXuanJiaoActivity.class);
            split(tasks, "0/1", null, kind[1], null);
            if (kind == kinds[0]) {
                AppRun.request(jintang, null, "/propaganda/web/rwzx/rwZfQdPl", null, new JSONObject().put("rwBh", XuanjiaoJobTest.taskOf(kind[1], "510121100001").get("bh").getAsString())
                        .put("wcFs", "0"));
                areas.onRefresh();
                AppRun.await(kind[0] + " once done", () -> ReviewRun.shown(areas.findViewById(R.id.recycler)).containsAll(List.of("赵镇街道", "100.0%", "1/1")));
            }
            tasks.finish();
            areas.finish();
        }
    }

    /** Taps the rate on the item's grid, waits for its rows by area (unit) with the count and the texts, and taps the count. */
    private static KaoHeAreaActivity byArea(Activity item, String rate, String count, String... rows) {
        tap(item.findViewById(R.id.mRecycle), rate);
        KaoHeAreaActivity areas = AppRun.next(item, KaoHeAreaActivity.class);
        View list = areas.findViewById(R.id.recycler);
        AppRun.await(rate + " by area", () -> ReviewRun.shown(list).contains(count) && ReviewRun.shown(list).containsAll(List.of(rows)));
        assertTrue(AppRun.texts(areas.getWindow().getDecorView()).contains(rate));
        tap(list, count);
        return areas;
    }

    /**
     * Waits for the two tabs of a count's screen, those not done and done (with a word, those who hold it and not), and
     * for the first list to show the one not done (may be null); then shows the second list with the one done (if any).
     */
    private static void split(Activity screen, String count, String word, String first, String second) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        View lists = screen.findViewById(R.id.view_pager);
        String done = count.substring(0, count.indexOf('/'));
        String notDone = String.valueOf(Integer.parseInt(count.substring(count.indexOf('/') + 1)) - Integer.parseInt(done));
        String[] tabTexts = word != null ? new String[]{"已" + word + "(" + done + ")", "未" + word + "(" + notDone + ")"}
                : new String[]{"未完成(" + notDone + ")", "已完成(" + done + ")"};
        AppRun.await(count + " of the area", () -> tabTexts[0].contentEquals(tabs.getTabAt(0).getText()) && tabTexts[1].contentEquals(tabs.getTabAt(1).getText())
                && (first == null || ReviewRun.shown(lists).contains(first)));
        if (second != null) {
            tabs.getTabAt(1).select();
            AppRun.await(second + " done", () -> ReviewRun.shown(lists).contains(second));
        }
        carried(lists);
    }

    /** The rows carry every field they show: no text reads "null". */
    private static void carried(View list) {
        List<String> shown = ReviewRun.shown(list);
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("null")));
    }

    /** Taps the text of a list as laid out now (a later answer may have laid its rows out anew). */
    private static void tap(View list, String text) {
        AppRun.await(text, () -> !ReviewRun.shown(list).isEmpty() && UrineJobTest.find(list, text) != null);
        View entry = UrineJobTest.find(list, text);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        UrineJobTest.tap(entry);
    }
}
