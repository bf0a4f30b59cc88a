/*
 * Binds the views of the activity_transport_outbound_record layout, whose root is a
 * CoordinatorLayout, to typed fields: one button, one edit text, one text view and five grid
 * views. inflate creates the layout and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks each id in field order and throws on the first one missing, so
 * an instance exists only when all eight views were found.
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

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityTransportOutboundRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etSignAddress;

  /**
   * The five grids share one type and are told apart only by their ids, so swapping two ids in the
   * layout would swap which field holds which grid without raising any error.
   */
  @NonNull
  public final XGridViewForScrollView gridBmz;

  @NonNull
  public final XGridViewForScrollView gridQd;

  @NonNull
  public final XGridViewForScrollView gridWbz;

  @NonNull
  public final XGridViewForScrollView gridZmz;

  @NonNull
  public final XGridViewForScrollView gridZpz;

  @NonNull
  public final TextView tvSignArea;

  private ActivityTransportOutboundRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull EditText etSignAddress,
      @NonNull XGridViewForScrollView gridBmz, @NonNull XGridViewForScrollView gridQd,
      @NonNull XGridViewForScrollView gridWbz, @NonNull XGridViewForScrollView gridZmz,
      @NonNull XGridViewForScrollView gridZpz, @NonNull TextView tvSignArea) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etSignAddress = etSignAddress;
    this.gridBmz = gridBmz;
    this.gridQd = gridQd;
    this.gridWbz = gridWbz;
    this.gridZmz = gridZmz;
    this.gridZpz = gridZpz;
    this.tvSignArea = tvSignArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportOutboundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportOutboundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, which is
    // what bind needs. The root is attached separately below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transport_outbound_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportOutboundRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in field order, so if grid_qd and tv_sign_area were both missing, the exception
    // would name grid_qd, since the block exits at the first null.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_sign_address;
      EditText etSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSignAddress == null) {
        break missingId;
      }

      id = R.id.grid_bmz;
      XGridViewForScrollView gridBmz = ViewBindings.findChildViewById(rootView, id);
      if (gridBmz == null) {
        break missingId;
      }

      id = R.id.grid_qd;
      XGridViewForScrollView gridQd = ViewBindings.findChildViewById(rootView, id);
      if (gridQd == null) {
        break missingId;
      }

      id = R.id.grid_wbz;
      XGridViewForScrollView gridWbz = ViewBindings.findChildViewById(rootView, id);
      if (gridWbz == null) {
        break missingId;
      }

      id = R.id.grid_zmz;
      XGridViewForScrollView gridZmz = ViewBindings.findChildViewById(rootView, id);
      if (gridZmz == null) {
        break missingId;
      }

      id = R.id.grid_zpz;
      XGridViewForScrollView gridZpz = ViewBindings.findChildViewById(rootView, id);
      if (gridZpz == null) {
        break missingId;
      }

      id = R.id.tv_sign_area;
      TextView tvSignArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSignArea == null) {
        break missingId;
      }

      return new ActivityTransportOutboundRecordBinding((CoordinatorLayout) rootView, btSure,
          etSignAddress, gridBmz, gridQd, gridWbz, gridZmz, gridZpz, tvSignArea);
    }
    // The message carries the full resource name, such as "com.norvotec.jd831:id/grid_qd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
