/*
 * Click listener bound to one row's holder and its AppUserListEntity. Kind 0 forwards to
 * confirmCallManager, 1 forwards to confirmCallDeputy, and any other value forwards to
 * openPeopleInfo. The entity is final, so a holder that is rebound to another entity needs a new
 * listener.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhTslFxlWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhViewHolderClickListener implements View.OnClickListener {
   public final int kind;
   public final KhTslFxlWwcListHolder.ViewHolder holder;
   public final AppUserListEntity entity;

   public KhViewHolderClickListener(KhTslFxlWwcListHolder.ViewHolder holder, AppUserListEntity entity, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.entity = entity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         KhTslFxlWwcListHolder.ViewHolder.confirmCallManager(this.holder, this.entity, view);
         return;
      case 1:
         KhTslFxlWwcListHolder.ViewHolder.confirmCallDeputy(this.holder, this.entity, view);
         return;
      default:
         KhTslFxlWwcListHolder.ViewHolder.openPeopleInfo(this.holder, this.entity, view);
      }
   }
}
