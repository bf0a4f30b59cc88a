/*
 * Click listener bound to one SfYjrwListEntity. It sends the entity and the clicked view to a
 * static handler on TaskCenRqhcHolder.ViewHolder and keeps no holder instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskCenRqhcHolder;
import com.norvotec.jd831.bean.SfYjrwListEntity;

public final class TaskCenRqhcEntityClickListener implements View.OnClickListener {
    public final SfYjrwListEntity entity;
    public final int kind;

    public TaskCenRqhcEntityClickListener(SfYjrwListEntity sfYjrwListEntity, int kind) {
        this.kind = kind;
        this.entity = sfYjrwListEntity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to onItemClick, and any other value goes to onDealClick.
        switch (this.kind) {
            case 0:
                TaskCenRqhcHolder.ViewHolder.onItemClick(this.entity, view);
                return;
            default:
                TaskCenRqhcHolder.ViewHolder.onDealClick(this.entity, view);
                return;
        }
    }
}
