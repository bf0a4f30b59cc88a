/*
 * Routes a click in a TalkNeiRongAddListAdapter row to the adapter's interviewer or interviewee
 * edit handler. The call passes the adapter, the row's NrBean and its position as they were when
 * the listener was built, plus the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TalkNeiRongAddListAdapter;
import com.norvotec.jd831.bean.NrBean;

// Dispatches a click to the adapter handler selected by mode.
public final class TalkNeiRongAddClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Captured at construction along with bean, so both describe the row as it was bound.
     */
    public final int position;
    public final NrBean bean;
    public final TalkNeiRongAddListAdapter adapter;

    public TalkNeiRongAddClickListener(final TalkNeiRongAddListAdapter adapter, final NrBean bean, final int position, final int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // 0 calls onEditInterviewerClick; any other mode calls onEditIntervieweeClick.
        switch (this.mode) {
            case 0:
                TalkNeiRongAddListAdapter.onEditInterviewerClick(this.adapter, this.bean, this.position, view);
                break;
            default:
                TalkNeiRongAddListAdapter.onEditIntervieweeClick(this.adapter, this.bean, this.position, view);
                break;
        }
    }
}
