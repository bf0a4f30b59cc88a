/*
 * Binds the layout_peo_status_info_lsjy layout: a LinearLayout root, a card LinearLayout and one
 * TextView. inflate builds the tree and passes it to bind, which returns a binding only if both
 * children are found.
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

public final class LayoutPeoStatusInfoLsjyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvYssjTime;

  private LayoutPeoStatusInfoLsjyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvYssjTime) {
    this.rootView = rootView;
    this.card = card;
    this.tvYssjTime = tvYssjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoLsjyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoLsjyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater creates layout params from parent without attaching the view, so the view
    // passed to bind is the layout root.
    View root = inflater.inflate(R.layout.layout_peo_status_info_lsjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoLsjyBinding bind(@NonNull View rootView) {
    int id;
    // Checking stops at the first null. If card is missing, tv_yssj_time is never looked up and
    // card's id is the one reported.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_yssj_time;
      TextView tvYssjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYssjTime == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoLsjyBinding((LinearLayout) rootView, card, tvYssjTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
