/*
 * Handles clicks on a hair task list row, passing the row's holder and entity to one of two static
 * holder methods chosen by mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskHairListHolder;
import com.norvotec.jd831.bean.HairTaskListEntity;

public final class HairTaskItemClickListener implements View.OnClickListener {

    public final int mode;
    public final TaskHairListHolder.ViewHolder holder;
    public final HairTaskListEntity entity;

    public HairTaskItemClickListener(TaskHairListHolder.ViewHolder holder, HairTaskListEntity entity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The entity is fixed when the listener is built, so a holder rebound to a new row needs a
        // new listener, or clicks act on the old entity.
        switch (mode) {
            case 0:
                TaskHairListHolder.ViewHolder.openHairDetail(holder, entity, v);
                break;
            default:
                TaskHairListHolder.ViewHolder.showHairActions(holder, entity, v);
                break;
        }
    }
}
