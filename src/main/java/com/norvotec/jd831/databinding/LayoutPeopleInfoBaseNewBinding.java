/*
 * Binds the layout_people_info_base_new layout to eight TextViews under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind finds each TextView by ID within that
 * root, in alphabetical ID order, and constructs the binding only when all eight exist. No
 * container sections or other view types are bound, so the root itself is the only layout
 * reference kept.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleInfoBaseNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the only view held here that was not found by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPgTime;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvTjr;

  @NonNull
  public final TextView tvTjrDw;

  @NonNull
  public final TextView tvWork;

  /**
   * Private so instances are created only by bind after each argument has been checked.
   */
  private LayoutPeopleInfoBaseNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEdu,
      @NonNull TextView tvMarriage, @NonNull TextView tvMobile, @NonNull TextView tvPgTime,
      @NonNull TextView tvTjTime, @NonNull TextView tvTjr, @NonNull TextView tvTjrDw,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.tvEdu = tvEdu;
    this.tvMarriage = tvMarriage;
    this.tvMobile = tvMobile;
    this.tvPgTime = tvPgTime;
    this.tvTjTime = tvTjTime;
    this.tvTjr = tvTjr;
    this.tvTjrDw = tvTjrDw;
    this.tvWork = tvWork;
  }

  /**
   * Exposes the root so callers can add the bound tree to a container or read its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_people_info_base_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoBaseNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the ID of the first absent TextView and skips
    // the rest.
    missingId: {
      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_pg_time;
      TextView tvPgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPgTime == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      id = R.id.tv_tjr_dw;
      TextView tvTjrDw = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrDw == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView must be a LinearLayout for the cast.
      return new LayoutPeopleInfoBaseNewBinding((LinearLayout) rootView, tvEdu, tvMarriage,
          tvMobile, tvPgTime, tvTjTime, tvTjr, tvTjrDw, tvWork);
    }
    // For example, if tv_pg_time is absent while tv_edu, tv_marriage and tv_mobile exist, id holds
    // R.id.tv_pg_time and its resource name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
