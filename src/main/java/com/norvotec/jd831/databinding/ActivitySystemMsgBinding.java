/*
 * Binds the activity_system_msg layout, whose CoordinatorLayout root must contain the ImageView
 * iv_no_data and the XRecyclerView mRecycle. Unlike the other bindings here, it has no base child,
 * so bind performs just two lookups before constructing the instance.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Typed with XRecyclerView from com.lannelix.base.view.recycle, so a view of another class under
   * this id fails the assignment in bind.
   */
  @NonNull
  public final XRecyclerView mRecycle;

  private ActivitySystemMsgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivNoData, @NonNull XRecyclerView mRecycle) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_no_data is looked up first, so when both views are missing the exception names
    // iv_no_data.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      XRecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      return new ActivitySystemMsgBinding((CoordinatorLayout) rootView, ivNoData, mRecycle);
    }
    // The message carries the full resource name, e.g. com.norvotec.jd831:id/mRecycle when only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
