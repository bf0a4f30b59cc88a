/*
 * Binds the views of the activity_zoufang_add layout, whose root is a CoordinatorLayout, to typed
 * final fields so callers reach them without their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the nineteen child views in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first id that
 * was not found. An instance holds nothing beyond these references, and each field is set once in
 * the constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityZoufangAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the inflated or bound view itself, not a
   * child found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btJfType;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout linSignTop;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJfArea;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvJfZq;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvq;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewSign;

  /**
   * Private, so bind is the only way to get an instance. It only receives references that bind has
   * already checked for null.
   */
  private ActivityZoufangAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btJfType, @NonNull Button btSure, @NonNull TextView etAddress,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull ImageView ivSign, @NonNull LinearLayout linSignTop, @NonNull TextView tvDec,
      @NonNull TextView tvImgInfo, @NonNull TextView tvJfArea, @NonNull TextView tvJfDate,
      @NonNull TextView tvJfZq, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvSign1, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName,
      @NonNull TextView tvq, @NonNull View viewSign) {
    this.rootView = rootView;
    this.btJfType = btJfType;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivSign = ivSign;
    this.linSignTop = linSignTop;
    this.tvDec = tvDec;
    this.tvImgInfo = tvImgInfo;
    this.tvJfArea = tvJfArea;
    this.tvJfDate = tvJfDate;
    this.tvJfZq = tvJfZq;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSign1 = tvSign1;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
    this.tvq = tvq;
    this.viewSign = viewSign;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, matching the cast in bind, so
   * callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to resolve the root's layout attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityZoufangAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoufangAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, which is the view bind must search. The parent, if given, still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_zoufang_add, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoufangAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set.
    // Control only leaves the block on a miss, because the success path returns inside it.
    missingId: {
      id = R.id.bt_jf_type;
      // findChildViewById searches the views below rootView, so each id must exist inside this
      // layout. Lookups run in field order, so if both bt_jf_type and bt_sure were absent, only
      // bt_jf_type would be reported.
      TextView btJfType = ViewBindings.findChildViewById(rootView, id);
      if (btJfType == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.lin_sign_top;
      LinearLayout linSignTop = ViewBindings.findChildViewById(rootView, id);
      if (linSignTop == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_area;
      TextView tvJfArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJfArea == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_jf_zq;
      TextView tvJfZq = ViewBindings.findChildViewById(rootView, id);
      if (tvJfZq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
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

      id = R.id.tvq;
      TextView tvq = ViewBindings.findChildViewById(rootView, id);
      if (tvq == null) {
        break missingId;
      }

      id = R.id.view_sign;
      View viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type would fail
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityZoufangAddBinding((CoordinatorLayout) rootView, btJfType, btSure,
          etAddress, gridImg, gridVideo, ivSign, linSignTop, tvDec, tvImgInfo, tvJfArea, tvJfDate,
          tvJfZq, tvName, tvSign, tvSign1, tvVideoInfo, tvWorkName, tvq, viewSign);
    }
    // id holds the last value assigned before the break, which is the one whose lookup returned
    // null. getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, but a layout mismatch fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
