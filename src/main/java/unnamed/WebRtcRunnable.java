/*
 * Runnable that passes two stored ints to a WebRTC object. With kind 0 the target must be a
 * SurfaceTextureHelper and its static member c is called; otherwise it must be a
 * SurfaceViewRenderer and member a is called. A mismatched target throws ClassCastException when
 * run, not when built.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class WebRtcRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int first;
   public final int second;

   public WebRtcRunnable(Object target, int first, int second, int kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         SurfaceTextureHelper.c((SurfaceTextureHelper)this.target, this.first, this.second);
         return;
      default:
         SurfaceViewRenderer.a((SurfaceViewRenderer)this.target, this.first, this.second);
      }
   }
}
