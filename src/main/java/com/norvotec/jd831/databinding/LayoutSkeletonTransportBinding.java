/*
 * Wraps the root of the layout_skeleton_transport layout and exposes no child views, only the
 * LinearLayout returned by getRoot. Each inflate path ends in bind, which rejects a null view and
 * casts the rest to LinearLayout, so a root of another type throws a ClassCastException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvotec.jd831.R;

public final class LayoutSkeletonTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkeletonTransportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root joins the parent through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonTransportBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSkeletonTransportBinding((LinearLayout) rootView);
  }
}
