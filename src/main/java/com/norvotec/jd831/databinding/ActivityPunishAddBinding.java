/*
 * Exposes the views of the activity_punish_add layout: a Button, an XGridViewForScrollView and
 * four TextViews under a CoordinatorLayout root. inflate creates the view tree without letting the
 * inflater attach it, then passes the root to bind. bind looks up the six ids in field order and
 * records the current id before each lookup. On the first miss it leaves the block and throws with
 * that id's resource name; otherwise it builds the binding through the private constructor.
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

public final class ActivityPunishAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvCjCs;

  @NonNull
  public final TextView tvCjTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  private ActivityPunishAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvCjCs, @NonNull TextView tvCjTime,
      @NonNull TextView tvImgInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvCjCs = tvCjCs;
    this.tvCjTime = tvCjTime;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunishAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunishAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_punish_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunishAddBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_sure;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view with
      // id bt_sure of another type would fail here with ClassCastException.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // grid_img is the same R.id value the activity_pinggu_new_info binding uses; that works
      // because each lookup searches only under its own rootView.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_cj_cs;
      TextView tvCjCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCjCs == null) {
        break missingId;
      }

      id = R.id.tv_cj_time;
      TextView tvCjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCjTime == null) {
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

      // Arguments follow the constructor's order, which matches the field order; swapping two of
      // the TextViews here would still compile and silently mix their fields up.
      return new ActivityPunishAddBinding((CoordinatorLayout) rootView, btSure, gridImg, tvCjCs,
          tvCjTime, tvImgInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
