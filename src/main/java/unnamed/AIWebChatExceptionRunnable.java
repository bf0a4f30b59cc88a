/*
 * Wraps a failure from the web chat bridge as a Runnable, so the error display can run later on
 * whatever thread executes it. The constructor fixes the interface, the exception and the
 * selector, and run hands the interface and exception to one static handler.
 */
package unnamed;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class AIWebChatExceptionRunnable implements Runnable {
    // Selects which error handler this instance runs.
    public final int index;
    public final Exception exception;
    public final AIWebChatActivity.WebAppInterface webAppInterface;

    public AIWebChatExceptionRunnable(AIWebChatActivity.WebAppInterface webAppInterface, Exception exception, int index) {
        this.index = index;
        this.webAppInterface = webAppInterface;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 shows the send-message error; every other value, not just 1, shows the refresh
        // error.
        switch (this.index) {
            case 0:
                AIWebChatActivity.WebAppInterface.showSendMessageError(this.webAppInterface, this.exception);
                return;
            default:
                AIWebChatActivity.WebAppInterface.showRefreshError(this.webAppInterface, this.exception);
                return;
        }
    }
}
