package unnamed;

import android.os.Bundle;

/**
 * Stateless static helper for screen arguments.
 */
public final class BundleHelper {

    public static Bundle makeBundle(String k1, String v1, String k2, String v2) {
        return CommonHelper.makeBundle(k1, v1, k2, v2);
    }
}
