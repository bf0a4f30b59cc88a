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
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.databinding.QuarterEditItemBinding;
import com.norvotec.jd831.databinding.QuarterItemBinding;
import com.norvotec.jd831.ui.works.jidu.PingGuInputActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.ui.works.jidu.RiskAssessmentListActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterListActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterPreAddActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoAddActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoListActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Calendar;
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

/** The jidu jobs of a person: quarterly reports and summaries and the yearly review, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class JiduJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aQuarterlyThoughtReportIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        QuarterListActivity list = fromMenu(person, "季度思想汇报", QuarterListActivity.class);
        QuarterBaseAddActivity add = tap(list, list.findViewById(R.id.fab), QuarterBaseAddActivity.class);
        QuarterEditItemBinding content = ReflectionHelpers.getField(add, "reportingContent");
        input(add, content.edit, "本季度按时报到，思想稳定");
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/personinfo/jdhb", person);
        assertEquals(1, saved.size());
        assertEquals("本季度按时报到，思想稳定", saved.get(0).get("nr").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed report", () -> recycler.getAdapter().getData(3).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        QuarterBaseDetailActivity detail = AppRun.next(list, QuarterBaseDetailActivity.class);
        AppRun.await("the report's content", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("本季度按时报到，思想稳定"));
    }

    @Test
    public void aQuarterlySummaryIsSavedForTheChosenYearAndQuarter() throws Exception {
        PeopleInfoActivity person = personPage();
        QuarterListActivity list = fromMenu(person, "季度巡检", QuarterListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        confirmPicker();
        QuarterPreAddActivity quarters = AppRun.next(list, QuarterPreAddActivity.class);
        int now = Calendar.getInstance().get(Calendar.MONTH) / 3 + 1;
        List<QuarterItemBinding> items = ReflectionHelpers.getField(quarters, "quarterList");
        View open = items.get(now - 1).quarterContainer;
        AppRun.await("the open quarter", open::hasOnClickListeners);
        QuarterBaseAddActivity add = tap(quarters, open, QuarterBaseAddActivity.class);
        ((TextView) add.findViewById(R.id.et_info)).setText("本季度表现良好");
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/personinfo/jdxj", person);
        assertEquals(1, saved.size());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), saved.get(0).get("nian").getAsString());
        assertEquals(now, saved.get(0).get("jd").getAsInt());
        assertEquals("本季度表现良好", saved.get(0).get("nr").getAsString());
        // The quarter now opens the saved summary.
        AppRun.await("the done quarter", () -> {
            open.performClick();
            return shadowOf(quarters).peekNextStartedActivity() != null && shadowOf(quarters).getNextStartedActivity()
                    .getComponent().getClassName().equals(QuarterBaseDetailActivity.class.getName());
        });
    }

    @Test
    public void aYearlyReviewWithItsFormIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        YearKaoListActivity list = fromMenu(person, "年度考查", YearKaoListActivity.class);
        YearKaoAddActivity add = tap(list, list.findViewById(R.id.fab), YearKaoAddActivity.class);
        input(add, add.findViewById(R.id.tv_cheng_su), "本人表示将继续保持操守");
        assessment(add, R.id.tv_pg_group, "小组评估：表现良好");
        assessment(add, R.id.tv_next, "继续每月尿检");
        assessment(add, R.id.tv_jdb, "禁毒办评估：同意");
        pickImage(add, R.id.grid_img);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/yearcheck/drugYearCheck", person);
        assertEquals(1, saved.size());
        assertEquals("锦江区禁毒办", saved.get(0).get("kcdw").getAsString());
        assertEquals("小组评估：表现良好", saved.get(0).get("gzxzKc").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("fjList").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed review", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);

        // Its info, and its edit from there.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        YearKaoInfoActivity info = AppRun.next(list, YearKaoInfoActivity.class);
        AppRun.await("the review's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("小组评估：表现良好"));
        YearKaoAddActivity edit = tap(info, info.findViewById(R.id.bt_right), YearKaoAddActivity.class);
        AppRun.await("the review in its form", () -> "本人表示将继续保持操守".contentEquals(((TextView) edit.findViewById(R.id.tv_cheng_su)).getText()));
        input(edit, edit.findViewById(R.id.tv_cheng_su), "本人表示将按计划戒治");
        submit(edit, R.id.bt_sure);
        saved = saved("/yearcheck/drugYearCheck", person);
        assertEquals(1, saved.size());
        assertEquals("本人表示将按计划戒治", saved.get(0).get("brcs").getAsString());
        assertEquals("小组评估：表现良好", saved.get(0).get("gzxzKc").getAsString());
    }

    @Test
    public void aRiskAssessmentTakesACategoryOfItsLevel() throws Exception {
        PeopleInfoActivity person = personPage();
        RiskAssessmentListActivity list = fromMenu(person, "风险评估", RiskAssessmentListActivity.class);
        PingGuNewAddActivity add = tap(list, list.findViewById(R.id.fab), PingGuNewAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_time);
        confirmPicker();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_risk_level);
        sureDialog();
        String level = ((TextView) add.findViewById(R.id.tv_risk_level)).getText().toString();
        int code = java.util.List.of("无风险", "低风险", "中风险", "高风险").indexOf(level);
        String category = java.util.List.of("", "复吸风险", "肇事肇祸风险", "违法犯罪风险").get(code); // the categories whose bz is the level's code
        android.app.Dialog levels = ShadowDialog.getLatestDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_risk_type);
        AppRun.await("the categories of " + level, () -> ShadowDialog.getLatestDialog() != levels && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure) != null);
        sureDialog();
        assertEquals(category, ((TextView) add.findViewById(R.id.tv_risk_type)).getText().toString());
        pickImage(add, R.id.grid_img);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/assess/drugAssess", person);
        assertEquals(1, saved.size());
        assertEquals(String.valueOf(code), saved.get(0).get("fxdj").getAsString());
        assertEquals(code, saved.get(0).get("fxlb").getAsInt());
    }

    /** Fills an assessment (its text, who signed and when) on the screen the field opens. */
    private static void assessment(Activity form, int field, String text) throws Exception {
        PingGuInputActivity input = tap(form, form.findViewById(field), PingGuInputActivity.class);
        ((TextView) input.findViewById(R.id.et_qing_kuang)).setText(text);
        ((TextView) input.findViewById(R.id.et_name)).setText("王工作");
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_date);
        confirmPicker();
        submit(input, R.id.tv_right);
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
