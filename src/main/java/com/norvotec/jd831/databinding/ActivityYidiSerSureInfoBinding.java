/*
 * Binds the activity_yidi_ser_sure_info layout to typed references: inflate loads the layout and
 * hands its root to bind. bind finds each required child by id, wraps the four included
 * sub-layouts (base, peo, ydHjSqBg, ydHjZxTz) in their own binding classes, and passes everything
 * to the private constructor. The object holds only final references taken at bind time. A missing
 * view aborts binding with a NullPointerException naming that view's resource name. A root that is
 * not a CoordinatorLayout fails the cast.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityYidiSerSureInfoBinding implements ViewBinding {
  /**
   * The layout's top view; the cast in bind fixes its type as CoordinatorLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the layout included under R.id.base, built by BaseTopGroundImgBinding.bind, so its
   * child views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btNo;

  @NonNull
  public final TextView btTg;

  @NonNull
  public final EditText etJdJg;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linTlsc;

  /**
   * Binding for the layout included under R.id.peo; like base, it is bound as soon as its view is
   * found.
   */
  @NonNull
  public final LayoutPeopleInfoTopTwoBinding peo;

  @NonNull
  public final RecyclerView recycleGx;

  @NonNull
  public final TextView tvBgSjJzd;

  @NonNull
  public final TextView tvBgtj;

  @NonNull
  public final TextView tvGbZxd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSfQyhj;

  @NonNull
  public final TextView tvTlSc;

  @NonNull
  public final TextView tvYdfwKsTime;

  /**
   * These two bindings wrap the views at R.id.yd_hj_sq_bg and R.id.yd_hj_zx_tz, the last lookups
   * in bind, so a gap in either is reported only after every earlier view was found.
   */
  @NonNull
  public final LayoutYdSerSureGzhXxbFyjXysBinding ydHjSqBg;

  @NonNull
  public final LayoutYdSerSureSpbZxhTzsBinding ydHjZxTz;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityYidiSerSureInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btNo, @NonNull TextView btTg,
      @NonNull EditText etJdJg, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linTlsc,
      @NonNull LayoutPeopleInfoTopTwoBinding peo, @NonNull RecyclerView recycleGx,
      @NonNull TextView tvBgSjJzd, @NonNull TextView tvBgtj, @NonNull TextView tvGbZxd,
      @NonNull TextView tvRemark, @NonNull TextView tvSfQyhj, @NonNull TextView tvTlSc,
      @NonNull TextView tvYdfwKsTime, @NonNull LayoutYdSerSureGzhXxbFyjXysBinding ydHjSqBg,
      @NonNull LayoutYdSerSureSpbZxhTzsBinding ydHjZxTz) {
    this.rootView = rootView;
    this.base = base;
    this.btNo = btNo;
    this.btTg = btTg;
    this.etJdJg = etJdJg;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.linTlsc = linTlsc;
    this.peo = peo;
    this.recycleGx = recycleGx;
    this.tvBgSjJzd = tvBgSjJzd;
    this.tvBgtj = tvBgtj;
    this.tvGbZxd = tvGbZxd;
    this.tvRemark = tvRemark;
    this.tvSfQyhj = tvSfQyhj;
    this.tvTlSc = tvTlSc;
    this.tvYdfwKsTime = tvYdfwKsTime;
    this.ydHjSqBg = ydHjSqBg;
    this.ydHjZxTz = ydHjZxTz;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYidiSerSureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere; the caller places it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYidiSerSureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root itself rather
    // than parent; parent, when given, only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yidi_ser_sure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYidiSerSureInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each id is stored just before its lookup, so after a break id holds the one that was not
    // found; the code after this block is reachable only through a break.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs immediately and may itself throw for a view missing inside the
      // included layout, before later ids here are checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_no;
      TextView btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_tg;
      TextView btTg = ViewBindings.findChildViewById(rootView, id);
      if (btTg == null) {
        break missingId;
      }

      id = R.id.et_jd_jg;
      EditText etJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etJdJg == null) {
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

      id = R.id.lin_tlsc;
      LinearLayout linTlsc = ViewBindings.findChildViewById(rootView, id);
      if (linTlsc == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoTopTwoBinding binding_peo = LayoutPeopleInfoTopTwoBinding.bind(peo);

      id = R.id.recycle_gx;
      RecyclerView recycleGx = ViewBindings.findChildViewById(rootView, id);
      if (recycleGx == null) {
        break missingId;
      }

      id = R.id.tv_bg_sj_jzd;
      TextView tvBgSjJzd = ViewBindings.findChildViewById(rootView, id);
      if (tvBgSjJzd == null) {
        break missingId;
      }

      id = R.id.tv_bgtj;
      TextView tvBgtj = ViewBindings.findChildViewById(rootView, id);
      if (tvBgtj == null) {
        break missingId;
      }

      id = R.id.tv_gb_zxd;
      TextView tvGbZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvGbZxd == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sf_qyhj;
      TextView tvSfQyhj = ViewBindings.findChildViewById(rootView, id);
      if (tvSfQyhj == null) {
        break missingId;
      }

      id = R.id.tv_tl_sc;
      TextView tvTlSc = ViewBindings.findChildViewById(rootView, id);
      if (tvTlSc == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_ks_time;
      TextView tvYdfwKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwKsTime == null) {
        break missingId;
      }

      id = R.id.yd_hj_sq_bg;
      View ydHjSqBg = ViewBindings.findChildViewById(rootView, id);
      if (ydHjSqBg == null) {
        break missingId;
      }
      LayoutYdSerSureGzhXxbFyjXysBinding binding_ydHjSqBg = LayoutYdSerSureGzhXxbFyjXysBinding.bind(ydHjSqBg);

      id = R.id.yd_hj_zx_tz;
      View ydHjZxTz = ViewBindings.findChildViewById(rootView, id);
      if (ydHjZxTz == null) {
        break missingId;
      }
      LayoutYdSerSureSpbZxhTzsBinding binding_ydHjZxTz = LayoutYdSerSureSpbZxhTzsBinding.bind(ydHjZxTz);

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityYidiSerSureInfoBinding((CoordinatorLayout) rootView, binding_base, btNo,
          btTg, etJdJg, gridImg, gridVideo, linTlsc, binding_peo, recycleGx, tvBgSjJzd, tvBgtj,
          tvGbZxd, tvRemark, tvSfQyhj, tvTlSc, tvYdfwKsTime, binding_ydHjSqBg, binding_ydHjZxTz);
    }
    // Turns the failing int id into its full resource name; for example, a missing bt_no gives a
    // name ending in id/bt_no, so the message points at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
