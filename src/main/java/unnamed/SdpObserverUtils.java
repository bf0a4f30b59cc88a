/*
 * Holds two static SDP callback hooks taking a MySdpObserver. Both bodies are empty, so calling
 * either has no effect.
 */
package unnamed;

import com.norvotec.jd831.ui.works.chat.MySdpObserver;

public final class SdpObserverUtils {
    public static void onSdpFailure(final MySdpObserver observer, final java.lang.String error) {
    }

    public static void onSdpSuccess(final MySdpObserver observer, final java.lang.String s) {
    }
}
