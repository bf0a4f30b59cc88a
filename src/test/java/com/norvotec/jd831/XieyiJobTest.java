package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanCheXiaoActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.YanXieYiShiShiListActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuAddActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanAddActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanTypeActivity;
import com.norvotec.jd831.ui.works.xieyi.YanInputActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanAddActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanListActivity;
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

/** The xieyi jobs of a person: agreements and their violations, from the person's work menu; a residence change approved. */
@RunWith(RobolectricTestRunner.class)
public class XieyiJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void anAgreementWithItsPictureIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        XieYiShuListActivity list = fromMenu(person, "协议书", XieYiShuListActivity.class);
        XieYiShuAddActivity add = tap(list, list.findViewById(R.id.fab), XieYiShuAddActivity.class);
        ((TextView) add.findViewById(R.id.et_xys_mc)).setText("社区戒毒协议书");
        pickImage(add, R.id.grid_img);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/personinfo/xys", person);
        assertEquals(1, saved.size());
        assertEquals("社区戒毒协议书", saved.get(0).get("xysmc").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("xys").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed agreement", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        XieYiShuInfoActivity info = AppRun.next(list, XieYiShuInfoActivity.class);
        AppRun.await("the agreement's info", () -> "社区戒毒协议书".contentEquals(((TextView) info.findViewById(R.id.tv_xymc)).getText()));
    }

    @Test
    public void anAgreementViolationIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        WeiFanListActivity list = fromMenu(person, "违反协议", WeiFanListActivity.class);
        WeiFanAddActivity add = tap(list, list.findViewById(R.id.fab), WeiFanAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_date);
        confirmPicker();
        input(add, add.findViewById(R.id.tv_wf_shi), "未按约定时间报到");
        input(add, add.findViewById(R.id.tv_deal), "已批评教育");
        WeiFanTypeActivity type = tap(add, add.findViewById(R.id.tv_wf_type), WeiFanTypeActivity.class);
        AppRun.click(type.getWindow().getDecorView(), R.id.tv_info);
        AppRun.await("the violation types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        sureDialog();
        submit(type, R.id.tv_right);
        pickImage(add, R.id.grid_img);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/violation/wfxy", person);
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("wfxylx").getAsString());
        assertEquals("未按约定时间报到", saved.get(0).get("wfxyss").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("qjs").size());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed violation", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);

        // Its info, and its revoke with a reason.
        ReviewRun.clickLastRow(recycler.getRecyclerView());
        WeiFanXieYiInfoActivity info = AppRun.next(list, WeiFanXieYiInfoActivity.class);
        AppRun.await("the violation's info", () -> "未按约定时间报到".contentEquals(((TextView) info.findViewById(R.id.tv_wf_shi)).getText()));
        WeiFanCheXiaoActivity revoke = tap(info, info.findViewById(R.id.bt_right), WeiFanCheXiaoActivity.class);
        ((TextView) revoke.findViewById(R.id.et_case)).setText("系误报，已核实按时报到");
        AppRun.click(revoke.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the revoke", revoke::isFinishing);
        assertEquals("系误报，已核实按时报到", saved("/violation/wfxy", person).get(0).get("cxyy").getAsString());
    }

    @Test
    public void aSeriousAgreementViolationIsSavedAndListed() throws Exception {
        PeopleInfoActivity person = personPage();
        // a violation of the agreement entered before, which the serious one rests on
        post(person, "/violation/app/wfxy/saveWfxy", new JSONObject().put("xyrbh", ReflectionHelpers.getField(person, "peoId"))
                .put("wfxylx", "2").put("wfxysj", "2026-12-01").put("wfxyss", "未经批准外出三日"));
        YanWeiFanListActivity list = fromMenu(person, "严重违反协议", YanWeiFanListActivity.class);
        YanWeiFanAddActivity add = tap(list, list.findViewById(R.id.fab), YanWeiFanAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_pg_date);
        confirmPicker();
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_wf_type);
        AppRun.await("the violation types", () -> ShadowDialog.getLatestDialog() instanceof com.norvotec.jd831.widget.BaseZiDianDialog);
        sureDialog();
        YanInputActivity facts = tap(add, add.findViewById(R.id.tv_wf_shi), YanInputActivity.class);
        YanXieYiShiShiListActivity choice = tap(facts, facts.findViewById(R.id.bt_choice), YanXieYiShiShiListActivity.class);
        AppRun.clickFirstRow(choice.findViewById(R.id.recycler));
        AppRun.click(choice.getWindow().getDecorView(), R.id.tv_right);
        assertEquals("2026-12-01擅自外出确认人：王工作", ((TextView) facts.findViewById(R.id.et_info)).getText().toString());
        submit(facts, R.id.tv_right);
        input(add, add.findViewById(R.id.tv_deal), "已书面警告");
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_sf_yj_pcs);
        sureDialog();
        pickImage(add, R.id.grid_img);
        submit(add, R.id.bt_sure);
        List<JsonObject> saved = saved("/violation/wfxy", person);
        assertEquals(2, saved.size());
        assertEquals("1", saved.get(0).get("yzwfxylx").getAsString());
        assertEquals("2026-12-01擅自外出确认人：王工作", saved.get(0).get("wfxyss").getAsString());
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed violation", () -> recycler.getAdapter().getData(1) != null && recycler.getAdapter().getData(1).size() == 1);
    }

    @Test
    public void aResidenceChangeIsApprovedFromItsDetail() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "张三"); // the person of the change, by id number
        TaskCenListActivity list = AppRun.next(TaskJobTest.tap(main, R.id.bt_dsp), TaskCenListActivity.class);
        ResidenceChangeActivity change = TaskJobTest.openRow(list, R.id.recycler_sp, "居住处所变更审批", ResidenceChangeActivity.class);
        AppRun.await("the change", () -> "四川省成都市青羊区少城街道".contentEquals(((TextView) change.findViewById(R.id.tv_execution_place)).getText()));
        assertEquals("四川省成都市青羊区少城街道长顺街8号", ((TextView) change.findViewById(R.id.tv_actual_address)).getText().toString());
        assertEquals("2026-12-01", ((TextView) change.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("本人申请", ((TextView) change.findViewById(R.id.tv_change_condition)).getText().toString());
        AppRun.await("the person", () -> AppRun.texts(change.getWindow().getDecorView()).contains("张三"));
        AppRun.await("the process progress", () -> change.findViewById(R.id.bt_tg).hasOnClickListeners());
        ((TextView) change.findViewById(R.id.et_sp_remark)).setText("材料齐全");
        AppRun.click(change.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the approval", change::isFinishing);
        JsonObject approval = AppRun.SERVER.store().records("/work/processInstance").stream()
                .filter(p -> p.get("processIncetance").getAsString().equals("pi-46-1")).findFirst().get();
        assertEquals("0", approval.get("result").getAsString());
        assertEquals("材料齐全", approval.get("remark").getAsString());
        AppRun.await("gone from the approvals", () -> !AppRun.texts(list.findViewById(R.id.recycler_sp)).contains("居住处所变更审批"));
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
        post(main, "/personinfo/app/xdryJbxx/saveJbxx", person);
        return ReviewRun.openPerson(main);
    }

    /** Posts a record through the app's own request code (SM2 with the session key); checks that it was taken. */
    private static void post(Activity from, String path, JSONObject body) throws Exception {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + path);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(from, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                body.toString()), null, new XHttpResponseCallBack() {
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
        AppRun.await("the answer to " + path, () -> answer[0] != null);
        assertEquals(0, new JSONObject(answer[0]).getInt("status"));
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

    /** Taps the add cell of a photo grid, chooses the album and picks the gallery's picture there; waits for its upload. */
    static void pickImage(Activity form, int grid) throws Exception {
        AppRun.pickFromAlbum(form, grid);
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
