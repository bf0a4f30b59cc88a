/*
 * Binds the activity_ywjc_three layout, whose four required views are a button, a text field, a
 * grid and a text label, to final fields. inflate produces the view tree and passes its root to
 * bind, which checks each id in turn. bind constructs the binding only if all four are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYwjcThreeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etName;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvVideoInfo;

  private ActivityYwjcThreeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etName, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etName = etName;
    this.gridVideo = gridVideo;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwjcThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is returned unattached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwjcThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root, which bind
    // must receive, rather than the parent.
    View root = inflater.inflate(R.layout.activity_ywjc_three, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwjcThreeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // A break from this block skips the return, so the lines after it run only for a missing view,
    // with id set to that view's id.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // all the child views were found.
      return new ActivityYwjcThreeBinding((CoordinatorLayout) rootView, btSure, etName, gridVideo,
          tvVideoInfo);
    }
    // If grid_video were the absent view, id would still equal R.id.grid_video here, and the
    // message would carry its package:id/grid_video resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
