/*
 * Creates a typed holder for the itme_cang_lsjl_code_list layout, a LinearLayout root with three
 * TextView children found by the tv_crk, tv_rl and tv_sl ids. inflate builds the tree and calls
 * bind. bind either finds all three and builds the holder through the private constructor, or
 * throws NullPointerException naming the first id it could not find.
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

public final class ItmeCangLsjlCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrk;

  @NonNull
  public final TextView tvRl;

  @NonNull
  public final TextView tvSl;

  private ItmeCangLsjlCodeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCrk,
      @NonNull TextView tvRl, @NonNull TextView tvSl) {
    this.rootView = rootView;
    this.tvCrk = tvCrk;
    this.tvRl = tvRl;
    this.tvSl = tvSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeCangLsjlCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCangLsjlCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.itme_cang_lsjl_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCangLsjlCodeListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The order of the checks below fixes which id is reported: with tv_rl and tv_sl both absent,
    // the message names tv_rl.
    missingId: {
      id = R.id.tv_crk;
      TextView tvCrk = ViewBindings.findChildViewById(rootView, id);
      if (tvCrk == null) {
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

      // The LinearLayout cast runs only after all three lookups succeed.
      return new ItmeCangLsjlCodeListBinding((LinearLayout) rootView, tvCrk, tvRl, tvSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
