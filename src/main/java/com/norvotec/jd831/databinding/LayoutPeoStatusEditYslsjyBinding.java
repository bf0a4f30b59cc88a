/*
 * Binds layout_peo_status_edit_yslsjy, a LinearLayout root with an inner LinearLayout and one
 * TextView. inflate delegates to bind, and bind returns a binding only if both ids are found under
 * the root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditYslsjyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvYslsjyTime;

  /**
   * Only bind builds instances, so both fields are non-null.
   */
  private LayoutPeoStatusEditYslsjyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lin, @NonNull TextView tvYslsjyTime) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvYslsjyTime = tvYslsjyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYslsjyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYslsjyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_yslsjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYslsjyBinding bind(@NonNull View rootView) {
    int id;
    // If lin is missing, the first check breaks with id = R.id.lin; if only tv_yslsjy_time is
    // missing, the second check breaks and the message names that view.
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_yslsjy_time;
      TextView tvYslsjyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYslsjyTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPeoStatusEditYslsjyBinding((LinearLayout) rootView, lin, tvYslsjyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
