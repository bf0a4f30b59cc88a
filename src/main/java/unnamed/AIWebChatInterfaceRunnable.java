/*
 * Defers one of three static WebAppInterface handlers until run() is called. The stored interface
 * and callback id are passed to that handler, and the mode chosen at construction picks which one.
 */
package unnamed;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class AIWebChatInterfaceRunnable implements Runnable {
    public final AIWebChatActivity.WebAppInterface callingClass;
    public final String callbackId;
    public final int mode;

    public AIWebChatInterfaceRunnable(AIWebChatActivity.WebAppInterface callingClass, String callbackId, int mode) {
        this.mode = mode;
        this.callingClass = callingClass;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        // Mode 0 calls handleSendMessage and 1 calls handleRefresh; any other value, such as 2 or
        // -1, falls to displayToast.
        switch (mode) {
            case 0: AIWebChatActivity.WebAppInterface.handleSendMessage(callingClass, callbackId); break;
            case 1: AIWebChatActivity.WebAppInterface.handleRefresh(callingClass, callbackId); break;
            default: AIWebChatActivity.WebAppInterface.displayToast(callingClass, callbackId); break;
        }
    }
}
