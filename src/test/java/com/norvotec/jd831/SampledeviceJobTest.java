/*
 * Drives the sampling-device screens end to end under Robolectric, checking both what the screens
 * show and the records the test server keeps. Each test logs in, opens 污水采样设备 from the home grid,
 * clicks the first row of the device list and waits for the detail, then acts on one of its
 * entries. The helpers chain in a fixed order: openList reaches the list, openDevice(list) opens
 * the first device, and tap finds a view by its exact text, climbs to a clickable ancestor and
 * clicks it. device() reads the first record stored under /sewage/cysb, and the assertions on
 * stored state take that record to be the device the screens show. Stored records are read only
 * after the screen that saved them is finishing, which the tests take as the sign that the save
 * has gone through.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAddActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAlarmActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceDetailActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceDoorActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceHistoryDetailActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceHistoryListActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceListActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceListSlotActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceLogListActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleJkCenInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import xyz.doikki.videoplayer.player.VideoView;

/** The sampling devices of the home grid (污水采样设备): the list, the detail, the door, a planned sampling, an alarm. */
@RunWith(RobolectricTestRunner.class)
public class SampledeviceJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins from the same starting state rather than from
        // whatever the previous test left behind.
        AppRun.freshStart();
    }

    @Test
    public void theDeviceListOpensTheDevicesDetail() {
        SampleDeviceListActivity list = openList();
        RecyclerView rows = ((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView();
        // The rows must have loaded before the first search, or the no-data check below could pass
        // only because nothing had arrived yet.
        AppRun.await("the devices", () -> rows.getAdapter().getItemCount() > 0);
        TextView search = list.findViewById(R.id.et_search);
        // A name that matches no device: the search has to replace the loaded rows with the
        // no-data view.
        search.setText("青羊");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await("no device of the name", () -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // A search by the trailing digits of the device number; openDevice then clicks the first
        // row, so this search must put the wanted device first.
        search.setText("0000007");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SampleDeviceDetailActivity detail = openDevice(list);
        // The full number 860000000000007 ends in the searched 0000007, so finding it in the
        // detail shows the partial search found the device.
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("860000000000007"));
    }

    @Test
    public void openingTheDoorWithAReasonIsKeptInTheDoorLogAndClosingClosesIt() {
        SampleDeviceDetailActivity detail = openDevice();
        // The label keeps its padding characters because find compares the whole text exactly, so
        // a bare 开门 would match nothing.
        tap(detail, "\u3000开门\u3000");
        SampleDeviceDoorActivity door = AppRun.next(detail, SampleDeviceDoorActivity.class);
        ((TextView) door.findViewById(R.id.et_info)).setText("放置采样瓶");
        AppRun.click(door.getWindow().getDecorView(), R.id.bt_save);
        // The stored door state below is read only once the door screen is finishing, after its
        // save.
        AppRun.await("the door opened", door::isFinishing);
        JsonObject device = device();
        // Opening sets the stored door state's code to "1"; closing, checked at the end, sets it
        // back to "0".
        assertEquals("1", device.getAsJsonObject("sbzt").getAsJsonObject("doorState").get("code").getAsString());
        // The last entry of the kgmrzs log is taken as the one just written: with three entries,
        // size() - 1 picks index 2.
        JsonObject log = device.getAsJsonArray("kgmrzs").get(device.getAsJsonArray("kgmrzs").size() - 1).getAsJsonObject();
        assertEquals("放置采样瓶", log.get("label").getAsString());

        // Called directly in place of the pull gesture; without a reload the detail would still
        // show the open button from before the door changed.
        detail.onRefresh(); // the user pulls the detail
        // The button reads 关门 only once the reloaded state says the door is open, so tap must wait
        // for it.
        AppRun.await("the door shown open", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("\u3000关门\u3000"));
        tap(detail, "\u3000关门\u3000");
        SampleDeviceDoorActivity close = AppRun.next(detail, SampleDeviceDoorActivity.class);
        ((TextView) close.findViewById(R.id.et_info)).setText("拿去采样瓶");
        AppRun.click(close.getWindow().getDecorView(), R.id.bt_save);
        AppRun.await("the door closed", close::isFinishing);
        assertEquals("0", device().getAsJsonObject("sbzt").getAsJsonObject("doorState").get("code").getAsString());
    }

    @Test
    public void aPlannedSamplingIsKeptWithTheDeviceAndInItsHistory() {
        SampleDeviceDetailActivity detail = openDevice();
        // The label is padded with zero-width characters on screen, and find needs the exact text
        // to match.
        tap(detail, "\u200b下发任务\u200b");
        SampleDeviceAddActivity add = AppRun.next(detail, SampleDeviceAddActivity.class);
        View form = add.getWindow().getDecorView();
        AppRun.click(form, R.id.tv_desc);
        // The description is typed on its own input screen and only reaches the form when
        // confirmed with tv_right.
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("夜间进水采样");
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
        AppRun.click(form, R.id.tv_work_type);
        Dialog type = ShadowDialog.getLatestDialog();
        // The work type is accepted as the dialog first shows it.
        AppRun.click(type.getWindow().getDecorView(), R.id.bt_sure);
        ((TextView) add.findViewById(R.id.tv_jc_num)).setText("2");
        AppRun.click(form, R.id.bt_jc_bottle);
        // Choosing the bottle slots opens a separate list; its first row is taken and confirmed
        // with bt_right.
        SampleDeviceListSlotActivity slots = AppRun.next(add, SampleDeviceListSlotActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) slots.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.click(slots.getWindow().getDecorView(), R.id.bt_right);
        ((TextView) add.findViewById(R.id.bt_jc_result)).setText("100");
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the plan sent", add::isFinishing);
        // As with the door log, the last cyrws entry is taken as the plan just sent.
        JsonObject task = device().getAsJsonArray("cyrws").get(device().getAsJsonArray("cyrws").size() - 1).getAsJsonObject();
        assertEquals("夜间进水采样", task.get("rwMs").getAsString());
        // The first slot row chosen above is stored as slot "1" in the plan's pzcws.
        assertEquals("1", task.getAsJsonArray("pzcws").get(0).getAsString());

        // The device's history shows the plan; its sampling log what the device reported.
        tap(detail, "历史任务");
        SampleDeviceHistoryListActivity history = AppRun.next(detail, SampleDeviceHistoryListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) history.findViewById(R.id.recycler)).getRecyclerView());
        SampleDeviceHistoryDetailActivity planned = AppRun.next(history, SampleDeviceHistoryDetailActivity.class);
        assertTrue(AppRun.texts(planned.getWindow().getDecorView()).contains("夜间进水采样"));
        // The detail stays open under the screens opened from it, so tap can still reach its
        // entries.
        tap(detail, "采样日志");
        SampleDeviceLogListActivity log = AppRun.next(detail, SampleDeviceLogListActivity.class);
        AppRun.await("the sampling log", () -> AppRun.texts(log.getWindow().getDecorView()).toString().contains("CYP0701"));
    }

    @Test
    public void aSamplingAmountBelowOneIsTypedKeyByKey() {
        SampleDeviceDetailActivity detail = openDevice();
        tap(detail, "\u200b下发任务\u200b");
        SampleDeviceAddActivity add = AppRun.next(detail, SampleDeviceAddActivity.class);
        EditText amount = add.findViewById(R.id.bt_jc_result);
        // Each character is appended on its own, so the field's filters and watchers see "0", then
        // "0." and then "0.5"; the assertion shows none of them drops the leading zero or the lone
        // point.
        for (char key : "0.5".toCharArray()) {
            amount.getText().append(String.valueOf(key));
        }
        assertEquals("0.5", amount.getText().toString());
    }

    @Test
    public void aHandledAlarmLeavesNoneOpen() {
        SampleDeviceDetailActivity detail = openDevice();
        tap(detail, "告警信息");
        // The alarm list is shown by the same log-list screen as the sampling log.
        SampleDeviceLogListActivity alarms = AppRun.next(detail, SampleDeviceLogListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) alarms.findViewById(R.id.recycler)).getRecyclerView());
        SampleDeviceAlarmActivity alarm = AppRun.next(alarms, SampleDeviceAlarmActivity.class);
        ((TextView) alarm.findViewById(R.id.et_info)).setText("已现场关门");
        AppRun.click(alarm.getWindow().getDecorView(), R.id.bt_save);
        AppRun.await("the alarm handled", alarm::isFinishing);
        JsonObject handled = device().getAsJsonArray("gjxxs").get(0).getAsJsonObject();
        assertEquals("已现场关门", handled.get("remark").getAsString());
        // After the one alarm is handled, the device's count of unhandled alarms wclgjs is back to
        // 0.
        assertEquals(0, device().get("wclgjs").getAsInt());
    }

    @Test
    public void theLiveVideoPlaysTheDevicesStream() {
        SampleDeviceDetailActivity detail = openDevice();
        // The phone is on Wi-Fi (on mobile data the player asks first) and the device's camera streams.
        ConnectivityManager network = detail.getSystemService(ConnectivityManager.class);
        // ShadowNetworkInfo.newInstance takes the detailed state, the network type, a subtype,
        // availability and the state; TYPE_WIFI is what the comment above relies on.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The stream's path is built from the server's base address and the device number, the
        // same 860000000000007 the detail shows.
        AppRun.playable(AppRun.SERVER.baseUrl() + "/live/860000000000007.m3u8", 60_000);
        tap(detail, "视频监控");
        SampleJkCenInfoActivity live = AppRun.next(detail, SampleJkCenInfoActivity.class);
        VideoView video = live.findViewById(R.id.mVideo);
        // Passes only once the player reports it is playing, not merely that it was given the
        // address.
        AppRun.await("the stream playing", () -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    private static JsonObject device() {
        // Always the first record: the door, plan and alarm tests all read and assert against this
        // one device.
        return AppRun.SERVER.store().records("/sewage/cysb").get(0);
    }

    /** Logs in, opens 污水采样设备 from the home grid and the device of the list. */
    private static SampleDeviceDetailActivity openDevice() {
        return openDevice(openList());
    }

    /** Logs in and opens 污水采样设备 from the home grid. */
    private static SampleDeviceListActivity openList() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The home grid must show the entry first; otherwise find returns null and tap fails on
        // it.
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("污水采样设备"));
        tap(main, "污水采样设备");
        return AppRun.next(main, SampleDeviceListActivity.class);
    }

    /** Opens the device of the list. */
    private static SampleDeviceDetailActivity openDevice(SampleDeviceListActivity list) {
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.clickFirstRow(recycler.getRecyclerView());
        SampleDeviceDetailActivity detail = AppRun.next(list, SampleDeviceDetailActivity.class);
        // Waiting for the device's name means the detail's entries are on screen before any tap
        // looks for them.
        AppRun.await("the device", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("锦江污水厂采样设备"));
        return detail;
    }

    /** A user's tap on the entry that shows the text. */
    private static void tap(Activity screen, String text) {
        // find returns null when no view shows the text, so the climb below would fail on the
        // first call.
        View entry = find(screen.getWindow().getDecorView(), text);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            // This is real time on the test thread, so every tap adds at least this delay to the
            // run.
            Thread.sleep(550); // past the app's guard against repeated taps
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the runner can still see it.
            Thread.currentThread().interrupt();
        }
        entry.performClick();
        // Runs what the click posted to the main looper, such as starting the next screen, before
        // the caller looks for it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * given one; contentEquals ignores styling but not spaces, so padded labels must be given
     * padded.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
