/*
 * Routes a swap-feeds click to either the video or the voice chat screen, chosen by the type fixed
 * at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.chat.VideoChatActivity;
import com.norvotec.jd831.ui.works.chat.VoiceChatActivity;

// Click listener shared by VideoChatActivity and VoiceChatActivity; type selects the activity
public final class ChatClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public ChatClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Type 0 casts the activity to VideoChatActivity and any other type to VoiceChatActivity,
        // so a type that does not match the activity's class throws ClassCastException on the
        // first click.
        switch (type) {
            case 0:
                VideoChatActivity.handleSwapFeedsClick((VideoChatActivity) activity, view);
                break;
            default:
                VoiceChatActivity.runSwapFeedsClick((VoiceChatActivity) activity, view);
                break;
        }
    }
}
