package unnamed;

import android.view.View;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class AIWebChatClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final AIWebChatActivity activity;

    public AIWebChatClickListener(AIWebChatActivity aIWebChatActivity, int i) {
        this.selector = i;
        this.activity = aIWebChatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AIWebChatActivity aIWebChatActivity = this.activity;
        // Only selector 0 reaches the primary handler. Every other value, negatives included, goes
        // to the secondary one.
        if (i != 0) {
            AIWebChatActivity.onSecondaryClick(aIWebChatActivity, view);
        } else {
            AIWebChatActivity.onPrimaryClick(aIWebChatActivity, view);
        }
    }
}
