/*
 * Holds final references to 32 child views of the activity_transport_detail layout so callers can
 * reach them without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout through a LayoutInflater and then binds it, while bind takes a root that is
 * already inflated. bind looks up each child ID in a fixed order and stops at the first one that
 * is missing, throwing an exception that names that view's resource. The private constructor runs
 * only after every lookup succeeds, so a constructed instance never holds a null view. The root
 * itself must be a CoordinatorLayout, because bind casts it to that type and getRoot returns it as
 * such.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.norvotec.jd831.R;

public final class ActivityTransportDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind casts it only after all
   * child lookups succeed, so a root of another type fails late, with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field's declared type is enforced when bind assigns the lookup result, so changing
   * a view's class in the layout without changing its field here makes bind throw
   * ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnLocateAll;

  @NonNull
  public final TextView btnLocateEnd;

  @NonNull
  public final TextView btnLocateStart;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnViewList;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final FrameLayout flSlideTrack;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llBottomSlide;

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
  public final LinearLayout llSituation;

  @NonNull
  public final LinearLayout llTempStop;

  @NonNull
  public final LinearLayout llTrajectorySection;

  @NonNull
  public final LinearLayout llTransitSection;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final MapView mapTrajectory;

  @NonNull
  public final CardView rlHeaderNormal;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSituationCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrajectoryEmpty;

  @NonNull
  public final TextView tvYdNo;

  /**
   * Typed as plain View, so any widget class under view_slide_button satisfies this lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View viewSlideButton;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so each argument is
   * non-null when it is stored.
   */
  private ActivityTransportDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnLocateAll, @NonNull TextView btnLocateEnd,
      @NonNull TextView btnLocateStart, @NonNull TextView btnRetry, @NonNull TextView btnViewList,
      @NonNull FrameLayout flMapContainer, @NonNull FrameLayout flSlideTrack,
      @NonNull ImageView ivTruck, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llBottomSlide, @NonNull LinearLayout llCarrierInfo,
      @NonNull LinearLayout llErrorState, @NonNull LinearLayout llGoodsInfo,
      @NonNull LinearLayout llMapLocateBtns, @NonNull LinearLayout llReceiverInfo,
      @NonNull LinearLayout llSenderInfo, @NonNull LinearLayout llSituation,
      @NonNull LinearLayout llTempStop, @NonNull LinearLayout llTrajectorySection,
      @NonNull LinearLayout llTransitSection, @NonNull LinearLayout llTutorial,
      @NonNull MapView mapTrajectory, @NonNull CardView rlHeaderNormal,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvRoute, @NonNull TextView tvSituationCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTrajectoryEmpty, @NonNull TextView tvYdNo,
      @NonNull View viewSlideButton) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLocateAll = btnLocateAll;
    this.btnLocateEnd = btnLocateEnd;
    this.btnLocateStart = btnLocateStart;
    this.btnRetry = btnRetry;
    this.btnViewList = btnViewList;
    this.flMapContainer = flMapContainer;
    this.flSlideTrack = flSlideTrack;
    this.ivTruck = ivTruck;
    this.llBottomButtons = llBottomButtons;
    this.llBottomSlide = llBottomSlide;
    this.llCarrierInfo = llCarrierInfo;
    this.llErrorState = llErrorState;
    this.llGoodsInfo = llGoodsInfo;
    this.llMapLocateBtns = llMapLocateBtns;
    this.llReceiverInfo = llReceiverInfo;
    this.llSenderInfo = llSenderInfo;
    this.llSituation = llSituation;
    this.llTempStop = llTempStop;
    this.llTrajectorySection = llTrajectorySection;
    this.llTransitSection = llTransitSection;
    this.llTutorial = llTutorial;
    this.mapTrajectory = mapTrajectory;
    this.rlHeaderNormal = rlHeaderNormal;
    this.scrollContent = scrollContent;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRoute = tvRoute;
    this.tvSituationCount = tvSituationCount;
    this.tvStatus = tvStatus;
    this.tvTrajectoryEmpty = tvTrajectoryEmpty;
    this.tvYdNo = tvYdNo;
    this.viewSlideButton = viewSlideButton;
  }

  /**
   * Returns the same object bind received, narrowed from View to CoordinatorLayout through a
   * covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build params
   * from and the root is left unattached.
   */
  @NonNull
  public static ActivityTransportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so parent only supplies
   * layout params during inflation; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityTransportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transport_detail, parent, false);
    // Attaching after inflate keeps root pointing at the layout's own root rather than at parent,
    // which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views one at a time with ViewBindings.findChildViewById, which searches below
   * rootView, so rootView's own ID is not matched. Example: if tv_route is absent but all earlier
   * views exist, 27 lookups run, the block breaks with id equal to R.id.tv_route, and the
   * exception message ends in that resource's name.
   */
  @NonNull
  public static ActivityTransportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block gives one exit for every missing-view case: success returns from inside
    // it, so the code after it runs only after a break.
    missingId: {
      // Lookups follow field order and only the first missing view is reported, so a layout
      // lacking several views surfaces them one per failed run.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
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

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_view_list;
      TextView btnViewList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewList == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.fl_slide_track;
      FrameLayout flSlideTrack = ViewBindings.findChildViewById(rootView, id);
      if (flSlideTrack == null) {
        break missingId;
      }

      id = R.id.iv_truck;
      ImageView ivTruck = ViewBindings.findChildViewById(rootView, id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_bottom_slide;
      LinearLayout llBottomSlide = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSlide == null) {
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

      id = R.id.ll_situation;
      LinearLayout llSituation = ViewBindings.findChildViewById(rootView, id);
      if (llSituation == null) {
        break missingId;
      }

      id = R.id.ll_temp_stop;
      LinearLayout llTempStop = ViewBindings.findChildViewById(rootView, id);
      if (llTempStop == null) {
        break missingId;
      }

      id = R.id.ll_trajectory_section;
      LinearLayout llTrajectorySection = ViewBindings.findChildViewById(rootView, id);
      if (llTrajectorySection == null) {
        break missingId;
      }

      id = R.id.ll_transit_section;
      LinearLayout llTransitSection = ViewBindings.findChildViewById(rootView, id);
      if (llTransitSection == null) {
        break missingId;
      }

      id = R.id.ll_tutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.map_trajectory;
      MapView mapTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (mapTrajectory == null) {
        break missingId;
      }

      id = R.id.rl_header_normal;
      // The lookup result is assigned to CardView, so a view of any other class under
      // rl_header_normal throws ClassCastException here.
      CardView rlHeaderNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderNormal == null) {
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

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_situation_count;
      TextView tvSituationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationCount == null) {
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

      id = R.id.view_slide_button;
      View viewSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideButton == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root cast comes last, so a wrong
      // root type fails even though every child was found.
      return new ActivityTransportDetailBinding((CoordinatorLayout) rootView, btnAction,
          btnLocateAll, btnLocateEnd, btnLocateStart, btnRetry, btnViewList, flMapContainer,
          flSlideTrack, ivTruck, llBottomButtons, llBottomSlide, llCarrierInfo, llErrorState,
          llGoodsInfo, llMapLocateBtns, llReceiverInfo, llSenderInfo, llSituation, llTempStop,
          llTrajectorySection, llTransitSection, llTutorial, mapTrajectory, rlHeaderNormal,
          scrollContent, tvErrorMsg, tvRoute, tvSituationCount, tvStatus, tvTrajectoryEmpty, tvYdNo,
          viewSlideButton);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry for the
    // message, and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
