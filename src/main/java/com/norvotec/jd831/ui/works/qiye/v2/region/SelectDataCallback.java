package com.norvotec.jd831.ui.works.qiye.v2.region;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards a selection from the string dialog to
 * RegionManagementAddActivity$1.onOperationTypeChosen, along with the outer instance, the dialog
 * and the map captured here.
 */
public final class SelectDataCallback implements BaseStringSelectDialog.OnClickDataListener {
   public final RegionManagementAddActivity$1 outer;
   public final BaseStringSelectDialog dialog;
   public final Map dataMap;

   public SelectDataCallback(RegionManagementAddActivity$1 outer, BaseStringSelectDialog dialog, HashMap dataMap) {
      this.outer = outer;
      this.dialog = dialog;
      this.dataMap = dataMap;
   }

   @Override
   public final void onSuccess() {
      RegionManagementAddActivity$1.onOperationTypeChosen(
         this.outer, this.dialog, this.dataMap
      );
   }
}
