package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoInfoActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoListActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.report.WeiReportAddActivity;
import com.norvotec.jd831.ui.works.report.WeiReportListActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;

/** The report job of a person: violation reports, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aViolationReportWithItsAttachmentIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        WeiReportListActivity list = fromMenu(person, "违规报告", WeiReportListActivity.class);
        WeiReportAddActivity add = tap(list, list.findViewById(R.id.fab), WeiReportAddActivity.class);
        ((TextView) add.findViewById(R.id.et_gajg)).setText("锦江区公安分局");
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_xw);
        AppRun.await("the violations", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        sureDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wg_time);
        confirmPicker();
        pickImage(add, R.id.grid_video);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/violationreport/wgbg", person);
        assertEquals(1, saved.size());
        assertEquals("锦江区公安分局", saved.get(0).get("gajg").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("fjList").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed report", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);

        // Its info, and its delete there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WeiReportInfoActivity info = AppRun.next(list, WeiReportInfoActivity.class);
        AppRun.await("the report's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("锦江区公安分局"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        AppRun.await("the delete", () -> saved("/violationreport/wgbg", person).isEmpty() && info.isFinishing());
    }

    @Test
    public void aSeizureOfTheBackOfficeIsListedAndShown() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        ChaHuoListActivity list = UrineJobTest.openFromHome(main, "查获信息", ChaHuoListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the seizure", () -> ReviewRun.shown(recycler).contains("孙八"));
        ReviewRun.tapText(recycler, "孙八");
        ChaHuoInfoActivity info = AppRun.next(list, ChaHuoInfoActivity.class);
        assertEquals(true, AppRun.texts(info.getWindow().getDecorView()).containsAll(
                List.of("孙八吸毒案", "锦江区东大街18号", "督院街派出所", "在出租屋内吸食甲基苯丙胺")));
    }

    // ---- a person, and the way to a job of theirs ----

    /** Logs in, saves a person through the app's request code and opens their page: home › search › the person. */
    private static PeopleInfoActivity personPage() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        JSONObject person = new JSONObject();
        person.put("xm", "张三");
        person.put("zjhm", "510104199001011234");
        person.put("ryyjzt", new org.json.JSONArray().put("1"));
        person.put("fzrbh", "u1001");
        person.put("fzrxm", "王工作");
        person.put("hjdQxQhdm", "510104"); // found by the search of the user's area
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/saveJbxx");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(main, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                person.toString()), null, new XHttpResponseCallBack() {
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
        AppRun.await("the saved person", () -> answer[0] != null);
        assertEquals(0, new JSONObject(answer[0]).getInt("status"));
        return ReviewRun.openPerson(main);
    }

    /** Taps the item of the person's work menu. */
    private static <T extends Activity> T fromMenu(PeopleInfoActivity person, String item, Class<T> type) throws Exception {
        AppRun.await("the work menu", () -> find(person.getWindow().getDecorView(), item) != null);
        View entry = find(person.getWindow().getDecorView(), item);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        return tap(person, entry, type);
    }

    /** Confirms the date picker that is showing, at its preselected date. */
    private static void confirmPicker() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T tap(Activity from, View v, Class<T> type) throws Exception {
        Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return AppRun.next(from, type);
    }

    /** Taps a text field, types into the input screen it opens and saves. */
    private static void input(Activity form, View field, String text) throws Exception {
        InputInfoActivity input = tap(form, field, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText(text);
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
    }

    /** The records of the kind that the server stored for the person. */
    private static List<JsonObject> saved(String kind, PeopleInfoActivity person) {
        String id = ReflectionHelpers.getField(person, "peoId");
        List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject r : AppRun.SERVER.store().records(kind)) {
            if (r.has("xyrbh") && id.equals(r.get("xyrbh").getAsString())) mine.add(r);
        }
        return mine;
    }

    /** Taps the form's submit button and waits for the form to close after the save. */
    private static void submit(Activity form, int button) {
        AppRun.click(form.getWindow().getDecorView(), button);
        try {
            AppRun.await("the save", form::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved; the last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the add cell of a photo grid, chooses the album and picks a new picture there; waits for its upload. */
    private static void pickImage(Activity form, int grid) throws Exception {
        android.widget.GridView cells = form.findViewById(grid);
        int before = cells.getAdapter().getCount();
        // The album keeps its last opening against repeated taps; the host's clock starts anew with each test.
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        cells.performItemClick(null, before - 1, before - 1);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.select_photo_btn);
        Intent album = shadowOf(form).getNextStartedActivity();
        java.io.File picture = java.io.File.createTempFile("picture", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia chosen = new com.luck.picture.lib.entity.LocalMedia();
        chosen.setPath(picture.getPath());
        chosen.setRealPath(picture.getPath());
        chosen.setMimeType("image/jpeg");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(chosen);
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        AppRun.await("the uploaded picture", () -> cells.getAdapter().getCount() > before);
    }

    /** Confirms the choice dialog that is showing (its first entry unless one was picked). */
    private static void sureDialog() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Drawn once, as on a screen: a wheel knows its centred entry only after drawing.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.click(root, R.id.bt_sure);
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
