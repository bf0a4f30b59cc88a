/*
 * Binds layout_peo_status_info_cgcj, a LinearLayout root holding a LinearLayout with id card and
 * two TextViews. The inflate overloads hand the inflated root to bind, which looks up the three
 * ids in order and returns a binding only when none is missing.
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

public final class LayoutPeoStatusInfoCgcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor; bind is the only caller and has already null-checked each view.
   */
  private LayoutPeoStatusInfoCgcjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView timeTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.card = card;
    this.timeTitle = timeTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoCgcjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoCgcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; when attaching is requested,
    // addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_peo_status_info_cgcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoCgcjBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view; with card and
    // time_title found but tv_time absent, the message names tv_time.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoCgcjBinding((LinearLayout) rootView, card, timeTitle, tvTime);
    }
    // Resolves the failed id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
