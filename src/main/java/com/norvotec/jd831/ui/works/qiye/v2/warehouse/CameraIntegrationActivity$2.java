package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of CameraIntegrationActivity under the name DialogSuccessDispatcher
 * (kind 0) reaches: the picked name is shown and its code is kept as sxtLx.
 */
class CameraIntegrationActivity$2 {

    final CameraIntegrationActivity this$0;

    CameraIntegrationActivity$2(final CameraIntegrationActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onSelection(CameraIntegrationActivity$2 callback, BaseStringSelectDialog dialog, Map nameToCodeMap) {
        String selectedName = dialog.getData();
        callback.this$0.sxtLx = (String) nameToCodeMap.get(selectedName);
        callback.this$0.binding.tvOperationType.setText(selectedName);
    }
}
