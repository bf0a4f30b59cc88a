/*
 * Holds typed references to the views of the activity_rongqi_transport_detail layout so callers
 * reach them as fields instead of looking them up by ID. Both inflate overloads create the view
 * tree and pass its root to bind, and a caller may also hand bind an already inflated root. bind
 * looks up seventeen child views in a fixed order and, only when all are present, passes them with
 * the root cast to CoordinatorLayout to the private constructor. A built instance keeps no state
 * beyond these final references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.norvotec.jd831.R;

public final class ActivityRongqiTransportDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object given to bind, narrowed
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnLocateAll;

  @NonNull
  public final TextView btnLocateEnd;

  @NonNull
  public final TextView btnLocateStart;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout llCarrierInfo;

  @NonNull
  public final LinearLayout llErrorState;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llMapLocateBtns;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final LinearLayout llSenderInfo;

  @NonNull
  public final LinearLayout llTrajectorySection;

  /**
   * Typed as the MapView from com.amap.api.maps, so the layout element with this ID must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MapView mapTrajectory;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrajectoryEmpty;

  @NonNull
  public final TextView tvYdNo;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityRongqiTransportDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnLocateAll, @NonNull TextView btnLocateEnd,
      @NonNull TextView btnLocateStart, @NonNull TextView btnRetry,
      @NonNull LinearLayout llCarrierInfo, @NonNull LinearLayout llErrorState,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llMapLocateBtns,
      @NonNull LinearLayout llReceiverInfo, @NonNull LinearLayout llSenderInfo,
      @NonNull LinearLayout llTrajectorySection, @NonNull MapView mapTrajectory,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvStatus, @NonNull TextView tvTrajectoryEmpty, @NonNull TextView tvYdNo) {
    this.rootView = rootView;
    this.btnLocateAll = btnLocateAll;
    this.btnLocateEnd = btnLocateEnd;
    this.btnLocateStart = btnLocateStart;
    this.btnRetry = btnRetry;
    this.llCarrierInfo = llCarrierInfo;
    this.llErrorState = llErrorState;
    this.llGoodsInfo = llGoodsInfo;
    this.llMapLocateBtns = llMapLocateBtns;
    this.llReceiverInfo = llReceiverInfo;
    this.llSenderInfo = llSenderInfo;
    this.llTrajectorySection = llTrajectorySection;
    this.mapTrajectory = mapTrajectory;
    this.scrollContent = scrollContent;
    this.tvErrorMsg = tvErrorMsg;
    this.tvStatus = tvStatus;
    this.tvTrajectoryEmpty = tvTrajectoryEmpty;
    this.tvYdNo = tvYdNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from one and is not attached, so the caller
   * must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ActivityRongqiTransportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongqiTransportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout parameters without adding the root to it.
    View root = inflater.inflate(R.layout.activity_rongqi_transport_detail, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout's own
    // root, since inflating with attachToRoot true would return parent instead; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongqiTransportDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still holds the ID
    // that failed; for example, if btn_locate_all is found but btn_locate_end is not, the block
    // exits at the second check, the remaining fifteen lookups never run and the message names
    // btn_locate_end.
    missingId: {
      id = R.id.btn_locate_all;
      TextView btnLocateAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateAll == null) {
        break missingId;
      }

      id = R.id.btn_locate_end;
      TextView btnLocateEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateEnd == null) {
        break missingId;
      }

      id = R.id.btn_locate_start;
      TextView btnLocateStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateStart == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_carrier_info;
      LinearLayout llCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarrierInfo == null) {
        break missingId;
      }

      id = R.id.ll_error_state;
      LinearLayout llErrorState = ViewBindings.findChildViewById(rootView, id);
      if (llErrorState == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_map_locate_btns;
      LinearLayout llMapLocateBtns = ViewBindings.findChildViewById(rootView, id);
      if (llMapLocateBtns == null) {
        break missingId;
      }

      id = R.id.ll_receiver_info;
      LinearLayout llReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverInfo == null) {
        break missingId;
      }

      id = R.id.ll_sender_info;
      LinearLayout llSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSenderInfo == null) {
        break missingId;
      }

      id = R.id.ll_trajectory_section;
      LinearLayout llTrajectorySection = ViewBindings.findChildViewById(rootView, id);
      if (llTrajectorySection == null) {
        break missingId;
      }

      id = R.id.map_trajectory;
      MapView mapTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (mapTrajectory == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trajectory_empty;
      TextView tvTrajectoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTrajectoryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_yd_no;
      TextView tvYdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdNo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityRongqiTransportDetailBinding((CoordinatorLayout) rootView, btnLocateAll,
          btnLocateEnd, btnLocateStart, btnRetry, llCarrierInfo, llErrorState, llGoodsInfo,
          llMapLocateBtns, llReceiverInfo, llSenderInfo, llTrajectorySection, mapTrajectory,
          scrollContent, tvErrorMsg, tvStatus, tvTrajectoryEmpty, tvYdNo);
    }
    // getResourceName gives the package-qualified name in package:type/entry form, which is easier
    // to trace than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
