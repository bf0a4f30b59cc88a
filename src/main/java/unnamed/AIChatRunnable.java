/*
 * Runnable that lets one class stand for many deferred actions of an AIChatAIAssistantActivity.
 * The int chosen at construction picks which static invoke method of the activity runs, and the
 * activity is passed as that method's only argument. Each call to run() performs exactly one
 * action.
 */
package unnamed;

import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;

public final class AIChatRunnable implements Runnable {
    /**
     * Action selector, fixed at construction. Values 0 to 7 each have their own case, 8 falls
     * through to the call after the switch, and any other value, negative ones included, goes to
     * the default branch.
     */
    public final int index;
    public final AIChatAIAssistantActivity activity;

    public AIChatRunnable(AIChatAIAssistantActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The default case is written first, but Java still matches every numbered case before
        // using it. For example, index 9 or -1 reaches invokeUpdateBottomMargin.
        switch (this.index) {
            default: {
                AIChatAIAssistantActivity.invokeUpdateBottomMargin(this.activity);
                return;
            }
            case 0: {
                AIChatAIAssistantActivity.invokeUpdateAllMessagesView(this.activity);
                return;
            }
            case 1: {
                AIChatAIAssistantActivity.invokeScrollToBottomTask(this.activity);
                return;
            }
            case 2: {
                AIChatAIAssistantActivity.invokeResetRetryButtons(this.activity);
                return;
            }
            case 3: {
                AIChatAIAssistantActivity.invokeCheckScrolledToBottom(this.activity);
                return;
            }
            case 4: {
                AIChatAIAssistantActivity.invokeScrollToBottomDelayed(this.activity);
                return;
            }
            case 5: {
                AIChatAIAssistantActivity.invokeShowAiContent(this.activity);
                return;
            }
            case 6: {
                AIChatAIAssistantActivity.invokeRefreshIncompleteMessage(this.activity);
                return;
            }
            case 7: {
                AIChatAIAssistantActivity.invokeFinishWelcome(this.activity);
                return;
            }
            // Case 8 has no body and leaves the switch, so it runs the stop-request call below.
            // Every other case returns before reaching that call.
            case 8: 
        }
        AIChatAIAssistantActivity.invokeStopRequestNotice(this.activity);
    }
}
