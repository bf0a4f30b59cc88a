/*
 * Drives the app's first start under Robolectric: launcher, agreement dialog, work-station screen
 * with its area picker, login screen, then main screen. toWorkStation, chooseStation, toLogin and
 * logIn chain into one path that these tests and other test classes reuse. setUp calls
 * AppRun.freshStart before every test, so each test begins again from the launcher. The static
 * hook shown is told the name and root view of each stage reached, and does nothing unless
 * replaced. Results are checked through XShareCacheUtils values, toasts, AppRun.SERVER and private
 * activity fields read with ReflectionHelpers.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.XViewPager;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.ui.works.fragment.WorkFragment;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start: from the launcher through the agreement, the work station and the login to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Told of each screen the start reaches (the start command prints and draws them). */
    static java.util.function.BiConsumer<String, android.view.View> shown = (name, root) -> { };

    /**
     * Every test depends on this reset. toWorkStation expects the agreement dialog on launch, and
     * the refusal and logout tests expect auto_token to be empty.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /** First start: agreement, the work station of the area names given (the first rows without), then the login screen. */
    static LoginActivity toLogin(String... area) {
        // The order matters: chooseStation must set the station before bt_login_login is tapped.
        ChangeWorkActivity work = toWorkStation();
        chooseStation(work, area);
        AppRun.touch(work.findViewById(R.id.bt_login_login));
        LoginActivity login = AppRun.next(work, LoginActivity.class);
        shown.accept("3-login", login.getWindow().getDecorView());
        // Choosing the station must have cached AppRun.SERVER's base URL under the key baseApi.
        assertEquals(AppRun.SERVER.baseUrl(), XShareCacheUtils.getInstance().getString("baseApi"));
        return login;
    }

    /** First start: agreement, then the work-station screen with its login key. */
    static ChangeWorkActivity toWorkStation() {
        // setup() takes the launcher through create, start and resume, after which the agreement
        // dialog is looked for among the shown dialogs.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog agreement = null;
        // The last matching dialog is kept. If no dialog holds tv_yinsi, agreement stays null and
        // the next line throws a NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // the agreement, not a dialog that a late answer of the test before put up
            if (d.findViewById(R.id.tv_yinsi) != null) agreement = d;
        }
        shown.accept("1-agreement", agreement.getWindow().getDecorView());
        // All four texts must appear, in this exact order.
        assertEquals(List.of("取消", "同意", "用户协议", "隐私政策"), AppRun.texts(agreement.getWindow().getDecorView()));
        AppRun.touch(agreement.findViewById(R.id.bt_sure));
        ChangeWorkActivity work = AppRun.next(launcher, ChangeWorkActivity.class);
        // loginKey is a private field. toLogin taps the login button right after the picker, so
        // the key is waited for here first.
        AppRun.await("login key", () -> ReflectionHelpers.getField(work, "loginKey") != null);
        shown.accept("2-work-station", work.getWindow().getDecorView());
        return work;
    }

    /** The area picker of the work-station screen, down the area names given (the first rows past them). */
    static void chooseStation(ChangeWorkActivity work, String... area) {
        // The last AreaPickerView1Dialog among the shown dialogs is used as the picker.
        AppRun.click(work.getWindow().getDecorView(), R.id.tv_area);
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AreaPickerView1Dialog) picker = d;
        }
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        // Changes are detected by reference (!=), so any new assignment to areaIds counts as a
        // choice, even one equal in text.
        Object before = ReflectionHelpers.getField(work, "areaIds");
        // Goes down at most five levels and stops once areaIds is reassigned. Example: with area =
        // {"四川省"}, level 0 taps that row, and each later level taps its first row until a station
        // is set.
        for (int level = 0; level < 5 && ReflectionHelpers.getField(work, "areaIds") == before; level++) {
            // This local hides the static hook. It keeps this level's adapter so the wait can tell
            // when the picker swaps in the next level's adapter.
            Object shown = areas.getAdapter();
            if (level < area.length) {
                clickRow(areas, area[level]);
            } else {
                AppRun.clickFirstRow(areas);
            }
            // A level is done when the adapter is replaced or when the station is set.
            AppRun.await("the next level", () -> areas.getAdapter() != shown
                    || ReflectionHelpers.getField(work, "areaIds") != before);
        }
        // Still fails here if five levels went by without a station.
        AppRun.await("the chosen work station", () -> ReflectionHelpers.getField(work, "areaIds") != before);
    }

    /** Taps the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        // A one-slot array lets the lambda store the found row, because a lambda may only capture
        // effectively final locals.
        android.view.View[] row = new android.view.View[1];
        // The row is searched for again, with a fresh layout, on every check.
        AppRun.await("the row " + text, () -> (row[0] = row(list, text)) != null);
        UrineJobTest.tap(row[0]);
    }

    /** The row of a list that shows the text, once laid out; null if none. */
    static android.view.View row(RecyclerView list, String text) {
        // A RecyclerView only has child views for rows it has laid out. Measuring 1080 wide and at
        // most 4000 tall creates the visible rows; rows past that height are not searched.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns the whole row of the first child whose subtree shows the text, not the inner
        // text view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (UrineJobTest.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Fills account and password, ticks the checkbox, taps bt_login, and returns the MainActivity
     * that the login screen starts. It does not check the token itself.
     */
    static MainActivity logIn(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(account);
        ((TextView) login.findViewById(R.id.et_pass_word)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        return AppRun.next(login, MainActivity.class);
    }

    @Test
    public void firstStartReachesTheMainScreenWithTheServersMenu() {
        // A login that succeeds must leave a non-empty auto_token, and the home grid is recognised
        // by one of its texts.
        MainActivity main = logIn(toLogin(), "gzry", "Gzry@831");
        assertFalse(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("尿检记录"));
    }

    @Test
    public void aProvinceChosenAgainKeepsNoCityOfTheProvinceBefore() {
        // The picker is opened by hand here rather than through chooseStation, so the test can
        // move back between tabs.
        ChangeWorkActivity work = toWorkStation();
        AppRun.click(work.getWindow().getDecorView(), R.id.tv_area);
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AreaPickerView1Dialog) picker = d;
        }
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        clickRow(areas, "四川省");
        clickRow(areas, "成都市");
        AppRun.await("the districts", () -> row(areas, "锦江区") != null);
        // Tab 0 holds the province level, so touching its view returns there with a city already
        // chosen.
        AppRun.touch(((TabLayout) picker.findViewById(R.id.tablayout)).getTabAt(0).view); // back to the provinces
        clickRow(areas, "湖南省");
        AppRun.await("the cities of 湖南省", () -> row(areas, "长沙市") != null);
        AppRun.touch(picker.findViewById(R.id.tv_btn_sure));
        assertEquals("湖南省", ((TextView) work.findViewById(R.id.tv_area)).getText().toString());
        // areaIds must be exactly 430000, with nothing left of the earlier province's city.
        assertEquals("430000", ReflectionHelpers.getField(work, "areaIds"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyAccountIsRefused() {
        LoginActivity login = toLogin();
        // The empty-account check needs no server, so its toast is read at once, without waiting.
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_mobile)).setText("gzry");
        ((TextView) login.findViewById(R.id.et_pass_word)).setText("wrong");
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        // String.valueOf turns a missing toast (null) into "null", so the comparison cannot throw
        // while polling.
        AppRun.await("the refusal", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
    }

    @Test
    public void aSecondStartWithTheSavedTokenGoesStraightToTheMainScreen() {
        logIn(toLogin(), "gzry", "Gzry@831");
        // A second launcher in the same run finds the saved token and must go straight to
        // MainActivity, without the agreement or the login.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppRun.next(again, MainActivity.class);
    }

    @Test
    public void aRecreatedMainScreenShowsTheRestoredPagesInItsPager() {
        MainActivity main = logIn(toLogin(), "gzry", "Gzry@831");
        // A new MainActivity is built from the first one's intent, so recreate() acts on a screen
        // this test controls.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        AppRun.await("the pages", () -> screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WorkFragment));
        // the phone turned on its side: the system saves the screen and builds it again
        screen.recreate();
        // After recreation, the restored WorkFragment's view must be attached again. Every
        // fragment with a view must sit directly in an XViewPager, and the fragment's tag is the
        // failure message.
        AppRun.await("the pages again", () -> screen.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WorkFragment && f.getView() != null && f.getView().getParent() != null));
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page.getView() != null) assertTrue(page.getTag(), page.getView().getParent() instanceof XViewPager);
        }
    }

    @Test
    public void eachRoleOpensTheMainScreenWithItsHomeTab() {
        // LinkedHashMap keeps insertion order, so the roles log in in the order listed.
        Map<String, String> homeTab = new LinkedHashMap<>();
        homeTab.put("gzry", "WorkFragment");
        homeTab.put("yzdxxy", "QiYeMagNewFragment");
        homeTab.put("yzdysry", "QiYeTransportFragment");
        homeTab.put("ywwczl", "YaoWuWeiChiFragment");
        homeTab.put("wsjc", "SampleManagementFragment");
        homeTab.put("xtgly", "WorkFragment");
        homeTab.put("gajg", "CarIndexFragment");
        // Run once only, to accept the agreement and choose the station; each role then logs in on
        // a fresh LoginActivity.
        toLogin();
        for (Map.Entry<String, String> role : homeTab.entrySet()) {
            String account = role.getKey();
            // The password is the account with its first letter in upper case, plus "@831".
            // Example: "yzdxxy" becomes "Yzdxxy@831".
            String password = Character.toUpperCase(account.charAt(0)) + account.substring(1) + "@831";
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            MainActivity main = logIn(login, account, password);
            // The activity's own list is kept here and read after the wait, once tabs have been
            // added to it.
            List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
            AppRun.await("the tabs of " + account, () -> !tabs.isEmpty());
            // The account is the failure message; the first tab depends on the role, and the last
            // tab is always MineFragment.
            assertEquals(account, role.getValue(), tabs.get(0).getClass().getSimpleName());
            assertEquals(account, "MineFragment", tabs.get(tabs.size() - 1).getClass().getSimpleName());
        }
    }

    @Test
    public void anEnterpriseUserWithoutAFaceIsLedFromTheFaceNoticeToTheFaceRegistration() {
        MainActivity main = logIn(toLogin(), "yzdgzry", "Yzdgzry@831");
        Dialog[] notice = new Dialog[1];
        // Each poll scans every shown dialog and keeps the last one that is showing and has
        // bt_sure. The ternary keeps an earlier match if a later poll finds none.
        AppRun.await("the face notice", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                notice[0] = d.isShowing() && d.findViewById(R.id.bt_sure) != null ? d : notice[0];
            }
            return notice[0] != null;
        });
        AppRun.click(notice[0].getWindow().getDecorView(), R.id.bt_sure);
        AppRun.next(main, com.norvotec.jd831.ui.works.qiye.v2.FaceRegActivity.class);
        // The notice must have closed once the face registration screen opened.
        assertFalse(notice[0].isShowing()); // the notice does not stay over the main screen
    }

    @Test
    public void loggingOutFromMineReturnsToTheLogin() {
        MainActivity main = logIn(toLogin(), "gzry", "Gzry@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> !tabs.isEmpty());
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        // The last bottom tab matches the last fragment, the mine tab.
        bottom.getTabItemList(tabs.size() - 1).performClick();
        // bt_exit lives in the mine fragment's view, which exists only after the tab is shown.
        AppRun.await("the mine tab", () -> tabs.get(tabs.size() - 1).getView() != null);
        AppRun.click(tabs.get(tabs.size() - 1).getView(), R.id.bt_exit);
        AppRun.next(main, LoginActivity.class);
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
    }
}
