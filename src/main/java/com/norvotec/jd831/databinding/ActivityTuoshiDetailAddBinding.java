/*
 * Binds the activity_tuoshi_detail_add layout, whose CoordinatorLayout root holds a button, an
 * XGridViewForScrollView and six text views. Inflation always leads to bind, which resolves the
 * eight ids in order. It returns a binding with every field set, or throws a NullPointerException
 * naming the first id not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTuoshiDetailAddBinding implements ViewBinding {
  /**
   * The inflated root, exposed only via getRoot; every other field is a view that bind finds
   * beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvCzResult;

  @NonNull
  public final TextView tvCzr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTsReason;

  @NonNull
  public final TextView tvTsTime;

  @NonNull
  public final TextView tvVideoInfo;

  private ActivityTuoshiDetailAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvCzResult, @NonNull TextView tvCzr, @NonNull TextView tvName,
      @NonNull TextView tvTsReason, @NonNull TextView tvTsTime, @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridVideo = gridVideo;
    this.tvCzResult = tvCzResult;
    this.tvCzr = tvCzr;
    this.tvName = tvName;
    this.tvTsReason = tvTsReason;
    this.tvTsTime = tvTsTime;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuoshiDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuoshiDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and the addView below attaches instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tuoshi_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuoshiDetailAddBinding bind(@NonNull View rootView) {
    // The id of each view is kept before its lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: if both bt_sure and tv_name are absent, the error names
      // bt_sure, the first one tried.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_cz_result;
      TextView tvCzResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCzResult == null) {
        break missingId;
      }

      id = R.id.tv_czr;
      TextView tvCzr = ViewBindings.findChildViewById(rootView, id);
      if (tvCzr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ts_reason;
      TextView tvTsReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTsReason == null) {
        break missingId;
      }

      id = R.id.tv_ts_time;
      TextView tvTsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTsTime == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // Each argument is non-null at this point. The cast to CoordinatorLayout fails with
      // ClassCastException if the layout's root is another type.
      return new ActivityTuoshiDetailAddBinding((CoordinatorLayout) rootView, btSure, gridVideo,
          tvCzResult, tvCzr, tvName, tvTsReason, tvTsTime, tvVideoInfo);
    }
    // id still holds the last id assigned before the break, and getResourceName turns it into the
    // qualified name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
