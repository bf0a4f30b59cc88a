/*
 * Connects a chat message click to one of three static AIChatActivity handlers. The target field
 * holds either the activity or an item binding, depending on which constructor ran. onClick casts
 * target to the type its mode expects, so the constructor used and the mode must agree.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.databinding.ItemChatMessageBinding;
import com.norvotec.jd831.ui.works.ai.AIChatActivity;
import com.norvotec.jd831.ui.works.ai.ChatMessage;

/**
 * Click listener for chat messages. mode 0 = copyMessageContent,
 * 1 = refreshMessageOnClick, other = toggleThinkingExpanded.
 */
public final class ChatMessageClickListener implements View.OnClickListener {

    public final int mode;
    public final ChatMessage message;
    /**
     * Typed Object because it holds either an AIChatActivity or an ItemChatMessageBinding.
     */
    public final Object target;

    /** toggleThinkingExpanded: target = ItemChatMessageBinding. */
    public ChatMessageClickListener(ItemChatMessageBinding binding, ChatMessage message) {
        this.mode = 2;
        this.message = message;
        this.target = binding;
    }

    /** copyMessageContent / refreshMessageOnClick: target = AIChatActivity. */
    public ChatMessageClickListener(AIChatActivity activity, ChatMessage message, int mode) {
        // Only 0 and 1 suit this constructor. Any other value reaches the default branch, which
        // casts the activity to ItemChatMessageBinding and throws ClassCastException.
        this.mode = mode;
        this.target = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AIChatActivity.copyMessageContent((AIChatActivity) target, message, v);
                break;
            case 1:
                AIChatActivity.refreshMessageOnClick((AIChatActivity) target, message, v);
                break;
            default:
                AIChatActivity.toggleThinkingExpanded(message, (ItemChatMessageBinding) target, v);
                break;
        }
    }
}
