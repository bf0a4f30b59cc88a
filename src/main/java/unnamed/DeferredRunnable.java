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

/**
 * Carries up to three untyped values for a deferred call. The action decides how they are cast, so
 * each action needs the types its case expects in target, value and extra, or run throws
 * ClassCastException.
 */
public final class DeferredRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object value;
    public final Object extra;

    /**
     * Takes the action first and stores the string as value. The argument order differs from the
     * other constructor.
     */
    public DeferredRunnable(int action, String text, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.value = text;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object value = this.value;
        Object extra = this.extra;
        Object target = this.target;
        // Cases 2 and 4 read the listener from value and the parsed text from extra. Cases 3 and 5
        // read the Exception from value. Case 0 needs a Dialog array in extra.
        switch (action) {
            case 0:
                LoginKeyManager.showLoadDialogOnMain((Activity) target, (Dialog[]) extra, (String) value);
                return;
            case 1:
                StreamTextView.parseMarkdownAsync((StreamTextView) target, (String) value, (StreamTextView.OnMarkdownRenderedListener) extra);
                return;
            case 2:
                StreamTextView.applyParsedMarkdown((StreamTextView) target, (Spanned) extra, (StreamTextView.OnMarkdownRenderedListener) value);
                return;
            case 3:
                StreamTextView.reportRenderError((StreamTextView) target, (StreamTextView.OnMarkdownRenderedListener) extra, (Exception) value);
                return;
            case 4:
                StreamThinkTextView.applyParsedMarkdown((StreamThinkTextView) target, (Spanned) extra,
                        (StreamThinkTextView.OnMarkdownRenderedListener) value);
                return;
            case 5:
                StreamThinkTextView.reportMarkdownError((StreamThinkTextView) target, (StreamThinkTextView.OnMarkdownRenderedListener) extra,
                        (Exception) value);
                return;
            case 6:
                StreamThinkTextView.parseMarkdownAsync((StreamThinkTextView) target, (String) value,
                        (StreamThinkTextView.OnMarkdownRenderedListener) extra);
                return;
            case 7:
                TransportRecordAdapter.generateQrCodeAsync((TransportRecordAdapter) target, (String) value, (ImageView) extra);
                return;
            case 8:
                // For 8 onward, only the casts are fixed here. Any value above 9, or below 0,
                // reaches the default.
                EglRenderer.c((EglRenderer) target, (CountDownLatch) extra, (EglRenderer.FrameListener) value);
                return;
            case 9:
                EglRenderer.f((EglRenderer) target, (EglBase.Context) extra, (int[]) value);
                return;
            default:
                VideoFileRenderer.d((VideoFileRenderer) target, (VideoFrame.I420Buffer) extra, (VideoFrame) value);
                return;
        }
    }

    /**
     * The order is target, extra, value, action. Mixing it up with the other constructor shifts
     * every cast.
     */
    public DeferredRunnable(Object target, Object extra, Object value, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }
}
