package com.norvotec.jd831.ui.works.qiye.v2.region;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards a selection from the string dialog to
 * RegionCameraTypeCallback.onOperationTypeChosen, along with the outer instance, the dialog
 * and the map captured here.
 */
public final class SelectDataCallback implements BaseStringSelectDialog.OnClickDataListener {
   public final RegionCameraTypeCallback outer;
   public final BaseStringSelectDialog dialog;
   public final Map dataMap;

   public SelectDataCallback(RegionCameraTypeCallback outer, BaseStringSelectDialog dialog, HashMap dataMap) {
      this.outer = outer;
      this.dialog = dialog;
      this.dataMap = dataMap;
   }

   @Override
   public final void onSuccess() {
      RegionCameraTypeCallback.onOperationTypeChosen(
         this.outer, this.dialog, this.dataMap
      );
   }
}
