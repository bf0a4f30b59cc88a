/*
 * Binds the activity_alert_detail layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds a nested base binding and five TextViews under the
 * root and passes them, with the root, to the private constructor. The fields are final and the
 * constructor is private, so inflate and bind are the only ways to get a binding. If the layout
 * lacks any of these views, bind throws instead of returning a partial object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAlertDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView tvAlertReason;

  @NonNull
  public final TextView tvAlertRegion;

  @NonNull
  public final TextView tvAlertTime;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvViewDetails;

  private ActivityAlertDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView tvAlertReason,
      @NonNull TextView tvAlertRegion, @NonNull TextView tvAlertTime,
      @NonNull TextView tvPhotoCount, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.base = base;
    this.tvAlertReason = tvAlertReason;
    this.tvAlertRegion = tvAlertRegion;
    this.tvAlertTime = tvAlertTime;
    this.tvPhotoCount = tvPhotoCount;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create the root's layout params; attaching is done
    // separately by addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block to the shared error path, with id still
    // holding the missing view's id. Reaching the return inside the block means all six views were
    // found.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.tv_alert_reason;
      TextView tvAlertReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertReason == null) {
        break missingId;
      }

      id = R.id.tv_alert_region;
      TextView tvAlertRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertRegion == null) {
        break missingId;
      }

      id = R.id.tv_alert_time;
      TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. Any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityAlertDetailBinding((CoordinatorLayout) rootView, binding_base,
          tvAlertReason, tvAlertRegion, tvAlertTime, tvPhotoCount, tvViewDetails);
    }
    // Example: if only tv_alert_time is absent, the first three lookups pass and the break leaves
    // id at R.id.tv_alert_time. The message then ends with that full resource name in
    // package:id/tv_alert_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
