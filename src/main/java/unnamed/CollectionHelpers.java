package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless static helpers: list look-ups from the end and the paging entries with the token.
 */
public final class CollectionHelpers {

    public static Object getFromEnd(List list, int count) {
        return ProviderHelpers.getFromEnd(list, count);
    }

    /**
     * Returns the cached value under cacheKey, which the caller encrypts the body with.
     */
    public static String putPageAndEncrypt(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        return ProviderHelpers.putAndGetString(page, map, pageKey, rows, rowsKey, cacheKey);
    }
}
