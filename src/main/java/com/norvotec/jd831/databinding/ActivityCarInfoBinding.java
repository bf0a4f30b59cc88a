/*
 * Binds the activity_car_info layout, giving typed fields for seventeen views under a LinearLayout
 * root. These are ten TextViews including btEdit, a Button, an ImageView, a RoundedImageView, a
 * LinearLayout, a RecyclerView, a NestedScrollView and a RelativeLayout. inflate creates the tree
 * and passes it to bind, and bind resolves the ids in declaration order. The binding is
 * constructed only after all seventeen are found. ViewBindings.findChildViewById matches an id at
 * any depth below the root but not the root itself.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

public final class ActivityCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than Button, so any TextView subclass may sit at bt_edit; a view
   * of an unrelated type makes the assignment in bind fail.
   */
  @NonNull
  public final TextView btEdit;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view at iv_head must be a RoundedImageView or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linXxyy;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCllx;

  @NonNull
  public final TextView tvJczt;

  @NonNull
  public final TextView tvJgbm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvYybh;

  @NonNull
  public final TextView tvYyzt;

  /**
   * Argument order matches the field order and the call in bind. Adding a view means updating the
   * field, this signature, the lookup and that call together.
   */
  private ActivityCarInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btEdit,
      @NonNull Button btSubmit, @NonNull ImageView ivBack, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout linXxyy, @NonNull RecyclerView mRecycle,
      @NonNull NestedScrollView mScrollView, @NonNull RelativeLayout re, @NonNull TextView tvArea,
      @NonNull TextView tvCllx, @NonNull TextView tvJczt, @NonNull TextView tvJgbm,
      @NonNull TextView tvName, @NonNull TextView tvSj, @NonNull TextView tvTopTitle,
      @NonNull TextView tvYybh, @NonNull TextView tvYyzt) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btSubmit = btSubmit;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.linXxyy = linXxyy;
    this.mRecycle = mRecycle;
    this.mScrollView = mScrollView;
    this.re = re;
    this.tvArea = tvArea;
    this.tvCllx = tvCllx;
    this.tvJczt = tvJczt;
    this.tvJgbm = tvJgbm;
    this.tvName = tvName;
    this.tvSj = tvSj;
    this.tvTopTitle = tvTopTitle;
    this.tvYybh = tvYybh;
    this.tvYyzt = tvYyzt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent would fail at addView, so a parent must be supplied whenever
   * the flag is true.
   */
  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoBinding bind(@NonNull View rootView) {
    // Seventeen lookups, each setting id first; a null from any of them leaves the block with id
    // naming that view.
    int id;
    missingId: {
      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_xxyy;
      LinearLayout linXxyy = ViewBindings.findChildViewById(rootView, id);
      if (linXxyy == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cllx;
      TextView tvCllx = ViewBindings.findChildViewById(rootView, id);
      if (tvCllx == null) {
        break missingId;
      }

      id = R.id.tv_jczt;
      TextView tvJczt = ViewBindings.findChildViewById(rootView, id);
      if (tvJczt == null) {
        break missingId;
      }

      id = R.id.tv_jgbm;
      TextView tvJgbm = ViewBindings.findChildViewById(rootView, id);
      if (tvJgbm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_yybh;
      TextView tvYybh = ViewBindings.findChildViewById(rootView, id);
      if (tvYybh == null) {
        break missingId;
      }

      id = R.id.tv_yyzt;
      TextView tvYyzt = ViewBindings.findChildViewById(rootView, id);
      if (tvYyzt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the constructor stores the views without further
      // checks.
      return new ActivityCarInfoBinding((LinearLayout) rootView, btEdit, btSubmit, ivBack, ivHead,
          linXxyy, mRecycle, mScrollView, re, tvArea, tvCllx, tvJczt, tvJgbm, tvName, tvSj,
          tvTopTitle, tvYybh, tvYyzt);
    }
    // Example: with tv_sj absent, the first thirteen lookups succeed and the fourteenth breaks
    // out, so the message names tv_sj and tv_top_title onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
