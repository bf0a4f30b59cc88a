/*
 * Binds the activity_jdhd_sure layout, whose LinearLayout root holds a Button named btSure and an
 * EditText named etJzLx. inflate creates the layout and calls bind. bind finds both children and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityJdhdSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etJzLx;

  private ActivityJdhdSureBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etJzLx) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etJzLx = etJzLx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdhdSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdhdSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jdhd_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdhdSureBinding bind(@NonNull View rootView) {
    int id;
    // bt_sure is checked before et_jz_lx, so if both are missing the message names bt_sure. A view
    // with one of these ids but another class throws ClassCastException instead.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_jz_lx;
      EditText etJzLx = ViewBindings.findChildViewById(rootView, id);
      if (etJzLx == null) {
        break missingId;
      }

      return new ActivityJdhdSureBinding((LinearLayout) rootView, btSure, etJzLx);
    }
    // The failing id becomes its package:type/entry name, for example one ending in id/et_jz_lx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
