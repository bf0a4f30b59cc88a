/*
 * Binds the views of the activity_wei_report_info layout to typed fields so callers skip their own
 * lookups. Both inflate overloads build the layout and hand its root to bind, which finds each
 * required child by ID and wraps the four included layouts base, lin_popup, peo and top in their
 * own binding classes. The private constructor runs only after every lookup has succeeded. A
 * missing view instead ends in a NullPointerException that names it, so a finished instance has
 * every field set, and getRoot returns the CoordinatorLayout at the top.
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

public final class ActivityWeiReportInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridGjs;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvBei;

  @NonNull
  public final TextView tvGaJg;

  @NonNull
  public final TextView tvJfXw;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only once every view
   * has been found, which is what makes the NonNull marks on the fields hold.
   */
  private ActivityWeiReportInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridGjs, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvBei, @NonNull TextView tvGaJg, @NonNull TextView tvJfXw) {
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.gridGjs = gridGjs;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvBei = tvBei;
    this.tvGaJg = tvGaJg;
    this.tvJfXw = tvJfXw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only so the inflater can make fitting layout params for the root; passing
    // false keeps the returned view the layout root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_wei_report_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiReportInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed; if grid_fj and
    // tv_bei are both missing, only grid_fj is reported because it is looked up first.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_gjs;
      XGridViewForScrollView gridGjs = ViewBindings.findChildViewById(rootView, id);
      if (gridGjs == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_bei;
      TextView tvBei = ViewBindings.findChildViewById(rootView, id);
      if (tvBei == null) {
        break missingId;
      }

      id = R.id.tv_ga_jg;
      TextView tvGaJg = ViewBindings.findChildViewById(rootView, id);
      if (tvGaJg == null) {
        break missingId;
      }

      id = R.id.tv_jf_xw;
      TextView tvJfXw = ViewBindings.findChildViewById(rootView, id);
      if (tvJfXw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityWeiReportInfoBinding((CoordinatorLayout) rootView, binding_base, gridFj,
          gridGjs, binding_linPopup, binding_peo, binding_top, tvBei, tvGaJg, tvJfXw);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing tv_jf_xw yields a
    // message ending in id/tv_jf_xw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
