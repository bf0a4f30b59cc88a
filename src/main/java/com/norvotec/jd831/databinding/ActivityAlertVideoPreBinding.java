/*
 * Gives typed access to the activity_alert_video_pre layout, whose only bound children are a
 * nested base binding and a GridLayout. inflate builds the detached tree and passes it to bind.
 * bind checks both ids and either returns the binding or throws, naming the missing one.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAlertVideoPreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final GridLayout gridPhotos;

  private ActivityAlertVideoPreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull GridLayout gridPhotos) {
    this.rootView = rootView;
    this.base = base;
    this.gridPhotos = gridPhotos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertVideoPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertVideoPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params without
    // adding it; addView then attaches it explicitly. A null parent is therefore allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_alert_video_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertVideoPreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_photos;
      GridLayout gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast. Both children are stored exactly as
      // found.
      return new ActivityAlertVideoPreBinding((CoordinatorLayout) rootView, binding_base,
          gridPhotos);
    }
    // Example: if base is present but grid_photos is not, id still holds R.id.grid_photos and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
