/*
 * Maps the eleven required views of the activity_kucun_detail layout onto final fields for the
 * caller. Compared with ActivityKucunAddBinding, it drops btSure and adds tvCheckTime, tvPhone and
 * tvSubmitter. Otherwise the flow is the same: inflate builds the tree and calls bind. bind looks
 * up every view by id, in field order, and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityKucunDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the root passed to bind after its cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed EditText, so the caller gets an editable field here, not a plain TextView.
   */
  @NonNull
  public final EditText etZhuTi;

  @NonNull
  public final XGridViewForScrollView gridXczp;

  @NonNull
  public final LinearLayout linSjsk;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvNoDxRemark;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSjskInfo;

  @NonNull
  public final TextView tvSubmitter;

  /**
   * Private; bind is the only path in, and it passes arguments only after each lookup returned
   * non-null.
   */
  private ActivityKucunDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etZhuTi, @NonNull XGridViewForScrollView gridXczp,
      @NonNull LinearLayout linSjsk, @NonNull NestedScrollView nestedScrollView2,
      @NonNull TextView tvCheckTime, @NonNull TextView tvChecker, @NonNull TextView tvJbr,
      @NonNull TextView tvNoDxRemark, @NonNull TextView tvPhone, @NonNull TextView tvSjskInfo,
      @NonNull TextView tvSubmitter) {
    this.rootView = rootView;
    this.etZhuTi = etZhuTi;
    this.gridXczp = gridXczp;
    this.linSjsk = linSjsk;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvCheckTime = tvCheckTime;
    this.tvChecker = tvChecker;
    this.tvJbr = tvJbr;
    this.tvNoDxRemark = tvNoDxRemark;
    this.tvPhone = tvPhone;
    this.tvSjskInfo = tvSjskInfo;
    this.tvSubmitter = tvSubmitter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKucunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and layout
    // params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKucunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_kucun_detail, parent, false);
    // Manual attach; a true flag with a null parent throws NullPointerException at addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKucunDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labeled block leaves id holding the last id tried, which is the one that
    // was missing.
    missingId: {
      id = R.id.et_zhu_ti;
      // findChildViewById returns null when no view below rootView has this id; a match of the
      // wrong class throws ClassCastException on assignment.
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

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      id = R.id.tv_submitter;
      TextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      // All eleven views exist at this point; the root must be a CoordinatorLayout or the cast
      // throws.
      return new ActivityKucunDetailBinding((CoordinatorLayout) rootView, etZhuTi, gridXczp,
          linSjsk, nestedScrollView2, tvCheckTime, tvChecker, tvJbr, tvNoDxRemark, tvPhone,
          tvSjskInfo, tvSubmitter);
    }
    // Example: if tv_phone is absent, the checks for tv_sjsk_info and tv_submitter never run, and
    // the message names only tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
