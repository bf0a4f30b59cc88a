/*
 * Gives typed access to the activity_urine_add layout: a CoordinatorLayout root plus 38 child
 * views, each kept in a final field. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. The layout is inflated, then each child is found by its R.id
 * in a fixed order, and the object is built only once every lookup succeeds. A layout missing any
 * of these ids causes a NullPointerException naming that id, so no caller ever receives a partly
 * filled binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityUrineAddBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to CoordinatorLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is non-null once an instance exists, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final TextView btJcDate;

  @NonNull
  public final TextView btJcResult;

  @NonNull
  public final TextView btJcTime;

  /**
   * Of the four bt-prefixed fields, only btSure is typed as a Button; btJcDate, btJcResult and
   * btJcTime are plain TextViews, so Button-only API is not available on them.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etJcRy;

  /**
   * The four XGridViewForScrollView fields are typed with that widget class, so the layout's views
   * with these ids must be instances of it for the typed assignment in bind to hold.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridImgNotification;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout groupAttachment;

  @NonNull
  public final LinearLayout groupCooperation;

  @NonNull
  public final LinearLayout groupDetectAddress;

  @NonNull
  public final LinearLayout groupDetectArea;

  @NonNull
  public final LinearLayout groupDetectMethod;

  @NonNull
  public final LinearLayout groupDetectResult;

  @NonNull
  public final LinearLayout groupDetectTime;

  @NonNull
  public final LinearLayout groupDetectType;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final LinearLayout groupRemark;

  @NonNull
  public final LinearLayout groupReport;

  @NonNull
  public final LinearLayout groupVideo;

  @NonNull
  public final LinearLayout groupWorker;

  @NonNull
  public final LinearLayout linBph;

  @NonNull
  public final LinearLayout linJcr;

  @NonNull
  public final LinearLayout notificationReport;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuPeiHe;

  @NonNull
  public final TextView tvFjInfo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvImgNotification;

  @NonNull
  public final TextView tvJcArea;

  @NonNull
  public final TextView tvJcLx;

  @NonNull
  public final TextView tvJcType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeiHe;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), which
   * guarantees that every argument was found and is non-null.
   */
  private ActivityUrineAddBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btJcDate,
      @NonNull TextView btJcResult, @NonNull TextView btJcTime, @NonNull Button btSure,
      @NonNull EditText etJcRy, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridImgNotification,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout groupAttachment,
      @NonNull LinearLayout groupCooperation, @NonNull LinearLayout groupDetectAddress,
      @NonNull LinearLayout groupDetectArea, @NonNull LinearLayout groupDetectMethod,
      @NonNull LinearLayout groupDetectResult, @NonNull LinearLayout groupDetectTime,
      @NonNull LinearLayout groupDetectType, @NonNull LinearLayout groupName,
      @NonNull LinearLayout groupRemark, @NonNull LinearLayout groupReport,
      @NonNull LinearLayout groupVideo, @NonNull LinearLayout groupWorker,
      @NonNull LinearLayout linBph, @NonNull LinearLayout linJcr,
      @NonNull LinearLayout notificationReport, @NonNull TextView tvAddress,
      @NonNull TextView tvBuPeiHe, @NonNull TextView tvFjInfo, @NonNull TextView tvImgInfo,
      @NonNull TextView tvImgNotification, @NonNull TextView tvJcArea, @NonNull TextView tvJcLx,
      @NonNull TextView tvJcType, @NonNull TextView tvName, @NonNull TextView tvPeiHe,
      @NonNull TextView tvRemark, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    // Each field is assigned exactly once here; because all are final, the references never change
    // for the life of the binding, even if the view tree is later modified.
    this.rootView = rootView;
    this.btJcDate = btJcDate;
    this.btJcResult = btJcResult;
    this.btJcTime = btJcTime;
    this.btSure = btSure;
    this.etJcRy = etJcRy;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridImgNotification = gridImgNotification;
    this.gridVideo = gridVideo;
    this.groupAttachment = groupAttachment;
    this.groupCooperation = groupCooperation;
    this.groupDetectAddress = groupDetectAddress;
    this.groupDetectArea = groupDetectArea;
    this.groupDetectMethod = groupDetectMethod;
    this.groupDetectResult = groupDetectResult;
    this.groupDetectTime = groupDetectTime;
    this.groupDetectType = groupDetectType;
    this.groupName = groupName;
    this.groupRemark = groupRemark;
    this.groupReport = groupReport;
    this.groupVideo = groupVideo;
    this.groupWorker = groupWorker;
    this.linBph = linBph;
    this.linJcr = linJcr;
    this.notificationReport = notificationReport;
    this.tvAddress = tvAddress;
    this.tvBuPeiHe = tvBuPeiHe;
    this.tvFjInfo = tvFjInfo;
    this.tvImgInfo = tvImgInfo;
    this.tvImgNotification = tvImgNotification;
    this.tvJcArea = tvJcArea;
    this.tvJcLx = tvJcLx;
    this.tvJcType = tvJcType;
    this.tvName = tvName;
    this.tvPeiHe = tvPeiHe;
    this.tvRemark = tvRemark;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  /**
   * Returns CoordinatorLayout rather than View, narrowing the ViewBinding return type, so callers
   * can use CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root's layout_ attributes are not resolved against
   * any container, and nothing is attached; the result is a detached hierarchy.
   */
  @NonNull
  public static ActivityUrineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityUrineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build layout params for
    // the root from the parent, while still returning the layout's own root instead of the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_urine_add, parent, false);
    // Attaching here, after inflation, places the root in parent using the layout params just
    // created; with attachToParent false the caller owns the detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is the inflated root, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Expects the root of an activity_urine_add hierarchy; ViewBindings.findChildViewById searches
   * only below rootView, so the root itself is never matched against these ids.
   */
  @NonNull
  public static ActivityUrineAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with its id.
    int id;
    // A break out of this labeled block skips the return and lands on the lookup of the missing
    // id's name, so the only way out of the block without throwing is the successful construction
    // at its end.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that failed;
      // lookups run in field order, so with several views missing only the first in this sequence
      // is reported.
      id = R.id.bt_jc_date;
      TextView btJcDate = ViewBindings.findChildViewById(rootView, id);
      if (btJcDate == null) {
        break missingId;
      }

      // Example: if bt_jc_date is found but bt_jc_result is not, the break happens here with id
      // equal to R.id.bt_jc_result, and the later checks never run.
      id = R.id.bt_jc_result;
      TextView btJcResult = ViewBindings.findChildViewById(rootView, id);
      if (btJcResult == null) {
        break missingId;
      }

      id = R.id.bt_jc_time;
      TextView btJcTime = ViewBindings.findChildViewById(rootView, id);
      if (btJcTime == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_jc_ry;
      EditText etJcRy = ViewBindings.findChildViewById(rootView, id);
      if (etJcRy == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_img_notification;
      XGridViewForScrollView gridImgNotification = ViewBindings.findChildViewById(rootView, id);
      if (gridImgNotification == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.group_attachment;
      LinearLayout groupAttachment = ViewBindings.findChildViewById(rootView, id);
      if (groupAttachment == null) {
        break missingId;
      }

      id = R.id.group_cooperation;
      LinearLayout groupCooperation = ViewBindings.findChildViewById(rootView, id);
      if (groupCooperation == null) {
        break missingId;
      }

      id = R.id.group_detect_address;
      LinearLayout groupDetectAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectAddress == null) {
        break missingId;
      }

      id = R.id.group_detect_area;
      LinearLayout groupDetectArea = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectArea == null) {
        break missingId;
      }

      id = R.id.group_detect_method;
      LinearLayout groupDetectMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectMethod == null) {
        break missingId;
      }

      id = R.id.group_detect_result;
      LinearLayout groupDetectResult = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectResult == null) {
        break missingId;
      }

      id = R.id.group_detect_time;
      LinearLayout groupDetectTime = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectTime == null) {
        break missingId;
      }

      id = R.id.group_detect_type;
      LinearLayout groupDetectType = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectType == null) {
        break missingId;
      }

      id = R.id.group_name;
      LinearLayout groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_remark;
      LinearLayout groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.group_report;
      LinearLayout groupReport = ViewBindings.findChildViewById(rootView, id);
      if (groupReport == null) {
        break missingId;
      }

      id = R.id.group_video;
      LinearLayout groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.group_worker;
      LinearLayout groupWorker = ViewBindings.findChildViewById(rootView, id);
      if (groupWorker == null) {
        break missingId;
      }

      // linBph and linJcr use the camel-case ids R.id.linBph and R.id.linJcr, unlike the
      // snake-case ids used for the other lookups here.
      id = R.id.linBph;
      LinearLayout linBph = ViewBindings.findChildViewById(rootView, id);
      if (linBph == null) {
        break missingId;
      }

      id = R.id.linJcr;
      LinearLayout linJcr = ViewBindings.findChildViewById(rootView, id);
      if (linJcr == null) {
        break missingId;
      }

      id = R.id.notification_report;
      LinearLayout notificationReport = ViewBindings.findChildViewById(rootView, id);
      if (notificationReport == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bu_pei_he;
      TextView tvBuPeiHe = ViewBindings.findChildViewById(rootView, id);
      if (tvBuPeiHe == null) {
        break missingId;
      }

      id = R.id.tv_fj_info;
      TextView tvFjInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFjInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_notification;
      TextView tvImgNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNotification == null) {
        break missingId;
      }

      id = R.id.tv_jc_area;
      TextView tvJcArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJcArea == null) {
        break missingId;
      }

      id = R.id.tv_jc_lx;
      TextView tvJcLx = ViewBindings.findChildViewById(rootView, id);
      if (tvJcLx == null) {
        break missingId;
      }

      id = R.id.tv_jc_type;
      TextView tvJcType = ViewBindings.findChildViewById(rootView, id);
      if (tvJcType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pei_he;
      TextView tvPeiHe = ViewBindings.findChildViewById(rootView, id);
      if (tvPeiHe == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeeded; the cast requires the layout root to be a
      // CoordinatorLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityUrineAddBinding((CoordinatorLayout) rootView, btJcDate, btJcResult,
          btJcTime, btSure, etJcRy, gridFj, gridImg, gridImgNotification, gridVideo,
          groupAttachment, groupCooperation, groupDetectAddress, groupDetectArea,
          groupDetectMethod, groupDetectResult, groupDetectTime, groupDetectType, groupName,
          groupRemark, groupReport, groupVideo, groupWorker, linBph, linJcr, notificationReport,
          tvAddress, tvBuPeiHe, tvFjInfo, tvImgInfo, tvImgNotification, tvJcArea, tvJcLx, tvJcType,
          tvName, tvPeiHe, tvRemark, tvVideoInfo, tvWorkName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message in place of a raw integer; it is reached only by a break out of the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes a layout that lacks a required id fail immediately at bind time rather
    // than later at first use of a null field; for the earlier example, the message ends with the
    // resource name of bt_jc_result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
