/*
 * Routes a view click to one of two static handlers on AIWebChatActivity, chosen by the selector
 * fixed at construction; the activity and the clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class AIWebChatClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final AIWebChatActivity activity;

    public AIWebChatClickListener(AIWebChatActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onPrimaryClick; any other value, negatives included, goes to
        // onSecondaryClick.
        if (this.selector != 0) {
            AIWebChatActivity.onSecondaryClick(this.activity, view);
        } else {
            AIWebChatActivity.onPrimaryClick(this.activity, view);
        }
    }
}
