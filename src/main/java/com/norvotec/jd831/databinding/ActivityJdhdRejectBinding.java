/*
 * Binds the activity_jdhd_reject layout to a CoordinatorLayout root, the included header baseTop,
 * the bt_sure Button and the et_info EditText. inflate builds the tree and passes it to bind. bind
 * checks the three ids in order and returns a complete binding or throws naming the first absent
 * one. The fields are final and set once in the private constructor.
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

public final class ActivityJdhdRejectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Here the include is named base_top and the field baseTop, unlike the base field of the other
   * bindings.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etInfo;

  private ActivityJdhdRejectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSure,
      @NonNull EditText etInfo) {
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
  public static ActivityJdhdRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root later, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdhdRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_jdhd_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdhdRejectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The include's own bind may throw for its inner views before bt_sure is checked.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_info;
      // etInfo is bound only as a view; reading or checking its text is left to the caller.
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityJdhdRejectBinding((CoordinatorLayout) rootView, baseTopBinding, btSure,
          etInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
