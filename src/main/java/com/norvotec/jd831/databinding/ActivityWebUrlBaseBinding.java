/*
 * Binds layout activity_web_url_base and exposes its LinearLayout lin1 together with the
 * CoordinatorLayout root. inflate builds the layout and routes its root through bind, and bind can
 * also be called directly on an existing view. bind succeeds only if lin1 is found under that
 * root, and otherwise throws an exception that names the id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWebUrlBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  private ActivityWebUrlBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lin1) {
    this.rootView = rootView;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebUrlBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebUrlBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching to it happens below, on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_url_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebUrlBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.lin1;
      // Returns null when no view under rootView has id lin1, which ends the block and leads to
      // the throw.
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityWebUrlBaseBinding((CoordinatorLayout) rootView, lin1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
