/*
 * Binds the layout_peo_status_info_siwang layout: a LinearLayout root, a card LinearLayout and
 * three TextViews. inflate creates the tree and passes it to bind, which resolves each child by id
 * and returns a binding only when all four are found.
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

public final class LayoutPeoStatusInfoSiwangBinding implements ViewBinding {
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

  private LayoutPeoStatusInfoSiwangBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull TextView tvAddress, @NonNull TextView tvCase,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.card = card;
    this.tvAddress = tvAddress;
    this.tvCase = tvCase;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoSiwangBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoSiwangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_peo_status_info_siwang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoSiwangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // ids such as tv_address, tv_case and tv_time are shared through R with other layouts. The
      // lookup only searches below rootView, so it finds this tree's views.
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

      return new LayoutPeoStatusInfoSiwangBinding((LinearLayout) rootView, card, tvAddress, tvCase,
          tvTime);
    }
    // For example, if tv_case is absent, id holds R.id.tv_case when the block is left, and the
    // message ends with its resource name, package:id/tv_case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
