/*
 * Inflates the activity_kk_jc_zi_add layout and binds seventeen views: two EditTexts, a Button,
 * three XGridViewForScrollView grids and eleven TextViews. Both inflate overloads end in bind,
 * which resolves the ids in field order and constructs the binding only when every one is found.
 * At the first absent id, it throws NullPointerException naming it. getRoot returns the
 * LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityKkJcZiAddBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView or subclass under bt_jc_date passes the lookup.
   */
  @NonNull
  public final TextView btJcDate;

  /**
   * Declared as EditText: the view under bt_jc_result must be an EditText or subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText btJcResult;

  @NonNull
  public final TextView btJcTime;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etJcRy;

  /**
   * One of three grids typed as XGridViewForScrollView; gridImg and gridVideo below use the same
   * class.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFjInfo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJcArea;

  @NonNull
  public final TextView tvJcLx;

  @NonNull
  public final TextView tvJcType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Private: only bind constructs instances, after every argument has been found.
   */
  private ActivityKkJcZiAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btJcDate,
      @NonNull EditText btJcResult, @NonNull TextView btJcTime, @NonNull Button btSure,
      @NonNull EditText etJcRy, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvAddress, @NonNull TextView tvFjInfo, @NonNull TextView tvImgInfo,
      @NonNull TextView tvJcArea, @NonNull TextView tvJcLx, @NonNull TextView tvJcType,
      @NonNull TextView tvRemark, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btJcDate = btJcDate;
    this.btJcResult = btJcResult;
    this.btJcTime = btJcTime;
    this.btSure = btSure;
    this.etJcRy = etJcRy;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvAddress = tvAddress;
    this.tvFjInfo = tvFjInfo;
    this.tvImgInfo = tvImgInfo;
    this.tvJcArea = tvJcArea;
    this.tvJcLx = tvJcLx;
    this.tvJcType = tvJcType;
    this.tvRemark = tvRemark;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkJcZiAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkJcZiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. addView attaches the root below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kk_jc_zi_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkJcZiAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_jc_date;
      TextView btJcDate = ViewBindings.findChildViewById(rootView, id);
      if (btJcDate == null) {
        break missingId;
      }

      id = R.id.bt_jc_result;
      // The assignment casts to EditText, so a plain TextView under this id fails here with
      // ClassCastException instead of reaching the absent-view path.
      EditText btJcResult = ViewBindings.findChildViewById(rootView, id);
      if (btJcResult == null) {
        break missingId;
      }

      id = R.id.bt_jc_time;
      TextView btJcTime = ViewBindings.findChildViewById(rootView, id);
      if (btJcTime == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      // bt_sure is bound as a Button, so a view of another class under this id fails the cast at
      // this assignment.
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

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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
      // Last of seventeen lookups. A null here still discards every view already found, because no
      // partial binding is returned.
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Reached only with all seventeen views found. The cast requires a LinearLayout root.
      return new ActivityKkJcZiAddBinding((LinearLayout) rootView, btJcDate, btJcResult, btJcTime,
          btSure, etJcRy, gridFj, gridImg, gridVideo, tvAddress, tvFjInfo, tvImgInfo, tvJcArea,
          tvJcLx, tvJcType, tvRemark, tvVideoInfo, tvWorkName);
    }
    // getResourceName gives the full name of the failing id; for example, an absent tv_remark is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
