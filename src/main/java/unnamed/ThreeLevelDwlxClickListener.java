/*
 * Binds one DwlxEntity to one ThreeLevelChoiceAdapter. Kind 0 forwards to onChildClick, 1 forwards
 * to onGroupClick, and any other value forwards to onLevelClick, each receiving the adapter, the
 * entity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.ThreeLevelChoiceAdapter;
import com.norvotec.jd831.bean.DwlxEntity;

public final class ThreeLevelDwlxClickListener implements View.OnClickListener {
   public final int kind;
   public final ThreeLevelChoiceAdapter adapter;
   public final DwlxEntity entity;

   public ThreeLevelDwlxClickListener(ThreeLevelChoiceAdapter adapter, DwlxEntity entity, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.entity = entity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ThreeLevelChoiceAdapter.onChildClick(this.adapter, this.entity, view);
         return;
      case 1:
         ThreeLevelChoiceAdapter.onGroupClick(this.adapter, this.entity, view);
         return;
      default:
         ThreeLevelChoiceAdapter.onLevelClick(this.adapter, this.entity, view);
      }
   }
}
