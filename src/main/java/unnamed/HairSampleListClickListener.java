/*
 * Shared click listener for two HairSampleListActivity buttons. Kind 0 forwards to onBackClick and
 * any other kind forwards to onRightButtonClick, passing the bound activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;

public final class HairSampleListClickListener implements View.OnClickListener {
   public final int kind;
   public final HairSampleListActivity activity;

   public HairSampleListClickListener(HairSampleListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         HairSampleListActivity.onBackClick(this.activity, view);
         return;
      default:
         HairSampleListActivity.onRightButtonClick(this.activity, view);
      }
   }
}
