/*
 * Holds typed references to the views of the activity_work_plan_info layout, including two
 * included sub-layouts exposed as their own bindings. The inflate overloads build the tree and
 * pass its root to bind. bind looks up children by id in a fixed order, hands the two included
 * views to their binding classes, and throws naming the first id it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWorkPlanInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was passed here, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built with BaseTopGroundImgBinding, not the Img1 variant other screens use, so the header must
   * match that layout.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout linBz;

  /**
   * Binding for the included lin_popup view. Its own children are checked by
   * LayoutPopupSpBinding.bind, so a gap there fails inside that call, not here.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final TextView tvGaiYao;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvJfFangShi;

  @NonNull
  public final TextView tvJfType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvThAddress;

  private ActivityWorkPlanInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure, @NonNull LinearLayout linBz,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull TextView tvGaiYao,
      @NonNull TextView tvJfDate, @NonNull TextView tvJfFangShi, @NonNull TextView tvJfType,
      @NonNull TextView tvRemark, @NonNull TextView tvThAddress) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.linBz = linBz;
    this.linPopup = linPopup;
    this.tvGaiYao = tvGaiYao;
    this.tvJfDate = tvJfDate;
    this.tvJfFangShi = tvJfFangShi;
    this.tvJfType = tvJfType;
    this.tvRemark = tvRemark;
    this.tvThAddress = tvThAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done manually below. Passing parent still gives the root layout
    // params for it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPlanInfoBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Any failed lookup breaks out with id holding that lookup's id. The order decides what is
    // reported: with both base and tv_remark absent, the message names base.
    missingId: {
      View base;
      id = R.id.base;
      base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing child inside the header is
      // reported before any missing sibling further down this list.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.lin_bz;
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      View linPopup;
      id = R.id.lin_popup;
      linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Same pattern as base: the included view must exist here, then its own children are checked
      // by its binding.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.tv_gai_yao;
      TextView tvGaiYao = ViewBindings.findChildViewById(rootView, id);
      if (tvGaiYao == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_jf_fang_shi;
      TextView tvJfFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJfFangShi == null) {
        break missingId;
      }

      id = R.id.tv_jf_type;
      TextView tvJfType = ViewBindings.findChildViewById(rootView, id);
      if (tvJfType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_th_address;
      TextView tvThAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvThAddress == null) {
        break missingId;
      }

      // Reached only when every direct lookup and both nested binds succeeded.
      return new ActivityWorkPlanInfoBinding((CoordinatorLayout) rootView, binding_base, btSure,
          linBz, binding_linPopup, tvGaiYao, tvJfDate, tvJfFangShi, tvJfType, tvRemark,
          tvThAddress);
    }
    // Turns the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
