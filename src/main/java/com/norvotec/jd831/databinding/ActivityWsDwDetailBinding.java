/*
 * Holds typed references to the views of the activity_ws_dw_detail layout, so callers reach each
 * view without their own ID lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves twenty-one required children by ID in a fixed order and, only when
 * all are present, passes them with the root to the private constructor. A missing child stops the
 * lookup and throws, so a binding object never exists with a null field. Every field is final and
 * set once.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWsDwDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, so it cannot be
   * swapped after construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSample;

  @NonNull
  public final XGridViewForScrollView gridPhotos;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llFlowInfo;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvDownstreamLabel;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointMc;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvPopulation;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUpstreamLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores each reference.
   */
  private ActivityWsDwDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView btnLocation, @NonNull Button btnSample,
      @NonNull XGridViewForScrollView gridPhotos, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llFlowInfo,
      @NonNull NestedScrollView mScrollView, @NonNull MapView mapView, @NonNull RelativeLayout re,
      @NonNull TextView tvAddressType, @NonNull TextView tvDistrict,
      @NonNull TextView tvDownstreamLabel, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude, @NonNull TextView tvPointAddress, @NonNull TextView tvPointMc,
      @NonNull TextView tvPointNumber, @NonNull TextView tvPopulation, @NonNull TextView tvTopTitle,
      @NonNull TextView tvUpstreamLabel) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnLocation = btnLocation;
    this.btnSample = btnSample;
    this.gridPhotos = gridPhotos;
    this.ivBack = ivBack;
    this.llBottomButtons = llBottomButtons;
    this.llFlowInfo = llFlowInfo;
    this.mScrollView = mScrollView;
    this.mapView = mapView;
    this.re = re;
    this.tvAddressType = tvAddressType;
    this.tvDistrict = tvDistrict;
    this.tvDownstreamLabel = tvDownstreamLabel;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPointAddress = tvPointAddress;
    this.tvPointMc = tvPointMc;
    this.tvPointNumber = tvPointNumber;
    this.tvPopulation = tvPopulation;
    this.tvTopTitle = tvTopTitle;
    this.tvUpstreamLabel = tvUpstreamLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout because bind cast it to
    // that; this is the view to put on screen.
    return rootView;
  }

  @NonNull
  public static ActivityWsDwDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsDwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that the parent is only used to build the root's layout
    // params. Attaching is done separately below so that the returned view is always the layout's
    // own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ws_dw_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsDwDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID that failed.
    int id;
    // Each lookup that returns null breaks out of this block, and only a full run reaches the
    // return inside it. Example: if btn_edit exists but btn_location does not, id equals
    // R.id.btn_location when control leaves. The message then names btn_location even if later
    // views are also absent, because they are never searched.
    missingId: {
      id = R.id.btn_edit;
      // Searches rootView's descendants for the ID. The result type is inferred from the variable,
      // so a view of a different class fails here with ClassCastException rather than coming back
      // as null.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_sample;
      Button btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.grid_photos;
      XGridViewForScrollView gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_flow_info;
      LinearLayout llFlowInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFlowInfo == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_downstream_label;
      TextView tvDownstreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownstreamLabel == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_mc;
      TextView tvPointMc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMc == null) {
        break missingId;
      }

      id = R.id.tv_point_number;
      TextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_population;
      TextView tvPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvPopulation == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_upstream_label;
      TextView tvUpstreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpstreamLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; it runs only after all
      // twenty-one lookups have succeeded.
      return new ActivityWsDwDetailBinding((RelativeLayout) rootView, btnEdit, btnLocation,
          btnSample, gridPhotos, ivBack, llBottomButtons, llFlowInfo, mScrollView, mapView, re,
          tvAddressType, tvDistrict, tvDownstreamLabel, tvLatitude, tvLongitude, tvPointAddress,
          tvPointMc, tvPointNumber, tvPopulation, tvTopTitle, tvUpstreamLabel);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.norvotec.jd831:id/btn_edit", so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches the caller of inflate or bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
