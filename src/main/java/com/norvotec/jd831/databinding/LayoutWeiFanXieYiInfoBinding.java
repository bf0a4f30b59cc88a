/*
 * Binds a LinearLayout-rooted layout to twenty-one child views: one XGridViewForScrollView, eight
 * LinearLayouts and twelve TextViews. inflate creates the tree and delegates to bind, which
 * resolves each child once by id beneath the given root. It builds the instance only when every
 * lookup succeeds. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of the root it was built from.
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

public final class LayoutWeiFanXieYiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImgZm;

  @NonNull
  public final LinearLayout linHui;

  @NonNull
  public final LinearLayout linOther;

  @NonNull
  public final LinearLayout linOut;

  @NonNull
  public final LinearLayout linPcsName;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linWf;

  @NonNull
  public final LinearLayout linWfYan;

  @NonNull
  public final LinearLayout linZm;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvDealYan;

  @NonNull
  public final TextView tvHuiTime;

  @NonNull
  public final TextView tvIsYjPcs;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvWfShi;

  @NonNull
  public final TextView tvWfShiYan;

  @NonNull
  public final TextView tvWfType;

  @NonNull
  public final TextView tvWflx;

  @NonNull
  public final TextView tvYjPcs;

  @NonNull
  public final TextView tvYzwfType;

  private LayoutWeiFanXieYiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImgZm, @NonNull LinearLayout linHui,
      @NonNull LinearLayout linOther, @NonNull LinearLayout linOut,
      @NonNull LinearLayout linPcsName, @NonNull LinearLayout linType, @NonNull LinearLayout linWf,
      @NonNull LinearLayout linWfYan, @NonNull LinearLayout linZm, @NonNull TextView tvDeal,
      @NonNull TextView tvDealYan, @NonNull TextView tvHuiTime, @NonNull TextView tvIsYjPcs,
      @NonNull TextView tvOther, @NonNull TextView tvOutTime, @NonNull TextView tvWfShi,
      @NonNull TextView tvWfShiYan, @NonNull TextView tvWfType, @NonNull TextView tvWflx,
      @NonNull TextView tvYjPcs, @NonNull TextView tvYzwfType) {
    this.rootView = rootView;
    this.gridImgZm = gridImgZm;
    this.linHui = linHui;
    this.linOther = linOther;
    this.linOut = linOut;
    this.linPcsName = linPcsName;
    this.linType = linType;
    this.linWf = linWf;
    this.linWfYan = linWfYan;
    this.linZm = linZm;
    this.tvDeal = tvDeal;
    this.tvDealYan = tvDealYan;
    this.tvHuiTime = tvHuiTime;
    this.tvIsYjPcs = tvIsYjPcs;
    this.tvOther = tvOther;
    this.tvOutTime = tvOutTime;
    this.tvWfShi = tvWfShi;
    this.tvWfShiYan = tvWfShiYan;
    this.tvWfType = tvWfType;
    this.tvWflx = tvWflx;
    this.tvYjPcs = tvYjPcs;
    this.tvYzwfType = tvYzwfType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeiFanXieYiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root carries no layout
    // parameters from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeiFanXieYiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters here; attaching is done by hand below, which keeps
    // the same path to bind whether or not the root is added. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_wei_fan_xie_yi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeiFanXieYiInfoBinding bind(@NonNull View rootView) {
    // Shared across all lookups, it always holds the id most recently tried, which after a break
    // is the one whose view was missing.
    int id;
    missingId: {
      id = R.id.grid_img_zm;
      // findChildViewById is generic, so its result is cast to the declared local type on this
      // assignment; a view of another class under this id raises ClassCastException rather than
      // being treated as missing.
      XGridViewForScrollView gridImgZm = ViewBindings.findChildViewById(rootView, id);
      if (gridImgZm == null) {
        break missingId;
      }

      id = R.id.lin_hui;
      LinearLayout linHui = ViewBindings.findChildViewById(rootView, id);
      if (linHui == null) {
        break missingId;
      }

      id = R.id.lin_other;
      LinearLayout linOther = ViewBindings.findChildViewById(rootView, id);
      if (linOther == null) {
        break missingId;
      }

      id = R.id.lin_out;
      LinearLayout linOut = ViewBindings.findChildViewById(rootView, id);
      if (linOut == null) {
        break missingId;
      }

      id = R.id.lin_pcs_name;
      LinearLayout linPcsName = ViewBindings.findChildViewById(rootView, id);
      if (linPcsName == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_wf;
      LinearLayout linWf = ViewBindings.findChildViewById(rootView, id);
      if (linWf == null) {
        break missingId;
      }

      id = R.id.lin_wf_yan;
      LinearLayout linWfYan = ViewBindings.findChildViewById(rootView, id);
      if (linWfYan == null) {
        break missingId;
      }

      id = R.id.lin_zm;
      LinearLayout linZm = ViewBindings.findChildViewById(rootView, id);
      if (linZm == null) {
        break missingId;
      }

      // TextView lookups start here, after all LinearLayouts. Because ids are tried in
      // alphabetical order of their names, this order decides which missing view gets reported
      // when several are absent.
      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_deal_yan;
      TextView tvDealYan = ViewBindings.findChildViewById(rootView, id);
      if (tvDealYan == null) {
        break missingId;
      }

      id = R.id.tv_hui_time;
      TextView tvHuiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHuiTime == null) {
        break missingId;
      }

      id = R.id.tv_is_yj_pcs;
      TextView tvIsYjPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvIsYjPcs == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_wf_shi;
      TextView tvWfShi = ViewBindings.findChildViewById(rootView, id);
      if (tvWfShi == null) {
        break missingId;
      }

      id = R.id.tv_wf_shi_yan;
      TextView tvWfShiYan = ViewBindings.findChildViewById(rootView, id);
      if (tvWfShiYan == null) {
        break missingId;
      }

      id = R.id.tv_wf_type;
      TextView tvWfType = ViewBindings.findChildViewById(rootView, id);
      if (tvWfType == null) {
        break missingId;
      }

      id = R.id.tv_wflx;
      TextView tvWflx = ViewBindings.findChildViewById(rootView, id);
      if (tvWflx == null) {
        break missingId;
      }

      id = R.id.tv_yj_pcs;
      TextView tvYjPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvYjPcs == null) {
        break missingId;
      }

      id = R.id.tv_yzwf_type;
      TextView tvYzwfType = ViewBindings.findChildViewById(rootView, id);
      if (tvYzwfType == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded. The arguments are matched by position to the
      // constructor, where twelve TextViews in a row let a swapped pair compile unnoticed.
      return new LayoutWeiFanXieYiInfoBinding((LinearLayout) rootView, gridImgZm, linHui, linOther,
          linOut, linPcsName, linType, linWf, linWfYan, linZm, tvDeal, tvDealYan, tvHuiTime,
          tvIsYjPcs, tvOther, tvOutTime, tvWfShi, tvWfShiYan, tvWfType, tvWflx, tvYjPcs,
          tvYzwfType);
    }
    // Runs only after a break. For example, if every view up to tv_wflx exists but tv_yj_pcs does
    // not, id is R.id.tv_yj_pcs and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
