/*
 * Robolectric scenarios for the publicity tab and the outreach features. One reads and likes a
 * content item on the main screen's publicity tab. Another adds an outreach activity, checking the
 * form's validation first, and reads it back. A second account adds an activity of a category
 * whose info screen is a result report with place, units, photos and a video. The last runs two
 * outreach tasks in the task center, one done with an executor and one handed to a lower unit. The
 * private helpers fill the add form, pick an executor and drive the video recorder by hand; taskOf
 * finds a stored task. Assertions read the records AppRun.SERVER.store() keeps for each request
 * path.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.ThreeLevelChoiceActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.WebTextActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoFragment;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoListActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoTaskInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanZxrListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The publicity tab: the contents of a category, read and liked; the outreach activities (巡检互动): one added and
 * shown, one of a category with its result reported; the outreach tasks of a unit: one done, one handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class XuanjiaoJobTest {

    /**
     * Runs before every test, so each scenario follows AppRun.freshStart regardless of test order.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aContentReadAndLikedIsCounted() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The main screen's private fragment list is read by reflection; the tabs are added
        // asynchronously, so the publicity fragment is awaited before its position is searched by
        // simple class name.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> tabs.stream().anyMatch(f -> f.getClass().getSimpleName().equals("XuanJiaoFragment")));
        // The index found in the fragment list is also used for the bottom tab item, so both lists
        // must share one order.
        int index = 0;
        while (!tabs.get(index).getClass().getSimpleName().equals("XuanJiaoFragment")) index++;
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        bottom.getTabItemList(index).performClick();
        Fragment tab = tabs.get(index);
        AppRun.await("the publicity tab", () -> tab.getView() != null);
        // Touching iv_nr loads the contents of the first category into the list below.
        AppRun.touch(tab.getView().findViewById(R.id.iv_nr));

        XRecyclerView contents = tab.getView().findViewById(R.id.mRecycle_nr);
        // Polled until the category's two items are shown.
        AppRun.await("the contents of the first category", () -> QiyeJobTest.count(contents) == 2);
        List<XuanjiaoNrListEntity> rows = contents.getAdapter().getData(0);
        assertEquals("新型毒品常伪装成饮料、糖果，要提高警惕。", rows.get(0).getZy());
        AppRun.clickFirstRow(contents.getRecyclerView());
        WebTextActivity read = AppRun.next(main, WebTextActivity.class);
        // The read screen receives the content's bh, which must be the first item's number.
        assertEquals("1001", read.getIntent().getStringExtra("bh"));
        AppRun.touch(read.findViewById(R.id.bt_zan));
        // The like count shown on the read screen rises from the empty count to 1.
        AppRun.await("the like", () -> "1".equals(String.valueOf(((android.widget.TextView) read.findViewById(R.id.tv_zan)).getText())));
        // Finishing the read screen returns to the tab, whose list then takes in the new counts.
        read.finish();

        // The list takes the read and the like in.
        AppRun.await("the counts", () -> {
            List<XuanjiaoNrListEntity> now = contents.getAdapter().getData(0);
            // getCydzsl may still be null while the list reloads; the read count (cysl) and the
            // like count (dzsl) must both be 1.
            return !now.isEmpty() && now.get(0).getCydzsl() != null && now.get(0).getCydzsl().getCysl() == 1
                    && now.get(0).getCydzsl().getDzsl() == 1;
        });
        // sfdz marks the item as liked by this user.
        assertTrue(((XuanjiaoNrListEntity) contents.getAdapter().getData(0).get(0)).isSfdz());
    }

    @Test
    public void anOutreachActivityIsAddedAndListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        XuanJiaoListActivity list = UrineJobTest.openFromHome(main, "巡检互动(我的)", XuanJiaoListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        XuanJiaoAddActivity add = AppRun.next(list, XuanJiaoAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The toast count is taken before submitting an empty form, so exactly one new toast can
        // be asserted.
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The validation stops the save, so no record exists yet under this path.
        assertTrue(AppRun.SERVER.store().records("/propaganda/xjhd").isEmpty());

        ((TextView) add.findViewById(R.id.et_zhu_ti)).setText("禁毒进社区");
        AppRun.click(form, R.id.tv_hd_type);
        AppRun.await("the activity types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // The preselected activity type is accepted and stored as lx 1; fs 1 comes from the ways
        // dialog in fillAndSave.
        AppRun.sureDialog();
        fillAndSave(add, "在社区广场开展禁毒宣讲，发放宣传资料。", "30");
        JsonObject saved = AppRun.SERVER.store().records("/propaganda/xjhd").get(0);
        assertEquals("禁毒进社区", saved.get("zt").getAsString());
        assertEquals("1", saved.get("lx").getAsString());
        assertEquals("1", saved.get("fs").getAsString());
        assertEquals("30", saved.get("jhcyrs").getAsString());
        // Only a date is picked for the start, so the stored time part is midnight.
        assertTrue(saved.get("kssj").getAsString().endsWith(" 00:00:00"));
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // The row is found by the activity's subject text.
        StartTest.clickRow(rows.getRecyclerView(), "禁毒进社区");

        // Its info screen: the sign-in tab, and the details tab with what was saved.
        XuanJiaoInfoActivity info = AppRun.next(list, XuanJiaoInfoActivity.class);
        // Tab 1 is the details tab; tab 0 is the sign-in tab.
        UrineJobTest.tap(((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(1).view);
        XuanJiaoInfoFragment details = ReflectionHelpers.getField(info, "xuanJiaoInfoFragment");
        AppRun.await("the details", () -> details.getView() != null
                && "在社区广场开展禁毒宣讲，发放宣传资料。".contentEquals(((TextView) details.getView().findViewById(R.id.tv_nr)).getText()));
        // The stored type and way codes, both 1, are shown as their labels on the details tab.
        assertEquals("入户宣讲", ((TextView) details.getView().findViewById(R.id.tv_lx)).getText().toString());
        assertEquals("线下", ((TextView) details.getView().findViewById(R.id.tv_fs)).getText().toString());
    }

    @Test
    public void anOutreachActivityOfACategoryHasItsResultReported() throws Exception {
        // The device is placed at this fixed location; the report form later shows the address the
        // app gets for it.
        AppRun.locateAt(30.6570, 104.0870);
        // A 510121 account: its form has the category row (hdlb), and its info screen is the report form.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jtgzry", "Jtgzry@831");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        XuanJiaoListActivity list = UrineJobTest.openFromHome(main, "巡检互动(我的)", XuanJiaoListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        XuanJiaoAddActivity add = AppRun.next(list, XuanJiaoAddActivity.class);
        View form = add.getWindow().getDecorView();
        ((TextView) add.findViewById(R.id.et_zhu_ti)).setText("禁毒宣传进村组");
        AppRun.click(form, R.id.tv_hd_type);
        AppRun.await("the activity types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.sureDialog();
        // This account's form has a category row whose dialog is a CodeNameDialog; its preselected
        // entry is stored as hdlb 1.
        AppRun.click(form, R.id.tv_hd_lb);
        AppRun.await("the categories", () -> ShadowDialog.getLatestDialog() instanceof CodeNameDialog);
        AppRun.sureDialog();
        assertEquals("禁毒宣传月", ((TextView) add.findViewById(R.id.tv_hd_lb)).getText().toString());
        String content = "在村委会开展禁毒宣讲，发放宣传资料，讲解新型毒品的识别与危害。".repeat(7); // 200 to 500 words here
        // The repeated sentence is 31 characters, so the content is 7 × 31 = 217 characters,
        // inside the range noted above.
        fillAndSave(add, content, "40");
        assertEquals("1", AppRun.SERVER.store().records("/propaganda/xjhd").get(0).get("hdlb").getAsString());
        AppRun.await("the form to close", add::isFinishing);

        // The result: where it is (the device's place), the units that took part, two photos and a video of 20 s.
        XRecyclerView rows = list.findViewById(R.id.recycler);
        StartTest.clickRow(rows.getRecyclerView(), "禁毒宣传进村组");
        // For this account the list row opens the report screen, XuanJiaoInfoNewActivity, instead
        // of the plain info screen.
        XuanJiaoInfoNewActivity report = AppRun.next(list, XuanJiaoInfoNewActivity.class);
        // The place is filled from the device location set at the start, so both fields are
        // awaited together.
        AppRun.await("the activity and its place", () -> "禁毒宣传月".contentEquals(((TextView) report.findViewById(R.id.tv_hd_lb)).getText())
                && "四川省成都市锦江区东门街1号".contentEquals(((TextView) report.findViewById(R.id.tv_dd)).getText()));
        AppRun.touch(report.findViewById(R.id.lin_cydw));
        ThreeLevelChoiceActivity units = AppRun.next(report, ThreeLevelChoiceActivity.class);
        RecyclerView tree = units.findViewById(R.id.recyclerView);
        AppRun.await("the unit tree", () -> StartTest.row(tree, "赵镇街道") != null);
        // Ticking the street unit's checkbox selects it; the report then shows that unit's office
        // name and sends its code.
        UrineJobTest.tap(StartTest.row(tree, "赵镇街道").findViewById(R.id.checkbox));
        AppRun.click(units.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the units", () -> "赵镇街道禁毒办".contentEquals(((TextView) report.findViewById(R.id.tv_cydw)).getText()));
        // Two photos and one video here become the two zp entries and one sp entry of the report.
        AppRun.takePhoto(report, R.id.grid_img);
        AppRun.takePhoto(report, R.id.grid_img);
        recordVideo(report);
        AppRun.click(report.getWindow().getDecorView(), R.id.bt_sure);
        // The report is stored under its own path, separate from the activity itself.
        AppRun.await("the report", () -> AppRun.SERVER.store().records("/propaganda/xjhd/cgcgScList").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/propaganda/xjhd/cgcgScList").get(0);
        // The report links to its activity through xjhdBh, which must equal the activity's stored
        // bh.
        assertEquals(AppRun.SERVER.store().records("/propaganda/xjhd").get(0).get("bh").getAsString(), saved.get("xjhdBh").getAsString());
        assertEquals("四川省成都市锦江区东门街1号", saved.get("dz").getAsString());
        // cydwdms holds the code of the unit ticked in the tree.
        assertEquals("510121100001", saved.getAsJsonArray("cydwdms").get(0).getAsString());
        assertEquals(2, saved.getAsJsonArray("zp").size());
        assertEquals(1, saved.getAsJsonArray("sp").size());
        AppRun.await("the report to close", report::isFinishing);

        // Reopening the same row now shows the saved report in recycle_all along with the full
        // content.
        StartTest.clickRow(rows.getRecyclerView(), "禁毒宣传进村组");
        XuanJiaoInfoNewActivity shown = AppRun.next(list, XuanJiaoInfoNewActivity.class);
        RecyclerView reports = shown.findViewById(R.id.recycle_all);
        AppRun.await("the report shown", () -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 1);
        assertEquals("赵镇街道禁毒办", ((TextView) shown.findViewById(R.id.tv_cydw)).getText().toString());
        assertEquals(content, ((TextView) shown.findViewById(R.id.tv_nr)).getText().toString());
    }

    @Test
    public void anOutreachTaskIsDoneByAnExecutorAndAnotherHandedToALowerUnit() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jtgzry", "Jtgzry@831");
        // bt_dai_fin opens the task center on the pending tasks, and the category call switches it
        // to the quarterly tasks.
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        TaskJobTest.category(tasks, "季度巡检");
        TaskJobTest.awaitRows(tasks, R.id.recycler_jdxj, "禁毒宣传进社区", "禁毒宣传进校园");

        // Done in the unit: one of its workers is the executor.
        XuanJiaoTaskInfoActivity task = TaskJobTest.openRow(tasks, R.id.recycler_jdxj, "禁毒宣传进社区", XuanJiaoTaskInfoActivity.class);
        // The task screen shows who issued it, as a staff label with the unit in parentheses.
        assertEquals("张市局(金堂县禁毒办)", ((TextView) task.findViewById(R.id.tv_unit)).getText().toString());
        chooseExecutor(task, "刘金堂(金堂县禁毒办)");
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_sure);
        // The task stored for the account's own unit code is polled until rwZt becomes 4, the
        // value this test treats as done.
        AppRun.await("the task done", () -> "4".equals(taskOf("禁毒宣传进社区", "510121000000").get("rwZt").getAsString()));
        JsonObject done = taskOf("禁毒宣传进社区", "510121000000");
        // wcFs 0 marks completion within the unit; the handed-on task below stores 1.
        assertEquals("0", done.get("wcFs").getAsString());
        // The first executor entry's ryBh is the staff number of the person chosen in
        // chooseExecutor.
        assertEquals("1011", done.getAsJsonArray("zfInfoList").get(0).getAsJsonObject().get("ryBh").getAsString());
        AppRun.await("the task to close", task::isFinishing);

        // Handed on to a lower unit, with its executor there.
        XuanJiaoTaskInfoActivity other = TaskJobTest.openRow(tasks, R.id.recycler_jdxj, "禁毒宣传进校园", XuanJiaoTaskInfoActivity.class);
        // rb_no switches the task to handing on, which makes tv_zbxj open the lower-unit list.
        AppRun.click(other.getWindow().getDecorView(), R.id.rb_no);
        AppRun.click(other.getWindow().getDecorView(), R.id.tv_zbxj);
        MulChoiceList1Activity lower = AppRun.next(other, MulChoiceList1Activity.class);
        StartTest.clickRow(((XRecyclerView) lower.findViewById(R.id.recycler)).getRecyclerView(), "赵镇街道禁毒办");
        AppRun.click(lower.getWindow().getDecorView(), R.id.bt_right);
        // After the choice, tv_zbxj shows the number of lower units chosen.
        AppRun.await("the lower unit", () -> "当前转办单位1个".contentEquals(((TextView) other.findViewById(R.id.tv_zbxj)).getText()));
        chooseExecutor(other, "陈赵镇(赵镇街道禁毒办)");
        AppRun.click(other.getWindow().getDecorView(), R.id.bt_sure);
        // Handing on creates a new task record under the lower unit's code, so its appearance is
        // awaited first.
        AppRun.await("the task handed on", () -> taskOf("禁毒宣传进校园", "510121100001") != null);
        JsonObject handed = taskOf("禁毒宣传进校园", "510121000000");
        assertEquals("1", handed.get("wcFs").getAsString());
        // The parent task lists the lower unit in dwDms, and the child's sjrwBh points back to the
        // parent's bh.
        assertEquals("510121100001", handed.get("dwDms").getAsString());
        assertEquals(handed.get("bh").getAsString(), taskOf("禁毒宣传进校园", "510121100001").get("sjrwBh").getAsString());
        AppRun.await("the task to close", other::isFinishing);
        // Once both tasks are handled, the unit's quarterly list reloads empty.
        AppRun.await("the unit's list without them", () -> {
            XRecyclerView rows = tasks.findViewById(R.id.recycler_jdxj);
            return rows.getAdapter().getData(0) != null && rows.getAdapter().getData(0).isEmpty();
        });
    }

    /** The executor row opens the staff of the units (the user's own or the lower ones chosen); the user ticks one and saves. */
    private static void chooseExecutor(XuanJiaoTaskInfoActivity task, String row) {
        // tv_zxr_name opens the staff list; which units it covers depends on whether lower units
        // were chosen before.
        AppRun.click(task.getWindow().getDecorView(), R.id.tv_zxr_name);
        XuanZxrListActivity staff = AppRun.next(task, XuanZxrListActivity.class);
        StartTest.clickRow(((XRecyclerView) staff.findViewById(R.id.recycler)).getRecyclerView(), row);
        AppRun.click(staff.getWindow().getDecorView(), R.id.bt_right);
        // The field shows only the name, while the row text is the name followed by the unit in
        // parentheses; a row "A(B)" matches the field "A" because "A(B)" starts with "A(".
        AppRun.await("the executor", () -> row.startsWith(((TextView) task.findViewById(R.id.tv_zxr_name)).getText() + "("));
    }

    /** The stored outreach task of the unit by its name. */
    static JsonObject taskOf(String name, String dwdm) {
        // Scans every stored task record and returns the first one matching both name and unit
        // code; each record must have rwmc and dwdm fields for getAsString to work.
        for (JsonObject t : AppRun.SERVER.store().records("/propaganda/rwzx")) {
            if (name.equals(t.get("rwmc").getAsString()) && dwdm.equals(t.get("dwdm").getAsString())) return t;
        }
        // Returns null when no task matches, which lets the await for the handed-on task poll
        // until its record exists.
        return null;
    }

    /** The video grid opens the recorder; the user records 20 s and confirms; as the device, the video is 20 s long. */
    private static void recordVideo(android.app.Activity form) throws Exception {
        // Camera and microphone permissions are granted up front so the recorder can start without
        // a prompt.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.cameras();
        Thread.sleep(550);
        ((android.widget.GridView) form.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        // Idling the main looper runs the work queued by the grid click, including the start of
        // the recorder.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A one-element array lets the lambda below keep the intent it finds.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls the form's started-for-result intents until one names its target component.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null);
        // Robolectric does not launch a started activity by itself, so the recorder is built here
        // from the captured intent.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();
        // The intent's tag extra, 0 if absent, is passed to AppRun.recordVideo, which returns the
        // path of the recorded file.
        String path = AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        // Registers a duration of 20500 ms, that is 20.5 s, for the recorded file, so the form
        // reads that length through MediaMetadataRetriever.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_DURATION, "20500");
        // Delivers the recorder's result code and intent back to the form, as returning from the
        // activity would.
        shadowOf(form).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // The form's private imageAddVideos holder is polled through its getPaths method until the
        // video is listed.
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, "imageAddVideos"), "getPaths")).isEmpty());
    }

    /** Fills the form's dates, its content, its way and the number taking part, and saves it. */
    private static void fillAndSave(XuanJiaoAddActivity add, String content, String count) {
        View form = add.getWindow().getDecorView();
        // Both the start and the end date come from the picker, which PeopleJobTest.confirmDate
        // accepts.
        AppRun.click(form, R.id.tv_ks_time);
        PeopleJobTest.confirmDate();
        AppRun.click(form, R.id.tv_js_time);
        PeopleJobTest.confirmDate();
        // The content is typed on a separate input screen, whose tv_right sends it back to the
        // form's tv_info.
        AppRun.click(form, R.id.tv_info);
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText(content);
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the content", () -> ((TextView) add.findViewById(R.id.tv_info)).length() > 0);
        // The latest dialog is the type dialog opened earlier, so it is kept to make the await
        // wait for a newly opened ways dialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        AppRun.click(form, R.id.tv_hd_fang);
        AppRun.await("the ways", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // The preselected way is accepted and stored as fs 1.
        AppRun.sureDialog();
        ((TextView) add.findViewById(R.id.et_cyrs)).setText(count);
        AppRun.click(form, R.id.bt_sure);
        // Waits for exactly one stored activity, so the store must hold no activity before the
        // call; a second save in the same test would never reach this size.
        AppRun.await("the saved activity", () -> AppRun.SERVER.store().records("/propaganda/xjhd").size() == 1);
    }
}
