/*
 * Binds a layout that has no child fields: inflate builds the layout, and bind only checks the
 * root and wraps it as a LinearLayout.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced when the code runs, so this explicit
    // check makes a null argument fail with a NullPointerException naming rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. The only requirement is that the root is a LinearLayout; any
    // other type throws a ClassCastException.
    return new LayoutEmptyBinding((LinearLayout) rootView);
  }
}
