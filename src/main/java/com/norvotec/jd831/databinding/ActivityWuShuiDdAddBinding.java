/*
 * Binds five required TextViews of activity_wu_shui_dd_add under a CoordinatorLayout root. inflate
 * builds the tree and hands it to bind. bind looks up each ID in a fixed order, stops at the first
 * missing one with a NullPointerException, and otherwise passes all five to the private
 * constructor, so every field is non-null once an instance exists.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWuShuiDdAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btXjDw;

  @NonNull
  public final TextView btXyDw;

  @NonNull
  public final TextView tvDwDz;

  @NonNull
  public final TextView tvQyRq;

  @NonNull
  public final TextView tvQySd;

  /**
   * Reachable only through bind. The argument order must match the call in bind: all five share
   * the type TextView, so a swap would still compile and would bind the wrong views.
   */
  private ActivityWuShuiDdAddBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btXjDw,
      @NonNull TextView btXyDw, @NonNull TextView tvDwDz, @NonNull TextView tvQyRq,
      @NonNull TextView tvQySd) {
    this.rootView = rootView;
    this.btXjDw = btXjDw;
    this.btXyDw = btXyDw;
    this.tvDwDz = tvDwDz;
    this.tvQyRq = tvQyRq;
    this.tvQySd = tvQySd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiDdAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiDdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_wu_shui_dd_add, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiDdAddBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, with id still naming that view.
    // Example: with bt_xj_dw and bt_xy_dw found but tv_dw_dz absent, id is R.id.tv_dw_dz, and
    // tv_qy_rq and tv_qy_sd are never searched.
    missingId: {
      id = R.id.bt_xj_dw;
      TextView btXjDw = ViewBindings.findChildViewById(rootView, id);
      if (btXjDw == null) {
        break missingId;
      }

      id = R.id.bt_xy_dw;
      TextView btXyDw = ViewBindings.findChildViewById(rootView, id);
      if (btXyDw == null) {
        break missingId;
      }

      id = R.id.tv_dw_dz;
      TextView tvDwDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDwDz == null) {
        break missingId;
      }

      id = R.id.tv_qy_rq;
      TextView tvQyRq = ViewBindings.findChildViewById(rootView, id);
      if (tvQyRq == null) {
        break missingId;
      }

      id = R.id.tv_qy_sd;
      TextView tvQySd = ViewBindings.findChildViewById(rootView, id);
      if (tvQySd == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and happens only after all five lookups
      // succeed.
      return new ActivityWuShuiDdAddBinding((CoordinatorLayout) rootView, btXjDw, btXyDw, tvDwDz,
          tvQyRq, tvQySd);
    }
    // Gives the resource name, such as "com.norvotec.jd831:id/bt_xj_dw", rather than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
