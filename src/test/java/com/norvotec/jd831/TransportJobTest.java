package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportGuideActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportMapActivity;
import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;

/** The transport home of the chemical drivers (yzdhxpysry) and its records. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /** A transport the driver is on (saved as the fill-in screen saves it) is on the home tab and in the records. */
    @Test
    public void theDriversTransportIsInTheRecords() throws Exception {
        MainActivity first = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        JSONObject driver = new JSONObject();
        driver.put("ysrXm", "周运输");
        driver.put("ysrLxdh", "13800000006");
        JSONObject transport = new JSONObject();
        transport.put("cph", "川A12345");
        transport.put("ydh", "YD-001");
        transport.put("ysr", new JSONArray().put(driver));
        assertEquals(0, post(first, "/precursor/ysgl/bc", transport).getInt("status"));
        JSONObject other = new JSONObject();
        other.put("cph", "川A99999");
        other.put("ysr", new JSONArray());
        assertEquals(0, post(first, "/precursor/ysgl/bc", other).getInt("status"));

        MainActivity main = AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the transport tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        View home = tabs.get(0).getView();
        AppRun.await("the home records", () -> home.findViewById(R.id.record_more_container).getVisibility() == View.VISIBLE);
        AppRun.click(home, R.id.btn_record_more);
        TransportRecordActivity records = AppRun.next(main, TransportRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_records);
        AppRun.await("the record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).toString().contains("YD-001"));
    }

    /** The driver departs with a transport whose shipping is filled in; the location service uploads where the device is. */
    @Test
    public void aDepartureStartsTheUploadOfTheDriversPositions() throws Exception {
        MainActivity first = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        JSONObject driver = new JSONObject();
        driver.put("ysrXm", "周运输");
        driver.put("ysrLxdh", "13800000006");
        JSONObject transport = new JSONObject();
        transport.put("cph", "川A12345");
        transport.put("ydh", "YD-002");
        transport.put("ysr", new JSONArray().put(driver));
        transport.put("fhxx", new JSONObject().put("fhjjr", "李信息").put("fhjjrdh", "13800000002"));
        assertEquals(0, post(first, "/precursor/ysgl/bc", transport).getInt("status"));
        JsonObject stored = AppRun.SERVER.store().records("/precursor/ysgl").get(0);

        MainActivity main = AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the transport tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        RecyclerView records = tabs.get(0).getView().findViewById(R.id.recycle_record);
        AppRun.await("the transport waiting to depart", () -> {
            records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            records.layout(0, 0, 1080, records.getMeasuredHeight());
            return records.findViewHolderForAdapterPosition(0) != null;
        });
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        AppRun.click(records.findViewHolderForAdapterPosition(0).itemView, R.id.btn_action);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        AppRun.await("the departure", () -> "1".equals(stored.getAsJsonObject("yszt").get("code").getAsString()));

        // the system starts the location service the app asked for; the device has a fix
        Intent[] asked = new Intent[1];
        AppRun.await("the location service", () -> (asked[0] = shadowOf(main.getApplication()).getNextStartedService()) != null);
        assertEquals(Long.parseLong(stored.get("bh").getAsString()), asked[0].getLongExtra("transport_id", 0));
        Robolectric.buildService(LocationService.class, asked[0]).create().startCommand(0, 1);
        AppRun.locateAt(30.6570, 104.0870);
        AppRun.await("the uploaded position", () -> !AppRun.SERVER.store().records("/log/ysqy/dw").isEmpty());
        JsonObject position = AppRun.SERVER.store().records("/log/ysqy/dw").get(0);
        assertEquals(stored.get("bh").getAsString(), position.get("ysglbh").getAsString());
        assertEquals("104.087,30.657", position.get("jwd").getAsString());

        // the transport on its way opens from the records on the map, with its track
        AppRun.click(tabs.get(0).getView(), R.id.btn_record_more);
        TransportRecordActivity list = AppRun.next(main, TransportRecordActivity.class);
        AppRun.clickFirstRow(list.findViewById(R.id.rv_records));
        TransportMapActivity map = AppRun.next(list, TransportMapActivity.class);
        AppRun.await("the track", () -> !((List<?>) ReflectionHelpers.getField(map, "trajectoryPoints")).isEmpty());
    }

    /** The home lists the back office's guides and regulations; a regulation opens as its document, a guide is read and confirmed, the guide's video plays. */
    @Test
    public void theHomesGuidesAndRegulationsOpen() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the transport tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        View home = tabs.get(0).getView();
        AppRun.await("the guide and the regulation", () -> {
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            home.layout(0, 0, 1080, home.getMeasuredHeight());
            return AppRun.texts(home).containsAll(List.of("易制毒化学品道路运输操作指引", "易制毒化学品管理条例"));
        });
        AppRun.clickFirstRow(home.findViewById(R.id.recycle_dj));
        RegulationDetailActivity regulation = AppRun.next(main, RegulationDetailActivity.class);
        assertEquals("管理条例", regulation.getTitle().toString());
        File document = new File(regulation.getExternalCacheDir(), "temp.pdf");
        AppRun.await("the regulation's document", () -> document.length() > 0);
        assertTrue(new String(java.nio.file.Files.readAllBytes(document.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        regulation.finish();

        // a guide read to its end and confirmed: the read is marked for the driver, and the transport form comes next
        AppRun.clickFirstRow(home.findViewById(R.id.recycle_mag));
        RegulationDetailActivity guideText = AppRun.next(main, RegulationDetailActivity.class);
        assertEquals("运输教程", guideText.getTitle().toString());
        // the guide's PDF shown, the user scrolls it to its last page
        com.github.barteksc.pdfviewer.PDFView pages = guideText.findViewById(R.id.pdfView);
        AppRun.await("the guide's pages", () -> pages.getPageCount() > 0);
        pages.jumpTo(pages.getPageCount() - 1);
        AppRun.click(guideText.getWindow().getDecorView(), R.id.btn_confirm);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        assertEquals(TransportInfoActivity.class.getName(), shadowOf(guideText).getNextStartedActivity().getComponent().getClassName());
        AppRun.await("the read mark", () -> !AppRun.SERVER.store().records("/precursor/ysgl/fj/yd").isEmpty());
        assertEquals("u1006", AppRun.SERVER.store().records("/precursor/ysgl/fj/yd").get(0).get("yhbh").getAsString());

        String video = "https://static.videohost.example/app/guide/guide_delivery_1.mp4";
        AppRun.playable(video, 120_000);
        AppRun.click(home, R.id.btn_transport_guide_action);
        TransportGuideActivity guide = AppRun.next(main, TransportGuideActivity.class);
        AppRun.click(guide.getWindow().getDecorView(), R.id.play_delivery_1);
        VideoActivity player = AppRun.next(guide, VideoActivity.class);
        assertEquals(video, player.getIntent().getStringExtra("path"));
        android.widget.VideoView screen = ReflectionHelpers.getField(player, "mVideoView");
        AppRun.await("the guide playing", screen::isPlaying);
    }

    /** Posts a JSON body the way the app's screens do (SM2 with the session key). */
    private static JSONObject post(MainActivity main, String path, JSONObject body) throws Exception {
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
                answer[0] = "{\"status\":" + code + "}";
            }

            @Override
            public void onFinished() {
            }
        });
        AppRun.await(path, () -> answer[0] != null);
        return new JSONObject(answer[0]);
    }
}
