/*
 * Gives typed access to the views of the activity_car_list layout so callers can use them without
 * their own id lookups. Both inflate overloads build the view tree and hand its root to bind, and
 * callers that already hold an inflated root call bind directly. bind checks the ten required ids
 * in a fixed order and throws on the first one that is absent. Otherwise it returns an object
 * whose fields all point into that single tree. The top view is not stored as a View but wrapped
 * in its own BaseSearchTopBinding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityCarListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the passed root to
   * CoordinatorLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linArea;

  @NonNull
  public final LinearLayout linSfyy;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final BaseSearchTopBinding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSfyy;

  @NonNull
  public final TextView tvStatus;

  private ActivityCarListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView ivNoData, @NonNull LinearLayout linArea,
      @NonNull LinearLayout linSfyy, @NonNull LinearLayout linStatus,
      @NonNull XRecyclerView recycler, @NonNull BaseSearchTopBinding top, @NonNull TextView tvArea,
      @NonNull TextView tvSfyy, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivNoData = ivNoData;
    this.linArea = linArea;
    this.linSfyy = linSfyy;
    this.linStatus = linStatus;
    this.recycler = recycler;
    this.top = top;
    this.tvArea = tvArea;
    this.tvSfyy = tvSfyy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because attachToRoot true would return the
    // parent rather than the layout root that bind needs. The parent still supplies the root's
    // layout params, and it must be non-null when attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found. For example, with fab present and iv_no_data absent, id
    // ends as R.id.iv_no_data and the later ids are never checked.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lin_area;
      LinearLayout linArea = ViewBindings.findChildViewById(rootView, id);
      if (linArea == null) {
        break missingId;
      }

      id = R.id.lin_sfyy;
      LinearLayout linSfyy = ViewBindings.findChildViewById(rootView, id);
      if (linSfyy == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built only after the top view is known to exist. Whatever BaseSearchTopBinding.bind does
      // with that subtree happens before tv_area and the later ids are looked up.
      BaseSearchTopBinding topBinding = BaseSearchTopBinding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_sfyy;
      TextView tvSfyy = ViewBindings.findChildViewById(rootView, id);
      if (tvSfyy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityCarListBinding((CoordinatorLayout) rootView, fab, ivNoData, linArea,
          linSfyy, linStatus, recycler, topBinding, tvArea, tvSfyy, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
