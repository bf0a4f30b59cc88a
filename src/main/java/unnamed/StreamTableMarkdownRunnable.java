/*
 * Deferred task that renders table markdown into one of two streaming text views. The text and a
 * time value are captured when the task is built and passed unchanged when it runs. Kind 0 targets
 * StreamTextView; any other value targets StreamThinkTextView.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvotec.jd831.ui.works.ai.StreamTextView;
import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;

public final class StreamTableMarkdownRunnable implements Runnable {
    /**
     * Passed straight to the render call; this class never reads it.
     */
    public final long time;
    public final String text;
    public final int kind;
    /**
     * Must be the view type that matches kind, or the cast in run throws.
     */
    public final AppCompatTextView tableView;

    public StreamTableMarkdownRunnable(AppCompatTextView appCompatTextView, String text, long time, int kind) {
        this.kind = kind;
        tableView = appCompatTextView;
        this.text = text;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StreamTextView.renderTableMarkdown((StreamTextView) tableView, text, time);
                break;
            default:
                StreamThinkTextView.renderTableMarkdown((StreamThinkTextView) tableView, text, time);
                break;
        }
    }
}
