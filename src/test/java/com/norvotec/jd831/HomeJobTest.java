/*
 * End-to-end Robolectric tests for the home screen, logged in through StartTest against the fake
 * server. They check the counters and menu badge against the server's records and answer a
 * questionnaire from the notices list. They also check that the system notice is marked read, that
 * a higher server version leads to a downloaded package, and that a clock far from the server's
 * time logs the user out. The zone field holds the default time zone, which one test changes and
 * tearDown puts back. homeTab, dialogShowing, apk and read are polling and lookup helpers for the
 * tests.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.WebBaseUrlActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJDcDtListActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJTzListActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home jobs: the counters and badges, the questionnaires and notices, the system notices, the app update and the time calibration. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * Captured when the instance is created, before any test body changes the JVM-wide default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @After
    public void tearDown() {
        // Puts the zone back after every test, so the shift made in aWrongDeviceDateLogsOut does
        // not reach later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void theHomeCountersComeFromTheRecords() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        View home = homeTab(main);
        // The count is first seen at 0, so the later 1 can only come from the person added below.
        AppRun.await("the counters", () -> "0".contentEquals(((TextView) home.findViewById(R.id.tv_fzr_num)).getText()));
        // A person the user answers for, saved as the people-add screen saves it, lost from contact
        // (status 9, saved as the status screen saves it); the user pulls the home down.
        JSONObject person = new JSONObject().put("xm", "周责任").put("zjhm", "510104199001011234").put("fzrbh", "1001").put("fzrxm", "王工作");
        // The save call returns the new person's id in data, and the status call needs that id.
        String xyrbh = AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person).getString("data");
        AppRun.request(main, null, "/personinfo/app/ryejzt/ryztxz", null, new JSONObject().put("xyrbh", xyrbh).put("ejztlx", "9"));
        SwipeRefreshLayout pull = AppRun.find(home, SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        AppRun.await("the responsible count", () -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_fzr_num)).getText()));
        // the special-risk menu's badge: the lost-contact persons not yet checked
        AppRun.await("the special-risk badge", () -> {
            // Measures and lays out the home at a 1080-pixel width on every poll, so the menu item
            // and its badge reflect the latest data.
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            home.layout(0, 0, 1080, home.getMeasuredHeight());
            View item = UrineJobTest.find(home, "特殊风险人员");
            while (item != null && item.findViewById(R.id.tv_qy_num) == null) item = (View) item.getParent();
            return item != null && "1".contentEquals(((TextView) item.findViewById(R.id.tv_qy_num)).getText());
        });
        // The care count is the number of pagaTj records with no xzqhdm or one starting 510104.
        assertEquals(String.valueOf(AppRun.SERVER.store().records("/care/pagaTj").stream()
                        .filter(r -> !r.has("xzqhdm") || r.get("xzqhdm").getAsString().startsWith("510104")).count()),
                ((TextView) home.findViewById(R.id.tv_care_num)).getText().toString());
        // The views are ordered by state: i = 0 checks czzt "1" on the first view, up to i = 2 and
        // "3" on the last.
        int[] warnings = {R.id.tv_yj_dcz, R.id.tv_yj_czz, R.id.tv_yj_ycz};
        for (int i = 0; i < warnings.length; i++) {
            String state = String.valueOf(i + 1);
            String count = String.valueOf(AppRun.SERVER.store().records("/personinfo/yj").stream()
                    .filter(r -> r.has("czzt") && state.equals(r.get("czzt").getAsString())).count());
            TextView shown = home.findViewById(warnings[i]);
            // the warning counts come from a request of their own
            AppRun.await("the warning count " + state, () -> count.equals(shown.getText().toString()));
        }
        // every count row lies on the screen, below its label (处置中, 已处置, 逾期)
        for (int id : new int[] {R.id.bg_ccz, R.id.tv_yj_czz, R.id.bg_ycz, R.id.tv_yj_ycz, R.id.bt_yuqi, R.id.tv_yq}) {
            // Each view's left edge must be inside the 1080-pixel width used above, so no count is
            // pushed off the screen.
            assertTrue(home.findViewById(id).getLeft() < 1080);
        }
        // Loading the home must not produce a toast containing this text.
        assertFalse(ShadowToast.showedToast("成功"));
        // the server's version is the app's own: no update is offered
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The update dialog is the only one with this confirm button, so no shown dialog may
            // contain it.
            assertNull(d.findViewById(R.id.btnDialogConfirm));
        }
    }

    @Test
    public void aQuestionnaireIsAnsweredAndANoticeOpened() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "jdzzsg", "Jdzzsg@831");
        // After login the questionnaire appears as a popup, and closing it marks it read.
        Dialog popup = dialogShowing("【问卷调查】2026年社区戒毒工作问卷");
        AppRun.click(popup.getWindow().getDecorView(), R.id.bt_close);
        // Closing produces two read records, which the test description treats as the
        // questionnaire and the notice.
        AppRun.await("both marked read", () -> AppRun.SERVER.store().records("/personinfo/xxzx/yd").size() == 2);

        WenJTzListActivity list = UrineJobTest.openFromHome(main, "通知文件", WenJTzListActivity.class);
        RecyclerView rows = ((XRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView();
        StartTest.clickRow(rows, "【问卷调查】2026年社区戒毒工作问卷");
        WenJDcDtListActivity form = AppRun.next(list, WenJDcDtListActivity.class);
        RecyclerView questions = form.findViewById(R.id.recycler);
        AppRun.await("the questions", () -> StartTest.row(questions, "1、本月走访中遇到的主要困难") != null);
        // An empty submit is refused with a toast, and the store stays empty.
        AppRun.click(form.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请输入回答", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/personinfo/xxzx/wj").isEmpty());
        ((TextView) questions.getChildAt(0).findViewById(R.id.mEdit)).setText("人员流动大，白天难以见面");
        // The second question is a choice list; clicking option A is stored as xzs "1" below.
        StartTest.clickRow(questions.getChildAt(1).findViewById(R.id.mRecycle_choice), "A. 是");
        AppRun.click(form.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the answers", () -> AppRun.SERVER.store().records("/personinfo/xxzx/wj").size() == 1);
        JsonObject answers = AppRun.SERVER.store().records("/personinfo/xxzx/wj").get(0);
        // The answers are saved under the questionnaire's number 901, with one tmdas entry per
        // question in order.
        assertEquals("901", answers.get("wcqkbh").getAsString());
        assertEquals("人员流动大，白天难以见面", answers.getAsJsonArray("tmdas").get(0).getAsJsonObject().get("hd").getAsString());
        assertEquals("1", answers.getAsJsonArray("tmdas").get(1).getAsJsonObject().get("xzs").getAsString());
        // The form closes after a successful save, and the list then reloads.
        AppRun.await("the form to close", form::isFinishing);
        // the list is read again: the questionnaire is answered, the notice read
        AppRun.await("the answered row", () -> {
            View row = StartTest.row(rows, "【问卷调查】2026年社区戒毒工作问卷");
            // Once answered, the row's tag view is GONE.
            return row != null && row.findViewById(R.id.tv_tag).getVisibility() == View.GONE;
        });

        StartTest.clickRow(rows, "【通知公告】关于开展冬季禁毒宣传月活动的通知");
        WebBaseUrlActivity notice = AppRun.next(list, WebBaseUrlActivity.class);
        WebView page = AppRun.find(notice.getWindow().getDecorView(), WebView.class);
        AppRun.await("the notice page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The notice opens in a web view whose URL carries type=1 among its parameters.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("&type=1&"));
    }

    @Test
    public void theSystemNoticesAreShownAndMarkedRead() {
        StartTest.logIn(StartTest.toLogin(), "jdzzsg", "Jdzzsg@831");
        Dialog popup = dialogShowing("系统将于12月20日22:00至24:00升级维护，期间暂停使用。");
        AppRun.click(popup.getWindow().getDecorView(), R.id.bt_close);
        // Closing the popup sets sfYd to "1" on the first smartHelper record.
        AppRun.await("the notice read", () -> "1".equals(AppRun.SERVER.store().records("/personinfo/smartHelper").get(0).get("sfYd").getAsString()));
    }

    @Test
    public void aHigherVersionIsOfferedAndDownloaded() throws Exception {
        // Raising the server's version above the app's own is what leads to the update dialog; the
        // counters test keeps them equal.
        AppRun.SERVER.config().getAsJsonObject("appVersion").addProperty("appBbh", "2.09");
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        Dialog update = null;
        AppRun.await("the update dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btnDialogConfirm) != null));
        // Keeps the last shown dialog that has the confirm button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            update = d.findViewById(R.id.btnDialogConfirm) != null ? d : update;
        }
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // the system binds the app's download service
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Registers the built service's binder, so the app's bindService call for the download
        // service is answered by it.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(main, DownloadService.class), service.onBind(null));
        AppRun.click(update.getWindow().getDecorView(), R.id.btnDialogConfirm);
        File[] apk = new File[1];
        // Looks first under the parent of the external files directory and then under the internal
        // files directory, recursively, for any .apk file.
        AppRun.await("the package", () -> (apk[0] = apk(main.getExternalFilesDir(null).getParentFile())) != null
                || (apk[0] = apk(main.getFilesDir())) != null);
        // Polls until the file holds exactly the expected text, so a partly written file does not
        // pass.
        AppRun.await("the whole package", () -> "jd831 2.09".equals(read(apk[0])));
    }

    @Test
    public void aWrongDeviceDateLogsOut() {
        LoginActivity login = StartTest.toLogin();
        // the device's clock is set ten hours off the server's
        TimeZone.setDefault(TimeZone.getTimeZone(zone.getRawOffset() >= 0 ? "GMT-10:00" : "GMT+10:00"));
        MainActivity main = StartTest.logIn(login, "gzry", "Gzry@831");
        AppRun.await("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the app asks again after a second
            return "当前手机日期有误，请校验手机日期后使用".equals(ShadowToast.getTextOfLatestToast());
        });
        // After the refusal the main screen starts the login screen.
        AppRun.next(main, LoginActivity.class);
        // Logging out clears the saved auto_token.
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
    }


    private static View homeTab(MainActivity main) {
        // The tab fragments are read by reflection, and the first one is the home; the test waits
        // until its view exists.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        return tabs.get(0).getView();
    }

    /** The shown dialog with the text. */
    private static Dialog dialogShowing(String text) {
        // Scans every shown dialog and keeps the last one still showing that contains the text;
        // the await ends when one is found.
        Dialog[] found = new Dialog[1];
        AppRun.await("the dialog with " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && UrineJobTest.find(d.getWindow().getDecorView(), text) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static File apk(File dir) {
        // A null directory or an unreadable listing gives null files, so the loop is skipped and
        // null is returned.
        File[] files = dir == null ? null : dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Depth first: a subdirectory's result is returned first if it holds an .apk,
            // otherwise the loop goes on to the next entry.
            File found = files[i].isDirectory() ? apk(files[i]) : files[i].getName().endsWith(".apk") ? files[i] : null;
            if (found != null) return found;
        }
        return null;
    }

    private static String read(File file) {
        // Returns null when the file cannot be read, so the caller's await keeps polling instead
        // of failing.
        try {
            return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
