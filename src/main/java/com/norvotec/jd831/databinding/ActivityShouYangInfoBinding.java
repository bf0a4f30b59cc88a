/*
 * Binds the views of the activity_shou_yang_info layout: an included header, a grid and three text
 * views. inflate creates the layout and passes its root to bind, which looks up each id in turn.
 * The header child is wrapped in its own binding before the remaining lookups run. If any view is
 * missing, bind throws a NullPointerException with that view's resource name, so a returned
 * instance has every field set.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityShouYangInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridZp;

  @NonNull
  public final TextView tvSySj;

  @NonNull
  public final TextView tvSyr;

  @NonNull
  public final TextView tvYbbh;

  private ActivityShouYangInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridZp,
      @NonNull TextView tvSySj, @NonNull TextView tvSyr, @NonNull TextView tvYbbh) {
    this.rootView = rootView;
    this.base = base;
    this.gridZp = gridZp;
    this.tvSySj = tvSySj;
    this.tvSyr = tvSyr;
    this.tvYbbh = tvYbbh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouYangInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouYangInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shou_yang_info, parent, false);
    // Attaching needs a non-null parent. When attachToParent is false, the parent only shapes the
    // root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouYangInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header is wrapped in its own binding before the next lookup, so base holds that
      // binding rather than the raw child view.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_zp;
      // The element under R.id.grid_zp must be an XGridViewForScrollView, since the lookup result
      // is assigned to that type.
      XGridViewForScrollView gridZp = ViewBindings.findChildViewById(rootView, id);
      if (gridZp == null) {
        break missingId;
      }

      id = R.id.tv_sy_sj;
      TextView tvSySj = ViewBindings.findChildViewById(rootView, id);
      if (tvSySj == null) {
        break missingId;
      }

      id = R.id.tv_syr;
      TextView tvSyr = ViewBindings.findChildViewById(rootView, id);
      if (tvSyr == null) {
        break missingId;
      }

      id = R.id.tv_ybbh;
      TextView tvYbbh = ViewBindings.findChildViewById(rootView, id);
      if (tvYbbh == null) {
        break missingId;
      }

      // The three TextView arguments share one type, so only their position lines them up with the
      // constructor's tvSySj, tvSyr and tvYbbh parameters.
      return new ActivityShouYangInfoBinding((CoordinatorLayout) rootView, binding_base, gridZp,
          tvSySj, tvSyr, tvYbbh);
    }
    // Runs only after a break. The message joins the fixed prefix with the name of the id that was
    // last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
