package unnamed;

/**
 * Stateless static helper for request URLs on the API host.
 */
public final class StringS {

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }
}
