/*
 * Follows wastewater samples from the sampler to the lab, and a new sampling point from its form
 * to its detail screen. The samples are seeded through AppRun.request to /sewage/app/yb/save under
 * the sampler's login and sent from the sampler's sample management screen. They are then handled
 * by a second login, the lab's, whose home tab from labHome has receiving, testing and completed
 * sub-tabs. At each step the status code zt in the server's /sewage/yb records is checked. The
 * static helpers at the end find a view by its text, climb to a clickable ancestor, find the list
 * of the sub-tab now shown, and lay out a RecyclerView so that its rows exist.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleRejectActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SamplePendingFragment;
import com.norvotec.jd831.ui.works.newsewage.JianCeMsgNewActivity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwMagListNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;
import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;
import com.norvotec.jd831.ui.works.sewage.PiLiangSyActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sampling points (污水采样点) and the sample management of the wastewater lab's home tab (role wsjcjg) and of the sampler's 污水采样管理. */
@RunWith(RobolectricTestRunner.class)
public class NewsewageJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aSampleSentByTheSamplerIsReceivedForTesting() throws Exception {
        // The sampler (王工作) sends a sample taken at a sampling point (the sampling task itself
        // needs the map and a video) from 污水采样管理 of his home grid.
        MainActivity sampler = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The sample is seeded straight to the server with its number, time, sampler, point and
        // address, so the test skips the sampling task and its map and video.
        AppRun.request(sampler, null, "/sewage/app/yb/save", null, new JSONObject().put("ybBh", "WS20261217001").put("cySj", "2026-12-17 08:00:00")
                .put("cyr", "王工作").put("cydMc", "锦江污水处理厂进水口").put("dz", "锦江区"));
        AppRun.await("the home grid", () -> AppRun.texts(sampler.getWindow().getDecorView()).contains("污水采样管理"));
        // find returns the label, and the loop climbs to its first ancestor with a click listener,
        // the grid cell the user taps.
        View entry = find(sampler.getWindow().getDecorView(), "污水采样管理");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        Thread.sleep(550);
        entry.performClick();
        SampleManagementActivity samples = AppRun.next(sampler, SampleManagementActivity.class);
        View page = samples.getWindow().getDecorView();
        // The to-send tab is found by the text a user reads and touched, so the test does not
        // depend on its id.
        View toSend = find(page, "待送样"); // the tab a user reads
        assertNotNull("no tab 待送样", toSend);
        AppRun.touch(toSend);
        // The pager holds a list for each tab, and shownList returns the one that is visible, the
        // to-send list.
        XRecyclerView pending = shownList(page, R.id.view_pager);
        AppRun.await("the sample to send", () -> QiyeJobTest.count(pending) == 1);
        // In the to-send row, btn_send_sample is the send-sample button.
        clickInFirstRow(pending, R.id.btn_send_sample); // 送样
        SingleSyNewActivity send = AppRun.next(samples, SingleSyNewActivity.class);
        // The send form loads the sample from the server; the wait ends when it shows this
        // sample's number.
        AppRun.await("the sample's data", () -> "WS20261217001".contentEquals(((TextView) send.findViewById(R.id.tv_cy_bh)).getText()));
        AppRun.click(send.getWindow().getDecorView(), R.id.tv_sys_fs);
        CodeNameDialog how = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // The sending-way dialog is confirmed with its first choice.
        AppRun.click(how.getWindow().getDecorView(), R.id.bt_sure);
        ((TextView) send.findViewById(R.id.et_sys_name)).setText("王工作");
        AppRun.click(send.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the sent sample", send::isFinishing);

        // The lab receives it from its home tab.
        View home = labHome().getView();
        AppRun.click(home, R.id.tab_receiving);
        XRecyclerView receiving = shownList(home, R.id.fragment_container);
        AppRun.await("the sample to receive", () -> QiyeJobTest.count(receiving) == 1);
        // The first entry of getData(0) is the sample sent above.
        assertEquals("WS20261217001", ((SampleListEntity) receiving.getAdapter().getData(0).get(0)).getYbBh());
        // In the receiving row, the btn_send_sample id belongs to the confirm-receipt button,
        // which sits beside the reject button.
        AppRun.touch(row(receiving.getRecyclerView(), 0).findViewById(R.id.btn_send_sample)); // 确认接收, beside 驳回
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.click(confirm.getWindow().getDecorView(), R.id.btn_confirm);
        // Once confirmed, the sample leaves the receiving list.
        AppRun.await("the received sample", () -> receiving.getAdapter().getData(0).isEmpty());

        AppRun.click(home, R.id.tab_testing);
        XRecyclerView testing = shownList(home, R.id.fragment_container);
        AppRun.await("the sample in testing", () -> QiyeJobTest.count(testing) == 1);
        // The testing row carries the sender's name as typed on the send form.
        assertEquals("王工作", ((SampleListEntity) testing.getAdapter().getData(0).get(0)).getJyrXm());
    }

    @Test
    public void samplesSentTogetherAreRefusedOrTestedAndCompleted() throws Exception {
        MainActivity sampler = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // Two samples are seeded, both with scJg 1, so the to-send list shows both.
        for (String no : new String[]{"WS20261217011", "WS20261217012"}) {
            AppRun.request(sampler, null, "/sewage/app/yb/save", null, new JSONObject().put("ybBh", no).put("cySj", "2026-12-17 08:00:00")
                    .put("cyr", "王工作").put("cydMc", "锦江污水处理厂进水口").put("dz", "锦江区").put("scJg", 1));
        }
        AppRun.await("the home grid", () -> AppRun.texts(sampler.getWindow().getDecorView()).contains("污水采样管理"));
        UrineJobTest.tap(clickable(find(sampler.getWindow().getDecorView(), "污水采样管理")));
        SampleManagementActivity samples = AppRun.next(sampler, SampleManagementActivity.class);
        // The pending page is taken from the fragment of type SamplePendingFragment that has a
        // view, not from the pager.
        View pending = shown(samples.getSupportFragmentManager().getFragments(), SamplePendingFragment.class);
        AppRun.await("the samples to send", () -> QiyeJobTest.count((XRecyclerView) pending.findViewById(R.id.recycler)) == 2);
        // Batch mode must be turned on before select-all and batch-send are shown.
        AppRun.touch(pending.findViewById(R.id.btn_batch_mode)); // 批量操作, above the list, shows 全选 and 批量送样
        AppRun.touch(pending.findViewById(R.id.tv_select_all));
        AppRun.click(pending, R.id.btn_batch_send);
        PiLiangSyActivity batch = AppRun.next(samples, PiLiangSyActivity.class);
        AppRun.click(batch.getWindow().getDecorView(), R.id.tv_sys_time); // the date picker, at today
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date may open as a dialog or inside the screen. The confirm text is looked for in
        // the dialog when one is showing, and otherwise in the batch screen itself.
        UrineJobTest.tap(find(picker != null && picker.isShowing() ? picker.getWindow().getDecorView() : batch.getWindow().getDecorView(), "确定"));
        AppRun.click(batch.getWindow().getDecorView(), R.id.tv_sys_fs);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        ((TextView) batch.findViewById(R.id.et_sys_name)).setText("王工作");
        AppRun.click(batch.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the samples sent", batch::isFinishing);
        // Batch sending must leave every sample record with zt "1".
        AppRun.SERVER.store().records("/sewage/yb").forEach(r -> assertEquals("1", r.get("zt").getAsString()));

        // The lab refuses one (a reason is required) and receives the other.
        Fragment tab = labHome();
        View home = tab.getView();
        // The reject and result screens start from the lab's main screen, so that screen is taken
        // from the tab.
        MainActivity lab = (MainActivity) tab.requireActivity();
        AppRun.click(home, R.id.tab_receiving);
        XRecyclerView receiving = shownList(home, R.id.fragment_container);
        AppRun.await("the samples to receive", () -> QiyeJobTest.count(receiving) == 2);
        clickInFirstRow(receiving, R.id.btn_reject);
        SampleRejectActivity reject = AppRun.next(lab, SampleRejectActivity.class);
        AppRun.click(reject.getWindow().getDecorView(), R.id.bt_submit);
        // Submitting without a reason shows the fill-in-reason prompt and leaves the first record
        // at zt "1".
        assertEquals("请填写拒收说明", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppRun.SERVER.store().records("/sewage/yb").get(0).get("zt").getAsString());
        ((TextView) reject.findViewById(R.id.et_reject_reason)).setText("瓶身破损");
        AppRun.click(reject.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the refusal", reject::isFinishing);
        JsonObject refused = AppRun.SERVER.store().records("/sewage/yb").get(0);
        // The refused record gets zt "4" and keeps its reason as jsyy.
        assertEquals("4", refused.get("zt").getAsString());
        assertEquals("瓶身破损", refused.get("jsyy").getAsString());
        assertNotNull(refused.get("jssj")); // 拒收时间, which the refused row shows
        ((TextView) home.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the list searched again
        AppRun.await("the refused one gone", () -> QiyeJobTest.count(receiving) == 1);
        clickInFirstRow(receiving, R.id.btn_send_sample); // 确认接收
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        AppRun.await("the received sample", () -> receiving.getAdapter().getData(0).isEmpty());
        // Receiving the second sample sets its receipt time, sySj, on record 1.
        assertNotNull(AppRun.SERVER.store().records("/sewage/yb").get(1).get("sySj")); // 收样时间, not the refusal's

        // Testing: the required target substance, its concentration, the converted total.
        AppRun.click(home, R.id.tab_testing);
        XRecyclerView testing = shownList(home, R.id.fragment_container);
        AppRun.await("the sample in testing", () -> QiyeJobTest.count(testing) == 1);
        clickInFirstRow(testing, R.id.btn_send_sample); // 上传检测结果
        JianCeMsgNewActivity result = AppRun.next(lab, JianCeMsgNewActivity.class);
        AppRun.await("the sample's data", () -> "WS20261217011".contentEquals(((TextView) result.findViewById(R.id.tv_cy_bh)).getText()));
        AppRun.click(result.getWindow().getDecorView(), R.id.tv_jcw);
        JianCeProAddActivity items = AppRun.next(result, JianCeProAddActivity.class);
        ((TextView) row(items.findViewById(R.id.recycler), 0).findViewById(R.id.et_nd)).setText("120"); // the required substance
        // One second of main-looper time passes, so the form's wait for more typing runs out and
        // the total is worked out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the form's wait for more typing
        // With 120 typed the form shows a total of 300.00, and that value is carried back into
        // et_weight below.
        AppRun.await("the converted total", () -> "300.00".contentEquals(((TextView) items.findViewById(R.id.tv_zszl)).getText()));
        AppRun.click(items.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the items back", items::isFinishing);
        assertEquals("300.00", ((TextView) result.findViewById(R.id.et_weight)).getText().toString());
        AppRun.click(result.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the results saved", result::isFinishing);
        JsonObject tested = AppRun.SERVER.store().records("/sewage/yb").get(1);
        // Saving the results sets zt "3" and stores the substance name as mbwMc in the first entry
        // of xqList.
        assertEquals("3", tested.get("zt").getAsString());
        assertEquals("甲基苯丙胺", tested.getAsJsonArray("xqList").get(0).getAsJsonObject().get("mbwMc").getAsString());

        // The completed tab, and the sample's detail.
        AppRun.touch(home.findViewById(R.id.tab_completed)); // above the testing tab's row
        XRecyclerView completed = shownList(home, R.id.fragment_container);
        AppRun.await("the completed sample", () -> QiyeJobTest.count(completed) == 1);
        // View.NO_ID taps the row itself, which opens the sample's detail.
        clickInFirstRow(completed, View.NO_ID);
        SampleDetailActivity detail = AppRun.next(lab, SampleDetailActivity.class);
        AppRun.await("the detail", () -> AppRun.texts(detail.getWindow().getDecorView()).toString().contains("WS20261217011"));
        // The reject reason is hidden on a tested sample's detail.
        assertFalse(detail.findViewById(R.id.tv_reject_reason).isShown()); // a tested sample's, not a refused one's
    }

    @Test
    public void aSamplingPointIsAddedAndShownInItsDetail() throws Exception {
        // The fix's latitude shows up later as the point's wd and in its detail.
        AppRun.locateAt(30.6601, 104.0901);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        WsDwMagListNewActivity points = UrineJobTest.openFromHome(main, "污水采样点", WsDwMagListNewActivity.class);
        AppRun.click(points.getWindow().getDecorView(), R.id.bt_right);
        WsDwAddNewActivity add = AppRun.next(points, WsDwAddNewActivity.class);
        View form = add.getWindow().getDecorView();
        // A photo taken with the camera, its permissions not yet granted: the system asks once.
        android.widget.GridView photos = add.findViewById(R.id.grid_img);
        Thread.sleep(550);
        // The last cell of the photo grid is the add cell; tapping it opens the choice dialog,
        // where the camera is picked.
        photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0); // the add cell
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        int asked = 0;
        // Every started intent is drained, and only the permission requests are counted; the test
        // expects exactly one.
        for (android.content.Intent i; (i = shadowOf(add).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) asked++;
        }
        assertEquals("permission requests", 1, asked);
        ((TextView) add.findViewById(R.id.et_cyd_name)).setText("督院街雨水排口");
        ((TextView) add.findViewById(R.id.et_police_name)).setText("12000");
        AppRun.click(form, R.id.tv_cyd_type);
        AppRun.await("the point types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // The point-type wheel is confirmed at its first type, shown later in the detail as the
        // type text.
        AppRun.sureDialog(); // the wheel drawn, its first type shown
        AppRun.click(form, R.id.tv_ssxq);
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_ssxq));
        AppRun.click(form, R.id.bt_submit); // the place on the map is required
        // Without the map address the submit is refused with the choose-address prompt, and
        // nothing is stored.
        assertEquals("请选择采样点详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/sewage/cyd").isEmpty());
        AppRun.click(form, R.id.bt_dw_dz); // where the device is, its address looked up
        WsMapPickerActivity map = AppRun.next(add, WsMapPickerActivity.class);
        // The map picker looks up the address of the device's place, and the wait ends once that
        // address is shown.
        AppRun.await("the place's address", () -> ((TextView) map.findViewById(R.id.tv_cyd_dz)).length() > 0);
        AppRun.click(map.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the address on the form", () -> ((TextView) add.findViewById(R.id.tv_dw_dz)).length() > 0);
        // onScreen is used here as a pair: index 0 is a top position and index 1 a height. A
        // height above 0 means the form's map is shown.
        assertTrue("no map of the chosen place", AppRun.onScreen(form, add.findViewById(R.id.map_view))[1] > 0);
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the stored point", () -> !AppRun.SERVER.store().records("/sewage/cyd").isEmpty());
        JsonObject point = AppRun.SERVER.store().records("/sewage/cyd").get(0);
        assertEquals("督院街雨水排口", point.get("mc").getAsString());
        // The latitude is stored as wd, "30.6601", as the fix gave it.
        assertEquals("30.6601", point.get("wd").getAsString());
        // After the save, a dialog asks whether to sample now; bt_cancel is the not-now choice,
        // and it closes the form.
        AppRun.await("the question to sample now", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不采样") != null);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_cancel);
        AppRun.await("the form closed", add::isFinishing);

        XRecyclerView list = points.findViewById(R.id.recycler);
        AppRun.await("the listed point", () -> QiyeJobTest.count(list) == 1);
        clickInFirstRow(list, View.NO_ID);
        WsDwDetailActivity detail = AppRun.next(points, WsDwDetailActivity.class);
        AppRun.await("the point's detail", () -> "12000人".contentEquals(((TextView) detail.findViewById(R.id.tv_population)).getText()));
        assertEquals("督院街雨水排口", ((TextView) detail.findViewById(R.id.tv_point_mc)).getText().toString());
        assertEquals(point.get("dz").getAsString(), ((TextView) detail.findViewById(R.id.tv_point_address)).getText().toString());
        assertEquals("污水处理厂进水口", ((TextView) detail.findViewById(R.id.tv_address_type)).getText().toString());
        assertEquals("30.6601", ((TextView) detail.findViewById(R.id.tv_latitude)).getText().toString());
        // on the phone's screen the name lies right under the header, and the map of the point shows
        View screen = detail.getWindow().getDecorView();
        int[] header = AppRun.onScreen(screen, detail.findViewById(R.id.re));
        // The name's top must equal the header's top plus its height, so the name sits right under
        // the header.
        assertEquals("the name's top", header[0] + header[1], AppRun.onScreen(screen, detail.findViewById(R.id.tv_point_mc))[0]);
        assertTrue("no map of the point", AppRun.onScreen(screen, detail.findViewById(R.id.map_view))[1] > 0);
        // one header, the layout's own: no second bar, and its arrow closes the detail
        assertNull(detail.findViewById(R.id.toolbar));
        AppRun.touch(detail.findViewById(R.id.iv_back));
        AppRun.await("the detail closed", detail::isFinishing);
    }

    /** The home tab of the lab (郑污水, role wsjcjg), logged in. */
    static Fragment labHome() {
        // A new login screen is built for the lab, so the sampler's screens stay as they were.
        MainActivity lab = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wsjc", "Wsjc@831");
        List<Fragment> tabs = ReflectionHelpers.getField(lab, "xFragment");
        // Callers use getView of the first tab at once, so the wait ends only when the tab list
        // has entries and the first tab's view exists.
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        return tabs.get(0);
    }

    /**
     * Climbs from a view to its nearest ancestor that has a click listener, as the home grid's
     * labels are not clickable themselves.
     */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The view of the shown fragment of the type. */
    private static View shown(List<Fragment> fragments, Class<?> type) {
        // The first fragment of the type that has a view wins. If none matches, the assertion
        // error names the type.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Searches depth first in child order for a TextView whose text equals the given text exactly.
     * It returns the first one found, or null if none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the sub-tab shown now. */
    static XRecyclerView shownList(View page, int container) {
        XRecyclerView[] found = new XRecyclerView[1];
        // The list is caught in a one-element array inside the lambda, and the wait ends once a
        // visible list exists under the container.
        AppRun.await("the tab's list", () -> (found[0] = visibleList(page.findViewById(container))) != null);
        return found[0];
    }

    private static XRecyclerView visibleList(View v) {
        // A view that is not VISIBLE is skipped with its whole subtree, so the list of a hidden
        // tab is never returned, even if its own visibility is VISIBLE.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof XRecyclerView) return (XRecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                XRecyclerView found = visibleList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row at the position, once the list has laid it out. */
    static View row(RecyclerView rows, int position) {
        // Each try measures the list at 1080 px wide and at most 1920 px high and lays it out, so
        // the RecyclerView builds the view holders it needs. The wait ends once the position has
        // one.
        AppRun.await("row " + position, () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(position) != null;
        });
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickInFirstRow(XRecyclerView list, int id) {
        View row = row(list.getRecyclerView(), 0);
        // With View.NO_ID the whole row is tapped; with any other id, the view with that id inside
        // the row is clicked.
        if (id == View.NO_ID) {
            UrineJobTest.tap(row);
        } else {
            AppRun.click(row, id);
        }
        // The main looper is idled so that the work the click posted runs before the caller looks
        // for the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
