/*
 * Binds the views of the R.layout.activity_gzry_add layout to typed final fields, so callers reach
 * each control without their own id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up seven required children by id in a fixed order and builds the
 * instance only when every one is found. Otherwise it stops at the first absent id and throws a
 * NullPointerException naming that resource. getRoot returns the CoordinatorLayout under which the
 * fields were found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityGzryAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etZhuTi;

  @NonNull
  public final XGridViewForScrollView gridSjskJds;

  @NonNull
  public final LinearLayout linSjsk;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvNoDxRemark;

  @NonNull
  public final TextView tvSjskInfo;

  private ActivityGzryAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etZhuTi, @NonNull XGridViewForScrollView gridSjskJds,
      @NonNull LinearLayout linSjsk, @NonNull TextView tvJbr, @NonNull TextView tvNoDxRemark,
      @NonNull TextView tvSjskInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etZhuTi = etZhuTi;
    this.gridSjskJds = gridSjskJds;
    this.linSjsk = linSjsk;
    this.tvJbr = tvJbr;
    this.tvNoDxRemark = tvNoDxRemark;
    this.tvSjskInfo = tvSjskInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout root rather
    // than the parent, and bind needs that root; parent is still passed so its layout params are
    // generated for root.
    View root = inflater.inflate(R.layout.activity_gzry_add, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent; with a
      // null parent it throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGzryAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_zhu_ti;
      EditText etZhuTi = ViewBindings.findChildViewById(rootView, id);
      if (etZhuTi == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_jds;
      XGridViewForScrollView gridSjskJds = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskJds == null) {
        break missingId;
      }

      id = R.id.lin_sjsk;
      LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
      if (linSjsk == null) {
        break missingId;
      }

      id = R.id.tv_jbr;
      TextView tvJbr = ViewBindings.findChildViewById(rootView, id);
      if (tvJbr == null) {
        break missingId;
      }

      id = R.id.tv_no_dx_remark;
      TextView tvNoDxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDxRemark == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires rootView itself to be a
      // CoordinatorLayout, and any other root type throws ClassCastException here.
      return new ActivityGzryAddBinding((CoordinatorLayout) rootView, btSure, etZhuTi, gridSjskJds,
          linSjsk, tvJbr, tvNoDxRemark, tvSjskInfo);
    }
    // The return above skips this line, so only a break reaches it; id still holds the id being
    // looked up when the break fired, and getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
