/*
 * Routes a view click to one of two static AIChatActivity handlers, handing over the captured
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.ai.AIChatActivity;

/** Click listener for AIChatActivity; {@code kind} selects the handler. */
public final class AIChatClickListener implements View.OnClickListener {

    public final int kind;
    public final AIChatActivity activity;

    public AIChatClickListener(AIChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 reaches onSendButtonClick; every other value, negatives included, scrolls to
        // the bottom.
        switch (kind) {
            case 0: AIChatActivity.onSendButtonClick(activity, v); break;
            default: AIChatActivity.onScrollToBottomClick(activity, v); break;
        }
    }
}
