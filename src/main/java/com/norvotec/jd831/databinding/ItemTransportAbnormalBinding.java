/*
 * Binds the item_transport_abnormal layout, whose root is a LinearLayout, to five typed view
 * references. The inflate methods inflate the layout and hand its root to bind. bind finds each
 * view by id in a fixed order and throws, naming the first id not found, before any instance is
 * built.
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

public final class ItemTransportAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnProcess;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningAddress;

  @NonNull
  public final TextView tvWarningTime;

  /**
   * Only bind calls this, and only after every view has been found, so the public fields are never
   * null.
   */
  private ItemTransportAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnProcess, @NonNull ImageView ivWarning, @NonNull TextView tvTitle,
      @NonNull TextView tvWarningAddress, @NonNull TextView tvWarningTime) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.ivWarning = ivWarning;
    this.tvTitle = tvTitle;
    this.tvWarningAddress = tvWarningAddress;
    this.tvWarningTime = tvWarningTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens separately below, so the
    // binding's root is the item view and not the parent. Passing attachToParent as true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_transport_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportAbnormalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    // Example: for a layout without tv_title, the btn_process and iv_warning lookups pass, then
    // the block breaks with id set to R.id.tv_title, and the exception names that id.
    missingId: {
      id = R.id.btn_process;
      TextView btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_address;
      TextView tvWarningAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningAddress == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView tvWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTransportAbnormalBinding((LinearLayout) rootView, btnProcess, ivWarning,
          tvTitle, tvWarningAddress, tvWarningTime);
    }
    // Converts the failing id to its resource name for the message; only the first missing view in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
