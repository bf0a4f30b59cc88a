/*
 * Holds references to the views of the activity_dai_xiao_leave_info layout, including three
 * included sub-layouts that are wrapped in their own binding objects. Both inflate methods inflate
 * the layout and pass the root to bind. bind looks up sixteen ids in a fixed order. For lin_popup,
 * peo and tstg, it hands the found view to the matching nested binding's bind and keeps that
 * result. Any missing id stops the process with a NullPointerException that names it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Fields are filled once by the private constructor, which only bind calls.
 */
public final class ActivityDaiXiaoLeaveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNo;

  /**
   * Holds the binding built from the view with id lin_popup, not the view itself; the same applies
   * to peo and tstg.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LinearLayout linTstg;

  @NonNull
  public final LinearLayout linYc;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * radioGroup, rbNo and rbYes are looked up separately from the root, and bind does not check
   * that the two buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final LayoutPeoStatusEditTstgBinding tstg;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvXjCase;

  @NonNull
  public final TextView tvXjDate;

  private ActivityDaiXiaoLeaveInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridImg,
      @NonNull LinearLayout linData, @NonNull LinearLayout linNo,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LinearLayout linTstg,
      @NonNull LinearLayout linYc, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull LayoutPeoStatusEditTstgBinding tstg, @NonNull TextView tvImgInfo,
      @NonNull TextView tvXjCase, @NonNull TextView tvXjDate) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.linData = linData;
    this.linNo = linNo;
    this.linPopup = linPopup;
    this.linTstg = linTstg;
    this.linYc = linYc;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tstg = tstg;
    this.tvImgInfo = tvImgInfo;
    this.tvXjCase = tvXjCase;
    this.tvXjDate = tvXjDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-based layout params, so the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_dai_xiao_leave_info, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break exits with the first missing id in this
    // order.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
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

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_no;
      LinearLayout linNo = ViewBindings.findChildViewById(rootView, id);
      if (linNo == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Found as a plain View because it is only passed on to LayoutPopupSpBinding.bind.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so it executes even when a
      // later id is missing and this method throws.
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.lin_tstg;
      LinearLayout linTstg = ViewBindings.findChildViewById(rootView, id);
      if (linTstg == null) {
        break missingId;
      }

      id = R.id.lin_yc;
      LinearLayout linYc = ViewBindings.findChildViewById(rootView, id);
      if (linYc == null) {
        break missingId;
      }

      id = R.id.peo;
      // Like lin_popup, this view is kept only through the LayoutPeopleInfoBaseBinding built from
      // it.
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // rb_no is searched from rootView, not from radio_group, so it is found wherever it sits
      // under the root.
      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tstg;
      // Kept only through LayoutPeoStatusEditTstgBinding.bind, which is called before tv_img_info
      // and the later ids are checked.
      View tstg = ViewBindings.findChildViewById(rootView, id);
      if (tstg == null) {
        break missingId;
      }
      LayoutPeoStatusEditTstgBinding tstgBinding = LayoutPeoStatusEditTstgBinding.bind(tstg);

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_xj_case;
      TextView tvXjCase = ViewBindings.findChildViewById(rootView, id);
      if (tvXjCase == null) {
        break missingId;
      }

      id = R.id.tv_xj_date;
      TextView tvXjDate = ViewBindings.findChildViewById(rootView, id);
      if (tvXjDate == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of their raw views; the root is cast to
      // LinearLayout only here, after all lookups succeed.
      return new ActivityDaiXiaoLeaveInfoBinding((LinearLayout) rootView, btSubmit, gridFj, gridImg,
          linData, linNo, linPopupBinding, linTstg, linYc, peoBinding, radioGroup, rbNo, rbYes,
          tstgBinding, tvImgInfo, tvXjCase, tvXjDate);
    }
    // Resolves the missing id to its resource name, for example package:id/peo when the peo lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
