/*
 * Binds the views of the layout_rqhc_employee_info layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * resolves four required children under the root, and the root LinearLayout itself serves as
 * llEmployeeInfo. The constructor is private, so every instance comes from bind with all fields
 * non-null.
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

public final class LayoutRqhcEmployeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both, so this is not a separate
   * child view.
   */
  @NonNull
  public final LinearLayout llEmployeeInfo;

  @NonNull
  public final LinearLayout llEmployeeItems;

  @NonNull
  public final TextView tvAddEmployee;

  @NonNull
  public final TextView tvEmployeeEmpty;

  @NonNull
  public final TextView tvEmployeeTitle;

  private LayoutRqhcEmployeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmployeeInfo, @NonNull LinearLayout llEmployeeItems,
      @NonNull TextView tvAddEmployee, @NonNull TextView tvEmployeeEmpty,
      @NonNull TextView tvEmployeeTitle) {
    this.rootView = rootView;
    this.llEmployeeInfo = llEmployeeInfo;
    this.llEmployeeItems = llEmployeeItems;
    this.tvAddEmployee = tvAddEmployee;
    this.tvEmployeeEmpty = tvEmployeeEmpty;
    this.tvEmployeeTitle = tvEmployeeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRqhcEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false, so the root is neither
    // given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRqhcEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the parent supply layout params while leaving
    // attachment to the check below, so the result is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_rqhc_employee_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRqhcEmployeeInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any child lookup, so a root of any other type
      // fails here with a ClassCastException.
      LinearLayout llEmployeeInfo = (LinearLayout) rootView;

      id = R.id.ll_employee_items;
      LinearLayout llEmployeeItems = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeItems == null) {
        break missingId;
      }

      id = R.id.tv_add_employee;
      TextView tvAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmployee == null) {
        break missingId;
      }

      id = R.id.tv_employee_empty;
      TextView tvEmployeeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_employee_title;
      TextView tvEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeTitle == null) {
        break missingId;
      }

      return new LayoutRqhcEmployeeInfoBinding((LinearLayout) rootView, llEmployeeInfo,
          llEmployeeItems, tvAddEmployee, tvEmployeeEmpty, tvEmployeeTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // tv_add_employee yields the message prefix followed by the package-qualified resource name of
    // tv_add_employee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
