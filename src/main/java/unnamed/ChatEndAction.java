package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.chat.VideoChatActivity;
import com.norvotec.jd831.ui.works.chat.VoiceChatActivity;

import io.reactivex.rxjava3.functions.Action;

public final class ChatEndAction implements Action {
    public final int kind;
    public final AppCompatActivity activity;

    public ChatEndAction(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // The cast depends on kind: kind 0 needs a VideoChatActivity and any other kind a
        // VoiceChatActivity, or run throws ClassCastException.
        switch (this.kind) {
            case 0:
                VideoChatActivity.runTwoMinHungUp((VideoChatActivity) this.activity);
                break;
            default:
                VoiceChatActivity.runDjsTwoMinHungUp((VoiceChatActivity) this.activity);
                break;
        }
    }
}
