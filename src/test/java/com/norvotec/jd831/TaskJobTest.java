package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskHistoryApprovalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The task jobs. Tasks and approvals are made by the real server (its back office and its
 * workflow), not by the app, so each list is followed up to its screen: it loads and shows that it
 * is empty. The task screens that a row opens can't be reached without a task.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void thePendingTasksShowTheRolesCategoriesAndTheFirstCategorysList() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskCenListActivity tasks = AppRun.next(tap(main, R.id.bt_dai_fin), TaskCenListActivity.class);
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        AppRun.await("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 5);
        awaitEmpty(tasks, R.id.iv_no_data);
    }

    @Test
    public void theApprovalButtonsOpenTheirLists() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        int[] buttons = {R.id.bt_dsp, R.id.bt_sp, R.id.bt_spth};
        String[] from = {"5", "4", "3"};
        for (int i = 0; i < buttons.length; i++) {
            TaskCenListActivity list = AppRun.next(tap(main, buttons[i]), TaskCenListActivity.class);
            assertEquals(from[i], list.getIntent().getStringExtra("from"));
            awaitEmpty(list, R.id.iv_no_data);
            list.finish();
        }
    }

    @Test
    public void theHomeGridOpensTheApprovalHistory() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        TaskHistoryApprovalActivity history = AppRun.next(openMenu(main, "历史审批"), TaskHistoryApprovalActivity.class);
        awaitEmpty(history, R.id.tv_no_data_initiated);
    }

    /** Taps a button of the home tab once it is there. */
    private static MainActivity tap(MainActivity main, int id) {
        AppRun.await("the home tab", () -> main.findViewById(id) != null);
        AppRun.click(main.getWindow().getDecorView(), id);
        return main;
    }

    /** Waits until a list of the screen has its (empty) answer and the screen shows its no-data view. */
    private static void awaitEmpty(android.app.Activity screen, int noData) {
        AppRun.await("the empty list of " + screen.getClass().getSimpleName(),
                () -> answered(screen.getWindow().getDecorView()) && screen.findViewById(noData).getVisibility() == View.VISIBLE);
    }

    private static boolean answered(View v) {
        if (v instanceof XRecyclerView && ((XRecyclerView) v).getAdapter().getData(0) != null) {
            return ((XRecyclerView) v).getAdapter().getData(0).isEmpty();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (answered(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Taps the home grid item with the given name. */
    private static MainActivity openMenu(MainActivity main, String name) {
        AppRun.await("the home grid", () -> find(main.getWindow().getDecorView(), name) != null);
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
