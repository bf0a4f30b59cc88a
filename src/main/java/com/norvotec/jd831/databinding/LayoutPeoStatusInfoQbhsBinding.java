/*
 * Binds the layout_peo_status_info_qbhs layout: a LinearLayout root, a card LinearLayout and three
 * TextViews. inflate delegates to bind, which resolves the four children in order and either
 * returns a complete binding or throws, naming the first view it could not find.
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

public final class LayoutPeoStatusInfoQbhsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvQbhsCase;

  @NonNull
  public final TextView tvQbhsJdjg;

  @NonNull
  public final TextView tvQbhsKssj;

  private LayoutPeoStatusInfoQbhsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvQbhsCase, @NonNull TextView tvQbhsJdjg, @NonNull TextView tvQbhsKssj) {
    this.rootView = rootView;
    this.card = card;
    this.tvQbhsCase = tvQbhsCase;
    this.tvQbhsJdjg = tvQbhsJdjg;
    this.tvQbhsKssj = tvQbhsKssj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the whole layout root, not the card view, which is a separate child inside it.
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoQbhsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoQbhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_peo_status_info_qbhs, parent, false);
    // This needs a non-null parent whenever attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoQbhsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so each assignment casts to the declared type. A view that
    // carries the right id but is not a TextView or LinearLayout fails with a ClassCastException
    // rather than the missing-view exception below.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_qbhs_case;
      TextView tvQbhsCase = ViewBindings.findChildViewById(rootView, id);
      if (tvQbhsCase == null) {
        break missingId;
      }

      id = R.id.tv_qbhs_jdjg;
      TextView tvQbhsJdjg = ViewBindings.findChildViewById(rootView, id);
      if (tvQbhsJdjg == null) {
        break missingId;
      }

      id = R.id.tv_qbhs_kssj;
      TextView tvQbhsKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvQbhsKssj == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoQbhsBinding((LinearLayout) rootView, card, tvQbhsCase,
          tvQbhsJdjg, tvQbhsKssj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
