/*
 * Binds the item_sampling_device_list layout, whose root is a CardView, into final typed fields,
 * including a RoundImageView from the app's own widget package. The inflate overloads build the
 * view tree and pass it to bind. bind finds every child by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.widget.RoundImageView;

public final class ItemSamplingDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView ivIcon;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout topStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopStatus;

  private ItemSamplingDeviceListBinding(@NonNull CardView rootView, @NonNull RoundImageView ivIcon,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull LinearLayout topStatus, @NonNull TextView tvTitle, @NonNull TextView tvTopStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llContent = llContent;
    this.llTop = llTop;
    this.topStatus = topStatus;
    this.tvTitle = tvTitle;
    this.tvTopStatus = tvTopStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSamplingDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamplingDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the item view itself is returned and a non-null parent only
    // supplies layout params; attaching happens below and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_sampling_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamplingDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The generic lookup casts to RoundImageView at this assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-view path.
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.top_status;
      LinearLayout topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_status;
      TextView tvTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStatus == null) {
        break missingId;
      }

      // Reached only after all children were found; the root cast then throws ClassCastException
      // if the layout root is not a CardView.
      return new ItemSamplingDeviceListBinding((CardView) rootView, ivIcon, line, llContent, llTop,
          topStatus, tvTitle, tvTopStatus);
    }
    // id still holds the value set just before the failed lookup; for example, if only tv_title is
    // absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
