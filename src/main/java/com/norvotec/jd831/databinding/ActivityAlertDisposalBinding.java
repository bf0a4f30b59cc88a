/*
 * Ties the activity_alert_disposal layout to typed fields: a nested base binding, a Button, two
 * EditTexts, an XGridViewForScrollView and a TextView. inflate creates the detached view tree and
 * may add it to a parent, then calls bind. bind resolves each child by id in a fixed order and
 * builds the immutable binding through the private constructor. Both entry points throw rather
 * than return a binding with gaps.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityAlertDisposalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWarehouseName;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final TextView tvAlertData;

  private ActivityAlertDisposalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure, @NonNull EditText etRemark,
      @NonNull EditText etWarehouseName, @NonNull XGridViewForScrollView gridFj,
      @NonNull TextView tvAlertData) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.etRemark = etRemark;
    this.etWarehouseName = etWarehouseName;
    this.gridFj = gridFj;
    this.tvAlertData = tvAlertData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDisposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDisposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_alert_disposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDisposalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested base binding is built as soon as its view is found, before bt_sure and the
      // later ids are looked up.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_warehouse_name;
      EditText etWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (etWarehouseName == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      // The result of findChildViewById is typed by the variable it is assigned to. A view with id
      // grid_fj of another class fails that implicit cast with ClassCastException rather than
      // yielding null.
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.tv_alert_data;
      TextView tvAlertData = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertData == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires the layout's top element
      // to be a CoordinatorLayout.
      return new ActivityAlertDisposalBinding((CoordinatorLayout) rootView, binding_base, btSure,
          etRemark, etWarehouseName, gridFj, tvAlertData);
    }
    // Example: a layout that has base and bt_sure but lacks et_remark leaves id at R.id.et_remark.
    // getResourceName turns that id into the package:id/et_remark name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
