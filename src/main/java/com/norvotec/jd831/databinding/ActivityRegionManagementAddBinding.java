/*
 * Gives typed access to the activity_region_management_add layout: a CoordinatorLayout root with a
 * Button, five EditTexts, a LinearLayout and five TextViews, all required. Instances come only
 * from bind, reached directly or through either inflate overload. bind looks up the twelve ids in
 * declaration order and stops at the first one that is absent, throwing a NullPointerException
 * with that id's resource name. Otherwise it stores every view in a public final field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRegionManagementAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and refers to the view found by bind, so reading it needs no
   * further lookup.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etDeviceSerial;

  @NonNull
  public final EditText etInternationalChannel;

  @NonNull
  public final EditText etInternationalLibrarySerial;

  @NonNull
  public final EditText etViewLibrarySerial;

  @NonNull
  public final EditText etWarehouseName;

  @NonNull
  public final LinearLayout llMachineInfo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOperationMachine;

  @NonNull
  public final TextView tvOperationType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWarehouseStatus;

  private ActivityRegionManagementAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull EditText etDeviceSerial,
      @NonNull EditText etInternationalChannel, @NonNull EditText etInternationalLibrarySerial,
      @NonNull EditText etViewLibrarySerial, @NonNull EditText etWarehouseName,
      @NonNull LinearLayout llMachineInfo, @NonNull TextView tvEndTime,
      @NonNull TextView tvOperationMachine, @NonNull TextView tvOperationType,
      @NonNull TextView tvStartTime, @NonNull TextView tvWarehouseStatus) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etDeviceSerial = etDeviceSerial;
    this.etInternationalChannel = etInternationalChannel;
    this.etInternationalLibrarySerial = etInternationalLibrarySerial;
    this.etViewLibrarySerial = etViewLibrarySerial;
    this.etWarehouseName = etWarehouseName;
    this.llMachineInfo = llMachineInfo;
    this.tvEndTime = tvEndTime;
    this.tvOperationMachine = tvOperationMachine;
    this.tvOperationType = tvOperationType;
    this.tvStartTime = tvStartTime;
    this.tvWarehouseStatus = tvWarehouseStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionManagementAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionManagementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the layout params, and the branch
    // below attaches the view itself.
    View root = inflater.inflate(R.layout.activity_region_management_add, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionManagementAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // Every lookup below follows the same three steps: set id, search, break on null. Adding a
      // view to the layout and here means one more step of that form plus a constructor argument.
      id = R.id.et_device_serial;
      EditText etDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSerial == null) {
        break missingId;
      }

      id = R.id.et_international_channel;
      EditText etInternationalChannel = ViewBindings.findChildViewById(rootView, id);
      if (etInternationalChannel == null) {
        break missingId;
      }

      id = R.id.et_international_library_serial;
      EditText etInternationalLibrarySerial = ViewBindings.findChildViewById(rootView, id);
      if (etInternationalLibrarySerial == null) {
        break missingId;
      }

      id = R.id.et_view_library_serial;
      EditText etViewLibrarySerial = ViewBindings.findChildViewById(rootView, id);
      if (etViewLibrarySerial == null) {
        break missingId;
      }

      id = R.id.et_warehouse_name;
      EditText etWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (etWarehouseName == null) {
        break missingId;
      }

      // R.id.llMachineInfo is the constant for the id as written in the layout; renaming that id
      // there removes this constant and breaks the build.
      id = R.id.llMachineInfo;
      LinearLayout llMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_operation_machine;
      TextView tvOperationMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMachine == null) {
        break missingId;
      }

      id = R.id.tv_operation_type;
      TextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_status;
      TextView tvWarehouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because ten of the children
      // are EditTexts or TextViews and a swap among them would still compile.
      return new ActivityRegionManagementAddBinding((CoordinatorLayout) rootView, btSure,
          etDeviceSerial, etInternationalChannel, etInternationalLibrarySerial,
          etViewLibrarySerial, etWarehouseName, llMachineInfo, tvEndTime, tvOperationMachine,
          tvOperationType, tvStartTime, tvWarehouseStatus);
    }
    // Reached only through a break, so id holds a real resource id from one of the lookups and
    // getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
