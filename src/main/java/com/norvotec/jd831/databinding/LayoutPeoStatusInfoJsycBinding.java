/*
 * Binds the layout_peo_status_info_jsyc layout: a LinearLayout root, a card LinearLayout and two
 * TextViews. inflate creates the tree and hands it to bind, which looks up each child by id and
 * either returns a complete binding or throws with the name of the first missing view.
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

public final class LayoutPeoStatusInfoJsycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvXsTime;

  @NonNull
  public final TextView tvXsUnit;

  private LayoutPeoStatusInfoJsycBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvXsTime, @NonNull TextView tvXsUnit) {
    this.rootView = rootView;
    this.card = card;
    this.tvXsTime = tvXsTime;
    this.tvXsUnit = tvXsUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoJsycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoJsycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_peo_status_info_jsyc, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoJsycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_xs_time;
      TextView tvXsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXsTime == null) {
        break missingId;
      }

      id = R.id.tv_xs_unit;
      TextView tvXsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvXsUnit == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout, since it is cast here; any other root
      // type fails with a ClassCastException.
      return new LayoutPeoStatusInfoJsycBinding((LinearLayout) rootView, card, tvXsTime, tvXsUnit);
    }
    // For example, if card and tv_xs_time are found but tv_xs_unit is not, id still holds
    // R.id.tv_xs_unit, and the message carries its full resource name in the form
    // package:id/tv_xs_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
