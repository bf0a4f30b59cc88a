/*
 * Drives the sewage sampling screens end to end under Robolectric: each test logs in, opens the
 * task center's sewage category through sewageTasks, and fills each form as a user would. Results
 * are checked on the JSON records that AppRun.SERVER's store keeps per request path, such as
 * /sewage/yb for samples. Before each interaction the test waits with AppRun.await for the view or
 * record it needs, because locations, uploads and list loads finish after the click that starts
 * them. The first test keeps one sample record and re-reads it after each later stage, expecting
 * its status field zt to read 1, 2 and then 3. The other two tests edit task 9003 in the store
 * before logging in, so the task list shows it in another mode.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.works.newsewage.JianCeMsgNewActivity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsDdAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhTwoAddActivity;
import com.norvotec.jd831.ui.works.sewage.WsTiaoSuanActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sewage sampling task of the task center (a community grid worker's, sqwgy), and its sample sent, received, tested and completed. */
@RunWith(RobolectricTestRunner.class)
public class SewageTaskJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aSamplingTaskIsDoneAtItsPointAndItsSampleSentReceivedAndTested() throws Exception {
        AppRun.locateAt(30.6601, 104.0901); // beside the task's point (30.66, 104.09)
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "sqwgy", "Sqwgy@831");
        TaskCenListActivity tasks = sewageTasks(main);
        XRecyclerView list = tasks.findViewById(R.id.recycler_ws);
        // Opens the first task row; this test expects it to lead to the plain sampling form,
        // TaskWsAddActivity, while the other tests change task 9003 and reach other forms.
        AppRun.clickFirstRow(list.getRecyclerView());
        TaskWsAddActivity add = AppRun.next(tasks, TaskWsAddActivity.class);
        View form = add.getWindow().getDecorView();

        // the fix and its address (reverse geocode)
        AppRun.await("the sampling address", () -> ((TextView) add.findViewById(R.id.tv_cy_address)).length() > 0);
        // the bottle's code scanned
        AppRun.click(form, R.id.rb_no);
        AppRun.click(form, R.id.iv_qrcode);
        QrCodeActivity scanner = AppRun.next(add, QrCodeActivity.class);
        // Hands the code to the scanner as if the camera had read it; the await then requires the
        // code to reach the sampling form's et_qrcode field, not just the scanner.
        AppRun.showCode(scanner, "WSP0803001");
        AppRun.await("the scanned code", () -> "WSP0803001".contentEquals(((TextView) add.findViewById(R.id.et_qrcode)).getText()));
        AppRun.click(form, R.id.bt_submit);
        // Submitting without a photo is refused with the missing-photo toast, and the next line
        // confirms that no sample reached the store.
        assertEquals("请上传采样样本照片", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/sewage/yb").isEmpty());
        YwjcJobTest.shoot(add, () -> ((GridView) add.findViewById(R.id.grid_img)).performItemClick(null, 0, 0), add);
        // The await below polls this one list reference, so it passes only if getPaths returns the
        // list that the upload fills in place rather than a new copy on each call; the video lists
        // later in this file are read the same way.
        List<?> photos = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(add, "imageAddImg"), "getPaths");
        AppRun.await("the photo's upload", () -> !photos.isEmpty());
        // the sampling video, by the phone's camera app
        Thread.sleep(550);
        ((GridView) add.findViewById(R.id.grid_video_ts)).performItemClick(null, 0, 0);
        // A one-element array, because a lambda cannot assign a local variable; the await's
        // condition stores the started intent in it while polling.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so each poll consumes at
        // most one started activity, and the one found stays in started[0] for the result below.
        AppRun.await("the video camera", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null);
        // Writes a short fixed byte sequence into the file the form created for the camera, so the
        // form finds a non-empty recording at the path it handed out.
        Files.write(((File) ReflectionHelpers.getField(add, "cameraVideo")).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The result carries no data intent, so the form has to take the video from its own
        // cameraVideo file, the one just written.
        shadowOf(add).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        List<?> videos = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(add, "imageAddVideoTs"), "getPaths");
        AppRun.await("the video's upload", () -> !videos.isEmpty());
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the stored sample", () -> !AppRun.SERVER.store().records("/sewage/yb").isEmpty());
        // This JsonObject is the store's record itself; later assertions on wfsdyy, tsSpList and
        // zt read it again, so they rely on the store updating this record in place.
        JsonObject sample = AppRun.SERVER.store().records("/sewage/yb").get(0);
        assertEquals("WSP0803001", sample.get("ybBh").getAsString());
        assertEquals("803", sample.get("cydBh").getAsString());
        // The location is stored longitude first: locateAt(30.6601, 104.0901) is expected to give
        // cyjwd "104.0901,30.6601".
        assertEquals("104.0901,30.6601", sample.get("cyjwd").getAsString());
        assertTrue(sample.has("cydz"));

        // the sample not yet sent: the task asks for its acid adjustment, with its video
        AppRun.await("the saved form closed", add::isFinishing);
        // layOut runs on each poll because a RecyclerView creates view holders only during layout;
        // until then findViewHolderForAdapterPosition gives null and the bt_qts check cannot
        // succeed.
        AppRun.await("the adjustment asked", () -> {
            AppRun.layOut(list.getRecyclerView());
            return list.getRecyclerView().getAdapter().getItemCount() == 1
                && list.getRecyclerView().findViewHolderForAdapterPosition(0) != null
                && list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_qts).getVisibility() == View.VISIBLE;
        });
        AppRun.click(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView, R.id.bt_qts);
        WsTiaoSuanActivity acid = AppRun.next(tasks, WsTiaoSuanActivity.class);
        // Wall-clock time passes here; Thread.sleep blocks the main thread, so no task queued on
        // the main looper runs during it.
        Thread.sleep(550);
        ((GridView) acid.findViewById(R.id.grid_video_ts)).performItemClick(null, 0, 0);
        AppRun.await("the video camera", () -> (started[0] = shadowOf(acid).getNextStartedActivityForResult()) != null);
        Files.write(((File) ReflectionHelpers.getField(acid, "cameraVideo")).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        shadowOf(acid).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        List<?> acidVideos = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(acid, "imageAddVideoTs"), "getPaths");
        AppRun.await("the adjustment video's upload", () -> !acidVideos.isEmpty());
        AppRun.click(acid.getWindow().getDecorView(), R.id.bt_submit);
        // The first submit has no reason typed, so it is refused with the missing-reason toast.
        assertEquals("请输入无法送达原因", ShadowToast.getTextOfLatestToast());
        ((TextView) acid.findViewById(R.id.et_yy)).setText("检测机构今日不收样");
        AppRun.click(acid.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the adjustment stored", acid::isFinishing);
        // The reason is expected on the existing sample record, not on a new one: wfsdyy is read
        // from the object fetched right after sampling.
        assertEquals("检测机构今日不收样", sample.get("wfsdyy").getAsString());
        assertEquals(1, sample.getAsJsonArray("tsSpList").size());
        // Once the adjustment is stored, the task leaves the list and the adapter count drops from
        // 1 to 0.
        AppRun.await("the task done", () -> list.getRecyclerView().getAdapter().getItemCount() == 0);

        // the sampler sends the sample from 污水采样管理, to the receiver the task names
        SampleManagementActivity samples = UrineJobTest.openFromHome(main, "污水采样管理", SampleManagementActivity.class);
        AppRun.click(samples.getWindow().getDecorView(), R.id.tab_pending);
        XRecyclerView pending = NewsewageJobTest.shownList(samples.getWindow().getDecorView(), R.id.view_pager);
        AppRun.await("the sample to send", () -> QiyeJobTest.count(pending) == 1);
        NewsewageJobTest.clickInFirstRow(pending, R.id.btn_send_sample); // 送样
        SingleSyNewActivity send = AppRun.next(samples, SingleSyNewActivity.class);
        AppRun.await("the sample's data", () -> "WSP0803001".contentEquals(((TextView) send.findViewById(R.id.tv_cy_bh)).getText()));
        assertEquals("东门街社区排污口", ((TextView) send.findViewById(R.id.tv_cy_dw)).getText().toString());
        assertEquals("罗网格", ((TextView) send.findViewById(R.id.tv_cyr)).getText().toString());
        assertEquals("郑污水", ((TextView) send.findViewById(R.id.tv_syr_name)).getText().toString());
        // tv_sys_fs opens a dialog whose bt_sure accepts its current choice; only after that is
        // the sender's name typed.
        AppRun.click(send.getWindow().getDecorView(), R.id.tv_sys_fs);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        ((TextView) send.findViewById(R.id.et_sys_name)).setText("罗网格");
        AppRun.click(send.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the sent sample", send::isFinishing);
        // zt "1" marks the sent stage; receiving and testing later change it to "2" and "3" on
        // this same record.
        assertEquals("1", sample.get("zt").getAsString());

        // the lab receives it and tests it for a substance added by hand
        Fragment tab = NewsewageJobTest.labHome();
        View home = tab.getView();
        AppRun.click(home, R.id.tab_receiving);
        XRecyclerView receiving = NewsewageJobTest.shownList(home, R.id.fragment_container);
        AppRun.await("the sample to receive", () -> QiyeJobTest.count(receiving) == 1);
        NewsewageJobTest.clickInFirstRow(receiving, R.id.btn_send_sample); // 确认接收
        // Receiving needs a confirmation dialog; after btn_confirm the stored record's zt is
        // awaited as "2".
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        AppRun.await("the received sample", () -> "2".equals(sample.get("zt").getAsString()));
        AppRun.click(home, R.id.tab_testing);
        XRecyclerView testing = NewsewageJobTest.shownList(home, R.id.fragment_container);
        AppRun.await("the sample in testing", () -> QiyeJobTest.count(testing) == 1);
        NewsewageJobTest.clickInFirstRow(testing, R.id.btn_send_sample); // 上传检测结果
        JianCeMsgNewActivity result = AppRun.next(tab.requireActivity(), JianCeMsgNewActivity.class);
        AppRun.await("the sample's data", () -> "WSP0803001".contentEquals(((TextView) result.findViewById(R.id.tv_cy_bh)).getText()));
        AppRun.click(result.getWindow().getDecorView(), R.id.tv_jcw);
        JianCeProAddActivity items = AppRun.next(result, JianCeProAddActivity.class);
        // mbwList is the form's substance catalogue, which is filled after the screen opens, so
        // bt_add is pressed only once the list is non-empty.
        List<?> substances = ReflectionHelpers.getField(items, "mbwList");
        AppRun.await("the substances", () -> !substances.isEmpty());
        AppRun.click(items.getWindow().getDecorView(), R.id.bt_add);
        View row = NewsewageJobTest.row(items.findViewById(R.id.recycler), 0);
        UrineJobTest.tap(row.findViewById(R.id.tv_jc_pro));
        // The name picker is the latest dialog; its recycler_view list is searched for the wanted
        // name.
        RecyclerView names = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        NewsewageJobTest.row(names, substances.size() - 1); // every name laid out
        AppRun.await("the substances' names", () -> NewsewageJobTest.find(names, "吗啡") != null);
        UrineJobTest.tap(NewsewageJobTest.clickable(NewsewageJobTest.find(names, "吗啡")));
        // The picked name is copied into the row's tv_jc_pro field.
        assertEquals("吗啡", ((TextView) row.findViewById(R.id.tv_jc_pro)).getText().toString());
        ((TextView) row.findViewById(R.id.et_nd)).setText("10");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the form's wait for more typing
        // With ndz set to 10, tv_zszl is expected to show 31.00 once the typing delay has passed;
        // the same value must then come back to the result form's et_weight.
        AppRun.await("the converted total", () -> "31.00".contentEquals(((TextView) items.findViewById(R.id.tv_zszl)).getText()));
        AppRun.click(items.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the items back", items::isFinishing);
        assertEquals("31.00", ((TextView) result.findViewById(R.id.et_weight)).getText().toString());
        AppRun.click(result.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the results saved", result::isFinishing);
        assertEquals("3", sample.get("zt").getAsString());
        // xqList holds the tested substances; only its first entry, the one added here, is
        // checked.
        JsonObject found = sample.getAsJsonArray("xqList").get(0).getAsJsonObject();
        assertEquals("吗啡", found.get("mbwMc").getAsString());
        // The stored substance number must belong to a /sewage/mbw catalogue record with the same
        // name, so the row kept the picked entry's number and not only its label.
        assertTrue(AppRun.SERVER.store().records("/sewage/mbw").stream()
                .anyMatch(m -> m.get("bh").getAsString().equals(found.get("mbwBh").getAsString()) && "吗啡".equals(m.get("mbwMc").getAsString())));
        assertEquals("10", found.get("ndz").getAsString());

        // completed, with its result in the sample's detail
        AppRun.click(home, R.id.tab_completed);
        XRecyclerView completed = NewsewageJobTest.shownList(home, R.id.fragment_container);
        AppRun.await("the completed sample", () -> QiyeJobTest.count(completed) == 1);
        NewsewageJobTest.clickInFirstRow(completed, View.NO_ID);
        SampleDetailActivity detail = AppRun.next(tab.requireActivity(), SampleDetailActivity.class);
        AppRun.await("the detail", () -> "罗网格".contentEquals(((TextView) detail.findViewById(R.id.tv_sampler)).getText()));
        assertEquals("WSP0803001", ((TextView) detail.findViewById(R.id.tv_sample_number)).getText().toString());
        // AppRun.texts gathers the texts of the first row of the results table, and one of them
        // must mention the substance.
        assertTrue(AppRun.texts(NewsewageJobTest.row(detail.findViewById(R.id.rv_test_results_table), 0)).contains("吗啡"));
    }

    @Test
    public void aPointMadeFromTheTasksEntryIsTheSamplesPoint() throws Exception {
        // the back office's task without a point: its sampler picks one or makes a new one (采样方式 2)
        JsonObject task = AppRun.SERVER.store().records("/sewage/rwxf").stream().filter(t -> "9003".equals(t.get("rwBh").getAsString())).findFirst().get();
        task.getAsJsonObject("wsCyFs").addProperty("code", "2");
        // With cydBh removed the task has no point, and the test expects the first row to open
        // TaskWsDdAddActivity instead of the sampling form.
        task.remove("cydBh");
        AppRun.locateAt(30.6601, 104.0901);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "sqwgy", "Sqwgy@831");
        TaskCenListActivity tasks = sewageTasks(main);
        AppRun.clickFirstRow(((XRecyclerView) tasks.findViewById(R.id.recycler_ws)).getRecyclerView());
        TaskWsDdAddActivity entry = AppRun.next(tasks, TaskWsDdAddActivity.class);
        AppRun.click(entry.getWindow().getDecorView(), R.id.bt_xj_dw); // 新建点位
        WsDwAddNewActivity add = AppRun.next(entry, WsDwAddNewActivity.class);
        View form = add.getWindow().getDecorView();
        ((TextView) add.findViewById(R.id.et_cyd_name)).setText("东门街新排口");
        AppRun.click(form, R.id.tv_cyd_type);
        // The point type comes from a BaseZiDianDialog; the await waits until that dialog is the
        // latest one before sureDialog confirms it.
        AppRun.await("the point types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.sureDialog();
        AppRun.click(form, R.id.bt_dw_dz);
        WsMapPickerActivity map = AppRun.next(add, WsMapPickerActivity.class);
        // The await makes sure the map screen has an address before bt_sure confirms the spot.
        AppRun.await("the place's address", () -> ((TextView) map.findViewById(R.id.tv_cyd_dz)).length() > 0);
        AppRun.click(map.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the address on the form", () -> ((TextView) add.findViewById(R.id.tv_dw_dz)).length() > 0);
        // Saving the point is expected to go straight on to the sampling form for that point.
        AppRun.click(form, R.id.bt_submit);
        TaskWsAddActivity sampling = AppRun.next(add, TaskWsAddActivity.class);
        // Takes the number of the first point under /sewage/cyd, which the test expects to be the
        // one just saved.
        String point = AppRun.SERVER.store().records("/sewage/cyd").get(0).get("bh").getAsString();
        // the sample's number is the new point's next one
        AppRun.await("the point's sample number", () -> ("WS" + point + "0001").contentEquals(((TextView) sampling.findViewById(R.id.tv_xt_num)).getText()));
        assertEquals("东门街新排口", ((TextView) sampling.findViewById(R.id.tv_dw_mc)).getText().toString());
    }

    @Test
    public void theMixedSampleIsSavedWithItsMixingVideo() throws Exception {
        // the back office's task of timed slots (采样类型 2), its one slot sampled: the mixed sample is left
        JsonObject task = AppRun.SERVER.store().records("/sewage/rwxf").stream().filter(t -> "9003".equals(t.get("rwBh").getAsString())).findFirst().get();
        // wsCyLx code 2 plus one slot with sfcy 1 is expected to open the task on
        // TaskWsHhAddActivity, the slot screen.
        task.getAsJsonObject("wsCyLx").addProperty("code", "2");
        JsonObject slot = new JsonObject();
        slot.addProperty("bh", "90031");
        slot.addProperty("ksSj", "2026-12-01 08:00:00");
        slot.addProperty("jsSj", "2026-12-01 10:00:00");
        slot.addProperty("sfcy", 1);
        task.getAsJsonArray("qysjd").add(slot);
        AppRun.locateAt(30.6601, 104.0901);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "sqwgy", "Sqwgy@831");
        TaskCenListActivity tasks = sewageTasks(main);
        AppRun.clickFirstRow(((XRecyclerView) tasks.findViewById(R.id.recycler_ws)).getRecyclerView());
        TaskWsHhAddActivity slots = AppRun.next(tasks, TaskWsHhAddActivity.class);
        // The slot list counts as shown only once its adapter is set, so bt_hy_cj is pressed after
        // that.
        AppRun.await("the task's slots", () -> ((RecyclerView) slots.findViewById(R.id.mRecycle)).getAdapter() != null);
        AppRun.click(slots.getWindow().getDecorView(), R.id.bt_hy_cj);
        TaskWsHhTwoAddActivity mixed = AppRun.next(slots, TaskWsHhTwoAddActivity.class);
        View form = mixed.getWindow().getDecorView();
        AppRun.await("the sample number", () -> ((TextView) mixed.findViewById(R.id.tv_xt_num)).length() > 0);
        AppRun.await("the sampling address", () -> ((TextView) mixed.findViewById(R.id.tv_cy_address)).length() > 0);
        YwjcJobTest.shoot(mixed, () -> ((GridView) mixed.findViewById(R.id.grid_img)).performItemClick(null, 0, 0), mixed);
        List<?> photos = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(mixed, "imageAddImg"), "getPaths");
        AppRun.await("the photo's upload", () -> !photos.isEmpty());
        // the sampling process, by the app's recorder
        AppRun.cameras();
        Thread.sleep(550);
        ((GridView) mixed.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Any started activity other than the recorder is consumed and skipped, because each poll
        // takes the next one and only a VideoRecordNoActivity ends the wait.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(mixed).getNextStartedActivityForResult()) != null
                && VideoRecordNoActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        // The recorder is built from the very intent the form started, so it gets the form's
        // extras, and setup runs it through its start-up lifecycle.
        VideoRecordNoActivity recorder = Robolectric.buildActivity(VideoRecordNoActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, 2);
        // The recorder's own result code and intent go back to the form, as if the recorder had
        // finished by itself.
        shadowOf(mixed).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        List<?> process = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(mixed, "imageAddVideo"), "getPaths");
        AppRun.await("the process video's upload", () -> !process.isEmpty());
        // the mixing, by the phone's camera app
        Thread.sleep(550);
        ((GridView) mixed.findViewById(R.id.grid_video_ts)).performItemClick(null, 0, 0);
        AppRun.await("the video camera", () -> (started[0] = shadowOf(mixed).getNextStartedActivityForResult()) != null);
        Files.write(((File) ReflectionHelpers.getField(mixed, "cameraVideo")).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        shadowOf(mixed).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        List<?> mixing = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(mixed, "imageAddVideoTs"), "getPaths");
        AppRun.await("the mixing video's upload", () -> !mixing.isEmpty());
        // tv_sf_drsd opens a choice dialog that is confirmed as it stands before the submit.
        AppRun.click(form, R.id.tv_sf_drsd);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the stored sample", () -> !AppRun.SERVER.store().records("/sewage/yb").isEmpty());
        JsonObject sample = AppRun.SERVER.store().records("/sewage/yb").get(0);
        // spList holds the one process video and tsSpList the one mixing video, so the two
        // recordings are kept apart on the sample.
        assertEquals(1, sample.getAsJsonArray("spList").size());
        assertTrue("the mixing video is kept with the sample", sample.has("tsSpList"));
        assertEquals(1, sample.getAsJsonArray("tsSpList").size());
    }

    /** The task center's 污水监测 category, swiped along to and opened. */
    private static TaskCenListActivity sewageTasks(MainActivity main) throws InterruptedException {
        // The home tab's bt_dai_fin button appears only after login, so it is awaited before the
        // tap that opens the task center.
        AppRun.await("the home tab", () -> main.findViewById(R.id.bt_dai_fin) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bt_dai_fin);
        TaskCenListActivity tasks = AppRun.next(main, TaskCenListActivity.class);
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        AppRun.await("the categories", () -> categories.getAdapter() != null);
        // Reads the category adapter's list field to find the sewage entry by its gnbsf code wsjc;
        // if no entry has that code, the loop runs past the end and get throws
        // IndexOutOfBoundsException.
        List<com.norvotec.jd831.bean.MenuEntity> menus = ReflectionHelpers.getField(categories.getAdapter(), "list");
        int sewage = 0;
        while (!"wsjc".equals(menus.get(sewage).getGnbsf())) sewage++;
        categories.scrollToPosition(sewage); // the user swipes the categories along to it
        // Each poll measures the list 1080 pixels wide and up to 400 high and then lays it out,
        // because rows for the scrolled position exist only after layout; the label is matched by
        // prefix, so any text after the parenthesis still matches.
        AppRun.await("the sewage category", () -> {
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            categories.layout(0, 0, 1080, categories.getMeasuredHeight());
            return find(categories, "污水监测(") != null;
        });
        // The label's TextView may have no click listener, so the loop below climbs through its
        // parents to the nearest view that has one.
        View category = find(categories, "污水监测(");
        while (!category.hasOnClickListeners()) category = (View) category.getParent();
        Thread.sleep(550);
        category.performClick();
        // The tap changes the list inside this same activity, so the caller reads recycler_ws from
        // the activity returned here.
        return tasks;
    }

    /**
     * Depth-first search, each parent before its children and children in index order, for the
     * first TextView whose text starts with the given prefix; it returns null when nothing in the
     * tree matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
