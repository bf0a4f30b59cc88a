/*
 * Binds the activity_transport_driver layout, whose root must be a LinearLayout, to three child
 * views found by ID. inflate builds the layout and hands it to bind, which checks btn_save,
 * ll_drivers and tv_add_driver in that order and throws an exception naming the first one missing,
 * so only fully populated instances are ever constructed.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTransportDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llDrivers;

  @NonNull
  public final TextView tvAddDriver;

  private ActivityTransportDriverBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llDrivers, @NonNull TextView tvAddDriver) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llDrivers = llDrivers;
    this.tvAddDriver = tvAddDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent given supplies layout params only; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityTransportDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transport_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportDriverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_drivers;
      LinearLayout llDrivers = ViewBindings.findChildViewById(rootView, id);
      if (llDrivers == null) {
        break missingId;
      }

      id = R.id.tv_add_driver;
      TextView tvAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDriver == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups, so a wrong root type
      // surfaces as ClassCastException, not as a missing ID.
      return new ActivityTransportDriverBinding((LinearLayout) rootView, btnSave, llDrivers,
          tvAddDriver);
    }
    // Example: if ll_drivers is absent, btn_save is found, the block breaks at the second lookup
    // with id equal to R.id.ll_drivers, and the message names ll_drivers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
