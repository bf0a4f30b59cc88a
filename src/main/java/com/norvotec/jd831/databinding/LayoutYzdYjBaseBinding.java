/*
 * Binds the layout_yzd_yj_base layout, exposing btPlay, a RoundedImageView, a RecyclerView and
 * three more TextViews under a root LinearLayout. inflate creates the tree and passes it to bind,
 * which finds the six views by ID in order. bind constructs the binding only if none is missing,
 * and the fields are final and set once.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

public final class LayoutYzdYjBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btPlay;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView mRecycleInfo;

  @NonNull
  public final TextView tvGsdh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTybh;

  private LayoutYzdYjBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btPlay,
      @NonNull RoundedImageView ivHead, @NonNull RecyclerView mRecycleInfo,
      @NonNull TextView tvGsdh, @NonNull TextView tvName, @NonNull TextView tvTybh) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.ivHead = ivHead;
    this.mRecycleInfo = mRecycleInfo;
    this.tvGsdh = tvGsdh;
    this.tvName = tvName;
    this.tvTybh = tvTybh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYzdYjBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYzdYjBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is the layout's top view, as bind expects.
    // The parent only provides layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_yzd_yj_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYzdYjBaseBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block with id still set to its ID. For example, a layout
    // without tv_gsdh passes the bt_play, iv_head and mRecycle_info checks and then exits with id
    // = R.id.tv_gsdh.
    missingId: {
      id = R.id.bt_play;
      TextView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.mRecycle_info;
      RecyclerView mRecycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleInfo == null) {
        break missingId;
      }

      id = R.id.tv_gsdh;
      TextView tvGsdh = ViewBindings.findChildViewById(rootView, id);
      if (tvGsdh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tybh;
      TextView tvTybh = ViewBindings.findChildViewById(rootView, id);
      if (tvTybh == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, matching the type returned by getRoot.
      return new LayoutYzdYjBaseBinding((LinearLayout) rootView, btPlay, ivHead, mRecycleInfo,
          tvGsdh, tvName, tvTybh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
