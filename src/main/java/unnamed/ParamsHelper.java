package unnamed;

import android.widget.TextView;

import org.xutils.http.RequestParams;

import java.util.HashMap;

/**
 * Stateless static helpers: the JSON headers, the encrypted body and the area label.
 */
public final class ParamsHelper {

    public static HashMap addHeadersNewMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return CommonHelper.addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    /**
     * key is the token itself, not its cache key.
     */
    public static String encryptMapJson(HashMap map, String key) {
        return CommonHelper.encryptMapAsJson(map, key);
    }

    public static void appendAndShow(StringBuilder sb, String text, TextView textView) {
        CommonHelper.appendToView(sb, text, textView);
    }
}
