/*
 * Wraps one of two QiYeTransportFragment actions as a Runnable, so it can be scheduled and run
 * later against the stored fragment. Index 0 calls scrollToBottom; every other value calls
 * resetLoadingState.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;

public final class QiYeTransportRunnable implements Runnable {
    // Selects which fragment action this instance runs.
    public final int index;
    /**
     * The fragment stays referenced for as long as this Runnable is held.
     */
    public final QiYeTransportFragment fragment;

    public QiYeTransportRunnable(QiYeTransportFragment qiYeTransportFragment, int index) {
        this.index = index;
        this.fragment = qiYeTransportFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                QiYeTransportFragment.scrollToBottom(this.fragment);
                return;
            default:
                QiYeTransportFragment.resetLoadingState(this.fragment);
                return;
        }
    }
}
