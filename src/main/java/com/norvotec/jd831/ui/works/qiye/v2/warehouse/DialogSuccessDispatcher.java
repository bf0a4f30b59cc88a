/*
 * Forwards a dialog's success callback to one of two static handlers, chosen by the kind given at
 * construction, and passes along the stored callback, dialog and params. The callback must be an
 * instance of the class that kind selects, because onSuccess casts it before the call.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes a dialog pick by kind. 0 goes to IntegrationCameraTypeCallback.onSelection, and any other
 * value to WareHouseCameraTypeCallback.onOperationTypePicked.
 */
public final class DialogSuccessDispatcher implements BaseStringSelectDialog.OnClickDataListener {
    public final XHttpResponseCallBack callback;
    public final BaseStringSelectDialog dialog;
    public final Map params;
    public final int kind;

    public DialogSuccessDispatcher(XHttpResponseCallBack xHttpResponseCallBack, BaseStringSelectDialog baseStringSelectDialog, HashMap hashMap, int n) {
        this.kind = n;
        this.callback = xHttpResponseCallBack;
        this.dialog = baseStringSelectDialog;
        this.params = hashMap;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            default: {
                WareHouseCameraTypeCallback.onOperationTypePicked((WareHouseCameraTypeCallback) this.callback, this.dialog, this.params);
                return;
            }
            case 0:
        }
        // Reached only for kind 0: case 0 is empty and drops out of the switch to this call.
        IntegrationCameraTypeCallback.onSelection((IntegrationCameraTypeCallback) this.callback, this.dialog, this.params);
    }
}
