/*
 * Wraps one inflated item_task_sping_zxr_list layout and keeps direct references to its
 * LinearLayout root and three TextViews, so callers can fill them without repeated lookups.
 * inflate builds the view tree and hands it to bind, and bind can also be called on a tree that
 * already exists. bind either returns an instance with every field set or throws.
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

public final class ItemTaskSpingZxrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * found their views.
   */
  private ItemTaskSpingZxrListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSpingZxrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSpingZxrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for the root. Passing false
    // keeps inflate returning the layout's own root rather than parent, which is what bind needs.
    // Attaching is done by hand just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_task_sping_zxr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSpingZxrListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if tv_mobile is found but tv_name is not, id ends as R.id.tv_name and tv_unit is never
    // looked up.
    missingId: {
      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemTaskSpingZxrListBinding((LinearLayout) rootView, tvMobile, tvName, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
