/*
 * Static helpers that set a menu item's content description or tooltip through SupportMenuItem.
 * Each returns the item that the setter returns, so calls can be chained, and the text parameters
 * are annotated nullable.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatHelper {
    @NonNull
    public static MenuItem setContentDescriptionCompat(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    @NonNull
    public static MenuItem setTooltipTextCompat(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
