/*
 * Forwards four kinds of callback to static handlers on one JigouAddActivity. Only onAdd reads
 * kind: 0 requests the Xkz capture and any other value requests the Yjk capture. Camera results,
 * code-name data and date picks ignore kind and always reach the same handler, so an instance
 * built for either capture also serves those callbacks.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouAddActivity;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class JigouAddCallbacks implements ImageAddUtil.OnImageAddListener, CameraUtil.OnCameraResultListener, OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback {
   public final int kind;
   public final JigouAddActivity activity;

   public JigouAddCallbacks(JigouAddActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onAdd() {
      switch(this.kind) {
      case 0:
         JigouAddActivity.requestXkzCapture(this.activity);
         return;
      default:
         JigouAddActivity.requestYjkCapture(this.activity);
      }
   }

   @Override
   public final void onCameraResult(String path) {
      // The path is passed on unchanged, with no null or empty check in this class.
      JigouAddActivity.uploadFileIfPresent(this.activity, path);
   }

   @Override
   public final void onSuccess(List list) {
      JigouAddActivity.showCodeNameDialog(this.activity, list);
   }

   @Override
   public final void onTimeSelect(Date date, View view) {
      JigouAddActivity.onStartDateSelected(this.activity, date, view);
   }
}
