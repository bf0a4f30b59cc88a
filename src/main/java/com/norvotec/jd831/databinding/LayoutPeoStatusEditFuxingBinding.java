/*
 * Holds typed references to the views of layout_peo_status_edit_fuxing: four EditText inputs,
 * three TextView fields and an inner LinearLayout named lin, under a LinearLayout root. inflate
 * builds the view tree and passes its root to bind. bind is the only code that calls the private
 * constructor, so an instance exists only once all eight child lookups have succeeded. The fields
 * are final, so a binding stays tied to the views it was built from.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditFuxingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFxLx;

  @NonNull
  public final EditText etFxTime;

  @NonNull
  public final EditText etFxTimeMonth;

  @NonNull
  public final EditText etFxUnit;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvFxCase;

  @NonNull
  public final TextView tvFxRemark;

  @NonNull
  public final TextView tvFxRyTime;

  private LayoutPeoStatusEditFuxingBinding(@NonNull LinearLayout rootView, @NonNull EditText etFxLx,
      @NonNull EditText etFxTime, @NonNull EditText etFxTimeMonth, @NonNull EditText etFxUnit,
      @NonNull LinearLayout lin, @NonNull TextView tvFxCase, @NonNull TextView tvFxRemark,
      @NonNull TextView tvFxRyTime) {
    this.rootView = rootView;
    this.etFxLx = etFxLx;
    this.etFxTime = etFxTime;
    this.etFxTimeMonth = etFxTimeMonth;
    this.etFxUnit = etFxUnit;
    this.lin = lin;
    this.tvFxCase = tvFxCase;
    this.tvFxRemark = tvFxRemark;
    this.tvFxRyTime = tvFxRyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditFuxingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so layout params from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditFuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent's layout params to the root.
    // Attaching is then done by addView only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_fuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditFuxingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss. With et_fx_time absent, id holds
    // R.id.et_fx_time and the six later lookups are skipped; that id is the one reported even if
    // others are also missing.
    missingId: {
      id = R.id.et_fx_lx;
      EditText etFxLx = ViewBindings.findChildViewById(rootView, id);
      if (etFxLx == null) {
        break missingId;
      }

      id = R.id.et_fx_time;
      EditText etFxTime = ViewBindings.findChildViewById(rootView, id);
      if (etFxTime == null) {
        break missingId;
      }

      id = R.id.et_fx_time_month;
      EditText etFxTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (etFxTimeMonth == null) {
        break missingId;
      }

      id = R.id.et_fx_unit;
      EditText etFxUnit = ViewBindings.findChildViewById(rootView, id);
      if (etFxUnit == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_fx_case;
      TextView tvFxCase = ViewBindings.findChildViewById(rootView, id);
      if (tvFxCase == null) {
        break missingId;
      }

      id = R.id.tv_fx_remark;
      TextView tvFxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFxRemark == null) {
        break missingId;
      }

      id = R.id.tv_fx_ry_time;
      TextView tvFxRyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFxRyTime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      return new LayoutPeoStatusEditFuxingBinding((LinearLayout) rootView, etFxLx, etFxTime,
          etFxTimeMonth, etFxUnit, lin, tvFxCase, tvFxRemark, tvFxRyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
