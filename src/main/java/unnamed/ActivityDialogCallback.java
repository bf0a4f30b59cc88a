/*
 * Routes confirm callbacks from several dialog types back to static handlers on the activity that
 * opened the dialog, so one class can act as the listener for five dialog interfaces. The creator
 * fixes the activity, the dialog and an index. The no-argument onSuccess picks a handler by that
 * index, while the two-string onSuccess ignores it and always goes to LoginActivity. Every branch
 * casts both the activity and the dialog, so the index and the concrete types must agree.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.PeoClaimInfoActivity;
import com.norvotec.jd831.ui.user.PeopleAddActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.user.RegisterActivity;
import com.norvotec.jd831.ui.user.TsfxryListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.BaseStringDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class ActivityDialogCallback implements BaseStringDialog.OnClickDataListener, DialogUtils.OnResult, BaseWorkDialog.OnClickDataListener, CodeNameDialog.OnClickDataListener, BaseZiDianDialog.OnClickDataListener {
    /**
     * Selects the branch in onSuccess(); a mismatch with the runtime types of activity or dialog
     * makes the cast in that branch throw ClassCastException.
     */
    public final int index;
    public final AppCompatActivity activity;
    public final Dialog dialog;

    public ActivityDialogCallback(AppCompatActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // Indexes 0 and 2 through 7 have their own handlers; every other value, including 1,
        // reaches the default branch, which treats the pair as a TsfxryListActivity and a
        // BaseZiDianDialog.
        switch (this.index) {
            case 0:
                LoginActivity.onStringDialogConfirmed((LoginActivity) this.activity, (BaseStringDialog) this.dialog);
                return;
            case 2:
                PeoClaimInfoActivity.onWorkDialogConfirmed((PeoClaimInfoActivity) this.activity, (BaseWorkDialog) this.dialog);
                return;
            case 3:
                PeopleAddActivity.onWorkDialogConfirmed((PeopleAddActivity) this.activity, (BaseWorkDialog) this.dialog);
                return;
            case 4:
                PeopleAddActivity.onCodeNameDialogConfirmed((PeopleAddActivity) this.activity, (CodeNameDialog) this.dialog);
                return;
            case 5:
                PeopleListActivity.onCodeNameDialogConfirmed((PeopleListActivity) this.activity, (CodeNameDialog) this.dialog);
                return;
            case 6:
                RegisterActivity.onZiDianDialogConfirmed((RegisterActivity) this.activity, (BaseZiDianDialog) this.dialog);
                return;
            case 7:
                TsfxryListActivity.onCodeNameDialogConfirmed((TsfxryListActivity) this.activity, (CodeNameDialog) this.dialog);
                return;
            default:
                TsfxryListActivity.onZiDianDialogConfirmed((TsfxryListActivity) this.activity, (BaseZiDianDialog) this.dialog);
                return;
        }
    }

    /**
     * The string pair from DialogUtils.OnResult is always sent to LoginActivity whatever the
     * index, so this path works only when activity really is a LoginActivity.
     */
    @Override
    public final void onSuccess(String str, String str2) {
        LoginActivity.onDialogResult((LoginActivity) this.activity, this.dialog, str, str2);
    }
}
