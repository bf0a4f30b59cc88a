/*
 * Gives typed access to the four TextViews of the activity_place_task_info layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and hands its root to bind. bind looks up tv_info,
 * tv_js_time, tv_ks_time and tv_rw_mc in that order and stops at the first one that is absent.
 * Only when all four are found does it call the private constructor, so every field is non-null.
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

public final class ActivityPlaceTaskInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvRwMc;

  private ActivityPlaceTaskInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvInfo, @NonNull TextView tvJsTime, @NonNull TextView tvKsTime,
      @NonNull TextView tvRwMc) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvRwMc = tvRwMc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_place_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceTaskInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_rw_mc;
      TextView tvRwMc = ViewBindings.findChildViewById(rootView, id);
      if (tvRwMc == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout, this cast throws ClassCastException even though
      // all four views were found.
      return new ActivityPlaceTaskInfoBinding((CoordinatorLayout) rootView, tvInfo, tvJsTime,
          tvKsTime, tvRwMc);
    }
    // If, for example, tv_ks_time is absent, id still holds the value from its last assignment, so
    // the message names tv_ks_time and not tv_rw_mc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
