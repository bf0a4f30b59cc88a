/*
 * Wraps the base_top_ground_img layout, an AppBarLayout root with the children bt_right, iv_right,
 * toolbar and tv_right, in a holder with typed final fields. The inflate overloads inflate the
 * tree and pass it on, and bind does the actual work for both inflated and externally supplied
 * trees. Lookups run in a fixed order, and the first one that fails aborts construction, so a
 * successful bind always yields four non-null child references plus the root.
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

public final class BaseTopGroundImgBinding implements ViewBinding {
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

  private BaseTopGroundImgBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btRight,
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
  public static BaseTopGroundImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopGroundImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the inflater returns the new root; parent, if given, only
    // provides layout params, and attachment is left to the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_top_ground_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopGroundImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching so that, after any break, id identifies the failing
    // child; the return at the end of the block is the only path that skips the throw.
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

      return new BaseTopGroundImgBinding((AppBarLayout) rootView, btRight, ivRight, toolbar,
          tvRight);
    }
    // The resource name turns the numeric id into readable text; if bt_right alone is missing, for
    // example, the message ends with a name of the form package:id/bt_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
