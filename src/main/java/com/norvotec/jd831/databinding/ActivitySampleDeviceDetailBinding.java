/*
 * Binds the activity_sample_device_detail layout, pairing 14 required child ids with final fields.
 * Either inflate overload feeds the new tree to bind. bind searches the ids in a fixed order,
 * wraps the view at base in a nested BaseTopGroundImgBinding, and builds the object only when
 * nothing is missing. The root must be a CoordinatorLayout, and getRoot returns it. The first
 * missing id becomes the message of a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built by bind from the view with id base, not the raw view itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout bgDeviceStatus;

  @NonNull
  public final LinearLayout deviceControlContainer;

  @NonNull
  public final LinearLayout deviceLogContainer;

  /**
   * Declared as GridLayout, so the view at deviceMonitorLayout must be a GridLayout or the
   * assignment in bind fails.
   */
  @NonNull
  public final GridLayout deviceMonitorLayout;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView offlineStatus;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSlotNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind after every lookup returned non-null; the fields keep these references
   * for the binding's whole life.
   */
  private ActivitySampleDeviceDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout bgDeviceStatus,
      @NonNull LinearLayout deviceControlContainer, @NonNull LinearLayout deviceLogContainer,
      @NonNull GridLayout deviceMonitorLayout, @NonNull TextView deviceStatus,
      @NonNull ImageView ivIcon, @NonNull TextView offlineStatus, @NonNull TextView tvImei,
      @NonNull TextView tvLocation, @NonNull TextView tvSlotNum, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.base = base;
    this.bgDeviceStatus = bgDeviceStatus;
    this.deviceControlContainer = deviceControlContainer;
    this.deviceLogContainer = deviceLogContainer;
    this.deviceMonitorLayout = deviceMonitorLayout;
    this.deviceStatus = deviceStatus;
    this.ivIcon = ivIcon;
    this.offlineStatus = offlineStatus;
    this.tvImei = tvImei;
    this.tvLocation = tvLocation;
    this.tvSlotNum = tvSlotNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivitySampleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets addView below control attaching; a null parent
    // combined with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.activity_sample_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDeviceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the most recent lookup, so a break from any check leaves the
    // failing id for the message. For example, a missing tv_slot_num leaves R.id.tv_slot_num.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Built immediately after base is found and before bg_device_status is checked, so it is
      // created even if a later lookup fails.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bg_device_status;
      LinearLayout bgDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgDeviceStatus == null) {
        break missingId;
      }

      id = R.id.deviceControlContainer;
      LinearLayout deviceControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceControlContainer == null) {
        break missingId;
      }

      id = R.id.deviceLogContainer;
      LinearLayout deviceLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogContainer == null) {
        break missingId;
      }

      id = R.id.deviceMonitorLayout;
      // The generic result is cast on assignment; a non-GridLayout view with this id throws
      // ClassCastException rather than being reported as missing.
      GridLayout deviceMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMonitorLayout == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.offline_status;
      TextView offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_slot_num;
      TextView tvSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Every child was found by this point; the remaining requirement is that the root itself is
      // a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivitySampleDeviceDetailBinding((CoordinatorLayout) rootView, binding_base,
          bgDeviceStatus, deviceControlContainer, deviceLogContainer, deviceMonitorLayout,
          deviceStatus, ivIcon, offlineStatus, tvImei, tvLocation, tvSlotNum, tvStatus, tvTitle,
          tvUnit);
    }
    // For example, "com.norvotec.jd831:id/tv_unit" is what ends up in the message when tv_unit is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so only that id appears even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
