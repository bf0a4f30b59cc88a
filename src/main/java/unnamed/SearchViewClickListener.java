/*
 * Click listener for a Material SearchView that passes the search view and the clicked view to one
 * of three static SearchView members, chosen by kind: 0, 1, or any other value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
   public final int kind;
   public final SearchView view;

   public SearchViewClickListener(SearchView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      switch(this.kind) {
      case 0:
         SearchView.g(this.view, clickedView);
         return;
      case 1:
         SearchView.c(this.view, clickedView);
         return;
      default:
         SearchView.b(this.view, clickedView);
      }
   }
}
