/*
 * Exposes the views of layout activity_ware_house_new_add as typed final fields, so callers reach
 * them without repeated id lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from calling bind directly on an existing root. bind looks up eight
 * child ids in a fixed order. It builds the instance only when all eight are found, and otherwise
 * throws an exception naming the first id that is absent. The instance holds nothing beyond these
 * references and the CoordinatorLayout root that getRoot returns.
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

public final class ActivityWareHouseNewAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final LinearLayout llMachineInfo;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView tvOperationType;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null before calling this.
   */
  private ActivityWareHouseNewAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etDeviceSerial, @NonNull EditText etInternationalChannel,
      @NonNull EditText etInternationalLibrarySerial, @NonNull EditText etViewLibrarySerial,
      @NonNull LinearLayout llMachineInfo, @NonNull TextView textTips,
      @NonNull TextView tvOperationType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etDeviceSerial = etDeviceSerial;
    this.etInternationalChannel = etInternationalChannel;
    this.etInternationalLibrarySerial = etInternationalLibrarySerial;
    this.etViewLibrarySerial = etViewLibrarySerial;
    this.llMachineInfo = llMachineInfo;
    this.textTips = textTips;
    this.tvOperationType = tvOperationType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWareHouseNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHouseNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens just below and only on request, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ware_house_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHouseNewAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each null check breaks out of this labelled block to the throw at its end, so reaching the
    // return means all eight lookups succeeded. The label and the String local below can share a
    // name because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.bt_sure;
      // findChildViewById searches under rootView and returns null when no view carries the id.
      // The Button type comes from the variable being assigned, so a view of another class under
      // this id would fail with ClassCastException here.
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

      id = R.id.ll_machine_info;
      LinearLayout llMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMachineInfo == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.tv_operation_type;
      TextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a CoordinatorLayout; any other root throws
      // here even when every child was found.
      return new ActivityWareHouseNewAddBinding((CoordinatorLayout) rootView, btSure,
          etDeviceSerial, etInternationalChannel, etInternationalLibrarySerial,
          etViewLibrarySerial, llMachineInfo, textTips, tvOperationType);
    }
    // For example, if et_device_serial is absent, bt_sure has already been found and id still
    // holds R.id.et_device_serial. getResourceName turns that id into its package:type/entry name,
    // and the message quotes that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
