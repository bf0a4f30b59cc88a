/*
 * Binds the views of the activity_pai_cha_place_code_add layout, 31 of them plus the
 * CoordinatorLayout root, to typed final fields. Both inflate overloads funnel into bind, which
 * can also be called directly on an already inflated root. bind resolves each id in a fixed order
 * inside a labeled block and builds the instance only after the last lookup succeeds; the first
 * missing id aborts with an exception naming it. Besides platform widgets it binds the app's
 * XGridViewForScrollView grids and a RoundedImageView, so the layout must declare those exact
 * classes or subclasses of them.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and the public ones are plain references; the set of bound views is fixed
 * when bind constructs the object and nothing here changes it later.
 */
public final class ActivityPaiChaPlaceCodeAddBinding implements ViewBinding {
  /**
   * Stored already cast to CoordinatorLayout; bind performs that cast, so a layout whose top
   * element is another class fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etRemark;

  /**
   * gridImg and gridVideo share the custom grid type; the lookup's generic result is cast at
   * assignment in bind, so a layout declaring a different view class for either id throws
   * ClassCastException there.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * Typed as RoundedImageView so callers get that class's API without casting; the layout element
   * for iv_head must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linDec;

  @NonNull
  public final LinearLayout linJssj;

  @NonNull
  public final LinearLayout linKssj;

  @NonNull
  public final LinearLayout linMj;

  /**
   * Three radio buttons and their RadioGroup rgZys are bound separately, letting a caller set or
   * read one button directly or query the group for its checked id.
   */
  @NonNull
  public final RadioButton rbZysEmpty;

  @NonNull
  public final RadioButton rbZysNo;

  @NonNull
  public final RadioButton rbZysYes;

  /**
   * recycle and recycleUser are two distinct RecyclerViews found by different ids; each needs its
   * own layout manager and adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleUser;

  @NonNull
  public final RadioGroup rgZys;

  @NonNull
  public final TextView tvGai;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvKssj;

  @NonNull
  public final TextView tvLhMl;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlaceType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTaskDec;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoInfo;

  /**
   * Declared a TextView, so the lookup succeeds even if the layout element for video_upload is a
   * subclass such as Button, because the cast only needs TextView as an ancestor.
   */
  @NonNull
  public final TextView videoUpload;

  /**
   * Parameter order must match the argument list in bind's return statement; with this many
   * TextView parameters in a row, swapping two would still compile yet wire the wrong views to
   * fields.
   */
  private ActivityPaiChaPlaceCodeAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull EditText etRemark, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout linDec, @NonNull LinearLayout linJssj, @NonNull LinearLayout linKssj,
      @NonNull LinearLayout linMj, @NonNull RadioButton rbZysEmpty, @NonNull RadioButton rbZysNo,
      @NonNull RadioButton rbZysYes, @NonNull RecyclerView recycle, @NonNull RecyclerView recycleUser,
      @NonNull RadioGroup rgZys, @NonNull TextView tvGai, @NonNull TextView tvImgInfo,
      @NonNull TextView tvJssj, @NonNull TextView tvKssj, @NonNull TextView tvLhMl,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPlaceType, @NonNull TextView tvResult, @NonNull TextView tvTaskDec,
      @NonNull TextView tvTopTitle, @NonNull TextView tvUserName, @NonNull TextView tvVideoInfo,
      @NonNull TextView videoUpload) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etRemark = etRemark;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivHead = ivHead;
    this.linDec = linDec;
    this.linJssj = linJssj;
    this.linKssj = linKssj;
    this.linMj = linMj;
    this.rbZysEmpty = rbZysEmpty;
    this.rbZysNo = rbZysNo;
    this.rbZysYes = rbZysYes;
    this.recycle = recycle;
    this.recycleUser = recycleUser;
    this.rgZys = rgZys;
    this.tvGai = tvGai;
    this.tvImgInfo = tvImgInfo;
    this.tvJssj = tvJssj;
    this.tvKssj = tvKssj;
    this.tvLhMl = tvLhMl;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceType = tvPlaceType;
    this.tvResult = tvResult;
    this.tvTaskDec = tvTaskDec;
    this.tvTopTitle = tvTopTitle;
    this.tvUserName = tvUserName;
    this.tvVideoInfo = tvVideoInfo;
    this.videoUpload = videoUpload;
  }

  /**
   * Returns the same root instance on every call; it is the view to display or add to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and its root layout parameters stay
   * unresolved until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPaiChaPlaceCodeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaPlaceCodeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind expects; a given
    // parent still lets the root's layout_ attributes be turned into layout params.
    View root = inflater.inflate(R.layout.activity_pai_cha_place_code_add, parent, false);
    // Attaching happens manually after inflation; a true flag with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaPlaceCodeAddBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the id of the view
    // that could not be found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this sequence is named.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_dec;
      LinearLayout linDec = ViewBindings.findChildViewById(rootView, id);
      if (linDec == null) {
        break missingId;
      }

      id = R.id.lin_jssj;
      LinearLayout linJssj = ViewBindings.findChildViewById(rootView, id);
      if (linJssj == null) {
        break missingId;
      }

      id = R.id.lin_kssj;
      LinearLayout linKssj = ViewBindings.findChildViewById(rootView, id);
      if (linKssj == null) {
        break missingId;
      }

      id = R.id.lin_mj;
      LinearLayout linMj = ViewBindings.findChildViewById(rootView, id);
      if (linMj == null) {
        break missingId;
      }

      id = R.id.rb_zys_empty;
      RadioButton rbZysEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rbZysEmpty == null) {
        break missingId;
      }

      id = R.id.rb_zys_no;
      RadioButton rbZysNo = ViewBindings.findChildViewById(rootView, id);
      if (rbZysNo == null) {
        break missingId;
      }

      id = R.id.rb_zys_yes;
      RadioButton rbZysYes = ViewBindings.findChildViewById(rootView, id);
      if (rbZysYes == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_user;
      RecyclerView recycleUser = ViewBindings.findChildViewById(rootView, id);
      if (recycleUser == null) {
        break missingId;
      }

      id = R.id.rg_zys;
      RadioGroup rgZys = ViewBindings.findChildViewById(rootView, id);
      if (rgZys == null) {
        break missingId;
      }

      id = R.id.tv_gai;
      TextView tvGai = ViewBindings.findChildViewById(rootView, id);
      if (tvGai == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = ViewBindings.findChildViewById(rootView, id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_kssj;
      TextView tvKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvKssj == null) {
        break missingId;
      }

      id = R.id.tv_lh_ml;
      TextView tvLhMl = ViewBindings.findChildViewById(rootView, id);
      if (tvLhMl == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_task_dec;
      TextView tvTaskDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDec == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.video_upload;
      TextView videoUpload = ViewBindings.findChildViewById(rootView, id);
      if (videoUpload == null) {
        break missingId;
      }

      // Only reached after all 31 lookups returned a view, which is what makes every @NonNull
      // field annotation hold.
      return new ActivityPaiChaPlaceCodeAddBinding((CoordinatorLayout) rootView, btSure, etRemark,
          gridImg, gridVideo, ivHead, linDec, linJssj, linKssj, linMj, rbZysEmpty, rbZysNo,
          rbZysYes, recycle, recycleUser, rgZys, tvGai, tvImgInfo, tvJssj, tvKssj, tvLhMl,
          tvLocation, tvLocationTitle, tvPlaceAddress, tvPlaceName, tvPlaceType, tvResult,
          tvTaskDec, tvTopTitle, tvUserName, tvVideoInfo, videoUpload);
    }
    // For example, if tv_result were missing, id would still hold R.id.tv_result and the message
    // would read "Missing required view with ID: " followed by the package name and :id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates to whoever called bind or inflate; no partly built
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
