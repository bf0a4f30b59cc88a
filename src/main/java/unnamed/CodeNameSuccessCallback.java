/*
 * When the code-name dialog reports success, forwards it to a handler on one of seven activity
 * classes, chosen by the id. The activity is stored as the common base type and cast back in each
 * branch. So the id given at construction must match the actual activity class; a mismatch throws
 * ClassCastException on the first success. The dialog is passed along with the cast activity.
 */
package unnamed;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryAddActivity;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouAddActivity;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunAddActivity;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunListActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlAddActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class CodeNameSuccessCallback implements CodeNameDialog.OnClickDataListener {
    public final CodeNameDialog dialog;
    // Selects which activity handler this callback forwards to.
    public final int id;

    /**
     * Held as the base activity type; each branch below casts it to the class its id expects.
     */
    public final XBaseActivity activity;

    public CodeNameSuccessCallback(XBaseActivity activity, CodeNameDialog dialog, int id) {
        this.id = id;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // Example: an instance built with id 4 casts to KucunDetailActivity and calls
        // onCodeSelected. Any id outside 0 to 5 is treated as an RkjlAddActivity.
        switch (this.id) {
            case 0:
                GzryAddActivity.handleZhiwuSelected((GzryAddActivity) this.activity, this.dialog);
                return;
            case 1:
                JigouAddActivity.applyActivityCode((JigouAddActivity) this.activity, this.dialog);
                return;
            case 2:
                JigouDetailActivity.applyHdLbSelection((JigouDetailActivity) this.activity, this.dialog);
                return;
            case 3:
                KucunAddActivity.onCodeNameSelected((KucunAddActivity) this.activity, this.dialog);
                return;
            case 4:
                KucunDetailActivity.onCodeSelected((KucunDetailActivity) this.activity, this.dialog);
                return;
            case 5:
                KucunListActivity.onTimeRangeSelected((KucunListActivity) this.activity, this.dialog);
                return;
            default:
                RkjlAddActivity.handleCodeSelected((RkjlAddActivity) this.activity, this.dialog);
                return;
        }
    }
}
