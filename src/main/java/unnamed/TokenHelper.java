package unnamed;

import android.view.View;

/**
 * Stateless static helpers: the submit button is switched, then the cached token is read.
 */
public final class TokenHelper {

    public static String setEnabledGetString(View view, boolean enabled, String cacheKey) {
        return ProviderHelpers.setEnabledGetString(view, enabled, cacheKey);
    }

    public static String setEnabledAndGet(View view, boolean enabled, String cacheKey) {
        return ProviderHelpers.setEnabledGetString(view, enabled, cacheKey);
    }
}
