/*
 * Forwards two callbacks to one ReportDamageActivity. The image-add tap calls showPhotoPicker, and
 * a dialog success passes its title and tip to chooseImageSource. Neither path uses a kind code.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.ReportDamageActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class ReportDamageCallbacks implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
   public final ReportDamageActivity activity;

   public ReportDamageCallbacks(ReportDamageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdd() {
      ReportDamageActivity.showPhotoPicker(this.activity);
   }

   @Override
   public final void onSuccess(String title, String tip) {
      ReportDamageActivity.chooseImageSource(this.activity, title, tip);
   }
}
