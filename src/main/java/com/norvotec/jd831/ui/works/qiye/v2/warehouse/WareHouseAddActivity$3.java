package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of WareHouseAddActivity under the name DialogSuccessDispatcher reaches:
 * the picked name is shown and its code is kept as sxtLx.
 */
class WareHouseAddActivity$3 {

    final WareHouseAddActivity this$0;

    WareHouseAddActivity$3(final WareHouseAddActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onOperationTypePicked(WareHouseAddActivity$3 callback, BaseStringSelectDialog dialog, Map typeCodeMap) {
        String selectedOperationType = dialog.getData();
        callback.this$0.sxtLx = (String) typeCodeMap.get(selectedOperationType);
        callback.this$0.binding.tvOperationType.setText(selectedOperationType);
    }
}
