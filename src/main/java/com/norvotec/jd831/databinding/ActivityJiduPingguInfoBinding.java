/*
 * Binds a detail screen whose CoordinatorLayout root holds two included sub-layouts, a Button and
 * four TextViews. inflate loads the layout detached, attaches it to the parent when asked, and
 * hands the root to bind. bind resolves each child by id in a fixed order. It wraps the included
 * base and lin_popup views by calling their binding classes' bind as each is found. A missing view
 * at either level ends binding with a NullPointerException naming the id.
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

public final class ActivityJiduPingguInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the child with id base, so its inner views are resolved together
   * with this screen's.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  /**
   * Nested binding built from the child with id lin_popup.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final TextView tvJfType;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvYear;

  /**
   * Called only from bind after every lookup has succeeded.
   */
  private ActivityJiduPingguInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull TextView tvJfType,
      @NonNull TextView tvQuarter, @NonNull TextView tvResult, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.linPopup = linPopup;
    this.tvJfType = tvJfType;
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
  public static ActivityJiduPingguInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiduPingguInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params while keeping
    // the layout root as the returned view.
    View root = inflater.inflate(R.layout.activity_jidu_pinggu_info, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiduPingguInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookup order sets which id is reported: base, bt_sure, lin_popup, tv_jf_type,
    // tv_quarter, tv_result, tv_year; if base is missing nothing after it is tried.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Runs before bt_sure is looked up, so an error inside the included base layout surfaces
      // first.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // A view missing inside the popup layout throws from LayoutPopupSpBinding.bind, before
      // tv_jf_type and the later ids are checked.
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.tv_jf_type;
      TextView tvJfType = ViewBindings.findChildViewById(rootView, id);
      if (tvJfType == null) {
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

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityJiduPingguInfoBinding((CoordinatorLayout) rootView, baseBinding, btSure,
          linPopupBinding, tvJfType, tvQuarter, tvResult, tvYear);
    }
    // The message carries the resource name of the outer id that failed; failures inside nested
    // bindings come from their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
