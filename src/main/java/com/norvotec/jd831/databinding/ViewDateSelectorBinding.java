/*
 * Binds the view_date_selector layout, a FrameLayout root holding the tvDateContent TextView. The
 * inflate overloads create the tree and pass it to bind. bind confirms the child exists and builds
 * the instance, or throws a NullPointerException that names the missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.view_date_selector}.
 */
public final class ViewDateSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDateContent;

  /**
   * The constructor is private, so instances only come from bind, after the lookup has already
   * proved tvDateContent is non-null.
   */
  private ViewDateSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDateContent) {
    this.rootView = rootView;
    this.tvDateContent = tvDateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.view_date_selector} without attaching it to a parent and binds it.
   */
  @NonNull
  public static ViewDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.view_date_selector}, optionally attaches it to {@code parent} and
   * binds it.
   */
  @NonNull
  public static ViewDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the FrameLayout root is returned rather than parent, which is what
    // bind expects. The manual attach that follows needs a non-null parent whenever attachToParent
    // is true.
    View rootView = inflater.inflate(R.layout.view_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static ViewDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path, leaving id set to
    // R.id.tv_date_content.
    missingId: {
      id = R.id.tv_date_content;
      TextView tvDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDateContent == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout, matching getRoot's type. Any other root type
      // throws ClassCastException here.
      return new ViewDateSelectorBinding((FrameLayout) rootView, tvDateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
