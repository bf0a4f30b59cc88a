/*
 * Binds the views of the activity_hair_sample_receive layout to typed final fields. Either inflate
 * method builds the view tree from that layout and passes its root to bind. bind looks up thirteen
 * child views by id in a fixed order and, only when all are found, hands them to the private
 * constructor. The first absent view ends binding with a NullPointerException that names its id,
 * so any instance holds every view, and the root is reached through getRoot.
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

public final class ActivityHairSampleReceiveBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout as a CoordinatorLayout because bind casts the view it is
   * given to that type; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding built from the child with id base_top rather than the view itself, so
   * that child's own views are reached through this object.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRejectReason;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final XGridViewForScrollView gridSampleImg;

  @NonNull
  public final LinearLayout layoutSampleNo;

  @NonNull
  public final LinearLayout llReceivePerson;

  @NonNull
  public final LinearLayout llReceiveResult;

  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final Spinner spReceiveResult;

  @NonNull
  public final TextView tvReceivePerson;

  @NonNull
  public final TextView tvReceiveTime;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null; that is what keeps the NonNull field annotations true.
   */
  private ActivityHairSampleReceiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSubmit,
      @NonNull EditText etRejectReason, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridSampleImg, @NonNull LinearLayout layoutSampleNo,
      @NonNull LinearLayout llReceivePerson, @NonNull LinearLayout llReceiveResult,
      @NonNull LinearLayout llReceiveTime, @NonNull LinearLayout llRejectReason,
      @NonNull Spinner spReceiveResult, @NonNull TextView tvReceivePerson,
      @NonNull TextView tvReceiveTime) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSubmit = btSubmit;
    this.etRejectReason = etRejectReason;
    this.etRemark = etRemark;
    this.gridSampleImg = gridSampleImg;
    this.layoutSampleNo = layoutSampleNo;
    this.llReceivePerson = llReceivePerson;
    this.llReceiveResult = llReceiveResult;
    this.llReceiveTime = llReceiveTime;
    this.llRejectReason = llRejectReason;
    this.spReceiveResult = spReceiveResult;
    this.tvReceivePerson = tvReceivePerson;
    this.tvReceiveTime = tvReceiveTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairSampleReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a parent and is attached
    // nowhere, so the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairSampleReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can produce matching layout params, but
    // attachment is kept false here and done by hand below, so the same root view reaches bind in
    // both cases.
    View root = inflater.inflate(R.layout.activity_hair_sample_receive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairSampleReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining views are
      // checked, so a later missing view still fails the whole call.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_reject_reason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_sample_img;
      XGridViewForScrollView gridSampleImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSampleImg == null) {
        break missingId;
      }

      id = R.id.layout_sample_no;
      LinearLayout layoutSampleNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSampleNo == null) {
        break missingId;
      }

      id = R.id.ll_receive_person;
      LinearLayout llReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (llReceivePerson == null) {
        break missingId;
      }

      id = R.id.ll_receive_result;
      LinearLayout llReceiveResult = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveResult == null) {
        break missingId;
      }

      id = R.id.ll_receive_time;
      LinearLayout llReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.ll_reject_reason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.sp_receive_result;
      Spinner spReceiveResult = ViewBindings.findChildViewById(rootView, id);
      if (spReceiveResult == null) {
        break missingId;
      }

      id = R.id.tv_receive_person;
      TextView tvReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePerson == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      return new ActivityHairSampleReceiveBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSubmit, etRejectReason, etRemark, gridSampleImg, layoutSampleNo, llReceivePerson,
          llReceiveResult, llReceiveTime, llRejectReason, spReceiveResult, tvReceivePerson,
          tvReceiveTime);
    }
    // Reached only through a break. For example, if every view up to ll_reject_reason is found but
    // sp_receive_result is absent, id still holds R.id.sp_receive_result, and the message ends
    // with its full name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the NonNull result promised by bind and both inflate
    // methods holds on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
