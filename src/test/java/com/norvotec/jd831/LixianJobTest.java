package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.constants.InspectionResultEnum;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineDetailActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflinePlaceChoiceListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineRecord;
import com.norvotec.jd831.ui.works.lixian.OfflineRecordManager;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.http.RequestParams;

/**
 * The offline inspection job, its upload part: a record kept on the device is offered at the next
 * start, matched with a place and uploaded with its photos and video as an inspection of the
 * place. Taking the record's photos and video needs a camera, so the record is kept through the
 * app's own record store with files in its media folder, as the recording screen keeps it.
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

        OfflineRecordManager records = new OfflineRecordManager(main);
        List<String> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File photo = records.getMediaFile(name);
            Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
            photos.add(photo.getPath());
        }
        File video = records.getMediaFile("c.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        List<String> videos = new ArrayList<>();
        videos.add(video.getPath());
        OfflineRecord record = new OfflineRecord();
        record.setId(String.valueOf(System.currentTimeMillis()));
        record.setTimestamp(System.currentTimeMillis());
        record.setTextContent("出租屋无异常");
        record.setImagePaths(photos);
        record.setVideoPaths(videos);
        record.setInspectionResult(InspectionResultEnum.NORMAL);
        records.saveRecord(record);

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
