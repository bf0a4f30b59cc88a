/*
 * Binds the views of the transport map screen layout to typed fields so callers can use them
 * without looking them up by id. Callers get an instance either from inflate, which builds the
 * layout from R.layout.activity_transport_map and hands its root to bind, or from bind on a view
 * tree that already exists. bind looks up every required id in a fixed order and throws on the
 * first one it cannot find, so an instance always has all fields set. The included top ground
 * section is exposed as its own binding object rather than as a plain view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.SlideToConfirmView;

/**
 * Instances are created only through bind, since the constructor is private, and each field is
 * final and set exactly once.
 */
public final class ActivityTransportMapBinding implements ViewBinding {
  /**
   * Root of the layout, reachable by callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAbnormal;

  @NonNull
  public final TextView btnLocateAll;

  @NonNull
  public final TextView btnLocateEnd;

  @NonNull
  public final TextView btnLocateStart;

  @NonNull
  public final FrameLayout btnStartTransport;

  @NonNull
  public final LinearLayout btnStudy;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView ivStatusMarker;

  @NonNull
  public final LinearLayout layoutSlideTip;

  @NonNull
  public final LinearLayout llCarrierInfo;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llMapLocateBtns;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final LinearLayout llSenderInfo;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewFlipper routeFlipper;

  @NonNull
  public final FrameLayout slideContainer;

  @NonNull
  public final SlideToConfirmView slideToConfirm;

  @NonNull
  public final LinearLayout statusMarker;

  /**
   * Holds the binding of the included layout, not its View, so the views inside that section are
   * reached through this object's own fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding topGround;

  @NonNull
  public final TextView tvSituationCount;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Only stores references that bind has already found and checked; it does no lookup or
   * validation of its own.
   */
  private ActivityTransportMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAbnormal, @NonNull TextView btnLocateAll,
      @NonNull TextView btnLocateEnd, @NonNull TextView btnLocateStart,
      @NonNull FrameLayout btnStartTransport, @NonNull LinearLayout btnStudy,
      @NonNull LinearLayout center, @NonNull ImageView ivStatusMarker,
      @NonNull LinearLayout layoutSlideTip, @NonNull LinearLayout llCarrierInfo,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llMapLocateBtns,
      @NonNull LinearLayout llReceiverInfo, @NonNull LinearLayout llSenderInfo,
      @NonNull MapView mapView, @NonNull ViewFlipper routeFlipper,
      @NonNull FrameLayout slideContainer, @NonNull SlideToConfirmView slideToConfirm,
      @NonNull LinearLayout statusMarker, @NonNull BaseTopGroundImgBinding topGround,
      @NonNull TextView tvSituationCount, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.btnAbnormal = btnAbnormal;
    this.btnLocateAll = btnLocateAll;
    this.btnLocateEnd = btnLocateEnd;
    this.btnLocateStart = btnLocateStart;
    this.btnStartTransport = btnStartTransport;
    this.btnStudy = btnStudy;
    this.center = center;
    this.ivStatusMarker = ivStatusMarker;
    this.layoutSlideTip = layoutSlideTip;
    this.llCarrierInfo = llCarrierInfo;
    this.llGoodsInfo = llGoodsInfo;
    this.llMapLocateBtns = llMapLocateBtns;
    this.llReceiverInfo = llReceiverInfo;
    this.llSenderInfo = llSenderInfo;
    this.mapView = mapView;
    this.routeFlipper = routeFlipper;
    this.slideContainer = slideContainer;
    this.slideToConfirm = slideToConfirm;
    this.statusMarker = statusMarker;
    this.topGround = topGround;
    this.tvSituationCount = tvSituationCount;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters for the
    // root from parent without attaching it; attaching is done separately below so that the
    // inflater returns the layout root itself, which is what bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_transport_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path; lookups run in field order, so if both map_view and tv_status_text were missing,
    // the error would name map_view, the earlier one.
    missingId: {
      id = R.id.btn_abnormal;
      // findChildViewById searches the views below rootView; a null result means the id is absent
      // from this tree and ends the block.
      LinearLayout btnAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (btnAbnormal == null) {
        break missingId;
      }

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

      id = R.id.btn_start_transport;
      FrameLayout btnStartTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTransport == null) {
        break missingId;
      }

      id = R.id.btn_study;
      LinearLayout btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_status_marker;
      ImageView ivStatusMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMarker == null) {
        break missingId;
      }

      id = R.id.layout_slide_tip;
      LinearLayout layoutSlideTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideTip == null) {
        break missingId;
      }

      id = R.id.ll_carrier_info;
      LinearLayout llCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarrierInfo == null) {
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

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.route_flipper;
      ViewFlipper routeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (routeFlipper == null) {
        break missingId;
      }

      id = R.id.slide_container;
      FrameLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      id = R.id.slide_to_confirm;
      SlideToConfirmView slideToConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slideToConfirm == null) {
        break missingId;
      }

      id = R.id.status_marker;
      LinearLayout statusMarker = ViewBindings.findChildViewById(rootView, id);
      if (statusMarker == null) {
        break missingId;
      }

      id = R.id.top_ground;
      View topGround = ViewBindings.findChildViewById(rootView, id);
      if (topGround == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, which resolves the views inside
      // that section; only the resulting binding goes into the constructor.
      BaseTopGroundImgBinding binding_topGround = BaseTopGroundImgBinding.bind(topGround);

      id = R.id.tv_situation_count;
      TextView tvSituationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationCount == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new ActivityTransportMapBinding((RelativeLayout) rootView, btnAbnormal, btnLocateAll,
          btnLocateEnd, btnLocateStart, btnStartTransport, btnStudy, center, ivStatusMarker,
          layoutSlideTip, llCarrierInfo, llGoodsInfo, llMapLocateBtns, llReceiverInfo, llSenderInfo,
          mapView, routeFlipper, slideContainer, slideToConfirm, statusMarker, binding_topGround,
          tvSituationCount, tvStatusText);
    }
    // The id is turned into a readable name, such as "com.norvotec.jd831:id/map_view", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract of the fields, so a binding is never
    // built with a view left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
