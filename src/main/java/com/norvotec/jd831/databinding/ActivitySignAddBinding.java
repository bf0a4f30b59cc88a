/*
 * Binds the fourteen views of the activity_sign_add layout to typed fields: a button, an editable
 * address field, two grids and ten text views. inflate creates the view tree and passes its root
 * to bind. bind looks up each id in field order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only a complete lookup reaches the private constructor, so
 * every field of a returned binding is non-null and getRoot returns the CoordinatorLayout that
 * bind cast from the given root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivitySignAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only Button in this binding. The lookup under R.id.bt_sure is assigned to this type, so
   * that element must be a Button.
   */
  @NonNull
  public final Button btSure;

  /**
   * The only EditText here; the other text fields are plain TextView.
   */
  @NonNull
  public final EditText etSignAddress;

  /**
   * gridImg and gridVideo share the XGridViewForScrollView type, so swapping their ids would still
   * compile and bind without error.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSignArea;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Takes fifteen arguments, the root plus fourteen views, in the order bind looks them up.
   * Because it is private, bind is the only way to construct an instance.
   */
  private ActivitySignAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etSignAddress, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull TextView tvImgInfo,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSignArea,
      @NonNull TextView tvSignDate, @NonNull TextView tvSignTime, @NonNull TextView tvSignType,
      @NonNull TextView tvTag, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etSignAddress = etSignAddress;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSignArea = tvSignArea;
    this.tvSignDate = tvSignDate;
    this.tvSignTime = tvSignTime;
    this.tvSignType = tvSignType;
    this.tvTag = tvTag;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without adding
    // it. addView below then attaches it, and the method still returns a binding on the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bt_sure to tv_work_name, and id is overwritten before each one. For
    // example, if every view before tv_tag was found, a break leaves id at R.id.tv_tag.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_sign_address;
      EditText etSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSignAddress == null) {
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

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Each remaining TextView lookup follows the same pattern: its result is checked before the
      // next id is assigned, so later lookups never run after a miss.
      id = R.id.tv_sign_area;
      TextView tvSignArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSignArea == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      TextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_type;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Ten TextView arguments are passed by position, so their order must match the
      // constructor's. A swap compiles and silently binds the wrong views.
      return new ActivitySignAddBinding((CoordinatorLayout) rootView, btSure, etSignAddress,
          gridImg, gridVideo, tvImgInfo, tvName, tvRemark, tvSignArea, tvSignDate, tvSignTime,
          tvSignType, tvTag, tvVideoInfo, tvWorkName);
    }
    // Reached only through a break. The NullPointerException propagates to whoever called bind,
    // including both inflate methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
