/*
 * Click listener for a row in PingGuLowLvlChildAdapter. It keeps the row's SubItemListBean and
 * holder so that a click hands both, with the clicked view, to one of the adapter's static
 * handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.PingGuLowLvlChildAdapter;
import com.norvotec.jd831.bean.PgLowLvlEntity;

public final class SubItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PgLowLvlEntity.SubItemListBean bean;
    public final PingGuLowLvlChildAdapter.Holder holder;

    public SubItemClickListener(PgLowLvlEntity.SubItemListBean subItemListBean, PingGuLowLvlChildAdapter.Holder holder, int kind) {
        this.kind = kind;
        this.bean = subItemListBean;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls selectNo, and any other value calls selectYes.
        switch (this.kind) {
            case 0:
                PingGuLowLvlChildAdapter.selectNo(this.bean, this.holder, view);
                return;
            default:
                PingGuLowLvlChildAdapter.selectYes(this.bean, this.holder, view);
                return;
        }
    }
}
