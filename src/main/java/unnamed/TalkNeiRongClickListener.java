/*
 * Click listener for TalkNeiRongActivity. Each click is forwarded, with the activity and clicked
 * view, to one of four static handlers chosen by the kind given at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.talk.TalkNeiRongActivity;

public final class TalkNeiRongClickListener implements View.OnClickListener {
    public final int kind;

    public TalkNeiRongClickListener(TalkNeiRongActivity talkNeiRongActivity, int kind) {
        this.kind = kind;
        this.activity = talkNeiRongActivity;
    }

    public final TalkNeiRongActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 call forwardSaveClick, forwardAddRowClick and forwardMuBanListClick.
        // Any other value, for example 3, calls forwardSaveMuBanClick.
        switch (this.kind) {
            case 0:
                TalkNeiRongActivity.forwardSaveClick(this.activity, view);
                return;
            case 1:
                TalkNeiRongActivity.forwardAddRowClick(this.activity, view);
                return;
            case 2:
                TalkNeiRongActivity.forwardMuBanListClick(this.activity, view);
                return;
            default:
                TalkNeiRongActivity.forwardSaveMuBanClick(this.activity, view);
                return;
        }
    }
}
