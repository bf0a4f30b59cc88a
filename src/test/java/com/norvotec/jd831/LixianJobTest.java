/*
 * Records an inspection with no login: it is opened from the login screen, checked for the
 * required photos, and given two photos, a video, a remark and a result. The record is kept on the
 * device through OfflineRecordManager. After a login, a dialog offers the kept record for upload.
 * The record is opened, matched to a place and uploaded, and the result is checked in the server
 * store under /sdpc/pcjl and in the now empty device store.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineDetailActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflinePlaceChoiceListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineRecordManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The offline inspection: without a connection the user records a place's photos, video and result from the login
 * screen; the record is kept on the device, offered at the next start, matched with the back office's place
 * (records-place.json) and uploaded with its photos and video as an inspection of the place.
 */
@RunWith(RobolectricTestRunner.class)
public class LixianJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aKeptRecordIsUploadedAsAnInspectionOfTheChosenPlace() throws Exception {
        LoginActivity login = StartTest.toLogin();
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_offline);
        OfflineListActivity offline = AppRun.next(login, OfflineListActivity.class);
        AppRun.click(offline.getWindow().getDecorView(), R.id.fab);
        OfflineAddActivity add = AppRun.next(offline, OfflineAddActivity.class);
        View form = add.getWindow().getDecorView();
        // With no photos the form will not submit and asks for two to four photos.
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请至少拍摄两张照片，最多可上传四张照片", ShadowToast.getTextOfLatestToast());

        // Two photos are taken, the fewest the form accepts.
        AppRun.takePhoto(add, R.id.grid_img);
        AppRun.takePhoto(add, R.id.grid_img);
        AppRun.cameras();
        Thread.sleep(550);
        ((GridView) add.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        // A one-element array lets the await lambda keep the intent it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppRun.await("the recorder", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null
                && VideoRecordActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        // Robolectric only records started activities, so the recorder is built from the captured
        // intent, runs, and its result is passed back to the form by hand.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        shadowOf(add).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppRun.click(form, R.id.tv_remark);
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("出租屋无异常");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        AppRun.click(form, R.id.tv_investigation_type);
        // The result picked here shows as "正常" in the detail and is uploaded as pcjgJgdm "zc".
        PlaceJobTest.pickOnWheel();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the kept record", add::isFinishing);
        // The kept record is read back through a new OfflineRecordManager, so it must be on the
        // device and not only on screen.
        assertEquals(1, new OfflineRecordManager(add).getRecords().size());
        XRecyclerView kept = offline.findViewById(R.id.recycler);
        AppRun.await("the listed record", () -> AppRun.texts(kept).contains("出租屋无异常"));

        offline.finish();

        // Online again, the user logs in: the main screen offers the kept record for upload.
        MainActivity main = StartTest.logIn(login, "gzry", "Gzry@831");
        Dialog[] offer = new Dialog[1];
        // Each shown dialog is checked for an info text that counts one offline record; the last
        // one that matches and is showing is kept.
        AppRun.await("the upload offer", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView info = d.findViewById(R.id.tv_info);
                if (d.isShowing() && info != null && info.getText().toString().contains("1条离线数据")) offer[0] = d;
            }
            return offer[0] != null;
        });
        AppRun.click(offer[0].getWindow().getDecorView(), R.id.bt_sure);
        OfflineListActivity list = AppRun.next(main, OfflineListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView());
        OfflineDetailActivity detail = AppRun.next(list, OfflineDetailActivity.class);
        assertEquals("正常", ((TextView) detail.findViewById(R.id.tv_investigation_type)).getText().toString());
        assertEquals("出租屋无异常", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        AppRun.click(detail.getWindow().getDecorView(), R.id.bt_sure);
        // The detail will not upload until a place is chosen.
        assertEquals("请选择离线记录对应排查的场所", ShadowToast.getTextOfLatestToast());

        AppRun.click(detail.getWindow().getDecorView(), R.id.tv_place_type);
        OfflinePlaceChoiceListActivity places = AppRun.next(detail, OfflinePlaceChoiceListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) places.findViewById(R.id.recycler)).getRecyclerView());
        // The first place in the choice list is the one the upload below ties to csId 9001.
        assertEquals("东门街2号出租屋", ((TextView) detail.findViewById(R.id.tv_place_type)).getText().toString());
        AppRun.click(detail.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the upload", detail::isFinishing);

        JsonObject inspection = AppRun.SERVER.store().records("/sdpc/pcjl").get(0);
        assertEquals("9001", inspection.get("csId").getAsString());
        // Both photos and the one video go up with the inspection.
        assertEquals(2, inspection.getAsJsonArray("tpdz").size());
        assertEquals(1, inspection.getAsJsonArray("spdz").size());
        assertEquals("zc", inspection.get("pcjgJgdm").getAsString());
        // Once uploaded, the record is gone from the device store.
        assertTrue(new OfflineRecordManager(main).getRecords().isEmpty());
    }
}
