/*
 * Binds the activity_ywjc_two layout, which holds two buttons, a rounded image and two text
 * labels, to typed final fields. inflate turns the resource into a view tree and gives its root to
 * bind. bind looks each view up by id, in the order the fields appear, and builds the binding only
 * after all five are found. The first absent id ends binding with a NullPointerException naming
 * it, so a returned binding has no null fields.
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

public final class ActivityYwjcTwoBinding implements ViewBinding {
  /**
   * Private because callers get it through getRoot; it is the exact view that bind searched.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Only bind calls this, after every lookup has passed, so the parameters are never null here.
   */
  private ActivityYwjcTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull Button btnRetake, @NonNull RoundedImageView ivHead, @NonNull TextView tvErrorTip,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.btnRetake = btnRetake;
    this.ivHead = ivHead;
    this.tvErrorTip = tvErrorTip;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwjcTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwjcTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind, while any given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_ywjc_two, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwjcTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // All lookups sit inside this labeled block; a null result breaks out, leaving id on the
    // failed view, and a full pass returns before the block ends.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityYwjcTwoBinding((CoordinatorLayout) rootView, btSure, btnRetake, ivHead,
          tvErrorTip, tvUserInfo);
    }
    // Only reached after a break; a missing btn_retake, for example, gives a message ending in its
    // package:id/btn_retake resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
