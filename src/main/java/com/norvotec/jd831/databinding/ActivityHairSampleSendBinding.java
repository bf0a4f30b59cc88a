/*
 * Ties the activity_hair_sample_send layout to one object whose public final fields give typed
 * access to fifteen of its child views, one of them wrapped in a nested binding. inflate turns the
 * layout into views and delegates to bind. bind checks each required id in declaration order,
 * stopping at the first view that is not found. Only a complete set of views reaches the private
 * constructor, so a caller never sees a partly filled instance; the root view comes from getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityHairSampleSendBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, after it has been cast to CoordinatorLayout; getRoot returns
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding object for the child with id base_top instead of a plain view, so the views
   * inside that child are reached through it.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etKdNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final XGridViewForScrollView gridKdImg;

  @NonNull
  public final XGridViewForScrollView gridZsImg;

  @NonNull
  public final LinearLayout llKdInfo;

  @NonNull
  public final LinearLayout llZsInfo;

  @NonNull
  public final Spinner spSendWay;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvZsTip;

  /**
   * Only bind calls this, and only after all fifteen lookups succeed, so none of the final fields
   * can be null.
   */
  private ActivityHairSampleSendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSubmit,
      @NonNull EditText etKdNo, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridKdImg, @NonNull XGridViewForScrollView gridZsImg,
      @NonNull LinearLayout llKdInfo, @NonNull LinearLayout llZsInfo, @NonNull Spinner spSendWay,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSendTime, @NonNull TextView tvSender,
      @NonNull TextView tvZsTip) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSubmit = btSubmit;
    this.etKdNo = etKdNo;
    this.etRemark = etRemark;
    this.gridKdImg = gridKdImg;
    this.gridZsImg = gridZsImg;
    this.llKdInfo = llKdInfo;
    this.llZsInfo = llZsInfo;
    this.spSendWay = spSendWay;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSendAddress = tvSendAddress;
    this.tvSendTime = tvSendTime;
    this.tvSender = tvSender;
    this.tvZsTip = tvZsTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairSampleSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairSampleSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is why bind can treat the result as the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_hair_sample_send, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairSampleSendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested binding is created immediately after base_top is found; if a later view such as
      // tv_zs_tip is missing, the method still throws and this object is discarded.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_kd_no;
      EditText etKdNo = ViewBindings.findChildViewById(rootView, id);
      if (etKdNo == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_kd_img;
      XGridViewForScrollView gridKdImg = ViewBindings.findChildViewById(rootView, id);
      if (gridKdImg == null) {
        break missingId;
      }

      id = R.id.grid_zs_img;
      XGridViewForScrollView gridZsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridZsImg == null) {
        break missingId;
      }

      id = R.id.ll_kd_info;
      LinearLayout llKdInfo = ViewBindings.findChildViewById(rootView, id);
      if (llKdInfo == null) {
        break missingId;
      }

      id = R.id.ll_zs_info;
      LinearLayout llZsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llZsInfo == null) {
        break missingId;
      }

      id = R.id.sp_send_way;
      Spinner spSendWay = ViewBindings.findChildViewById(rootView, id);
      if (spSendWay == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_zs_tip;
      TextView tvZsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZsTip == null) {
        break missingId;
      }

      return new ActivityHairSampleSendBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSubmit, etKdNo, etRemark, gridKdImg, gridZsImg, llKdInfo, llZsInfo, spSendWay,
          tvReceiverName, tvReceiverPhone, tvSendAddress, tvSendTime, tvSender, tvZsTip);
    }
    // id is whatever the last lookup assigned before the break. For example, if et_kd_no is
    // present but grid_kd_img is missing, the lookups stop there and the message names
    // grid_kd_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so callers that expect bind to return a
    // non-null binding get an exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
