/*
 * Holds typed references to the views of the itme_car_jz_list layout: a LinearLayout root with two
 * LinearLayouts and five TextViews beneath it. An instance comes from one of two routes. The
 * inflate overloads build the view tree and pass it to bind, or a caller can hand bind a tree that
 * is already inflated. bind looks up every child by id and is the only caller of the private
 * constructor, so every public field is non-null once an instance exists.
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

public final class ItmeCarJzListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHc;

  @NonNull
  public final LinearLayout linZx;

  @NonNull
  public final TextView tvJzTime;

  @NonNull
  public final TextView tvJzlx;

  @NonNull
  public final TextView tvPo;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvZx;

  /**
   * Stores the views exactly as bind found them, without checking them again. Because the
   * constructor is private, the non-null promise on each field rests on the lookups in bind.
   */
  private ItmeCarJzListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHc,
      @NonNull LinearLayout linZx, @NonNull TextView tvJzTime, @NonNull TextView tvJzlx,
      @NonNull TextView tvPo, @NonNull TextView tvUse, @NonNull TextView tvZx) {
    this.rootView = rootView;
    this.linHc = linHc;
    this.linZx = linZx;
    this.tvJzTime = tvJzTime;
    this.tvJzlx = tvJzlx;
    this.tvPo = tvPo;
    this.tvUse = tvUse;
    this.tvZx = tvZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeCarJzListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root from its layout_
    // attributes. The caller must set params, or let a container such as a list supply them when
    // the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCarJzListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and false
    // stops it from attaching. When attachToParent is true, parent must be non-null, or the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.itme_car_jz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCarJzListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first view that
    // was not found. For example, if lin_zx is absent, lin_hc was already found and tv_jz_time is
    // never searched for. The exception then names lin_zx.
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

      id = R.id.tv_jz_time;
      TextView tvJzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTime == null) {
        break missingId;
      }

      id = R.id.tv_jzlx;
      TextView tvJzlx = ViewBindings.findChildViewById(rootView, id);
      if (tvJzlx == null) {
        break missingId;
      }

      id = R.id.tv_po;
      TextView tvPo = ViewBindings.findChildViewById(rootView, id);
      if (tvPo == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = ViewBindings.findChildViewById(rootView, id);
      if (tvZx == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout, even when all
      // seven children were found.
      return new ItmeCarJzListBinding((LinearLayout) rootView, linHc, linZx, tvJzTime, tvJzlx,
          tvPo, tvUse, tvZx);
    }
    // Reached only through a break, because the successful path returns inside the block.
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
