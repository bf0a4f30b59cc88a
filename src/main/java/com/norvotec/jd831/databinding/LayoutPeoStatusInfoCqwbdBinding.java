/*
 * Holds typed references to the four views of layout_peo_status_info_cqwbd: a LinearLayout with id
 * card and three TextViews, under a LinearLayout root. Both inflate overloads end in bind, and
 * bind may also be called on an existing tree; it resolves the ids in field order and throws on
 * the first that is missing, so every field of a returned binding is set.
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

public final class LayoutPeoStatusInfoCqwbdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvCqwbdGajg;

  @NonNull
  public final TextView tvCqwbdGajgName;

  @NonNull
  public final TextView tvCqwbdTime;

  /**
   * Only bind constructs this, after all four lookups have succeeded.
   */
  private LayoutPeoStatusInfoCqwbdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull TextView tvCqwbdGajg, @NonNull TextView tvCqwbdGajgName,
      @NonNull TextView tvCqwbdTime) {
    this.rootView = rootView;
    this.card = card;
    this.tvCqwbdGajg = tvCqwbdGajg;
    this.tvCqwbdGajgName = tvCqwbdGajgName;
    this.tvCqwbdTime = tvCqwbdTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoCqwbdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoCqwbdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot false keeps the returned view as
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_peo_status_info_cqwbd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoCqwbdBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; if tv_cqwbd_gajg_name is absent, card and
    // tv_cqwbd_gajg are found first and the message names tv_cqwbd_gajg_name.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_cqwbd_gajg;
      TextView tvCqwbdGajg = ViewBindings.findChildViewById(rootView, id);
      if (tvCqwbdGajg == null) {
        break missingId;
      }

      id = R.id.tv_cqwbd_gajg_name;
      TextView tvCqwbdGajgName = ViewBindings.findChildViewById(rootView, id);
      if (tvCqwbdGajgName == null) {
        break missingId;
      }

      id = R.id.tv_cqwbd_time;
      TextView tvCqwbdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCqwbdTime == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new LayoutPeoStatusInfoCqwbdBinding((LinearLayout) rootView, card, tvCqwbdGajg,
          tvCqwbdGajgName, tvCqwbdTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
