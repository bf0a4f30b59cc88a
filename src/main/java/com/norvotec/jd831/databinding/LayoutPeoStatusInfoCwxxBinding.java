/*
 * Binds layout_peo_status_info_cwxx, a LinearLayout root with a LinearLayout card and one
 * TextView. inflate passes the inflated root to bind, which returns a binding only if both ids are
 * found and otherwise throws, naming the missing one.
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

public final class LayoutPeoStatusInfoCwxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvCwxxType;

  /**
   * Private so that each instance has passed bind's null checks.
   */
  private LayoutPeoStatusInfoCwxxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvCwxxType) {
    this.rootView = rootView;
    this.card = card;
    this.tvCwxxType = tvCwxxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoCwxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoCwxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; addView below attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_peo_status_info_cwxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoCwxxBinding bind(@NonNull View rootView) {
    int id;
    // If card is missing, the first check breaks with id = R.id.card; if card exists but
    // tv_cwxx_type does not, the message names tv_cwxx_type.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_cwxx_type;
      TextView tvCwxxType = ViewBindings.findChildViewById(rootView, id);
      if (tvCwxxType == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoCwxxBinding((LinearLayout) rootView, card, tvCwxxType);
    }
    // getResourceName turns the id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
