/*
 * Calls Html.fromHtml with the flags argument first and source second.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(int option, String source) {
        return Html.fromHtml(source, option);
    }
}
