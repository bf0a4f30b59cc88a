/*
 * Binds the layout_peo_status_info_xzjl layout: a LinearLayout root, a card LinearLayout and four
 * TextViews. inflate creates the tree and delegates to bind. bind resolves the five children in
 * order and returns a binding only when all of them are found.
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

public final class LayoutPeoStatusInfoXzjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  private LayoutPeoStatusInfoXzjlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvAddress, @NonNull TextView tvCase, @NonNull TextView tvTime,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.card = card;
    this.tvAddress = tvAddress;
    this.tvCase = tvCase;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoXzjlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoXzjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_peo_status_info_xzjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoXzjlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's result is cast to the type of its variable. A view found under the right id
    // but of another type throws a ClassCastException, while only an absent view leads to the
    // exception at the end.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The private constructor is reached only here, after every check has passed, and the cast
      // requires the root to be a LinearLayout.
      return new LayoutPeoStatusInfoXzjlBinding((LinearLayout) rootView, card, tvAddress, tvCase,
          tvTime, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
