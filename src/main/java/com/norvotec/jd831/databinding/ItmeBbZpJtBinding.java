/*
 * Creates a typed holder for the itme_bb_zp_jt layout: a FrameLayout root with a RoundedImageView
 * and an ImageView. Both inflate overloads end in bind, which looks up each child by id in order.
 * It either passes both to the private constructor or throws NullPointerException naming the first
 * id not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItmeBbZpJtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivXz;

  private ItmeBbZpJtBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivXz) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivXz = ivXz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeBbZpJtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeBbZpJtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without attaching;
    // the following addView does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.itme_bb_zp_jt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeBbZpJtBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_xz;
      ImageView ivXz = ViewBindings.findChildViewById(rootView, id);
      if (ivXz == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ItmeBbZpJtBinding((FrameLayout) rootView, ivHead, ivXz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
