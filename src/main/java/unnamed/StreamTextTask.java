/*
 * Holds one text operation on a StreamTextView with the stored string until run is invoked.
 * taskIndex 0 renders the text as markdown content, 1 posts it as stream content, and any other
 * value starts streaming it. Whichever method runs gets the same string.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ai.StreamTextView;

public final class StreamTextTask implements Runnable {

    public final int taskIndex;

    public final StreamTextView view;

    public final String text;

    public StreamTextTask(StreamTextView streamTextView, String text, int taskIndex) {
        this.taskIndex = taskIndex;
        this.view = streamTextView;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                StreamTextView.renderMarkdownContent(this.view, this.text);
                return;
            }
            case 1: {
                StreamTextView.postStreamContent(this.view, this.text);
                return;
            }
        }
        StreamTextView.startStreamText(this.view, this.text);
    }
}
