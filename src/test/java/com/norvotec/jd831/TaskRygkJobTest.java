/*
 * Robolectric tests of the person tasks in the task center. Before each test, setUp resets the
 * app, logs in, saves the person the tasks refer to and opens the task list, keeping the list in a
 * field that every test reads. Each test opens one task row and drives that task's screen and its
 * follow-up screens. It then checks the records the test server stored under each endpoint, and
 * that the refreshed list no longer shows the task. The pageAnswer helper decodes the script
 * passed to the chat WebView, so the quoted answer can be compared with the question sent.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.task.CarJzAddActivity;
import com.norvotec.jd831.ui.works.task.CarJzHcActivity;
import com.norvotec.jd831.ui.works.task.LeaveTrendSureActivity;
import com.norvotec.jd831.ui.works.task.LeaveTrendTstgActivity;
import com.norvotec.jd831.ui.works.task.PerGuanKongSureActivity;
import com.norvotec.jd831.ui.works.task.PerTypeYuJingActivity;
import com.norvotec.jd831.ui.works.task.PunishFxLvlActivity;
import com.norvotec.jd831.ui.works.task.PunishGKActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.ui.works.aiweb.AIWebChatActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The person tasks of the task center (category 人员管控, /rule/rwzq): a row opens its task's
 * screen; handling it closes the task, so the next list no longer shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRygkJobTest {
    /**
     * Main screen after login; setUp uses it to open the task list.
     */
    private MainActivity main;
    /**
     * Task list opened in setUp; open, gone and the chat tests all read from it.
     */
    private TaskCenListActivity tasks;

    /**
     * The order matters: the app is reset before login, and the person is saved before the list
     * opens, so the listed tasks find that person by id number.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.freshStart();
        main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "张三"); // the tasks' person, by id number
        tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
    }

    @Test
    public void aWarningTaskIsDelayedByTheCycleAndClosed() {
        // open waits for the row with this title, taps it and returns the screen it starts, typed
        // as the class given.
        PerTypeYuJingActivity task = open("社区戒毒到期预警", PerTypeYuJingActivity.class);
        AppRun.await("the task's person", () -> AppRun.texts(task.getWindow().getDecorView()).contains("张三"));
        // pick confirms the first entry of each wheel row's dialog, once for the count and once
        // for the delay cycle.
        pick(task, R.id.tv_yl_num);
        pick(task, R.id.tv_yq_pl);
        // The end date is read only after its field has any text, so the assertions below do not
        // see an empty field.
        AppRun.await("the delay cycle", () -> ((TextView) task.findViewById(R.id.tv_js_times)).length() > 0);
        // With the first entries picked, the start date is 2100-01-01 and the end date 2100-04-30;
        // the same end date must reach the stored record as jssj.
        assertEquals("2100-01-01", ((TextView) task.findViewById(R.id.tv_ks_times)).getText().toString());
        assertEquals("2100-04-30", ((TextView) task.findViewById(R.id.tv_js_times)).getText().toString());
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the task's end", task::isFinishing);
        // get(0) takes the first record stored under /personinfo/lxzhyq, which in a fresh app is
        // the one this submit sent.
        JsonObject delay = AppRun.SERVER.store().records("/personinfo/lxzhyq").get(0);
        assertEquals("2100-04-30", delay.get("jssj").getAsString());
        // The server's task record, found by its type name, must carry status code "1" after the
        // submit.
        assertEquals("1", task("社区戒毒到期预警").getAsJsonObject("rwRwzt").get("code").getAsString());
        gone("社区戒毒到期预警");
    }

    @Test
    public void aRiskLevelTaskRaisesTheLevelOnlyUpwardsAndAsksWhyForTheTopOne() {
        // The first task sets the level to 高风险 through the level picker; the review task opened
        // next starts from that level.
        PunishGKActivity first = open("风险等级管控", PunishGKActivity.class);
        choose(first, "高风险");
        AppRun.click(first.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the first task's end", first::isFinishing);
        gone("风险等级管控");

        PunishGKActivity second = open("风险等级复核", PunishGKActivity.class);
        AppRun.await("the person's level", () -> AppRun.texts(second.getWindow().getDecorView()).contains("高"));
        PunishFxLvlActivity levels = levels(second);
        // Picking the same 高风险 level again is refused with a toast, because only a higher level
        // may be picked.
        row(levels, "高风险").performClick();
        assertEquals("只能选择高一级风险内容", ShadowToast.getTextOfLatestToast());
        row(levels, "特高风险").performClick();
        // 特高风险 needs a reason: confirming without one shows a toast and keeps the picker open, and
        // the reason typed next lets it close.
        AppRun.click(levels.getWindow().getDecorView(), R.id.tv_right);
        assertEquals("请输入特高风险定级原因", ShadowToast.getTextOfLatestToast());
        assertFalse(levels.isFinishing());
        ((EditText) levels.findViewById(R.id.et_case)).setText("多次复吸");
        AppRun.click(levels.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the chosen level", () -> ((TextView) second.findViewById(R.id.tv_sj_lvl)).length() > 0);
        AppRun.click(second.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the second task's end", second::isFinishing);
        JsonObject change = AppRun.SERVER.store().records("/personinfo/xdryJbxx/fxgk").get(0);
        assertEquals("多次复吸", change.get("bz").getAsString());
        // The change record stores the reason as bz and the chosen level as the first entry "4" of
        // fxgk; the person's record then names the level 特高.
        assertEquals("4", change.getAsJsonArray("fxgk").get(0).getAsString());
        assertEquals("特高", AppRun.SERVER.store().records("/personinfo/xdryJbxx").get(0).getAsJsonObject("fxdj").get("name").getAsString());
        gone("风险等级复核");
    }

    @Test
    public void aMovementIsConfirmedWithThePlaceThePersonIsAt() {
        PerGuanKongSureActivity task = open("人员动向确认", PerGuanKongSureActivity.class);
        AppRun.await("the task's person", () -> AppRun.texts(task.getWindow().getDecorView()).contains("张三"));
        View form = task.getWindow().getDecorView();
        // A submit before the person is confirmed only shows the 请确认人员信息 toast; rb_yes must be
        // checked first.
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请确认人员信息", ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.rb_yes);
        AppRun.click(form, R.id.tv_dq_jzd);
        // The area dialog opened by tv_dq_jzd is answered with its first areas and fills that same
        // field.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), task.findViewById(R.id.tv_dq_jzd));
        ((EditText) task.findViewById(R.id.et_address)).setText("东门街1号");
        ((EditText) task.findViewById(R.id.et_jyqk)).setText("在家");
        AppRun.click(form, R.id.bt_submit);
        AppRun.await("the confirmation", task::isFinishing);
        JsonObject sure = AppRun.SERVER.store().records("/personinfo/dtqr").get(0);
        assertEquals("1", sure.get("qrDx").getAsString());
        assertEquals("东门街1号", sure.get("jzdxz").getAsString());
        gone("人员动向确认");
    }

    @Test
    public void aLeaveTrendIsConfirmedWithItsDateAndNote() throws Exception {
        LeaveTrendSureActivity task = open("请假动向确认", LeaveTrendSureActivity.class);
        AppRun.await("the task's person", () -> AppRun.texts(task.getWindow().getDecorView()).contains("张三"));
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        // Submitting the trend screen opens the date-and-note form; that form, not the task
        // screen, sends /leave/qj/dxqr.
        LeaveTrendTstgActivity form = AppRun.next(task, LeaveTrendTstgActivity.class);
        AppRun.click(form.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请选择确认时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(form.getWindow().getDecorView(), R.id.tv_sure_time);
        // The date dialog is confirmed through its 确定 button, found by text within the dialog's
        // views.
        View sure = UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        UrineJobTest.tap(sure);
        ((EditText) form.findViewById(R.id.et_dec)).setText("已按时返回");
        AppRun.click(form.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the confirmation", form::isFinishing);
        JsonObject saved = AppRun.SERVER.store().records("/leave/qj/dxqr").get(0);
        assertEquals("已按时返回", saved.getAsJsonObject("ejzt").get("qksm").getAsString());
        // The task screen closes only after the form has finished, and only then is the row
        // checked as gone.
        AppRun.await("the task screen to close", task::isFinishing);
        gone("请假动向确认");
    }

    @Test
    public void aLicenceCheckSendsTheLicenceAddedWithItsTypeAndDate() {
        CarJzHcActivity task = open("驾照核查", CarJzHcActivity.class);
        // The check screen first shows that no licence is on record, and bt_add_jz adds one.
        AppRun.await("the check", () -> AppRun.texts(task.getWindow().getDecorView()).contains("驾照信息核查(暂无驾照信息)"));
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_add_jz);
        CarJzAddActivity licence = AppRun.next(task, CarJzAddActivity.class);
        AppRun.click(licence.getWindow().getDecorView(), R.id.bt_submit);
        assertEquals("请输入驾照类型", ShadowToast.getTextOfLatestToast());
        ((EditText) licence.findViewById(R.id.et_jz_lx)).setText("c1");
        AppRun.click(licence.getWindow().getDecorView(), R.id.tv_jz_time);
        UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppRun.click(licence.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the licence in the check", () -> AppRun.texts(task.getWindow().getDecorView()).contains("C1"));
        AppRun.click(task.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the check's end", task::isFinishing);
        JsonObject sent = AppRun.SERVER.store().records("/rule/djrw").get(0);
        assertEquals("C1", sent.getAsJsonArray("jzxx").get(0).getAsJsonObject().get("jzlx").getAsString());
        gone("驾照核查");
    }

    @Test
    public void theTalkTasksAiGuidanceStreamsItsAnswersIntoTheChatPage() throws Exception {
        // bt_yuqi switches the list so that the talk task's row, which carries the btn_ai_guidance
        // button, appears.
        AppRun.click(tasks.getWindow().getDecorView(), R.id.bt_yuqi);
        TaskJobTest.awaitRows(tasks, R.id.recycler, "谈话");
        UrineJobTest.tap(tasks.findViewById(R.id.recycler).findViewById(R.id.btn_ai_guidance));
        AIWebChatActivity chat = AppRun.next(tasks, AIWebChatActivity.class);
        // The bundled chat.html must define every JavaScript function in this list, because the
        // chat screen calls them by name through evaluated scripts.
        String page = new String(chat.getAssets().open("chat.html").readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        for (String called : new String[]{"renderStreamText", "finishMessage", "addUserMessage", "setMessageComplete", "showError", "scrollToBottom", "onUserTouch"}) {
            assertTrue(called, page.contains("function " + called + "("));
        }
        WebView web = chat.findViewById(R.id.webview);
        ShadowWebView shown = shadowOf(web);
        // The client's page-finished callback is called directly because the shadow WebView does
        // not load the asset; the welcome answer starts only after it.
        shown.getWebViewClient().onPageFinished(web, "file:///android_asset/chat.html"); // the page has loaded
        String person = AppRun.SERVER.store().records("/personinfo/xdryJbxx").get(0).get("xyrbh").getAsString();
        // The welcome request carries the person's xyrbh, read from the stored person record; the
        // test sees it in the last script the WebView evaluated.
        AppRun.await("the welcome answer", () -> String.valueOf(shown.getLastEvaluatedJavascript()).contains("xyrbh=" + person));
        ((EditText) chat.findViewById(R.id.messageInput)).setText("最近情绪如何");
        AppRun.click(chat.getWindow().getDecorView(), R.id.sendButton);
        // The question sent must come back as the streamed answer field, inside a
        // renderStreamText('data:...') call.
        AppRun.await("the streamed answer", () -> String.valueOf(shown.getLastEvaluatedJavascript()).contains("\"answer\":\"最近情绪如何\""));
        assertTrue(shown.getLastEvaluatedJavascript().startsWith("renderStreamText('data:"));
    }

    /** A question with quotation marks: its streamed answer reaches the chat page as JSON that the page can read. */
    @Test
    public void aQuestionWithQuotationMarksIsAnsweredOnTheChatPage() {
        AppRun.click(tasks.getWindow().getDecorView(), R.id.bt_yuqi);
        TaskJobTest.awaitRows(tasks, R.id.recycler, "谈话");
        UrineJobTest.tap(tasks.findViewById(R.id.recycler).findViewById(R.id.btn_ai_guidance));
        AIWebChatActivity chat = AppRun.next(tasks, AIWebChatActivity.class);
        WebView web = chat.findViewById(R.id.webview);
        ShadowWebView shown = shadowOf(web);
        shown.getWebViewClient().onPageFinished(web, "file:///android_asset/chat.html"); // the page has loaded
        // The welcome answer has ended once the send button is no longer activated; only then is
        // the next question sent.
        AppRun.await("the end of the welcome answer", () -> !chat.findViewById(R.id.sendButton).isActivated());
        // The double quotes inside the question test that the script's string literal escapes them
        // and that the page's JSON still parses.
        String question = "他说\"不想来\"该怎么回应";
        ((EditText) chat.findViewById(R.id.messageInput)).setText(question);
        AppRun.click(chat.getWindow().getDecorView(), R.id.sendButton);
        AppRun.await("the answer the page reads", () -> question.equals(pageAnswer(shown.getLastEvaluatedJavascript())));
    }

    /** The answer that the page's renderStreamText('data:...') reads with JSON.parse, or null. */
    private static String pageAnswer(String script) {
        // Returns null unless the script has the form renderStreamText('...'); the part between
        // the quote marks is decoded as a JavaScript string literal.
        String start = "renderStreamText('", end = "')";
        if (script == null || !script.startsWith(start) || !script.endsWith(end)) return null;
        String literal = script.substring(start.length(), script.length() - end.length());
        StringBuilder line = new StringBuilder(); // the JavaScript string's value
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '\\') {
                // ++i skips the backslash, so the escaped character is the one read.
                c = literal.charAt(++i);
                if (c == 'n') c = '\n';
                if (c == 'u') {
                    // The four digits after u are parsed in base 16; i += 4 plus the loop's i++
                    // moves past them.
                    c = (char) Integer.parseInt(literal.substring(i + 1, i + 5), 16);
                    i += 4;
                }
            }
            line.append(c);
        }
        try {
            // The five characters of "data:" are cut off, and the rest is read as JSON for
            // data.answer.
            return new JSONObject(line.substring("data:".length())).getJSONObject("data").getString("answer");
        } catch (JSONException e) {
            return null;
        }
    }

    /** Opens the level picker of the task and chooses the level. */
    static void choose(PunishGKActivity task, String level) {
        // Used by the first risk-level test; the chosen level counts as set once tv_sj_lvl holds
        // text.
        PunishFxLvlActivity levels = levels(task);
        row(levels, level).performClick();
        AppRun.click(levels.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the chosen level", () -> ((TextView) task.findViewById(R.id.tv_sj_lvl)).length() > 0);
    }

    /**
     * Opens the picker from tv_sj_lvl and waits until its list shows the top row 特高风险, so that
     * every row looked up by text is present.
     */
    private static PunishFxLvlActivity levels(PunishGKActivity task) {
        AppRun.click(task.getWindow().getDecorView(), R.id.tv_sj_lvl);
        PunishFxLvlActivity levels = AppRun.next(task, PunishFxLvlActivity.class);
        TaskJobTest.awaitRows(levels, R.id.recycler, "特高风险");
        return levels;
    }

    private static View row(Activity screen, String text) {
        // find locates the view showing the text; the loop climbs its parents to the first one
        // with a click listener, which is the tappable row.
        View v = UrineJobTest.find(screen.findViewById(R.id.recycler), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The task of the list's row with the title opens its screen. */
    private <T extends Activity> T open(String title, Class<T> type) {
        // The row must be listed before the tap; the screen returned is the next one started from
        // the list.
        TaskJobTest.awaitRows(tasks, R.id.recycler, title);
        UrineJobTest.tap(row(tasks, title));
        return AppRun.next(tasks, type);
    }

    /**
     * First stored task whose rwRwlx name equals the title; Optional.get throws
     * NoSuchElementException if there is none.
     */
    private static JsonObject task(String title) {
        return AppRun.SERVER.store().records("/rule/rwzq").stream()
                .filter(t -> t.getAsJsonObject("rwRwlx").get("name").getAsString().equals(title)).findFirst().get();
    }

    /** The list, refreshed by the task's event, no longer shows the task. */
    private void gone(String title) {
        // The shared check from TaskCategoryJobTest, run on this test's list.
        TaskCategoryJobTest.gone(tasks, title);
    }

    /** A wheel picker row: its dialog opens, its first entry is confirmed. */
    static void pick(Activity form, int row) {
        // The dialog count taken before the click lets the wait notice a newly shown dialog, even
        // when an older dialog is still listed.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.click(form.getWindow().getDecorView(), row);
        AppRun.await("the choices", () -> ShadowDialog.getShownDialogs().size() > shown);
        Dialog choices = ShadowDialog.getLatestDialog();
        View wheel = choices.findViewById(R.id.mWheelView);
        // The wheel is measured and laid out 1080 wide, then drawn once onto a bitmap before
        // bt_sure confirms it.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        // Math.max(1, …) keeps the bitmap height at least 1, since createBitmap rejects a height
        // of zero.
        wheel.draw(new Canvas(Bitmap.createBitmap(1080, Math.max(1, wheel.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(choices.getWindow().getDecorView(), R.id.bt_sure);
    }
}
