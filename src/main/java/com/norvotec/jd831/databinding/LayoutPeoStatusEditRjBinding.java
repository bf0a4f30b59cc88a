/*
 * Wraps layout_peo_status_edit_rj in an object with a final public field per child: a LinearLayout
 * root holding three EditText inputs, four TextView fields and an inner LinearLayout named lin.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds the eight
 * children by id and calls the private constructor, the only way an instance is made, so each
 * binding has every view. Any missing child ends bind with an exception naming it.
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

public final class LayoutPeoStatusEditRjBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it for adding to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRjCase;

  @NonNull
  public final EditText etRjLqName;

  @NonNull
  public final EditText etRjYpxq;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvRjLqTime;

  @NonNull
  public final TextView tvRjSaLx;

  @NonNull
  public final TextView tvRjTime;

  @NonNull
  public final TextView tvRjUnit;

  private LayoutPeoStatusEditRjBinding(@NonNull LinearLayout rootView, @NonNull EditText etRjCase,
      @NonNull EditText etRjLqName, @NonNull EditText etRjYpxq, @NonNull LinearLayout lin,
      @NonNull TextView tvRjLqTime, @NonNull TextView tvRjSaLx, @NonNull TextView tvRjTime,
      @NonNull TextView tvRjUnit) {
    this.rootView = rootView;
    this.etRjCase = etRjCase;
    this.etRjLqName = etRjLqName;
    this.etRjYpxq = etRjYpxq;
    this.lin = lin;
    this.tvRjLqTime = tvRjLqTime;
    this.tvRjSaLx = tvRjSaLx;
    this.tvRjTime = tvRjTime;
    this.tvRjUnit = tvRjUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditRjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditRjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it goes through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_rj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditRjBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order and stop at the first miss, leaving id on that view. If
    // several are missing, only the earliest in this order is reported, such as et_rj_ypxq before
    // tv_rj_unit.
    missingId: {
      id = R.id.et_rj_case;
      EditText etRjCase = ViewBindings.findChildViewById(rootView, id);
      if (etRjCase == null) {
        break missingId;
      }

      id = R.id.et_rj_lq_name;
      EditText etRjLqName = ViewBindings.findChildViewById(rootView, id);
      if (etRjLqName == null) {
        break missingId;
      }

      id = R.id.et_rj_ypxq;
      EditText etRjYpxq = ViewBindings.findChildViewById(rootView, id);
      if (etRjYpxq == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_rj_lq_time;
      TextView tvRjLqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRjLqTime == null) {
        break missingId;
      }

      id = R.id.tv_rj_sa_lx;
      TextView tvRjSaLx = ViewBindings.findChildViewById(rootView, id);
      if (tvRjSaLx == null) {
        break missingId;
      }

      id = R.id.tv_rj_time;
      TextView tvRjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRjTime == null) {
        break missingId;
      }

      id = R.id.tv_rj_unit;
      TextView tvRjUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRjUnit == null) {
        break missingId;
      }

      // All eight views are found; the root is cast to LinearLayout only now, so a wrong root type
      // surfaces as ClassCastException after the lookups.
      return new LayoutPeoStatusEditRjBinding((LinearLayout) rootView, etRjCase, etRjLqName,
          etRjYpxq, lin, tvRjLqTime, tvRjSaLx, tvRjTime, tvRjUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
