package com.norvotec.jd831.ui.works.place;

import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;

/**
 * The task-list callback of PaiChaPlaceTaskActivity.getData under the name that
 * MultiTargetListener reaches when a task is tapped: the task is kept for the confirm button and
 * marked in the adapter that was built for this search.
 */
class PaiChaPlaceTaskActivity$2 {

    final PaiChaPlaceTaskActivity this$0;

    PaiChaPlaceTaskActivity$2(final PaiChaPlaceTaskActivity this$0) {
        this.this$0 = this$0;
    }

    public static void dispatchTaskChoice(PaiChaPlaceTaskActivity$2 callback, PcCsTaskChoiceLIstAdapter choiceAdapter, PlaceAreaTaskEntity placeAreaTaskEntity, int pos) {
        callback.this$0.placeAreaTaskEntity = placeAreaTaskEntity;
        choiceAdapter.setLast(pos);
    }
}
