/*
 * Wraps the root of the layout_skeleton_regulation_list layout, which has no bound children. The
 * binding therefore carries only the root LinearLayout that getRoot returns. Both inflate methods
 * inflate the layout and hand the root to bind, which checks it for null and casts it.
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

public final class LayoutSkeletonRegulationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkeletonRegulationListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonRegulationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonRegulationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params derived from the parent.
    // Attaching, which needs a non-null parent, happens in the separate step below.
    View root = inflater.inflate(R.layout.layout_skeleton_regulation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonRegulationListBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the cast below are the only checks bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSkeletonRegulationListBinding((LinearLayout) rootView);
  }
}
