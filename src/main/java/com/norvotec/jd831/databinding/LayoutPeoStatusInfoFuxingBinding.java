/*
 * Binds the layout_peo_status_info_fuxing layout to typed references: its LinearLayout root, the
 * card LinearLayout and four TextViews. Callers either call inflate, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. bind resolves every required child
 * before constructing anything, so each public field of a returned instance is non-null; otherwise
 * it throws and no binding exists.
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

public final class LayoutPeoStatusInfoFuxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvFxDwmc;

  @NonNull
  public final TextView tvFxRyrq;

  @NonNull
  public final TextView tvFxSalx;

  @NonNull
  public final TextView tvFxXq;

  private LayoutPeoStatusInfoFuxingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull TextView tvFxDwmc, @NonNull TextView tvFxRyrq,
      @NonNull TextView tvFxSalx, @NonNull TextView tvFxXq) {
    this.rootView = rootView;
    this.card = card;
    this.tvFxDwmc = tvFxDwmc;
    this.tvFxRyrq = tvFxRyrq;
    this.tvFxSalx = tvFxSalx;
    this.tvFxXq = tvFxXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoFuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoFuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachment
    // stays false here and is done below. That way bind always receives the layout root itself,
    // whereas an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_peo_status_info_fuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoFuxingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, that view's id is stored in id, so a break out of this block leaves id
    // naming the first required view that was not found. When several views are missing, the order
    // of these checks decides which one is reported.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_fx_dwmc;
      TextView tvFxDwmc = ViewBindings.findChildViewById(rootView, id);
      if (tvFxDwmc == null) {
        break missingId;
      }

      id = R.id.tv_fx_ryrq;
      TextView tvFxRyrq = ViewBindings.findChildViewById(rootView, id);
      if (tvFxRyrq == null) {
        break missingId;
      }

      id = R.id.tv_fx_salx;
      TextView tvFxSalx = ViewBindings.findChildViewById(rootView, id);
      if (tvFxSalx == null) {
        break missingId;
      }

      id = R.id.tv_fx_xq;
      TextView tvFxXq = ViewBindings.findChildViewById(rootView, id);
      if (tvFxXq == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoFuxingBinding((LinearLayout) rootView, card, tvFxDwmc, tvFxRyrq,
          tvFxSalx, tvFxXq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
