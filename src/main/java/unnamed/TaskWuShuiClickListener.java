/*
 * Binds a list-row view holder to the entity shown in that row, so a click on one of the row's
 * three action views reaches a static holder method with both. The entity is captured at
 * construction. A holder rebound to a different row therefore needs a new listener, or the click
 * acts on the earlier entity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskWuShuiListHolder;
import com.norvotec.jd831.bean.WsCyRwListEntity;

public final class TaskWuShuiClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int index;
    public final TaskWuShuiListHolder.ViewHolder viewHolder;
    public final WsCyRwListEntity entity;

    public TaskWuShuiClickListener(TaskWuShuiListHolder.ViewHolder viewHolder, WsCyRwListEntity wsCyRwListEntity, int index) {
        this.index = index;
        this.viewHolder = viewHolder;
        this.entity = wsCyRwListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 and 1 pick the first and second actions. Any other value picks the third, with
        // the same holder, entity and view.
        switch (this.index) {
            case 0:
                TaskWuShuiListHolder.ViewHolder.onFirstActionClick(this.viewHolder, this.entity, view);
                return;
            case 1:
                TaskWuShuiListHolder.ViewHolder.onSecondActionClick(this.viewHolder, this.entity, view);
                return;
            default:
                TaskWuShuiListHolder.ViewHolder.onThirdActionClick(this.viewHolder, this.entity, view);
                return;
        }
    }
}
