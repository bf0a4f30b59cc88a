/*
 * Wraps a text update for a StreamThinkTextView as a Runnable so it can be executed later; view
 * and text are captured at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;

public final class StreamTextRunnable implements Runnable {
    /**
     * 0 shows think text, 1 shows answer text, and every other value shows the full text.
     */
    public final int action;
    public final String text;
    public final StreamThinkTextView view;

    public StreamTextRunnable(StreamThinkTextView view, String text, int action) {
        this.action = action;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                StreamThinkTextView.showThinkText(this.view, this.text);
                return;
            case 1:
                StreamThinkTextView.showAnswerText(this.view, this.text);
                return;
            default:
                StreamThinkTextView.showFullText(this.view, this.text);
                return;
        }
    }
}
