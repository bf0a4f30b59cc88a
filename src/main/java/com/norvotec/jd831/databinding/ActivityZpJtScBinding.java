/*
 * Binds the activity_zp_jt_sc layout: a CoordinatorLayout root holding one included layout wrapped
 * by BaseTopGroundZpBinding, a RecyclerView, a VideoView from the xyz.doikki player package, and
 * six other typed views. inflate and bind follow the same path as the other bindings. Lookups run
 * in a fixed order, the included layout is wrapped right after it is found, and a
 * NullPointerException names the first id not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityZpJtScBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundZpBinding base;

  @NonNull
  public final RelativeLayout btClose;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView btSxtMc;

  @NonNull
  public final TextView btTj;

  @NonNull
  public final LinearLayout linTs;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Only a reference is held. This binding never starts, pauses or releases the player, so that is
   * left to whoever uses the binding.
   */
  @NonNull
  public final VideoView mVideo;

  @NonNull
  public final TextView tvJpTitle;

  private ActivityZpJtScBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundZpBinding base, @NonNull RelativeLayout btClose,
      @NonNull TextView btSure, @NonNull TextView btSxtMc, @NonNull TextView btTj,
      @NonNull LinearLayout linTs, @NonNull RecyclerView mRecycle, @NonNull VideoView mVideo,
      @NonNull TextView tvJpTitle) {
    this.rootView = rootView;
    this.base = base;
    this.btClose = btClose;
    this.btSure = btSure;
    this.btSxtMc = btSxtMc;
    this.btTj = btTj;
    this.linTs = linTs;
    this.mRecycle = mRecycle;
    this.mVideo = mVideo;
    this.tvJpTitle = tvJpTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZpJtScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZpJtScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root itself; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_zp_jt_sc, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZpJtScBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included root is wrapped before bt_close is looked up, so the nested bind runs first
      // in the sequence.
      BaseTopGroundZpBinding binding_base = BaseTopGroundZpBinding.bind(base);

      id = R.id.bt_close;
      RelativeLayout btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.bt_sxt_mc;
      TextView btSxtMc = ViewBindings.findChildViewById(rootView, id);
      if (btSxtMc == null) {
        break missingId;
      }

      id = R.id.bt_tj;
      TextView btTj = ViewBindings.findChildViewById(rootView, id);
      if (btTj == null) {
        break missingId;
      }

      id = R.id.lin_ts;
      LinearLayout linTs = ViewBindings.findChildViewById(rootView, id);
      if (linTs == null) {
        break missingId;
      }

      // These ids are spelled exactly like their fields, mRecycle and mVideo, unlike the
      // underscored ids elsewhere in this method.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mVideo;
      VideoView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.tv_jp_title;
      TextView tvJpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJpTitle == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root. Any other root type throws a ClassCastException
      // here.
      return new ActivityZpJtScBinding((CoordinatorLayout) rootView, binding_base, btClose, btSure,
          btSxtMc, btTj, linTs, mRecycle, mVideo, tvJpTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
