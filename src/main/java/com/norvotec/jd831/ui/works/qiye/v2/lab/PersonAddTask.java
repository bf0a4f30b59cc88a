/*
 * A Runnable that holds one target and an index, and on run calls one of four static methods.
 * Indices 0 to 2 pass the target to PersonAddActivity submit steps, and any other index treats it
 * as a FaceVerificationManager.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab;

import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;

public final class PersonAddTask implements Runnable {
    public final int index;
    public final Object target;

    /**
     * The target's type must match the branch the index selects, because run casts it without
     * checking.
     */
    public PersonAddTask(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PersonAddActivity.submitAfterVerify((PersonAddActivity) this.target);
                return;
            case 1:
                PersonAddActivity.scheduleSubmitDelayed((PersonAddActivity) this.target);
                return;
            case 2:
                PersonAddActivity.postSubmitToUiThread((PersonAddActivity) this.target);
                return;
            // Every index outside 0–2, including negative ones, falls through to this cast.
            default:
                PersonAddActivity.FaceVerificationManager.runSuccessCallback((PersonAddActivity.FaceVerificationManager) this.target);
                return;
        }
    }
}
