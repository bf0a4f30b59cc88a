/*
 * Binds the layout_task_mu_biao_base_info layout to one field per required child: an
 * XGridViewForScrollView, a LinearLayout and twelve TextViews. Callers inflate through either
 * inflate overload or bind an existing view. Every path ends in bind, which looks up the fourteen
 * children in field order and builds the binding through the private constructor only when all of
 * them are found. The root LinearLayout is held privately and exposed through getRoot, not as a
 * named field.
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

public final class LayoutTaskMuBiaoBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under grid_img is of another class, the assignment from findChildViewById in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linZf;

  @NonNull
  public final TextView tvPfms;

  @NonNull
  public final TextView tvRwfz;

  @NonNull
  public final TextView tvRwlx;

  @NonNull
  public final TextView tvRwmc;

  @NonNull
  public final TextView tvRwms;

  @NonNull
  public final TextView tvRwyq;

  @NonNull
  public final TextView tvRwzq;

  @NonNull
  public final TextView tvTjzl;

  @NonNull
  public final TextView tvZfdw;

  @NonNull
  public final TextView tvZfr;

  @NonNull
  public final TextView tvZfrdh;

  @NonNull
  public final TextView tvZrdw;

  private LayoutTaskMuBiaoBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linZf,
      @NonNull TextView tvPfms, @NonNull TextView tvRwfz, @NonNull TextView tvRwlx,
      @NonNull TextView tvRwmc, @NonNull TextView tvRwms, @NonNull TextView tvRwyq,
      @NonNull TextView tvRwzq, @NonNull TextView tvTjzl, @NonNull TextView tvZfdw,
      @NonNull TextView tvZfr, @NonNull TextView tvZfrdh, @NonNull TextView tvZrdw) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.linZf = linZf;
    this.tvPfms = tvPfms;
    this.tvRwfz = tvRwfz;
    this.tvRwlx = tvRwlx;
    this.tvRwmc = tvRwmc;
    this.tvRwms = tvRwms;
    this.tvRwyq = tvRwyq;
    this.tvRwzq = tvRwzq;
    this.tvTjzl = tvTjzl;
    this.tvZfdw = tvZfdw;
    this.tvZfr = tvZfr;
    this.tvZfrdh = tvZfrdh;
    this.tvZrdw = tvZrdw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskMuBiaoBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskMuBiaoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result equal to the layout's root, and the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.layout_task_mu_biao_base_info, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows attachment, a missing child throws after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTaskMuBiaoBaseInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each block reassigns id before its lookup, so when a break happens, id names the child
      // that was not found.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_zf;
      LinearLayout linZf = ViewBindings.findChildViewById(rootView, id);
      if (linZf == null) {
        break missingId;
      }

      id = R.id.tv_pfms;
      TextView tvPfms = ViewBindings.findChildViewById(rootView, id);
      if (tvPfms == null) {
        break missingId;
      }

      id = R.id.tv_rwfz;
      TextView tvRwfz = ViewBindings.findChildViewById(rootView, id);
      if (tvRwfz == null) {
        break missingId;
      }

      id = R.id.tv_rwlx;
      TextView tvRwlx = ViewBindings.findChildViewById(rootView, id);
      if (tvRwlx == null) {
        break missingId;
      }

      id = R.id.tv_rwmc;
      TextView tvRwmc = ViewBindings.findChildViewById(rootView, id);
      if (tvRwmc == null) {
        break missingId;
      }

      id = R.id.tv_rwms;
      TextView tvRwms = ViewBindings.findChildViewById(rootView, id);
      if (tvRwms == null) {
        break missingId;
      }

      id = R.id.tv_rwyq;
      TextView tvRwyq = ViewBindings.findChildViewById(rootView, id);
      if (tvRwyq == null) {
        break missingId;
      }

      id = R.id.tv_rwzq;
      TextView tvRwzq = ViewBindings.findChildViewById(rootView, id);
      if (tvRwzq == null) {
        break missingId;
      }

      id = R.id.tv_tjzl;
      TextView tvTjzl = ViewBindings.findChildViewById(rootView, id);
      if (tvTjzl == null) {
        break missingId;
      }

      id = R.id.tv_zfdw;
      TextView tvZfdw = ViewBindings.findChildViewById(rootView, id);
      if (tvZfdw == null) {
        break missingId;
      }

      id = R.id.tv_zfr;
      TextView tvZfr = ViewBindings.findChildViewById(rootView, id);
      if (tvZfr == null) {
        break missingId;
      }

      id = R.id.tv_zfrdh;
      TextView tvZfrdh = ViewBindings.findChildViewById(rootView, id);
      if (tvZfrdh == null) {
        break missingId;
      }

      id = R.id.tv_zrdw;
      TextView tvZrdw = ViewBindings.findChildViewById(rootView, id);
      if (tvZrdw == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast here, so a root that is
      // not a LinearLayout fails with a ClassCastException rather than the missing-view error.
      return new LayoutTaskMuBiaoBaseInfoBinding((LinearLayout) rootView, gridImg, linZf, tvPfms,
          tvRwfz, tvRwlx, tvRwmc, tvRwms, tvRwyq, tvRwzq, tvTjzl, tvZfdw, tvZfr, tvZfrdh, tvZrdw);
    }
    // For example, if tv_rwms is absent, the lookups from grid_img through tv_rwmc pass and the
    // break leaves id as tv_rwms. getResourceName then turns that int into the readable name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
