/*
 * Binds layout activity_web_x5 and exposes five child views plus the CoordinatorLayout root as
 * final fields. inflate builds the layout and passes its root to bind, or callers hand an existing
 * root straight to bind. bind checks the ids bt_zan, iv_zan, lin, lin_bottom and tv_zan in that
 * order and builds the instance only after all five are found. Otherwise it throws an exception
 * naming the first absent id. Note that btZan is a LinearLayout, not a button.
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

import com.norvotec.jd831.R;

public final class ActivityWebX5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btZan;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvZan;

  private ActivityWebX5Binding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout btZan,
      @NonNull ImageView ivZan, @NonNull LinearLayout lin, @NonNull LinearLayout linBottom,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.btZan = btZan;
    this.ivZan = ivZan;
    this.lin = lin;
    this.linBottom = linBottom;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebX5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, so the return inside it runs only with
    // all five views present.
    missingId: {
      id = R.id.bt_zan;
      // The variable's type decides the cast, so an id used by a view that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout btZan = ViewBindings.findChildViewById(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind was given a CoordinatorLayout.
      return new ActivityWebX5Binding((CoordinatorLayout) rootView, btZan, ivZan, lin, linBottom,
          tvZan);
    }
    // For example, with lin_bottom absent, bt_zan, iv_zan and lin are already found and tv_zan is
    // never checked. The message then carries lin_bottom's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
