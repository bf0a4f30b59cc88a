/*
 * Binds the activity_wen_shu layout's included base layout and six text views to final fields.
 * Either inflate overload creates the layout and passes its root to bind. bind wraps the base
 * child in BaseTopGroundImgBinding and finds the text views one by one in a fixed order. It builds
 * the instance only if every view is present, and otherwise throws NullPointerException naming the
 * first absent ID.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWenShuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView tvGajgMc;

  @NonNull
  public final TextView tvWsDw;

  @NonNull
  public final TextView tvWsInfo;

  @NonNull
  public final TextView tvWsMc;

  @NonNull
  public final TextView tvWsNum;

  @NonNull
  public final TextView tvWsTime;

  /**
   * Private so that only bind, after all seven lookups succeeded, can create an instance with no
   * null fields.
   */
  private ActivityWenShuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView tvGajgMc, @NonNull TextView tvWsDw,
      @NonNull TextView tvWsInfo, @NonNull TextView tvWsMc, @NonNull TextView tvWsNum,
      @NonNull TextView tvWsTime) {
    this.rootView = rootView;
    this.base = base;
    this.tvGajgMc = tvGajgMc;
    this.tvWsDw = tvWsDw;
    this.tvWsInfo = tvWsInfo;
    this.tvWsMc = tvWsMc;
    this.tvWsNum = tvWsNum;
    this.tvWsTime = tvWsTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenShuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenShuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false makes inflate return the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_wen_shu, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenShuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and falling through to
    // the exception.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Wraps the included layout so its children are reached through the base field's own
      // binding.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.tv_gajg_mc;
      TextView tvGajgMc = ViewBindings.findChildViewById(rootView, id);
      if (tvGajgMc == null) {
        break missingId;
      }

      id = R.id.tv_ws_dw;
      TextView tvWsDw = ViewBindings.findChildViewById(rootView, id);
      if (tvWsDw == null) {
        break missingId;
      }

      id = R.id.tv_ws_info;
      TextView tvWsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWsInfo == null) {
        break missingId;
      }

      id = R.id.tv_ws_mc;
      TextView tvWsMc = ViewBindings.findChildViewById(rootView, id);
      if (tvWsMc == null) {
        break missingId;
      }

      id = R.id.tv_ws_num;
      TextView tvWsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWsNum == null) {
        break missingId;
      }

      id = R.id.tv_ws_time;
      TextView tvWsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWsTime == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a CoordinatorLayout.
      return new ActivityWenShuBinding((CoordinatorLayout) rootView, binding_base, tvGajgMc, tvWsDw,
          tvWsInfo, tvWsMc, tvWsNum, tvWsTime);
    }
    // id still holds the failed lookup, so a missing tv_ws_num yields a message ending in
    // id/tv_ws_num, and the later tv_ws_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
