/*
 * Maps the layout_yujing_yjczxq_ywzl layout to thirteen typed fields, held beside the root
 * LinearLayout: one XGridViewForScrollView, five LinearLayouts and seven TextViews. inflate
 * creates the tree and forwards it to bind, which checks each view in field order. bind builds the
 * instance only when every lookup succeeds, and otherwise throws, naming the first view that is
 * absent. Instances are immutable, so binding a new root means calling bind again.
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

public final class LayoutYujingYjczxqYwzlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridSmwj;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBz;

  @NonNull
  public final LinearLayout linJg;

  @NonNull
  public final LinearLayout linJs;

  @NonNull
  public final LinearLayout linZl;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvFyjg;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvSfjxZl;

  @NonNull
  public final TextView tvYy;

  @NonNull
  public final TextView tvYyTitle;

  @NonNull
  public final TextView tvZt;

  private LayoutYujingYjczxqYwzlBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridSmwj, @NonNull LinearLayout lin,
      @NonNull LinearLayout linBz, @NonNull LinearLayout linJg, @NonNull LinearLayout linJs,
      @NonNull LinearLayout linZl, @NonNull TextView tvBz, @NonNull TextView tvFyjg,
      @NonNull TextView tvJssj, @NonNull TextView tvSfjxZl, @NonNull TextView tvYy,
      @NonNull TextView tvYyTitle, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.gridSmwj = gridSmwj;
    this.lin = lin;
    this.linBz = linBz;
    this.linJg = linJg;
    this.linJs = linJs;
    this.linZl = linZl;
    this.tvBz = tvBz;
    this.tvFyjg = tvFyjg;
    this.tvJssj = tvJssj;
    this.tvSfjxZl = tvSfjxZl;
    this.tvYy = tvYy;
    this.tvYyTitle = tvYyTitle;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYujingYjczxqYwzlBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYujingYjczxqYwzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to this layout's top view even when a
    // parent is given. The parent then only supplies layout params, and the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yujing_yjczxq_ywzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYujingYjczxqYwzlBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit: the first null breaks out of the block, and because id
    // is reassigned just before each search, it names exactly that view. For example, if lin_jg is
    // missing, grid_smwj, lin and lin_bz are found and the fourth search fails. Later lookups such
    // as tv_zt are then never attempted.
    missingId: {
      id = R.id.grid_smwj;
      XGridViewForScrollView gridSmwj = ViewBindings.findChildViewById(rootView, id);
      if (gridSmwj == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_bz;
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      id = R.id.lin_jg;
      LinearLayout linJg = ViewBindings.findChildViewById(rootView, id);
      if (linJg == null) {
        break missingId;
      }

      id = R.id.lin_js;
      LinearLayout linJs = ViewBindings.findChildViewById(rootView, id);
      if (linJs == null) {
        break missingId;
      }

      id = R.id.lin_zl;
      LinearLayout linZl = ViewBindings.findChildViewById(rootView, id);
      if (linZl == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_fyjg;
      TextView tvFyjg = ViewBindings.findChildViewById(rootView, id);
      if (tvFyjg == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = ViewBindings.findChildViewById(rootView, id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_sfjx_zl;
      TextView tvSfjxZl = ViewBindings.findChildViewById(rootView, id);
      if (tvSfjxZl == null) {
        break missingId;
      }

      id = R.id.tv_yy;
      TextView tvYy = ViewBindings.findChildViewById(rootView, id);
      if (tvYy == null) {
        break missingId;
      }

      id = R.id.tv_yy_title;
      TextView tvYyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYyTitle == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      // This is reached only when all thirteen views were found. The cast requires the bound root
      // to be a LinearLayout, or a ClassCastException is thrown.
      return new LayoutYujingYjczxqYwzlBinding((LinearLayout) rootView, gridSmwj, lin, linBz, linJg,
          linJs, linZl, tvBz, tvFyjg, tvJssj, tvSfjxZl, tvYy, tvYyTitle, tvZt);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so for the
    // case traced above the message ends in :id/lin_jg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
