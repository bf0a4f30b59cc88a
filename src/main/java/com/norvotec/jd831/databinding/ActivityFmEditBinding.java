/*
 * Binds the activity_fm_edit layout, rooted in a CoordinatorLayout, to its button and two text
 * views, either after inflating it or from a root the caller already has.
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

public final class ActivityFmEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView tvDqFm;

  @NonNull
  public final TextView tvFmBg;

  private ActivityFmEditBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull TextView tvDqFm, @NonNull TextView tvFmBg) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.tvDqFm = tvDqFm;
    this.tvFmBg = tvFmBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout itself, typed so no cast is needed.
    return rootView;
  }

  @NonNull
  public static ActivityFmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at this layout rather than at parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_fm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tv_dq_fm;
      TextView tvDqFm = ViewBindings.findChildViewById(rootView, id);
      if (tvDqFm == null) {
        break missingId;
      }

      id = R.id.tv_fm_bg;
      TextView tvFmBg = ViewBindings.findChildViewById(rootView, id);
      if (tvFmBg == null) {
        break missingId;
      }

      // Only reached once all three views exist; a root that is not a CoordinatorLayout throws
      // ClassCastException at the cast.
      return new ActivityFmEditBinding((CoordinatorLayout) rootView, btSure, tvDqFm, tvFmBg);
    }
    // id holds whichever of bt_sure, tv_dq_fm or tv_fm_bg was checked last, so a missing tv_dq_fm
    // yields a message ending in package:id/tv_dq_fm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
