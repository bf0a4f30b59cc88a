/*
 * Binds the item_sample_list layout, whose root is a CardView, into final typed fields, so callers
 * reach each child view without their own findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required child by id in a fixed order
 * and constructs the binding only when all of them are present. If any is absent, bind stops at
 * the first gap and throws a NullPointerException naming that id. getRoot then hands back the
 * CardView for placing in a parent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemSampleListBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; its type is CardView because bind
   * casts the root to that class before constructing.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Held as a plain View, so only View methods such as setVisibility apply without a further cast.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView btnSendSample;

  @NonNull
  public final ImageView icSampleId;

  @NonNull
  public final ImageView ivCheckbox;

  /**
   * The ll_* containers are bound separately from the tv_* text views, so a caller can change a
   * whole row's visibility through the container and its text through the matching text view.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContactPhone;

  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llRejectTime;

  @NonNull
  public final LinearLayout llRejecter;

  @NonNull
  public final LinearLayout llSampleType;

  @NonNull
  public final LinearLayout llSampler;

  @NonNull
  public final LinearLayout llSamplingAddress;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTaskGroup;

  @NonNull
  public final LinearLayout llTestInstitution;

  @NonNull
  public final LinearLayout llTestTime;

  /**
   * Like every field here, a tv_* reference is final and non-null in any instance, since bind
   * reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectTime;

  @NonNull
  public final TextView tvRejecter;

  @NonNull
  public final TextView tvSampleId;

  @NonNull
  public final TextView tvSampleTime;

  @NonNull
  public final TextView tvSampleType;

  @NonNull
  public final TextView tvSampler;

  @NonNull
  public final TextView tvSamplingAddress;

  @NonNull
  public final TextView tvSamplingDistance;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskGroup;

  @NonNull
  public final TextView tvTestInstitution;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Private, so bind is the only way to get an instance; parameters arrive in the same order bind
   * looks the views up, and that order must match the call below.
   */
  private ItemSampleListBinding(@NonNull CardView rootView, @NonNull View btnDivider,
      @NonNull TextView btnReject, @NonNull TextView btnSendSample, @NonNull ImageView icSampleId,
      @NonNull ImageView ivCheckbox, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContactPhone, @NonNull LinearLayout llReceiveTime,
      @NonNull LinearLayout llReceiver, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout llRejectTime, @NonNull LinearLayout llRejecter,
      @NonNull LinearLayout llSampleType, @NonNull LinearLayout llSampler,
      @NonNull LinearLayout llSamplingAddress, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llSender, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTaskGroup, @NonNull LinearLayout llTestInstitution,
      @NonNull LinearLayout llTestTime, @NonNull TextView tvContactPhone,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName,
      @NonNull TextView tvReceiveTime, @NonNull TextView tvReceiver, @NonNull TextView tvRejectReason,
      @NonNull TextView tvRejectTime, @NonNull TextView tvRejecter, @NonNull TextView tvSampleId,
      @NonNull TextView tvSampleTime, @NonNull TextView tvSampleType, @NonNull TextView tvSampler,
      @NonNull TextView tvSamplingAddress, @NonNull TextView tvSamplingDistance,
      @NonNull TextView tvSendTime, @NonNull TextView tvSender, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskGroup, @NonNull TextView tvTestInstitution,
      @NonNull TextView tvTestTime) {
    // Only stores references; no view is changed here, so the bound views keep whatever state
    // inflation gave them.
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.btnReject = btnReject;
    this.btnSendSample = btnSendSample;
    this.icSampleId = icSampleId;
    this.ivCheckbox = ivCheckbox;
    this.llButtons = llButtons;
    this.llContactPhone = llContactPhone;
    this.llReceiveTime = llReceiveTime;
    this.llReceiver = llReceiver;
    this.llRejectReason = llRejectReason;
    this.llRejectTime = llRejectTime;
    this.llRejecter = llRejecter;
    this.llSampleType = llSampleType;
    this.llSampler = llSampler;
    this.llSamplingAddress = llSamplingAddress;
    this.llSendTime = llSendTime;
    this.llSender = llSender;
    this.llStatus = llStatus;
    this.llTaskGroup = llTaskGroup;
    this.llTestInstitution = llTestInstitution;
    this.llTestTime = llTestTime;
    this.tvContactPhone = tvContactPhone;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiver = tvReceiver;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectTime = tvRejectTime;
    this.tvRejecter = tvRejecter;
    this.tvSampleId = tvSampleId;
    this.tvSampleTime = tvSampleTime;
    this.tvSampleType = tvSampleType;
    this.tvSampler = tvSampler;
    this.tvSamplingAddress = tvSamplingAddress;
    this.tvSamplingDistance = tvSamplingDistance;
    this.tvSendTime = tvSendTime;
    this.tvSender = tvSender;
    this.tvStatus = tvStatus;
    this.tvTaskGroup = tvTaskGroup;
    this.tvTestInstitution = tvTestInstitution;
    this.tvTestTime = tvTestTime;
  }

  /**
   * Returns the same view that was passed to bind, typed as CardView; when inflate ran with
   * attachToParent false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout_* attributes take effect only once it is added to a container that supplies params.
   */
  @NonNull
  public static ItemSampleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the item view itself and not the parent,
    // while a non-null parent still supplies layout params; attaching, if asked for, is done
    // below.
    View root = inflater.inflate(R.layout.item_sample_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_divider;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment; a view with this id but an unrelated class throws ClassCastException here
      // rather than a NullPointerException.
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_send_sample;
      TextView btnSendSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSample == null) {
        break missingId;
      }

      id = R.id.ic_sample_id;
      ImageView icSampleId = ViewBindings.findChildViewById(rootView, id);
      if (icSampleId == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      // Containers are looked up after the buttons and images and before the text views, so when
      // several ids are missing the exception names the earliest in this order; for example, with
      // ll_receiver and tv_status both absent, only ll_receiver is reported.
      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_contact_phone;
      LinearLayout llContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (llContactPhone == null) {
        break missingId;
      }

      id = R.id.ll_receive_time;
      LinearLayout llReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_reject_reason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.ll_reject_time;
      LinearLayout llRejectTime = ViewBindings.findChildViewById(rootView, id);
      if (llRejectTime == null) {
        break missingId;
      }

      id = R.id.ll_rejecter;
      LinearLayout llRejecter = ViewBindings.findChildViewById(rootView, id);
      if (llRejecter == null) {
        break missingId;
      }

      id = R.id.ll_sample_type;
      LinearLayout llSampleType = ViewBindings.findChildViewById(rootView, id);
      if (llSampleType == null) {
        break missingId;
      }

      id = R.id.ll_sampler;
      LinearLayout llSampler = ViewBindings.findChildViewById(rootView, id);
      if (llSampler == null) {
        break missingId;
      }

      id = R.id.ll_sampling_address;
      LinearLayout llSamplingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSamplingAddress == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_sender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_task_group;
      LinearLayout llTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTaskGroup == null) {
        break missingId;
      }

      id = R.id.ll_test_institution;
      LinearLayout llTestInstitution = ViewBindings.findChildViewById(rootView, id);
      if (llTestInstitution == null) {
        break missingId;
      }

      id = R.id.ll_test_time;
      LinearLayout llTestTime = ViewBindings.findChildViewById(rootView, id);
      if (llTestTime == null) {
        break missingId;
      }

      // A missing tv_* id is reported only when every button, image and container above was found,
      // as each earlier null breaks out first.
      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_time;
      TextView tvRejectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTime == null) {
        break missingId;
      }

      id = R.id.tv_rejecter;
      TextView tvRejecter = ViewBindings.findChildViewById(rootView, id);
      if (tvRejecter == null) {
        break missingId;
      }

      id = R.id.tv_sample_id;
      TextView tvSampleId = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleId == null) {
        break missingId;
      }

      id = R.id.tv_sample_time;
      TextView tvSampleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTime == null) {
        break missingId;
      }

      id = R.id.tv_sample_type;
      TextView tvSampleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleType == null) {
        break missingId;
      }

      id = R.id.tv_sampler;
      TextView tvSampler = ViewBindings.findChildViewById(rootView, id);
      if (tvSampler == null) {
        break missingId;
      }

      id = R.id.tv_sampling_address;
      TextView tvSamplingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingAddress == null) {
        break missingId;
      }

      id = R.id.tv_sampling_distance;
      TextView tvSamplingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDistance == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_group;
      TextView tvTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGroup == null) {
        break missingId;
      }

      id = R.id.tv_test_institution;
      TextView tvTestInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInstitution == null) {
        break missingId;
      }

      // Last check: once it passes, every local passed to the constructor is non-null.
      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // The cast to CardView runs only after all children were found, so a missing child is
      // reported before a root of the wrong class, which throws ClassCastException.
      return new ItemSampleListBinding((CardView) rootView, btnDivider, btnReject, btnSendSample,
          icSampleId, ivCheckbox, llButtons, llContactPhone, llReceiveTime, llReceiver,
          llRejectReason, llRejectTime, llRejecter, llSampleType, llSampler, llSamplingAddress,
          llSendTime, llSender, llStatus, llTaskGroup, llTestInstitution, llTestTime,
          tvContactPhone, tvLocationAddress, tvLocationName, tvReceiveTime, tvReceiver,
          tvRejectReason, tvRejectTime, tvRejecter, tvSampleId, tvSampleTime, tvSampleType,
          tvSampler, tvSamplingAddress, tvSamplingDistance, tvSendTime, tvSender, tvStatus,
          tvTaskGroup, tvTestInstitution, tvTestTime);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null;
    // getResourceName gives its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so a mismatched layout fails at bind time,
    // before any field could be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
