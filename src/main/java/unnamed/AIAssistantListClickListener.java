/*
 * Turns a click on a view into a call to one of two static handlers on AIAssistantListActivity.
 * The id given at construction picks the handler, and the activity is held for as long as the
 * listener lives.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.aiAssistant.AIAssistantListActivity;

public final class AIAssistantListClickListener implements View.OnClickListener {
    public final AIAssistantListActivity activity;
    // Selects which handler this listener forwards to.
    public final int id;

    public AIAssistantListClickListener(AIAssistantListActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 reaches onPrimaryClick; any other value, such as 1 or 7, goes to
        // onSecondaryClick.
        switch (this.id) {
            case 0:
                AIAssistantListActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                AIAssistantListActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
