/*
 * Drives the side flows of the login screen in a Robolectric run against the test server in
 * AppRun.SERVER: login by SMS code, two password resets, self-registration, changing the work
 * station, and the WeChat follow prompt of a Yunnan station. Each test starts from
 * AppRun.freshStart and reaches the login screen through StartTest. It then clicks views by id and
 * checks the toasts, the cache values of XShareCacheUtils and the SMS codes the server holds for
 * each phone. The code helper types a phone into a screen and asks for its code, and the tests
 * later read that code back from the server, so both steps must use the same phone.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.UnitChoiceActivity;
import com.norvotec.jd831.ui.user.FindPassActivity;
import com.norvotec.jd831.ui.user.FindPassNewActivity;
import com.norvotec.jd831.ui.user.FindPassTwoActivity;
import com.norvotec.jd831.ui.user.GuideWeChatActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.LoginMsgActivity;
import com.norvotec.jd831.ui.user.RegisterActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewGradeDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The jobs the login screen opens: the SMS login, the password reset, the registration, the work-station change; the WeChat guide of a Yunnan station. */
@RunWith(RobolectricTestRunner.class)
public class LoginSideJobTest {

    @Before
    public void setUp() {
        // Each test starts from this reset, so its checks on empty cache values such as auto_token
        // and baseApi begin from the same state.
        AppRun.freshStart();
    }

    @Test
    public void smsLoginTakesTheCodeSentToThePhone() {
        LoginActivity login = StartTest.toLogin();
        // On the password login screen, bt_code opens the SMS login screen, not a code request.
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_code);
        LoginMsgActivity sms = AppRun.next(login, LoginMsgActivity.class);
        // The code helper types the phone and waits until the server holds a code for it, so the
        // lines below can read that code.
        String phone = "13800000008"; // wsjc, the sewage-monitoring institution
        code(sms, phone);
        ((TextView) sms.findViewById(R.id.et_code)).setText("000000".equals(AppRun.SERVER.smsCode(phone)) ? "111111" : "000000");
        AppRun.click(sms.getWindow().getDecorView(), R.id.bt_login);
        // A wrong code must be refused with the wrong-code toast, and no auto_token may be cached.
        AppRun.await("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());

        ((TextView) sms.findViewById(R.id.et_code)).setText(AppRun.SERVER.smsCode(phone));
        AppRun.click(sms.getWindow().getDecorView(), R.id.bt_login);
        // The right code opens the main screen.
        MainActivity main = AppRun.next(sms, MainActivity.class);
        // The main screen's tab list is read by reflection from xFragment and fills later, so the
        // test waits before it reads the first entry.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> !tabs.isEmpty());
        // The wsjc account's first tab is the sample management one.
        assertEquals("SampleManagementFragment", tabs.get(0).getClass().getSimpleName());
        // The assertion expects the server to drop the phone's code once it has been used.
        assertNull(AppRun.SERVER.smsCode(phone));
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneIsRefused() {
        LoginActivity login = StartTest.toLogin();
        String phone = "13800000001"; // gzry
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_pass_word);
        FindPassActivity find = AppRun.next(login, FindPassActivity.class);
        ((TextView) find.findViewById(R.id.et_id_card)).setText("510104199001011234");
        code(find, phone);
        String code = AppRun.SERVER.smsCode(phone);
        ((TextView) find.findViewById(R.id.et_code)).setText(code);
        AppRun.click(find.getWindow().getDecorView(), R.id.bt_next);
        FindPassTwoActivity two = AppRun.next(find, FindPassTwoActivity.class);
        // Pressing next with no password shows the enter-password prompt.
        AppRun.click(two.getWindow().getDecorView(), R.id.bt_next);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The code is unchanged, so the empty form sent nothing to the server.
        assertEquals(code, AppRun.SERVER.smsCode(phone)); // nothing sent: the code is still unused
        ((TextView) two.findViewById(R.id.et_pass_word)).setText("Reset@2026");
        ((TextView) two.findViewById(R.id.et_pass_word_sure)).setText("Reset@2026");
        AppRun.click(two.getWindow().getDecorView(), R.id.bt_next);
        // A successful reset closes both reset screens and returns to the login screen.
        AppRun.await("the new password", () -> two.isFinishing() && find.isFinishing());
        // The account's starting password no longer works after the reset.
        refused(login, "gzry", "Gzry@831");

        // The SMS login's own reset, by the phone's code alone.
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_code);
        LoginMsgActivity sms = AppRun.next(login, LoginMsgActivity.class);
        // The second route runs from the SMS login screen: FindPassNewActivity takes the phone's
        // code and the new password on a single screen.
        AppRun.click(sms.getWindow().getDecorView(), R.id.bt_pass_word);
        FindPassNewActivity reset = AppRun.next(sms, FindPassNewActivity.class);
        code(reset, phone);
        ((TextView) reset.findViewById(R.id.et_code)).setText(AppRun.SERVER.smsCode(phone));
        ((TextView) reset.findViewById(R.id.et_pass_word)).setText("Again@2026");
        AppRun.click(reset.getWindow().getDecorView(), R.id.bt_next);
        AppRun.await("the reset", () -> reset.isFinishing());
        // The reset-succeeded toast confirms the second reset.
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The first reset's password is refused, and only the latest one logs in.
        refused(login, "gzry", "Reset@2026");
        StartTest.logIn(login, "gzry", "Again@2026");
    }

    @Test
    public void aRegisteredAccountLogsIn() {
        LoginActivity login = StartTest.toLogin();
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_register);
        RegisterActivity register = AppRun.next(login, RegisterActivity.class);
        View form = register.getWindow().getDecorView();
        // An empty form is stopped first by the enter-name prompt.
        AppRun.click(form, R.id.bt_next);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((TextView) register.findViewById(R.id.et_name)).setText("沈新");
        ((TextView) register.findViewById(R.id.et_id_card)).setText("510104199202021234");
        AppRun.click(form, R.id.tv_sf_type);
        // The identity types come as a BaseZiDianDialog once the list has loaded.
        AppRun.await("the identity types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.mWheelView);
        // The dialog's wheel is measured to 1080 px wide, laid out and drawn onto an off-screen
        // bitmap so it has a real size when bt_sure confirms. The assertion below expects the
        // enterprise informant type to be chosen.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        wheel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, wheel.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("易制毒企业信息员", ((TextView) register.findViewById(R.id.tv_sf_type)).getText().toString());
        // The random password comes from the server before any login.
        AppRun.click(form, R.id.bt_random_pwd);
        TextView random = register.findViewById(R.id.tv_random_password);
        // The wait ends only when the shown text passes StrUtils.isPassWord, so a placeholder or
        // empty text is not taken as the password.
        AppRun.await("the random password", () -> StrUtils.isPassWord(random.getText().toString()));
        String password = random.getText().toString();
        // Tapping the shown random password copies it into et_pass_word.
        AppRun.click(form, R.id.tv_random_password);
        assertEquals(password, ((TextView) register.findViewById(R.id.et_pass_word)).getText().toString());
        String phone = "13900000077";
        code(register, phone);
        ((TextView) register.findViewById(R.id.et_code)).setText(AppRun.SERVER.smsCode(phone));

        AppRun.click(form, R.id.tv_area);
        Dialog areas = ShadowDialog.getLatestDialog();
        assertTrue(areas instanceof AreaPickerViewGradeDialog);
        // rb_county switches the area picker to county depth, so province, city and district rows
        // are clicked in that order.
        AppRun.click(areas.getWindow().getDecorView(), R.id.rb_county);
        for (String name : new String[]{"四川省", "成都市", "锦江区"}) {
            StartTest.clickRow(areas.findViewById(R.id.recyclerview), name);
        }
        // Every character that is not Han is stripped before the compare, so separators between
        // the levels do not matter. For example, "四川省 / 成都市 / 锦江区" becomes "四川省成都市锦江区".
        assertEquals("四川省成都市锦江区", ((TextView) register.findViewById(R.id.tv_area)).getText().toString().replaceAll("[^\\p{IsHan}]", ""));
        AppRun.click(form, R.id.tv_unit);
        UnitChoiceActivity units = AppRun.next(register, UnitChoiceActivity.class);
        // The first unit in the choice list is taken, and its name comes back into tv_unit on the
        // registration form.
        AppRun.clickFirstRow(((XRecyclerView) units.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.await("the unit", () -> !((TextView) register.findViewById(R.id.tv_unit)).getText().toString().isEmpty());
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(form, R.id.bt_next);
        // The registration counts as done once the lin_sucess panel becomes visible.
        AppRun.await("the registration", () -> register.findViewById(R.id.lin_sucess).getVisibility() == View.VISIBLE);

        // The new account logs in with its phone as the account name and with the random password.
        // Its first tab is the enterprise one, QiYeMagNewFragment.
        List<Fragment> tabs = ReflectionHelpers.getField(StartTest.logIn(login, phone, password), "xFragment");
        AppRun.await("the tabs", () -> !tabs.isEmpty());
        assertEquals("QiYeMagNewFragment", tabs.get(0).getClass().getSimpleName());
    }

    @Test
    public void theLoginScreenChangesTheWorkStation() {
        ChangeWorkActivity first = StartTest.toWorkStation();
        // Confirming with no station chosen shows the choose-station prompt and leaves baseApi
        // empty.
        AppRun.click(first.getWindow().getDecorView(), R.id.bt_login_login);
        assertEquals("请选择工作站", ShadowToast.getTextOfLatestToast());
        assertTrue(XShareCacheUtils.getInstance().getString("baseApi").isEmpty());
        // The default choice is the Chengdu district, stored as area id 510104.
        StartTest.chooseStation(first);
        AppRun.click(first.getWindow().getDecorView(), R.id.bt_login_login);
        LoginActivity login = AppRun.next(first, LoginActivity.class);
        assertEquals("510104", XShareCacheUtils.getInstance().getString("check_work_area_id"));

        // the login screen opens the work-station screen again, with the station chosen
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_area);
        ChangeWorkActivity work = AppRun.next(login, ChangeWorkActivity.class);
        // The station screen is expected to show the earlier choice, read from its areaIds field.
        AppRun.await("the station chosen before", () -> "510104".equals(ReflectionHelpers.getField(work, "areaIds")));

        StartTest.chooseStation(work, "湖南省", "长沙市", "芙蓉区");
        AppRun.click(work.getWindow().getDecorView(), R.id.bt_login_login);
        // The station screen closes only after it has fetched the new station's addresses.
        AppRun.await("the station's addresses", work::isFinishing);
        // The Hunan district is cached as 430102, and baseApi is set to the test server's base
        // URL.
        assertEquals("430102", XShareCacheUtils.getInstance().getString("check_work_area_id"));
        assertEquals(AppRun.SERVER.baseUrl(), XShareCacheUtils.getInstance().getString("baseApi"));
        // a new login screen is the Hunan one: no registration there
        LoginActivity again = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.bt_register).getVisibility());
        StartTest.logIn(again, "hunan", "Hunan@831");
    }

    @Test
    public void aYunnanStationShowsTheWeChatGuide() {
        // Logs in through a Yunnan station, the one that shows the follow dialog.
        MainActivity main = StartTest.logIn(StartTest.toLogin("云南省", "昆明市", "五华区"), "yunnan", "Yunnan@831");
        // The dialog is kept in a one-element array because the lambda below cannot assign a local
        // variable.
        Dialog[] follow = new Dialog[1];
        AppRun.await("the follow dialog", () -> {
            // Every shown dialog is scanned. The match is a dialog that is still showing and holds
            // btn_to_follow, and if several match, the last one wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.btn_to_follow) != null) follow[0] = d;
            }
            return follow[0] != null;
        });
        AppRun.click(follow[0].getWindow().getDecorView(), R.id.btn_to_follow);
        // The follow button opens the WeChat guide screen.
        AppRun.next(main, GuideWeChatActivity.class);
    }

    /** Sends the code to the phone from the screen (its et_mobile and bt_code) and waits until the phone has it. */
    private static void code(android.app.Activity screen, String phone) {
        ((TextView) screen.findViewById(R.id.et_mobile)).setText(phone);
        // On every screen that uses this helper, the phone field is et_mobile and the send button
        // is bt_code.
        AppRun.click(screen.getWindow().getDecorView(), R.id.bt_code);
        // Callers read the code from the server right after this, so it returns only once the
        // server holds a code for the phone.
        AppRun.await("the code sent to " + phone, () -> AppRun.SERVER.smsCode(phone) != null);
    }

    /**
     * Tries a password login on the given screen and expects the wrong-account-or-password toast.
     * The agreement checkbox is ticked first so the refusal comes from the credentials and not
     * from the unticked box.
     */
    private static void refused(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(account);
        ((TextView) login.findViewById(R.id.et_pass_word)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        AppRun.await("the refusal", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
