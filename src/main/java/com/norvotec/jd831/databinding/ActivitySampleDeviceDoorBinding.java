/*
 * Binds the five required views of the activity_sample_device_door layout to final fields, the
 * first as a nested BaseTopGroundImgBinding. The inflate overloads create the tree, and bind
 * checks base_top, bt_save, bt_yy, et_info and iv_yy in that order. Success builds the object
 * around the CoordinatorLayout root; the first failure is reported as a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleDeviceDoorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout btYy;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivYy;

  /**
   * Private, so every instance comes from bind with all five references already checked against
   * null.
   */
  private ActivitySampleDeviceDoorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSave,
      @NonNull LinearLayout btYy, @NonNull EditText etInfo, @NonNull ImageView ivYy) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSave = btSave;
    this.btYy = btYy;
    this.etInfo = etInfo;
    this.ivYy = ivYy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDeviceDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDeviceDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; when attachToParent is true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_sample_device_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDeviceDoorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested binding is created before bt_save is checked, so this call runs even if a later
      // id is missing.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_yy;
      LinearLayout btYy = ViewBindings.findChildViewById(rootView, id);
      if (btYy == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_yy;
      ImageView ivYy = ViewBindings.findChildViewById(rootView, id);
      if (ivYy == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here after
      // every lookup has passed.
      return new ActivitySampleDeviceDoorBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSave, btYy, etInfo, ivYy);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // et_info yields a message ending in "id/et_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
