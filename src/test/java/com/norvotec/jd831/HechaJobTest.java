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
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaInfoActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkListActivity;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;

/** The hecha jobs of a person: verification requests and checks, from the person's work menu. */
@RunWith(RobolectricTestRunner.class)
public class HechaJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aVerificationRequestIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        HeChaListActivity list = fromMenu(person, "核查请求", HeChaListActivity.class);
        HeChaAddActivity add = tap(list, list.findViewById(R.id.fab), HeChaAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_xclx_type);
        sureDialog();
        input(add, add.findViewById(R.id.tv_hc_ms), "请协助确认其近期去向");
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/personinfo/hcqq", person);
        assertEquals(1, saved.size());
        assertEquals("0", saved.get(0).get("xcLx").getAsString());
        assertEquals("请协助确认其近期去向", saved.get(0).get("hcMs").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed request", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        HeChaInfoActivity info = AppRun.next(list, HeChaInfoActivity.class);
        AppRun.await("the request's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("请协助确认其近期去向"));
    }

    @Test
    public void aCheckWithItsPhotoIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        HeChaGkListActivity list = fromMenu(person, "核查任务", HeChaGkListActivity.class);
        HeChaGkAddActivity add = tap(list, list.findViewById(R.id.fab), HeChaGkAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_jf_date);
        confirmPicker();
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_jf_type);
        AppRun.await("the check types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        com.norvotec.jd831.widget.BaseZiDianDialog types = (com.norvotec.jd831.widget.BaseZiDianDialog) ShadowDialog.getLatestDialog();
        types.setDefaultSelectedIndex(2); // 视频核查 (type 6), which takes a video
        sureDialog();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_jf_area);
        AreaPickerViewDialog areas = (AreaPickerViewDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView levels = areas.findViewById(R.id.recyclerview);
        for (int level = 0; level < 5 && areas.isShowing(); level++) {
            AppRun.await("the areas", () -> !areas.isShowing() || levels.getAdapter() != null && levels.getAdapter().getItemCount() > 0);
            Object shown = levels.getAdapter();
            if (!areas.isShowing()) break;
            AppRun.clickFirstRow(levels);
            AppRun.await("the next level", () -> !areas.isShowing() || levels.getAdapter() != shown);
        }
        ((TextView) add.findViewById(R.id.et_address)).setText("锦江区东大街1号");
        input(add, add.findViewById(R.id.tv_dec), "上门核查，本人在家，情况正常");
        pickImage(add, R.id.grid_img);
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请上传核查视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved("/homevisiting/hc", person).size());
        recordVideo(add);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/homevisiting/hc", person);
        assertEquals(1, saved.size());
        assertEquals("6", saved.get(0).get("lx").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("sp").size());
        assertEquals("510000", saved.get(0).get("shengQhdm").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("zp").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed check", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        HeChaGkInfoActivity info = AppRun.next(list, HeChaGkInfoActivity.class);
        AppRun.await("the check's info", () -> "上门核查，本人在家，情况正常".contentEquals(((TextView) info.findViewById(R.id.tv_info)).getText()));
    }

    /** The video grid opens the recorder (as the camera, not the album); the user records, and the video is uploaded. */
    private static void recordVideo(HeChaGkAddActivity form) throws Exception {
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.cameras();
        Thread.sleep(550);
        ((android.widget.GridView) form.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        AppRun.await("the recorder", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(VideoRecordNoActivity.class.getName()));
        VideoRecordNoActivity recorder = Robolectric.buildActivity(VideoRecordNoActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, 2);
        shadowOf(form).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, "imageAddVideos"), "getPaths")).isEmpty());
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
