/*
 * Inflates the activity_jgxx_detail layout and binds two ImageViews and one TextView from it.
 * inflate defers to bind, which looks up each id and throws if any is absent, and getRoot returns
 * the LinearLayout root.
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

import com.norvotec.jd831.R;

public final class ActivityJgxxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYljgYjk;

  @NonNull
  public final ImageView ivYljgZyzz;

  @NonNull
  public final TextView tvAddress;

  private ActivityJgxxDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYljgYjk,
      @NonNull ImageView ivYljgZyzz, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivYljgYjk = ivYljgYjk;
    this.ivYljgZyzz = ivYljgZyzz;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJgxxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJgxxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here. addView does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_jgxx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJgxxDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the error path can report exactly which view was
      // absent.
      id = R.id.iv_yljg_yjk;
      ImageView ivYljgYjk = ViewBindings.findChildViewById(rootView, id);
      if (ivYljgYjk == null) {
        break missingId;
      }

      id = R.id.iv_yljg_zyzz;
      ImageView ivYljgZyzz = ViewBindings.findChildViewById(rootView, id);
      if (ivYljgZyzz == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ActivityJgxxDetailBinding((LinearLayout) rootView, ivYljgYjk, ivYljgZyzz,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
