/*
 * Runs the sewage institution's flows end to end under Robolectric, checking both what the screens
 * show and what the test server stored. Each test logs in as wsjg and reaches the home tab through
 * MainActivity's private xFragment list, whose first fragment holds the counters and entry
 * buttons; tests wait for that fragment to have a view before clicking anything on it. Records a
 * flow needs, such as a sample sent by the sampler, are first posted through AppRun.request to
 * /sewage/app/yb/save. The screens then opened from the tab are read and driven, and the stored
 * records under /sewage/... are asserted on. firstRow lays out a list at a fixed size so its first
 * row exists to read or click.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.fragment.JiGouFragment;
import com.norvotec.jd831.ui.works.sewage.JgJCBgUploadActivity;
import com.norvotec.jd831.ui.works.sewage.JgYbMagListActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangAddActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangInfoActivity;
import com.norvotec.jd831.ui.works.sewage.TaskJGListActivity;
import com.norvotec.jd831.ui.works.sewage.YbbhChoiceListActivity;
import com.norvotec.jd831.ui.works.sewage.WsDwAddActivity;
import com.norvotec.jd831.ui.works.sewage.WsDwMagListActivity;
import com.norvotec.jd831.ui.works.sewage.WsMapPickerActivity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sewage institution's home tab (机构, role wsjg): its sampling tasks and the upload of a test report. */
@RunWith(RobolectricTestRunner.class)
public class SewageJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins from the same starting state rather than from
        // what the previous test left behind.
        AppRun.freshStart();
    }

    @Test
    public void theInstitutionSeesItsTasksAndUploadsAReport() throws Exception {
        // Set before logging in; the range check further down waits until the app has cached a
        // latitude from this fix.
        AppRun.locateAt(30.7201, 104.2001); // some 13 km from the point of the task to do (30.65, 104.08)
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "wsjg", "Wsjg@831");
        // A sample of a task group, sent to this institution by the sampler's task (which needs the map and a video).
        AppRun.request(main, null, "/sewage/app/yb/save", null, new JSONObject().put("ybBh", "WS20261217002").put("cySj", "2026-12-17 08:00:00")
                .put("cyr", "王工作").put("cydMc", "锦江污水处理厂进水口").put("jcjg", "510104500001").put("rwzBh", "7001").put("rwzMc", "12月锦江区污水监测"));
        // Reads MainActivity's private field by name, so renaming xFragment breaks these tests.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the institution tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        assertTrue(tabs.get(0) instanceof JiGouFragment);
        View home = tabs.get(0).getView();
        // tv_dwc_num reads "1", matching the one task to do that the task list shows below.
        AppRun.await("the tab's counts", () -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_dwc_num)).getText()));
        assertEquals("锦江污水检测中心", ((TextView) home.findViewById(R.id.tv_manager_unit)).getText().toString());

        // 采样任务: the task to do and the overdue one.
        AppRun.click(home, R.id.bt_cyrw);
        // The tab is a fragment of MainActivity, so the screens it opens are started from main.
        TaskJGListActivity tasks = AppRun.next(main, TaskJGListActivity.class);
        XRecyclerView list = tasks.findViewById(R.id.recycle);
        AppRun.await("the tasks to do", () -> QiyeJobTest.count(list) == 1);
        assertEquals("锦江污水处理厂进水口", ((WsCyRwListEntity) list.getAdapter().getData(0).get(0)).getCydMc());
        // Its point must be sampled where it is: from this far the sampling is refused.
        AppRun.await("the device's fix", () -> !XShareCacheUtils.getInstance().getString("lat").isEmpty());
        AppRun.clickFirstRow(list.getRecyclerView());
        assertEquals("您当前位置超出采样范围，请前往指定采样点进行采样", ShadowToast.getTextOfLatestToast());
        // The refused row opens no screen.
        assertNull(shadowOf(tasks).getNextStartedActivity());
        // Still only the one sample posted at the start, so the refused sampling stored nothing.
        assertEquals(1, AppRun.SERVER.store().records("/sewage/yb").size());
        AppRun.await("the counts", () -> "1".contentEquals(((TextView) tasks.findViewById(R.id.tv_yq_num)).getText()));
        AppRun.click(tasks.getWindow().getDecorView(), R.id.bt_jdb_yq);
        AppRun.await("the overdue task", () -> "锦江污水处理厂出水口".equals(((WsCyRwListEntity) list.getAdapter().getData(0).get(0)).getCydMc()));
        // Finished so that the next screen started from main is the upload and not this list.
        tasks.finish();

        // 报告上传: nothing chosen is refused, then the sample, the report's name and number and its photo.
        AppRun.click(home, R.id.bt_bgscs);
        JgJCBgUploadActivity upload = AppRun.next(main, JgJCBgUploadActivity.class);
        View form = upload.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请选择样本编号", ShadowToast.getTextOfLatestToast());
        // The empty submit is refused before anything reaches the server.
        assertTrue(AppRun.SERVER.store().records("/sewage/rwz/bg").isEmpty());
        AppRun.click(form, R.id.tv_gl_rw);
        AppRun.await("the task groups", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Drawn once, as on a screen: the wheel knows its centred entry only after drawing.
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(wheel, R.id.bt_sure);
        YbbhChoiceListActivity choice = AppRun.next(upload, YbbhChoiceListActivity.class);
        // Selects every sample of the chosen group, here the one posted at the start.
        AppRun.click(choice.getWindow().getDecorView(), R.id.bt_right); // 全选
        AppRun.click(choice.getWindow().getDecorView(), R.id.bt_sumit);
        // The form shows the group's name, the rwzMc of the sample posted at the start.
        assertEquals("12月锦江区污水监测", ((TextView) upload.findViewById(R.id.tv_gl_rw)).getText().toString());
        ((TextView) upload.findViewById(R.id.et_bg_mc)).setText("锦江区12月污水检测报告");
        ((TextView) upload.findViewById(R.id.et_bg_num)).setText("BG202612001");
        UrineJobTest.takePhoto(upload, R.id.grid_img);
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the uploaded report", upload::isFinishing);
        JsonObject report = AppRun.SERVER.store().records("/sewage/rwz/bg").get(0);
        assertEquals("BG202612001", report.get("bgBh").getAsString());
        // The report carries the sample's number and the institution of that same posted sample.
        assertEquals("WS20261217002", report.getAsJsonArray("ybBhs").get(0).getAsString());
        assertEquals("510104500001", report.get("jgBh").getAsString());

        tabs.get(0).onResume(); // back on the tab, which counts again
        // Both counters were read again by onResume; one uploaded report makes tv_scbg and
        // tv_jc_cs "1".
        AppRun.await("the report counted", () -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_scbg)).getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_jc_cs)).getText().toString());
    }

    @Test
    public void theLabReceivesASampleWithItsPhoto() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "wsjg", "Wsjg@831");
        // This sample has no task group, only the institution and an address, which is enough for
        // the sample list to show it for receipt.
        AppRun.request(main, null, "/sewage/app/yb/save", null, new JSONObject().put("ybBh", "WS20261217003").put("cySj", "2026-12-17 08:00:00")
                .put("cyr", "王工作").put("cydMc", "锦江污水处理厂进水口").put("dz", "锦江区").put("jcjg", "510104500001"));
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the institution tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_ybgl); // 样本管理
        JgYbMagListActivity samples = AppRun.next(main, JgYbMagListActivity.class);
        RecyclerView rows = ((XRecyclerView) samples.findViewById(R.id.recycler)).getRecyclerView();
        // firstRow is called on every check, because the row's view can be rebound when the list
        // reloads.
        AppRun.await("the sample to receive", () -> AppRun.texts(firstRow(rows)).contains("待收样"));
        AppRun.click(firstRow(rows), R.id.bt_sy);
        ShouYangAddActivity receive = AppRun.next(samples, ShouYangAddActivity.class);
        AppRun.click(receive.getWindow().getDecorView(), R.id.bt_submit);
        // Receiving without a photo is refused before anything is sent.
        assertEquals("请上传样本照片", ShadowToast.getTextOfLatestToast());
        UrineJobTest.takePhoto(receive, R.id.grid_img);
        AppRun.click(receive.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the received sample", receive::isFinishing);
        JsonObject receipt = AppRun.SERVER.store().records("/sewage/yb/sy").get(0);
        assertEquals("WS20261217003", receipt.getAsJsonArray("ybCodeList").get(0).getAsString());
        // One photo taken gives one attachment in fjList.
        assertEquals(1, receipt.getAsJsonArray("fjList").size());

        // Once received, the row shows 已收样, and the same bt_sy button opens the receipt instead of
        // the receive form.
        AppRun.await("the received row", () -> AppRun.texts(firstRow(rows)).contains("已收样"));
        AppRun.click(firstRow(rows), R.id.bt_sy);
        ShouYangInfoActivity info = AppRun.next(samples, ShouYangInfoActivity.class);
        AppRun.await("the receipt", () -> "WS20261217003".contentEquals(((TextView) info.findViewById(R.id.tv_ybbh)).getText()));
        assertEquals("何检测", ((TextView) info.findViewById(R.id.tv_syr)).getText().toString());
    }

    @Test
    public void theInstitutionAddsASamplingPointFromTheMap() throws Exception {
        // The stored point's wd must equal this latitude, as the assertion below checks with
        // "30.6601".
        AppRun.locateAt(30.6601, 104.0901);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "wsjg", "Wsjg@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the institution tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_dwgl);
        WsDwMagListActivity points = AppRun.next(main, WsDwMagListActivity.class);
        AppRun.click(points.getWindow().getDecorView(), R.id.bt_right);
        WsDwAddActivity add = AppRun.next(points, WsDwAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The point's number fills in after the form opens, so the form is filled only once it is
        // there.
        AppRun.await("the point's number", () -> ((TextView) add.findViewById(R.id.tv_cy_num)).length() > 0);
        ((TextView) add.findViewById(R.id.et_cyd_name)).setText("东门街雨污合流口");
        AppRun.click(form, R.id.bt_submit);
        // With only a name, the submit is refused for the missing point type.
        assertEquals("请选择采样点类型", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.tv_cyd_type);
        AppRun.await("the point types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.sureDialog(); // the wheel drawn, its first type shown
        AppRun.click(form, R.id.tv_ssxq);
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_ssxq));
        // the point on the map: where the device is, its address looked up
        AppRun.click(form, R.id.bt_dw_dz);
        WsMapPickerActivity map = AppRun.next(add, WsMapPickerActivity.class);
        // The picker looks up an address for the device's place; it is confirmed only once one is
        // shown.
        AppRun.await("the place's address", () -> ((TextView) map.findViewById(R.id.tv_cyd_dz)).length() > 0);
        AppRun.click(map.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the address on the form", () -> ((TextView) add.findViewById(R.id.tv_dw_dz)).length() > 0);
        AppRun.click(form, R.id.bt_submit);
        // The submit's request has to reach the store before the point can be read.
        AppRun.await("the stored point", () -> !AppRun.SERVER.store().records("/sewage/cyd").isEmpty());
        JsonObject point = AppRun.SERVER.store().records("/sewage/cyd").get(0);
        assertEquals("东门街雨污合流口", point.get("mc").getAsString());
        assertEquals("30.6601", point.get("wd").getAsString());
        XRecyclerView list = points.findViewById(R.id.recycler);
        // The list behind the form reloads to show exactly the new point.
        AppRun.await("the listed point", () -> QiyeJobTest.count(list) == 1);
        assertEquals("东门街雨污合流口", ((WsDwMagListEntity) list.getAdapter().getData(0).get(0)).getMc());
    }

    private static View firstRow(RecyclerView list) {
        // The width is exactly 1080 and the height at most 1920; without a measure and layout the
        // list creates no row views, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // With no first row yet, the whole list is returned, so a waiting check keeps polling
        // rather than failing on null.
        return row == null ? list : row.itemView;
    }
}
