/*
 * Binds the views of the activity_lxpc_detail layout to typed fields, with nine required children
 * below a CoordinatorLayout root. Inflation always goes through bind, which checks the children in
 * declaration order and stops at the first one missing. It then throws a NullPointerException
 * carrying that view's resource name rather than returning a partial binding. Once built, the
 * binding's fields never change and point into the single tree it was bound from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityLxpcDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addDetail;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInvestigationType;

  @NonNull
  public final TextView tvPlaceType;

  @NonNull
  public final TextView tvRemark;

  private ActivityLxpcDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addDetail, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull View lineView, @NonNull TextView title, @NonNull TextView tvInvestigationType,
      @NonNull TextView tvPlaceType, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.addDetail = addDetail;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.lineView = lineView;
    this.title = title;
    this.tvInvestigationType = tvInvestigationType;
    this.tvPlaceType = tvPlaceType;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLxpcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLxpcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the layout root; letting the
    // inflater attach would return the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_lxpc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLxpcDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores its ID in id before searching. For example, if add_detail and bt_sure are
    // found but grid_img is not, the block is left with id equal to R.id.grid_img, and only that
    // name appears in the message.
    missingId: {
      id = R.id.add_detail;
      LinearLayout addDetail = ViewBindings.findChildViewById(rootView, id);
      if (addDetail == null) {
        break missingId;
      }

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

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is typed as plain View, so any kind of view carrying the line_view ID satisfies
      // this check.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_investigation_type;
      TextView tvInvestigationType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestigationType == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown after all lookups succeed.
      return new ActivityLxpcDetailBinding((CoordinatorLayout) rootView, addDetail, btSure, gridImg,
          gridVideo, lineView, title, tvInvestigationType, tvPlaceType, tvRemark);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
