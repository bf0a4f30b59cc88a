/*
 * Runnable that performs one of three actions on a stored Material SearchView, chosen by an index
 * fixed at construction.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int index;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int index) {
        this.index = index;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes 0 and 1 hand the view to static members d and h of SearchView; any other value
        // calls requestFocusAndShowKeyboardIfNeeded on the instance itself.
        switch (this.index) {
            case 0:
                SearchView.d(this.searchView);
                return;
            case 1:
                SearchView.h(this.searchView);
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
