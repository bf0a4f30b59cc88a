package com.norvotec.jd831.ui.works.qiye.v2.region;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of RegionManagementAddActivity under the name SelectDataCallback
 * reaches: the picked name is shown and its code (from the name-to-code map) is kept as sxtLx.
 */
class RegionCameraTypeCallback {

    final RegionManagementAddActivity activity;

    RegionCameraTypeCallback(final RegionManagementAddActivity activity) {
        this.activity = activity;
    }

    public static void onOperationTypeChosen(RegionCameraTypeCallback callback, BaseStringSelectDialog dialog, Map nameToCodeMap) {
        String selected = dialog.getData();
        callback.activity.sxtLx = (String) nameToCodeMap.get(selected);
        callback.activity.binding.tvOperationType.setText(selected);
    }
}
