package unnamed;

import android.widget.TextView;

/**
 * Stateless static helper for labels built piece by piece.
 */
public final class TextViewHelper {

    /**
     * The view shows everything accumulated in sb so far.
     */
    public static void appendAndSetText(StringBuilder sb, String text, TextView textView) {
        CommonHelper.appendToView(sb, text, textView);
    }
}
