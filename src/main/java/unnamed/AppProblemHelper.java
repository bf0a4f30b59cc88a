package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Stateless static helpers: the request URL, the paging entries and a one-entry bundle.
 */
public final class AppProblemHelper {

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static Bundle newBundleWith(String key, String value) {
        return StringHelper.createStringBundle(key, value);
    }

    public static void putTwoEntries(int page, HashMap map, String pageKey, int rows, String rowsKey) {
        StringHelper.putTwoEntries(page, map, pageKey, rows, rowsKey);
    }
}
