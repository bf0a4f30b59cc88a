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
      int kind = this.kind;
      SearchView searchView = this.view;
      // Kinds 0 and 1 have their own cases. Every other value runs the last handler, and the
      // clicked view is passed on.
      switch(kind) {
      case 0:
         SearchView.g(searchView, clickedView);
         return;
      case 1:
         SearchView.c(searchView, clickedView);
         return;
      default:
         SearchView.b(searchView, clickedView);
      }
   }
}
