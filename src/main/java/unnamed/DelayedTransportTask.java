/*
 * Packages a text change for a QiYeTransportFragment as a Runnable so it can run later on
 * whichever thread executes it; fragment, text and index are fixed at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;

public final class DelayedTransportTask implements Runnable {
    /**
     * 0 calls updateText; every other value calls appendText with the same text and index.
     */
    public final int action;
    public final QiYeTransportFragment fragment;
    public final int index;
    public final String text;

    public DelayedTransportTask(QiYeTransportFragment fragment, String text, int index, int action) {
        this.action = action;
        this.fragment = fragment;
        this.text = text;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                QiYeTransportFragment.updateText(this.fragment, this.text, this.index);
                return;
            default:
                QiYeTransportFragment.appendText(this.fragment, this.text, this.index);
                return;
        }
    }
}
