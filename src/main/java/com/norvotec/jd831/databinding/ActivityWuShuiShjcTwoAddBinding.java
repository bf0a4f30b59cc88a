/*
 * Binds the twenty views of the activity_wu_shui_shjc_two_add layout (the LinearLayout root plus
 * nineteen children) to final fields. inflate creates the tree and delegates to bind. bind runs
 * one lookup per child in a fixed order and stops at the first id that is not found. The shared id
 * variable carries that id to a single failure path, which throws a NullPointerException naming
 * it. On success every field is non-null, and getRoot returns the root that bind was given.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityWuShuiShjcTwoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etQrcode;

  /**
   * gridImg, gridVideo and gridVideoTs share one widget type and differ only by the id each was
   * looked up with, so their type alone does not tell them apart.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final XGridViewForScrollView gridVideoTs;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linFjg;

  @NonNull
  public final LinearLayout linQrcode;

  /**
   * radioGroup, rbNo and rbYes are each looked up separately under the root. bind checks only that
   * the three ids exist, not that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvCyAddress;

  @NonNull
  public final TextView tvHyspTitle;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvRelocate;

  @NonNull
  public final TextView tvSfDrsd;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoTsInfo;

  @NonNull
  public final TextView tvXtNum;

  /**
   * Private; reached only from bind once all nineteen children have been found.
   */
  private ActivityWuShuiShjcTwoAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etQrcode, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull XGridViewForScrollView gridVideoTs,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout linFjg, @NonNull LinearLayout linQrcode,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvCyAddress, @NonNull TextView tvHyspTitle, @NonNull TextView tvImgInfo,
      @NonNull TextView tvRelocate, @NonNull TextView tvSfDrsd, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvVideoTsInfo, @NonNull TextView tvXtNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etQrcode = etQrcode;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.gridVideoTs = gridVideoTs;
    this.ivQrcode = ivQrcode;
    this.linFjg = linFjg;
    this.linQrcode = linQrcode;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvCyAddress = tvCyAddress;
    this.tvHyspTitle = tvHyspTitle;
    this.tvImgInfo = tvImgInfo;
    this.tvRelocate = tvRelocate;
    this.tvSfDrsd = tvSfDrsd;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoTsInfo = tvVideoTsInfo;
    this.tvXtNum = tvXtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiShjcTwoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached anywhere and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when asked. With
   * attachToParent true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static ActivityWuShuiShjcTwoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wu_shui_shjc_two_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiShjcTwoAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name whichever view was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if bt_submit is present but et_qrcode is absent,
      // the break happens on the second lookup and the remaining seventeen are never tried.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_qrcode;
      EditText etQrcode = ViewBindings.findChildViewById(rootView, id);
      if (etQrcode == null) {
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

      id = R.id.grid_video_ts;
      XGridViewForScrollView gridVideoTs = ViewBindings.findChildViewById(rootView, id);
      if (gridVideoTs == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_fjg;
      LinearLayout linFjg = ViewBindings.findChildViewById(rootView, id);
      if (linFjg == null) {
        break missingId;
      }

      id = R.id.lin_qrcode;
      LinearLayout linQrcode = ViewBindings.findChildViewById(rootView, id);
      if (linQrcode == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The two radio buttons are stored as separate fields, so callers can read or set each one
      // directly as well as through radioGroup.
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

      id = R.id.tv_cy_address;
      TextView tvCyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCyAddress == null) {
        break missingId;
      }

      id = R.id.tv_hysp_title;
      TextView tvHyspTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHyspTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_relocate;
      TextView tvRelocate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelocate == null) {
        break missingId;
      }

      id = R.id.tv_sf_drsd;
      TextView tvSfDrsd = ViewBindings.findChildViewById(rootView, id);
      if (tvSfDrsd == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_ts_info;
      TextView tvVideoTsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTsInfo == null) {
        break missingId;
      }

      id = R.id.tv_xt_num;
      TextView tvXtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXtNum == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException instead of building a binding.
      return new ActivityWuShuiShjcTwoAddBinding((LinearLayout) rootView, btSubmit, etQrcode,
          gridImg, gridVideo, gridVideoTs, ivQrcode, linFjg, linQrcode, radioGroup, rbNo, rbYes,
          tvCyAddress, tvHyspTitle, tvImgInfo, tvRelocate, tvSfDrsd, tvVideoInfo, tvVideoTsInfo,
          tvXtNum);
    }
    // Only a break reaches this point. The id left in the variable is turned into its full
    // resource name and reported in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
