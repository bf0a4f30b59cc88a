/*
 * Routes a view click to one of several static click handlers chosen by an integer fixed at
 * construction, so one listener class serves two adapter buttons, a list row and two alert
 * screens. No receiver object is kept; only the clicked view is passed on.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.GptMsgListAdapter;
import com.norvotec.jd831.adapter.TaskJdbJdxcCityHolder;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDisposalActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertVideoPreActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 4 each pick a specific handler; any other value, negative or large, falls to
        // the default branch and reaches the second video-screen handler.
        switch (this.type) {
            case 0:
                GptMsgListAdapter.onFirstActionClick(view);
                return;
            case 1:
                GptMsgListAdapter.onSecondActionClick(view);
                return;
            case 2:
                TaskJdbJdxcCityHolder.ViewHolder.onItemViewClick(view);
                return;
            case 3:
                AlertDisposalActivity.onViewClick(view);
                return;
            case 4:
                AlertVideoPreActivity.onFirstViewClick(view);
                return;
            default:
                AlertVideoPreActivity.onSecondViewClick(view);
                return;
        }
    }
}
