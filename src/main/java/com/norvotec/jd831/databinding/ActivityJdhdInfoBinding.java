/*
 * Binds the activity_jdhd_info layout, a CoordinatorLayout root with twenty-four required views:
 * the included base header, three TextViews prefixed bt, three XGridViewForScrollView grids, five
 * LinearLayout containers and thirteen further TextViews. inflate creates the tree and passes it
 * to bind. bind looks up every id in declaration order and throws as soon as one is absent, so a
 * returned binding always has every field filled. The private constructor is reached only from
 * bind, and fields are final, so the set of views cannot change after binding. Adding a view means
 * updating the field list, constructor parameters, constructor body and the lookup sequence
 * together.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityJdhdInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included layout rather than a View; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * btFangQi, btLook and btSure are typed as TextView, not Button, so code using them sees
   * TextView's API.
   */
  @NonNull
  public final TextView btFangQi;

  @NonNull
  public final TextView btLook;

  @NonNull
  public final TextView btSure;

  /**
   * gridFj, gridImg and gridVideo are XGridViewForScrollView from the app's own widget package
   * rather than the stock GridView.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * llDz, llNl, llWj, llXb and llZy are containers whose children are not bound individually here;
   * changing visibility of one affects its whole subtree.
   */
  @NonNull
  public final LinearLayout llDz;

  @NonNull
  public final LinearLayout llNl;

  @NonNull
  public final LinearLayout llWj;

  @NonNull
  public final LinearLayout llXb;

  @NonNull
  public final LinearLayout llZy;

  @NonNull
  public final TextView tvCydh;

  @NonNull
  public final TextView tvCyxm;

  @NonNull
  public final TextView tvDzXx;

  @NonNull
  public final TextView tvFjsm;

  @NonNull
  public final TextView tvHdjj;

  @NonNull
  public final TextView tvHdlx;

  @NonNull
  public final TextView tvHdmc;

  @NonNull
  public final TextView tvHdsj;

  @NonNull
  public final TextView tvNl;

  @NonNull
  public final TextView tvTjsj;

  @NonNull
  public final TextView tvXb;

  @NonNull
  public final TextView tvZy;

  private ActivityJdhdInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btFangQi,
      @NonNull TextView btLook, @NonNull TextView btSure,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout llDz,
      @NonNull LinearLayout llNl, @NonNull LinearLayout llWj, @NonNull LinearLayout llXb,
      @NonNull LinearLayout llZy, @NonNull TextView tvCydh, @NonNull TextView tvCyxm,
      @NonNull TextView tvDzXx, @NonNull TextView tvFjsm, @NonNull TextView tvHdjj,
      @NonNull TextView tvHdlx, @NonNull TextView tvHdmc, @NonNull TextView tvHdsj,
      @NonNull TextView tvNl, @NonNull TextView tvTjsj, @NonNull TextView tvXb,
      @NonNull TextView tvZy) {
    // Assignment order does not matter, but each parameter must land in its matching field because
    // most share the TextView type.
    this.rootView = rootView;
    this.base = base;
    this.btFangQi = btFangQi;
    this.btLook = btLook;
    this.btSure = btSure;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.llDz = llDz;
    this.llNl = llNl;
    this.llWj = llWj;
    this.llXb = llXb;
    this.llZy = llZy;
    this.tvCydh = tvCydh;
    this.tvCyxm = tvCyxm;
    this.tvDzXx = tvDzXx;
    this.tvFjsm = tvFjsm;
    this.tvHdjj = tvHdjj;
    this.tvHdlx = tvHdlx;
    this.tvHdmc = tvHdmc;
    this.tvHdsj = tvHdsj;
    this.tvNl = tvNl;
    this.tvTjsj = tvTjsj;
    this.tvXb = tvXb;
    this.tvZy = tvZy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdhdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdhdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then adding by hand returns the layout root, not the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_jdhd_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdhdInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Runs the include's own required-view checks, which may throw before any bt view is looked
      // up.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_fang_qi;
      TextView btFangQi = ViewBindings.findChildViewById(rootView, id);
      if (btFangQi == null) {
        break missingId;
      }

      id = R.id.bt_look;
      TextView btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // The three grids are all the same type, so a mixed-up id here would still compile and bind
      // the wrong grid.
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

      id = R.id.ll_dz;
      LinearLayout llDz = ViewBindings.findChildViewById(rootView, id);
      if (llDz == null) {
        break missingId;
      }

      id = R.id.ll_nl;
      LinearLayout llNl = ViewBindings.findChildViewById(rootView, id);
      if (llNl == null) {
        break missingId;
      }

      id = R.id.ll_wj;
      LinearLayout llWj = ViewBindings.findChildViewById(rootView, id);
      if (llWj == null) {
        break missingId;
      }

      id = R.id.ll_xb;
      LinearLayout llXb = ViewBindings.findChildViewById(rootView, id);
      if (llXb == null) {
        break missingId;
      }

      id = R.id.ll_zy;
      LinearLayout llZy = ViewBindings.findChildViewById(rootView, id);
      if (llZy == null) {
        break missingId;
      }

      // From here every lookup yields a TextView; when several ids are absent only the earliest in
      // this sequence is reported, e.g. with tv_cyxm and tv_zy both absent the exception names
      // tv_cyxm.
      id = R.id.tv_cydh;
      TextView tvCydh = ViewBindings.findChildViewById(rootView, id);
      if (tvCydh == null) {
        break missingId;
      }

      id = R.id.tv_cyxm;
      TextView tvCyxm = ViewBindings.findChildViewById(rootView, id);
      if (tvCyxm == null) {
        break missingId;
      }

      // The id keeps the mixed-case name tv_dzXx, while the field is tvDzXx.
      id = R.id.tv_dzXx;
      TextView tvDzXx = ViewBindings.findChildViewById(rootView, id);
      if (tvDzXx == null) {
        break missingId;
      }

      id = R.id.tv_fjsm;
      TextView tvFjsm = ViewBindings.findChildViewById(rootView, id);
      if (tvFjsm == null) {
        break missingId;
      }

      id = R.id.tv_hdjj;
      TextView tvHdjj = ViewBindings.findChildViewById(rootView, id);
      if (tvHdjj == null) {
        break missingId;
      }

      id = R.id.tv_hdlx;
      TextView tvHdlx = ViewBindings.findChildViewById(rootView, id);
      if (tvHdlx == null) {
        break missingId;
      }

      id = R.id.tv_hdmc;
      TextView tvHdmc = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmc == null) {
        break missingId;
      }

      id = R.id.tv_hdsj;
      TextView tvHdsj = ViewBindings.findChildViewById(rootView, id);
      if (tvHdsj == null) {
        break missingId;
      }

      id = R.id.tv_nl;
      TextView tvNl = ViewBindings.findChildViewById(rootView, id);
      if (tvNl == null) {
        break missingId;
      }

      id = R.id.tv_tjsj;
      TextView tvTjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvTjsj == null) {
        break missingId;
      }

      id = R.id.tv_xb;
      TextView tvXb = ViewBindings.findChildViewById(rootView, id);
      if (tvXb == null) {
        break missingId;
      }

      id = R.id.tv_zy;
      TextView tvZy = ViewBindings.findChildViewById(rootView, id);
      if (tvZy == null) {
        break missingId;
      }

      // Arguments must follow constructor order; since most are TextView, swapping two would
      // compile and silently bind the wrong view. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityJdhdInfoBinding((CoordinatorLayout) rootView, baseBinding, btFangQi,
          btLook, btSure, gridFj, gridImg, gridVideo, llDz, llNl, llWj, llXb, llZy, tvCydh, tvCyxm,
          tvDzXx, tvFjsm, tvHdjj, tvHdlx, tvHdmc, tvHdsj, tvNl, tvTjsj, tvXb, tvZy);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, so
    // the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
