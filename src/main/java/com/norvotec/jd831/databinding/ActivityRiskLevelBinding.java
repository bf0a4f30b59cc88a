/*
 * Gives typed access to six required views of one layout under a CoordinatorLayout root, among
 * them an XGridViewForScrollView. An instance exists only after bind has found all six, and both
 * inflate overloads lead into bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityRiskLevelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvDqDj;

  @NonNull
  public final TextView tvGai;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvMbFx;

  /**
   * Private and called only from bind once every lookup has succeeded. Four parameters are
   * TextView, so only their position in the call in bind decides which view ends up in which
   * field.
   */
  private ActivityRiskLevelBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvDqDj, @NonNull TextView tvGai,
      @NonNull TextView tvImgInfo, @NonNull TextView tvMbFx) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvDqDj = tvDqDj;
    this.tvGai = tvGai;
    this.tvImgInfo = tvImgInfo;
    this.tvMbFx = tvMbFx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root carries no parent-derived layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityRiskLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_risk_level, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first null. For example, with tv_gai missing, bt_sure, grid_img and
    // tv_dq_dj succeed, id stays at R.id.tv_gai, and the last two lookups never run.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_dq_dj;
      TextView tvDqDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDqDj == null) {
        break missingId;
      }

      id = R.id.tv_gai;
      TextView tvGai = ViewBindings.findChildViewById(rootView, id);
      if (tvGai == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_mb_fx;
      TextView tvMbFx = ViewBindings.findChildViewById(rootView, id);
      if (tvMbFx == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout throws ClassCastException here, after all
      // six ids were already found.
      return new ActivityRiskLevelBinding((CoordinatorLayout) rootView, btSure, gridImg, tvDqDj,
          tvGai, tvImgInfo, tvMbFx);
    }
    // The local name missingId does not clash with the block label of the same name, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
