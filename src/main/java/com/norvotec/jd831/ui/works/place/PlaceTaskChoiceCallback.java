package com.norvotec.jd831.ui.works.place;

import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;

/**
 * The task-list callback of PaiChaPlaceTaskActivity.getData under the name that
 * MultiTargetListener reaches when a task is tapped: the task is kept for the confirm button and
 * marked in the adapter that was built for this search.
 */
class PlaceTaskChoiceCallback {

    final PaiChaPlaceTaskActivity activity;

    PlaceTaskChoiceCallback(final PaiChaPlaceTaskActivity activity) {
        this.activity = activity;
    }

    public static void dispatchTaskChoice(PlaceTaskChoiceCallback callback, PcCsTaskChoiceLIstAdapter choiceAdapter, PlaceAreaTaskEntity placeAreaTaskEntity, int pos) {
        callback.activity.placeAreaTaskEntity = placeAreaTaskEntity;
        choiceAdapter.setLast(pos);
    }
}
