/*
 * Gives typed access to the activity_zhuai_pai_yjxp_list layout through three fields: a nested
 * binding for the included base layout, a RecyclerView, and an ImageView named tvNoData. inflate
 * builds the layout, and bind resolves the three ids in order, wrapping the base include in
 * BaseTopZpxpYjBinding. Any absent id throws a NullPointerException naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityZhuaiPaiYjxpListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopZpxpYjBinding base;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as ImageView, so only ImageView methods apply to it whatever its name suggests.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityZhuaiPaiYjxpListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopZpxpYjBinding base, @NonNull RecyclerView recycler,
      @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuaiPaiYjxpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuaiPaiYjxpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_zhuai_pai_yjxp_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuaiPaiYjxpListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Built before recycler and tv_no_data are checked, so the nested lookups run even if one of
      // those later turns out to be missing.
      BaseTopZpxpYjBinding binding_base = BaseTopZpxpYjBinding.bind(base);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityZhuaiPaiYjxpListBinding((CoordinatorLayout) rootView, binding_base,
          recycler, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
