/*
 * Binds activity_yj_cz_info to typed references: bind finds nine children by id in a fixed order,
 * wrapping the one at R.id.lin_ywwczl in LayoutYujingYjczxqYwzlBinding. It passes them to the
 * private constructor with the root cast to CoordinatorLayout. inflate only loads the layout,
 * optionally adds it to a parent, and delegates to bind. Unlike the two bindings above, no base
 * binding is looked up.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYjCzInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The three XGridViewForScrollView fields share one widget class and differ only by the id bind
   * resolved them from: grid_fj, grid_img and grid_video.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linData;

  /**
   * A nested binding for the layout included at R.id.lin_ywwczl; its inner views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutYujingYjczxqYwzlBinding linYwwczl;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCzMs;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvZxrName;

  private ActivityYjCzInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linData,
      @NonNull LayoutYujingYjczxqYwzlBinding linYwwczl, @NonNull TextView tvCall,
      @NonNull TextView tvCzMs, @NonNull TextView tvInfo, @NonNull TextView tvZxrName) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.linData = linData;
    this.linYwwczl = linYwwczl;
    this.tvCall = tvCall;
    this.tvCzMs = tvCzMs;
    this.tvInfo = tvInfo;
    this.tvZxrName = tvZxrName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYjCzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYjCzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. parent, if given, only
    // supplies layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_yj_cz_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYjCzInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Because id is set just before each lookup, the code after the block reads the id that
    // failed; with all nine found, the return inside the block exits first.
    missingId: {
      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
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

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_ywwczl;
      View linYwwczl = ViewBindings.findChildViewById(rootView, id);
      if (linYwwczl == null) {
        break missingId;
      }
      // This nested bind may throw for a view missing inside the included layout; that happens
      // before tv_call and later ids are checked.
      LayoutYujingYjczxqYwzlBinding binding_linYwwczl = LayoutYujingYjczxqYwzlBinding.bind(linYwwczl);

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cz_ms;
      TextView tvCzMs = ViewBindings.findChildViewById(rootView, id);
      if (tvCzMs == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_zxr_name;
      TextView tvZxrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZxrName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout; otherwise ClassCastException is
      // thrown after every lookup passed.
      return new ActivityYjCzInfoBinding((CoordinatorLayout) rootView, gridFj, gridImg, gridVideo,
          linData, binding_linYwwczl, tvCall, tvCzMs, tvInfo, tvZxrName);
    }
    // For example, if tv_call is absent the message ends with the resource name id/tv_call rather
    // than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
