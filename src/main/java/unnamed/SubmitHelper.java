package unnamed;

import android.view.View;

/**
 * Stateless static helper: the submit button is switched, then the cached token is read.
 */
public final class SubmitHelper {

    public static String setEnabledGetString(View view, boolean enabled, String cacheKey) {
        return ProviderHelpers.setEnabledGetString(view, enabled, cacheKey);
    }
}
