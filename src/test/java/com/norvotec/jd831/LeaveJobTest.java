/*
 * Runs a person's leave through its whole life: added with a companion and a photo, shown, edited,
 * and then closed from its close-out task in the task center. Each step is checked both on screen
 * and in the records the server store keeps under /leave/qj. The person's list activity opened at
 * the start is reused to the end, so its recycler shows the add and, after a refresh, the close.
 * The dialog helper at the bottom finds a view by its text anywhere in a view tree.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import android.widget.TextView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveAddActivity;
import com.norvotec.jd831.ui.works.leave.LeaveFriendsActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The leave jobs: a person's leave with a companion, shown and edited, then closed from its task in the task center. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aLeaveWithACompanionIsAddedShownAndEdited() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = UrineJobTest.savePerson(main, "周八");
        // The person saved just above is the one whose work menu opens the leave list.
        LeaveListActivity list = UrineJobTest.openForPerson(main, "请假", LeaveListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        LeaveAddActivity add = AppRun.next(list, LeaveAddActivity.class);
        View form = add.getWindow().getDecorView();
        // The form fills in the person's name after it opens, so nothing is entered until the name
        // is there.
        AppRun.await("the person", () -> "周八".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText()));

        // the rows to choose say what they hold before they are chosen
        assertEquals("请选择外出地", ((TextView) add.findViewById(R.id.tv_wcd)).getHint().toString());
        assertEquals("请选择请假开始日期", ((TextView) add.findViewById(R.id.tv_ks_time)).getHint().toString());
        AppRun.click(form, R.id.tv_wcd);
        TextView wcd = add.findViewById(R.id.tv_wcd);
        // The destination is filled by whatever areas come first in the picker; the saved wcd is
        // compared with the row's text, not with a fixed area.
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), wcd);
        ((TextView) add.findViewById(R.id.et_jr_mobile)).setText("13911112222");
        // The start and end rows both open a date dialog, and each is confirmed through its "确定"
        // button.
        for (int row : new int[]{R.id.tv_ks_time, R.id.tv_js_time}) {
            AppRun.click(form, row);
            View submit = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Thread.sleep(550);
            submit.performClick();
        }
        ((TextView) add.findViewById(R.id.et_dbr_name)).setText("周父");
        ((TextView) add.findViewById(R.id.et_dbr_mobile)).setText("13933334444");
        // The reason is typed on a separate input screen, which the top bar's right button
        // confirms and closes.
        UrineJobTest.tap(add.findViewById(R.id.tv_qj_sy));
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("回老家探亲");
        AppRun.click(input.findViewById(R.id.base_top), R.id.tv_right);
        UrineJobTest.takePhoto(add, R.id.grid_img);

        AppRun.click(form, R.id.tv_qy_gx);
        LeaveFriendsActivity friends = AppRun.next(add, LeaveFriendsActivity.class);
        AppRun.click(friends.getWindow().getDecorView(), R.id.bt_add);
        RecyclerView rows = friends.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition only returns a holder once the row is laid out, so the
        // recycler is measured and laid out by hand at 1080 wide on each poll.
        AppRun.await("the companion's row", () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) row.findViewById(R.id.et_name)).setText("周母");
        ((TextView) row.findViewById(R.id.et_relative)).setText("母子");
        ((TextView) row.findViewById(R.id.tv_name)).setText("绵阳市涪城区1号");
        ((TextView) row.findViewById(R.id.et_phone)).setText("13955556666");
        // Confirming on the companions screen closes it and hands the companion back to the form.
        AppRun.click(friends.findViewById(R.id.bae), R.id.bt_right);
        AppRun.await("the companion on the form", friends::isFinishing);

        AppRun.click(form, R.id.bt_sure);
        // Exactly one record must be stored; a second one would mean the form was sent twice.
        AppRun.await("the saved leave", () -> AppRun.SERVER.store().records("/leave/qj").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/leave/qj").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("回老家探亲", saved.get("yy").getAsString());
        assertEquals(wcd.getText().toString(), saved.get("wcd").getAsString());
        // The one photo taken above gives one entry in smjlj.
        assertEquals(1, saved.getAsJsonArray("smjlj").size());
        // The companion's row comes back as the first object of the bfqy array, with its name
        // under xm.
        assertEquals("周母", saved.getAsJsonArray("bfqy").get(0).getAsJsonObject().get("xm").getAsString());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the leave in the person's list", () -> recycler.getAdapter().getData(2) != null && recycler.getAdapter().getData(2).size() == 1);

        // The leave is opened from the data of list 2 at position 0.
        UrineJobTest.clickRecord(recycler, 2, 0);
        LeaveInfoActivity info = AppRun.next(list, LeaveInfoActivity.class);
        AppRun.await("the leave shown", () -> "回老家探亲".contentEquals(((TextView) info.findViewById(R.id.tv_info)).getText()));
        assertEquals("周父", ((TextView) info.findViewById(R.id.tv_work)).getText().toString());
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("周母"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        LeaveAddActivity edit = AppRun.next(info, LeaveAddActivity.class);
        // The edit form loads the stored leave after it opens, so it is awaited before any field
        // is changed.
        AppRun.await("the leave in the form", () -> "周父".contentEquals(((TextView) edit.findViewById(R.id.et_dbr_name)).getText()));
        ((TextView) edit.findViewById(R.id.et_dbr_name)).setText("周叔");
        // the start day picked again, the end day left as stored: the order check passes
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_ks_time);
        PeopleJobTest.confirmDate();
        String start = ((TextView) edit.findViewById(R.id.tv_ks_time)).getText().toString();
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // Only the start day was picked again, so the order-check toast must not be the latest
        // one.
        assertNotEquals("开始时间早于结束时间", ShadowToast.getTextOfLatestToast());
        AppRun.await("the changed leave", () -> "周叔".equals(AppRun.SERVER.store().records("/leave/qj").get(0).get("dbrxm").getAsString()));
        // The start day shown on the form is the one stored as kssj.
        assertEquals(start, AppRun.SERVER.store().records("/leave/qj").get(0).get("kssj").getAsString());
        // Editing changes the stored leave in place: there is still one record.
        assertEquals(1, AppRun.SERVER.store().records("/leave/qj").size());

        // The leave's close-out task (销假) in the task center: the person is back, on a day, with a proof.
        TaskCenListActivity tasks = AppRun.next(TaskJobTest.tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        XiaoLeaveActivity close = TaskJobTest.openRow(tasks, R.id.recycler, "销假", XiaoLeaveActivity.class);
        AppRun.await("the task's leave", () -> "回老家探亲".contentEquals(((TextView) close.findViewById(R.id.tv_leave_case)).getText()));
        AppRun.click(close.getWindow().getDecorView(), R.id.bt_submit);
        // Submitting without a close-out date only shows the date prompt; the record gets no qjXj.
        assertEquals("请选择销假日期", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.SERVER.store().records("/leave/qj").get(0).has("qjXj"));
        AppRun.click(close.getWindow().getDecorView(), R.id.tv_xj_date);
        PeopleJobTest.confirmDate();
        String back = ((TextView) close.findViewById(R.id.tv_xj_date)).getText().toString();
        AppRun.pickFromAlbum(close, R.id.grid_img);
        AppRun.click(close.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.await("the leave closed", close::isFinishing);
        JsonObject closed = AppRun.SERVER.store().records("/leave/qj").get(0);
        // After the close, qjXj holds zt 0, the close-out day is stored as xjsj, and the one
        // picked image is stored in xjwj.
        assertEquals(0, closed.getAsJsonObject("qjXj").get("zt").getAsInt());
        assertEquals(back, closed.get("xjsj").getAsString());
        assertEquals(1, closed.getAsJsonArray("xjwj").size());
        // The task row disappears from the task center once the leave is closed.
        AppRun.await("the task done", () -> !AppRun.texts(tasks.findViewById(R.id.recycler)).contains("销假"));
        // the person's leaves, pulled down: the leave shows as closed on that day
        list.onRefresh();
        AppRun.await("the closed leave", () -> ReviewRun.shown(recycler.getRecyclerView()).containsAll(java.util.List.of("已销假", back)));
    }

    /**
     * Searches the tree depth first and returns the first TextView whose text equals the given
     * text, or null if none does; here it finds the confirm button of a date dialog.
     */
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
