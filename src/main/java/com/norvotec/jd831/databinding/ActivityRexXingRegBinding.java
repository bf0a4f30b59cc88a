/*
 * Binds a layout of three required views under a CoordinatorLayout root: a Button, a
 * RoundedImageView and a TextView. Both inflate overloads end in bind, which checks each id in
 * turn and throws, naming the first one that is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRexXingRegBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final RoundedImageView ivTwoHead;

  @NonNull
  public final TextView tvTsy;

  private ActivityRexXingRegBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btNext,
      @NonNull RoundedImageView ivTwoHead, @NonNull TextView tvTsy) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ivTwoHead = ivTwoHead;
    this.tvTsy = tvTsy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRexXingRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRexXingRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; if attachment is requested, it happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rex_xing_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRexXingRegBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run in the order bt_next, iv_two_head, tv_tsy; if only tv_tsy is missing, the first
    // two succeed and the message names tv_tsy.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv_two_head;
      RoundedImageView ivTwoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoHead == null) {
        break missingId;
      }

      id = R.id.tv_tsy;
      TextView tvTsy = ViewBindings.findChildViewById(rootView, id);
      if (tvTsy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here even after all three ids were found.
      return new ActivityRexXingRegBinding((CoordinatorLayout) rootView, btNext, ivTwoHead, tvTsy);
    }
    // The full resource name makes the message readable where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
