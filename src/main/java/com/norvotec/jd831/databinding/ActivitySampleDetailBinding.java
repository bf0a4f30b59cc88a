/*
 * Holds typed references to the views of the activity_sample_detail layout, so callers can reach
 * them without their own id lookups. A caller gets an instance through inflate, which builds the
 * view tree and hands its root to bind, or by calling bind directly on a tree that was already
 * inflated. bind looks up every required id below the root in a fixed order. Only when all of them
 * are found does it pass the views to the private constructor, which stores them in final fields.
 * If any id is absent, no binding is returned and a NullPointerException names the first missing
 * id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Instances cannot change once built: every view field is final and set once, and the constructor
 * is private, so bind is the only way to create one and every view field other than the root has
 * already been checked to be non-null.
 */
public final class ActivitySampleDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CoordinatorLayout; getRoot returns it so the caller gets
   * the top of the tree that all other fields live under.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching snake_case id, for example
   * btnSendSample under R.id.btn_send_sample. The declared type is the type bind required that
   * view to have.
   */
  @NonNull
  public final TextView btnSendSample;

  /**
   * The four card fields are typed LinearLayout, so for bind to succeed the layout must use that
   * class, or a subclass of it, under those ids.
   */
  @NonNull
  public final LinearLayout cardAttachments;

  @NonNull
  public final LinearLayout cardReceiveInfo;

  @NonNull
  public final LinearLayout cardSendInfo;

  @NonNull
  public final LinearLayout cardTestResults;

  /**
   * The five grid fields use the project's XGridViewForScrollView class; bind only requires a view
   * of that type under each id, and nothing here sets its adapter or items.
   */
  @NonNull
  public final XGridViewForScrollView gridAttachmentPhotos;

  @NonNull
  public final XGridViewForScrollView gridAttachmentVideos;

  @NonNull
  public final XGridViewForScrollView gridSamplePhotos;

  @NonNull
  public final XGridViewForScrollView gridSampleVideos;

  @NonNull
  public final XGridViewForScrollView gridSendProofPhotos;

  /**
   * The eight ll fields are LinearLayouts; bind treats them like any other required view and does
   * not look at their children.
   */
  @NonNull
  public final LinearLayout llAttachmentPhotos;

  @NonNull
  public final LinearLayout llAttachmentVideos;

  @NonNull
  public final LinearLayout llBottomActions;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout llSamplePhotos;

  @NonNull
  public final LinearLayout llSampleVideos;

  @NonNull
  public final LinearLayout llSendProofPhotos;

  @NonNull
  public final LinearLayout llTaskDescription;

  /**
   * The only RecyclerView in the binding; its adapter and layout manager are not set here, so the
   * caller must supply both before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvTestResultsTable;

  /**
   * bind looks up the tv_ TextViews last, in id order, so a missing one is reported only after
   * every card, grid, LinearLayout and the RecyclerView has been found.
   */
  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvReceiveInfoTitle;

  @NonNull
  public final TextView tvReceivePerson;

  @NonNull
  public final TextView tvReceivePersonLabel;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvReceiveTimeLabel;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvSampleDate;

  @NonNull
  public final TextView tvSampleNumber;

  @NonNull
  public final TextView tvSampleTime;

  @NonNull
  public final TextView tvSampleTimePeriod;

  @NonNull
  public final TextView tvSampler;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendMethod;

  @NonNull
  public final TextView tvSendReceiverName;

  @NonNull
  public final TextView tvSendReceiverPhone;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTotalAmountResult;

  /**
   * Takes the root plus one argument per field in declaration order. The call in bind must keep
   * exactly this order, because many parameters share a type and a swap would still compile but
   * wire the wrong view to a field.
   */
  private ActivitySampleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSendSample, @NonNull LinearLayout cardAttachments,
      @NonNull LinearLayout cardReceiveInfo, @NonNull LinearLayout cardSendInfo,
      @NonNull LinearLayout cardTestResults, @NonNull XGridViewForScrollView gridAttachmentPhotos,
      @NonNull XGridViewForScrollView gridAttachmentVideos,
      @NonNull XGridViewForScrollView gridSamplePhotos,
      @NonNull XGridViewForScrollView gridSampleVideos,
      @NonNull XGridViewForScrollView gridSendProofPhotos,
      @NonNull LinearLayout llAttachmentPhotos, @NonNull LinearLayout llAttachmentVideos,
      @NonNull LinearLayout llBottomActions, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout llSamplePhotos, @NonNull LinearLayout llSampleVideos,
      @NonNull LinearLayout llSendProofPhotos, @NonNull LinearLayout llTaskDescription,
      @NonNull RecyclerView rvTestResultsTable, @NonNull TextView tvPointAddress,
      @NonNull TextView tvPointName, @NonNull TextView tvReceiveInfoTitle,
      @NonNull TextView tvReceivePerson, @NonNull TextView tvReceivePersonLabel,
      @NonNull TextView tvReceiveTime, @NonNull TextView tvReceiveTimeLabel,
      @NonNull TextView tvRejectReason, @NonNull TextView tvSampleDate,
      @NonNull TextView tvSampleNumber, @NonNull TextView tvSampleTime,
      @NonNull TextView tvSampleTimePeriod, @NonNull TextView tvSampler,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSendMethod,
      @NonNull TextView tvSendReceiverName, @NonNull TextView tvSendReceiverPhone,
      @NonNull TextView tvSendTime, @NonNull TextView tvSender,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTotalAmountResult) {
    // No checks happen here; the non-null contract rests on bind having tested each view before
    // calling.
    this.rootView = rootView;
    this.btnSendSample = btnSendSample;
    this.cardAttachments = cardAttachments;
    this.cardReceiveInfo = cardReceiveInfo;
    this.cardSendInfo = cardSendInfo;
    this.cardTestResults = cardTestResults;
    this.gridAttachmentPhotos = gridAttachmentPhotos;
    this.gridAttachmentVideos = gridAttachmentVideos;
    this.gridSamplePhotos = gridSamplePhotos;
    this.gridSampleVideos = gridSampleVideos;
    this.gridSendProofPhotos = gridSendProofPhotos;
    this.llAttachmentPhotos = llAttachmentPhotos;
    this.llAttachmentVideos = llAttachmentVideos;
    this.llBottomActions = llBottomActions;
    this.llRejectReason = llRejectReason;
    this.llSamplePhotos = llSamplePhotos;
    this.llSampleVideos = llSampleVideos;
    this.llSendProofPhotos = llSendProofPhotos;
    this.llTaskDescription = llTaskDescription;
    this.rvTestResultsTable = rvTestResultsTable;
    this.tvPointAddress = tvPointAddress;
    this.tvPointName = tvPointName;
    this.tvReceiveInfoTitle = tvReceiveInfoTitle;
    this.tvReceivePerson = tvReceivePerson;
    this.tvReceivePersonLabel = tvReceivePersonLabel;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiveTimeLabel = tvReceiveTimeLabel;
    this.tvRejectReason = tvRejectReason;
    this.tvSampleDate = tvSampleDate;
    this.tvSampleNumber = tvSampleNumber;
    this.tvSampleTime = tvSampleTime;
    this.tvSampleTimePeriod = tvSampleTimePeriod;
    this.tvSampler = tvSampler;
    this.tvSendAddress = tvSendAddress;
    this.tvSendMethod = tvSendMethod;
    this.tvSendReceiverName = tvSendReceiverName;
    this.tvSendReceiverPhone = tvSendReceiverPhone;
    this.tvSendTime = tvSendTime;
    this.tvSender = tvSender;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTotalAmountResult = tvTotalAmountResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call: the view inflate produced, or the one given to
    // bind.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root gets no
   * LayoutParams from a parent and is not part of any hierarchy when returned.
   */
  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true, so here the
    // parent only supplies LayoutParams. Attaching in the inflate call would make it return the
    // parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw after it, skipping the
    // constructor call. The block can only end through a break or through its final return, never
    // by falling off its end.
    missingId: {
      id = R.id.btn_send_sample;
      // findChildViewById returns the found view cast to the local's type. A view with this id but
      // of another class would fail here with ClassCastException rather than giving null.
      TextView btnSendSample = ViewBindings.findChildViewById(rootView, id);
      // The first missing id ends the search, so later ids are never looked up. For example, if
      // card_send_info and tv_sender are both absent, id still holds R.id.card_send_info when the
      // block is left, and only that id is named.
      if (btnSendSample == null) {
        break missingId;
      }

      id = R.id.card_attachments;
      LinearLayout cardAttachments = ViewBindings.findChildViewById(rootView, id);
      if (cardAttachments == null) {
        break missingId;
      }

      id = R.id.card_receive_info;
      LinearLayout cardReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardReceiveInfo == null) {
        break missingId;
      }

      id = R.id.card_send_info;
      LinearLayout cardSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardSendInfo == null) {
        break missingId;
      }

      id = R.id.card_test_results;
      LinearLayout cardTestResults = ViewBindings.findChildViewById(rootView, id);
      if (cardTestResults == null) {
        break missingId;
      }

      id = R.id.grid_attachment_photos;
      XGridViewForScrollView gridAttachmentPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridAttachmentPhotos == null) {
        break missingId;
      }

      id = R.id.grid_attachment_videos;
      XGridViewForScrollView gridAttachmentVideos = ViewBindings.findChildViewById(rootView, id);
      if (gridAttachmentVideos == null) {
        break missingId;
      }

      id = R.id.grid_sample_photos;
      XGridViewForScrollView gridSamplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridSamplePhotos == null) {
        break missingId;
      }

      id = R.id.grid_sample_videos;
      XGridViewForScrollView gridSampleVideos = ViewBindings.findChildViewById(rootView, id);
      if (gridSampleVideos == null) {
        break missingId;
      }

      id = R.id.grid_send_proof_photos;
      XGridViewForScrollView gridSendProofPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridSendProofPhotos == null) {
        break missingId;
      }

      id = R.id.ll_attachment_photos;
      LinearLayout llAttachmentPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentPhotos == null) {
        break missingId;
      }

      id = R.id.ll_attachment_videos;
      LinearLayout llAttachmentVideos = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentVideos == null) {
        break missingId;
      }

      id = R.id.ll_bottom_actions;
      LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActions == null) {
        break missingId;
      }

      id = R.id.ll_reject_reason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.ll_sample_photos;
      LinearLayout llSamplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (llSamplePhotos == null) {
        break missingId;
      }

      id = R.id.ll_sample_videos;
      LinearLayout llSampleVideos = ViewBindings.findChildViewById(rootView, id);
      if (llSampleVideos == null) {
        break missingId;
      }

      id = R.id.ll_send_proof_photos;
      LinearLayout llSendProofPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llSendProofPhotos == null) {
        break missingId;
      }

      id = R.id.ll_task_description;
      LinearLayout llTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDescription == null) {
        break missingId;
      }

      // Same pattern as every other lookup. The lookups run in the fields' order, sorted by id
      // name, and that order decides which gap is reported when several views are missing.
      id = R.id.rv_test_results_table;
      RecyclerView rvTestResultsTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResultsTable == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_receive_info_title;
      TextView tvReceiveInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_person;
      TextView tvReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePerson == null) {
        break missingId;
      }

      id = R.id.tv_receive_person_label;
      TextView tvReceivePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_time_label;
      TextView tvReceiveTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_sample_date;
      TextView tvSampleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleDate == null) {
        break missingId;
      }

      id = R.id.tv_sample_number;
      TextView tvSampleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sample_time;
      TextView tvSampleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTime == null) {
        break missingId;
      }

      id = R.id.tv_sample_time_period;
      TextView tvSampleTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_sampler;
      TextView tvSampler = ViewBindings.findChildViewById(rootView, id);
      if (tvSampler == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_method;
      TextView tvSendMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMethod == null) {
        break missingId;
      }

      id = R.id.tv_send_receiver_name;
      TextView tvSendReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_send_receiver_phone;
      TextView tvSendReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReceiverPhone == null) {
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

      id = R.id.tv_task_description;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is the binding built.
      id = R.id.tv_total_amount_result;
      TextView tvTotalAmountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountResult == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; a root of another type
      // throws ClassCastException here, after all ids were found. The argument list must stay in
      // the constructor's parameter order.
      return new ActivitySampleDetailBinding((CoordinatorLayout) rootView, btnSendSample,
          cardAttachments, cardReceiveInfo, cardSendInfo, cardTestResults, gridAttachmentPhotos,
          gridAttachmentVideos, gridSamplePhotos, gridSampleVideos, gridSendProofPhotos,
          llAttachmentPhotos, llAttachmentVideos, llBottomActions, llRejectReason, llSamplePhotos,
          llSampleVideos, llSendProofPhotos, llTaskDescription, rvTestResultsTable, tvPointAddress,
          tvPointName, tvReceiveInfoTitle, tvReceivePerson, tvReceivePersonLabel, tvReceiveTime,
          tvReceiveTimeLabel, tvRejectReason, tvSampleDate, tvSampleNumber, tvSampleTime,
          tvSampleTimePeriod, tvSampler, tvSendAddress, tvSendMethod, tvSendReceiverName,
          tvSendReceiverPhone, tvSendTime, tvSender, tvTaskDescription, tvTotalAmountResult);
    }
    // Only reached through a break, so id holds the last value assigned, the one whose lookup
    // returned null. getResourceName turns it into the full resource name in package:type/entry
    // form, ending for example in :id/tv_sender.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    // concat gives a message made of the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
