/*
 * Binds the activity_yzd_xc_add layout's Button, grid and four TextViews beneath a LinearLayout
 * root. inflate creates the tree and passes it to bind, which resolves the six children in field
 * order. The binding is constructed only when none is missing; otherwise bind throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYzdXcAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * The field is typed as the project's XGridViewForScrollView, so a grid_img view of another
   * class fails in bind with ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvXcdx;

  @NonNull
  public final TextView tvXcdxmc;

  @NonNull
  public final TextView tvXcdxnr;

  private ActivityYzdXcAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvLocation,
      @NonNull TextView tvXcdx, @NonNull TextView tvXcdxmc, @NonNull TextView tvXcdxnr) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvLocation = tvLocation;
    this.tvXcdx = tvXcdx;
    this.tvXcdxmc = tvXcdxmc;
    this.tvXcdxnr = tvXcdxnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzdXcAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzdXcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind sees this layout's root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yzd_xc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzdXcAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever check breaks out leaves the ID of the missing
    // view for the report below.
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_xcdx;
      TextView tvXcdx = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdx == null) {
        break missingId;
      }

      id = R.id.tv_xcdxmc;
      TextView tvXcdxmc = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdxmc == null) {
        break missingId;
      }

      id = R.id.tv_xcdxnr;
      TextView tvXcdxnr = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdxnr == null) {
        break missingId;
      }

      // This line runs only when all six lookups returned views. The cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityYzdXcAddBinding((LinearLayout) rootView, btSure, gridImg, tvLocation,
          tvXcdx, tvXcdxmc, tvXcdxnr);
    }
    // Example: if tv_xcdxmc is absent, bt_sure, grid_img, tv_location and tv_xcdx are found first
    // and id is left at R.id.tv_xcdxmc. tv_xcdxnr is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
