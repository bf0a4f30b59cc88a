/*
 * Holds references to the twenty-three views of the activity_task_care_transfer layout: a Button,
 * two EditTexts, three XGridViewForScrollView grids, two LinearLayouts, a RadioGroup with two
 * RadioButtons, eleven TextViews and the nested peo binding. The inflate overloads build the view
 * tree and hand its root to bind. bind finds each child in a fixed order and wraps peo in
 * LayoutPeopleInfoBaseBinding. It then either returns a fully filled instance through the private
 * constructor or throws, so no half-bound object is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTaskCareTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etWcRemark;

  @NonNull
  public final EditText etWfwcRemark;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridWcFile;

  @NonNull
  public final XGridViewForScrollView gridWfwcFile;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNo;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbNo and rbYes are looked up from the root independently of radioGroup, so nothing here checks
   * that they actually sit inside that group.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvBeiZhu;

  @NonNull
  public final TextView tvBjTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvSqr;

  @NonNull
  public final TextView tvSqrDh;

  @NonNull
  public final TextView tvTjCare;

  @NonNull
  public final TextView tvTjLb;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWfblCare;

  @NonNull
  public final TextView tvXtDw;

  @NonNull
  public final TextView tvXtdwXzqh;

  private ActivityTaskCareTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etWcRemark, @NonNull EditText etWfwcRemark,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridWcFile,
      @NonNull XGridViewForScrollView gridWfwcFile, @NonNull LinearLayout linData,
      @NonNull LinearLayout linNo, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvBeiZhu, @NonNull TextView tvBjTime, @NonNull TextView tvImgInfo,
      @NonNull TextView tvSqr, @NonNull TextView tvSqrDh, @NonNull TextView tvTjCare,
      @NonNull TextView tvTjLb, @NonNull TextView tvVideoInfo, @NonNull TextView tvWfblCare,
      @NonNull TextView tvXtDw, @NonNull TextView tvXtdwXzqh) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etWcRemark = etWcRemark;
    this.etWfwcRemark = etWfwcRemark;
    this.gridImg = gridImg;
    this.gridWcFile = gridWcFile;
    this.gridWfwcFile = gridWfwcFile;
    this.linData = linData;
    this.linNo = linNo;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvBeiZhu = tvBeiZhu;
    this.tvBjTime = tvBjTime;
    this.tvImgInfo = tvImgInfo;
    this.tvSqr = tvSqr;
    this.tvSqrDh = tvSqrDh;
    this.tvTjCare = tvTjCare;
    this.tvTjLb = tvTjLb;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWfblCare = tvWfblCare;
    this.tvXtDw = tvXtDw;
    this.tvXtdwXzqh = tvXtdwXzqh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCareTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCareTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while the false
    // flag keeps the inflater from attaching it. That leaves the addView below as the only
    // attachment, and it fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_task_care_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCareTransferBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of nested ifs: any failed lookup breaks out to the
    // code after the block, and id still holds the resource that was not found. Lookups follow the
    // alphabetical order of the id names, so if tv_sqr and tv_xt_dw are both absent, the error
    // names tv_sqr.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById takes its return type from the variable, so a bt_submit view that is not
      // a Button fails here with ClassCastException rather than producing null.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_wc_remark;
      EditText etWcRemark = ViewBindings.findChildViewById(rootView, id);
      if (etWcRemark == null) {
        break missingId;
      }

      id = R.id.et_wfwc_remark;
      EditText etWfwcRemark = ViewBindings.findChildViewById(rootView, id);
      if (etWfwcRemark == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_wc_file;
      XGridViewForScrollView gridWcFile = ViewBindings.findChildViewById(rootView, id);
      if (gridWcFile == null) {
        break missingId;
      }

      id = R.id.grid_wfwc_file;
      XGridViewForScrollView gridWfwcFile = ViewBindings.findChildViewById(rootView, id);
      if (gridWfwcFile == null) {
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

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Any exception from LayoutPeopleInfoBaseBinding.bind propagates from here, before
      // radio_group and the later ids are checked.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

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

      id = R.id.tv_bei_zhu;
      TextView tvBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiZhu == null) {
        break missingId;
      }

      id = R.id.tv_bj_time;
      TextView tvBjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBjTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sqr;
      TextView tvSqr = ViewBindings.findChildViewById(rootView, id);
      if (tvSqr == null) {
        break missingId;
      }

      id = R.id.tv_sqr_dh;
      TextView tvSqrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSqrDh == null) {
        break missingId;
      }

      id = R.id.tv_tj_care;
      TextView tvTjCare = ViewBindings.findChildViewById(rootView, id);
      if (tvTjCare == null) {
        break missingId;
      }

      id = R.id.tv_tj_lb;
      TextView tvTjLb = ViewBindings.findChildViewById(rootView, id);
      if (tvTjLb == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_wfbl_care;
      TextView tvWfblCare = ViewBindings.findChildViewById(rootView, id);
      if (tvWfblCare == null) {
        break missingId;
      }

      id = R.id.tv_xt_dw;
      TextView tvXtDw = ViewBindings.findChildViewById(rootView, id);
      if (tvXtDw == null) {
        break missingId;
      }

      id = R.id.tv_xtdw_xzqh;
      TextView tvXtdwXzqh = ViewBindings.findChildViewById(rootView, id);
      if (tvXtdwXzqh == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. Argument order must match the
      // constructor parameters, since many share the TextView type and a swap would still compile.
      return new ActivityTaskCareTransferBinding((LinearLayout) rootView, btSubmit, etWcRemark,
          etWfwcRemark, gridImg, gridWcFile, gridWfwcFile, linData, linNo, peoBinding, radioGroup,
          rbNo, rbYes, tvBeiZhu, tvBjTime, tvImgInfo, tvSqr, tvSqrDh, tvTjCare, tvTjLb, tvVideoInfo,
          tvWfblCare, tvXtDw, tvXtdwXzqh);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_bj_time
    // gives a message ending in id/tv_bj_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
