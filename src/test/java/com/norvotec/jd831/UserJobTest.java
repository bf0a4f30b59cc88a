/*
 * Drives the Mine tab's own jobs end to end under Robolectric: the settings screen, the feedback
 * form, and the demo account's privacy revoke and account delete. Each test starts from
 * AppRun.freshStart and logs in through StartTest. It then opens the Mine tab with mineTab and
 * follows every screen a click starts with AppRun.next, passing the screen it came from. Results
 * are checked on the screens, on the latest toast, and on the records AppRun.SERVER's store keeps
 * under each endpoint path. mineTab reads MainActivity's fragment list by reflection, so it needs
 * a login that has already reached MainActivity.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XBottomTabView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.ui.user.AccountDeleteActivity;
import com.norvotec.jd831.ui.user.FeedbackActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.SettingActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The user's own jobs on the Mine tab: the settings (with the demo account's privacy revoke and account delete) and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserJobTest {

    /**
     * Runs before every test, so each one begins from AppRun.freshStart and not from what an
     * earlier test left, such as stored records or a login.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void theSettingsShowTheVersionAndTheUserAgreement() {
        // An ordinary account, so the delete-account button asserted below is expected to be
        // hidden for it.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.click(mineTab(main), R.id.iv_set);
        SettingActivity settings = AppRun.next(main, SettingActivity.class);
        // The version text is compared as one whole string, label included, so a new version
        // number or label text breaks this line.
        assertEquals("版本号：2.08", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // Deleting the account is offered only to the accounts that may do it.
        assertEquals(View.GONE, settings.findViewById(R.id.bt_zhu_xiao).getVisibility());

        // The click finds the id inside the settings window, and settings stays the origin for
        // AppRun.next because the agreement and feedback screens are both started from it.
        AppRun.click(settings.getWindow().getDecorView(), R.id.bt_xy);
        WebHtmlActivity agreement = AppRun.next(settings, WebHtmlActivity.class);
        assertEquals("用户协议", agreement.getTitle().toString());
        WebView page = agreement.findViewById(R.id.mWebView);
        // The WebView shadow remembers the last URL handed to it, which shows the agreement page
        // comes from the app's bundled assets.
        assertEquals("file:///android_asset/yhxy.html", shadowOf(page).getLastLoadedUrl());

        AppRun.click(settings.getWindow().getDecorView(), R.id.bt_advice);
        // Only checks that the feedback screen opens from settings; the sending itself is covered
        // by the next test.
        AppRun.next(settings, FeedbackActivity.class);
    }

    @Test
    public void feedbackNeedsTextAndIsThenSent() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // Here feedback is reached from the Mine tab's own button, a second way in besides the one
        // in settings.
        AppRun.click(mineTab(main), R.id.bt_feedback);
        FeedbackActivity feedback = AppRun.next(main, FeedbackActivity.class);
        // On the feedback screen the submit button carries the id bt_login; with the text empty it
        // only toasts and sends nothing, as the empty record list shows.
        AppRun.click(feedback.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/app/appUploadOpinion").isEmpty());
        ((TextView) feedback.findViewById(R.id.feedback_context)).setText("人员列表希望能按责任人筛选");
        // With the network down the screen says so and stays, its text kept for another try.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every NetworkInfo the shadowed ConnectivityManager reports is set to disconnected, and
        // the same array is kept so those same objects can be reconnected afterwards.
        NetworkInfo[] networks = connectivity.getAllNetworkInfo();
        for (NetworkInfo network : networks) shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        AppRun.click(feedback.getWindow().getDecorView(), R.id.bt_login);
        // Advances the main looper by 1300 ms so the work the failed submit posted has run before
        // its toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("当前网络不能上网,请检查网络是否打开", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Reconnecting the very same objects makes the next submit see a working network again.
        for (NetworkInfo network : networks) shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        AppRun.click(feedback.getWindow().getDecorView(), R.id.bt_login);
        // The screen confirms at most 1.3 s of the app's clock after the server's answer.
        AppRun.await("the feedback sent", () -> {
            // Each poll moves the app's clock 100 ms; about thirteen polls cover the 1.3 s. The
            // poll ends only once the screen is finishing and the server has a record, so neither
            // one alone passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feedback.isFinishing() && !AppRun.SERVER.store().records("/app/appUploadOpinion").isEmpty();
        });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = AppRun.SERVER.store().records("/app/appUploadOpinion").get(0);
        assertEquals("人员列表希望能按责任人筛选", sent.get("context").getAsString());
        // Besides the text, the record carries the sender's user number yhbh, which is 1001 for
        // this account.
        assertEquals("1001", sent.get("yhbh").getAsString());
    }

    @Test
    public void theDemoAccountRevokesItsPrivacyAndDeletesItself() {
        // The demo account is the one for which the delete-account button is shown.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "demo_user_a", "Demo@831");
        AppRun.click(mineTab(main), R.id.iv_set);
        SettingActivity settings = AppRun.next(main, SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_zhu_xiao).getVisibility());
        // The revoke button is touched and not clicked, and confirming in its dialog leads
        // straight to AccountDeleteActivity.
        AppRun.touch(settings.findViewById(R.id.bt_privacy_revoke));
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_revoke);
        AccountDeleteActivity delete = AppRun.next(settings, AccountDeleteActivity.class);
        AppRun.click(delete.getWindow().getDecorView(), R.id.btn_delete_account);
        // A successful delete ends on the login screen, and its toast is checked only after that
        // screen has started.
        AppRun.next(delete, LoginActivity.class);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // the account is frozen: its next login is refused
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.et_mobile)).setText("demo_user_a");
        ((TextView) again.findViewById(R.id.et_pass_word)).setText("Demo@831");
        ((android.widget.CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        // A freshly built login screen with the agreement box ticked, so only the account's frozen
        // state can cause the refusal.
        AppRun.click(again.getWindow().getDecorView(), R.id.bt_login);
        AppRun.await("the refusal", () -> "该账号已注销".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused login leaves no auto token stored, so no automatic login can follow.
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
    }

    /** Opens the Mine tab (the last one) and gives its view. */
    private static View mineTab(MainActivity main) {
        // MainActivity's private xFragment list is read by reflection and fills only later. The
        // same list object is kept, so the awaits below see it grow.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> !tabs.isEmpty());
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        // The Mine tab is the last one: with four tabs, size minus one gives index 3.
        bottom.getTabItemList(tabs.size() - 1).performClick();
        // A fragment's getView stays null until the fragment has built its view, so the tab's view
        // is waited for before it is returned.
        AppRun.await("the mine tab", () -> tabs.get(tabs.size() - 1).getView() != null);
        return tabs.get(tabs.size() - 1).getView();
    }
}
