package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineDetailActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflinePlaceChoiceListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineRecordManager;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;

/**
 * The offline inspection job: a record made on the spot (two photos from the camera, a video from the
 * recorder, its result) is kept on the device, offered at the next start, matched with a place and
 * uploaded with its photos and video as an inspection of the place.
 */
@RunWith(RobolectricTestRunner.class)
public class LixianJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aKeptRecordIsUploadedAsAnInspectionOfTheChosenPlace() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        JSONObject place = new JSONObject();
        place.put("csmc", "锦江出租屋");
        place.put("csdz", "四川省成都市锦江区东门街");
        place.put("jwd", "104.081,30.657");
        place.put("ywlx", "0");
        place.put("cslxLxId", "1");
        place.put("cslxLxmc", "出租屋");
        assertEquals(0, new JSONObject(post(main, "/sdpc/sdcs/xzcs", place)).getInt("status"));

        // Recorded on the spot with the camera and the recorder, and kept on the phone.
        OfflineListActivity offline = UrineJobTest.openFromHome(main, "离线排查", OfflineListActivity.class);
        AppRun.click(offline.getWindow().getDecorView(), R.id.fab);
        OfflineAddActivity add = AppRun.next(offline, OfflineAddActivity.class);
        OfflineRecordManager records = new OfflineRecordManager(add);
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请至少拍摄两张照片，最多可上传四张照片", ShadowToast.getTextOfLatestToast());
        assertTrue(records.getRecords().isEmpty());
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        photo(add);
        photo(add);
        AppRun.cameras();
        GridView videos = add.findViewById(R.id.grid_video);
        Thread.sleep(550);
        videos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppRun.await("the recorder", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(VideoRecordActivity.class.getName()));
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        shadowOf(add).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_investigation_type);
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(wheel, R.id.bt_sure); // the first result, 正常
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the kept record", add::isFinishing);
        assertEquals(1, records.getRecords().size());

        // The next start offers the kept record for upload.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity again = AppRun.next(launcher, MainActivity.class);
        Dialog[] offer = new Dialog[1];
        AppRun.await("the upload offer", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView info = d.findViewById(R.id.tv_info);
                if (d.isShowing() && info != null && info.getText().toString().contains("1条离线数据")) offer[0] = d;
            }
            return offer[0] != null;
        });
        AppRun.click(offer[0].getWindow().getDecorView(), R.id.bt_sure);
        OfflineListActivity list = AppRun.next(again, OfflineListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView());
        OfflineDetailActivity detail = AppRun.next(list, OfflineDetailActivity.class);

        AppRun.click(detail.getWindow().getDecorView(), R.id.tv_place_type);
        OfflinePlaceChoiceListActivity places = AppRun.next(detail, OfflinePlaceChoiceListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) places.findViewById(R.id.recycler)).getRecyclerView());
        assertEquals("锦江出租屋", ((TextView) detail.findViewById(R.id.tv_place_type)).getText().toString());
        AppRun.click(detail.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the upload", detail::isFinishing);

        List<JsonObject> inspections = AppRun.SERVER.store().records("/sdpc/pcjl");
        assertEquals(1, inspections.size());
        JsonObject inspection = inspections.get(0);
        assertEquals(AppRun.SERVER.store().records("/sdpc/sdcs").get(0).get("id").getAsString(), inspection.get("csId").getAsString());
        assertEquals(2, inspection.getAsJsonArray("tpdz").size());
        assertEquals(1, inspection.getAsJsonArray("spdz").size());
        assertEquals("zc", inspection.get("pcjgJgdm").getAsString());
        assertTrue(records.getRecords().isEmpty());
    }

    /** The photo grid's add cell opens the system camera; as the camera app, the test writes the picture where the app asked. */
    private static void photo(OfflineAddActivity add) throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(add.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(add.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        List<?> taken = ReflectionHelpers.getField(add, "imagePaths");
        int before = taken.size();
        GridView photos = add.findViewById(R.id.grid_img);
        Thread.sleep(550);
        photos.performItemClick(null, before, before);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppRun.await("the camera", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].intent.getAction()));
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", (File) ReflectionHelpers.getField(add, "cameraPhoto"));
        shadowOf(add).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        AppRun.await("the photo kept", () -> taken.size() == before + 1);
    }

    /** Posts a record as the app's screens do: JSON, SM2-encrypted with the session key. */
    private static String post(MainActivity main, String path, JSONObject body) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + path);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(main, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                body.toString()), null, new XHttpResponseCallBack() {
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
        });
        AppRun.await("the save", () -> answer[0] != null);
        return answer[0];
    }
}
