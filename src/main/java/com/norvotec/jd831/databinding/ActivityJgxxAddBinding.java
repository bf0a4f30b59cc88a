/*
 * Inflates the activity_jgxx_add layout and keeps typed references to six of its views, so callers
 * need no repeated lookups. Both inflate overloads end in bind, which looks up each required child
 * by id in a fixed order and builds the instance only when all are found. If any is absent, it
 * throws an exception that names the first missing id. getRoot returns the LinearLayout root for
 * use as the content view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityJgxxAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridSjskYjk;

  @NonNull
  public final XGridViewForScrollView gridYljlXkz;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSjskInfo;

  @NonNull
  public final TextView tvYjkInfo;

  private ActivityJgxxAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridSjskYjk, @NonNull XGridViewForScrollView gridYljlXkz,
      @NonNull TextView tvAddress, @NonNull TextView tvSjskInfo, @NonNull TextView tvYjkInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridSjskYjk = gridSjskYjk;
    this.gridYljlXkz = gridYljlXkz;
    this.tvAddress = tvAddress;
    this.tvSjskInfo = tvSjskInfo;
    this.tvYjkInfo = tvYjkInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJgxxAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJgxxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_jgxx_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJgxxAddBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      // A null jumps out of the labeled block. Lookups run in field order, so if bt_sure and
      // tv_address are both absent, the error names bt_sure.
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_yjk;
      XGridViewForScrollView gridSjskYjk = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskYjk == null) {
        break missingId;
      }

      id = R.id.grid_yljl_xkz;
      XGridViewForScrollView gridYljlXkz = ViewBindings.findChildViewById(rootView, id);
      if (gridYljlXkz == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      id = R.id.tv_yjk_info;
      TextView tvYjkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYjkInfo == null) {
        break missingId;
      }

      return new ActivityJgxxAddBinding((LinearLayout) rootView, btSure, gridSjskYjk, gridYljlXkz,
          tvAddress, tvSjskInfo, tvYjkInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
