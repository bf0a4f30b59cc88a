/*
 * Binds the activity_sample_device_alarm layout to typed fields, one of which is a nested
 * BaseTopGroundImgBinding rather than a plain view. The inflate overloads produce the tree, and
 * bind checks 11 ids in order. The first absent id leaves the labelled block and becomes the text
 * of a NullPointerException. Only a complete set of lookups reaches the private constructor, and
 * the root is cast to CoordinatorLayout for getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleDeviceAlarmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding object, not a View; bind builds it from the view found under base_top.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout btYy;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivYy;

  /**
   * Typed as a plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSubmitter;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivitySampleDeviceAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSave,
      @NonNull LinearLayout btYy, @NonNull EditText etInfo, @NonNull ImageView ivTips,
      @NonNull ImageView ivYy, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSubmitter, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSave = btSave;
    this.btYy = btYy;
    this.etInfo = etInfo;
    this.ivTips = ivTips;
    this.ivYy = ivYy;
    this.line = line;
    this.llContent = llContent;
    this.llSubmitter = llSubmitter;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sample_device_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDeviceAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup keeps its own id in id and skips the return. For example, a missing iv_yy
    // leaves id at R.id.iv_yy.
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as base_top is found, so this call runs even when a
      // later id turns out to be missing.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_yy;
      LinearLayout btYy = ViewBindings.findChildViewById(rootView, id);
      if (btYy == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_yy;
      ImageView ivYy = ViewBindings.findChildViewById(rootView, id);
      if (ivYy == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_submitter;
      LinearLayout llSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitter == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, and it is checked only after
      // every child lookup has succeeded.
      return new ActivitySampleDeviceAlarmBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSave, btYy, etInfo, ivTips, ivYy, line, llContent, llSubmitter, tvTips, tvTitle);
    }
    // The resource name, e.g. "com.norvotec.jd831:id/tv_title", names the first missing id in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never searched, so a layout missing several views reports only the earliest in
    // this order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
