package unnamed;

import com.norvotec.jd831.ui.works.ai.StreamTextView;

/**
 * The text is fixed at construction. Each run passes that same string to the view.
 */
public final class StreamTextTask implements Runnable {

    public final int taskIndex;

    public final StreamTextView view;

    public final String text;

    public StreamTextTask(StreamTextView streamTextView, String string, int n) {
        this.taskIndex = n;
        this.view = streamTextView;
        this.text = string;
    }

    @Override
    public final void run() {
        int n = this.taskIndex;
        String string = this.text;
        StreamTextView streamTextView = this.view;
        switch (n) {
            case 0: {
                // Index 0 renders the text as Markdown. Index 1 posts streamed content.
                StreamTextView.renderMarkdownContent(streamTextView, string);
                return;
            }
            case 1: {
                StreamTextView.postStreamContent(streamTextView, string);
                return;
            }
        }
        // Every other index starts streaming this text from the beginning.
        StreamTextView.startStreamText(streamTextView, string);
    }
}
