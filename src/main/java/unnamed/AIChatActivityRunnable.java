/*
 * Wraps one of six static AIChatActivity operations as a Runnable, so a single class can be posted
 * or scheduled for any of them. The action code fixed at construction picks which operation run
 * calls, and the stored activity is its only argument.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ai.AIChatActivity;

public final class AIChatActivityRunnable implements Runnable {
    public final int action;
    public final AIChatActivity activity;

    public AIChatActivityRunnable(AIChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 through 4 each select one operation; any other value, not just 5, goes to
        // updateMessageViewIfIncomplete.
        switch (this.action) {
            case 0:
                AIChatActivity.rebindAllMessageViews(this.activity);
                return;
            case 1:
                AIChatActivity.settleScrollToBottomState(this.activity);
                return;
            case 2:
                AIChatActivity.updateScrolledToBottomState(this.activity);
                return;
            case 3:
                AIChatActivity.applyBottomMarginToAiMessages(this.activity);
                return;
            case 4:
                AIChatActivity.animateScrollToBottom(this.activity);
                return;
            default:
                AIChatActivity.updateMessageViewIfIncomplete(this.activity);
                return;
        }
    }
}
