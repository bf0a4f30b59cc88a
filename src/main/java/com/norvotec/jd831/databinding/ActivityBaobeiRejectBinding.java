/*
 * Gives typed access to a layout with a nested header binding under base_top, a Button and an
 * EditText. Both inflate overloads end in bind, which finds the three children by ID and throws a
 * NullPointerException naming the first absent one. Any returned instance therefore has all fields
 * set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityBaobeiRejectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by BaseTopGroundImgBinding.bind from the child whose ID is base_top.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etInfo;

  private ActivityBaobeiRejectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSure, @NonNull EditText etInfo) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSure = btSure;
    this.etInfo = etInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaobeiRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaobeiRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here. With attachToParent true the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_baobei_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaobeiRejectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }
      id = R.id.et_info;
      // The EditText type is inferred from the assignment, so a view of another class under
      // et_info throws ClassCastException rather than reaching the missing-view path.
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root must be a CoordinatorLayout or the
      // cast fails.
      return new ActivityBaobeiRejectBinding((CoordinatorLayout) rootView, baseTopBinding, btSure,
          etInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
