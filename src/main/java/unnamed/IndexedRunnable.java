/*
 * Runs one of two static tasks picked by the selector; it holds no other state, so instances with
 * the same selector behave alike.
 */
package unnamed;

import com.lannelix.base.utils.WatermarkUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

public final class IndexedRunnable implements Runnable {
    // Picks which task is run
    public final int selector;

    public IndexedRunnable(int selector) {
        this.selector = selector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any nonzero value runs UserInfoUtils.clearCache.
        if (this.selector == 0) {
            WatermarkUtils.onCaptureWatermarkRefresh();
        } else {
            UserInfoUtils.clearCache();
        }
    }
}
