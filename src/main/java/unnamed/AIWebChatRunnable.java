/*
 * Runnable that forwards to one of two static AIWebChatActivity tasks, passing the stored
 * activity, on whatever thread calls run; nothing happens until then.
 */
package unnamed;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;

public final class AIWebChatRunnable implements Runnable {
    public final int kind;
    public final AIWebChatActivity activity;

    public AIWebChatRunnable(AIWebChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs onInitViewTask; every other value, including negatives, falls to
        // onSendBackMessageTask.
        switch (this.kind) {
            case 0:
                AIWebChatActivity.onInitViewTask(this.activity);
                break;
            default:
                AIWebChatActivity.onSendBackMessageTask(this.activity);
                break;
        }
    }
}
