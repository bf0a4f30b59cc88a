/*
 * Binds the activity_rqhc_employee_edit layout to typed fields: four EditText inputs, a TextView
 * and a nested BaseTopGroundImgBinding for the included block whose ID is base. The inflate
 * overloads create the views and defer to bind. bind finds each child in order, wraps the base
 * view in its own binding and builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRqhcEmployeeEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding object rather than a View, so the included block's children are reached
   * through base's own fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final TextView tvSave;

  private ActivityRqhcEmployeeEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etPosition, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.base = base;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqhcEmployeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqhcEmployeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rqhc_employee_edit, parent, false);
    // Adding the root here, not in the inflater, keeps bind working on this layout's root; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqhcEmployeeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs right after base is found and before et_id_card is searched, so any
      // exception it throws leaves this method and skips the remaining lookups.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // all lookups succeeded.
      return new ActivityRqhcEmployeeEditBinding((CoordinatorLayout) rootView, binding_base,
          etIdCard, etName, etPhone, etPosition, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
