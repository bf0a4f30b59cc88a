package unnamed;

import com.norvotec.jd831.ui.works.ai.AIChatActivity;
import com.norvotec.jd831.ui.works.ai.ChatMessage;

/**
 * Carries a message so the view change can run later. Mode 0 updates an existing message view, and
 * any other value adds a new one.
 */
public final class ChatMessageRunnable implements Runnable {
    public final int mode;
    public final ChatMessage message;
    public final AIChatActivity activity;

    public ChatMessageRunnable(AIChatActivity aIChatActivity, ChatMessage chatMessage, int i) {
        this.mode = i;
        this.activity = aIChatActivity;
        this.message = chatMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ChatMessage chatMessage = this.message;
        AIChatActivity aIChatActivity = this.activity;
        switch (i) {
            case 0:
                AIChatActivity.updateMessageViewNow(aIChatActivity, chatMessage);
                return;
            default:
                AIChatActivity.addMessageViewNow(aIChatActivity, chatMessage);
                return;
        }
    }
}
