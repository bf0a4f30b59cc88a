/*
 * Walks one hair sample through four accounts in a single test: a social worker collects it from a
 * task-center task, a sender sends it, and a testing body receives it, enters results and edits
 * them. Each stage logs in afresh and opens its screen from a list row. It first taps submit on an
 * incomplete form to see exactly one check toast, then fills the form, with capture acting as the
 * camera app. The stored sample's state code is then awaited as it moves through 1, 2, 3 and 4.
 * The sample is always read back as the first record under SAMPLES.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleCheckResultActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleCollectActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleReceiveActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleSendActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A hair sample: collected for a person's task from the task center's 毛发检测 category (a 社工), sent (the sender),
 * received and its results entered and edited (the testing body). Each step's check toast shows once first.
 */
@RunWith(RobolectricTestRunner.class)
public class HairsampleJobTest {
    /**
     * The store path of the samples; sample and state read record 0 there.
     */
    private static final String SAMPLES = "/check/dy_mfjc/yb";

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aSampleIsCollectedSentReceivedAndChecked() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jdzzsg", "Jdzzsg@831");
        // bt_dai_fin exists only once the home tab is drawn, so it is awaited before the click.
        AppRun.await("the home tab", () -> main.findViewById(R.id.bt_dai_fin) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bt_dai_fin);
        TaskCenListActivity tasks = AppRun.next(main, TaskCenListActivity.class);
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        AppRun.await("the categories", () -> categories.getAdapter() != null);
        // Reads the adapter's private menu list to find the category whose gnbsf is mfjc.
        List<com.norvotec.jd831.bean.MenuEntity> menus = ReflectionHelpers.getField(categories.getAdapter(), "list");
        // If no category has gnbsf mfjc, the loop runs past the end of the list and get throws.
        int hair = 0;
        while (!"mfjc".equals(menus.get(hair).getGnbsf())) hair++;
        categories.scrollToPosition(hair); // the user swipes the categories along to it
        // The row's text carries the category's task count, here one.
        StartTest.clickRow(categories, "毛发检测(1)");
        XRecyclerView hairTasks = tasks.findViewById(R.id.recycler_mfjc);
        View[] task = new View[1];
        // A one-slot array lets the lambda hand out the task row it finds.
        AppRun.await("the task of 钱七", () -> (task[0] = StartTest.row(hairTasks.getRecyclerView(), "钱七")) != null);
        // the task's period is its cycle's dates (the back office set only its end)
        assertEquals("任务周期：- 至 2026-12-31", ((TextView) task[0].findViewById(R.id.tv_period)).getText().toString());
        StartTest.clickRow(hairTasks.getRecyclerView(), "钱七");
        HairSampleCollectActivity collect = AppRun.next(tasks, HairSampleCollectActivity.class);
        // The receiver and address are filled in from the campaign, so the check waits for the
        // receiver's name first.
        AppRun.await("the receiver of the campaign", () -> "马检测".contentEquals(((TextView) collect.findViewById(R.id.tv_receiver_name)).getText()));
        assertEquals("成都市毛发检测中心", ((TextView) collect.findViewById(R.id.tv_send_address)).getText().toString());
        checkToastOnce(collect, R.id.bt_submit, "请上传检测对象正脸照");
        // The refused submit stored nothing.
        assertEquals(0, AppRun.SERVER.store().records(SAMPLES).size());
        // The face photo and the video each go through the camera and are uploaded into their
        // grids.
        capture(collect, R.id.grid_face_img, MediaStore.ACTION_IMAGE_CAPTURE, "cameraPhoto", "faceImageAddUtil");
        capture(collect, R.id.grid_video, MediaStore.ACTION_VIDEO_CAPTURE, "cameraVideo", "videoAddUtil");
        AppRun.click(collect.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the sample", () -> AppRun.SERVER.store().records(SAMPLES).size() == 1);
        JsonObject sample = sample();
        // ryRwBh, the area code and the address come from the person's task rather than from the
        // form fields.
        assertEquals("302", sample.get("ryRwBh").getAsString());
        assertEquals("510104020", sample.get("cyXzqhdm").getAsString());
        assertEquals("督院街2号", sample.get("cydz").getAsString());
        assertEquals(1, sample.getAsJsonArray("zjzp").size());
        assertEquals("mp4", sample.getAsJsonArray("cyscsp").get(0).getAsJsonObject().get("hz").getAsString());
        // State code 1 follows collection; the codes that follow are 2 for sent, 3 for received
        // and 4 for results.
        assertEquals("1", state());
        AppRun.await("the form to close", collect::isFinishing);
        // The sample number is what each later list row is found by.
        String ybbh = sample.get("ybbh").getAsString();

        // The sender sends it by hand, with the proof of delivery.
        HairSampleListActivity list = samples("mfsyry", "Mfsyry@831");
        // The sender's list shows a send button on the sample's row.
        HairSampleSendActivity send = tapInRow(list, ybbh, R.id.tv_send_sample, HairSampleSendActivity.class);
        // The receiver's phone is loaded from the sample, so the check waits for it before testing
        // the form.
        AppRun.await("the receiver", () -> "13800000014".contentEquals(((TextView) send.findViewById(R.id.tv_receiver_phone)).getText()));
        checkToastOnce(send, R.id.bt_submit, "请选择送样方式");
        ((Spinner) send.findViewById(R.id.sp_send_way)).setSelection(2);
        // Idling lets the spinner's selection listener run, which decides whether the express
        // number field shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.findViewById(R.id.et_kd_no).isShown()); // by hand: no express number asked
        capture(send, R.id.grid_zs_img, MediaStore.ACTION_IMAGE_CAPTURE, "cameraPhoto", "zsImageAddUtil");
        ((EditText) send.findViewById(R.id.et_remark)).setText("上午送达");
        AppRun.click(send.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the sample sent", () -> "2".equals(state()));
        // Spinner position 2 is stored as syfs 2.
        assertEquals("2", sample().get("syfs").getAsString());
        assertEquals("上午送达", sample().get("bz").getAsString());
        assertEquals(1012, sample().get("syrbh").getAsLong()); // the sender's account id, sent as a number
        assertEquals(1, sample().getAsJsonArray("sdzm").size());
        AppRun.await("the send form to close", send::isFinishing);

        // The testing body receives it, with a photo of the sample, and enters its result.
        list = samples("mfjcjg", "Mfjcjg@831");
        // The testing body's list offers a receive button on the same row.
        HairSampleReceiveActivity receive = tapInRow(list, ybbh, R.id.tv_receive_sample, HairSampleReceiveActivity.class);
        Spinner outcome = receive.findViewById(R.id.sp_receive_result);
        outcome.setSelection(1); // 拒收 asks its note
        checkToastOnce(receive, R.id.bt_submit, "请输入拒收说明");
        outcome.setSelection(0); // 接收 asks the photo
        checkToastOnce(receive, R.id.bt_submit, "请上传样本照片");
        capture(receive, R.id.grid_sample_img, MediaStore.ACTION_IMAGE_CAPTURE, "cameraPhoto", "sampleImageAddUtil");
        AppRun.click(receive.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the sample received", () -> "3".equals(state()));
        // shrmc records the receiving body's contact name.
        assertEquals("马检测", sample().get("shrmc").getAsString());
        AppRun.await("the receive form to close", receive::isFinishing);
        // A copy of list that stays effectively final, since list was reassigned above and a
        // lambda cannot capture it.
        HairSampleListActivity received = list;
        // The row's label switches to 已收样 once the list reloads after receiving.
        AppRun.await("the row received", () -> StartTest.row(rows(received), "已收样") != null);
        HairSampleCheckResultActivity result = tapInRow(list, ybbh, R.id.tv_upload_result, HairSampleCheckResultActivity.class);
        Spinner project = result.findViewById(R.id.sp_check_project);
        // The project spinner fills from the server's drug kinds, so it is awaited beyond its
        // first entry.
        AppRun.await("the kinds of drugs", () -> project.getCount() > 1);
        // With position 0 still selected, the first project counts as not chosen.
        checkToastOnce(result, R.id.bt_submit, "请选择第1项检测项目");
        project.setSelection(1);
        ((EditText) result.findViewById(R.id.et_check_value)).setText("0.5");
        ((Spinner) result.findViewById(R.id.sp_check_result)).setSelection(1);
        AppRun.click(result.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the results", () -> "4".equals(state()));
        JsonObject item = sample().getAsJsonArray("jcXmList").get(0).getAsJsonObject();
        // The stored project is the spinner's text at position 1.
        assertEquals(project.getItemAtPosition(1).toString(), item.get("jcxm").getAsString());
        assertEquals(0.5, item.get("jcSz").getAsDouble(), 0);
        // Result position 1 is stored as jcjg 0, and it shows as 阴性 when the form is opened again.
        assertEquals(0, item.get("jcjg").getAsInt());
        AppRun.await("the result form to close", result::isFinishing);

        // The results, opened again, show what was entered and are edited.
        AppRun.await("the row with its results", () -> StartTest.row(rows(received), "已上传检测结果") != null);
        HairSampleCheckResultActivity shown = tapInRow(list, ybbh, R.id.tv_upload_result, HairSampleCheckResultActivity.class);
        // The reopened form loads the saved results, so the field is awaited with the earlier
        // value 0.5.
        AppRun.await("the results shown", () -> shown.findViewById(R.id.et_check_value) != null
                && "0.5".contentEquals(((EditText) shown.findViewById(R.id.et_check_value)).getText()));
        assertEquals("阴性", ((Spinner) shown.findViewById(R.id.sp_check_result)).getSelectedItem().toString());
        assertEquals(ybbh, ((TextView) shown.findViewById(R.id.tv_sample_no)).getText().toString());
        ((EditText) shown.findViewById(R.id.et_check_value)).setText("0.8");
        AppRun.click(shown.getWindow().getDecorView(), R.id.bt_submit);
        // Saving the edit replaces the first project's value in place and leaves the state at 4.
        AppRun.await("the edited result", () -> sample().getAsJsonArray("jcXmList").get(0).getAsJsonObject().get("jcSz").getAsDouble() == 0.8);
    }

    private static JsonObject sample() {
        return AppRun.SERVER.store().records(SAMPLES).get(0);
    }

    private static String state() {
        // The state code is nested in the ybzt object of the stored sample.
        return sample().getAsJsonObject("ybzt").get("code").getAsString();
    }

    /** Logs in as the account and opens the samples of the home grid. */
    private static HairSampleListActivity samples(String account, String password) {
        // Builds a fresh LoginActivity so that each account gets its own login.
        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password);
        // The samples screen is reached from the home grid's 发放样本 entry.
        return UrineJobTest.openFromHome(main, "发放样本", HairSampleListActivity.class);
    }

    private static RecyclerView rows(HairSampleListActivity list) {
        // The rows live in the RecyclerView inside the XRecyclerView.
        return ((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView();
    }

    /** Taps the button of the sample's row, which opens the next screen. */
    private static <T extends Activity> T tapInRow(HairSampleListActivity list, String ybbh, int button, Class<T> next) {
        View[] row = new View[1];
        // Waits until the list shows the row carrying the sample number, then taps the given
        // button inside it.
        AppRun.await("the row of " + ybbh, () -> (row[0] = StartTest.row(rows(list), ybbh)) != null);
        UrineJobTest.tap(row[0].findViewById(button));
        return AppRun.next(list, next);
    }

    /** The tap shows the check's toast, once, and nothing else. */
    private static void checkToastOnce(Activity form, int button, String toast) {
        // Comparing counts before and after ensures the tap showed one toast and no second one.
        int before = ShadowToast.shownToastCount();
        AppRun.click(form.getWindow().getDecorView(), button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    /**
     * The grid opens the system camera (photo or video); as the camera app, the test writes the picture or the video
     * where the app asked (the screen's file field) and hands back RESULT_OK; the screen uploads it into the grid.
     */
    private static void capture(Activity form, int grid, String action, String fileField, String gridField) throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // The permissions and the camera app are set up before the tap, so the app finds a camera
        // to start.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A ResolveInfo registered for the capture action makes the intent resolve to a camera
        // activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(new Intent(action), camera);
        GridView photos = form.findViewById(grid);
        // Real-time gap before tapping the grid's first cell.
        Thread.sleep(550);
        // Position 0 is the grid's first cell, which starts the capture.
        photos.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog source = ShadowDialog.getLatestDialog();
        // Some grids first show a source dialog and others go straight to the camera, so
        // photograph_btn is tapped only when that dialog is showing.
        if (source != null && source.isShowing() && source.findViewById(R.id.photograph_btn) != null) {
            AppRun.click(source.getWindow().getDecorView(), R.id.photograph_btn);
        }
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Started intents are consumed until one carries the capture action; earlier ones are
        // dropped.
        AppRun.await("the camera", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && action.equals(started[0].intent.getAction()));
        // The file the screen prepared for the camera to write into, read from its private field.
        File out = ReflectionHelpers.getField(form, fileField);
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            // A photo is written as a 1000 by 1000 RGB JPEG; a video gets a few fixed bytes
            // instead.
            ImageIO.write(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } else {
            Files.write(out.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The result carries no data, so the screen must read the capture from its own file.
        shadowOf(form).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        // The upload is done once the grid's helper, from its private field, reports a non-empty
        // path list.
        AppRun.await("the upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, gridField), "getPaths")).isEmpty());
    }
}
