/*
 * Static helper that assigns the given array to an EditorInfo's contentMimeTypes field, replacing
 * any earlier value.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
