package unnamed;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.HashMap;

/**
 * Stateless static helpers for requests: URLs, the JSON headers and the SM2-encrypted body or query.
 */
public final class RequestHelper {

    public static String buildUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String buildUrlWithQuery(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * value completes the plain query in sb, which is then encrypted with key.
     */
    public static String appendEncrypted(StringBuilder sb, String value, String key) {
        return StringHelper.appendEncrypted(sb, value, key);
    }

    public static String buildQuery(StringBuilder sb, String value, String key) {
        return StringHelper.appendEncrypted(sb, value, key);
    }

    /**
     * ("bh=", id, token) encrypts "bh=" + id with the token.
     */
    public static String encryptQuery(String name, String value, String key) {
        return CommonHelper.encryptConcatenated(name, value, key);
    }

    public static JSONObject putHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return StringHelper.addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject addHeadersAndNewJson(RequestParams params, String k1, String v1, String k2, String v2) {
        return StringHelper.addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static HashMap addHeadersToNewMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return CommonHelper.addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    /**
     * key is the token itself, not its cache key.
     */
    public static String toRequestBody(HashMap map, String key) {
        return CommonHelper.encryptMapAsJson(map, key);
    }
}
