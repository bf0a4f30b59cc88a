package com.norvotec.jd831;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Runs the app against the stand-in server, the way a user goes through it. */
final class AppRun {
    /** The AI host, which the run's hosts file points at this machine; it keeps no records. */
    static final StubServer AI_HOST;
    /** The server of the current test: each test starts with an empty store. */
    static StubServer SERVER;

    static {
        try {
            AI_HOST = StubServer.start();
            AI_HOST.startHttps(443);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private AppRun() {
    }

    /** A fresh start: the run's setting points the app at the stand-in, and nothing is cached yet. */
    static void freshStart() {
        if (SERVER != null) {
            SERVER.stop();
        }
        try {
            SERVER = StubServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        ApiHostUtils.COMPUTER_HOST = SERVER.baseUrl();
        // AMap's web services (the AMap stand-in's searches and reverse geocodes) are the stand-in's too
        System.setProperty("amap.restapi", SERVER.baseUrl());
        ReflectionHelpers.setStaticField(XShareCacheUtils.class, "instance", null);
        // a new process has no IM connection of the test before
        com.farsunset.cim.sdk.android.CIMPushManager.destroy(null);
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the screen that the given one starts next, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        await(type.getSimpleName(), () -> {
            // a request of the system (a permission dialog) names no screen of the app
            while ((started[0] = shadowOf(from).peekNextStartedActivity()) != null && started[0].getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null && started[0].getComponent().getClassName().equals(type.getName());
        });
        shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        return controller.get();
    }

    /** A user's tap: never within the app's half-second guard against repeated taps. */
    static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) fail("no view " + root.getResources().getResourceEntryName(id));
        pause();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first row of a list once it has rows. */
    static void clickFirstRow(RecyclerView list) {
        await("rows of the list", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The visible texts of a screen, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    // ---- the device: what the phone's hardware does, as Robolectric's shadows let a test do it ----

    /** The device knows where it is: the user allowed location, and the GPS has a fix there. */
    static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * The form's address row opens the map picker; the user types words, chooses the suggested place of that name,
     * chooses it again in the list of places around it, and confirms. The form then shows the place's address.
     */
    static void pickPlace(Activity form, int row, String typed, String place) {
        click(form.getWindow().getDecorView(), row);
        MapPickerActivity picker = next(form, MapPickerActivity.class);
        EditText words = picker.findViewById(R.id.et_address);
        words.setText(typed);
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView[] tips = new ListView[1];
        await("the suggestions for " + typed, () -> {
            PopupWindow popup = shadowOf(picker.getApplication()).getLatestPopupWindow();
            tips[0] = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.list_pick);
            return tips[0] != null && rowShowing(tips[0], place) >= 0;
        });
        int tip = rowShowing(tips[0], place);
        tips[0].performItemClick(tips[0].getAdapter().getView(tip, null, tips[0]), tip, tip);
        ListView around = picker.findViewById(R.id.list);
        await("the places around " + place, () -> rowShowing(around, place) >= 0 && picker.findViewById(R.id.bmapView).isShown());
        int chosen = rowShowing(around, place);
        around.performItemClick(around.getAdapter().getView(chosen, null, around), chosen, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        click(picker.getWindow().getDecorView(), R.id.bt_right);
        await("the picker to close", picker::isFinishing);
    }

    /** The first row of the list whose texts hold the given text, or -1. */
    private static int rowShowing(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            for (String t : texts(list.getAdapter().getView(i, null, list))) {
                if (t.contains(text)) return i;
            }
        }
        return -1;
    }

    /** The device's display: the screen's preview surface is ready, and its callbacks hear so. */
    static void surfaceReady(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, 1080, 1920);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's cameras (a back and a front one) and the recording profiles they offer. */
    static void cameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
            for (int quality : new int[]{CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_1080P}) {
                int height = quality == CamcorderProfile.QUALITY_480P ? 480 : 1080;
                ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(30, quality, 2, 2,
                        2_000_000, 30, height * 16 / 9, height, 3, 96_000, 44_100, 1));
            }
        }
    }

    /**
     * Records on the recorder screen as the user does: holds the record button for the given seconds and lets go,
     * then confirms. As the device, the camera writes the video where the recorder was pointed. Gives that path.
     */
    static String recordVideo(VideoRecordActivity recorder, int seconds) throws IOException {
        surfaceReady(recorder.findViewById(R.id.util_texture));
        View button = recorder.findViewById(R.id.util_camera_progress);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        String path = ReflectionHelpers.getField(recorder, "MP4_PATH");
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        long end = System.currentTimeMillis() + seconds * 1000L + 200;
        await("the recording's " + seconds + " s", () -> System.currentTimeMillis() >= end);
        long up = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        click(recorder.getWindow().getDecorView(), R.id.util_camera_choice);
        return path;
    }
}
