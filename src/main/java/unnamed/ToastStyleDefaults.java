/*
 * Static fallbacks for an IToastStyle that ignore their argument and return fixed values: zero for
 * both margins and both offsets, and 17 for gravity.
 */
package unnamed;

import android.view.View;

import com.hjq.toast.config.IToastStyle;

public final class ToastStyleDefaults<V extends View> {
    public static float getHorizontalMargin(IToastStyle iToastStyle) {
        return 0.0f;
    }

    public static float getVerticalMargin(IToastStyle iToastStyle) {
        return 0.0f;
    }

    public static int getXOffset(IToastStyle iToastStyle) {
        return 0;
    }

    public static int getYOffset(IToastStyle iToastStyle) {
        return 0;
    }

    public static int getGravity(IToastStyle iToastStyle) {
        return 17;
    }
}
