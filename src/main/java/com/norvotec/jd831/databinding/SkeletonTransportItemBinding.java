package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.skeleton_transport_item}.
 */
public final class SkeletonTransportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonTransportItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.skeleton_transport_item} without attaching it to a parent and
   * binds it.
   */
  @NonNull
  public static SkeletonTransportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.skeleton_transport_item}, optionally attaches it to {@code parent}
   * and binds it.
   */
  @NonNull
  public static SkeletonTransportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is needed by bind, so attaching is a separate step that
    // requires a non-null parent.
    View rootView = inflater.inflate(R.layout.skeleton_transport_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static SkeletonTransportItemBinding bind(@NonNull View rootView) {
    // This layout has no child views to look up, so nothing else would fail early. A null cast
    // succeeds, which would otherwise yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a LinearLayout.
    return new SkeletonTransportItemBinding((LinearLayout) rootView);
  }
}
