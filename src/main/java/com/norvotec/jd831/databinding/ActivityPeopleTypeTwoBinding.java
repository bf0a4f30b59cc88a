/*
 * Holds typed references to the activity_people_type_two layout: a button, two grids of the
 * project's XGridViewForScrollView type, a LinearLayout container and several TextViews. inflate
 * inflates the layout without attaching it, optionally attaches it by hand, and then calls bind.
 * bind looks up each id in the order written. The first one it cannot find makes it throw with
 * that id's resource name. Only after all of them resolve does the private constructor store the
 * views in final fields.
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

public final class ActivityPeopleTypeTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  /**
   * One of two fields of the same grid type. bind resolves grid_fj first and grid_spb second, so
   * if both are missing, grid_fj is the one reported.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridSpb;

  /**
   * Bound as its own field separate from gridSpb and tvImgInfoSpb, so callers can act on that
   * container as a whole.
   */
  @NonNull
  public final LinearLayout linSpb;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvImgInfoSpb;

  @NonNull
  public final TextView tvJcws;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeoType;

  private ActivityPeopleTypeTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridSpb,
      @NonNull LinearLayout linSpb, @NonNull TextView tvEndTime, @NonNull TextView tvImgInfo,
      @NonNull TextView tvImgInfoSpb, @NonNull TextView tvJcws, @NonNull TextView tvName,
      @NonNull TextView tvPeoType) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.gridFj = gridFj;
    this.gridSpb = gridSpb;
    this.linSpb = linSpb;
    this.tvEndTime = tvEndTime;
    this.tvImgInfo = tvImgInfo;
    this.tvImgInfoSpb = tvImgInfoSpb;
    this.tvJcws = tvJcws;
    this.tvName = tvName;
    this.tvPeoType = tvPeoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root instead of the parent. Attaching
    // is done in the next step, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_people_type_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTypeTwoBinding bind(@NonNull View rootView) {
    // Keeps the id tried last, so the throw after the labeled block names the view that was
    // missing.
    int id;
    // Each null lookup breaks here and skips the constructor. A view of the wrong class instead
    // fails at its typed assignment with ClassCastException.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_spb;
      XGridViewForScrollView gridSpb = ViewBindings.findChildViewById(rootView, id);
      if (gridSpb == null) {
        break missingId;
      }

      id = R.id.lin_spb;
      LinearLayout linSpb = ViewBindings.findChildViewById(rootView, id);
      if (linSpb == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_info_spb;
      TextView tvImgInfoSpb = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfoSpb == null) {
        break missingId;
      }

      id = R.id.tv_jcws;
      TextView tvJcws = ViewBindings.findChildViewById(rootView, id);
      if (tvJcws == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivityPeopleTypeTwoBinding((LinearLayout) rootView, btLogin, gridFj, gridSpb,
          linSpb, tvEndTime, tvImgInfo, tvImgInfoSpb, tvJcws, tvName, tvPeoType);
    }
    // For example, a missing tv_end_time leaves id at R.id.tv_end_time, and the message ends with
    // a name of the form <package>:id/tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
