/*
 * Forwards a click on a task list row, with the row's view holder and the entity it was bound to,
 * to a static handler. Mode 0 handles the item click and any other mode the action click.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskCenRqhcHolder;
import com.norvotec.jd831.bean.SfYjrwListEntity;

/** TaskCenRqhcHolder 内部点击 Listener 合一 */
public final class TaskCenRqhcClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskCenRqhcHolder.ViewHolder holder;
    public final SfYjrwListEntity entity;
    /**
     * The entity is captured here, so the handler receives the record the listener was created
     * with, not whatever the holder shows at click time.
     */
    public TaskCenRqhcClickListener(TaskCenRqhcHolder.ViewHolder holder, SfYjrwListEntity entity, int mode) { this.mode = mode; this.holder = holder; this.entity = entity; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: TaskCenRqhcHolder.ViewHolder.onItemClick(holder, entity, view); break;
            default: TaskCenRqhcHolder.ViewHolder.onActionClick(holder, entity, view); break;
        }
    }
}
