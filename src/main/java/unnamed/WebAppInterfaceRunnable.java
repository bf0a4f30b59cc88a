/*
 * A Runnable for RegulationDetailActivity2's web interface whose mode chooses the work. Mode 0
 * runs postCheckReachedBottom, and any other value runs checkScrollPosition.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;

public final class WebAppInterfaceRunnable implements Runnable {

    public final RegulationDetailActivity2.WebAppInterface webInterface;
    public final int mode;

    public WebAppInterfaceRunnable(RegulationDetailActivity2.WebAppInterface webInterface, int mode) {
        this.mode = mode;
        this.webInterface = webInterface;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                RegulationDetailActivity2.WebAppInterface.postCheckReachedBottom(webInterface);
                break;
            default:
                RegulationDetailActivity2.WebAppInterface.checkScrollPosition(webInterface);
                break;
        }
    }
}
