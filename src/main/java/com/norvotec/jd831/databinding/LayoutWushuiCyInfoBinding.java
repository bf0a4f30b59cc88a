/*
 * Binds a small layout whose LinearLayout root holds five TextViews. The inflate overloads create
 * the tree and call bind, which looks up the five TextViews by id in a fixed order. It constructs
 * the binding only if none is missing; otherwise it throws, naming the first absent id.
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

public final class LayoutWushuiCyInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCyAddress;

  @NonNull
  public final TextView tvCyBh;

  @NonNull
  public final TextView tvCyDw;

  @NonNull
  public final TextView tvCyTime;

  @NonNull
  public final TextView tvCyr;

  private LayoutWushuiCyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCyAddress,
      @NonNull TextView tvCyBh, @NonNull TextView tvCyDw, @NonNull TextView tvCyTime,
      @NonNull TextView tvCyr) {
    this.rootView = rootView;
    this.tvCyAddress = tvCyAddress;
    this.tvCyBh = tvCyBh;
    this.tvCyDw = tvCyDw;
    this.tvCyTime = tvCyTime;
    this.tvCyr = tvCyr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWushuiCyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWushuiCyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, never by the inflater, which uses
    // parent only for layout parameters.
    View root = inflater.inflate(R.layout.layout_wushui_cy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWushuiCyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null breaks out of this block with id still set to the failed lookup; five non-null
    // results fall through to the return instead.
    missingId: {
      id = R.id.tv_cy_address;
      TextView tvCyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCyAddress == null) {
        break missingId;
      }

      id = R.id.tv_cy_bh;
      TextView tvCyBh = ViewBindings.findChildViewById(rootView, id);
      if (tvCyBh == null) {
        break missingId;
      }

      id = R.id.tv_cy_dw;
      TextView tvCyDw = ViewBindings.findChildViewById(rootView, id);
      if (tvCyDw == null) {
        break missingId;
      }

      id = R.id.tv_cy_time;
      TextView tvCyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCyTime == null) {
        break missingId;
      }

      id = R.id.tv_cyr;
      TextView tvCyr = ViewBindings.findChildViewById(rootView, id);
      if (tvCyr == null) {
        break missingId;
      }

      return new LayoutWushuiCyInfoBinding((LinearLayout) rootView, tvCyAddress, tvCyBh, tvCyDw,
          tvCyTime, tvCyr);
    }
    // For example, if tv_cy_time is missing, the lookups for tv_cy_address, tv_cy_bh and tv_cy_dw
    // passed and the message names tv_cy_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
