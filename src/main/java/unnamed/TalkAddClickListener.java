/*
 * Dispatches clicks from the TalkAddActivity form to one of eight static handlers, passing the
 * captured activity and the clicked view. The kind fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.talk.TalkAddActivity;

/** Click listener for TalkAddActivity; {@code kind} selects the handler. */
public final class TalkAddClickListener implements View.OnClickListener {

    public final int kind;
    public final TalkAddActivity activity;

    public TalkAddClickListener(TalkAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 6 map one to one. Kind 7 and any other value reach onSubmitClicked, so an
        // unexpected kind submits.
        switch (kind) {
            case 0: TalkAddActivity.onTalkTypeClicked(activity, v); break;
            case 1: TalkAddActivity.openShiLiPage(activity, v); break;
            case 2: TalkAddActivity.openRemarkInput(activity, v); break;
            case 3: TalkAddActivity.openBirthdayPicker(activity, v); break;
            case 4: TalkAddActivity.showAreaPicker(activity, v); break;
            case 5: TalkAddActivity.onWorkNameClicked(activity, v); break;
            case 6: TalkAddActivity.openSummaryInput(activity, v); break;
            default: TalkAddActivity.onSubmitClicked(activity, v); break;
        }
    }
}
