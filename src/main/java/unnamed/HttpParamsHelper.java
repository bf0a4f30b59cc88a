package unnamed;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Stateless static helpers for JSON requests: the URL and the headers.
 */
public final class HttpParamsHelper {

    public static String appendBaseUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static JSONObject addTwoHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return StringHelper.addTwoHeaders(params, k1, v1, k2, v2);
    }
}
