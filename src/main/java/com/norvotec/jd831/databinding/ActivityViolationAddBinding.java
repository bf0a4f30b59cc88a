/*
 * Wraps an inflated activity_violation_add view tree, exposing its button, image grid and five
 * text views as typed final fields. inflate builds the tree from the layout and passes its root to
 * bind; bind looks up each view by id in declaration order and either returns a fully populated
 * binding or throws naming the first missing id. No included sub-layouts are involved here, so
 * every field is a direct view reference, and the root is required to be a CoordinatorLayout.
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

public final class ActivityViolationAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * A project widget class, so the id lookup below must find a view of exactly this type in the
   * layout.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvCsNr;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWgTime;

  @NonNull
  public final TextView tvWgXw;

  private ActivityViolationAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvCsNr,
      @NonNull TextView tvImgInfo, @NonNull TextView tvName, @NonNull TextView tvWgTime,
      @NonNull TextView tvWgXw) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvCsNr = tvCsNr;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvWgTime = tvWgTime;
    this.tvWgXw = tvWgXw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityViolationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while returning the root itself; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_violation_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationAddBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can report which view was absent.
    int id;
    // A break from any check skips the return; e.g. if bt_sure and grid_img exist but tv_cs_nr
    // does not, control leaves here with id set to R.id.tv_cs_nr.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_cs_nr;
      TextView tvCsNr = ViewBindings.findChildViewById(rootView, id);
      if (tvCsNr == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wg_time;
      TextView tvWgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWgTime == null) {
        break missingId;
      }

      id = R.id.tv_wg_xw;
      TextView tvWgXw = ViewBindings.findChildViewById(rootView, id);
      if (tvWgXw == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded; a root that is not a CoordinatorLayout
      // fails this cast with ClassCastException.
      return new ActivityViolationAddBinding((CoordinatorLayout) rootView, btSure, gridImg, tvCsNr,
          tvImgInfo, tvName, tvWgTime, tvWgXw);
    }
    // Converts the id into its readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
