package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TalkMuBanListAdapter;
import com.norvotec.jd831.bean.TalkMuBanListEntity;

public final class TalkMuBanClickListener implements View.OnClickListener {
    public final int kind;
    public final TalkMuBanListAdapter adapter;
    public final TalkMuBanListEntity entity;
    /**
     * Captured once and final, so a click reports this value even if the list has shifted since
     * the listener was built.
     */
    public final int position;

    public TalkMuBanClickListener(TalkMuBanListAdapter talkMuBanListAdapter, TalkMuBanListEntity talkMuBanListEntity, int position, int kind) {
        this.kind = kind;
        this.adapter = talkMuBanListAdapter;
        this.entity = talkMuBanListEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TalkMuBanListAdapter.onEntityClick(this.adapter, this.entity, this.position, view);
                break;
            default:
                TalkMuBanListAdapter.onEntitySecondaryClick(this.adapter, this.entity, this.position, view);
                break;
        }
    }
}
