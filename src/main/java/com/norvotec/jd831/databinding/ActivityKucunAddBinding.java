/*
 * Gives typed access to the nine views of the activity_kucun_add layout, besides its root. inflate
 * builds the layout and passes the root to bind. bind resolves btSure, etZhuTi, gridXczp and the
 * rest by id, in the same order as the fields. It builds the binding only if every view is
 * present; otherwise it throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityKucunAddBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CoordinatorLayout, and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etZhuTi;

  @NonNull
  public final XGridViewForScrollView gridXczp;

  @NonNull
  public final LinearLayout linSjsk;

  /**
   * Found by id like the others, so it is a view below the root, not the CoordinatorLayout root
   * itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvNoDxRemark;

  @NonNull
  public final TextView tvSjskInfo;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityKucunAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etZhuTi, @NonNull XGridViewForScrollView gridXczp,
      @NonNull LinearLayout linSjsk, @NonNull NestedScrollView nestedScrollView2,
      @NonNull TextView tvChecker, @NonNull TextView tvJbr, @NonNull TextView tvNoDxRemark,
      @NonNull TextView tvSjskInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etZhuTi = etZhuTi;
    this.gridXczp = gridXczp;
    this.linSjsk = linSjsk;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvChecker = tvChecker;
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
  public static ActivityKucunAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKucunAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from adding the view and makes it return the inflated root; any
    // parent given only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_kucun_add, parent, false);
    // With attachToParent true, a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKucunAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check skips straight to the error path with id set to the missing view's id;
    // success returns from inside the block.
    missingId: {
      id = R.id.bt_sure;
      // A view with id bt_sure of another class throws ClassCastException here rather than being
      // reported as missing.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_zhu_ti;
      EditText etZhuTi = ViewBindings.findChildViewById(rootView, id);
      if (etZhuTi == null) {
        break missingId;
      }

      id = R.id.grid_xczp;
      XGridViewForScrollView gridXczp = ViewBindings.findChildViewById(rootView, id);
      if (gridXczp == null) {
        break missingId;
      }

      id = R.id.lin_sjsk;
      LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
      if (linSjsk == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvChecker == null) {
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

      // All nine views were found; a root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      return new ActivityKucunAddBinding((CoordinatorLayout) rootView, btSure, etZhuTi, gridXczp,
          linSjsk, nestedScrollView2, tvChecker, tvJbr, tvNoDxRemark, tvSjskInfo);
    }
    // If lin_sjsk is absent, id still holds R.id.lin_sjsk, so the message names that view even
    // when later views such as tv_jbr are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
