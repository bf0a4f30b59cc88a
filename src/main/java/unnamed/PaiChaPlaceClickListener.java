/*
 * Routes a click to the static onViewClicked of one of three place activities, chosen by kind: 0
 * for PaiChaPlaceAddActivity, 1 for PaiChaPlaceCodeInfoActivity, anything else for
 * PaiChaPlaceTaskActivity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeInfoActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceTaskActivity;

public final class PaiChaPlaceClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Stored as AppCompatActivity and cast in onClick, so kind must match the activity's real class
    * or the click throws ClassCastException.
    */
   public final AppCompatActivity activity;

   public PaiChaPlaceClickListener(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         PaiChaPlaceAddActivity.onViewClicked((PaiChaPlaceAddActivity)this.activity, view);
         return;
      case 1:
         PaiChaPlaceCodeInfoActivity.onViewClicked((PaiChaPlaceCodeInfoActivity)this.activity, view);
         return;
      default:
         PaiChaPlaceTaskActivity.onViewClicked((PaiChaPlaceTaskActivity)this.activity, view);
      }
   }
}
