/*
 * Provides typed references into the base_top_ground_img1 layout: the AppBarLayout root plus
 * bt_right, iv_right, toolbar and tv_right. Both inflate overloads build the view tree and call
 * bind, and bind can also wrap a tree obtained some other way. bind searches for each child in
 * turn, keeping the current id so it can name a failure, and creates the holder only after all
 * four are found. Because construction is private and reached only through bind, an instance
 * always holds four non-null views.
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

public final class BaseTopGroundImg1Binding implements ViewBinding {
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

  private BaseTopGroundImg1Binding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btRight,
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
  public static BaseTopGroundImg1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopGroundImg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_top_ground_img1, parent, false);
    // The manual addView mirrors what attachToRoot true would do, but it comes after inflation and
    // requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopGroundImg1Binding bind(@NonNull View rootView) {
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

      return new BaseTopGroundImg1Binding((AppBarLayout) rootView, btRight, ivRight, toolbar,
          tvRight);
    }
    // Control arrives here only by a break from the block above; id still holds the id whose
    // lookup returned null, and its resource name, of the form package:id/iv_right for a missing
    // iv_right, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
