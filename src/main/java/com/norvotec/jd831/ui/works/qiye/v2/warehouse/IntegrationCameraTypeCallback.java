package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of CameraIntegrationActivity under the name DialogSuccessDispatcher
 * (kind 0) reaches: the picked name is shown and its code is kept as sxtLx.
 */
class IntegrationCameraTypeCallback {

    final CameraIntegrationActivity activity;

    IntegrationCameraTypeCallback(final CameraIntegrationActivity activity) {
        this.activity = activity;
    }

    public static void onSelection(IntegrationCameraTypeCallback callback, BaseStringSelectDialog dialog, Map nameToCodeMap) {
        String selectedName = dialog.getData();
        callback.activity.sxtLx = (String) nameToCodeMap.get(selectedName);
        callback.activity.binding.tvOperationType.setText(selectedName);
    }
}
