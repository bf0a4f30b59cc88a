/*
 * Binds the views of the activity_talk_add layout to typed public final fields, so callers reach
 * each child without repeated id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required child by id beneath the root and hands all of them, in
 * field order, to the private constructor. When a lookup returns null, bind leaves its labeled
 * block and throws a NullPointerException naming that id, so any instance it returns has a
 * reference in every field. The root must be a CoordinatorLayout, since bind casts it, and the
 * object holds no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Holds one reference per required child of the layout plus the root; all fields are final and set
 * once by the constructor, so the binding reflects the view tree as it stood when bind ran.
 */
public final class ActivityTalkAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as CoordinatorLayout because bind casts
   * the view it is given to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridImgInsights;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout linBz;

  @NonNull
  public final LinearLayout linSignTop;

  @NonNull
  public final RecyclerView recycleNr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGai;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeiRong;

  @NonNull
  public final TextView tvNrTitle;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvPhotoInfoInsights;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvThArea;

  @NonNull
  public final TextView tvThFangShi;

  @NonNull
  public final TextView tvThTime;

  @NonNull
  public final TextView tvThType;

  @NonNull
  public final TextView tvThZq;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvq;

  /**
   * Typed as plain View, so the lookup in bind matches whatever view class carries id view_sign,
   * and callers must cast it to use anything more specific.
   */
  @NonNull
  public final View viewSign;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it stores its
   * arguments without checking them, and the argument order must match the call in bind, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityTalkAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridImgInsights,
      @NonNull XGridViewForScrollView gridVideo, @NonNull ImageView ivSign,
      @NonNull LinearLayout linBz, @NonNull LinearLayout linSignTop,
      @NonNull RecyclerView recycleNr, @NonNull TextView tvAddress, @NonNull TextView tvGai,
      @NonNull TextView tvName, @NonNull TextView tvNeiRong, @NonNull TextView tvNrTitle,
      @NonNull TextView tvPhotoInfo, @NonNull TextView tvPhotoInfoInsights,
      @NonNull TextView tvRemark, @NonNull TextView tvSign, @NonNull TextView tvSign1,
      @NonNull TextView tvThArea, @NonNull TextView tvThFangShi, @NonNull TextView tvThTime,
      @NonNull TextView tvThType, @NonNull TextView tvThZq, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvWorkName, @NonNull TextView tvq, @NonNull View viewSign) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.gridImgInsights = gridImgInsights;
    this.gridVideo = gridVideo;
    this.ivSign = ivSign;
    this.linBz = linBz;
    this.linSignTop = linSignTop;
    this.recycleNr = recycleNr;
    this.tvAddress = tvAddress;
    this.tvGai = tvGai;
    this.tvName = tvName;
    this.tvNeiRong = tvNeiRong;
    this.tvNrTitle = tvNrTitle;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvPhotoInfoInsights = tvPhotoInfoInsights;
    this.tvRemark = tvRemark;
    this.tvSign = tvSign;
    this.tvSign1 = tvSign1;
    this.tvThArea = tvThArea;
    this.tvThFangShi = tvThFangShi;
    this.tvThTime = tvThTime;
    this.tvThType = tvThType;
    this.tvThZq = tvThZq;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
    this.tvq = tvq;
    this.viewSign = viewSign;
  }

  /**
   * Returns the same root object on every call; this is the view to hand to setContentView or add
   * to a container, since every field points into its subtree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is neither added to any container nor given
   * layout params built from a parent.
   */
  @NonNull
  public static ActivityTalkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false and adds the view itself, so the
   * binding's root is the layout root even when attaching; passing parent still lets the inflater
   * build layout params from it. With attachToParent true and a null parent, parent.addView throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityTalkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. ViewBindings.findChildViewById searches
   * rootView's descendants by id, and each result is cast to the declared local type, so a view of
   * another class under a required id fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static ActivityTalkAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that failed. Lookups
    // run in field order and stop at the first null, so only the first missing view is reported:
    // with bt_sure and tv_name both absent, the message names bt_sure.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_img_insights;
      XGridViewForScrollView gridImgInsights = ViewBindings.findChildViewById(rootView, id);
      if (gridImgInsights == null) {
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

      id = R.id.lin_bz;
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      id = R.id.lin_sign_top;
      LinearLayout linSignTop = ViewBindings.findChildViewById(rootView, id);
      if (linSignTop == null) {
        break missingId;
      }

      id = R.id.recycle_nr;
      RecyclerView recycleNr = ViewBindings.findChildViewById(rootView, id);
      if (recycleNr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_gai;
      TextView tvGai = ViewBindings.findChildViewById(rootView, id);
      if (tvGai == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nei_rong;
      TextView tvNeiRong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeiRong == null) {
        break missingId;
      }

      id = R.id.tv_nr_title;
      TextView tvNrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNrTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_photo_info_insights;
      TextView tvPhotoInfoInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfoInsights == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      id = R.id.tv_th_area;
      TextView tvThArea = ViewBindings.findChildViewById(rootView, id);
      if (tvThArea == null) {
        break missingId;
      }

      id = R.id.tv_th_fang_shi;
      TextView tvThFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvThFangShi == null) {
        break missingId;
      }

      id = R.id.tv_th_time;
      TextView tvThTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThTime == null) {
        break missingId;
      }

      id = R.id.tv_th_type;
      TextView tvThType = ViewBindings.findChildViewById(rootView, id);
      if (tvThType == null) {
        break missingId;
      }

      id = R.id.tv_th_zq;
      TextView tvThZq = ViewBindings.findChildViewById(rootView, id);
      if (tvThZq == null) {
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

      // Reached only after all 27 lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout, even though every child was found.
      return new ActivityTalkAddBinding((CoordinatorLayout) rootView, btSure, gridImg,
          gridImgInsights, gridVideo, ivSign, linBz, linSignTop, recycleNr, tvAddress, tvGai,
          tvName, tvNeiRong, tvNrTitle, tvPhotoInfo, tvPhotoInfoInsights, tvRemark, tvSign, tvSign1,
          tvThArea, tvThFangShi, tvThTime, tvThType, tvThZq, tvVideoInfo, tvWorkName, tvq, viewSign);
    }
    // Example: if tv_sign is absent, the message reads "Missing required view with ID:
    // com.norvotec.jd831:id/tv_sign", since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers never
    // need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
