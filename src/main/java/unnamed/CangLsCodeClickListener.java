/*
 * Turns a click in a list row into one of three static handlers on the row's view holder. Each
 * handler gets the holder, the row's entity and the clicked view. Both holder and entity are fixed
 * when the listener is built, so one instance belongs to one row binding.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.CangLsCodeListHolder;
import com.norvotec.jd831.bean.CangLsjlListEntity;

public final class CangLsCodeClickListener implements View.OnClickListener {
    public final CangLsCodeListHolder.ViewHolder viewHolder;
    public final CangLsjlListEntity entity;
    // Selects which handler this listener forwards to.
    public final int id;

    public CangLsCodeClickListener(CangLsCodeListHolder.ViewHolder viewHolder, CangLsjlListEntity entity, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 picks the primary action and id 1 the secondary. Any other value goes to the
        // tertiary one.
        switch (this.id) {
            case 0:
                CangLsCodeListHolder.ViewHolder.onPrimaryActionClick(this.viewHolder, this.entity, view);
                return;
            case 1:
                CangLsCodeListHolder.ViewHolder.onSecondaryActionClick(this.viewHolder, this.entity, view);
                return;
            default:
                CangLsCodeListHolder.ViewHolder.onTertiaryActionClick(this.viewHolder, this.entity, view);
                return;
        }
    }
}
