/*
 * Exercises the precursor-enterprise side of the app end to end under Robolectric: it logs in as
 * enterprise roles, reaches each job from the home tab, and checks both what the screens show and
 * what the test server's record store holds. Most tests go through home(), which logs in as the
 * information officer and waits until the first tab shows the enterprise. The stock tests first
 * seed a container with container(), through the same request the container screen sends. The
 * helpers at the end lay out lists and dialogs at a fixed 1080x1920, wait past the app's guard
 * against repeated taps and fake a camera capture. Results of finished screens are handed back by
 * hand with receiveResult.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcAddActivity;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcDetailActivity;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiCrkAddActivity;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.common.VideoIjkActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiRejectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiSureActivity;
import com.norvotec.jd831.ui.works.qiye.v2.FaceRegActivity;
import com.norvotec.jd831.ui.works.qiye.v2.HxpSelectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenterActivity;
import com.norvotec.jd831.ui.works.qiye.v2.PingJiInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.PingJiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiDamageActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiTraceActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDetailActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaInventoryAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDisposalActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertVideoPreActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.entity.ListSysYcEntity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.LabPersonManagementActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ChuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.CkSelectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.RongQiSelectDialog;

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

import xyz.doikki.videoplayer.player.VideoView;

/** The enterprise home of the precursor-enterprise roles and the jobs its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class QiyeJobTest {

    @Before
    public void setUp() {
        // Every test starts fresh, so apart from the seeded data the store holds only that test's
        // own records, and get(0) on a record list refers to the test's record.
        AppRun.freshStart();
    }

    /** Logs in as the enterprise's information officer and waits for the home tab with its enterprise. */
    private static Fragment home(MainActivity[] main) {
        // The array works as an out-parameter: home returns the fragment and passes the
        // MainActivity back through main[0], which callers need for AppRun.next.
        main[0] = StartTest.logIn(StartTest.toLogin(), "yzdxxy", "Yzdxxy@831");
        // The activity's tab list is read by reflection from xFragment. It may be empty until the
        // tabs are created, which is why the test waits both for a tab and for its view.
        List<Fragment> tabs = ReflectionHelpers.getField(main[0], "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        Fragment home = tabs.get(0);
        // The enterprise name shows only after the home has loaded its data. Once this returns,
        // callers can rely on the enterprise being known, for example on the qyBh cache value
        // checked next.
        AppRun.await("the enterprise", () -> AppRun.texts(home.getView()).contains("锦江化工有限公司"));
        return home;
    }

    @Test
    public void theHomeShowsTheEnterpriseItsEntryPromptAndItsMenu() {
        Fragment home = home(new MainActivity[1]);
        // Login puts the enterprise number into the shared cache. container() and the no-chemical
        // test read it back and parse it as a long.
        assertEquals("510104100001", XShareCacheUtils.getInstance().getString("qyBh"));
        // the back office's confirmed report of 李信息 for 一号仓库 is running now: the warehouse asks for his face
        AppRun.await("the entry prompt", () -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("出入仓库认证提示"));
        // The entry prompt dialog has to name the warehouse of the report that is already running.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("一号仓库"));
        AppRun.await("the reporting tip", () -> AppRun.texts(home.getView()).contains("出入一号仓库时，需要进行出入报备"));
        List<String> menu = AppRun.texts(home.getView().findViewById(R.id.menu_container));
        assertTrue(menu.toString(), menu.containsAll(List.of("报备列表", "确认列表", "评级")));
        // The camera icon changes to the online drawable once the camera status has loaded. The
        // wait compares the drawable's source resource id, not its pixels.
        AppRun.await("the cameras online", () -> shadowOf(((android.widget.ImageView) home.getView().findViewById(R.id.iv_sxt))
                .getDrawable()).getCreatedFromResId() == R.mipmap.ic_sxt);
    }

    @Test
    public void anEntryReportIsSubmittedViewedAndWithdrawn() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        // report submits one entry report and returns with the report list still open.
        BaoBeiListActivity list = report(main[0], home);

        XRecyclerView rows = list.findViewById(R.id.recycler);
        // Two rows are expected here after one submission, and three in the keeper's test after
        // two, so the list always holds one row besides the submitted ones.
        AppRun.await("the listed report", () -> count(rows) == 2);
        // Row 0 of data key 0 is taken as the new report. Its reason is the first dictionary entry
        // chosen in report(), saved as code 1.
        BaiBeiListEntity saved = (BaiBeiListEntity) rows.getAdapter().getData(0).get(0);
        assertEquals("一号仓库", saved.getCkmc());
        assertEquals("1", saved.getBbyy());
        JsonObject stored = AppRun.SERVER.store().records("/precursor/crkbb").get(0);
        // jrsj and lksj are compared as strings, which orders them by time only while both use the
        // same zero-padded format. Entry has to come before leaving.
        assertTrue(stored.get("jrsj").getAsString().compareTo(stored.get("lksj").getAsString()) < 0);

        AppRun.clickFirstRow(rows.getRecyclerView());
        BaoBeiInfoActivity info = AppRun.next(list, BaoBeiInfoActivity.class);
        AppRun.await("the report's state", () -> AppRun.texts(info.getWindow().getDecorView()).contains("待确认"));
        // bt_cx withdraws the report. The server then marks it with status code 5, and the list
        // reload shows the withdrawn state name.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_cx);
        AppRun.await("the withdrawal", info::isFinishing);
        assertEquals("5", stored.getAsJsonObject("zt").get("code").getAsString());
        AppRun.await("the list reloaded", () -> "已撤销".equals(((BaiBeiListEntity) rows.getAdapter().getData(0).get(0)).getZt().getName()));
    }

    @Test
    public void theKeeperConfirmsOneReportAndSendsAnotherBack() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        // Two reports are submitted and each list is closed afterwards. reports.get(0) and get(1)
        // below refer to these two.
        report(main[0], home).finish();
        report(main[0], home).finish();
        List<JsonObject> reports = AppRun.SERVER.store().records("/precursor/crkbb");

        // A second login on a new LoginActivity switches to the keeper role. The keeper's home
        // button bt_rkdj opens the same list class, used here as the confirmation list.
        MainActivity keeper = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "yzdcgy", "Yzdcgy@831");
        List<Fragment> tabs = ReflectionHelpers.getField(keeper, "xFragment");
        AppRun.await("the keeper's home", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_rkdj);
        BaoBeiListActivity confirm = AppRun.next(keeper, BaoBeiListActivity.class);
        XRecyclerView rows = confirm.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        BaoBeiSureActivity sure = AppRun.next(confirm, BaoBeiSureActivity.class);
        AppRun.click(sure.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the confirmation", sure::isFinishing);
        // Confirming sets status code 2 and stores the keeper's display name in qrrmc.
        assertEquals("2", reports.get(0).getAsJsonObject("zt").get("code").getAsString());
        assertEquals("赵仓管", reports.get(0).get("qrrmc").getAsString());

        // After the confirmation the list reloads to three rows with the confirmed report first,
        // so the pending one is clicked at position 1.
        AppRun.await("the second report", () -> count(rows) == 3
                && "已确认".equals(((BaiBeiListEntity) rows.getAdapter().getData(0).get(0)).getZt().getName()));
        clickRow(rows.getRecyclerView(), 1);
        BaoBeiSureActivity other = AppRun.next(confirm, BaoBeiSureActivity.class);
        // bt_fang_qi opens the reject screen instead of rejecting right away.
        AppRun.click(other.getWindow().getDecorView(), R.id.bt_fang_qi);
        BaoBeiRejectActivity reject = AppRun.next(other, BaoBeiRejectActivity.class);
        AppRun.click(reject.getWindow().getDecorView(), R.id.bt_sure);
        // An empty reason is refused with a toast, and the report stays at status 1, as checked
        // before the reason is typed.
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        assertEquals("1", reports.get(1).getAsJsonObject("zt").get("code").getAsString());
        ((TextView) reject.findViewById(R.id.et_info)).setText("进入时间与排班不符");
        AppRun.click(reject.getWindow().getDecorView(), R.id.bt_sure);
        // Sending back closes both the reject screen and the confirm screen that opened it, so the
        // wait needs both to finish.
        AppRun.await("the sending back", () -> reject.isFinishing() && other.isFinishing());
        // Sending back sets status 3 and stores the typed reason in bhbz.
        assertEquals("3", reports.get(1).getAsJsonObject("zt").get("code").getAsString());
        assertEquals("进入时间与排班不符", reports.get(1).get("bhbz").getAsString());
    }

    /** Opens the report list from the home and submits a report of the default warehouse for production; the list stays open. */
    private static BaoBeiListActivity report(MainActivity main, Fragment home) {
        AppRun.click(home.getView(), R.id.bt_ckdj);
        BaoBeiListActivity list = AppRun.next(main, BaoBeiListActivity.class);
        // bt_right on the list asks through a dialog before opening the form, and that dialog's
        // bt_sure confirms.
        AppRun.click(list.getWindow().getDecorView(), R.id.bt_right);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        BaoBeiCrkAddActivity add = AppRun.next(list, BaoBeiCrkAddActivity.class);
        // The form fills in a default warehouse some time after opening. Waiting for it fixes
        // which warehouse the saved record names.
        AppRun.await("the default warehouse", () -> "一号仓库".contentEquals(((TextView) add.findViewById(R.id.tv_ckmc_name)).getText()));
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_report_reason);
        AppRun.await("the reasons", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        // drawn lays out and draws the dictionary dialog so its wheel has a current item.
        // Confirming then picks the first reason, shown as production use.
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        assertEquals("生产使用", ((TextView) add.findViewById(R.id.tv_report_reason)).getText().toString());
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // The form closes only after the save, so the list that is returned can reload with the
        // new row.
        AppRun.await("the save", add::isFinishing);
        return list;
    }

    @Test
    public void aContainerIsAddedWithItsChemicalAndEdited() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.bt_rongqi);
        RongQiActivity containers = AppRun.next(main[0], RongQiActivity.class);
        // The bar's add button is reached by a touch event instead of a click.
        AppRun.touch(containers.findViewById(R.id.bt_right)); // the bar's 新增
        RongQiEditActivity edit = AppRun.next(containers, RongQiEditActivity.class);
        TextView code = edit.findViewById(R.id.tv_rq_code);
        // The form fills in a generated container number that starts with RQ. The same text is
        // compared with the stored rqbh later.
        AppRun.await("the container number", () -> code.getText().toString().startsWith("RQ"));
        ((TextView) edit.findViewById(R.id.et_rq_name)).setText("一号储罐");
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_rq_hxp);
        HxpSelectActivity chemicals = AppRun.next(edit, HxpSelectActivity.class);
        AppRun.clickFirstRow(chemicals.findViewById(R.id.recycler_view));
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to the form here.
        shadowOf(edit).receiveResult(chemicals.getIntent(), shadowOf(chemicals).getResultCode(), shadowOf(chemicals).getResultIntent());
        assertEquals("盐酸", ((TextView) edit.findViewById(R.id.tv_rq_hxp)).getText().toString());
        ((TextView) edit.findViewById(R.id.tv_rq_stock)).setText("100");
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_rq_ck);
        CkSelectActivity pick = AppRun.next(edit, CkSelectActivity.class);
        AppRun.clickFirstRow(pick.findViewById(R.id.recycler_view));
        shadowOf(edit).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("一号仓库", ((TextView) edit.findViewById(R.id.tv_rq_ck)).getText().toString());
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the save", edit::isFinishing);
        // The edit result is handed back the same way, which lets the container list refresh.
        shadowOf(containers).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq").get(0);
        assertEquals(code.getText().toString(), stored.get("rqbh").getAsString());
        assertEquals("盐酸", stored.get("hpmc").getAsString());
        // The container's ckbh has to equal the bh of the first area record, which is the
        // warehouse picked above.
        assertEquals(AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsString(), stored.get("ckbh").getAsString());
        androidx.recyclerview.widget.RecyclerView rows = containers.findViewById(R.id.recycler_rongqi);
        AppRun.await("the listed container", () -> AppRun.texts(rows).contains("一号储罐"));

        // The edit button on row 0 opens the same edit screen, filled with the saved values.
        AppRun.click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.bt_edit);
        RongQiEditActivity change = AppRun.next(containers, RongQiEditActivity.class);
        assertEquals("一号储罐", ((TextView) change.findViewById(R.id.et_rq_name)).getText().toString());
        ((TextView) change.findViewById(R.id.et_rq_name)).setText("一号盐酸储罐");
        AppRun.click(change.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the edit", change::isFinishing);
        // There is still only one record, so the edit updated the existing container instead of
        // adding a new one.
        assertEquals(1, AppRun.SERVER.store().records("/precursor/ckrq").size());
        assertEquals("一号盐酸储罐", stored.get("rqmc").getAsString());
    }

    @Test
    public void aContainerScannedAndEmptiedShowsItsTraceAndIsDamaged() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        // Seeds the container holding 100 KG that is scanned and emptied below.
        container(main[0]);

        AppRun.click(home.getView(), R.id.bt_chuku);
        ChuKuActivity out = AppRun.next(main[0], ChuKuActivity.class);
        // the container is chosen by scanning its QR code
        AppRun.touch(out.findViewById(R.id.ll_scan_rongqi));
        QrCodeActivity scanner = AppRun.next(out, QrCodeActivity.class);
        // showCode feeds the QR text to the scanner as if the camera had read it.
        AppRun.showCode(scanner, "RQ-1");
        // the scanner's decode thread posts the code, then closes the scanner
        AppRun.await("the scanned container", () -> ShadowToast.showedToast("已识别并选中容器") && scanner.isFinishing());
        // the container list offers it too, and the time picker takes the time shown
        AppRun.touch(out.findViewById(R.id.ll_pick_rongqi));
        AppRun.await("the containers", () -> ShadowDialog.getLatestDialog() instanceof RongQiSelectDialog && ShadowDialog.getLatestDialog().isShowing());
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        // Picking from the list has to select the same container, whose name begins the label.
        assertTrue(((TextView) out.findViewById(R.id.tv_select_rongqi)).getText().toString().startsWith("一号储罐"));
        String time = ((TextView) out.findViewById(R.id.tv_chuku_time)).getText().toString();
        AppRun.touch(out.findViewById(R.id.ll_pick_chuku_time));
        // Confirming the time picker without moving it has to keep the time already shown.
        UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(time, ((TextView) out.findViewById(R.id.tv_chuku_time)).getText().toString());
        AppRun.touch(out.findViewById(R.id.ll_pick_chuku_reason));
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        AppRun.touch(out.findViewById(R.id.ll_chuku_remark));
        InputInfoActivity remark = AppRun.next(out, InputInfoActivity.class);
        ((TextView) remark.findViewById(R.id.et_info)).setText("出库单号 CK-1");
        // tv_right saves the remark and returns it to the stock-out form.
        AppRun.click(remark.getWindow().getDecorView(), R.id.tv_right);
        // more than the container holds: the amount is brought down to its stock
        ((TextView) out.findViewById(R.id.et_chuku_amount)).setText("130");
        // Typing 130 against a stock of 100 raises the warning toast, and the field is reset to
        // the stock, 100. The stock-out then empties the container.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("出库量不能大于当前存量（"));
        assertEquals(100, Double.parseDouble(((TextView) out.findViewById(R.id.et_chuku_amount)).getText().toString()), 0.001);
        AppRun.click(out.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-out", out::isFinishing);
        assertEquals("出库单号 CK-1", AppRun.SERVER.store().records("/precursor/ckrq/ck").get(0).get("bz").getAsString());
        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq").get(0);
        // Taking 100 out of 100 leaves the stored current stock dqcl at 0.
        assertEquals(0, stored.get("dqcl").getAsDouble(), 0.001);

        AppRun.click(home.getView(), R.id.bt_rongqi);
        RongQiActivity containers = AppRun.next(main[0], RongQiActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = containers.findViewById(R.id.recycler_rongqi);
        AppRun.await("the container", () -> AppRun.texts(rows).contains("一号储罐"));
        // bt_trace on the row opens the container's history, where the remark typed earlier
        // identifies the stock-out.
        AppRun.click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.bt_trace);
        RongQiTraceActivity trace = AppRun.next(containers, RongQiTraceActivity.class);
        AppRun.await("the stock-out in the trace", () -> AppRun.texts(trace.findViewById(R.id.ll_trace_records)).contains("出库单号 CK-1"));

        // The damage button is on the same row of the list that is still open.
        AppRun.click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.bt_damage);
        RongQiDamageActivity damage = AppRun.next(containers, RongQiDamageActivity.class);
        ((TextView) damage.findViewById(R.id.et_damage_reason)).setText("罐体腐蚀渗漏");
        AppRun.click(damage.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the damage", damage::isFinishing);
        assertEquals("罐体腐蚀渗漏", stored.get("bsyy").getAsString());
        // Handing back the damage result lets the list reload and show the damage reason.
        shadowOf(containers).receiveResult(damage.getIntent(), shadowOf(damage).getResultCode(), shadowOf(damage).getResultIntent());
        AppRun.await("the damaged container", () -> AppRun.texts(rows).contains("罐体腐蚀渗漏"));
    }

    @Test
    public void aScannedContainerWithoutAChemicalIsNotSaidToBeSelected() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        // 二号储罐 holds 50 KG but has no chemical: the back office's record (the container screen takes no stock without one)
        JSONObject container = new JSONObject();
        container.put("rqmc", "二号储罐");
        container.put("rqbh", "RQ-2");
        container.put("dqcl", 50);
        container.put("dw", "KG");
        // ckbh points at the first area record and qybh at the logged-in enterprise, both as
        // numbers, the same as in container().
        container.put("ckbh", AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsLong());
        container.put("qybh", Long.parseLong(XShareCacheUtils.getInstance().getString("qyBh")));
        // This record has no hxpbh or hpmc, unlike the one that container() saves.
        AppRun.request(main[0], null, "/precursor/web/ckrq/addOrUpdRq", null, container);

        AppRun.click(home.getView(), R.id.bt_chuku);
        ChuKuActivity out = AppRun.next(main[0], ChuKuActivity.class);
        AppRun.touch(out.findViewById(R.id.ll_scan_rongqi));
        QrCodeActivity scanner = AppRun.next(out, QrCodeActivity.class);
        AppRun.showCode(scanner, "RQ-2");
        // the screen asks for its chemical first, selects nothing and says nothing was selected
        AppRun.await("the warning", () -> scanner.isFinishing() && ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未录入化学品"));
        // When the container has no chemical, the scan must neither show the success toast nor
        // fill in the selection.
        assertFalse(ShadowToast.showedToast("已识别并选中容器"));
        assertEquals("", ((TextView) out.findViewById(R.id.tv_select_rongqi)).getText().toString());
    }

    @Test
    public void aStockInWithoutAReceiptIsAddedToAContainer() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        container(main[0]);

        AppRun.click(home.getView(), R.id.bt_ruku);
        RuKuActivity in = AppRun.next(main[0], RuKuActivity.class);
        AppRun.click(in.getWindow().getDecorView(), R.id.tv_select_rongqi);
        AppRun.await("the containers", () -> ShadowDialog.getLatestDialog() instanceof RongQiSelectDialog);
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        // The other-form reason is used, so the stock-in needs only a container and a weight.
        AppRun.touch(in.findViewById(R.id.fl_reason_other)); // 其他形式入库
        ((TextView) in.findViewById(R.id.et_ruku_weight)).setText("20");
        AppRun.click(in.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-in", in::isFinishing);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq/rk").get(0);
        assertEquals("盐酸", stored.get("hpmc").getAsString());
        // 20 added to the seeded 100 gives a stored stock of 120.
        assertEquals(120, AppRun.SERVER.store().records("/precursor/ckrq").get(0).get("dqcl").getAsDouble(), 0.001);
    }

    @Test
    public void theRatingsShowTheRatedItemAndItsFile() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        // the home shows the enterprise's latest rating: the grade and score of its 2026 period
        assertEquals(List.of("A", "92"), List.of(((TextView) home.getView().findViewById(R.id.tv_dj)).getText().toString(),
                ((TextView) home.getView().findViewById(R.id.tv_dj_df)).getText().toString()));
        // bt_bssq opens the ratings list, whose first row is the rated period.
        AppRun.click(home.getView(), R.id.bt_bssq);
        PingJiListActivity ratings = AppRun.next(main[0], PingJiListActivity.class);
        AppRun.await("the period's grade", () -> AppRun.texts(ratings.getWindow().getDecorView()).contains("评定等级：A"));
        XRecyclerView rows = ratings.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        PingJiInfoActivity info = AppRun.next(ratings, PingJiInfoActivity.class);
        AppRun.await("the rated item", () -> AppRun.texts(info.getWindow().getDecorView()).contains("建立易制毒化学品仓库管理制度并落实"));
        android.widget.GridView files = info.findViewById(R.id.grid_fj);
        // The attachment grid fills in after the detail has loaded, and exactly one file is
        // expected.
        AppRun.await("the file", () -> files.getAdapter() != null && files.getAdapter().getCount() == 1);
        // The grid's cell view is built straight from the adapter and clicked, since the grid
        // itself has not been laid out.
        files.getAdapter().getView(0, null, files).performClick();
        FileShowActivity file = AppRun.next(info, FileShowActivity.class);
        // The file screen gets the file's relative url in its intent.
        assertEquals("/files/ckglzd.pdf", file.getIntent().getStringExtra("url"));
        assertEquals(View.VISIBLE, file.findViewById(R.id.pdfView_net_new).getVisibility());
        // on the 1080x1920 screen the PDF fills all below the bar; neither the web view nor the player shows
        View screen = file.getWindow().getDecorView();
        int[] bar = AppRun.onScreen(screen, file.findViewById(R.id.top));
        int[] pdf = AppRun.onScreen(screen, file.findViewById(R.id.pdfView_net_new));
        // onScreen values are read as top and height. The PDF has to start at the bar's bottom
        // (bar top plus height) and end at 1920, the bottom of the screen.
        assertEquals(List.of(bar[0] + bar[1], 1920), List.of(pdf[0], pdf[0] + pdf[1]));
        assertEquals(List.of(false, false), List.of(file.findViewById(R.id.mWebView).isShown(), file.findViewById(R.id.player).isShown()));
    }

    @Test
    public void aStaffMemberIsFrozenAndAnotherDeleted() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.bt_person_manage);
        PersonListActivity staff = AppRun.next(main[0], PersonListActivity.class);
        XRecyclerView rows = staff.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        LabPersonManagementActivity member = AppRun.next(staff, LabPersonManagementActivity.class);
        AppRun.await("the member's areas", () -> AppRun.texts(member.findViewById(R.id.ll_area_container)).contains("一号仓库"));
        // bt_status asks for confirmation in a dialog before freezing the member.
        AppRun.click(member.getWindow().getDecorView(), R.id.bt_status);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        JsonObject frozen = AppRun.SERVER.store().records("/precursor/sys/ry").get(0);
        // The record's sfdj changes to 1 once frozen. The wait allows for the request's round
        // trip.
        AppRun.await("the freezing", () -> "1".equals(frozen.get("sfdj").getAsString()));
        assertEquals("刘搬运", frozen.get("xm").getAsString());
        member.finish();

        // Position 1 is the second member. Deleting that member through tv_right and the dialog
        // should leave only the frozen record.
        clickRow(rows.getRecyclerView(), 1);
        LabPersonManagementActivity other = AppRun.next(staff, LabPersonManagementActivity.class);
        AppRun.click(other.getWindow().getDecorView(), R.id.tv_right);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the deletion", other::isFinishing);
        // Comparing the list with the same frozen object shows that only the frozen member is left
        // in the store.
        assertEquals(List.of(frozen), AppRun.SERVER.store().records("/precursor/sys/ry"));
        // count falls to 1 once the list has reloaded after the deletion.
        AppRun.await("the list without 张库工", () -> count(rows) == 1);
    }

    @Test
    public void theStaffAreSearchedByOneNameThenAnother() {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.bt_person_manage);
        PersonListActivity staff = AppRun.next(main[0], PersonListActivity.class);
        XRecyclerView rows = staff.findViewById(R.id.recycler);
        AppRun.await("the staff", () -> count(rows) == 2);
        TextView search = staff.findViewById(R.id.et_search);
        // Each name replaces the previous search text, so the second search has to reset the
        // filter instead of narrowing the first result.
        for (String name : new String[]{"刘搬运", "张库工"}) {
            search.setText(name);
            // The keyboard's search action is fired by hand, as the keyboard would fire it.
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            AppRun.await("only " + name, () -> count(rows) == 1 && AppRun.texts(rows).contains(name));
        }
    }

    @Test
    public void anAlertIsSeenAndTheOpenAlertsDisposedWithAPhoto() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.bt_alert_manage);
        AlertListActivity alerts = AppRun.next(main[0], AlertListActivity.class);
        XRecyclerView rows = alerts.findViewById(R.id.recycler);
        // Two open alerts are expected in the list.
        AppRun.await("the alerts", () -> count(rows) == 2);
        // Position 1 is the alert whose detail shows a count of two pictures.
        clickRow(rows.getRecyclerView(), 1);
        AlertDetailActivity detail = AppRun.next(alerts, AlertDetailActivity.class);
        List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("非白名单出入", "2026-12-16 22:10:00", "共2张")));
        // the two pictures it counts are served by the stand-in
        for (Object picture : ((ListSysYcEntity) detail.getIntent().getSerializableExtra("data")).getYjZpList()) {
            // Each picture path in the alert's data is fetched from the server's base url and has
            // to decode as an image.
            assertNotNull(picture.toString(), javax.imageio.ImageIO.read(new java.net.URL(AppRun.SERVER.baseUrl() + picture)));
        }
        AppRun.click(detail.getWindow().getDecorView(), R.id.tv_view_details);
        // Only the opening of the video preview is checked.
        AppRun.next(detail, AlertVideoPreActivity.class);

        // tv_right on the list opens one disposal for the open alerts, showing their time span.
        AppRun.click(alerts.getWindow().getDecorView(), R.id.tv_right);
        AlertDisposalActivity disposal = AppRun.next(alerts, AlertDisposalActivity.class);
        assertEquals("2026-12-16 22:10:00 至 2026-12-16 23:40:00", ((TextView) disposal.findViewById(R.id.tv_alert_data)).getText().toString());
        AppRun.click(disposal.getWindow().getDecorView(), R.id.bt_sure);
        // Without a remark the disposal is refused with a toast, and nothing reaches the store.
        assertEquals("请输入处置备注", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/precursor/sys/yj/cz").isEmpty());
        // photo taps the first grid cell and waits until the form's imageAddFj helper reports at
        // least one path.
        photo(disposal, () -> ((GridView) disposal.findViewById(R.id.grid_fj)).performItemClick(null, 0, 0), () -> !((List<?>) ReflectionHelpers
                .callInstanceMethod(ReflectionHelpers.getField(disposal, "imageAddFj"), "getPaths")).isEmpty());
        ((TextView) disposal.findViewById(R.id.et_remark)).setText("夜班人员误入，已批评教育");
        AppRun.click(disposal.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the disposal", disposal::isFinishing);
        JsonObject stored = AppRun.SERVER.store().records("/precursor/sys/yj/cz").get(0);
        assertEquals("夜班人员误入，已批评教育", stored.get("czBz").getAsString());
        assertEquals(1, stored.getAsJsonArray("fjList").size());
        // Every alert record gets a disposal time, so the single disposal covered both alerts.
        assertTrue(AppRun.SERVER.store().records("/precursor/sys/yj").stream().allMatch(a -> a.has("czsj")));

        // pulled again, the list has none left to dispose of
        rows.triggerRefresh();
        // After a refresh the list is empty and shows the empty view. A second disposal attempt
        // then only shows a toast.
        AppRun.await("the disposed alerts gone", () -> count(rows) == 0 && alerts.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        AppRun.click(alerts.getWindow().getDecorView(), R.id.tv_right);
        assertEquals("暂无处置数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrecursorPatrolIsRecordedWhereTheWorkerStands() throws Exception {
        // The position is set before login so the patrol form's location lookup gives the expected
        // address and saves longitude jd.
        AppRun.locateAt(30.6570, 104.0870);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // openFromHome finds the menu entry by its title.
        YzdYsxcListActivity list = UrineJobTest.openFromHome(main, "易制毒要素巡查", YzdYsxcListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        YzdYsxcAddActivity add = AppRun.next(list, YzdYsxcAddActivity.class);
        AppRun.await("the patrol place", () -> "四川省成都市锦江区东门街1号".contentEquals(((TextView) add.findViewById(R.id.tv_location)).getText()));
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_xcdx);
        AppRun.await("the patrol objects", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        // Each pair holds a field id and which text to type into it: 0 for the object's name and 1
        // for its content.
        for (int[] field : new int[][]{{R.id.tv_xcdxmc, 0}, {R.id.tv_xcdxnr, 1}}) {
            AppRun.click(add.getWindow().getDecorView(), field[0]);
            InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
            ((TextView) input.findViewById(R.id.et_info)).setText(field[1] == 0 ? "锦江化工一号仓库" : "盐酸储存台账与实物相符");
            AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
        }
        UrineJobTest.takePhoto(add, R.id.grid_img);
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the patrol's save", add::isFinishing);
        JsonObject stored = AppRun.SERVER.store().records("/precursor/yzd/xc").get(0);
        assertEquals("锦江化工一号仓库", stored.get("xcdxmc").getAsString());
        // The longitude is stored as the text 104.087, without the trailing zero of the located
        // 104.0870.
        assertEquals("104.087", stored.get("jd").getAsString());

        XRecyclerView rows = list.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        YzdYsxcDetailActivity detail = AppRun.next(list, YzdYsxcDetailActivity.class);
        AppRun.await("the patrol's detail", () -> AppRun.texts(detail.getWindow().getDecorView())
                .containsAll(List.of("仓库", "锦江化工一号仓库", "盐酸储存台账与实物相符", "四川省成都市锦江区东门街1号")));
    }

    @Test
    public void aNewEnterpriseUserRegistersTheirFace() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdgzry", "Yzdgzry@831");
        // the face check finds no face of 钱企业: the notice asks for one
        Dialog[] notice = new Dialog[1];
        // Every shown dialog is checked, and the last showing one that has a bt_sure button is
        // kept, because other dialogs may appear after login.
        AppRun.await("the face notice", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                notice[0] = d.isShowing() && d.findViewById(R.id.bt_sure) != null ? d : notice[0];
            }
            return notice[0] != null;
        });
        AppRun.click(notice[0].getWindow().getDecorView(), R.id.bt_sure);
        FaceRegActivity face = AppRun.next(main, FaceRegActivity.class);
        AppRun.click(face.getWindow().getDecorView(), R.id.bt_next);
        // Next without a photo is refused with a toast.
        assertEquals("请上传您的证件照或自拍照", ShadowToast.getTextOfLatestToast());
        // The photo is taken through the head image, and headUrl is set once the upload returns.
        photo(face, () -> face.findViewById(R.id.iv_two_head).performClick(), () -> ReflectionHelpers.getField(face, "headUrl") != null);
        AppRun.click(face.getWindow().getDecorView(), R.id.bt_next);
        AppRun.await("the face's save", () -> "1004".equals(AppRun.SERVER.store().records("/precursor/yzdqy/tp").get(0).get("yhbh").getAsString()));
        JsonObject stored = AppRun.SERVER.store().records("/precursor/yzdqy/tp").get(0);
        // The stored photo path lies under the server's files path.
        assertTrue(stored.getAsJsonArray("ryzp").get(0).getAsJsonObject().get("lj").getAsString().startsWith("/files/"));
        // After the save the app goes back to the main screen.
        AppRun.next(face, MainActivity.class);
    }

    @Test
    public void aCamerasLiveViewAndOneHourOfItsRecordingPlay() {
        // the device plays what the cameras' platform streams: the live view and today's first hour
        String camera = AppRun.SERVER.baseUrl() + "/sxt/GB34010000001/1/";
        // playable registers a stream one hour long (3,600,000 ms) at that url, so the live player
        // has something to play.
        AppRun.playable(camera + "live.flv", 3_600_000);
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.iv_sxt);
        JkCenterActivity cameras = AppRun.next(main[0], JkCenterActivity.class);
        XRecyclerView rows = cameras.findViewById(R.id.recycler);
        AppRun.await("the cameras", () -> AppRun.texts(rows).contains("一号仓库-一号仓库大门"));
        AppRun.clickFirstRow(rows.getRecyclerView());
        JkCenInfoActivity info = AppRun.next(cameras, JkCenInfoActivity.class);
        // the first hour the screen lists (today's, up to now in the day's first hour)
        AppRun.await("the hours", () -> ReflectionHelpers.getField(info, "entityList") != null);
        // entityList holds the hour slots. Its first slot has to start at 00:00 on the day that
        // startDate begins with.
        com.norvotec.jd831.bean.JkVideoTimeEntity first = ((List<com.norvotec.jd831.bean.JkVideoTimeEntity>) ReflectionHelpers.getField(info, "entityList")).get(0);
        // The playback url is built from the slot's times with every non-digit removed, so a time
        // shaped "yyyy-MM-dd HH:mm:ss" keeps only its 14 digits.
        String hour = camera + "playback.flv?start=" + first.getStartTime().replaceAll("\\D", "") + "&end=" + first.getEndTime().replaceAll("\\D", "");
        assertTrue(first.getStartTime().startsWith(((String) ReflectionHelpers.getField(info, "startDate")).substring(0, 10) + " 00:00"));
        AppRun.playable(hour, 3_600_000);
        VideoView live = info.findViewById(R.id.mVideo);
        AppRun.await("the live view", live::isPlaying);
        androidx.recyclerview.widget.RecyclerView hours = info.findViewById(R.id.recycle);
        AppRun.clickFirstRow(hours);
        VideoIjkActivity recording = AppRun.next(info, VideoIjkActivity.class);
        // The recording screen has to receive exactly that url as its path.
        assertEquals(hour, recording.getIntent().getStringExtra("path"));
        VideoView player = recording.findViewById(R.id.videoView);
        AppRun.await("the recording playing", player::isPlaying);
    }

    @Test
    public void aLabIsAddedWithItsAddressAndChemicalsAndShownFromItsRow() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        AppRun.click(home.getView(), R.id.bt_region_manage);
        AreaListActivity areas = AppRun.next(main[0], AreaListActivity.class);
        AppRun.click(areas.getWindow().getDecorView(), R.id.fab);
        AreaAddActivity add = AppRun.next(areas, AreaAddActivity.class);
        ((TextView) add.findViewById(R.id.et_warehouse_name)).setText("二号实验室");
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_area_type);
        AppRun.await("the types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        // pickPlace searches for a place and picks the result that has the given text.
        AppRun.pickPlace(add, R.id.tv_warehouse_address, "东门街", "东门街2号");
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_warehouse_status);
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        // Both time pickers are confirmed at their defaults.
        for (int time : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            AppRun.click(add.getWindow().getDecorView(), time);
            UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_chemical_storage);
        AreaInventoryAddActivity stock = AppRun.next(add, AreaInventoryAddActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = stock.findViewById(R.id.recycler);
        // The inventory rows get view holders only after a measure and layout at 1080 wide, so
        // this is repeated until row 0 exists.
        AppRun.await("the chemical's row", () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) row.findViewById(R.id.et_name)).setText("丙酮");
        ((TextView) row.findViewById(R.id.et_relative)).setText("50");
        AppRun.click(row, R.id.et_unit);
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        AppRun.click(stock.getWindow().getDecorView(), R.id.bt_sure);
        // the inventory goes back to the form already open (reordered to the front)
        Intent back = shadowOf(stock).getNextStartedActivity();
        while (back != null && back.getComponent() == null) back = shadowOf(stock).getNextStartedActivity(); // a request of the system
        // The inventory screen starts the form again instead of returning a result. Before that
        // intent, started intents without a component, such as system requests, are skipped.
        assertEquals(AreaAddActivity.class.getName(), back.getComponent().getClassName());
        // The form is already open and this intent brings it back to the front, so onNewIntent is
        // called on it by reflection with that intent.
        ReflectionHelpers.callInstanceMethod(add, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        assertEquals("丙酮", ((TextView) add.findViewById(R.id.tv_chemical_storage)).getText().toString());
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the lab's save", add::isFinishing);
        JsonObject stored = AppRun.SERVER.store().records("/precursor/yzdqy").get(0);
        assertEquals("二号实验室", stored.get("mc").getAsString());
        // qydz has to end with the text of the chosen place.
        assertTrue(stored.get("qydz").getAsString().endsWith("东门街2号"));
        assertEquals("丙酮", stored.getAsJsonArray("kcs").get(0).getAsJsonObject().get("hxpmc").getAsString());

        XRecyclerView list = areas.findViewById(R.id.recycler);
        AppRun.await("the listed lab", () -> AppRun.texts(list).contains("二号实验室"));
        AppRun.clickFirstRow(list.getRecyclerView());
        AreaEditActivity edit = AppRun.next(areas, AreaEditActivity.class);
        AppRun.await("the lab and its chemical", () -> AppRun.texts(edit.getWindow().getDecorView()).containsAll(List.of("二号实验室", "丙酮")));
    }

    /** The user taps where the form takes a photo and chooses the camera (UrineJobTest.takePhoto's device part); waits until the form has it. */
    static void photo(Activity form, Runnable tap, java.util.function.BooleanSupplier taken) throws Exception {
        // FileProvider keeps the roots of the first test's data folder in a static cache; each test has its own folder.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Camera and storage permissions are granted so the form's permission checks pass.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A camera activity is registered for the capture action so the capture intent has an app
        // that can handle it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The sleep lets the app's guard against repeated taps pass before the tap, as in
        // clickRow.
        Thread.sleep(550);
        tap.run();
        // Idling the main looper lets the photo choice dialog appear before its photograph button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Started activities are drained until the image-capture intent appears, skipping any
        // other requests in between.
        AppRun.await("the camera", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].intent.getAction()));
        // cameraPhoto is the file the form gave the camera to write. A blank 1000x1000 JPEG is
        // written to it.
        File out = ReflectionHelpers.getField(form, "cameraPhoto");
        ImageIO.write(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // Sending RESULT_OK with no data makes the form read that file, and the taken check then
        // waits for the form to hold the photo.
        shadowOf(form).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        AppRun.await("the photo's upload", taken);
    }

    /** 一号储罐 of 100 KG of 盐酸 in 一号仓库, a container the stock jobs only read, saved as the container screen saves it. */
    static void container(MainActivity main) throws Exception {
        // The record carries chemical number 1 with its name, 100 KG, the first area as warehouse
        // and the logged-in enterprise.
        JSONObject container = new JSONObject();
        container.put("rqmc", "一号储罐");
        container.put("rqbh", "RQ-1");
        container.put("hxpbh", 1);
        container.put("hpmc", "盐酸");
        container.put("dqcl", 100);
        container.put("dw", "KG");
        container.put("ckbh", AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsLong());
        container.put("qybh", Long.parseLong(XShareCacheUtils.getInstance().getString("qyBh")));
        AppRun.request(main, null, "/precursor/web/ckrq/addOrUpdRq", null, container); // its status 0 checked there
    }

    /** Clicks the row at the position once the list has laid it out. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so on every poll the list is
        // measured at 1080 wide and up to 1920 high and laid out again, until the position has a
        // holder.
        AppRun.await("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        try {
            Thread.sleep(550); // past the app's guard against repeated taps
        } catch (InterruptedException e) {
            // Setting the interrupt flag again keeps the interruption visible to the caller.
            Thread.currentThread().interrupt();
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs what the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of an XRecyclerView's list; 0 before its first answer. */
    static int count(XRecyclerView list) {
        // Data key 0 holds the rows, and null means nothing has loaded yet.
        List<?> rows = list.getAdapter().getData(0);
        return rows == null ? 0 : rows.size();
    }

    /** The dialog's views laid out and drawn once, as on a screen (a wheel selects only what it has drawn). */
    static View drawn(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Drawing into a 1080x1920 bitmap runs the draw pass that the wheels need before their
        // current item can be confirmed.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        return root;
    }

}
