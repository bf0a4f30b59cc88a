package unnamed;

import org.xutils.http.RequestParams;

import java.util.HashMap;

/**
 * Stateless static helpers for JSON requests: the headers and the encrypted body.
 */
public final class RequestHelpers {

    public static HashMap addHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return CommonHelper.addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    /**
     * key is the token itself, not its cache key.
     */
    public static String toBody(HashMap map, String key) {
        return CommonHelper.encryptMapAsJson(map, key);
    }

    public static String toJsonBody(HashMap map, String key) {
        return CommonHelper.encryptMapAsJson(map, key);
    }
}
