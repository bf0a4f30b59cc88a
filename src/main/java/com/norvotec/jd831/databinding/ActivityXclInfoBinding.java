/*
 * Inflates or binds the activity_xcl_info layout into a holder with eleven fields under a
 * CoordinatorLayout root. One field is a nested BaseTopGroundImgBinding for the included base
 * view; the other ten are direct views. Both inflate overloads funnel into bind. bind resolves
 * each view by id, in the order the fields are declared, and stops with an exception at the first
 * missing one. A returned holder therefore has every field non-null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityXclInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the view under the base id, so the included layout's children are
   * reached through this object.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvScr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ActivityXclInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvJc, @NonNull TextView tvLat, @NonNull TextView tvLon,
      @NonNull TextView tvScr, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvJc = tvJc;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvScr = tvScr;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXclInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXclInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated layout, not the parent.
    // Attachment is a separate addView step that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_xcl_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXclInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // base is checked first and bound immediately. A failure inside the included layout
      // therefore throws from the nested bind before any of the ten later ids is looked up.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      // tv_lat and tv_lon are checked in that order. If both are missing, id still equals tv_lat
      // when the break happens, so only tv_lat is named.
      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_scr;
      TextView tvScr = ViewBindings.findChildViewById(rootView, id);
      if (tvScr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded. The cast then requires a
      // CoordinatorLayout root, or it throws ClassCastException.
      return new ActivityXclInfoBinding((CoordinatorLayout) rootView, binding_base, btSure,
          gridImg, tvAddress, tvArea, tvJc, tvLat, tvLon, tvScr, tvTime, tvType);
    }
    // The numeric id in id is turned into its resource name for the message, and the exception
    // ends bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
