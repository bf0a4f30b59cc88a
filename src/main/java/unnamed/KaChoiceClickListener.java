/*
 * Click listener for one row of a KaKou list. It passes the row's holder and entity to one of two
 * holder handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KaChoiceHolder;
import com.norvotec.jd831.bean.KaKouListEntity;

public final class KaChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final KaChoiceHolder.ViewHolder holder;
    public final KaKouListEntity entity;

    public KaChoiceClickListener(KaChoiceHolder.ViewHolder viewHolder, KaKouListEntity kaKouListEntity, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.entity = kaKouListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 selects the entry. Any other mode asks for confirmation before deleting it. The
        // clicked view is passed on unchanged.
        switch (this.mode) {
            case 0:
                KaChoiceHolder.ViewHolder.selectKaKou(this.holder, this.entity, view);
                return;
            default:
                KaChoiceHolder.ViewHolder.confirmKaKouDelete(this.holder, this.entity, view);
                return;
        }
    }
}
