/*
 * Captures a context and a media URL so that a click hands both, with the clicked view, to
 * MessageListAdapter's photo or video handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotec.jd831.adapter.MessageListAdapter;

public final class MessageClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final String url;

    public MessageClickListener(Context context, String url, int action) {
        this.action = action;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is the photo handler; any other code is treated as video.
        switch (this.action) {
            case 0:
                MessageListAdapter.onPhotoClick(this.context, this.url, view);
                return;
            default:
                MessageListAdapter.onVideoClick(this.context, this.url, view);
                return;
        }
    }
}
