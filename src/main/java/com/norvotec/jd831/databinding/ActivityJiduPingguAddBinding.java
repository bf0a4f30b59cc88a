/*
 * Binds a form screen to typed fields: a CoordinatorLayout root with a Button and four TextViews.
 * inflate loads the layout without attaching it, adds it to the parent only on request, and passes
 * the root to bind. bind resolves bt_sure, tv_name, tv_quarter, tv_result and tv_year in that
 * order. The first one that is absent ends binding with a NullPointerException naming that
 * resource. No included sub-layouts are wrapped here.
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

public final class ActivityJiduPingguAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all five views
   * were found.
   */
  private ActivityJiduPingguAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSure, @NonNull TextView tvName, @NonNull TextView tvQuarter,
      @NonNull TextView tvResult, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.tvName = tvName;
    this.tvQuarter = tvQuarter;
    this.tvResult = tvResult;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiduPingguAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root's layout parameters are then not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiduPingguAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asked to attach, so the returned view is the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_jidu_pinggu_add, parent, false);
    // addView runs on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiduPingguAddBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Each null lookup breaks out of this block with id still set to the view that failed; for
    // example, a layout lacking tv_result passes bt_sure, tv_name and tv_quarter, then reports
    // R.id.tv_result.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a CoordinatorLayout; any other
      // type throws ClassCastException here.
      return new ActivityJiduPingguAddBinding((CoordinatorLayout) rootView, btSure, tvName,
          tvQuarter, tvResult, tvYear);
    }
    // Converts the failing int id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
