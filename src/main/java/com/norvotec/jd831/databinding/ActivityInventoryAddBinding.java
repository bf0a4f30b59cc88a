/*
 * Binds the activity_inventory_add layout to one button, five edit texts and four text views
 * beneath a CoordinatorLayout root. Callers inflate it through either inflate overload or hand an
 * existing root to bind. bind looks up the ten ids in field order and stops at the first absent
 * one, throwing a NullPointerException that carries its resource name. Otherwise it passes all ten
 * views to the private constructor. The fields are final, so the object keeps referring to the
 * views found at bind time.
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

public final class ActivityInventoryAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * The five EditText fields, from etDeviceSerial to etWarehouseName, are bound to ids
   * et_device_serial through et_warehouse_name.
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
   * A view whose id matches one of these four but is not a TextView makes bind fail on assignment
   * with a ClassCastException.
   */
  @NonNull
  public final TextView tvChemicalStorage;

  @NonNull
  public final TextView tvOperationMachine;

  @NonNull
  public final TextView tvOperationType;

  @NonNull
  public final TextView tvWarehouseStatus;

  /**
   * Five EditText and four TextView parameters sit side by side, so their order must match the
   * call in bind; a swap between same-typed arguments compiles but misassigns fields.
   */
  private ActivityInventoryAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull EditText etDeviceSerial,
      @NonNull EditText etInternationalChannel, @NonNull EditText etInternationalLibrarySerial,
      @NonNull EditText etViewLibrarySerial, @NonNull EditText etWarehouseName,
      @NonNull TextView tvChemicalStorage, @NonNull TextView tvOperationMachine,
      @NonNull TextView tvOperationType, @NonNull TextView tvWarehouseStatus) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etDeviceSerial = etDeviceSerial;
    this.etInternationalChannel = etInternationalChannel;
    this.etInternationalLibrarySerial = etInternationalLibrarySerial;
    this.etViewLibrarySerial = etViewLibrarySerial;
    this.etWarehouseName = etWarehouseName;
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

  @NonNull
  public static ActivityInventoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root; attachment is done separately
    // below, so the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_inventory_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each break lands after this block with id still set to the failed lookup. For example, with
    // bt_sure and et_device_serial present but et_international_channel absent, the message names
    // et_international_channel.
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

      // The ten found views go in the same order as the fields; reaching here means none of them
      // is null.
      return new ActivityInventoryAddBinding((CoordinatorLayout) rootView, btSure, etDeviceSerial,
          etInternationalChannel, etInternationalLibrarySerial, etViewLibrarySerial,
          etWarehouseName, tvChemicalStorage, tvOperationMachine, tvOperationType,
          tvWarehouseStatus);
    }
    // The thrown exception carries the resource name rather than the raw number, so the missing id
    // can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
