/*
 * Click listener for one TaskWSJgListHolder row. It carries the row's holder and WsCyRwListEntity
 * so the static handler knows which item was clicked.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskWSJgListHolder;
import com.norvotec.jd831.bean.WsCyRwListEntity;

public final class TaskWSJgClickListener implements View.OnClickListener {
    public final int kind;

    public TaskWSJgClickListener(TaskWSJgListHolder.ViewHolder viewHolder, WsCyRwListEntity wsCyRwListEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = wsCyRwListEntity;
    }

    public final WsCyRwListEntity entity;
    public final TaskWSJgListHolder.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onItemClick, and any other value, for example 1, calls onItemActionClick.
        // Both receive the holder, entity and view.
        switch (this.kind) {
            case 0:
                TaskWSJgListHolder.ViewHolder.onItemClick(this.holder, this.entity, view);
                return;
            default:
                TaskWSJgListHolder.ViewHolder.onItemActionClick(this.holder, this.entity, view);
                return;
        }
    }
}
