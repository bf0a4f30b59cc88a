/*
 * Click listener for message list entries that forwards a stored context, three strings and the
 * clicked view to one of four static voice or video chat handlers in MessageListAdapter. The index
 * fixed at construction is the only thing that decides which handler runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotec.jd831.adapter.MessageListAdapter;

public final class MessageCallClickListener implements View.OnClickListener {
    public final Context context;
    public final String second;
    public final String first;
    public final String third;
    public final int index;

    public MessageCallClickListener(Context context, int index, String first, String second, String third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 and 1 call the two voice handlers and 2 the video click handler; any other value
        // falls through to onVideoChatTap, and all four receive the same arguments.
        switch (this.index) {
            case 0:
                MessageListAdapter.onVoiceChatTap(this.first, this.second, this.third, this.context, view);
                return;
            case 1:
                MessageListAdapter.onVoiceChatClick(this.first, this.second, this.third, this.context, view);
                return;
            case 2:
                MessageListAdapter.onVideoChatClick(this.first, this.second, this.third, this.context, view);
                return;
            default:
                MessageListAdapter.onVideoChatTap(this.first, this.second, this.third, this.context, view);
                return;
        }
    }
}
