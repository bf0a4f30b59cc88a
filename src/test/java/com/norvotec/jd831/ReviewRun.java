package com.norvotec.jd831;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** The ways into the review, care, control, place, vehicle and warning jobs, as a user goes. */
final class ReviewRun {
    private ReviewRun() {
    }

    /** Home › person search › the first person found: their page with its work menu. */
    static PeopleInfoActivity openPerson(MainActivity main) {
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_search);
        PeopleListActivity people = AppRun.next(main, PeopleListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) people.findViewById(R.id.recycler)).getRecyclerView());
        return AppRun.next(people, PeopleInfoActivity.class);
    }

    /** Clicks the last row of a list (a person's records come after the person's header rows). */
    static void clickLastRow(RecyclerView list) {
        int[] last = new int[1];
        AppRun.await("rows of the list", () -> {
            shown(list);
            last[0] = list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
            return last[0] >= 0 && list.findViewHolderForAdapterPosition(last[0]) != null;
        });
        UrineJobTest.tap(list.findViewHolderForAdapterPosition(last[0]).itemView);
    }

    /** The texts of a list, laid out on a tall screen so that all its rows are there. */
    static List<String> shown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return AppRun.texts(list);
    }

    /** Taps the view with the given text (or its first clickable parent). */
    static void tapText(View root, String text) {
        AppRun.await(text, () -> UrineJobTest.find(root, text) != null);
        View entry = UrineJobTest.find(root, text);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        UrineJobTest.tap(entry);
    }
}
