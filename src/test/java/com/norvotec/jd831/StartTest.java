package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start: from the launcher through the agreement, the work station and the login to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /** First start: agreement, work station, then the login screen. */
    static LoginActivity toLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        AppRun.click(agreement.getWindow().getDecorView(), R.id.bt_sure);
        ChangeWorkActivity work = AppRun.next(launcher, ChangeWorkActivity.class);
        AppRun.await("login key", () -> ReflectionHelpers.getField(work, "loginKey") != null);
        AppRun.click(work.getWindow().getDecorView(), R.id.tv_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        for (int level = 0; level < 3 && ReflectionHelpers.getField(work, "areaIds") == null; level++) {
            AppRun.clickFirstRow(areas);
        }
        AppRun.await("the chosen work station", () -> ReflectionHelpers.getField(work, "areaIds") != null);
        AppRun.click(work.getWindow().getDecorView(), R.id.bt_login_login);
        LoginActivity login = AppRun.next(work, LoginActivity.class);
        assertEquals(AppRun.SERVER.baseUrl(), XShareCacheUtils.getInstance().getString("baseApi"));
        return login;
    }

    static MainActivity logIn(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(account);
        ((TextView) login.findViewById(R.id.et_pass_word)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        return AppRun.next(login, MainActivity.class);
    }

    @Test
    public void firstStartReachesTheMainScreenWithTheServersMenu() {
        MainActivity main = logIn(toLogin(), "gzry", "Gzry@831");
        assertFalse(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("尿检记录"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyAccountIsRefused() {
        LoginActivity login = toLogin();
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_mobile)).setText("gzry");
        ((TextView) login.findViewById(R.id.et_pass_word)).setText("wrong");
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        AppRun.click(login.getWindow().getDecorView(), R.id.bt_login);
        AppRun.await("the refusal", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(XShareCacheUtils.getInstance().getString("auto_token").isEmpty());
    }
}
