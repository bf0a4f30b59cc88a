package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiTraceActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiTransportDetailActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.HxpSelectActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.transport.QySelectActivity;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportDriverActivity;
import com.norvotec.jd831.ui.works.transport.TransportParkingActivity;
import com.norvotec.jd831.ui.works.transport.TransportPermitListActivity;
import com.norvotec.jd831.ui.works.transport.TransportServedActivity;
import com.norvotec.jd831.ui.works.transport.TransportGuideActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportMapActivity;
import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;
import com.norvotec.jd831.widget.RongQiSelectDialog;
import com.norvotec.jd831.widget.ShjlSelectDialog;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The transport home of the chemical drivers (yzdhxpysry), its transports and records; the stock-in of what a transport delivered. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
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
        // a page before its last, the guide is not read to its end yet: its confirm stays off
        pages.jumpTo(pages.getPageCount() - 2);
        assertFalse(guideText.findViewById(R.id.btn_confirm).isEnabled());
        pages.jumpTo(pages.getPageCount() - 1);
        AppRun.click(guideText.getWindow().getDecorView(), R.id.btn_confirm);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        assertEquals(TransportInfoActivity.class.getName(), shadowOf(guideText).getNextStartedActivity().getComponent().getClassName());
        AppRun.await("the read mark", () -> !AppRun.SERVER.store().records("/precursor/ysgl/fj/yd").isEmpty());
        assertEquals("1006", AppRun.SERVER.store().records("/precursor/ysgl/fj/yd").get(0).get("yhbh").getAsString());

        String video = "https://static.videohost.example/app/guide/guide_delivery_1.mp4";
        AppRun.playable(video, 120_000);
        touch(home, R.id.btn_transport_guide_action);
        TransportGuideActivity guide = AppRun.next(main, TransportGuideActivity.class);
        touch(guide.getWindow().getDecorView(), R.id.play_delivery_1);
        VideoActivity player = AppRun.next(guide, VideoActivity.class);
        assertEquals(video, player.getIntent().getStringExtra("path"));
        android.widget.VideoView screen = ReflectionHelpers.getField(player, "mVideoView");
        AppRun.await("the guide playing", screen::isPlaying);

        // the home's area filter (its own tv_city, not a row's), picked level by level down to a community
        TextView city = ReflectionHelpers.getField(tabs.get(0), "tvCity");
        AppRun.touch(city);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView levels = picker.findViewById(R.id.recyclerview);
        for (String area : List.of("四川省", "成都市", "锦江区", "督院街街道", "东门街社区")) {
            AppRun.await(area, () -> !picker.isShowing() || ReviewRun.shown(levels).contains(area));
            assertTrue("the picker shows " + area, picker.isShowing());
            ReviewRun.tapText(levels, area);
        }
        AppRun.await("the chosen area", () -> !picker.isShowing());
        assertEquals("东门街社区", city.getText().toString());
    }

    /** On the way, the driver stops for a while, then hands the goods to the receiver: each is kept, and the records show it delivered. */
    @Test
    public void aTransportIsParkedAndDelivered() throws Exception {
        AppRun.locateAt(30.6570, 104.0870);
        MainActivity first = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        // the transport the driver is on: filled in and departed (the fill-in and departure screens' own job)
        JSONObject transport = new JSONObject();
        transport.put("cph", "川A12345");
        transport.put("ydh", "YD-003");
        transport.put("ysr", new JSONArray().put(new JSONObject().put("ysrXm", "周运输").put("ysrLxdh", "13800000006")));
        transport.put("fhxx", new JSONObject().put("fhjjr", "李信息").put("fhjjrdh", "13800000002"));
        AppRun.request(first, null, "/precursor/ysgl/bc", null, transport); // its status 0 checked there
        JsonObject stored = AppRun.SERVER.store().records("/precursor/ysgl").get(0);

        MainActivity main = AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the transport tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        // departed, the transport on its way opens on the map
        TransportMapActivity map = depart(main, tabs.get(0).getView().findViewById(R.id.recycle_record));
        assertEquals("1", stored.getAsJsonObject("yszt").get("code").getAsString());
        View screen = map.getWindow().getDecorView();
        AppRun.layOutScreen(screen);

        // parked: a photo, where the device is and why
        touch(screen, R.id.status_marker);
        TransportParkingActivity parking = AppRun.next(map, TransportParkingActivity.class);
        AppRun.locateAt(30.6570, 104.0870);
        AppRun.takePhoto(parking, R.id.grid_img);
        AppRun.click(parking.getWindow().getDecorView(), R.id.tv_sign_area);
        AppRun.await("the reasons", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        AppRun.sureDialog();
        AppRun.await("the place of the stop", () -> ReflectionHelpers.getField(parking, "address") != null);
        AppRun.click(parking.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the stop", parking::isFinishing);
        JsonObject stop = AppRun.SERVER.store().records("/precursor/ysgl/lstc").get(0);
        assertEquals(stored.get("bh").getAsString(), stop.get("ysglBh").getAsString());
        assertEquals("1", stop.get("lstcyy").getAsString());
        assertTrue(stop.getAsJsonArray("fjs").get(0).getAsJsonObject().get("lj").getAsString().startsWith("/files/"));
        assertEquals("临停中", stored.getAsJsonObject("yszt").get("name").getAsString());
        shadowOf(map).receiveResult(parking.getIntent(), shadowOf(parking).getResultCode(), shadowOf(parking).getResultIntent());
        assertEquals("临停中", ReflectionHelpers.getField(map, "currentStatus"));
        // stopped, it is listed under the records' 运输中 tab
        touch(tabs.get(0).getView(), R.id.btn_transport_record);
        TransportRecordActivity stoppedIn = AppRun.next(main, TransportRecordActivity.class);
        RecyclerView stoppedList = stoppedIn.findViewById(R.id.rv_records);
        AppRun.await("the stopped transport", () -> ReviewRun.shown(stoppedList).contains("临停中"));
        touch(stoppedIn.getWindow().getDecorView(), R.id.tab_transit_container);
        assertTrue(ReviewRun.shown(stoppedList).contains("临停中"));
        stoppedIn.finish();
        // going on: the stop ends and the transport is on its way again
        touch(screen, R.id.status_marker);
        AppRun.sureDialog();
        AppRun.await("the transport going on", () -> "运输中".equals(ReflectionHelpers.getField(map, "currentStatus")));
        assertEquals("运输中", stored.getAsJsonObject("yszt").get("name").getAsString());

        // delivered: the driver slides to confirm and enters the receiver, with the receiver's photo
        TransportServedActivity served = deliver(map);
        JsonObject receipt = AppRun.SERVER.store().records("/precursor/ysgl/shxx").get(0);
        assertEquals(stored.get("bh").getAsString(), receipt.get("ysbh").getAsString());
        assertEquals("吴收货", receipt.get("shr").getAsString());
        assertTrue(receipt.get("shrzp").getAsString().startsWith("/files/"));
        assertEquals("已送达", stored.getAsJsonObject("yszt").get("name").getAsString());

        // the driver is taken home; the records show the transport delivered
        AppRun.next(served, MainActivity.class);
        MainActivity back = AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        List<Fragment> again = ReflectionHelpers.getField(back, "xFragment");
        AppRun.await("the transport tab", () -> !again.isEmpty() && again.get(0).getView() != null);
        touch(again.get(0).getView(), R.id.btn_transport_record);
        TransportRecordActivity records = AppRun.next(back, TransportRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_records);
        AppRun.await("the delivered transport", () -> ReviewRun.shown(list).contains("已送达"));
    }

    /** The driver fills a transport (permit, photos, plate, driver, chemical, consignee, where the goods were loaded) and saves it; from the records it opens again
     *  for the shipping, which is filled in; then the driver departs with it from the home, and the location service uploads the driver's positions. */
    @Test
    public void aTransportIsFilledInAndSaved() throws Exception {
        // loading indoors, the device knows its place from the network only; the GPS fixes come on the road
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location indoors = new Location(LocationManager.NETWORK_PROVIDER);
        indoors.setLatitude(30.6570);
        indoors.setLongitude(104.0870);
        shadowOf(device).simulateLocation(indoors);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the transport tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        View home = tabs.get(0).getView();
        AppRun.await("the guide", () -> !((List<?>) ReflectionHelpers.getField(tabs.get(0), "currentTopItems")).isEmpty());
        touch(home, R.id.btn_start_delivery);
        TransportInfoActivity form = AppRun.next(main, TransportInfoActivity.class);
        View screen = form.getWindow().getDecorView();
        AppRun.await("the place of loading", () -> ReflectionHelpers.getField(form, "address") != null);

        // nothing chosen yet: the save asks for the permit and nothing is stored
        AppRun.click(screen, R.id.btn_save);
        assertEquals("请选择运输许可信息", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/precursor/ysgl").stream().noneMatch(r -> r.has("baxxbh")));

        fillIn(form, "5");

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ysgl").get(0);
        assertEquals("川A12345", stored.get("cph").getAsString());
        assertEquals(AppRun.SERVER.store().records("/precursor/ysgl/baxx").get(0).get("bh").getAsDouble(), stored.get("baxxbh").getAsDouble(), 0.5);
        assertEquals("13800000006", stored.getAsJsonArray("ysr").get(0).getAsJsonObject().get("ysrLxdh").getAsString());
        JsonObject chemical = stored.getAsJsonArray("hwxx").get(0).getAsJsonObject();
        assertEquals("盐酸", chemical.get("hwmc").getAsString());
        assertEquals(5, chemical.get("hwjz").getAsDouble(), 0.001);
        assertEquals(2, stored.getAsJsonArray("yslx").size());
        JsonObject loading = stored.getAsJsonObject("shjl");
        assertTrue(loading.get("dz").getAsString().length() > 0);
        for (String side : new String[]{"zmz", "bmz", "zpz"}) {
            assertTrue(side, loading.getAsJsonArray(side).get(0).getAsJsonObject().get("lj").getAsString().startsWith("/files/"));
        }
        assertEquals("待发车", stored.getAsJsonObject("yszt").get("name").getAsString());
        assertEquals("510104100001", stored.get("qybh").getAsString());

        // the records list it; its row opens the transport for the shipping to be filled in, with what was saved
        touch(home, R.id.btn_transport_record);
        TransportRecordActivity records = AppRun.next(main, TransportRecordActivity.class);
        RecyclerView mine = records.findViewById(R.id.rv_records);
        AppRun.clickFirstRow(mine);
        assertEquals(1, mine.getAdapter().getItemCount()); // not the transport another driver delivered
        TransportInfoActivity info = AppRun.next(records, TransportInfoActivity.class);
        assertEquals("发货填报", info.getTitle().toString());
        AppRun.await("the saved transport", () -> "川A12345".contentEquals(((TextView) info.findViewById(R.id.et_plate_number)).getText()));
        assertEquals("周运输", ((TextView) info.findViewById(R.id.et_transporter)).getText().toString());
        assertEquals("已选择 - 川公运2026-0001", ((TextView) info.findViewById(R.id.tv_operation_machine)).getText().toString());
        // its fill-in (tbxx) brings the goods saved, and the consignor and consignee of its permit
        AppRun.await("the goods of the fill-in", () -> AppRun.texts(info.findViewById(R.id.ll_goods_container)).containsAll(List.of("盐酸", "5")));
        assertEquals("锦江化工有限公司", ((TextView) info.findViewById(R.id.et_sender_company)).getText().toString());
        assertEquals("青羊化工有限公司", ((TextView) info.findViewById(R.id.et_receiver_company)).getText().toString());

        ship(info);
        JsonObject shipping = stored.getAsJsonObject("fhxx");
        assertEquals("李信息", shipping.get("fhr").getAsString());
        assertTrue(shipping.get("fhshdz").getAsString().endsWith("东门街2号"));
        assertTrue(shipping.get("fhrzp").getAsString().startsWith("/files/"));
        assertEquals("已填报", stored.getAsJsonObject("tbzt").get("name").getAsString());

        // back home, the driver departs with it; the system starts the location service, which uploads where the device is
        records.finish();
        // its row and the departure dialog name the consignor of its permit and the consignee chosen on the form (not the permit's), the row its carrier too
        RecyclerView transports = home.findViewById(R.id.recycle_record);
        View dialog = departure(main, transports);
        View row = firstRow(transports, "its row");
        assertEquals(List.of("锦江化工有限公司", "锦江化工有限公司", "锦江物流有限公司", "锦江化工有限公司", "锦江化工有限公司", "盐酸"),
                List.of(text(row, R.id.tv_fhdw), text(row, R.id.tv_shdw), text(row, R.id.tv_ysdw), text(dialog, R.id.tv_fhdw), text(dialog, R.id.tv_shdw), text(dialog, R.id.tv_goods)));
        AppRun.click(dialog, R.id.btn_confirm);
        AppRun.next(main, TransportMapActivity.class).finish();
        assertEquals("运输中", stored.getAsJsonObject("yszt").get("name").getAsString());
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
        AppRun.click(home, R.id.btn_record_more);
        TransportRecordActivity onTheWay = AppRun.next(main, TransportRecordActivity.class);
        AppRun.clickFirstRow(onTheWay.findViewById(R.id.rv_records));
        TransportMapActivity map = AppRun.next(onTheWay, TransportMapActivity.class);
        AppRun.await("the track", () -> !((List<?>) ReflectionHelpers.getField(map, "trajectoryPoints")).isEmpty());
    }

    /**
     * The driver fills in the form: the permit, the photos and plate, the driver, the quantity of hydrochloric acid, and the
     * consignee found by the words typed; then saves it.
     */
    private static void fillIn(TransportInfoActivity form, String quantity) throws Exception {
        View screen = form.getWindow().getDecorView();
        touch(screen, R.id.layout_permit_info);
        TransportPermitListActivity permits = AppRun.next(form, TransportPermitListActivity.class);
        RecyclerView rows = permits.findViewById(R.id.rv_permits);
        AppRun.clickFirstRow(rows);
        AppRun.click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.btn_use);
        shadowOf(form).receiveResult(permits.getIntent(), shadowOf(permits).getResultCode(), shadowOf(permits).getResultIntent());
        assertEquals("已选择 - 川公运2026-0001", ((TextView) form.findViewById(R.id.tv_operation_machine)).getText().toString());

        AppRun.takePhoto(form, R.id.grid_zpz);
        plate(form, R.id.grid_zmz);
        plate(form, R.id.grid_bmz);
        ((TextView) form.findViewById(R.id.et_plate_number)).setText("川A12345");

        AppRun.click(screen, R.id.et_transporter);
        TransportDriverActivity drivers = AppRun.next(form, TransportDriverActivity.class);
        AppRun.click(drivers.getWindow().getDecorView(), R.id.tv_add_driver);
        ((TextView) drivers.findViewById(R.id.et_name)).setText("周运输");
        ((TextView) drivers.findViewById(R.id.et_id_number)).setText("510104198503122411");
        ((TextView) drivers.findViewById(R.id.et_phone)).setText("13800000006");
        AppRun.click(drivers.getWindow().getDecorView(), R.id.btn_save);
        shadowOf(form).receiveResult(drivers.getIntent(), shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());

        android.view.ViewGroup goods = (android.view.ViewGroup) ((android.view.ViewGroup) form.findViewById(R.id.ll_goods_container)).getChildAt(0);
        Thread.sleep(550);
        goods.getChildAt(2).performClick();
        HxpSelectActivity chemicals = AppRun.next(form, HxpSelectActivity.class);
        AppRun.clickFirstRow(chemicals.findViewById(R.id.recycler_view));
        shadowOf(form).receiveResult(chemicals.getIntent(), shadowOf(chemicals).getResultCode(), shadowOf(chemicals).getResultIntent());
        ((TextView) ((android.view.ViewGroup) goods.getChildAt(5)).getChildAt(0)).setText(quantity);

        // the consignee: of the precursor enterprises listed, the one whose name holds 化工
        AppRun.click(screen, R.id.tv_select_qy);
        QySelectActivity consignees = AppRun.next(form, QySelectActivity.class);
        RecyclerView found = consignees.findViewById(R.id.recycler_view);
        AppRun.await("the enterprises", () -> ReviewRun.shown(found).containsAll(List.of("锦江化工有限公司", "锦江物流有限公司")));
        ((TextView) consignees.findViewById(R.id.et_search)).setText("化工");
        AppRun.click(consignees.getWindow().getDecorView(), R.id.tv_search);
        AppRun.await("the enterprise named", () -> ReviewRun.shown(found).equals(List.of("锦江化工有限公司")));
        AppRun.clickFirstRow(found);
        shadowOf(form).receiveResult(consignees.getIntent(), shadowOf(consignees).getResultCode(), shadowOf(consignees).getResultIntent());
        assertEquals("锦江化工有限公司", ((TextView) form.findViewById(R.id.tv_select_qy)).getText().toString());
        // the shipping part waits for the saved transport
        assertTrue(AppRun.texts(screen).toString(), !AppRun.texts(screen).contains("手动输入"));
        AppRun.click(screen, R.id.btn_save);
        AppRun.await("the save", form::isFinishing);
    }

    /** The shipping filled in by hand on the transport opened from the records: the consignor's handover person and photo, the receiver's address from the map. */
    private static void ship(TransportInfoActivity info) throws Exception {
        AppRun.await("the shipping section", () -> info.findViewById(R.id.layout_delivery_info).getVisibility() == View.VISIBLE);
        View page = info.getWindow().getDecorView();
        AppRun.click(page, R.id.btn_manual_input);
        ((TextView) info.findViewById(R.id.et_sender_contact)).setText("李信息");
        ((TextView) info.findViewById(R.id.et_sender_id)).setText("510104199001011230");
        ((TextView) info.findViewById(R.id.et_sender_phone)).setText("13800000002");
        AppRun.pickPlace(info, R.id.et_receiver_address, "东门街", "东门街2号");
        AppRun.await("the place of loading", () -> ReflectionHelpers.getField(info, "address") != null);
        AppRun.takePhoto(info, R.id.grid_sender_photo);
        touch(page, R.id.layout_confirm_statement);
        AppRun.click(page, R.id.btn_submit_delivery);
        AppRun.await("the shipping", info::isFinishing);
    }

    /** On the map the driver slides to confirm the delivery and enters the receiver by hand, with the receiver's photo; the receipt is stored. */
    private static TransportServedActivity deliver(TransportMapActivity map) throws Exception {
        View screen = map.getWindow().getDecorView();
        AppRun.layOutScreen(screen);
        View slide = map.findViewById(R.id.slide_to_confirm);
        long now = android.os.SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 10, 0));
        slide.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_MOVE, slide.getWidth(), 10, 0));
        TransportServedActivity served = AppRun.next(map, TransportServedActivity.class);
        View form = served.getWindow().getDecorView();
        AppRun.click(form, R.id.tab_manual);
        ((TextView) served.findViewById(R.id.et_receiver_name)).setText("吴收货");
        ((TextView) served.findViewById(R.id.et_receiver_phone)).setText("13900000002");
        ((TextView) served.findViewById(R.id.et_receiver_id_card)).setText("510104199001011230");
        AppRun.await("the place of delivery", () -> ReflectionHelpers.getField(served, "address") != null);
        AppRun.takePhoto(served, R.id.grid_receiver_photo);
        touch(form, R.id.layout_confirm_statement);
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the receipt", () -> !AppRun.SERVER.store().records("/precursor/ysgl/shxx").isEmpty());
        return served;
    }

    /** As the camera, a photo of the vehicle with its blue number plate, taken on the form's grid. */
    private static void plate(TransportInfoActivity form, int grid) throws Exception {
        android.widget.GridView photos = form.findViewById(grid);
        Thread.sleep(550);
        int add = photos.getAdapter().getCount() - 1;
        photos.performItemClick(null, add, add);
        org.robolectric.shadows.ShadowActivity.IntentForResult[] camera = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        AppRun.await("the camera", () -> (camera[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera[0].intent.getAction()));
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(1000, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(10, 60, 200));
        g.fillRect(350, 600, 300, 100);
        g.dispose();
        javax.imageio.ImageIO.write(picture, "jpg", (File) ReflectionHelpers.getField(form, "cameraPhoto"));
        shadowOf(form).receiveResult(camera[0].intent, android.app.Activity.RESULT_OK, null);
        List<?> shown = ReflectionHelpers.getField(photos.getAdapter(), "list");
        AppRun.await("the photo's upload", () -> shown.size() > add);
    }

    /**
     * The driver fills in a transport of 50 KG of hydrochloric acid for the enterprise, ships it, departs and delivers it; the
     * enterprise stocks 20 KG of it into its container by the transport's receipt, which then has 30 KG left to stock in.
     */
    @Test
    public void aDeliveredTransportsChemicalIsStockedInByItsReceipt() throws Exception {
        AppRun.locateAt(30.6570, 104.0870);
        MainActivity driver = StartTest.logIn(StartTest.toLogin(), "yzdysry", "Yzdysry@831");
        List<Fragment> transportTabs = ReflectionHelpers.getField(driver, "xFragment");
        AppRun.await("the transport tab", () -> !transportTabs.isEmpty() && transportTabs.get(0).getView() != null);
        View home = transportTabs.get(0).getView();
        AppRun.await("the guide", () -> !((List<?>) ReflectionHelpers.getField(transportTabs.get(0), "currentTopItems")).isEmpty());
        touch(home, R.id.btn_start_delivery);
        fillIn(AppRun.next(driver, TransportInfoActivity.class), "50");
        touch(home, R.id.btn_transport_record);
        TransportRecordActivity records = AppRun.next(driver, TransportRecordActivity.class);
        AppRun.clickFirstRow(records.findViewById(R.id.rv_records));
        ship(AppRun.next(records, TransportInfoActivity.class));
        records.finish();
        AppRun.next(deliver(departFromDetail(driver, home)), MainActivity.class); // the driver is taken home
        JsonObject delivered = AppRun.SERVER.store().records("/precursor/ysgl").get(0);
        assertEquals("已送达", delivered.getAsJsonObject("yszt").get("name").getAsString());
        // its detail from the records names the consignee chosen on the form, as its row does, not the permit's
        touch(home, R.id.btn_transport_record);
        TransportRecordActivity done = AppRun.next(driver, TransportRecordActivity.class);
        AppRun.clickFirstRow(done.findViewById(R.id.rv_records));
        View receiver = AppRun.next(done, TransportDetailActivity.class).findViewById(R.id.ll_receiver_info);
        AppRun.await("the receiver", () -> AppRun.texts(receiver).contains("吴收货"));
        assertTrue(AppRun.texts(receiver).toString(), AppRun.texts(receiver).contains("锦江化工有限公司"));

        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "yzdxxy", "Yzdxxy@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the enterprise", () -> !tabs.isEmpty() && tabs.get(0).getView() != null
                && AppRun.texts(tabs.get(0).getView()).contains("锦江化工有限公司"));
        // the enterprise's container of hydrochloric acid, which the stock-in only reads
        QiyeJobTest.container(main);

        RuKuActivity in = stockIn(tabs.get(0), main);
        assertEquals("川A12345 - 盐酸 - " + delivered.get("sdsj").getAsString(), ((TextView) in.findViewById(R.id.tv_select_shouhuo)).getText().toString());
        assertEquals("周运输", ((TextView) in.findViewById(R.id.tv_shouhuo_driver_val)).getText().toString());
        ((TextView) in.findViewById(R.id.et_ruku_weight)).setText("20");
        AppRun.click(in.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-in", in::isFinishing);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq/rk").get(0);
        assertEquals(delivered.get("bh").getAsString(), stored.get("ysxxbh").getAsString());
        assertEquals(delivered.getAsJsonArray("hwxx").get(0).getAsJsonObject().get("bh").getAsLong(), stored.get("hwxxbh").getAsLong());
        assertEquals(120, AppRun.SERVER.store().records("/precursor/ckrq").get(0).get("dqcl").getAsDouble(), 0.001);
        // the container's trace: the stock-in's 查看运输 shows the transport it came by, its plate and chosen consignee in the page that scrolls
        AppRun.click(tabs.get(0).getView(), R.id.bt_rongqi);
        RongQiActivity containers = AppRun.next(main, RongQiActivity.class);
        RecyclerView rows = containers.findViewById(R.id.recycler_rongqi);
        AppRun.await("the container", () -> AppRun.texts(rows).contains("一号储罐"));
        AppRun.click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.bt_trace);
        RongQiTraceActivity trace = AppRun.next(containers, RongQiTraceActivity.class);
        AppRun.await("the stock-in in the trace", () -> AppRun.texts(trace.findViewById(R.id.ll_trace_records)).contains("查看运输"));
        AppRun.touch(trace.findViewById(R.id.bt_view_transport));
        RongQiTransportDetailActivity carried = AppRun.next(trace, RongQiTransportDetailActivity.class);
        AppRun.await("the transport", () -> AppRun.texts(carried.findViewById(R.id.scroll_content)).contains("川A12345"));
        List<String> consignee = AppRun.texts(carried.findViewById(R.id.ll_receiver_info));
        assertTrue(consignee.toString(), consignee.contains("锦江化工有限公司"));
        // the next stock-in by the same receipt has 30 of its 50 KG left to stock in
        RuKuActivity again = stockIn(tabs.get(0), main);
        assertTrue(AppRun.texts(again.findViewById(R.id.ll_goods_list)).toString(),
                AppRun.texts(again.findViewById(R.id.ll_goods_list)).stream().anyMatch(t -> t.contains("待入库 30")));
        // those 30 KG stocked in, its receipt is offered no more: only that of the transport the back office had delivered before
        ((TextView) again.findViewById(R.id.et_ruku_weight)).setText("30");
        AppRun.click(again.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-in", again::isFinishing);
        receipts(tabs.get(0), main);
        List<String> offered = ReviewRun.shown(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        assertTrue(offered.toString(), offered.contains("川A66666") && !offered.contains("川A12345"));
    }

    /** The home's stock-in, with the container and the receipt of the transport chosen. */
    private static RuKuActivity stockIn(Fragment home, MainActivity main) {
        RuKuActivity in = receipts(home, main);
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        AppRun.await("the receipt's goods", () -> in.findViewById(R.id.ll_weight_section).getVisibility() == View.VISIBLE);
        return in;
    }

    /** The home's stock-in, with the container chosen and the receipts offered for its chemical. */
    private static RuKuActivity receipts(Fragment home, MainActivity main) {
        AppRun.click(home.getView(), R.id.bt_ruku);
        RuKuActivity in = AppRun.next(main, RuKuActivity.class);
        AppRun.click(in.getWindow().getDecorView(), R.id.tv_select_rongqi);
        AppRun.await("the containers", () -> ShadowDialog.getLatestDialog() instanceof RongQiSelectDialog && ShadowDialog.getLatestDialog().isShowing());
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        AppRun.click(in.getWindow().getDecorView(), R.id.tv_select_shouhuo);
        AppRun.await("the receipts", () -> ShadowDialog.getLatestDialog() instanceof ShjlSelectDialog && ShadowDialog.getLatestDialog().isShowing());
        return in;
    }

    /** The driver departs, from the home's list, with the transport waiting there; its map opens. */
    private static TransportMapActivity depart(MainActivity main, RecyclerView home) {
        AppRun.click(departure(main, home), R.id.btn_confirm);
        return AppRun.next(main, TransportMapActivity.class);
    }

    /**
     * The driver opens the shipped transport from the records: its sections lie in the detail's scroll view, and the driver
     * departs by sliding the knob along its track. A short slide leaves the transport waiting; a slide to the track's end
     * departs it (/precursor/ysgl/fc), and its map opens.
     */
    private static TransportMapActivity departFromDetail(MainActivity main, View home) throws InterruptedException {
        touch(home, R.id.btn_transport_record);
        TransportRecordActivity records = AppRun.next(main, TransportRecordActivity.class);
        AppRun.clickFirstRow(records.findViewById(R.id.rv_records));
        TransportDetailActivity detail = AppRun.next(records, TransportDetailActivity.class);
        View carrier = detail.findViewById(R.id.ll_carrier_info);
        AppRun.await("the transport's carrier", () -> AppRun.texts(carrier).contains("川A12345"));
        android.view.ViewParent in = carrier.getParent();
        while (in instanceof View && ((View) in).getId() != R.id.scroll_content) in = in.getParent();
        assertTrue("the carrier's section lies outside scroll_content", in instanceof View);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ysgl").get(0);
        View knob = detail.findViewById(R.id.view_slide_button);
        slide(knob, 0.25f);
        Thread.sleep(1000); // time for a departure's request, which the short slide must not send
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the knob goes back
        assertEquals("待发车", stored.getAsJsonObject("yszt").get("name").getAsString());
        assertEquals(0, knob.getTranslationX(), 0);
        slide(knob, 1);
        TransportMapActivity map = AppRun.next(detail, TransportMapActivity.class);
        assertEquals("运输中", stored.getAsJsonObject("yszt").get("name").getAsString());
        records.finish();
        return map;
    }

    /** A finger's slide on the 1080x1920 screen: down on the knob where it shows, moved along its track to the part of the track's width given, up there. */
    private static void slide(View knob, float part) {
        View screen = knob.getRootView();
        AppRun.layOutScreen(screen);
        View track = (View) knob.getParent();
        int[] at = new int[2];
        track.getLocationInWindow(at);
        float end = at[0] + (track.getWidth() - 1) * part;
        knob.getLocationInWindow(at);
        float x = at[0] + knob.getWidth() / 2f;
        float y = at[1] + knob.getHeight() / 2f;
        assertTrue("the knob does not show on the screen", knob.isShown() && knob.getWidth() > 0 && y < 1920);
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30, android.view.MotionEvent.ACTION_MOVE, x + (end - x) * i / 10, y, 0));
        }
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 330, android.view.MotionEvent.ACTION_UP, end, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The departure dialog of the transport waiting first in the home's list, asked for by its button. */
    private static View departure(MainActivity main, RecyclerView home) {
        View row = firstRow(home, "the transport waiting to depart");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppRun.click(row, R.id.btn_action);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first row of the home's list, once the list, laid out again, holds it. */
    private static View firstRow(RecyclerView home, String what) {
        AppRun.await(what, () -> {
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            home.layout(0, 0, 1080, home.getMeasuredHeight());
            return home.findViewHolderForAdapterPosition(0) != null;
        });
        return home.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A finger's tap on the view of the id where it shows (AppRun.touch). */
    private static void touch(View root, int id) {
        AppRun.touch(root.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
