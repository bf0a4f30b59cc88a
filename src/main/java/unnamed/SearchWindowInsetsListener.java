/*
 * Forwards window-inset callbacks to two static SearchView methods along with the stored search
 * view. It serves both the androidx listener and the Material ViewUtils variant, which also
 * supplies relative padding.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchWindowInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView view;

    public SearchWindowInsetsListener(SearchView searchView) {
        this.view = searchView;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The stored search view and the view the insets arrived on are passed separately. The
        // SearchView method's result is returned as the insets for this callback.
        return SearchView.e(this.view, view, windowInsetsCompat);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.a(this.view, view, windowInsetsCompat, relativePadding);
    }
}
