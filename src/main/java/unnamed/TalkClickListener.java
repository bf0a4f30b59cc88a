/*
 * Routes a click from either TalkInfoActivity or TalkListActivity to that screen's static handler,
 * picked by the type given at construction.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkListActivity;

// Click listener shared by TalkInfoActivity and TalkListActivity; type selects the activity
public final class TalkClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as the shared base activity; it must be a TalkInfoActivity for type 0 and a
     * TalkListActivity otherwise, or the cast throws.
     */
    public final XBaseActivity activity;

    public TalkClickListener(XBaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                TalkInfoActivity.forwardEditClick((TalkInfoActivity) activity, view);
                break;
            default:
                TalkListActivity.forwardFabClick((TalkListActivity) activity, view);
                break;
        }
    }
}
