/*
 * Holds typed references to the views of the activity_pinggu_new_info layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each required id in a fixed order and calls the private constructor only
 * when all of them are present. For base, lin_popup, peo and top, bind hands the found view to
 * another binding class's bind method, so those fields expose nested bindings instead of raw
 * views. Every field is final and set once, and a missing view stops binding with an exception
 * that names the id.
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

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this class.
 */
public final class ActivityPingguNewInfoBinding implements ViewBinding {
  /**
   * The top-level view; it stays private and is reached only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a view but the binding that BaseTopGroundImgBinding.bind returns for the view with id
   * base; the views inside that subtree are reached through its fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btSpCode;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linCodeEdit;

  @NonNull
  public final LinearLayout linDfx;

  @NonNull
  public final LinearLayout linFxjb;

  @NonNull
  public final LinearLayout linFxlb;

  @NonNull
  public final LinearLayout linJcfg;

  /**
   * Despite the lin prefix, this holds a LayoutPopupSpBinding built from the view with id
   * lin_popup, not a LinearLayout.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LinearLayout linRemark;

  @NonNull
  public final LinearLayout linRytype;

  @NonNull
  public final LinearLayout linSqYlry;

  @NonNull
  public final LinearLayout linSqmj;

  @NonNull
  public final LinearLayout linWgYuan;

  @NonNull
  public final LinearLayout linXjdclx;

  @NonNull
  public final LinearLayout linZmcl;

  /**
   * Like base and linPopup, peo and top hold nested bindings built from the views with those ids.
   */
  @NonNull
  public final LayoutPeopleInfoBaseNewBinding peo;

  @NonNull
  public final LayoutPeopleInfoNewTopBinding top;

  @NonNull
  public final TextView tvFxjb;

  @NonNull
  public final TextView tvFxlb;

  @NonNull
  public final TextView tvJcfg;

  @NonNull
  public final TextView tvJdshg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRytype;

  @NonNull
  public final TextView tvSqYlry;

  @NonNull
  public final TextView tvSqmj;

  @NonNull
  public final TextView tvWgYuan;

  @NonNull
  public final TextView tvXjdclx;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityPingguNewInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btEdit, @NonNull TextView btSpCode,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linCodeEdit,
      @NonNull LinearLayout linDfx, @NonNull LinearLayout linFxjb, @NonNull LinearLayout linFxlb,
      @NonNull LinearLayout linJcfg, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LinearLayout linRemark, @NonNull LinearLayout linRytype,
      @NonNull LinearLayout linSqYlry, @NonNull LinearLayout linSqmj, @NonNull LinearLayout linWgYuan,
      @NonNull LinearLayout linXjdclx, @NonNull LinearLayout linZmcl,
      @NonNull LayoutPeopleInfoBaseNewBinding peo, @NonNull LayoutPeopleInfoNewTopBinding top,
      @NonNull TextView tvFxjb, @NonNull TextView tvFxlb, @NonNull TextView tvJcfg,
      @NonNull TextView tvJdshg, @NonNull TextView tvRemark, @NonNull TextView tvRytype,
      @NonNull TextView tvSqYlry, @NonNull TextView tvSqmj, @NonNull TextView tvWgYuan,
      @NonNull TextView tvXjdclx) {
    this.rootView = rootView;
    this.base = base;
    this.btEdit = btEdit;
    this.btSpCode = btSpCode;
    this.gridImg = gridImg;
    this.linCodeEdit = linCodeEdit;
    this.linDfx = linDfx;
    this.linFxjb = linFxjb;
    this.linFxlb = linFxlb;
    this.linJcfg = linJcfg;
    this.linPopup = linPopup;
    this.linRemark = linRemark;
    this.linRytype = linRytype;
    this.linSqYlry = linSqYlry;
    this.linSqmj = linSqmj;
    this.linWgYuan = linWgYuan;
    this.linXjdclx = linXjdclx;
    this.linZmcl = linZmcl;
    this.peo = peo;
    this.top = top;
    this.tvFxjb = tvFxjb;
    this.tvFxlb = tvFxlb;
    this.tvJcfg = tvJcfg;
    this.tvJdshg = tvJdshg;
    this.tvRemark = tvRemark;
    this.tvRytype = tvRytype;
    this.tvSqYlry = tvSqYlry;
    this.tvSqmj = tvSqmj;
    this.tvWgYuan = tvWgYuan;
    this.tvXjdclx = tvXjdclx;
  }

  /**
   * Returns the same view that bind received, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingguNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingguNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because the inflater would then return
    // parent rather than the layout's own root, and bind needs that root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_pinggu_new_info, parent, false);
    if (attachToParent) {
      // With a non-null parent, the inflater has already given the root layout params generated by
      // parent, so it is added here as the layout declares it.
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root stays inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout; rootView must be the layout's root,
   * because it is cast to CoordinatorLayout at the end.
   */
  @NonNull
  public static ActivityPingguNewInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if lin_dfx and tv_fxjb were both missing, the exception
      // would name lin_dfx, because the break happens there and id is never reassigned.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs at once on the found view; any exception it throws leaves this method
      // directly instead of going through the missing-id message below.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_sp_code;
      TextView btSpCode = ViewBindings.findChildViewById(rootView, id);
      if (btSpCode == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_code_edit;
      LinearLayout linCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (linCodeEdit == null) {
        break missingId;
      }

      id = R.id.lin_dfx;
      LinearLayout linDfx = ViewBindings.findChildViewById(rootView, id);
      if (linDfx == null) {
        break missingId;
      }

      id = R.id.lin_fxjb;
      LinearLayout linFxjb = ViewBindings.findChildViewById(rootView, id);
      if (linFxjb == null) {
        break missingId;
      }

      id = R.id.lin_fxlb;
      LinearLayout linFxlb = ViewBindings.findChildViewById(rootView, id);
      if (linFxlb == null) {
        break missingId;
      }

      id = R.id.lin_jcfg;
      LinearLayout linJcfg = ViewBindings.findChildViewById(rootView, id);
      if (linJcfg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Looked up as a plain View because only the nested binding created from it is stored.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.lin_remark;
      LinearLayout linRemark = ViewBindings.findChildViewById(rootView, id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.lin_rytype;
      LinearLayout linRytype = ViewBindings.findChildViewById(rootView, id);
      if (linRytype == null) {
        break missingId;
      }

      id = R.id.lin_sq_ylry;
      LinearLayout linSqYlry = ViewBindings.findChildViewById(rootView, id);
      if (linSqYlry == null) {
        break missingId;
      }

      id = R.id.lin_sqmj;
      LinearLayout linSqmj = ViewBindings.findChildViewById(rootView, id);
      if (linSqmj == null) {
        break missingId;
      }

      id = R.id.lin_wg_yuan;
      LinearLayout linWgYuan = ViewBindings.findChildViewById(rootView, id);
      if (linWgYuan == null) {
        break missingId;
      }

      id = R.id.lin_xjdclx;
      LinearLayout linXjdclx = ViewBindings.findChildViewById(rootView, id);
      if (linXjdclx == null) {
        break missingId;
      }

      id = R.id.lin_zmcl;
      LinearLayout linZmcl = ViewBindings.findChildViewById(rootView, id);
      if (linZmcl == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseNewBinding binding_peo = LayoutPeopleInfoBaseNewBinding.bind(peo);

      // peo's nested binding is already built before top is looked up, so a layout missing top
      // still runs LayoutPeopleInfoBaseNewBinding.bind first.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoNewTopBinding binding_top = LayoutPeopleInfoNewTopBinding.bind(top);

      id = R.id.tv_fxjb;
      TextView tvFxjb = ViewBindings.findChildViewById(rootView, id);
      if (tvFxjb == null) {
        break missingId;
      }

      id = R.id.tv_fxlb;
      TextView tvFxlb = ViewBindings.findChildViewById(rootView, id);
      if (tvFxlb == null) {
        break missingId;
      }

      id = R.id.tv_jcfg;
      TextView tvJcfg = ViewBindings.findChildViewById(rootView, id);
      if (tvJcfg == null) {
        break missingId;
      }

      id = R.id.tv_jdshg;
      TextView tvJdshg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdshg == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rytype;
      TextView tvRytype = ViewBindings.findChildViewById(rootView, id);
      if (tvRytype == null) {
        break missingId;
      }

      id = R.id.tv_sq_ylry;
      TextView tvSqYlry = ViewBindings.findChildViewById(rootView, id);
      if (tvSqYlry == null) {
        break missingId;
      }

      id = R.id.tv_sqmj;
      TextView tvSqmj = ViewBindings.findChildViewById(rootView, id);
      if (tvSqmj == null) {
        break missingId;
      }

      id = R.id.tv_wg_yuan;
      TextView tvWgYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvWgYuan == null) {
        break missingId;
      }

      id = R.id.tv_xjdclx;
      TextView tvXjdclx = ViewBindings.findChildViewById(rootView, id);
      if (tvXjdclx == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed, so a root of another type fails with
      // ClassCastException here rather than with the missing-view message.
      return new ActivityPingguNewInfoBinding((CoordinatorLayout) rootView, binding_base, btEdit,
          btSpCode, gridImg, linCodeEdit, linDfx, linFxjb, linFxlb, linJcfg, binding_linPopup,
          linRemark, linRytype, linSqYlry, linSqmj, linWgYuan, linXjdclx, linZmcl, binding_peo,
          binding_top, tvFxjb, tvFxlb, tvJcfg, tvJdshg, tvRemark, tvRytype, tvSqYlry, tvSqmj,
          tvWgYuan, tvXjdclx);
    }
    // Reached only after a break. The id is turned into its full name, such as
    // "com.norvotec.jd831:id/tv_fxjb", so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout therefore fails when bind runs, not later when a caller first touches a
    // field that would have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
