/*
 * Static helpers for an OAID registration callback: one completes it with an empty id and no
 * error, the other does nothing.
 */
package unnamed;

import com.github.gzuliyujiang.oaid.IRegisterCallback;

public final class OaidCallbacks {
    @Deprecated
    public static void completeWithEmptyId(IRegisterCallback callback) {
        callback.onComplete("", null);
    }

    /**
     * Ignores all arguments, so the callback is never told of the failure.
     */
    public static void onFailure(IRegisterCallback callback, String message, Exception cause) {
    }
}
