package com.norvotec.jd831.ui.works.qiye.v2.region;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.Map;

/**
 * The camera-type callback of RegionManagementAddActivity under the name SelectDataCallback
 * reaches: the picked name is shown and its code (from the name-to-code map) is kept as sxtLx.
 */
class RegionManagementAddActivity$1 {

    final RegionManagementAddActivity this$0;

    RegionManagementAddActivity$1(final RegionManagementAddActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onOperationTypeChosen(RegionManagementAddActivity$1 callback, BaseStringSelectDialog dialog, Map nameToCodeMap) {
        String selected = dialog.getData();
        callback.this$0.sxtLx = (String) nameToCodeMap.get(selected);
        callback.this$0.binding.tvOperationType.setText(selected);
    }
}
