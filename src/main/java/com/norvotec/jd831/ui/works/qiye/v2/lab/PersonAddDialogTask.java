/*
 * A Runnable that stores a selector index and three values, then passes them to one of three
 * static methods on PersonAddActivity or its FaceVerificationManager when it runs. The index
 * decides which method runs and how target, text and dialog are cast, so the values given at
 * construction must have the types that branch expects.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab;

import android.app.Dialog;

import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;

public final class PersonAddDialogTask implements Runnable {
    public final int index;
    public final Object target;
    public final String text;
    public final Object dialog;

    public PersonAddDialogTask(Dialog dialog, PersonAddActivity target, String text) {
        // The Dialog/activity constructor always sets index 1, so tasks built this way always run
        // dismissAndShowError.
        this.index = 1;
        this.target = target;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * The general constructor takes any index. For 0 or 1, target must be a PersonAddActivity and
     * dialog a Dialog. For any other value, target must be a FaceVerificationManager and dialog a
     * String, or run throws ClassCastException.
     */
    public PersonAddDialogTask(int index, String text, Object target, Object dialog) {
        this.index = index;
        this.target = target;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PersonAddActivity.compressAndProcessImage((Dialog) this.dialog, (PersonAddActivity) this.target, this.text);
                return;
            case 1:
                PersonAddActivity.dismissAndShowError((Dialog) this.dialog, (PersonAddActivity) this.target, this.text);
                return;
            default:
                // In this branch the dialog field carries a String, passed as the last argument of
                // showPhotoError.
                PersonAddActivity.FaceVerificationManager.showPhotoError((PersonAddActivity.FaceVerificationManager) this.target, this.text, (String) this.dialog);
                return;
        }
    }
}
