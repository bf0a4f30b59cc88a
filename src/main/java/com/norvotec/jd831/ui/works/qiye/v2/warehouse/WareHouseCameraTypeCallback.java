package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of WareHouseAddActivity under the name DialogSuccessDispatcher reaches:
 * the picked name is shown and its code is kept as sxtLx.
 */
class WareHouseCameraTypeCallback {

    final WareHouseAddActivity activity;

    WareHouseCameraTypeCallback(final WareHouseAddActivity activity) {
        this.activity = activity;
    }

    public static void onOperationTypePicked(WareHouseCameraTypeCallback callback, BaseStringSelectDialog dialog, Map typeCodeMap) {
        String selectedOperationType = dialog.getData();
        callback.activity.sxtLx = (String) typeCodeMap.get(selectedOperationType);
        callback.activity.binding.tvOperationType.setText(selectedOperationType);
    }
}
