/*
 * Runnable that holds a RegulationDetailActivity.WebAppInterface and, when run, calls one of its
 * static methods: index 0 runs recheckBottom and any other value runs checkScrollPosition.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;

public final class RegulationWebAppRunnable implements Runnable {
    /**
     * Fixed at construction, so the two checks need separate instances.
     */
    public final int index;
    public final RegulationDetailActivity.WebAppInterface webAppInterface;

    public RegulationWebAppRunnable(RegulationDetailActivity.WebAppInterface webAppInterface,
                                    int index) {
        this.index = index;
        this.webAppInterface = webAppInterface;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0: {
                RegulationDetailActivity.WebAppInterface.recheckBottom(this.webAppInterface);
                break;
            }
            default: {
                RegulationDetailActivity.WebAppInterface.checkScrollPosition(this.webAppInterface);
                break;
            }
        }
    }
}
