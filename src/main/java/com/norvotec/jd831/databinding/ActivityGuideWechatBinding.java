/*
 * Binds the views of the activity_guide_wechat layout to typed fields on a ConstraintLayout root.
 * inflate hands the new root to bind, which finds nine required children in order. bind wraps the
 * child under base_top in a BaseTopGroundImgBinding and passes all of them to the private
 * constructor. A missing child makes bind throw with that child's resource name, so every field of
 * a returned instance is set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityGuideWechatBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout. bind casts the given root to this type, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the child whose id is base_top.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSure;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A child found by id under the root, distinct from rootView itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Private, so instances exist only after bind has found every view non-null.
   */
  private ActivityGuideWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSure, @NonNull ImageView ivClick,
      @NonNull ImageView ivFollow, @NonNull ImageView ivQrcode, @NonNull ScrollView scrollView,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSure = btSure;
    this.ivClick = ivClick;
    this.ivFollow = ivFollow;
    this.ivQrcode = ivQrcode;
    this.scrollView = scrollView;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, not parent.
    // Attaching, when asked for, is done below.
    View root = inflater.inflate(R.layout.activity_guide_wechat, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideWechatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If base_top and tv_step3 were both absent, only base_top
      // would be named.
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Runs only after the null check, so BaseTopGroundImgBinding.bind always receives a found
      // view.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityGuideWechatBinding((ConstraintLayout) rootView, baseTopBinding, btSure,
          ivClick, ivFollow, ivQrcode, scrollView, tvStep1, tvStep2, tvStep3);
    }
    // getResourceName gives a package:type/entry name, for example one ending in id/tv_step2. It
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
