/*
 * Binds the six required views of the activity_transport_parking layout, whose root is a
 * CoordinatorLayout, to typed fields. Callers obtain it through inflate, which builds the layout
 * and forwards its root to bind, or by calling bind on an existing tree. bind stops and throws at
 * the first id it cannot find.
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
 * Only bind creates instances, so every field of a live instance refers to a view that was found.
 */
public final class ActivityTransportParkingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * etSignAddress and tvSignAddress are separate views with separate ids, and both must exist in
   * the layout.
   */
  @NonNull
  public final EditText etSignAddress;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSignAddress;

  @NonNull
  public final TextView tvSignArea;

  private ActivityTransportParkingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull EditText etSignAddress,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvRemark,
      @NonNull TextView tvSignAddress, @NonNull TextView tvSignArea) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etSignAddress = etSignAddress;
    this.gridImg = gridImg;
    this.tvRemark = tvRemark;
    this.tvSignAddress = tvSignAddress;
    this.tvSignArea = tvSignArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly, then added to parent only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transport_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportParkingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If tv_remark is the first missing id in field order, id still holds it when the block exits,
    // and the three views found before it are discarded.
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

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sign_address;
      TextView tvSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign_area;
      TextView tvSignArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSignArea == null) {
        break missingId;
      }

      return new ActivityTransportParkingBinding((CoordinatorLayout) rootView, btSure, etSignAddress,
          gridImg, tvRemark, tvSignAddress, tvSignArea);
    }
    // The resource name, such as "com.norvotec.jd831:id/tv_remark", identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
