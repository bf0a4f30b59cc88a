/*
 * Binds the activity_list_search layout, which holds an EditText, a RecyclerView, an
 * XRefreshLayout, an ImageView and one included layout. inflate builds the view tree and passes it
 * to bind. bind finds all five IDs in a fixed order and builds the nested binding for base. It
 * throws naming the first ID it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;

public final class ActivityListSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText listSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final XRefreshLayout refresh;

  /**
   * tvNoData is typed as ImageView despite its tv prefix. The lookup below must use the same type,
   * or the assignment fails at runtime with ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityListSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText listSearch,
      @NonNull RecyclerView recycler, @NonNull XRefreshLayout refresh, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.listSearch = listSearch;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_search, parent, false);
    // Works only because inflation used attachToRoot false: adding by hand keeps root as the
    // layout's own view for bind. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.list_search;
      EditText listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The generic lookup casts to XRefreshLayout. If the view with this ID has another type, the
      // cast throws ClassCastException instead of taking the missing-ID path.
      XRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityListSearchBinding((CoordinatorLayout) rootView, binding_base, listSearch,
          recycler, refresh, tvNoData);
    }
    // id holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
