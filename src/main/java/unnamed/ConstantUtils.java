package unnamed;

/**
 * Stateless static helper for request URLs with a query.
 */
public final class ConstantUtils {

    public static String appendCachedBaseUrl(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }
}
