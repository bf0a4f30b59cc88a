/*
 * Click listener tied to one task list row: it keeps the row's view holder and entity and, on
 * click, calls one of four static action handlers on TaskCenListHolder.ViewHolder chosen by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskCenListHolder;
import com.norvotec.jd831.bean.TaskCenListEntity;

public final class TaskCenClickListener implements View.OnClickListener {

    public final int kind;
    public final TaskCenListHolder.ViewHolder holder;
    public final TaskCenListEntity listEntity;

    public TaskCenClickListener(TaskCenListHolder.ViewHolder viewHolder, TaskCenListEntity listEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.listEntity = listEntity;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 2 map to the first three handlers; 3 and every other value, negatives included, go
        // to onFourthActionClick. Holder and entity are final, so a rebound row needs a new
        // listener to see its new entity.
        switch (this.kind) {
            case 0 -> TaskCenListHolder.ViewHolder.onFirstActionClick(this.holder, this.listEntity, view);
            case 1 -> TaskCenListHolder.ViewHolder.onSecondActionClick(this.holder, this.listEntity, view);
            case 2 -> TaskCenListHolder.ViewHolder.onThirdActionClick(this.holder, this.listEntity, view);
            default -> TaskCenListHolder.ViewHolder.onFourthActionClick(this.holder, this.listEntity, view);
        }
    }
}
