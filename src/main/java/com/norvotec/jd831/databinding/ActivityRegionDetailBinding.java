/*
 * Binds the activity_region_detail layout: a CoordinatorLayout root, an included view wrapped in
 * its own binding, one LinearLayout and nine TextViews. The inflate overloads create the tree and
 * pass it to bind. bind checks the eleven child ids one after another and either builds the
 * binding or throws with the resource name of the first missing id. Callers then reach the views
 * through the public final fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRegionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final TextView tvCameraAccess;

  @NonNull
  public final TextView tvCameraType;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvNationalChannel;

  @NonNull
  public final TextView tvNationalSn;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvRegionStatus;

  @NonNull
  public final TextView tvViewLibSn;

  @NonNull
  public final TextView tvWarehouseName;

  private ActivityRegionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout llDetailInfo,
      @NonNull TextView tvCameraAccess, @NonNull TextView tvCameraType,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvNationalChannel,
      @NonNull TextView tvNationalSn, @NonNull TextView tvOperationTime,
      @NonNull TextView tvRegionStatus, @NonNull TextView tvViewLibSn,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.base = base;
    this.llDetailInfo = llDetailInfo;
    this.tvCameraAccess = tvCameraAccess;
    this.tvCameraType = tvCameraType;
    this.tvDeviceSn = tvDeviceSn;
    this.tvNationalChannel = tvNationalChannel;
    this.tvNationalSn = tvNationalSn;
    this.tvOperationTime = tvOperationTime;
    this.tvRegionStatus = tvRegionStatus;
    this.tvViewLibSn = tvViewLibSn;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; passing parent still lets
    // the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_region_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives a break and can be
    // reported below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The include's wrapper is built right after its view is found, before the later ids are
      // checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_camera_access;
      TextView tvCameraAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAccess == null) {
        break missingId;
      }

      id = R.id.tv_camera_type;
      TextView tvCameraType = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraType == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_national_channel;
      TextView tvNationalChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalChannel == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both tv_national_sn and tv_view_lib_sn were
      // missing, the break happens at tv_national_sn and only that id is reported.
      id = R.id.tv_national_sn;
      TextView tvNationalSn = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalSn == null) {
        break missingId;
      }

      id = R.id.tv_operation_time;
      TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tv_region_status;
      TextView tvRegionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_lib_sn;
      TextView tvViewLibSn = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLibSn == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // All eleven children have been found at this point; the root cast needs the root of
      // activity_region_detail to be a CoordinatorLayout.
      return new ActivityRegionDetailBinding((CoordinatorLayout) rootView, binding_base,
          llDetailInfo, tvCameraAccess, tvCameraType, tvDeviceSn, tvNationalChannel, tvNationalSn,
          tvOperationTime, tvRegionStatus, tvViewLibSn, tvWarehouseName);
    }
    // getResourceName expands the int id into package, type and entry name, so the message says
    // which view the layout lacks rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
