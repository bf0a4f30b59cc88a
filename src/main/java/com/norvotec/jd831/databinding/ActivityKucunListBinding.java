/*
 * Holds typed references to the eight required parts of the activity_kucun_list layout. One of
 * them, base, is a nested BaseTopGroundImgBinding rather than a view. inflate creates the layout
 * and calls bind. bind finds each part by id in field order, building the nested binding as soon
 * as its view is found, and then constructs this binding. If any id is not found, bind stops and
 * throws NullPointerException naming that id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityKucunListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding, not a View; bind builds it from the view whose id is base.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView tvDate;

  /**
   * Held as an ImageView.
   */
  @NonNull
  public final ImageView tvNoData;

  /**
   * Called only from bind, with every part already found and base already wrapped.
   */
  private ActivityKucunListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull FrameLayout dateContainer,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fab,
      @NonNull XRecyclerView recycler, @NonNull FrameLayout searchContainer,
      @NonNull TextView tvDate, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.dateContainer = dateContainer;
    this.etSearch = etSearch;
    this.fab = fab;
    this.recycler = recycler;
    this.searchContainer = searchContainer;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKucunListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKucunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_kucun_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKucunListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each null check breaks out with id on the failing id; only full success returns from inside.
    missingId: {
      id = R.id.base;
      // Looked up as a plain View because it is passed on to BaseTopGroundImgBinding.bind instead
      // of being stored.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves this method too, before date_container is ever
      // looked up.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.date_container;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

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
      // A view with id recycler of another class throws ClassCastException here rather than
      // reaching the missing-view path.
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached once all eight parts are found; a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new ActivityKucunListBinding((CoordinatorLayout) rootView, binding_base, dateContainer,
          etSearch, fab, recycler, searchContainer, tvDate, tvNoData);
    }
    // Turns the failing id into its resource name, so a missing fab yields a message ending in
    // id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
