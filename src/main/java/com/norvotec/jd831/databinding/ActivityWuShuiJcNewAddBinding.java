/*
 * Binds the views of the activity_wu_shui_jc_new_add layout, rooted in a LinearLayout, to
 * twenty-two typed final fields, one of them a nested LayoutPeopleInfoTopBinding for the included
 * view with id top. The inflate overloads inflate the layout, attach it only when asked, and then
 * call bind. bind resolves each id in field order and either returns a binding in which every
 * field is non-null or throws, naming the first id it could not find. The private constructor
 * takes its arguments by position, so it and the single call to it in bind must keep the same
 * order.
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

public final class ActivityWuShuiJcNewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etQrcode;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideoTs;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRefreshYbbh;

  @NonNull
  public final LinearLayout linQrcode;

  @NonNull
  public final LinearLayout linSy;

  @NonNull
  public final LinearLayout linXtNum;

  /**
   * Resolved under its own id, separately from rbNo and rbYes; bind checks each of the three for
   * null on its own.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * A nested binding built from the included view, not the view itself; the include's children are
   * reached through its fields.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvCyAddress;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvRelocate;

  @NonNull
  public final TextView tvSfDrsd;

  @NonNull
  public final TextView tvSyDzz;

  @NonNull
  public final TextView tvSyrDh;

  @NonNull
  public final TextView tvSyrName;

  @NonNull
  public final TextView tvVideoTsInfo;

  @NonNull
  public final TextView tvXtNum;

  /**
   * Takes twenty-three arguments by position, nine of them TextViews, so swapping two arguments of
   * the same type in bind would still compile but would put views into the wrong fields.
   */
  private ActivityWuShuiJcNewAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etQrcode, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideoTs, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRefreshYbbh, @NonNull LinearLayout linQrcode,
      @NonNull LinearLayout linSy, @NonNull LinearLayout linXtNum, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvCyAddress,
      @NonNull TextView tvImgInfo, @NonNull TextView tvRelocate, @NonNull TextView tvSfDrsd,
      @NonNull TextView tvSyDzz, @NonNull TextView tvSyrDh, @NonNull TextView tvSyrName,
      @NonNull TextView tvVideoTsInfo, @NonNull TextView tvXtNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etQrcode = etQrcode;
    this.gridImg = gridImg;
    this.gridVideoTs = gridVideoTs;
    this.ivQrcode = ivQrcode;
    this.ivRefreshYbbh = ivRefreshYbbh;
    this.linQrcode = linQrcode;
    this.linSy = linSy;
    this.linXtNum = linXtNum;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.top = top;
    this.tvCyAddress = tvCyAddress;
    this.tvImgInfo = tvImgInfo;
    this.tvRelocate = tvRelocate;
    this.tvSfDrsd = tvSfDrsd;
    this.tvSyDzz = tvSyDzz;
    this.tvSyrDh = tvSyrDh;
    this.tvSyrName = tvSyrName;
    this.tvVideoTsInfo = tvVideoTsInfo;
    this.tvXtNum = tvXtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiJcNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-made LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiJcNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; false defers attaching to the addView step below.
    View root = inflater.inflate(R.layout.activity_wu_shui_jc_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiJcNewAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id whose lookup
    // failed, which the code after this block reports.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById is generic, so the found view is cast to Button at this assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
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
      // XGridViewForScrollView is the project's own widget class; the view under grid_img must be
      // of that class for the assignment to succeed.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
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

      id = R.id.iv_refresh_ybbh;
      ImageView ivRefreshYbbh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshYbbh == null) {
        break missingId;
      }

      id = R.id.lin_qrcode;
      LinearLayout linQrcode = ViewBindings.findChildViewById(rootView, id);
      if (linQrcode == null) {
        break missingId;
      }

      id = R.id.lin_sy;
      LinearLayout linSy = ViewBindings.findChildViewById(rootView, id);
      if (linSy == null) {
        break missingId;
      }

      id = R.id.lin_xt_num;
      LinearLayout linXtNum = ViewBindings.findChildViewById(rootView, id);
      if (linXtNum == null) {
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

      id = R.id.top;
      // A missing include exits here, before LayoutPeopleInfoTopBinding.bind runs on it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it happens before the lookups of
      // the tv_ ids that follow.
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_cy_address;
      TextView tvCyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCyAddress == null) {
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

      id = R.id.tv_sy_dzz;
      TextView tvSyDzz = ViewBindings.findChildViewById(rootView, id);
      if (tvSyDzz == null) {
        break missingId;
      }

      id = R.id.tv_syr_dh;
      TextView tvSyrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDh == null) {
        break missingId;
      }

      id = R.id.tv_syr_name;
      TextView tvSyrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrName == null) {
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

      // Arguments follow the constructor's positional order exactly; rootView must be a
      // LinearLayout or the cast throws.
      return new ActivityWuShuiJcNewAddBinding((LinearLayout) rootView, btSubmit, etQrcode, gridImg,
          gridVideoTs, ivQrcode, ivRefreshYbbh, linQrcode, linSy, linXtNum, radioGroup, rbNo, rbYes,
          topBinding, tvCyAddress, tvImgInfo, tvRelocate, tvSfDrsd, tvSyDzz, tvSyrDh, tvSyrName,
          tvVideoTsInfo, tvXtNum);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/tv_xt_num
    // when that TextView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
