/*
 * Defers a change to a chat message's view on the chat activity until the runnable runs.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ai.AIChatActivity;
import com.norvotec.jd831.ui.works.ai.ChatMessage;

public final class ChatMessageRunnable implements Runnable {
    public final int mode;
    public final ChatMessage message;
    public final AIChatActivity activity;

    public ChatMessageRunnable(AIChatActivity activity, ChatMessage message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 updates the view of a message already shown. Any other mode adds a new view for
        // the message.
        switch (this.mode) {
            case 0:
                AIChatActivity.updateMessageViewNow(this.activity, this.message);
                return;
            default:
                AIChatActivity.addMessageViewNow(this.activity, this.message);
                return;
        }
    }
}
