/*
 * Wraps an inflated activity_ware_house_add view tree, exposing one button, five text inputs, a
 * linear container and four text views as typed final fields. Callers either inflate, which builds
 * the tree and passes its root to bind, or call bind on an existing tree. bind checks the eleven
 * ids strictly in declaration order and returns a binding only when every one is present; the
 * first absent id ends the process with a NullPointerException naming it. The layout root must be
 * a CoordinatorLayout, and there are no included sub-layouts, so each field references a view
 * directly.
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

public final class ActivityWareHouseAddBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the layout's CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * The five EditText fields that follow are the only input widgets here; callers read or set
   * their text directly through these references.
   */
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

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or one of
   * its subclasses for the lookup below to assign it.
   */
  @NonNull
  public final LinearLayout llMachineInfo;

  @NonNull
  public final TextView tvChemicalStorage;

  @NonNull
  public final TextView tvOperationMachine;

  @NonNull
  public final TextView tvOperationType;

  @NonNull
  public final TextView tvWarehouseStatus;

  /**
   * Private, so instances come only from bind after every view has been found; no field can be
   * null.
   */
  private ActivityWareHouseAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etDeviceSerial, @NonNull EditText etInternationalChannel,
      @NonNull EditText etInternationalLibrarySerial, @NonNull EditText etViewLibrarySerial,
      @NonNull EditText etWarehouseName, @NonNull LinearLayout llMachineInfo,
      @NonNull TextView tvChemicalStorage, @NonNull TextView tvOperationMachine,
      @NonNull TextView tvOperationType, @NonNull TextView tvWarehouseStatus) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etDeviceSerial = etDeviceSerial;
    this.etInternationalChannel = etInternationalChannel;
    this.etInternationalLibrarySerial = etInternationalLibrarySerial;
    this.etViewLibrarySerial = etViewLibrarySerial;
    this.etWarehouseName = etWarehouseName;
    this.llMachineInfo = llMachineInfo;
    this.tvChemicalStorage = tvChemicalStorage;
    this.tvOperationMachine = tvOperationMachine;
    this.tvOperationType = tvOperationType;
    this.tvWarehouseStatus = tvWarehouseStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are taken from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityWareHouseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the layout's own root while
    // letting parent supply layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ware_house_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both paths, so the same missing-view check applies whether the tree was
    // just inflated or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityWareHouseAddBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Each failed check breaks out of this labeled block and skips the return; for example, if the
    // first four lookups succeed but et_view_library_serial is missing, id equals
    // R.id.et_view_library_serial when the throw runs, and the later six views are never looked
    // up.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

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

      id = R.id.ll_machine_info;
      LinearLayout llMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_chemical_storage;
      TextView tvChemicalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalStorage == null) {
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

      id = R.id.tv_warehouse_status;
      TextView tvWarehouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the argument order must match the private
      // constructor, and the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ActivityWareHouseAddBinding((CoordinatorLayout) rootView, btSure, etDeviceSerial,
          etInternationalChannel, etInternationalLibrarySerial, etViewLibrarySerial,
          etWarehouseName, llMachineInfo, tvChemicalStorage, tvOperationMachine, tvOperationType,
          tvWarehouseStatus);
    }
    // getResourceName maps the numeric id to its package:id/entry name so the message says which
    // view was missing rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
