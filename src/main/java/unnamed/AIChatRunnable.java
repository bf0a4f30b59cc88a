package unnamed;

import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;

/**
 * One Runnable class for nine activity tasks. Adding a task means adding a case here and passing
 * its index.
 */
public final class AIChatRunnable implements Runnable {
    public final int index;
    public final AIChatAIAssistantActivity activity;

    public AIChatRunnable(AIChatAIAssistantActivity aIChatAIAssistantActivity, int n) {
        this.index = n;
        this.activity = aIChatAIAssistantActivity;
    }

    @Override
    public final void run() {
        int n = this.index;
        AIChatAIAssistantActivity aIChatAIAssistantActivity = this.activity;
        switch (n) {
            // Any index outside 0 to 8 updates the bottom margin, so a typo runs that task instead
            // of nothing.
            default: {
                AIChatAIAssistantActivity.invokeUpdateBottomMargin(aIChatAIAssistantActivity);
                return;
            }
            case 0: {
                AIChatAIAssistantActivity.invokeUpdateAllMessagesView(aIChatAIAssistantActivity);
                return;
            }
            case 1: {
                AIChatAIAssistantActivity.invokeScrollToBottomTask(aIChatAIAssistantActivity);
                return;
            }
            case 2: {
                AIChatAIAssistantActivity.invokeResetRetryButtons(aIChatAIAssistantActivity);
                return;
            }
            case 3: {
                AIChatAIAssistantActivity.invokeCheckScrolledToBottom(aIChatAIAssistantActivity);
                return;
            }
            case 4: {
                AIChatAIAssistantActivity.invokeScrollToBottomDelayed(aIChatAIAssistantActivity);
                return;
            }
            case 5: {
                AIChatAIAssistantActivity.invokeShowAiContent(aIChatAIAssistantActivity);
                return;
            }
            case 6: {
                AIChatAIAssistantActivity.invokeRefreshIncompleteMessage(aIChatAIAssistantActivity);
                return;
            }
            case 7: {
                AIChatAIAssistantActivity.invokeFinishWelcome(aIChatAIAssistantActivity);
                return;
            }
            // Case 8 leaves the switch and runs the stop-request call below.
            case 8: 
        }
        AIChatAIAssistantActivity.invokeStopRequestNotice(aIChatAIAssistantActivity);
    }
}
