package unnamed;

/**
 * Stateless static helper for the cached values.
 */
public final class CacheHelpers {

    /**
     * A missing (null) value and an empty string both count as empty.
     */
    public static boolean isCacheEmpty(String key) {
        return StringHelpers.isCacheEmpty(key);
    }
}
