package unnamed;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;

/**
 * Captures text and index when built, so a delayed run uses those values even if the fragment's
 * data changed in the meantime.
 */
public final class DelayedTransportTask implements Runnable {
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
        int action = this.action;
        QiYeTransportFragment fragment = this.fragment;
        int index = this.index;
        String text = this.text;
        switch (action) {
            case 0:
                QiYeTransportFragment.updateText(fragment, text, index);
                return;
            // Every action except 0 appends instead of replacing.
            default:
                QiYeTransportFragment.appendText(fragment, text, index);
                return;
        }
    }
}
