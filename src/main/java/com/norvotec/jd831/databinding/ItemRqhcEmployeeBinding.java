/*
 * Wraps the item_rqhc_employee layout: a LinearLayout root with four employee detail text views,
 * edit and delete text views, an actions LinearLayout and a divider view, exposed as public final
 * fields. Both inflate overloads end in bind, and bind can also be called directly on an existing
 * root. bind finds each child by id once and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemRqhcEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any type that carries employee_action_divider satisfies
   * this field.
   */
  @NonNull
  public final View employeeActionDivider;

  @NonNull
  public final LinearLayout llEmployeeActions;

  @NonNull
  public final TextView tvEmployeeDelete;

  @NonNull
  public final TextView tvEmployeeEdit;

  @NonNull
  public final TextView tvEmployeeIdCard;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePhone;

  @NonNull
  public final TextView tvEmployeePosition;

  /**
   * Private; bind verifies each argument first, so every field of a constructed instance is
   * non-null.
   */
  private ItemRqhcEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull View employeeActionDivider, @NonNull LinearLayout llEmployeeActions,
      @NonNull TextView tvEmployeeDelete, @NonNull TextView tvEmployeeEdit,
      @NonNull TextView tvEmployeeIdCard, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEmployeePhone, @NonNull TextView tvEmployeePosition) {
    this.rootView = rootView;
    this.employeeActionDivider = employeeActionDivider;
    this.llEmployeeActions = llEmployeeActions;
    this.tvEmployeeDelete = tvEmployeeDelete;
    this.tvEmployeeEdit = tvEmployeeEdit;
    this.tvEmployeeIdCard = tvEmployeeIdCard;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePhone = tvEmployeePhone;
    this.tvEmployeePosition = tvEmployeePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params.
    // This keeps the returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_rqhc_employee, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked alphabetically, starting with employee_action_divider and ending with
      // tv_employee_position.
      id = R.id.employee_action_divider;
      // Because the target type is View, this lookup can fail only when the view is absent. The
      // LinearLayout and TextView lookups after it can also throw ClassCastException when the view
      // has the wrong type.
      View employeeActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (employeeActionDivider == null) {
        break missingId;
      }

      id = R.id.ll_employee_actions;
      LinearLayout llEmployeeActions = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeActions == null) {
        break missingId;
      }

      id = R.id.tv_employee_delete;
      TextView tvEmployeeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeDelete == null) {
        break missingId;
      }

      id = R.id.tv_employee_edit;
      TextView tvEmployeeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeEdit == null) {
        break missingId;
      }

      id = R.id.tv_employee_id_card;
      TextView tvEmployeeIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeIdCard == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_phone;
      TextView tvEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePhone == null) {
        break missingId;
      }

      id = R.id.tv_employee_position;
      TextView tvEmployeePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePosition == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though every child lookup
      // succeeded.
      return new ItemRqhcEmployeeBinding((LinearLayout) rootView, employeeActionDivider,
          llEmployeeActions, tvEmployeeDelete, tvEmployeeEdit, tvEmployeeIdCard, tvEmployeeName,
          tvEmployeePhone, tvEmployeePosition);
    }
    // Reports the first id in lookup order that had no match, for example
    // "com.norvotec.jd831:id/tv_employee_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
