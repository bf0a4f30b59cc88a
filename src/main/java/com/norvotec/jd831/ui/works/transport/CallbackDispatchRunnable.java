/*
 * Carries a target, an int and one Serializable payload to one of three static handlers when run.
 * The first constructor takes a response callback and a String result with a caller-chosen
 * selector. The second fixes selector 2 for an uploaded-file entity on TransportServedActivity.
 * run() casts target and payload back to the types of the chosen branch.
 */
package com.norvotec.jd831.ui.works.transport;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.norvotec.jd831.bean.OssFileEntity;

import java.io.Serializable;

public final class CallbackDispatchRunnable implements Runnable {
    public final int selector;

    public final Object target;

    public final int arg;

    public final Serializable payload;

    public CallbackDispatchRunnable(XHttpResponseCallBack callBack, int arg, String result, int selector) {
        this.selector = selector;
        this.target = callBack;
        this.arg = arg;
        this.payload = result;
    }

    public CallbackDispatchRunnable(TransportServedActivity activity, int arg, OssFileEntity entity) {
        this.selector = 2;
        this.target = activity;
        this.payload = entity;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                QiYeRegulationGuideCallback.runWithResult((QiYeRegulationGuideCallback) target, arg, (String) payload);
                return;
            }
            case 1: {
                QiYeHomeRecordCallback.runWithResult((QiYeHomeRecordCallback) target, arg, (String) payload);
                return;
            }
        }
        // Reached for every selector other than 0 and 1, including the 2 that the second
        // constructor sets.
        TransportServedActivity.handleUploadedFile((TransportServedActivity) target, arg, (OssFileEntity) payload);
    }
}
