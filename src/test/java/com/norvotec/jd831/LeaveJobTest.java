package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.RequestParams;

/** The leave job: a leave saved through the app's request code comes back in the leave list of the home grid. */
@RunWith(RobolectricTestRunner.class)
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
        AppRun.await("the saved leave", () -> recycler.getAdapter().getData(2).size() == 1);
        List<LeaveListEntity> rows = recycler.getAdapter().getData(2);
        assertEquals("2026-12-20", rows.get(0).getKssj());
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
