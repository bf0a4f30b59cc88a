/*
 * Binds a list-item layout with a LinearLayout root to typed references for nine required
 * children: seven TextViews and two plain divider Views. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child in a fixed order. It either returns a populated
 * instance or throws on the first absent child, so a returned instance never holds a null field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemHairSampleBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, already cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchSelect;

  @NonNull
  public final TextView tvReceiveSample;

  @NonNull
  public final TextView tvSampleNo;

  @NonNull
  public final TextView tvSampleObject;

  @NonNull
  public final TextView tvSampleTime;

  @NonNull
  public final TextView tvSendSample;

  @NonNull
  public final TextView tvUploadResult;

  @NonNull
  public final View viewDividerReceiveUpload;

  @NonNull
  public final View viewDividerSendReceive;

  private ItemHairSampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBatchSelect,
      @NonNull TextView tvReceiveSample, @NonNull TextView tvSampleNo,
      @NonNull TextView tvSampleObject, @NonNull TextView tvSampleTime,
      @NonNull TextView tvSendSample, @NonNull TextView tvUploadResult,
      @NonNull View viewDividerReceiveUpload, @NonNull View viewDividerSendReceive) {
    this.rootView = rootView;
    this.tvBatchSelect = tvBatchSelect;
    this.tvReceiveSample = tvReceiveSample;
    this.tvSampleNo = tvSampleNo;
    this.tvSampleObject = tvSampleObject;
    this.tvSampleTime = tvSampleTime;
    this.tvSendSample = tvSendSample;
    this.tvUploadResult = tvUploadResult;
    this.viewDividerReceiveUpload = viewDividerReceiveUpload;
    this.viewDividerSendReceive = viewDividerSendReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params from any
   * container.
   */
  @NonNull
  public static ItemHairSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHairSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent. The view is added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hair_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHairSampleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after any break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.tv_batch_select;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the id.
      TextView tvBatchSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSelect == null) {
        break missingId;
      }

      id = R.id.tv_receive_sample;
      TextView tvReceiveSample = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveSample == null) {
        break missingId;
      }

      id = R.id.tv_sample_no;
      TextView tvSampleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleNo == null) {
        break missingId;
      }

      id = R.id.tv_sample_object;
      TextView tvSampleObject = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleObject == null) {
        break missingId;
      }

      id = R.id.tv_sample_time;
      TextView tvSampleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTime == null) {
        break missingId;
      }

      id = R.id.tv_send_sample;
      TextView tvSendSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSample == null) {
        break missingId;
      }

      id = R.id.tv_upload_result;
      TextView tvUploadResult = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadResult == null) {
        break missingId;
      }

      id = R.id.view_divider_receive_upload;
      View viewDividerReceiveUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerReceiveUpload == null) {
        break missingId;
      }

      id = R.id.view_divider_send_receive;
      View viewDividerSendReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSendReceive == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemHairSampleBinding((LinearLayout) rootView, tvBatchSelect, tvReceiveSample,
          tvSampleNo, tvSampleObject, tvSampleTime, tvSendSample, tvUploadResult,
          viewDividerReceiveUpload, viewDividerSendReceive);
    }
    // Example: if tv_batch_select is found but tv_receive_sample is not, id equals
    // R.id.tv_receive_sample here. Its resource name goes into the message, and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
