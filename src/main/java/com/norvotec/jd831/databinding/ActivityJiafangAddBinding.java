/*
 * Inflates the activity_jiafang_add layout and binds nineteen of its views: twelve TextViews, a
 * Button, two XGridViewForScrollView grids, two ImageViews, a LinearLayout and a plain View. Both
 * inflate overloads end in bind, which resolves every id in field order and constructs the binding
 * only when all nineteen are found. Otherwise it throws NullPointerException naming the first
 * absent id. getRoot returns the LinearLayout root for use as the content view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityJiafangAddBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView or subclass under bt_jf_type, including a Button, passes
   * the lookup.
   */
  @NonNull
  public final TextView btJfType;

  @NonNull
  public final Button btSure;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field, even if the
   * layout uses an editable subclass.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTag;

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
   * Typed as a plain View, so any widget with id view_sign passes the lookup.
   */
  @NonNull
  public final View viewSign;

  /**
   * Private: instances come only from bind, which passes only views it has found.
   */
  private ActivityJiafangAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btJfType,
      @NonNull Button btSure, @NonNull TextView etAddress, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull ImageView ivSign,
      @NonNull ImageView ivTag, @NonNull LinearLayout linSignTop, @NonNull TextView tvDec,
      @NonNull TextView tvImgInfo, @NonNull TextView tvJfArea, @NonNull TextView tvJfDate,
      @NonNull TextView tvName, @NonNull TextView tvSign, @NonNull TextView tvSign1,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName, @NonNull TextView tvq,
      @NonNull View viewSign) {
    this.rootView = rootView;
    this.btJfType = btJfType;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivSign = ivSign;
    this.ivTag = ivTag;
    this.linSignTop = linSignTop;
    this.tvDec = tvDec;
    this.tvImgInfo = tvImgInfo;
    this.tvJfArea = tvJfArea;
    this.tvJfDate = tvJfDate;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSign1 = tvSign1;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
    this.tvq = tvq;
    this.viewSign = viewSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiafangAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiafangAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jiafang_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiafangAddBinding bind(@NonNull View rootView) {
    // Records the id being resolved; after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_jf_type;
      // Each lookup casts to its declared type at the assignment. A view of an incompatible class
      // under this id therefore fails with ClassCastException, not through the error path below.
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

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      // This lookup is reached only if the seventeen ids before it were all found, so it is
      // reported only then.
      id = R.id.tvq;
      TextView tvq = ViewBindings.findChildViewById(rootView, id);
      if (tvq == null) {
        break missingId;
      }

      id = R.id.view_sign;
      // A null here, even after eighteen successful lookups, still aborts the whole bind; no
      // partly filled binding is ever returned.
      View viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the inflated root to
      // be a LinearLayout.
      return new ActivityJiafangAddBinding((LinearLayout) rootView, btJfType, btSure, etAddress,
          gridImg, gridVideo, ivSign, ivTag, linSignTop, tvDec, tvImgInfo, tvJfArea, tvJfDate,
          tvName, tvSign, tvSign1, tvVideoInfo, tvWorkName, tvq, viewSign);
    }
    // Turns the numeric id into its full resource name; for example, an absent tv_sign1 is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
