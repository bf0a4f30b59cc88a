/*
 * Puts three click callbacks behind one object that holds a target screen and a payload. Each
 * callback casts both fields and forwards them, with its own arguments, to a static method. Only
 * the position click consults kind; the dialog and task-choice callbacks use the fields as they
 * are.
 */
package com.norvotec.jd831.ui.works.place;

import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

// Shared listener; kind selects which target handles item clicks
public final class MultiTargetListener implements PcCsTaskChoiceLIstAdapter.OnItemClickListener, PlaceUserAdapter.OnItemClickListener, BaseZiDianDialog.OnClickDataListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override // com.norvotec.jd831.widget.BaseZiDianDialog.OnClickDataListener
    public final void onSuccess() {
        // Ignores kind: the target must be a PaiChaPlaceAddActivity and the payload a
        // BaseZiDianDialog.
        PaiChaPlaceAddActivity.loadPlaceAreaTypes((PaiChaPlaceAddActivity) this.target, (BaseZiDianDialog) this.payload);
    }

    @Override // com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter.OnItemClickListener
    public final void onItemClick(PlaceAreaTaskEntity placeAreaTaskEntity, int i) {
        // This ignores kind. Target must be a PlaceTaskChoiceCallback and payload its
        // PcCsTaskChoiceLIstAdapter.
        PlaceTaskChoiceCallback.dispatchTaskChoice((PlaceTaskChoiceCallback) this.target, (PcCsTaskChoiceLIstAdapter) this.payload, placeAreaTaskEntity, i);
    }

    @Override // com.norvotec.jd831.adapter.PlaceUserAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // kind 1 routes to PaiChaPlaceAddActivity and any other value to
        // PaiChaPlaceCodeAddActivity. In both cases the payload must be a XieYiShiEventEntity.
        switch (this.kind) {
            case 1:
                PaiChaPlaceAddActivity.openPlaceUserAdd((PaiChaPlaceAddActivity) this.target, (XieYiShiEventEntity) this.payload, i);
                return;
            default:
                PaiChaPlaceCodeAddActivity.openPlaceUserAdd((PaiChaPlaceCodeAddActivity) this.target, (XieYiShiEventEntity) this.payload, i);
                return;
        }
    }

    /**
     * Arguments come as kind, target, payload, not in field order. Swapping target and payload
     * makes the casts in every callback fail.
     */
    public MultiTargetListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
