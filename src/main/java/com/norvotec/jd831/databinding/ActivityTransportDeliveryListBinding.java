/*
 * Gives typed access to twelve views of the transport delivery list layout, which groups manifest
 * number, sender, receiver, status, stamp and verify images, and info containers under a
 * CoordinatorLayout root. inflate produces the view tree detached, optionally adds it to a parent,
 * then hands its root to bind. bind looks up each view by id in the same order as the fields and
 * constructor parameters, and either returns a fully populated binding or throws
 * NullPointerException naming the first missing id, so no partially filled binding is ever
 * returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTransportDeliveryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after casting it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under btn_download_manifest, Button
   * included; any other view type fails the cast on assignment with ClassCastException.
   */
  @NonNull
  public final TextView btnDownloadManifest;

  @NonNull
  public final ImageView ivManifestStamp;

  @NonNull
  public final ImageView ivReceiverVerify;

  @NonNull
  public final ImageView ivSenderVerify;

  @NonNull
  public final LinearLayout layoutManifestPaper;

  @NonNull
  public final LinearLayout llManifestBasicInfo;

  @NonNull
  public final LinearLayout llManifestGoodsInfo;

  @NonNull
  public final TextView tvManifestNo;

  @NonNull
  public final TextView tvManifestReceiver;

  @NonNull
  public final TextView tvManifestSender;

  @NonNull
  public final TextView tvManifestStatus;

  @NonNull
  public final TextView tvManifestStatusTag;

  /**
   * Private so instances come only from bind, which ensures every argument is non-null. The
   * argument order must match the call in bind: neighbouring parameters such as the receiver and
   * sender TextViews share a type, so a swap would still compile but bind each field to the wrong
   * view.
   */
  private ActivityTransportDeliveryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnDownloadManifest, @NonNull ImageView ivManifestStamp,
      @NonNull ImageView ivReceiverVerify, @NonNull ImageView ivSenderVerify,
      @NonNull LinearLayout layoutManifestPaper, @NonNull LinearLayout llManifestBasicInfo,
      @NonNull LinearLayout llManifestGoodsInfo, @NonNull TextView tvManifestNo,
      @NonNull TextView tvManifestReceiver, @NonNull TextView tvManifestSender,
      @NonNull TextView tvManifestStatus, @NonNull TextView tvManifestStatusTag) {
    this.rootView = rootView;
    this.btnDownloadManifest = btnDownloadManifest;
    this.ivManifestStamp = ivManifestStamp;
    this.ivReceiverVerify = ivReceiverVerify;
    this.ivSenderVerify = ivSenderVerify;
    this.layoutManifestPaper = layoutManifestPaper;
    this.llManifestBasicInfo = llManifestBasicInfo;
    this.llManifestGoodsInfo = llManifestGoodsInfo;
    this.tvManifestNo = tvManifestNo;
    this.tvManifestReceiver = tvManifestReceiver;
    this.tvManifestSender = tvManifestSender;
    this.tvManifestStatus = tvManifestStatus;
    this.tvManifestStatusTag = tvManifestStatusTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportDeliveryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportDeliveryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent shape the root's LayoutParams while returning the root
    // itself; with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transport_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportDeliveryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups in field order; id is overwritten before each, so after a break it holds the
    // failing one. For example, if iv_sender_verify is absent, the first three lookups succeed and
    // the message names iv_sender_verify.
    missingId: {
      id = R.id.btn_download_manifest;
      TextView btnDownloadManifest = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadManifest == null) {
        break missingId;
      }

      id = R.id.iv_manifest_stamp;
      ImageView ivManifestStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivManifestStamp == null) {
        break missingId;
      }

      id = R.id.iv_receiver_verify;
      ImageView ivReceiverVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverVerify == null) {
        break missingId;
      }

      id = R.id.iv_sender_verify;
      ImageView ivSenderVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderVerify == null) {
        break missingId;
      }

      id = R.id.layout_manifest_paper;
      LinearLayout layoutManifestPaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutManifestPaper == null) {
        break missingId;
      }

      id = R.id.ll_manifest_basic_info;
      LinearLayout llManifestBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llManifestBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_manifest_goods_info;
      LinearLayout llManifestGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llManifestGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_manifest_no;
      TextView tvManifestNo = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestNo == null) {
        break missingId;
      }

      id = R.id.tv_manifest_receiver;
      TextView tvManifestReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestReceiver == null) {
        break missingId;
      }

      id = R.id.tv_manifest_sender;
      TextView tvManifestSender = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestSender == null) {
        break missingId;
      }

      id = R.id.tv_manifest_status;
      TextView tvManifestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestStatus == null) {
        break missingId;
      }

      id = R.id.tv_manifest_status_tag;
      TextView tvManifestStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestStatusTag == null) {
        break missingId;
      }

      // The cast runs only after all twelve views are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-id message.
      return new ActivityTransportDeliveryListBinding((CoordinatorLayout) rootView,
          btnDownloadManifest, ivManifestStamp, ivReceiverVerify, ivSenderVerify,
          layoutManifestPaper, llManifestBasicInfo, llManifestGoodsInfo, tvManifestNo,
          tvManifestReceiver, tvManifestSender, tvManifestStatus, tvManifestStatusTag);
    }
    // id here always comes from R.id, so getResourceName yields a readable package:id/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
