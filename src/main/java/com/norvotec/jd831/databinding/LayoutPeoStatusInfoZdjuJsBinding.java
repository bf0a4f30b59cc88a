/*
 * Binds the layout_peo_status_info_zdju_js layout to its card container and two text views, tvNum
 * and tvTime. inflate builds the tree from the layout resource and hands the root to bind. bind
 * resolves the three IDs under that root and either returns a fully populated binding or throws
 * naming the missing view.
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

public final class LayoutPeoStatusInfoZdjuJsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so instances come only through bind, after every view was found.
   */
  private LayoutPeoStatusInfoZdjuJsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.card = card;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoZdjuJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoZdjuJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it, while the attach itself is done
    // by addView only when asked; attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.layout_peo_status_info_zdju_js, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoZdjuJsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, card then tv_num then tv_time, and each first sets id so a
    // break leaves the missing one's ID behind.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoZdjuJsBinding((LinearLayout) rootView, card, tvNum, tvTime);
    }
    // For example, a layout lacking tv_num stops after card is found, skips tv_time, and reports
    // tv_num's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
