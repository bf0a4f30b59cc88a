/*
 * Binds the views of the layout_peo_status_info_ydfw layout to typed final fields. inflate builds
 * the view tree from that layout resource and hands its root to bind. bind looks up each of twelve
 * child IDs under that root and passes them, with the root, to the private constructor. Once an
 * instance exists, every field refers to a view inside the tree that getRoot returns, and the
 * binding holds no other state, so callers read and change the views directly through the fields.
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

public final class LayoutPeoStatusInfoYdfwBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout linYylx;

  @NonNull
  public final LinearLayout linYyqk;

  @NonNull
  public final TextView tvBghZxd;

  @NonNull
  public final TextView tvYdBgCase;

  @NonNull
  public final TextView tvYdBgtj;

  @NonNull
  public final TextView tvYdFwkssjTitle;

  @NonNull
  public final TextView tvYdJdjg;

  @NonNull
  public final TextView tvYdKssj;

  @NonNull
  public final TextView tvYdLx;

  @NonNull
  public final TextView tvYdQk;

  @NonNull
  public final TextView tvYdZxd;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private LayoutPeoStatusInfoYdfwBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull LinearLayout linYylx, @NonNull LinearLayout linYyqk, @NonNull TextView tvBghZxd,
      @NonNull TextView tvYdBgCase, @NonNull TextView tvYdBgtj, @NonNull TextView tvYdFwkssjTitle,
      @NonNull TextView tvYdJdjg, @NonNull TextView tvYdKssj, @NonNull TextView tvYdLx,
      @NonNull TextView tvYdQk, @NonNull TextView tvYdZxd) {
    this.rootView = rootView;
    this.card = card;
    this.linYylx = linYylx;
    this.linYyqk = linYyqk;
    this.tvBghZxd = tvBghZxd;
    this.tvYdBgCase = tvYdBgCase;
    this.tvYdBgtj = tvYdBgtj;
    this.tvYdFwkssjTitle = tvYdFwkssjTitle;
    this.tvYdJdjg = tvYdJdjg;
    this.tvYdKssj = tvYdKssj;
    this.tvYdLx = tvYdLx;
    this.tvYdQk = tvYdQk;
    this.tvYdZxd = tvYdZxd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPeoStatusInfoYdfwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoYdfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it, and attaching is left to addView below. With attachToParent true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_peo_status_info_ydfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoYdfwBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view missing in this fixed order, and the later lookups are skipped.
    missingId: {
      id = R.id.card;
      // The search covers only the views under rootView, so the ID card, which other layouts also
      // use, resolves to this layout's own view.
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lin_yylx;
      LinearLayout linYylx = ViewBindings.findChildViewById(rootView, id);
      if (linYylx == null) {
        break missingId;
      }

      id = R.id.lin_yyqk;
      LinearLayout linYyqk = ViewBindings.findChildViewById(rootView, id);
      if (linYyqk == null) {
        break missingId;
      }

      id = R.id.tv_bgh_zxd;
      TextView tvBghZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvBghZxd == null) {
        break missingId;
      }

      id = R.id.tv_yd_bg_case;
      TextView tvYdBgCase = ViewBindings.findChildViewById(rootView, id);
      if (tvYdBgCase == null) {
        break missingId;
      }

      id = R.id.tv_yd_bgtj;
      TextView tvYdBgtj = ViewBindings.findChildViewById(rootView, id);
      if (tvYdBgtj == null) {
        break missingId;
      }

      id = R.id.tv_yd_fwkssj_title;
      TextView tvYdFwkssjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYdFwkssjTitle == null) {
        break missingId;
      }

      id = R.id.tv_yd_jdjg;
      TextView tvYdJdjg = ViewBindings.findChildViewById(rootView, id);
      if (tvYdJdjg == null) {
        break missingId;
      }

      id = R.id.tv_yd_kssj;
      TextView tvYdKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvYdKssj == null) {
        break missingId;
      }

      id = R.id.tv_yd_lx;
      TextView tvYdLx = ViewBindings.findChildViewById(rootView, id);
      if (tvYdLx == null) {
        break missingId;
      }

      id = R.id.tv_yd_qk;
      TextView tvYdQk = ViewBindings.findChildViewById(rootView, id);
      if (tvYdQk == null) {
        break missingId;
      }

      id = R.id.tv_yd_zxd;
      TextView tvYdZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvYdZxd == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new LayoutPeoStatusInfoYdfwBinding((LinearLayout) rootView, card, linYylx, linYyqk,
          tvBghZxd, tvYdBgCase, tvYdBgtj, tvYdFwkssjTitle, tvYdJdjg, tvYdKssj, tvYdLx, tvYdQk,
          tvYdZxd);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tv_yd_kssj is
    // absent but the eight lookups before it succeed, the block exits there and the exception
    // names tv_yd_kssj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
