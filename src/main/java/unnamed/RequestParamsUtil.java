package unnamed;

/**
 * Stateless static helpers for request URLs and their encrypted query.
 */
public final class RequestParamsUtil {

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String appendHostUrlAndTwo(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * value completes the plain query in sb, which is then encrypted with key.
     */
    public static String buildQuery(StringBuilder sb, String value, String key) {
        return StringHelper.appendEncrypted(sb, value, key);
    }
}
