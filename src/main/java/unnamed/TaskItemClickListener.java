/*
 * Click listener shared by several list-row ViewHolders and two activities. It stores an owner and
 * three arguments as loose types, then casts them to what the chosen route needs when a click
 * arrives. Indexes 0 to 7 expect a ViewHolder owner, a boolean[] payload, a task entity and a
 * List, and call a toggle method on that ViewHolder class. Index 8 expects an AreaEditActivity, a
 * WareHouseInventoryEntity and two TextViews. Any other value expects an RqHcSichaActivity, a
 * String, a ViewGroup and a TextView. The clicked View is always appended as the final argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotec.jd831.adapter.TaskCenSpingListHolder;
import com.norvotec.jd831.adapter.TaskJdbCityHolder;
import com.norvotec.jd831.adapter.TaskJdbJdxcCityHolder;
import com.norvotec.jd831.adapter.TaskJdbMbrwCityHolder;
import com.norvotec.jd831.adapter.TaskJdbRyXxCityHolder;
import com.norvotec.jd831.adapter.TaskJdbSdpcCityHolder;
import com.norvotec.jd831.adapter.TaskJdbWsCityHolder;
import com.norvotec.jd831.adapter.TaskJdbYJczCityHolder;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

import java.io.Serializable;
import java.util.List;

public final class TaskItemClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    /**
     * Holds a boolean[] for indexes 0 to 7, a WareHouseInventoryEntity for 8 and a String
     * otherwise. Every click passes the same array object, so any element the target changes
     * persists across later clicks of this listener.
     */
    public final Serializable payload;
    public final Object secondArg;
    public final Object listArg;

    public TaskItemClickListener(Object owner, Serializable payload, Object secondArg, Object listArg, int index) {
        this.index = index;
        this.owner = owner;
        this.payload = payload;
        this.secondArg = secondArg;
        this.listArg = listArg;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0: {
                // Index 0 casts secondArg to TaskSpListEntity, while 1 to 7 cast it to
                // TaskDataNewEntity. A wrong pairing of index and arguments fails with
                // ClassCastException at click time, not at construction.
                TaskCenSpingListHolder.ViewHolder.onToggleExecutorsClick(((TaskCenSpingListHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskSpListEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 1: {
                TaskJdbCityHolder.ViewHolder.onMoreToggle(((TaskJdbCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 2: {
                TaskJdbJdxcCityHolder.ViewHolder.onMoreToggle(((TaskJdbJdxcCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 3: {
                TaskJdbMbrwCityHolder.ViewHolder.onMoreToggle(((TaskJdbMbrwCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 4: {
                TaskJdbRyXxCityHolder.ViewHolder.toggleGrid(((TaskJdbRyXxCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 5: {
                TaskJdbSdpcCityHolder.ViewHolder.toggleGrid(((TaskJdbSdpcCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 6: {
                TaskJdbWsCityHolder.ViewHolder.toggleGrid(((TaskJdbWsCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 7: {
                TaskJdbYJczCityHolder.ViewHolder.toggleGridList(((TaskJdbYJczCityHolder.ViewHolder) this.owner), (boolean[]) this.payload, (TaskDataNewEntity) this.secondArg, (List) this.listArg, view);
                return;
            }
            case 8: {
                AreaEditActivity.forwardChemicalReport((AreaEditActivity) this.owner, (WareHouseInventoryEntity) this.payload, (TextView) this.secondArg, (TextView) this.listArg, view);
                return;
            }
            default: {
                // Here payload is a String and secondArg a ViewGroup, unlike in the ViewHolder
                // routes, so the constructor arguments must be paired with the right index.
                RqHcSichaActivity.onTagRemoveClick((RqHcSichaActivity) this.owner, (String) this.payload, (ViewGroup) this.secondArg, (TextView) this.listArg, view);
                return;
            }
        }
    }
}
