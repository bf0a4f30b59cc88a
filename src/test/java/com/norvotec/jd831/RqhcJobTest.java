package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.ui.works.rqhc.EmployeeEditActivity;
import com.norvotec.jd831.ui.works.rqhc.EmployeeListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Enterprise checks (入企核查) of the home grid: the followed enterprises and their employees. */
@RunWith(RobolectricTestRunner.class)
public class RqhcJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /** The enterprise checks of the home grid list the precursor enterprises under their followed tab. */
    @Test
    public void theFollowedEnterprisesAreListed() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        AppRun.click(checks.getWindow().getDecorView(), R.id.tv_tab_2);
        RecyclerView enterprises = ((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView();
        View row = firstRow(enterprises);
        assertEquals("锦江化工有限公司", ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals(3, enterprises.getAdapter().getItemCount());
    }

    /** An employee added from the enterprise's employee list is saved for that enterprise and listed, then deleted. */
    @Test
    public void anEmployeeIsAddedListedAndDeleted() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        AppRun.click(checks.getWindow().getDecorView(), R.id.tv_tab_2);
        AppRun.click(firstRow(((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView()), R.id.tv_btn_employee);

        EmployeeListActivity employees = AppRun.next(checks, EmployeeListActivity.class);
        AppRun.click(employees.getWindow().getDecorView(), R.id.fab_add_employee);
        EmployeeEditActivity edit = AppRun.next(employees, EmployeeEditActivity.class);
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_save);
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/precursor/sfxx").isEmpty());
        ((TextView) edit.findViewById(R.id.et_name)).setText("刘员工");
        ((TextView) edit.findViewById(R.id.et_position)).setText("仓管");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000001");
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_save);
        AppRun.await("the save", edit::isFinishing);
        assertEquals("510104100001", AppRun.SERVER.store().records("/precursor/sfxx").get(0).get("qybh").getAsString());

        employees.onResume(); // back on the list, which reloads
        RecyclerView list = ((XRecyclerView) employees.findViewById(R.id.recycler)).getRecyclerView();
        View listed = firstRow(list);
        assertTrue(AppRun.texts(listed).toString(), AppRun.texts(listed).contains("刘员工"));
        AppRun.click(listed, R.id.tv_btn_edit); // 编辑: a new duty
        EmployeeEditActivity change = AppRun.next(employees, EmployeeEditActivity.class);
        assertEquals("刘员工", ((TextView) change.findViewById(R.id.et_name)).getText().toString());
        ((TextView) change.findViewById(R.id.et_position)).setText("仓库主管");
        AppRun.click(change.getWindow().getDecorView(), R.id.tv_save);
        AppRun.await("the change", change::isFinishing);
        assertEquals(1, AppRun.SERVER.store().records("/precursor/sfxx").size());
        assertEquals("仓库主管", AppRun.SERVER.store().records("/precursor/sfxx").get(0).get("zw").getAsString());
        employees.onResume();
        AppRun.await("the changed row", () -> AppRun.texts(firstRow(list)).toString().contains("仓库主管"));
        AppRun.click(firstRow(list), R.id.tv_btn_delete);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        AppRun.await("the deletion", () -> AppRun.SERVER.store().records("/precursor/sfxx").isEmpty());
        AppRun.await("the emptied list", () -> list.getAdapter().getItemCount() == 0);
    }

    /** A warning task forwarded to a checking unit (one is required), another signed for, then its detail. */
    @Test
    public void aWarningTaskIsForwardedAndAnotherSignedFor() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        RqHcListActivity checks = AppRun.next(open(main, "入企核查"), RqHcListActivity.class);
        RecyclerView tasks = ((XRecyclerView) checks.findViewById(R.id.recycler)).getRecyclerView();
        AppRun.click(row(tasks, 0), R.id.tv_btn_xiafa); // 下发
        View forward = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.click(forward, R.id.tv_confirm);
        assertEquals("请选择核查单位", ShadowToast.getTextOfLatestToast());
        assertEquals(null, task("销售去向异常").get("hcdwdm"));
        AppRun.click(forward, R.id.tv_hcdw);
        ThreeLevelSingleChoiceActivity units = AppRun.next(checks, ThreeLevelSingleChoiceActivity.class);
        RecyclerView tree = units.findViewById(R.id.recyclerView);
        AppRun.clickFirstRow(tree); // the first type opens its units
        UrineJobTest.tap(row(tree, 1));
        assertEquals("锦江区公安分局治安大队", ((TextView) forward.findViewById(R.id.tv_hcdw)).getText().toString());
        AppRun.click(forward, R.id.tv_confirm);
        AppRun.await("the forwarded task", () -> task("销售去向异常").has("hcdwdm"));
        assertEquals("510104210001", task("销售去向异常").get("hcdwdm").getAsString());

        AppRun.click(row(tasks, 1), R.id.tv_btn_qianshou); // 签收
        Dialog[] sign = new Dialog[1];
        AppRun.await("the question", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_message) != null) sign[0] = d;
            }
            return sign[0] != null;
        });
        AppRun.click(sign[0].getWindow().getDecorView(), R.id.tv_confirm);
        AppRun.await("the signed task", () -> "2".equals(task("购买量异常").getAsJsonObject("hczt").get("code").getAsString()));
        AppRun.await("the check button", () -> row(tasks, 1).findViewById(R.id.tv_btn_hecha).getVisibility() == View.VISIBLE);
        UrineJobTest.tap(row(tasks, 1));
        RqHcTaskDetailActivity detail = AppRun.next(checks, RqHcTaskDetailActivity.class);
        AppRun.await("the task's detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("锦江化工有限公司"));
    }

    /** The warning task of the back office with the type. */
    private static JsonObject task(String type) {
        return AppRun.SERVER.store().records("/precursor/sf/yjrw").stream()
                .filter(t -> type.equals(t.getAsJsonObject("rwlx").get("name").getAsString())).findFirst().get();
    }

    /** Taps the home grid item with the given name; returns the main screen. */
    private static MainActivity open(MainActivity main, String name) {
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains(name));
        View entry = find(main.getWindow().getDecorView(), name);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        entry.performClick();
        return main;
    }

    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }

    private static View row(RecyclerView list, int index) {
        AppRun.await("rows of the list", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() > index
                    && list.findViewHolderForAdapterPosition(index) != null;
        });
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
