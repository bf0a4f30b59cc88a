/*
 * Binds activity_yj_fxbg_info by finding two children under a CoordinatorLayout root: the
 * XGridViewForScrollView at R.id.grid_fj and the RecyclerView at R.id.mRecycle. inflate loads the
 * layout, and bind checks both, throwing a NullPointerException with the resource name of the
 * first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYjFxbgInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityYjFxbgInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYjFxbgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYjFxbgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the root is added
    // to it by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_yj_fxbg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYjFxbgInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // grid_fj is checked before mRecycle, so if both are absent the message names grid_fj.
    missingId: {
      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // Only reached with both views found; the cast requires a CoordinatorLayout root.
      return new ActivityYjFxbgInfoBinding((CoordinatorLayout) rootView, gridFj, mRecycle);
    }
    // Converts id to its full resource name, for example one ending in id/mRecycle when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
