/*
 * Routes one view click to a static handler chosen by mode, casting the shared target to the type
 * that handler takes. Modes 0 to 2 each pick a fixed handler, and any other value falls to the
 * last one.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.task.PerTypeYuJingActivity;
import com.norvotec.jd831.ui.works.task.PunishFxLvlActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskJdbListActivity;

public final class ActivityClickRouter implements View.OnClickListener {

    /**
     * Held as Object because its real type depends on mode. A target that doesn't match the mode's
     * cast throws ClassCastException when the click arrives, not at construction.
     */
    public final Object target;
    public final int mode;

    public ActivityClickRouter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PerTypeYuJingActivity.onNoteClicked((PerTypeYuJingActivity) target, v);
                break;
            case 1:
                PunishFxLvlActivity.onSaveClick((PunishFxLvlActivity) target, v);
                break;
            case 2:
                // Mode 2 is the one case whose target is a dialog rather than an activity.
                TaskCenListActivity.dismissDialogClick((AlertDialog) target, v);
                break;
            default:
                TaskJdbListActivity.forwardHairBatchClick((TaskJdbListActivity) target, v);
                break;
        }
    }
}
