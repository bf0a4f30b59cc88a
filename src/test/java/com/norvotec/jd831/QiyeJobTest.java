package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiCrkAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ChuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.CkSelectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.RongQiSelectDialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The enterprise home of the precursor-enterprise roles and the jobs its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class QiyeJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /** Logs in as the enterprise's information officer and waits for the home tab with its enterprise. */
    private static Fragment home(MainActivity[] main) {
        main[0] = StartTest.logIn(StartTest.toLogin(), "yzdxxy", "Yzdxxy@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main[0], "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        Fragment home = tabs.get(0);
        AppRun.await("the enterprise", () -> AppRun.texts(home.getView()).contains("锦江化工有限公司"));
        return home;
    }

    @Test
    public void theHomeShowsTheUsersEnterprise() {
        home(new MainActivity[1]);
        assertEquals("510104100001", XShareCacheUtils.getInstance().getString("qyBh"));
    }

    @Test
    public void anEntryReportIsSubmittedAndListed() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        JSONObject warehouse = new JSONObject();
        warehouse.put("mc", "一号仓库");
        warehouse.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        warehouse.put("qylx", "1");
        warehouse.put("sfTy", "0");
        assertEquals(0, post(main[0], "/precursor/web/yzdqy/saveCk", warehouse).getInt("status"));

        AppRun.click(home.getView(), R.id.bt_ckdj);
        BaoBeiListActivity list = AppRun.next(main[0], BaoBeiListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.bt_right);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        BaoBeiCrkAddActivity add = AppRun.next(list, BaoBeiCrkAddActivity.class);
        AppRun.await("the default warehouse", () -> "一号仓库".contentEquals(((TextView) add.findViewById(R.id.tv_ckmc_name)).getText()));
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_report_reason);
        AppRun.await("the reasons", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        assertEquals("生产使用", ((TextView) add.findViewById(R.id.tv_report_reason)).getText().toString());
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the save", add::isFinishing);

        XRecyclerView rows = list.findViewById(R.id.recycler);
        AppRun.await("the listed report", () -> rows.getAdapter().getData(0).size() == 1);
        BaiBeiListEntity saved = (BaiBeiListEntity) rows.getAdapter().getData(0).get(0);
        assertEquals("一号仓库", saved.getCkmc());
        assertEquals("1", saved.getBbyy());
        JsonObject stored = AppRun.SERVER.store().records("/precursor/crkbb").get(0);
        assertTrue(stored.get("jrsj").getAsString().compareTo(stored.get("lksj").getAsString()) < 0);
    }

    @Test
    public void aContainerIsAddedInAWarehouseAndListed() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        JSONObject warehouse = new JSONObject();
        warehouse.put("mc", "一号仓库");
        warehouse.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        warehouse.put("qylx", "1");
        warehouse.put("sfTy", "0");
        assertEquals(0, post(main[0], "/precursor/web/yzdqy/saveCk", warehouse).getInt("status"));

        int before = AppRun.SERVER.store().records("/precursor/ckrq").size();
        AppRun.click(home.getView(), R.id.bt_rongqi);
        RongQiActivity containers = AppRun.next(main[0], RongQiActivity.class);
        AppRun.click(containers.getWindow().getDecorView(), R.id.bt_right);
        RongQiEditActivity edit = AppRun.next(containers, RongQiEditActivity.class);
        TextView code = edit.findViewById(R.id.tv_rq_code);
        AppRun.await("the container number", () -> code.getText().toString().startsWith("RQ"));
        ((TextView) edit.findViewById(R.id.et_rq_name)).setText("一号储罐");
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_rq_ck);
        CkSelectActivity pick = AppRun.next(edit, CkSelectActivity.class);
        AppRun.clickFirstRow(pick.findViewById(R.id.recycler_view));
        assertTrue(pick.isFinishing());
        shadowOf(edit).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("一号仓库", ((TextView) edit.findViewById(R.id.tv_rq_ck)).getText().toString());
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the save", edit::isFinishing);
        shadowOf(containers).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        androidx.recyclerview.widget.RecyclerView rows = containers.findViewById(R.id.recycler_rongqi);
        AppRun.await("the listed container", () -> rows.getAdapter().getItemCount() == AppRun.SERVER.store().records("/precursor/ckrq").size());
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq").get(0);
        assertEquals(code.getText().toString(), stored.get("rqbh").getAsString());
        assertEquals(AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsString(), stored.get("ckbh").getAsString());
    }

    @Test
    public void aStockOutIsTakenFromAContainer() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        JSONObject warehouse = new JSONObject();
        warehouse.put("mc", "一号仓库");
        warehouse.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        assertEquals(0, post(main[0], "/precursor/web/yzdqy/saveCk", warehouse).getInt("status"));
        JSONObject container = new JSONObject();
        container.put("rqmc", "一号储罐");
        container.put("rqbh", "RQ-1");
        container.put("hpmc", "盐酸");
        container.put("dqcl", 100);
        container.put("dw", "KG");
        container.put("ckbh", AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsLong());
        container.put("qybh", Long.parseLong(XShareCacheUtils.getInstance().getString("qyBh")));
        assertEquals(0, post(main[0], "/precursor/web/ckrq/addOrUpdRq", container).getInt("status"));

        AppRun.click(home.getView(), R.id.bt_chuku);
        ChuKuActivity out = AppRun.next(main[0], ChuKuActivity.class);
        AppRun.click(out.getWindow().getDecorView(), R.id.ll_pick_rongqi);
        AppRun.await("the containers", () -> ShadowDialog.getLatestDialog() instanceof RongQiSelectDialog);
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        ((TextView) out.findViewById(R.id.et_chuku_amount)).setText("30");
        AppRun.click(out.getWindow().getDecorView(), R.id.ll_pick_chuku_reason);
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        AppRun.click(out.getWindow().getDecorView(), R.id.ll_chuku_remark);
        InputInfoActivity remark = AppRun.next(out, InputInfoActivity.class);
        ((TextView) remark.findViewById(R.id.et_info)).setText("出库单号 CK-1");
        AppRun.click(remark.getWindow().getDecorView(), R.id.tv_right);
        AppRun.click(out.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-out", out::isFinishing);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq/ck").get(0);
        assertEquals("出库单号 CK-1", stored.get("bz").getAsString());
        assertEquals(70, AppRun.SERVER.store().records("/precursor/ckrq").get(0).get("dqcl").getAsDouble(), 0.001);
    }

    @Test
    public void aStockInWithoutAReceiptIsAddedToAContainer() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Fragment home = home(main);
        JSONObject warehouse = new JSONObject();
        warehouse.put("mc", "一号仓库");
        warehouse.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        assertEquals(0, post(main[0], "/precursor/web/yzdqy/saveCk", warehouse).getInt("status"));
        JSONObject container = new JSONObject();
        container.put("rqmc", "一号储罐");
        container.put("rqbh", "RQ-1");
        container.put("hpmc", "盐酸");
        container.put("dqcl", 100);
        container.put("dw", "KG");
        container.put("ckbh", AppRun.SERVER.store().records("/precursor/yzdqy").get(0).get("bh").getAsLong());
        container.put("qybh", Long.parseLong(XShareCacheUtils.getInstance().getString("qyBh")));
        assertEquals(0, post(main[0], "/precursor/web/ckrq/addOrUpdRq", container).getInt("status"));

        AppRun.click(home.getView(), R.id.bt_ruku);
        RuKuActivity in = AppRun.next(main[0], RuKuActivity.class);
        AppRun.click(in.getWindow().getDecorView(), R.id.tv_select_rongqi);
        AppRun.await("the containers", () -> ShadowDialog.getLatestDialog() instanceof RongQiSelectDialog);
        AppRun.clickFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        AppRun.click(in.getWindow().getDecorView(), R.id.fl_reason_other);
        ((TextView) in.findViewById(R.id.et_ruku_weight)).setText("20");
        AppRun.click(in.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the stock-in", in::isFinishing);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/ckrq/rk").get(0);
        assertEquals("盐酸", stored.get("hpmc").getAsString());
        assertEquals(120, AppRun.SERVER.store().records("/precursor/ckrq").get(0).get("dqcl").getAsDouble(), 0.001);
    }

    /** The dialog's views laid out and drawn once, as on a screen (a wheel selects only what it has drawn). */
    private static View drawn(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** Posts a JSON body the way the app's screens do (SM2 with the session key). */
    private static JSONObject post(MainActivity main, String path, JSONObject body) throws Exception {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(ApiHostUtils.getHostUrl() + path);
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
