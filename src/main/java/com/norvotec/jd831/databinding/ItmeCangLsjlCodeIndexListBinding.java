/*
 * Creates a typed holder for the itme_cang_lsjl_code_index_list layout, a LinearLayout root with
 * four TextView children. inflate builds the tree and passes the root to bind, which finds tv_crk,
 * tv_hxp, tv_rl and tv_sl by id in that order and stores them through the private constructor. If
 * one is missing, bind throws NullPointerException and no holder is made.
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

public final class ItmeCangLsjlCodeIndexListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrk;

  @NonNull
  public final TextView tvHxp;

  @NonNull
  public final TextView tvRl;

  @NonNull
  public final TextView tvSl;

  private ItmeCangLsjlCodeIndexListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCrk,
      @NonNull TextView tvHxp, @NonNull TextView tvRl, @NonNull TextView tvSl) {
    this.rootView = rootView;
    this.tvCrk = tvCrk;
    this.tvHxp = tvHxp;
    this.tvRl = tvRl;
    this.tvSl = tvSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeCangLsjlCodeIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCangLsjlCodeIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call and handled by addView, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.itme_cang_lsjl_code_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCangLsjlCodeIndexListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A break here jumps past the return to the throw, with id left at the failing lookup; e.g. if
    // tv_hxp is absent, tv_rl and tv_sl are never searched.
    missingId: {
      id = R.id.tv_crk;
      TextView tvCrk = ViewBindings.findChildViewById(rootView, id);
      if (tvCrk == null) {
        break missingId;
      }

      id = R.id.tv_hxp;
      TextView tvHxp = ViewBindings.findChildViewById(rootView, id);
      if (tvHxp == null) {
        break missingId;
      }

      id = R.id.tv_rl;
      TextView tvRl = ViewBindings.findChildViewById(rootView, id);
      if (tvRl == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      return new ItmeCangLsjlCodeIndexListBinding((LinearLayout) rootView, tvCrk, tvHxp, tvRl,
          tvSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
