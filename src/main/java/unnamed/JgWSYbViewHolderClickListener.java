/*
 * Click listener for a JgWSYbMagListHolder.ViewHolder row, carrying the holder and its
 * WsYbListEntity captured at construction into one of two static handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.JgWSYbMagListHolder;
import com.norvotec.jd831.bean.WsYbListEntity;

public final class JgWSYbViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final JgWSYbMagListHolder.ViewHolder holder;
    public final WsYbListEntity entity;

    public JgWSYbViewHolderClickListener(JgWSYbMagListHolder.ViewHolder viewHolder, WsYbListEntity wsYbListEntity, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.entity = wsYbListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls openJianCeDetail; any other value calls openShouYangAction.
        switch (this.type) {
            case 0:
                JgWSYbMagListHolder.ViewHolder.openJianCeDetail(this.holder, this.entity, view);
                return;
            default:
                JgWSYbMagListHolder.ViewHolder.openShouYangAction(this.holder, this.entity, view);
                return;
        }
    }
}
