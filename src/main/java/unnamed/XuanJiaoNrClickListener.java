package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.XuanJiaoNRListHolder;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;

public final class XuanJiaoNrClickListener implements View.OnClickListener {
    public final int kind;
    public final XuanJiaoNRListHolder.ViewHolder holder;
    /**
     * Stored at construction and passed on each click, so the handler sees the entity bound when
     * the listener was made.
     */
    public final XuanjiaoNrListEntity itemData;

    public XuanJiaoNrClickListener(XuanJiaoNRListHolder.ViewHolder viewHolder, XuanjiaoNrListEntity xuanjiaoNrListEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.itemData = xuanjiaoNrListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 selects onFirstActionClick; every other kind selects onSecondActionClick.
        switch (this.kind) {
            case 0:
                XuanJiaoNRListHolder.ViewHolder.onFirstActionClick(this.holder, this.itemData, view);
                break;
            default:
                XuanJiaoNRListHolder.ViewHolder.onSecondActionClick(this.holder, this.itemData, view);
                break;
        }
    }
}
