/*
 * Wraps an inflated activity_video_info view tree so callers reach its seven child views through
 * typed final fields instead of repeated id lookups. Callers either call inflate, which builds the
 * tree and hands its root to bind, or call bind directly on a tree they already have. bind
 * resolves each id in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has every field set. The root must be a CoordinatorLayout, and the included
 * header view is wrapped in its own binding object held in base.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the layout's CoordinatorLayout root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final RelativeLayout btDate;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final VideoView mVideo;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvDate;

  private ActivityVideoInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull RelativeLayout btDate,
      @NonNull ImageView ivDate, @NonNull ImageView ivNoData, @NonNull VideoView mVideo,
      @NonNull RecyclerView recycle, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.base = base;
    this.btDate = btDate;
    this.ivDate = ivDate;
    this.ivNoData = ivNoData;
    this.mVideo = mVideo;
    this.recycle = recycle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params;
   * the caller typically passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // parent while still returning the layout's own root; attaching is done by hand below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and falls to the throw;
    // for example, if base and bt_date are found but iv_date is not, the block exits with id equal
    // to R.id.iv_date.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped in its own binding, which becomes the
      // base field.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_date;
      RelativeLayout btDate = ViewBindings.findChildViewById(rootView, id);
      if (btDate == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.mVideo;
      VideoView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityVideoInfoBinding((CoordinatorLayout) rootView, baseBinding, btDate, ivDate,
          ivNoData, mVideo, recycle, tvDate);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
