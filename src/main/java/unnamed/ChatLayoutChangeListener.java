/*
 * Layout-change listener shared by two chat screens. It holds the activity under its
 * XBaseChatActivity base type and, on each layout pass, casts it to the concrete screen chosen by
 * kind. All nine callback arguments are forwarded unchanged.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseChatActivity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.ui.works.chat.GptChatActivity;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Must be a ChatActivity when kind is 0 and a GptChatActivity for any other kind, or the cast
     * in onLayoutChange throws ClassCastException.
     */
    public final XBaseChatActivity activity;
    public final int kind;

    public ChatLayoutChangeListener(XBaseChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 goes to scrollToLatestMessage, and every other value goes to
        // scrollOnLayoutChange.
        switch (this.kind) {
            case 0:
                ChatActivity.scrollToLatestMessage((ChatActivity) this.activity, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                GptChatActivity.scrollOnLayoutChange((GptChatActivity) this.activity, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
