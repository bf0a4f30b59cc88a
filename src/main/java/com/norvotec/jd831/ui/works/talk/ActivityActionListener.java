/*
 * A single listener object serves three callback interfaces and sends each result to its owner by
 * casting it. The item callback goes to a TalkMuBanListCallback owner. The one-string callback
 * goes to TalkAddSaveCallback when kind is 0 and to TalkInfoActivity otherwise. The two-string
 * callback goes to TalkNeiRongActivity. The owner must have the type the called overload casts to,
 * or a ClassCastException is thrown.
 */
package com.norvotec.jd831.ui.works.talk;

import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class ActivityActionListener
        implements TaskApprovalFactory.OnTaskShenPiCallback,
        DialogUtils.OnMuBanDataResult, DialogUtils.OnResult {
    public final int kind;
    public final Object owner;

    public ActivityActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(TalkMuBanListEntity item) {
        TalkMuBanListCallback.forwardMuBanSelected(((TalkMuBanListCallback) this.owner), item);
    }

    @Override
    public final void onSuccess(final String result) {
        // Only kind 0 is checked here; every other kind falls through to the TalkInfoActivity cast
        // below.
        switch (this.kind) {
            case 0: {
                TalkAddSaveCallback.onSaveSuccess(((TalkAddSaveCallback) this.owner), result);
                return;
            }

        }
        TalkInfoActivity.forwardTopAction(((TalkInfoActivity) this.owner), result);
        
    }

    @Override
    public final void onSuccess(final String content, final String itemId) {
        TalkNeiRongActivity.forwardMuBanSaved(((TalkNeiRongActivity) this.owner), content, itemId);
    
    }
}
