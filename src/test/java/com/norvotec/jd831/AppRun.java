package com.norvotec.jd831;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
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
            try {
                AI_HOST.startHttps(443);
            } catch (java.net.BindException e) {
                // a test of another Robolectric sandbox in this JVM (StartTour's graphics) serves it already
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private AppRun() {
    }

    /** A fresh start: the run's setting points the app at the stand-in, and nothing is cached yet. */
    static void freshStart() {
        if (SERVER != null) {
            // What the test before left going (a resumed MainActivity's time check) still gets its answers: a stopped
            // server would fail it, and the failed time check would log the next test's user out.
            StubServer before = SERVER;
            new java.util.Timer(true).schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    before.stop();
                }
            }, 30_000);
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
        // nor the screens of the test before, which never got onDestroy, listening to its IM socket and its events
        ((java.util.List<?>) ReflectionHelpers.getStaticField(com.farsunset.cim.sdk.android.CIMListenerManager.class, "LISTENERS")).clear();
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // and they leave the display: an answer of the test before that still reaches one of them lays out nothing
        for (Activity shown : SHOWN) {
            View decor = shown.getWindow() == null ? null : shown.getWindow().peekDecorView();
            if (decor != null && decor.getParent() != null && decor.getParent().getClass().getSimpleName().equals("ViewRootImpl")) {
                try {
                    ReflectionHelpers.callInstanceMethod(decor.getParent(), "die", ReflectionHelpers.ClassParameter.from(boolean.class, true));
                } catch (RuntimeException gone) {
                    // already taken off
                }
            }
        }
        SHOWN.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Shown());
    }

    /** The screens of the running test. */
    private static final List<Activity> SHOWN = new ArrayList<>();

    private static final class Shown implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
            SHOWN.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            SHOWN.remove(activity);
        }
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

    /**
     * A finger's tap on the view where it shows, its screen laid out at 1080x1920 (a dialog's at most that),
     * scrolled to it first as a user would: the tap lands on whatever lies under the finger, so a view that is
     * 0 px, hidden or covered gets none of it. The phone's display and the screen's window are 1080x1920 too, so a
     * layout that the window does itself before the tap's click runs (a row asking for one) moves nothing.
     */
    static void touch(View v) {
        View root = v.getRootView();
        boolean dialog = root.getLayoutParams() != null && root.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        android.graphics.Rect on = new android.graphics.Rect();
        if (!dialog && root.isAttachedToWindow()) {
            if (root.getDisplay().getHeight() != 1920) ShadowDisplayManager.changeDisplay(root.getDisplay().getDisplayId(), "w1080dp-h1920dp");
            root.getContext().getSystemService(WindowManager.class).updateViewLayout(root, root.getLayoutParams());
        }
        forceLayout(root); // laid out anew: a list a test laid out alone goes back where its screen puts it
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            if (pass == 0) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        // where it shows on that screen, clipped by each group it lies in (not by the test's own smaller window)
        int[] at = new int[2];
        v.getLocationInWindow(at);
        on.set(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        boolean shows = v.isShown() && on.intersect(0, 0, 1080, root.getHeight());
        for (android.view.ViewParent p = v.getParent(); shows && p instanceof View; p = p.getParent()) {
            View group = (View) p;
            group.getLocationInWindow(at);
            shows = on.intersect(at[0], at[1], at[0] + group.getWidth(), at[1] + group.getHeight());
        }
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!shows || on.isEmpty()) fail(name + " does not show on the screen");
        pause();
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(time, time, action, on.exactCenterX(), on.exactCenterY(), 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void forceLayout(View v) {
        v.forceLayout();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) forceLayout(((ViewGroup) v).getChildAt(i));
    }

    /** Lays a list (or a whole screen) out at the screen's width and as tall as its content (up to 4000 px), as the 1080x1920 screen scrolls it. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Lays a screen out as the 1080x1920 phone shows it, unscrolled. */
    static void layOutScreen(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The view's top on the screen laid out at 1080x1920, and its height (0 where it does not show). */
    static int[] onScreen(View screen, View v) {
        layOutScreen(screen);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[] {at[1], v.isShown() ? v.getHeight() : 0};
    }

    /**
     * Picks the first area of each level of an area picker, as a user does, until the field shows the choice.
     * Each level is tapped only once its own rows are shown, never the rows of the level before.
     */
    static void pickFirstAreas(Dialog picker, TextView field) {
        RecyclerView levels = picker.findViewById(R.id.recyclerview);
        for (int level = 0; level < 10 && picker.isShowing() && field.length() == 0; level++) {
            await("the areas", () -> !picker.isShowing() || field.length() > 0
                    || levels.getAdapter() != null && levels.getAdapter().getItemCount() > 0);
            Object shown = levels.getAdapter();
            if (!picker.isShowing() || field.length() > 0) break;
            clickFirstRow(levels);
            await("the next level", () -> levels.getAdapter() != shown || !picker.isShowing() || field.length() > 0);
        }
        await("the chosen area", () -> field.length() > 0);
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
        // the answer for the device's own place may come last and list its places anew: chosen again until it holds
        await("the place chosen: " + place, () -> {
            int chosen = rowShowing(around, place);
            if (chosen < 0 || !picker.findViewById(R.id.bmapView).isShown()) return false;
            around.performItemClick(around.getAdapter().getView(chosen, null, around), chosen, chosen);
            shadowOf(Looper.getMainLooper()).idle();
            String street = ReflectionHelpers.getField(picker, "mStreet");
            return street != null && street.contains(place);
        });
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
     * Records on a recorder screen as the user does: on VideoRecordActivity holds the record button for the given
     * seconds and lets go, on VideoRecordNoStepActivity (and VideoRecordNoActivity) taps record and stop; then
     * confirms. As the device, the camera writes the video where the recorder was pointed. Gives that path.
     */
    static String recordVideo(Activity recorder, int seconds) throws IOException {
        surfaceReady(recorder.findViewById(R.id.util_texture));
        boolean held = recorder instanceof VideoRecordActivity;
        View button = recorder.findViewById(held ? R.id.util_camera_progress : R.id.util_camera_record);
        long down = SystemClock.uptimeMillis();
        if (held) {
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        } else {
            click(recorder.getWindow().getDecorView(), R.id.util_camera_record);
        }
        String path = ReflectionHelpers.getField(recorder, "MP4_PATH");
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        long end = System.currentTimeMillis() + seconds * 1000L + 200;
        await("the recording's " + seconds + " s", () -> System.currentTimeMillis() >= end);
        if (held) {
            button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            click(recorder.getWindow().getDecorView(), R.id.util_camera_record);
        }
        click(recorder.getWindow().getDecorView(), R.id.util_camera_choice);
        return path;
    }

    /**
     * The form's photo grid opens the system camera (the capture intent); as the camera app, the test writes its
     * picture where the app asked (the form's cameraPhoto) and hands back RESULT_OK; the form uploads it.
     */
    static void takePhoto(Activity form, int grid) throws Exception {
        // FileProvider keeps the roots of the first test's data folder in a static cache; each test has its own folder.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        GridView photos = form.findViewById(grid);
        Thread.sleep(550);
        int add = photos.getAdapter().getCount() - 1; // the add cell, after the photos already taken
        photos.performItemClick(null, add, add);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog source = ShadowDialog.getLatestDialog();
        if (source != null && source.isShowing() && source.findViewById(R.id.photograph_btn) != null) {
            click(source.getWindow().getDecorView(), R.id.photograph_btn); // take a photo, not from the album
        }
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await("the camera", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].intent.getAction()));
        File out = ReflectionHelpers.getField(form, "cameraPhoto");
        BufferedImage picture = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "jpg", out);
        shadowOf(form).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        List<?> shown = ReflectionHelpers.getField(photos.getAdapter(), "list"); // the grid's photos
        await("the photo's upload", () -> shown.size() > add);
    }

    /**
     * Takes a photo on CameraActivity: as the device, its preview's texture becomes available (the camera gives its
     * frame as Robolectric's Camera shadow does); the user taps the shutter and, once the photo is kept, confirms.
     * Gives the photo's path, which the screen also hands back.
     */
    static String shoot(Activity camera) {
        cameras();
        TextureView preview = camera.findViewById(R.id.camera_texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        click(camera.getWindow().getDecorView(), R.id.camera_take_picture);
        await("the photo kept", () -> camera.findViewById(R.id.camera_choice).getVisibility() == View.VISIBLE);
        click(camera.getWindow().getDecorView(), R.id.camera_choice);
        return ReflectionHelpers.getField(camera, "path");
    }

    /** The device can play the stream: its URL is the device's media, of the given length. */
    static void playable(String url, int millis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The scanner's camera sees a QR code that holds the text: its preview opens and its next frame shows the code. */
    static void showCode(FragmentActivity scanner, String text) throws Exception {
        shadowOf(scanner.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameras();
        Fragment capture = null;
        for (Fragment f : scanner.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.uuzuche.lib_zxing.activity.CaptureFragment) capture = f;
        }
        surfaceReady(find(capture.getView(), SurfaceView.class));
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 4 / 5;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The form's photo grid opens the album (PictureSelector's screen). As the device, the phone's gallery (the media
     * store) holds one picture; the user taps the picture's check and the album's complete button, and the album's
     * own result goes back to the form, which uploads the picture.
     */
    static void pickFromAlbum(Activity form, int grid) throws Exception {
        pickFromAlbum(form, (GridView) form.findViewById(grid));
    }

    /** As above, for a form whose sections each hold a photo grid of the same id: the section's grid itself. */
    static void pickFromAlbum(Activity form, GridView cells) throws Exception {
        int before = cells.getAdapter().getCount();
        // The album keeps its last opening against repeated taps; the host's clock starts anew with each test.
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        pause();
        cells.performItemClick(null, before - 1, before - 1);
        shadowOf(Looper.getMainLooper()).idle();
        album(form);
        await("the picked picture's upload", () -> cells.getAdapter().getCount() > before);
    }

    /** The album that the form opened, or that its photo dialog's album button opens: the picture is picked there. */
    static void album(Activity form) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "IMG_" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Gallery gallery = new Gallery(picture);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        gallery.attachInfo(app, info);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);

        Dialog source = ShadowDialog.getLatestDialog();
        if (source != null && source.isShowing() && source.findViewById(R.id.select_photo_btn) != null) {
            ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
            click(source.getWindow().getDecorView(), R.id.select_photo_btn); // from the album, not the camera
        }
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await("the album", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null);
        ActivityController<com.luck.picture.lib.basic.PictureSelectorSupporterActivity> controller =
                Robolectric.buildActivity(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class, started[0].intent).setup();
        Activity album = controller.get();
        RecyclerView pictures = album.findViewById(R.id.recycler);
        int[] last = new int[1]; // the picture's cell, after the camera's cell where the album shows one
        await("the album's pictures", () -> {
            pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
            last[0] = pictures.getAdapter() == null ? -1 : pictures.getAdapter().getItemCount() - 1;
            return last[0] >= 0 && pictures.findViewHolderForAdapterPosition(last[0]) != null;
        });
        click(pictures.findViewHolderForAdapterPosition(last[0]).itemView, R.id.btnCheck);
        if (!album.isFinishing()) { // an album of one picture closes with the tap
            click(album.getWindow().getDecorView(), R.id.ps_complete_select);
        }
        await("the album to close", album::isFinishing);
        shadowOf(form).receiveResult(started[0].intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        controller.pause().stop().destroy();
    }

    /** The phone's media store, holding one picture: it answers each query with the picture's row, page by page. */
    private static final class Gallery extends android.content.ContentProvider {
        private final File picture;

        Gallery(File picture) {
            this.picture = picture;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle args,
                android.os.CancellationSignal signal) {
            String limit = args == null ? null : args.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
            boolean later = limit != null && limit.matches(".*offset [1-9][0-9]*"); // a page after the first
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection == null
                    ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA} : projection);
            if (!later) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = value(cursor.getColumnName(i));
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private Object value(String column) {
            switch (column.substring(column.lastIndexOf(' ') + 1)) { // "COUNT(*) AS count" is "count"
                case MediaStore.MediaColumns._ID: return 1L;
                case MediaStore.MediaColumns.DATA: return picture.getPath();
                case MediaStore.MediaColumns.MIME_TYPE: return "image/jpeg";
                case MediaStore.MediaColumns.WIDTH: return 640;
                case MediaStore.MediaColumns.HEIGHT: return 480;
                case MediaStore.MediaColumns.SIZE: return picture.length();
                case MediaStore.MediaColumns.DISPLAY_NAME: return picture.getName();
                case MediaStore.MediaColumns.BUCKET_ID: return (long) picture.getParent().hashCode();
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return picture.getParentFile().getName();
                case MediaStore.MediaColumns.DATE_ADDED: return picture.lastModified() / 1000;
                case "count": return 1;
                default: return 0;
            }
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return query(uri, projection, (android.os.Bundle) null, null);
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(picture, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the server: a call through the app's own request code ----

    /**
     * Sends a call as the app's screens do (SM2 with the session's key, JSON headers): a GET of the encrypted query, or,
     * with a body, a JSON post of it. The session is the given user's (auto_token, params_token), or with null the
     * logged-in user's. Checks that the server took it (status 0) and gives its answer.
     */
    static org.json.JSONObject request(android.content.Context context, String[] session, String path, String query,
            org.json.JSONObject body) throws org.json.JSONException {
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        String[] mine = {cache.getString("auto_token"), cache.getString("params_token")};
        String[] tokens = session == null ? mine : session;
        String[] answer = new String[1];
        com.lannelix.base.net.XHttpResponseCallBack back = new com.lannelix.base.net.XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(int code, String msg) {
                answer[0] = msg;
            }

            @Override
            public void onFinished() {
            }
        };
        cache.putString("auto_token", tokens[0]);
        cache.putString("params_token", tokens[1]);
        try {
            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(ApiHostUtils.getHostUrl() + path
                    + (body == null ? "?query=" + com.norvotec.jd831.utils.SM2Utils.encrypt(tokens[1], query) : ""));
            params.addHeader("Content-Type", "application/json");
            params.addHeader("Origin-Content-Type", "application/json");
            if (body == null) {
                com.norvotec.jd831.utils.XHttpUtils.get(context, params, null, back);
            } else {
                com.norvotec.jd831.utils.XHttpUtils.postJson(context, params,
                        com.norvotec.jd831.utils.SM2Utils.encrypt(tokens[1], body.toString()), null, back);
            }
        } finally {
            cache.putString("auto_token", mine[0]);
            cache.putString("params_token", mine[1]);
        }
        await(path, () -> answer[0] != null);
        org.json.JSONObject reply = new org.json.JSONObject(answer[0]);
        org.junit.Assert.assertEquals(answer[0], 0, reply.getInt("status"));
        return reply;
    }

    // ---- a person, and the way to a job of theirs ----

    /** Logs in, saves a person through the app's request code and opens their page: home › search › the person. */
    static com.norvotec.jd831.ui.user.PeopleInfoActivity personPage() throws Exception {
        com.norvotec.jd831.ui.MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        org.json.JSONObject person = new org.json.JSONObject();
        person.put("xm", "张三");
        person.put("zjhm", "510104199001011234");
        person.put("ryyjzt", new org.json.JSONArray().put("1"));
        person.put("fzrbh", "1001");
        person.put("fzrxm", "王工作");
        person.put("hjdQxQhdm", "510104"); // found by the search of the user's area
        request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person);
        return ReviewRun.openPerson(main);
    }

    /** Taps the item of the person's work menu. */
    static <T extends Activity> T fromMenu(com.norvotec.jd831.ui.user.PeopleInfoActivity person, String item, Class<T> type) {
        ReviewRun.tapText(person.getWindow().getDecorView(), item);
        return next(person, type);
    }

    /** Taps the view and opens the screen it starts. */
    static <T extends Activity> T tap(Activity from, View v, Class<T> type) {
        UrineJobTest.tap(v);
        return next(from, type);
    }

    /** Taps a text field, types into the input screen it opens and saves through the bar's 保存. */
    static void input(Activity form, View field, String text) {
        Activity input = tap(form, field, com.norvotec.jd831.ui.common.InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText(text);
        touch(input.findViewById(R.id.tv_right)); // the bar's 保存, tapped where it shows
    }

    /** The records of the kind that the server stored for the person. */
    static List<com.google.gson.JsonObject> saved(String kind, com.norvotec.jd831.ui.user.PeopleInfoActivity person) {
        String id = ReflectionHelpers.getField(person, "peoId");
        List<com.google.gson.JsonObject> mine = new ArrayList<>();
        for (com.google.gson.JsonObject r : SERVER.store().records(kind)) {
            if (r.has("xyrbh") && id.equals(r.get("xyrbh").getAsString())) mine.add(r);
        }
        return mine;
    }

    /** Taps the form's submit button and waits for the form to close after the save. */
    static void submit(Activity form, int button) {
        click(form.getWindow().getDecorView(), button);
        try {
            await("the save", form::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved; the last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Confirms the choice dialog that is showing (its wheel's first entry unless one was picked). */
    static void sureDialog() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Laid out and drawn once, as on a screen: a wheel knows its centred entry only after drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080,
                Math.max(1, root.getMeasuredHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        click(root, R.id.bt_sure);
    }
}
