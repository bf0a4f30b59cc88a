/*
 * Binds the activity_task_mu_biao layout to typed fields so callers reach its views without
 * repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. When every view is found, the private
 * constructor stores the references and getRoot returns the CoordinatorLayout root. The info field
 * wraps an included sub-layout through its own binding class, so that class's bind checks the
 * children of the included layout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTaskMuBiaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final XGridViewForScrollView gridHdImg;

  @NonNull
  public final XGridViewForScrollView gridHdVideo;

  /**
   * Holds the binding object of the included layout with id info rather than the included view
   * itself, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutTaskMuBiaoBaseInfoBinding info;

  @NonNull
  public final LinearLayout linHd;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linRemark;

  @NonNull
  public final LinearLayout linYd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recycleLv;

  @NonNull
  public final TextView tvHdHdImgInfo;

  @NonNull
  public final TextView tvHdVideoInfo;

  @NonNull
  public final TextView tvMbwZjwcTs;

  @NonNull
  public final TextView tvZbXjDw;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor only stores the references.
   */
  private ActivityTaskMuBiaoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etRemark, @NonNull XGridViewForScrollView gridHdImg,
      @NonNull XGridViewForScrollView gridHdVideo, @NonNull LayoutTaskMuBiaoBaseInfoBinding info,
      @NonNull LinearLayout linHd, @NonNull LinearLayout linNoDx, @NonNull LinearLayout linRemark,
      @NonNull LinearLayout linYd, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RecyclerView recycleLv, @NonNull TextView tvHdHdImgInfo,
      @NonNull TextView tvHdVideoInfo, @NonNull TextView tvMbwZjwcTs, @NonNull TextView tvZbXjDw) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRemark = etRemark;
    this.gridHdImg = gridHdImg;
    this.gridHdVideo = gridHdVideo;
    this.info = info;
    this.linHd = linHd;
    this.linNoDx = linNoDx;
    this.linRemark = linRemark;
    this.linYd = linYd;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.recycleLv = recycleLv;
    this.tvHdHdImgInfo = tvHdHdImgInfo;
    this.tvHdVideoInfo = tvHdVideoInfo;
    this.tvMbwZjwcTs = tvMbwZjwcTs;
    this.tvZbXjDw = tvZbXjDw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere, which fits a root meant to become an activity's content view.
   */
  @NonNull
  public static ActivityTaskMuBiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMuBiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so a given parent still
    // supplies layout params while this method handles attachment itself; with true,
    // LayoutInflater would return the parent instead of the layout root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_task_mu_biao, parent, false);
    // Attaching needs a non-null parent; calling with attachToParent true and a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMuBiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the error path below while id still holds
    // the id that failed; a full pass returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_hd_img;
      XGridViewForScrollView gridHdImg = ViewBindings.findChildViewById(rootView, id);
      if (gridHdImg == null) {
        break missingId;
      }

      id = R.id.grid_hd_video;
      XGridViewForScrollView gridHdVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridHdVideo == null) {
        break missingId;
      }

      id = R.id.info;
      // The include is found as a plain View and then wrapped by its own binding, whose bind can
      // throw for a child missing from the included layout even when every view of this layout is
      // present.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      LayoutTaskMuBiaoBaseInfoBinding binding_info = LayoutTaskMuBiaoBaseInfoBinding.bind(info);

      id = R.id.lin_hd;
      LinearLayout linHd = ViewBindings.findChildViewById(rootView, id);
      if (linHd == null) {
        break missingId;
      }

      id = R.id.lin_no_dx;
      LinearLayout linNoDx = ViewBindings.findChildViewById(rootView, id);
      if (linNoDx == null) {
        break missingId;
      }

      id = R.id.lin_remark;
      LinearLayout linRemark = ViewBindings.findChildViewById(rootView, id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.lin_yd;
      LinearLayout linYd = ViewBindings.findChildViewById(rootView, id);
      if (linYd == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.recycle_lv;
      RecyclerView recycleLv = ViewBindings.findChildViewById(rootView, id);
      if (recycleLv == null) {
        break missingId;
      }

      id = R.id.tv_hd_hd_img_info;
      TextView tvHdHdImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHdHdImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_hd_video_info;
      TextView tvHdVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHdVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_mbw_zjwc_ts;
      TextView tvMbwZjwcTs = ViewBindings.findChildViewById(rootView, id);
      if (tvMbwZjwcTs == null) {
        break missingId;
      }

      id = R.id.tv_zb_xj_dw;
      TextView tvZbXjDw = ViewBindings.findChildViewById(rootView, id);
      if (tvZbXjDw == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a rootView of another type gets
      // through all the lookups and then fails here with a ClassCastException.
      return new ActivityTaskMuBiaoBinding((CoordinatorLayout) rootView, btSubmit, etRemark,
          gridHdImg, gridHdVideo, binding_info, linHd, linNoDx, linRemark, linYd, radioGroup, rbNo,
          rbYes, recycleLv, tvHdHdImgInfo, tvHdVideoInfo, tvMbwZjwcTs, tvZbXjDw);
    }
    // Turns the numeric id into its package:type/entry resource name so the message identifies the
    // view. Lookups run in a fixed order, so when both et_remark and lin_hd are absent, only
    // et_remark is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
