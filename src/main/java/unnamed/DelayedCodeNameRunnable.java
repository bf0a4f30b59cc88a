/*
 * Runs a deferred index selection on a code-name dialog through one of two activity helpers,
 * passing the dialog and index captured at construction. Only id 0 uses JiduPingGuAddActivity;
 * every other id uses MdjfAddActivity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class DelayedCodeNameRunnable implements Runnable {
    public final CodeNameDialog dialog;
    /**
     * Passed unchanged to the chosen helper when run executes.
     */
    public final int index;
    // Selects which activity handler is run.
    public final int id;

    public DelayedCodeNameRunnable(CodeNameDialog dialog, int index, int id) {
        this.id = id;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                JiduPingGuAddActivity.selectDialogIndex(this.dialog, this.index);
                return;
            default:
                MdjfAddActivity.applyDefaultSelectedIndex(this.dialog, this.index);
                return;
        }
    }
}
