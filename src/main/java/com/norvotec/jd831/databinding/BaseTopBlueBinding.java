/*
 * Binds the base_top_blue layout, whose root is an AppBarLayout, to four typed children: bt_right
 * as a LinearLayout, iv_right, an XToolbar named toolbar, and tv_right. The inflate overloads
 * create the tree and delegate to bind, which finds the children in alphabetical order of their
 * ids and constructs the holder only when every lookup succeeds. Any absent child ends bind with a
 * NullPointerException naming that id. Callers therefore get either a fully populated, immutable
 * set of non-null views or an exception, never a partial binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;

public final class BaseTopBlueBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final XToolbar toolbar;

  @NonNull
  public final TextView tvRight;

  private BaseTopBlueBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btRight,
      @NonNull ImageView ivRight, @NonNull XToolbar toolbar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated AppBarLayout itself; parent
    // still shapes its layout params, and addView below attaches only on request and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_top_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopBlueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_right;
      LinearLayout btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The AppBarLayout cast comes only after all four lookups succeed; a root of any other type
      // fails here with a ClassCastException rather than the missing-view exception.
      return new BaseTopBlueBinding((AppBarLayout) rootView, btRight, ivRight, toolbar, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since each break skips the later lookups; with toolbar
    // and tv_right both absent, the message names toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
