package com.norvotec.jd831;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.RequestParams;

/** The hair samples of the home grid (发放样本): a sample collected for a task is listed to be sent. */
@RunWith(RobolectricTestRunner.class)
public class HairsampleJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aCollectedSampleIsListedToBeSent() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The sample as the collection screen sends it for the person's task 301 (face photo and video).
        JSONObject sample = new JSONObject();
        sample.put("ryRwBh", 301);
        sample.put("cyXzqhdm", "510104");
        sample.put("cydz", "锦江区东门街1号");
        sample.put("zjzp", new JSONArray().put(new JSONObject().put("lj", "/files/face.jpg").put("mc", "face.jpg").put("hz", "jpg").put("dx", 10)));
        sample.put("cyscsp", new JSONArray().put(new JSONObject().put("lj", "/files/cy.mp4").put("mc", "cy.mp4").put("hz", "mp4").put("dx", 10)));
        post(main, "/check/dy_mfjc/rwzx/cy", sample);

        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("发放样本"));
        tap(main.getWindow().getDecorView(), "发放样本");
        HairSampleListActivity list = AppRun.next(main, HairSampleListActivity.class);
        TextView count = list.findViewById(R.id.tv_num);
        AppRun.await("the sample", () -> "共1条".contentEquals(count.getText()));
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("its row", () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return AppRun.texts(recycler).stream().anyMatch(t -> t.contains("赵六"));
        });
    }

    /** Posts the record as the app's screens do: SM2 with the session key, JSON. */
    private static String post(MainActivity main, String path, JSONObject record) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + path);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(main, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                record.toString()), null, new XHttpResponseCallBack() {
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
        AppRun.await("the save of " + path, () -> answer[0] != null);
        return answer[0];
    }

    private static void tap(View root, String text) {
        View entry = find(root, text);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // past the app's guard against repeated taps
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        entry.performClick();
    }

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
