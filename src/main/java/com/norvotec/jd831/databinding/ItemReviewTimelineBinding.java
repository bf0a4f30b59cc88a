/*
 * Gives typed access to the views of the item_review_timeline layout: a LinearLayout root, an
 * opinion container, a dot, top and bottom line views and six TextViews. Both inflate overloads
 * end in bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * every child by ID and stops at the first one it cannot find; if all are found, it passes them to
 * the private constructor. The fields are final, so an instance keeps pointing at the same views
 * for its whole life.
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

public final class ItemReviewTimelineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type instead of a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout opinionContainer;

  @NonNull
  public final View timelineDot;

  @NonNull
  public final View timelineLineBottom;

  @NonNull
  public final View timelineLineTop;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemReviewTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout opinionContainer, @NonNull View timelineDot,
      @NonNull View timelineLineBottom, @NonNull View timelineLineTop,
      @NonNull TextView tvDepartment, @NonNull TextView tvOpinion, @NonNull TextView tvResult,
      @NonNull TextView tvReviewer, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.opinionContainer = opinionContainer;
    this.timelineDot = timelineDot;
    this.timelineLineBottom = timelineLineBottom;
    this.timelineLineTop = timelineLineTop;
    this.tvDepartment = tvDepartment;
    this.tvOpinion = tvOpinion;
    this.tvResult = tvResult;
    this.tvReviewer = tvReviewer;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout parameters for the root from its XML
    // attributes, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters of its type can be built, but attachToRoot stays
    // false so the call returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_review_timeline, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing the
      // exception names only the first of them in this order.
      id = R.id.opinion_container;
      LinearLayout opinionContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionContainer == null) {
        break missingId;
      }

      id = R.id.timeline_dot;
      View timelineDot = ViewBindings.findChildViewById(rootView, id);
      if (timelineDot == null) {
        break missingId;
      }

      id = R.id.timeline_line_bottom;
      View timelineLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineBottom == null) {
        break missingId;
      }

      id = R.id.timeline_line_top;
      View timelineLineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineTop == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new ItemReviewTimelineBinding((LinearLayout) rootView, opinionContainer, timelineDot,
          timelineLineBottom, timelineLineTop, tvDepartment, tvOpinion, tvResult, tvReviewer,
          tvStatus, tvTime);
    }
    // Reached only by a break, with id still holding the ID that failed; getResourceName gives the
    // package:type/entry form, so a missing tv_time yields a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
