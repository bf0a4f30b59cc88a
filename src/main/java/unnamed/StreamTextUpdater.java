/*
 * Runnable that advances a streaming text view by one step, carrying the view and a time value
 * captured when it was created. The type picks which of two streaming view classes the view is
 * cast to.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvotec.jd831.ui.works.ai.StreamTextView;
import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;

public final class StreamTextUpdater implements Runnable {
    public final int type;
    public final long time;
    public final AppCompatTextView textView;

    public StreamTextUpdater(AppCompatTextView appCompatTextView, long time, int type) {
        this.type = type;
        this.textView = appCompatTextView;
        this.time = time;
    }

    @Override
    public final void run() {
        // Type 0 needs a StreamTextView and anything else a StreamThinkTextView; the wrong class
        // throws ClassCastException when run.
        switch (this.type) {
            case 0:
                StreamTextView.appendNext((StreamTextView) this.textView, this.time);
                return;
            default:
                StreamThinkTextView.appendNext((StreamThinkTextView) this.textView, this.time);
                return;
        }
    }
}
