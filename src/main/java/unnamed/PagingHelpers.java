package unnamed;

import java.util.HashMap;

/**
 * Stateless static helper for the paging entries of a list request.
 */
public final class PagingHelpers {

    /**
     * Both map entries are written before the cache read. Returns the value cached under cacheKey.
     */
    public static String putPaging(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        return ProviderHelpers.putAndGetString(page, map, pageKey, rows, rowsKey, cacheKey);
    }
}
