package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import android.widget.TextView;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveAddActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.http.RequestParams;

/** The leave job: a leave saved through the app's request code comes back in the leave list of the home grid. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the list of the first test is all leaves: it runs before the add screen's
public class LeaveJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aSavedLeaveIsListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        JSONObject leave = new JSONObject();
        leave.put("xyrbh", "P-1");
        leave.put("xyrxm", "张三");
        leave.put("yy", "探亲");
        leave.put("kssj", "2026-12-20");
        leave.put("jssj", "2026-12-22");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/save");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(main, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                leave.toString()), null, new XHttpResponseCallBack() {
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
        assertEquals(0, new JSONObject(answer[0]).getInt("status"));

        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("请假"));
        View entry = find(main.getWindow().getDecorView(), "请假");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        entry.performClick();
        LeaveListActivity list = AppRun.next(main, LeaveListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the saved leave", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        List<LeaveListEntity> rows = recycler.getAdapter().getData(2);
        assertEquals("2026-12-20", rows.get(0).getKssj());
    }

    @Test
    public void anAddedLeaveIsListedForThePerson() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = UrineJobTest.savePerson(main, "周八");
        LeaveListActivity list = UrineJobTest.openForPerson(main, "请假", LeaveListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        LeaveAddActivity add = AppRun.next(list, LeaveAddActivity.class);
        View form = add.getWindow().getDecorView();
        AppRun.await("the person", () -> "周八".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText()));

        AppRun.click(form, R.id.tv_wcd);
        AreaPickerViewDialog picker = (AreaPickerViewDialog) ShadowDialog.getLatestDialog();
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        TextView wcd = add.findViewById(R.id.tv_wcd);
        for (int level = 0; level < 3 && wcd.length() == 0; level++) {
            Object shown = areas.getAdapter();
            AppRun.clickFirstRow(areas);
            AppRun.await("the next level", () -> areas.getAdapter() != shown || wcd.length() > 0);
        }
        ((TextView) add.findViewById(R.id.et_jr_mobile)).setText("13911112222");
        for (int row : new int[]{R.id.tv_ks_time, R.id.tv_js_time}) {
            AppRun.click(form, row);
            View submit = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Thread.sleep(550);
            submit.performClick();
        }
        ((TextView) add.findViewById(R.id.et_dbr_name)).setText("周父");
        ((TextView) add.findViewById(R.id.et_dbr_mobile)).setText("13933334444");
        UrineJobTest.tap(add.findViewById(R.id.tv_qj_sy));
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("回老家探亲");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        UrineJobTest.takePhoto(add, R.id.grid_img);

        int before = AppRun.SERVER.store().records("/leave/qj").size();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved leave", () -> AppRun.SERVER.store().records("/leave/qj").size() == before + 1);
        JsonObject saved = AppRun.SERVER.store().records("/leave/qj").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("回老家探亲", saved.get("yy").getAsString());
        assertEquals(wcd.getText().toString(), saved.get("wcd").getAsString());
        assertEquals(1, saved.getAsJsonArray("smjlj").size());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the leave in the person's list", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
    }

    private static View find(View v, String text) {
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
}
