/*
 * Binds the views of the activity_lxpc_add layout to typed fields so callers skip repeated lookups
 * by ID. Either inflate overload builds the view tree and passes its root to bind, which looks up
 * seven required children in turn and builds the binding only when all are found. The first one
 * absent ends the lookup with an exception naming its resource. The final fields are set once in
 * the private constructor.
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

public final class ActivityLxpcAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvInvestigationType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVideoInfo;

  private ActivityLxpcAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvImgInfo, @NonNull TextView tvInvestigationType,
      @NonNull TextView tvRemark, @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvImgInfo = tvImgInfo;
    this.tvInvestigationType = tvInvestigationType;
    this.tvRemark = tvRemark;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLxpcAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not added
    // anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLxpcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs; parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_lxpc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLxpcAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the first missing view's ID,
    // which the lines below turn into a resource name.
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

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_investigation_type;
      TextView tvInvestigationType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestigationType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of another type fails with
      // ClassCastException even when every child is found.
      return new ActivityLxpcAddBinding((CoordinatorLayout) rootView, btSure, gridImg, gridVideo,
          tvImgInfo, tvInvestigationType, tvRemark, tvVideoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
