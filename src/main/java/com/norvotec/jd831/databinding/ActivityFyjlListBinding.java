/*
 * Binds the activity_fyjl_list layout, rooted in a CoordinatorLayout, to eight members: a nested
 * binding for an included layout, two frame layouts, a search input, a linear layout, an
 * XRecyclerView, a date text view and an image. Creation goes through inflate, which defers to
 * bind, or through bind directly. bind resolves the members in a fixed order and throws on the
 * first one it cannot find, so a binding either has all eight or does not exist.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityFyjlListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as the XRecyclerView class from com.lannelix.base, so the view under the recycler id
   * must be that class or a subclass.
   */
  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView tvDate;

  /**
   * Held as an ImageView, so the view under tv_no_data must be an image view for bind to succeed.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityFyjlListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull FrameLayout dateContainer,
      @NonNull EditText etSearch, @NonNull LinearLayout linearLayout2,
      @NonNull XRecyclerView recycler, @NonNull FrameLayout searchContainer,
      @NonNull TextView tvDate, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.dateContainer = dateContainer;
    this.etSearch = etSearch;
    this.linearLayout2 = linearLayout2;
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
  public static ActivityFyjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFyjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's CoordinatorLayout and not the parent;
    // attaching happens afterwards, on the non-null parent the caller must supply.
    View root = inflater.inflate(R.layout.activity_fyjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFyjlListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Bound before date_container and the rest are checked, so an exception from this call
      // leaves later absent views unreported.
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler;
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

      // The cast assumes the layout's root is a CoordinatorLayout; passing a different root throws
      // here even with every child present.
      return new ActivityFyjlListBinding((CoordinatorLayout) rootView, binding_base, dateContainer,
          etSearch, linearLayout2, recycler, searchContainer, tvDate, tvNoData);
    }
    // For instance, a layout lacking only tv_date leaves id at R.id.tv_date, giving a message that
    // ends in package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
