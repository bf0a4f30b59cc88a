/*
 * Passes mimeTypes with a null listener to View.setOnReceiveContentListener, which exists from API
 * level 31.
 */
package unnamed;

import android.view.View;

public final class ViewContentUtils {

    public static void setContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
