/*
 * Runnable that performs one UI action for the web chat bridge by calling a static method on the
 * bridge class. The mode, chosen at construction, decides which action runs. Wrapping each action
 * as a Runnable lets the bridge pass it to anything that runs Runnables later.
 */
package unnamed;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class WebAppInterfaceTask implements Runnable {
    public final int mode;
    public final AIWebChatActivity.WebAppInterface bridge;

    public WebAppInterfaceTask(AIWebChatActivity.WebAppInterface it, int mode) {
        this.mode = mode;
        this.bridge = it;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: AIWebChatActivity.WebAppInterface.cancelCurrentCall(this.bridge); break;
            case 1: AIWebChatActivity.WebAppInterface.hideScrollButtonOnSend(this.bridge); break;
            case 2: AIWebChatActivity.WebAppInterface.hideScrollButton(this.bridge); break;
            case 3: AIWebChatActivity.WebAppInterface.setStreamingUiState(this.bridge); break;
            case 4: AIWebChatActivity.WebAppInterface.resetInputAfterInterrupt(this.bridge); break;
            case 5: AIWebChatActivity.WebAppInterface.resetAfterNetworkError(this.bridge); break;
            // Mode 6, and any mode outside 0 to 5, cancels the call after a network error.
            default: AIWebChatActivity.WebAppInterface.cancelCallOnNetworkError(this.bridge);
        }
    }
}
