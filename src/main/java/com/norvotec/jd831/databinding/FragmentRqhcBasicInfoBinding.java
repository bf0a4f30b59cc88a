/*
 * Gives typed, non-null access to twenty-one views of the fragment_rqhc_basic_info layout under
 * its FrameLayout root: a FrameLayout, two LinearLayouts, an OrgChartView, a progress bar and
 * sixteen text views. Both inflate overloads pass the new tree to bind, which looks up each id in
 * a fixed order and builds the object only when all are present, otherwise throwing
 * NullPointerException with the first missing id's resource name. The private constructor stores
 * the views once in final fields, so callers read them directly and can't replace them.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.OrgChartView;

public final class FragmentRqhcBasicInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * fl_face_map, progress_bar_face_map and the three tv_face_map_* ids differ from the
   * progress_bar, tv_full_screen, tv_placeholder and tv_restore ids bound by
   * FragmentRqhcFaceMapBinding, so each binding needs its own set of ids present in the layout it
   * binds.
   */
  @NonNull
  public final FrameLayout flFaceMap;

  @NonNull
  public final LinearLayout llEnterpriseBasicInfo;

  @NonNull
  public final LinearLayout llXxyInfo;

  /**
   * Declared as the project's OrgChartView; bind fails with ClassCastException if the layout puts
   * a different view type under org_chart_view.
   */
  @NonNull
  public final OrgChartView orgChartView;

  @NonNull
  public final ProgressBar progressBarFaceMap;

  @NonNull
  public final TextView tvBizAddress;

  @NonNull
  public final TextView tvBizType;

  @NonNull
  public final TextView tvCreditNo;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmployeeManage;

  @NonNull
  public final TextView tvFaceMapFullScreen;

  @NonNull
  public final TextView tvFaceMapPlaceholder;

  @NonNull
  public final TextView tvFaceMapRestore;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvRegAddress;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final TextView tvRegScope;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvXxyName;

  @NonNull
  public final TextView tvXxyPhone;

  /**
   * Parameters must follow the same order as the arguments in bind; sixteen of them are TextView,
   * so swapping two would compile and silently bind the wrong view.
   */
  private FragmentRqhcBasicInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFaceMap, @NonNull LinearLayout llEnterpriseBasicInfo,
      @NonNull LinearLayout llXxyInfo, @NonNull OrgChartView orgChartView,
      @NonNull ProgressBar progressBarFaceMap, @NonNull TextView tvBizAddress,
      @NonNull TextView tvBizType, @NonNull TextView tvCreditNo, @NonNull TextView tvDistrict,
      @NonNull TextView tvEmployeeManage, @NonNull TextView tvFaceMapFullScreen,
      @NonNull TextView tvFaceMapPlaceholder, @NonNull TextView tvFaceMapRestore,
      @NonNull TextView tvLegalPerson, @NonNull TextView tvRegAddress, @NonNull TextView tvRegDate,
      @NonNull TextView tvRegScope, @NonNull TextView tvStatus, @NonNull TextView tvTel,
      @NonNull TextView tvXxyName, @NonNull TextView tvXxyPhone) {
    // Only stores the arguments; every null check has already happened in bind before this
    // constructor is called.
    this.rootView = rootView;
    this.flFaceMap = flFaceMap;
    this.llEnterpriseBasicInfo = llEnterpriseBasicInfo;
    this.llXxyInfo = llXxyInfo;
    this.orgChartView = orgChartView;
    this.progressBarFaceMap = progressBarFaceMap;
    this.tvBizAddress = tvBizAddress;
    this.tvBizType = tvBizType;
    this.tvCreditNo = tvCreditNo;
    this.tvDistrict = tvDistrict;
    this.tvEmployeeManage = tvEmployeeManage;
    this.tvFaceMapFullScreen = tvFaceMapFullScreen;
    this.tvFaceMapPlaceholder = tvFaceMapPlaceholder;
    this.tvFaceMapRestore = tvFaceMapRestore;
    this.tvLegalPerson = tvLegalPerson;
    this.tvRegAddress = tvRegAddress;
    this.tvRegDate = tvRegDate;
    this.tvRegScope = tvRegScope;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvXxyName = tvXxyName;
    this.tvXxyPhone = tvXxyPhone;
  }

  /**
   * Returns the view bind received, not a copy; after inflate with attachToParent true, it is
   * already a child of parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRqhcBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRqhcBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rqhc_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRqhcBasicInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run from fl_face_map to tv_xxy_phone; with several ids absent, only the earliest is
    // reported.
    missingId: {
      id = R.id.fl_face_map;
      // findChildViewById searches rootView's descendants; a view found under the id but of
      // another type throws ClassCastException here instead of returning null.
      FrameLayout flFaceMap = ViewBindings.findChildViewById(rootView, id);
      if (flFaceMap == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_basic_info;
      LinearLayout llEnterpriseBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_xxy_info;
      LinearLayout llXxyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llXxyInfo == null) {
        break missingId;
      }

      id = R.id.org_chart_view;
      OrgChartView orgChartView = ViewBindings.findChildViewById(rootView, id);
      if (orgChartView == null) {
        break missingId;
      }

      id = R.id.progress_bar_face_map;
      ProgressBar progressBarFaceMap = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFaceMap == null) {
        break missingId;
      }

      id = R.id.tv_biz_address;
      TextView tvBizAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBizAddress == null) {
        break missingId;
      }

      id = R.id.tv_biz_type;
      TextView tvBizType = ViewBindings.findChildViewById(rootView, id);
      if (tvBizType == null) {
        break missingId;
      }

      id = R.id.tv_credit_no;
      TextView tvCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNo == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_employee_manage;
      TextView tvEmployeeManage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeManage == null) {
        break missingId;
      }

      id = R.id.tv_face_map_full_screen;
      TextView tvFaceMapFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceMapFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_face_map_placeholder;
      TextView tvFaceMapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceMapPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_face_map_restore;
      TextView tvFaceMapRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceMapRestore == null) {
        break missingId;
      }

      id = R.id.tv_legal_person;
      TextView tvLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_reg_address;
      TextView tvRegAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAddress == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tv_reg_scope;
      TextView tvRegScope = ViewBindings.findChildViewById(rootView, id);
      if (tvRegScope == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_xxy_name;
      TextView tvXxyName = ViewBindings.findChildViewById(rootView, id);
      if (tvXxyName == null) {
        break missingId;
      }

      // tv_xxy_phone is last, so getting past this check means every required id was found.
      id = R.id.tv_xxy_phone;
      TextView tvXxyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvXxyPhone == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast needs rootView to be a
      // FrameLayout or throws ClassCastException.
      return new FragmentRqhcBasicInfoBinding((FrameLayout) rootView, flFaceMap,
          llEnterpriseBasicInfo, llXxyInfo, orgChartView, progressBarFaceMap, tvBizAddress, tvBizType,
          tvCreditNo, tvDistrict, tvEmployeeManage, tvFaceMapFullScreen, tvFaceMapPlaceholder,
          tvFaceMapRestore, tvLegalPerson, tvRegAddress, tvRegDate, tvRegScope, tvStatus, tvTel,
          tvXxyName, tvXxyPhone);
    }
    // getResourceName yields the package:type/entry name, so a layout lacking tv_tel gives a
    // message ending in id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
