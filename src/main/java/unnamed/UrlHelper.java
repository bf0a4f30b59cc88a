package unnamed;

/**
 * Stateless static helpers for request URLs on the API host.
 */
public final class UrlHelper {

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String appendBaseUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String appendBaseUrlQuery(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }
}
