/*
 * Routes a click on an area list row to one of five AreaPickerView6TabListener handlers or to
 * AreaPickerView6Dialog.onSheQuSelected. The choice depends on kind, which is fixed at
 * construction. The target is stored untyped and cast on every click.
 */
package com.norvotec.jd831.widget.video;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

public final class AreaItemClickHandler implements ProvinceAdapter.OnItemClickListener {
   public final int kind;
   public final Object target;

   /**
    * target must be an AreaPickerView6TabListener for kinds 0 to 4 and an AreaPickerView6Dialog for
    * any other kind; otherwise the cast throws ClassCastException on click.
    */
   public AreaItemClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onItemClick(AreaEntity entity, int position) {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 finishes from area, 1 from city, 2 from jiedao, 3 from province and 4 repeats the
      // finish; any other value, including negatives, goes to the dialog handler.
      switch(kind) {
      case 0:
         AreaPickerView6TabListener.finishSheQuFromArea((AreaPickerView6TabListener) target, entity, position);
         return;
      case 1:
         AreaPickerView6TabListener.finishSheQuFromCity((AreaPickerView6TabListener) target, entity, position);
         return;
      case 2:
         AreaPickerView6TabListener.finishSheQuFromJieDao((AreaPickerView6TabListener) target, entity, position);
         return;
      case 3:
         AreaPickerView6TabListener.finishSheQuFromProvince((AreaPickerView6TabListener) target, entity, position);
         return;
      case 4:
         AreaPickerView6TabListener.finishSheQuAgain((AreaPickerView6TabListener) target, entity, position);
         return;
      default:
         AreaPickerView6Dialog.onSheQuSelected((AreaPickerView6Dialog) target, entity, position);
         return;
      }
   }
}
