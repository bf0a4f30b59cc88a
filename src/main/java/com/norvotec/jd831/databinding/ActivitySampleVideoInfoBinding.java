/*
 * Binds the activity_sample_video_info layout, holding a nested BaseTopGroundImgBinding and a
 * VideoView from the xyz.doikki.videoplayer library. inflate creates the tree, and bind finds the
 * two views, throwing a NullPointerException with the resource name of the first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivitySampleVideoInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final VideoView mVideo;

  private ActivitySampleVideoInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull VideoView mVideo) {
    this.rootView = rootView;
    this.base = base;
    this.mVideo = mVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root and not parent. Attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_sample_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleVideoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.mVideo;
      // The view under mVideo must be a VideoView, since the found view is assigned to that type.
      // A different view class there fails with ClassCastException.
      VideoView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      // Only two lookups guard this line, so a layout with views under base and mVideo is enough
      // to build the binding.
      return new ActivitySampleVideoInfoBinding((CoordinatorLayout) rootView, binding_base, mVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
