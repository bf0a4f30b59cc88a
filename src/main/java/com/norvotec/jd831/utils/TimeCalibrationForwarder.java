/*
 * Forwards either of two callbacks to a static handler, reusing the same two untyped fields for
 * both. onResult reads first as an AtomicBoolean and second as a calibration callback. onSuccess
 * reads them as a CodeNameDialog and a selection listener. So which one fires decides what the
 * constructor arguments must be.
 */
package com.norvotec.jd831.utils;

import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeCalibrationForwarder implements CodeNameDialog.OnClickDataListener, TimeSyncUtils.TimeCalibrationCallback {
    public final Object first;
    public final Object second;

    public TimeCalibrationForwarder(Object codeNameDialog,
                                     Object OnZeRenRenSelectedListener) {
        this.first = codeNameDialog;
        this.second = OnZeRenRenSelectedListener;
    }
    @Override
    public final void onResult(boolean success) {
        TimeSyncUtils.deliverCalibrationResult(
                (AtomicBoolean) first,
                (TimeSyncUtils.TimeCalibrationCallback) second,
                success);
    }
    @Override
    public final void onSuccess() {
        ZeRenRenUtils.onZeRenRenSelected(
                (CodeNameDialog) first,
                (ZeRenRenUtils.OnZeRenRenSelectedListener) second);
    }
}
