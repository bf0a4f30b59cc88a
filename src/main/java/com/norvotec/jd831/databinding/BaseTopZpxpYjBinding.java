/*
 * Binds the base_top_zpxp_yj layout, an AppBarLayout root, to six typed children: bt_right,
 * iv_right, toolbar, tv_bt_title, tv_bt_title1 and tv_right. The inflate overloads create the tree
 * and hand it to bind, which can also wrap a tree inflated by other means. bind resolves the
 * children one by one in that order and builds the holder only when all six exist. The first
 * absent child ends bind with an exception naming its id, so any instance holds six non-null
 * views.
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

public final class BaseTopZpxpYjBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final XToolbar toolbar;

  @NonNull
  public final TextView tvBtTitle;

  @NonNull
  public final TextView tvBtTitle1;

  @NonNull
  public final TextView tvRight;

  private BaseTopZpxpYjBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btRight,
      @NonNull ImageView ivRight, @NonNull XToolbar toolbar, @NonNull TextView tvBtTitle,
      @NonNull TextView tvBtTitle1, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvBtTitle = tvBtTitle;
    this.tvBtTitle1 = tvBtTitle1;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopZpxpYjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopZpxpYjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the new root; parent, when
    // non-null, only supplies compatible layout params, and the addView below attaches only when
    // asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.base_top_zpxp_yj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopZpxpYjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in alphabetical order of their ids; tv_bt_title and tv_bt_title1 are
    // distinct ids and are searched separately, so each must exist for bind to succeed.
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

      id = R.id.tv_bt_title;
      TextView tvBtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtTitle == null) {
        break missingId;
      }

      id = R.id.tv_bt_title1;
      TextView tvBtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Both title TextViews go into the constructor in the same order as its parameters; the cast
      // to AppBarLayout runs only after all six children are found and throws ClassCastException
      // for any other root type.
      return new BaseTopZpxpYjBinding((AppBarLayout) rootView, btRight, ivRight, toolbar, tvBtTitle,
          tvBtTitle1, tvRight);
    }
    // id holds the failing lookup's id at each break, so with tv_bt_title1 and tv_right both
    // absent, the message names only tv_bt_title1, in the form package:id/tv_bt_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
