/*
 * Click listener shared by six task city holder types, carrying one TaskDataNewEntity captured at
 * construction. Kinds 0 and 1 call onTitleClick on TaskJdbCityHolder and TaskJdbMbrwCityHolder.
 * Kinds 2 to 4 call postEntity on the RyXx, Sdpc and Ws holders, and any other value calls
 * postEntity on TaskJdbYJczCityHolder. No holder instance is stored, so only the entity and the
 * clicked view reach the handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.TaskJdbCityHolder;
import com.norvotec.jd831.adapter.TaskJdbMbrwCityHolder;
import com.norvotec.jd831.adapter.TaskJdbRyXxCityHolder;
import com.norvotec.jd831.adapter.TaskJdbSdpcCityHolder;
import com.norvotec.jd831.adapter.TaskJdbWsCityHolder;
import com.norvotec.jd831.adapter.TaskJdbYJczCityHolder;
import com.norvotec.jd831.bean.TaskDataNewEntity;

public final class TaskJdbCityClickListener implements View.OnClickListener {
   public final int kind;
   public final TaskDataNewEntity entity;

   public TaskJdbCityClickListener(TaskDataNewEntity entity, int kind) {
      this.kind = kind;
      this.entity = entity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         TaskJdbCityHolder.ViewHolder.onTitleClick(this.entity, view);
         return;
      case 1:
         TaskJdbMbrwCityHolder.ViewHolder.onTitleClick(this.entity, view);
         return;
      case 2:
         TaskJdbRyXxCityHolder.ViewHolder.postEntity(this.entity, view);
         return;
      case 3:
         TaskJdbSdpcCityHolder.ViewHolder.postEntity(this.entity, view);
         return;
      case 4:
         TaskJdbWsCityHolder.ViewHolder.postEntity(this.entity, view);
         return;
      default:
         TaskJdbYJczCityHolder.ViewHolder.postEntity(this.entity, view);
      }
   }
}
