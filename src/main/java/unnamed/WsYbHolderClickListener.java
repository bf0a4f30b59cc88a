package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.WSYbMagListHolder;
import com.norvotec.jd831.bean.WsYbListEntity;

public final class WsYbHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final WSYbMagListHolder.ViewHolder holder;
    /**
     * Captured when the listener is built; the click hands on this entity, not one bound to the
     * holder later.
     */
    public final WsYbListEntity itemData;

    public WsYbHolderClickListener(WSYbMagListHolder.ViewHolder viewHolder, WsYbListEntity wsYbListEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.itemData = wsYbListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mapping is not in name order: kind 0 is first, 1 second, 2 fourth, and kind 3 or any
        // other value reaches onThirdActionClick.
        switch (this.kind) {
            case 0:
                WSYbMagListHolder.ViewHolder.onFirstActionClick(this.holder, this.itemData, view);
                break;
            case 1:
                WSYbMagListHolder.ViewHolder.onSecondActionClick(this.holder, this.itemData, view);
                break;
            case 2:
                WSYbMagListHolder.ViewHolder.onFourthActionClick(this.holder, this.itemData, view);
                break;
            default:
                WSYbMagListHolder.ViewHolder.onThirdActionClick(this.holder, this.itemData, view);
                break;
        }
    }
}
