/*
 * Binds a layout with a LinearLayout root to nine required children: four LinearLayout rows and
 * five TextViews. inflate resolves the layout resource and hands the root to bind. bind looks each
 * id up in order and returns a fully populated instance, or throws naming the first missing id.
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

public final class LayoutBaobeiSureMsgBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same view object bind received, assigned directly
   * without copying.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBhBz;

  @NonNull
  public final LinearLayout linCxsj;

  @NonNull
  public final LinearLayout linQrSj;

  @NonNull
  public final LinearLayout linQrr;

  @NonNull
  public final TextView tvBbr;

  @NonNull
  public final TextView tvBbsj;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCxsj;

  @NonNull
  public final TextView tvZt;

  private LayoutBaobeiSureMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBhBz,
      @NonNull LinearLayout linCxsj, @NonNull LinearLayout linQrSj, @NonNull LinearLayout linQrr,
      @NonNull TextView tvBbr, @NonNull TextView tvBbsj, @NonNull TextView tvBz,
      @NonNull TextView tvCxsj, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.linBhBz = linBhBz;
    this.linCxsj = linCxsj;
    this.linQrSj = linQrSj;
    this.linQrr = linQrr;
    this.tvBbr = tvBbr;
    this.tvBbsj = tvBbsj;
    this.tvBz = tvBz;
    this.tvCxsj = tvCxsj;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaobeiSureMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaobeiSureMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params for that parent.
    // The view is added only when attachToParent is true, and that branch requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_baobei_sure_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaobeiSureMsgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.lin_bh_bz;
      LinearLayout linBhBz = ViewBindings.findChildViewById(rootView, id);
      if (linBhBz == null) {
        break missingId;
      }

      id = R.id.lin_cxsj;
      LinearLayout linCxsj = ViewBindings.findChildViewById(rootView, id);
      if (linCxsj == null) {
        break missingId;
      }

      id = R.id.lin_qr_sj;
      LinearLayout linQrSj = ViewBindings.findChildViewById(rootView, id);
      if (linQrSj == null) {
        break missingId;
      }

      id = R.id.lin_qrr;
      LinearLayout linQrr = ViewBindings.findChildViewById(rootView, id);
      if (linQrr == null) {
        break missingId;
      }

      // The ids tv_bbr, tv_bbsj and tv_bz are shared with LayoutBaobeiSureBinding, but the lookup
      // here is confined to this root's descendants.
      id = R.id.tv_bbr;
      TextView tvBbr = ViewBindings.findChildViewById(rootView, id);
      if (tvBbr == null) {
        break missingId;
      }

      id = R.id.tv_bbsj;
      TextView tvBbsj = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsj == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_cxsj;
      TextView tvCxsj = ViewBindings.findChildViewById(rootView, id);
      if (tvCxsj == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayoutBaobeiSureMsgBinding((LinearLayout) rootView, linBhBz, linCxsj, linQrSj,
          linQrr, tvBbr, tvBbsj, tvBz, tvCxsj, tvZt);
    }
    // Example: with lin_cxsj missing, the break at that check leaves id equal to R.id.lin_cxsj, so
    // the exception text ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
