/*
 * Packages a deferred static call as a Runnable. The action code picks one of eleven targets
 * across LoginKeyManager, the two stream text views, TransportRecordAdapter and the WebRTC
 * renderers, and the three Object fields are cast to the parameter types that target expects. The
 * caller must build the object with arguments that match the chosen action, because a mismatch
 * only shows up when run() executes, as a ClassCastException. Each stream text view has its own
 * parse, apply and error cases.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.widget.ImageView;

import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.ui.works.ai.StreamTextView;
import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;
import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class DeferredRunnable implements Runnable {
    public final int action;
    /**
     * This is the receiver of the call. In every case it is cast to the class whose static method
     * runs.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    /**
     * This constructor stores the String in value, so it suits the cases that read value as a
     * String (0, 1, 6 and 7). Its parameter order differs from the other constructor, which takes
     * target, extra, value and then action.
     */
    public DeferredRunnable(int action, String text, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.value = text;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LoginKeyManager.showLoadDialogOnMain((Activity) this.target, (Dialog[]) this.extra, (String) this.value);
                return;
            case 1:
                StreamTextView.parseMarkdownAsync((StreamTextView) this.target, (String) this.value, (StreamTextView.OnMarkdownRenderedListener) this.extra);
                return;
            case 2:
                // Here value is read as the listener and extra as the Spanned, swapped relative to
                // cases 1 and 6.
                StreamTextView.applyParsedMarkdown((StreamTextView) this.target, (Spanned) this.extra, (StreamTextView.OnMarkdownRenderedListener) this.value);
                return;
            case 3:
                // value carries the Exception in this case and in case 5.
                StreamTextView.reportRenderError((StreamTextView) this.target, (StreamTextView.OnMarkdownRenderedListener) this.extra, (Exception) this.value);
                return;
            case 4:
                StreamThinkTextView.applyParsedMarkdown((StreamThinkTextView) this.target, (Spanned) this.extra,
                        (StreamThinkTextView.OnMarkdownRenderedListener) this.value);
                return;
            case 5:
                StreamThinkTextView.reportMarkdownError((StreamThinkTextView) this.target, (StreamThinkTextView.OnMarkdownRenderedListener) this.extra,
                        (Exception) this.value);
                return;
            case 6:
                StreamThinkTextView.parseMarkdownAsync((StreamThinkTextView) this.target, (String) this.value,
                        (StreamThinkTextView.OnMarkdownRenderedListener) this.extra);
                return;
            case 7:
                TransportRecordAdapter.generateQrCodeAsync((TransportRecordAdapter) this.target, (String) this.value, (ImageView) this.extra);
                return;
            case 8:
                EglRenderer.c((EglRenderer) this.target, (CountDownLatch) this.extra, (EglRenderer.FrameListener) this.value);
                return;
            case 9:
                EglRenderer.f((EglRenderer) this.target, (EglBase.Context) this.extra, (int[]) this.value);
                return;
            default:
                VideoFileRenderer.d((VideoFileRenderer) this.target, (VideoFrame.I420Buffer) this.extra, (VideoFrame) this.value);
                return;
        }
    }

    public DeferredRunnable(Object target, Object extra, Object value, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }
}
