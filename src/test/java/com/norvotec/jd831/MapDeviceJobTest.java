/*
 * Checks that a faked device location and a faked camera reach the screens that use them. One test
 * sets a location fix before the launcher starts and accepts the privacy dialog. It then follows
 * the located district through the work-station screen and the login to a person's sign-in form.
 * The other test opens an offline record's form from the login screen and grants the camera and
 * storage permissions. It starts the video recorder through the form's request for a result and
 * hands the recorder's result back to the form.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.ui.works.sign.SignListActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The device's position, and its camera's video, reach the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class MapDeviceJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theDevicesFixNamesTheWorkStationAndTheSignInPlace() throws Exception {
        // The fix must be set before the launcher starts, because the station screen resolves it
        // to district 510104 when it opens.
        AppRun.locateAt(30.6570, 104.0870);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog agreement = null;
        // The privacy agreement dialog is found by its tv_yinsi view among all shown dialogs, not
        // by being the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_yinsi) != null) agreement = d;
        }
        AppRun.click(agreement.getWindow().getDecorView(), R.id.bt_sure);
        ChangeWorkActivity work = AppRun.next(launcher, ChangeWorkActivity.class);
        AppRun.await("the located work station", () -> "510104".equals(ReflectionHelpers.getField(work, "areaIds")));
        assertEquals("四川省成都市锦江区", ((TextView) work.findViewById(R.id.tv_area)).getText().toString());
        AppRun.click(work.getWindow().getDecorView(), R.id.bt_login_login);
        MainActivity main = StartTest.logIn(AppRun.next(work, LoginActivity.class), "gzry", "Gzry@831");

        // A saved person is needed first, because the sign-in list is opened from that person's
        // menu.
        UrineJobTest.savePerson(main, "李四");
        SignListActivity signs = UrineJobTest.openForPerson(main, "签到", SignListActivity.class);
        AppRun.click(signs.getWindow().getDecorView(), R.id.fab);
        SignAddActivity sign = AppRun.next(signs, SignAddActivity.class);
        TextView place = sign.findViewById(R.id.tv_sign_area);
        // The sign-in place is the street address looked up for the fix.
        AppRun.await("the sign-in place", () -> "四川省成都市锦江区东门街1号".contentEquals(place.getText()));
        // mLatitude holds a string, and the fix's 30.6570 is kept as "30.657", without the
        // trailing zero.
        assertEquals("30.657", ReflectionHelpers.getField(sign, "mLatitude"));
    }

    @Test
    public void aRecordedVideoComesBackToTheOfflineRecord() throws Exception {
        LoginActivity login = StartTest.toLogin();
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_offline);
        OfflineListActivity list = AppRun.next(login, OfflineListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        OfflineAddActivity add = AppRun.next(list, OfflineAddActivity.class);
        // The permissions are granted before the tap so that it can go straight to the recorder.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.cameras();
        GridView videos = add.findViewById(R.id.grid_video);
        Thread.sleep(550);
        // Position 0 of the video grid is tapped.
        videos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes each started intent it returns, so any other
        // screens started first are skipped. The wait ends at the first one that targets
        // VideoRecordActivity.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(VideoRecordActivity.class.getName()));
        // The recorder is built from the same intent, so it sees the form's extras, among them
        // tag.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();

        // The tag extra is passed on to the recording helper, or 0 if it is missing.
        String recorded = AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        assertTrue(recorder.isFinishing());
        Intent result = shadowOf(recorder).getResultIntent();
        // The recorder returns the recorded file's path in the path extra.
        assertEquals(recorded, result.getStringExtra("path"));
        // The result is fed back against the form's own request intent, so the form handles it as
        // the answer to that request.
        shadowOf(add).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), result);
        List<String> kept = ReflectionHelpers.getField(add, "videoPaths");
        AppRun.await("the video in the record", () -> kept.size() == 1);
        // The kept file is compared with the recording by length, not by path, so the check holds
        // whether the form keeps the same path or a file with the same bytes.
        assertEquals(new File(recorded).length(), new File(kept.get(0)).length());
    }
}
