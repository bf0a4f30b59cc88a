/*
 * Handles a choice in a RqHcSichaActivity dialog by passing the activity, the option names, the
 * target view, the dialog and the chosen index to one of two static handlers.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

/**
 * Dialog item listener for RqHcSichaActivity; the constructor used decides the handler,
 * and in the EditText form the view is stored as a TextView.
 */
public final class RqHcSichaChoiceClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final RqHcSichaActivity activity;
    /**
     * Holds a TextView in the first form and an EditText in the second. The second branch
     * downcasts it back, which works only because that constructor stores an EditText.
     */
    public final TextView view;
    public final String[] names;

    public RqHcSichaChoiceClickListener(RqHcSichaActivity activity, TextView view, String[] names) {
        this.kind = 0;
        this.activity = activity;
        this.view = view;
        this.names = names;
    }

    public RqHcSichaChoiceClickListener(RqHcSichaActivity activity, String[] names, EditText editText) {
        this.kind = 1;
        this.activity = activity;
        this.names = names;
        this.view = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: RqHcSichaActivity.onCheckResultSelected(activity, view, names, dialogInterface, which); break;
            default: RqHcSichaActivity.onRelatedCaseConfirm(activity, names, (EditText) view, dialogInterface, which); break;
        }
    }
}
