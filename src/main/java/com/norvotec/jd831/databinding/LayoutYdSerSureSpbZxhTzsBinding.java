/*
 * Binds a LinearLayout-rooted layout to nine child views: three XGridViewForScrollView grids, one
 * LinearLayout and five TextViews. The inflate overloads build the tree and hand its root to bind,
 * which resolves each child by id beneath that root. It constructs the binding only when none is
 * missing. The first missing id, in alphabetical order of the id names, is reported in a
 * NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutYdSerSureSpbZxhTzsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridSjskHanImg;

  @NonNull
  public final XGridViewForScrollView gridSjskSqbImg;

  @NonNull
  public final XGridViewForScrollView gridSjskTzsImg;

  /**
   * Shares the id R.id.lin with LayoutYdSerSureGzhXxbFyjXysBinding; each binding finds the view
   * only within the root it was given.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvSjskHanImgInfo;

  @NonNull
  public final TextView tvSjskSqbImgInfo;

  @NonNull
  public final TextView tvSjskTzsImgInfo;

  @NonNull
  public final TextView tvSjskTzsImgInfo1;

  @NonNull
  public final TextView tvSjskTzsImgInfo2;

  /**
   * Arguments are positional, and the three grids and five TextViews each share a type, so their
   * order here, in bind and in the assignments must match.
   */
  private LayoutYdSerSureSpbZxhTzsBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridSjskHanImg,
      @NonNull XGridViewForScrollView gridSjskSqbImg,
      @NonNull XGridViewForScrollView gridSjskTzsImg, @NonNull LinearLayout lin,
      @NonNull TextView tvSjskHanImgInfo, @NonNull TextView tvSjskSqbImgInfo,
      @NonNull TextView tvSjskTzsImgInfo, @NonNull TextView tvSjskTzsImgInfo1,
      @NonNull TextView tvSjskTzsImgInfo2) {
    this.rootView = rootView;
    this.gridSjskHanImg = gridSjskHanImg;
    this.gridSjskSqbImg = gridSjskSqbImg;
    this.gridSjskTzsImg = gridSjskTzsImg;
    this.lin = lin;
    this.tvSjskHanImgInfo = tvSjskHanImgInfo;
    this.tvSjskSqbImgInfo = tvSjskSqbImgInfo;
    this.tvSjskTzsImgInfo = tvSjskTzsImgInfo;
    this.tvSjskTzsImgInfo1 = tvSjskTzsImgInfo1;
    this.tvSjskTzsImgInfo2 = tvSjskTzsImgInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYdSerSureSpbZxhTzsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYdSerSureSpbZxhTzsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the code below adds the root to parent only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yd_ser_sure_spb_zxh_tzs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYdSerSureSpbZxhTzsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if grid_sjsk_han_img exists but grid_sjsk_sqb_img
    // does not, the break leaves id at R.id.grid_sjsk_sqb_img and the remaining seven lookups are
    // skipped.
    missingId: {
      id = R.id.grid_sjsk_han_img;
      XGridViewForScrollView gridSjskHanImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskHanImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_sqb_img;
      XGridViewForScrollView gridSjskSqbImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskSqbImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_tzs_img;
      XGridViewForScrollView gridSjskTzsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskTzsImg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_han_img_info;
      TextView tvSjskHanImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskHanImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_sqb_img_info;
      TextView tvSjskSqbImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskSqbImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_tzs_img_info;
      TextView tvSjskTzsImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskTzsImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_tzs_img_info1;
      TextView tvSjskTzsImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskTzsImgInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_tzs_img_info2;
      TextView tvSjskTzsImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskTzsImgInfo2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new LayoutYdSerSureSpbZxhTzsBinding((LinearLayout) rootView, gridSjskHanImg,
          gridSjskSqbImg, gridSjskTzsImg, lin, tvSjskHanImgInfo, tvSjskSqbImgInfo, tvSjskTzsImgInfo,
          tvSjskTzsImgInfo1, tvSjskTzsImgInfo2);
    }
    // Turns the failed id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
