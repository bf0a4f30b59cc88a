/*
 * Runnable that carries a text string, a target ImageView and a bitmap into one of two
 * TransportRecordAdapter handlers. Kind 0 calls applyQrBitmapFromExecutor and any other kind calls
 * applyQrBitmapFromMainPost. All values are fixed at construction, so the runnable can be queued
 * on another thread without further arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;

public final class TransportRecordRunnable implements Runnable {
   public final int kind;
   public final String text;
   public final ImageView view;
   public final Bitmap bitmap;

   public TransportRecordRunnable(String text, ImageView view, Bitmap bitmap, int kind) {
      this.kind = kind;
      this.text = text;
      this.view = view;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         TransportRecordAdapter.applyQrBitmapFromExecutor(this.text, this.view, this.bitmap);
         return;
      default:
         TransportRecordAdapter.applyQrBitmapFromMainPost(this.text, this.view, this.bitmap);
      }
   }
}
