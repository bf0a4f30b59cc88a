/*
 * Holds typed references to the views of the itme_car_xx_yj_list layout: two LinearLayouts and
 * five TextViews under a LinearLayout root. Both inflate overloads finish in bind, which resolves
 * each child by id and alone calls the private constructor. Because of that, every public field is
 * non-null once a binding exists, and a layout missing any of these ids cannot produce one.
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

public final class ItmeCarXxYjListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHc;

  @NonNull
  public final LinearLayout linZx;

  @NonNull
  public final TextView tvBf;

  @NonNull
  public final TextView tvCph;

  @NonNull
  public final TextView tvPo;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvUse;

  /**
   * Only bind calls this, passing views it has already null-checked, so the values are stored as
   * given.
   */
  private ItmeCarXxYjListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHc,
      @NonNull LinearLayout linZx, @NonNull TextView tvBf, @NonNull TextView tvCph,
      @NonNull TextView tvPo, @NonNull TextView tvPp, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.linHc = linHc;
    this.linZx = linZx;
    this.tvBf = tvBf;
    this.tvCph = tvCph;
    this.tvPo = tvPo;
    this.tvPp = tvPp;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeCarXxYjListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no LayoutParams built from XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCarXxYjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and attaching happens on the next line when
    // asked. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.itme_car_xx_yj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCarXxYjListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the first view not found. For
    // example, if tv_cph is missing, lin_hc, lin_zx and tv_bf were found, and tv_po, tv_pp and
    // tv_use are skipped.
    missingId: {
      id = R.id.lin_hc;
      LinearLayout linHc = ViewBindings.findChildViewById(rootView, id);
      if (linHc == null) {
        break missingId;
      }

      id = R.id.lin_zx;
      LinearLayout linZx = ViewBindings.findChildViewById(rootView, id);
      if (linZx == null) {
        break missingId;
      }

      id = R.id.tv_bf;
      TextView tvBf = ViewBindings.findChildViewById(rootView, id);
      if (tvBf == null) {
        break missingId;
      }

      id = R.id.tv_cph;
      TextView tvCph = ViewBindings.findChildViewById(rootView, id);
      if (tvCph == null) {
        break missingId;
      }

      id = R.id.tv_po;
      TextView tvPo = ViewBindings.findChildViewById(rootView, id);
      if (tvPo == null) {
        break missingId;
      }

      id = R.id.tv_pp;
      TextView tvPp = ViewBindings.findChildViewById(rootView, id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ItmeCarXxYjListBinding((LinearLayout) rootView, linHc, linZx, tvBf, tvCph, tvPo,
          tvPp, tvUse);
    }
    // Reached only when a lookup broke out of the block; the message carries the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
