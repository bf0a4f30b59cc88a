/*
 * Binds the activity_signature_test layout, which needs only two children under its
 * CoordinatorLayout root: the base child, wrapped in BaseTopBinding, and the LinearLayout with id
 * container. inflate produces the tree and delegates to bind. bind builds an instance only when
 * both lookups succeed; otherwise it throws, naming the absent id.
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

import com.lannelix.base.databinding.BaseTopBinding;
import com.norvotec.jd831.R;

public final class ActivitySignatureTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopBinding base;

  /**
   * Public and typed as LinearLayout, so callers work on it directly. bind fails if the view with
   * id container is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private ActivitySignatureTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopBinding base, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.base = base;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the step below calls addView on it.
    View root = inflater.inflate(R.layout.activity_signature_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopBinding binding_base = BaseTopBinding.bind(base);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type is only detected once the
      // children were found.
      return new ActivitySignatureTestBinding((CoordinatorLayout) rootView, binding_base,
          container);
    }
    // With container missing, id equals R.id.container here, so the message ends in
    // com.norvotec.jd831:id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
