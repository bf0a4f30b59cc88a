/*
 * Wraps the inflated activity_urine_info layout in an object holding typed, final references to
 * its views, so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * bind resolves every required child id against the root in a fixed order and wraps the four
 * included sub-layouts (base, linPopup, peo, top) in their own binding classes. Only then does it
 * call the private constructor. A layout lacking any listed id fails the whole bind with an
 * exception, so a partly filled binding is never returned, and the fields are not changed after
 * construction.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityUrineInfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot; bind casts the passed view to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included layout with id base, built by its own bind inside this class's bind;
   * its inner views are reached through this object, not as direct fields here.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * One of four XGridViewForScrollView references (gridFj, gridImg, gridImgNotification,
   * gridVideo), each looked up by its own id in bind.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridImgNotification;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * A nested binding rather than a view: bind finds the view with id lin_popup and passes it to
   * LayoutPopupSpBinding.bind.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LinearLayout llAttachmentUpload;

  @NonNull
  public final LinearLayout llNotificationReport;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTestAddress;

  @NonNull
  public final LinearLayout llTestCycle;

  @NonNull
  public final LinearLayout llTestMethod;

  @NonNull
  public final LinearLayout llTestPerson;

  @NonNull
  public final LinearLayout llTestReport;

  @NonNull
  public final LinearLayout llTestResult;

  @NonNull
  public final LinearLayout llTestTime;

  @NonNull
  public final LinearLayout llTestType;

  @NonNull
  public final LinearLayout llVideoUpload;

  @NonNull
  public final LinearLayout llWorkInfo;

  /**
   * Nested binding for the include with id peo, built through LayoutPeopleInfoBaseBinding.bind.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LinearLayout phdPjLayout;

  /**
   * Nested binding for the include with id top, built through LayoutPeopleInfoTopBinding.bind.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvBphbx;

  @NonNull
  public final TextView tvJcry;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvPhdPj;

  /**
   * Despite its prefix this field is a LinearLayout, matching the type bind looks up for id
   * tvPhdPjLabel, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout tvPhdPjLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvZhouqi;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the parameter order must match the argument order of the single new call in bind.
   */
  private ActivityUrineInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridImgNotification,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LinearLayout llAttachmentUpload, @NonNull LinearLayout llNotificationReport,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTestAddress,
      @NonNull LinearLayout llTestCycle, @NonNull LinearLayout llTestMethod,
      @NonNull LinearLayout llTestPerson, @NonNull LinearLayout llTestReport,
      @NonNull LinearLayout llTestResult, @NonNull LinearLayout llTestTime,
      @NonNull LinearLayout llTestType, @NonNull LinearLayout llVideoUpload,
      @NonNull LinearLayout llWorkInfo, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull LinearLayout phdPjLayout, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvAddress, @NonNull TextView tvBaseTitle, @NonNull TextView tvBphbx,
      @NonNull TextView tvJcry, @NonNull TextView tvLx, @NonNull TextView tvPhdPj,
      @NonNull LinearLayout tvPhdPjLabel, @NonNull TextView tvRemark, @NonNull TextView tvResult,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWorkName,
      @NonNull TextView tvZhouqi) {
    // References are stored as given with no checks here; the non-null guarantee behind the
    // @NonNull fields rests entirely on the lookups in bind.
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridImgNotification = gridImgNotification;
    this.gridVideo = gridVideo;
    this.linPopup = linPopup;
    this.llAttachmentUpload = llAttachmentUpload;
    this.llNotificationReport = llNotificationReport;
    this.llRemark = llRemark;
    this.llTestAddress = llTestAddress;
    this.llTestCycle = llTestCycle;
    this.llTestMethod = llTestMethod;
    this.llTestPerson = llTestPerson;
    this.llTestReport = llTestReport;
    this.llTestResult = llTestResult;
    this.llTestTime = llTestTime;
    this.llTestType = llTestType;
    this.llVideoUpload = llVideoUpload;
    this.llWorkInfo = llWorkInfo;
    this.peo = peo;
    this.phdPjLayout = phdPjLayout;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvBaseTitle = tvBaseTitle;
    this.tvBphbx = tvBphbx;
    this.tvJcry = tvJcry;
    this.tvLx = tvLx;
    this.tvPhdPj = tvPhdPj;
    this.tvPhdPjLabel = tvPhdPjLabel;
    this.tvRemark = tvRemark;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWorkName = tvWorkName;
    this.tvZhouqi = tvZhouqi;
  }

  /**
   * Returns the same view passed to bind, typed as CoordinatorLayout rather than the interface's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent until a caller adds it to a container.
   */
  @NonNull
  public static ActivityUrineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static ActivityUrineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so inflate returns the layout's own root
    // rather than parent; passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_urine_info, parent, false);
    // Attaching is done here by hand, after inflation, so that bind below still receives the
    // layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as a view handed directly to bind, so a
    // layout lacking an expected id throws from here.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is this layout's root; lookups search beneath
   * rootView, so passing a different view can make ids go missing or make the cast near the end
   * fail.
   */
  @NonNull
  public static ActivityUrineInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break fires it holds the id that failed;
      // for example, if base and grid_fj resolve but grid_img does not, id equals R.id.grid_img
      // and the message names that resource.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so a failure inside the included
      // layout surfaces before the rest of this layout is checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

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

      // The include root is fetched as a plain View because only the nested binding class needs
      // its concrete type.
      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.ll_attachment_upload;
      LinearLayout llAttachmentUpload = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentUpload == null) {
        break missingId;
      }

      id = R.id.ll_notification_report;
      LinearLayout llNotificationReport = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationReport == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_test_address;
      LinearLayout llTestAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTestAddress == null) {
        break missingId;
      }

      id = R.id.ll_test_cycle;
      LinearLayout llTestCycle = ViewBindings.findChildViewById(rootView, id);
      if (llTestCycle == null) {
        break missingId;
      }

      id = R.id.ll_test_method;
      LinearLayout llTestMethod = ViewBindings.findChildViewById(rootView, id);
      if (llTestMethod == null) {
        break missingId;
      }

      id = R.id.ll_test_person;
      LinearLayout llTestPerson = ViewBindings.findChildViewById(rootView, id);
      if (llTestPerson == null) {
        break missingId;
      }

      id = R.id.ll_test_report;
      LinearLayout llTestReport = ViewBindings.findChildViewById(rootView, id);
      if (llTestReport == null) {
        break missingId;
      }

      id = R.id.ll_test_result;
      LinearLayout llTestResult = ViewBindings.findChildViewById(rootView, id);
      if (llTestResult == null) {
        break missingId;
      }

      id = R.id.ll_test_time;
      LinearLayout llTestTime = ViewBindings.findChildViewById(rootView, id);
      if (llTestTime == null) {
        break missingId;
      }

      id = R.id.ll_test_type;
      LinearLayout llTestType = ViewBindings.findChildViewById(rootView, id);
      if (llTestType == null) {
        break missingId;
      }

      id = R.id.ll_video_upload;
      LinearLayout llVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoUpload == null) {
        break missingId;
      }

      id = R.id.ll_work_info;
      LinearLayout llWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkInfo == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      // phdPjLayout and tvPhdPjLabel use camel-case ids while most ids here use underscores; each
      // lookup must use the exact R.id name from the layout.
      id = R.id.phdPjLayout;
      LinearLayout phdPjLayout = ViewBindings.findChildViewById(rootView, id);
      if (phdPjLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_bphbx;
      TextView tvBphbx = ViewBindings.findChildViewById(rootView, id);
      if (tvBphbx == null) {
        break missingId;
      }

      id = R.id.tv_jcry;
      TextView tvJcry = ViewBindings.findChildViewById(rootView, id);
      if (tvJcry == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_phd_pj;
      TextView tvPhdPj = ViewBindings.findChildViewById(rootView, id);
      if (tvPhdPj == null) {
        break missingId;
      }

      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // another type under this id fails with ClassCastException here instead of being treated as
      // missing.
      id = R.id.tvPhdPjLabel;
      LinearLayout tvPhdPjLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhdPjLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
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

      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view, including the four nested
      // bindings, was found.
      id = R.id.tv_zhouqi;
      TextView tvZhouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhouqi == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after all lookups succeed, so a root of
      // another type passes every check and throws ClassCastException at this point.
      return new ActivityUrineInfoBinding((CoordinatorLayout) rootView, binding_base, gridFj,
          gridImg, gridImgNotification, gridVideo, binding_linPopup, llAttachmentUpload,
          llNotificationReport, llRemark, llTestAddress, llTestCycle, llTestMethod, llTestPerson,
          llTestReport, llTestResult, llTestTime, llTestType, llVideoUpload, llWorkInfo, binding_peo,
          phdPjLayout, binding_top, tvAddress, tvBaseTitle, tvBphbx, tvJcry, tvLx, tvPhdPj,
          tvPhdPjLabel, tvRemark, tvResult, tvTime, tvType, tvWorkName, tvZhouqi);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout missing tv_zhouqi
    // reports that name at bind time instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
