/*
 * Wraps an inflated activity_ware_house_list view tree, exposing a header sub-binding, a search
 * field, a floating action button, an XRecyclerView and an image view as typed final fields.
 * inflate builds the tree and passes the root to bind, which looks up the five ids in order and
 * throws on the first one absent. The header view is wrapped in its own binding object, and the
 * root must be a CoordinatorLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityWareHouseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Typed as the XRecyclerView class from the base library, so the layout's recycler view must be
   * that class for the lookup below to assign it.
   */
  @NonNull
  public final XRecyclerView recycler;

  /**
   * Despite its tv prefix this field is an ImageView, and the lookup below assigns it as one.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityWareHouseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fab, @NonNull XRecyclerView recycler,
      @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.etSearch = etSearch;
    this.fab = fab;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller places the root itself.
   */
  @NonNull
  public static ActivityWareHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; parent only contributes layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ware_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHouseListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break leaves the missing view's id for the throw.
    int id;
    // A null result at any step breaks to the throw; e.g. a tree with base and et_search but no
    // fab exits with id equal to R.id.fab.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped in its own binding before the remaining
      // lookups.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityWareHouseListBinding((CoordinatorLayout) rootView, baseBinding, etSearch,
          fab, recycler, tvNoData);
    }
    // getResourceName produces the id's package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
