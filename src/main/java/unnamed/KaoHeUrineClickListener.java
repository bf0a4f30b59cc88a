/*
 * Click listener for one KaoHeAreaHolder row. It carries the row's view holder and entity so the
 * static handler knows which item was tapped, and its kind selects among three handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KaoHeAreaHolder;
import com.norvotec.jd831.bean.KaoHeUrineEntity;

public final class KaoHeUrineClickListener implements View.OnClickListener {
    public final int kind;

    public KaoHeUrineClickListener(KaoHeAreaHolder.ViewHolder viewHolder, KaoHeUrineEntity kaoHeUrineEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = kaoHeUrineEntity;
    }

    public final KaoHeUrineEntity entity;
    public final KaoHeAreaHolder.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onSlClick, kind 1 calls onAreaClick, and any other value, for example 2,
        // calls onWclClick. The holder, entity and clicked view are passed in that order.
        switch (this.kind) {
            case 0:
                KaoHeAreaHolder.ViewHolder.onSlClick(this.holder, this.entity, view);
                return;
            case 1:
                KaoHeAreaHolder.ViewHolder.onAreaClick(this.holder, this.entity, view);
                return;
            default:
                KaoHeAreaHolder.ViewHolder.onWclClick(this.holder, this.entity, view);
                return;
        }
    }
}
