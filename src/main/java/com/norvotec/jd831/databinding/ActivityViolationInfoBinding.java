/*
 * Wraps an inflated activity_violation_info view tree, exposing a grid, four text views and four
 * included sub-layouts through typed final fields. inflate builds the tree and passes its root to
 * bind, which resolves each id in a fixed order. The four included layouts (base, lin_popup, peo,
 * top) are first found as plain Views and then wrapped in their own binding classes, so callers
 * reach their inner views through nested bindings such as peo. Any id that cannot be found stops
 * bind with a NullPointerException naming that id, and the root must be a CoordinatorLayout.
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

public final class ActivityViolationInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * A nested binding rather than a view; the popup's own views are reached through it.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCsNr;

  @NonNull
  public final TextView tvWgTime;

  @NonNull
  public final TextView tvWgXw;

  private ActivityViolationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvBaseTitle,
      @NonNull TextView tvCsNr, @NonNull TextView tvWgTime, @NonNull TextView tvWgXw) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCsNr = tvCsNr;
    this.tvWgTime = tvWgTime;
    this.tvWgXw = tvWgXw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static ActivityViolationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return the layout's root even when a parent is
    // given; the parent still supplies layout params, and attaching happens below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_violation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a break leaves the culprit's id here for the error message.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling to the
    // throw; for example, a layout lacking top but having base, grid_img, lin_popup and peo exits
    // with id equal to R.id.top.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included header is found as a View and wrapped before the next lookup; the wrapper is
      // what the base field holds.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Same pattern as base: the included popup layout's root is wrapped in its own binding
      // class.
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The included people-info block becomes the peo field as a binding, not as a View.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included top block is likewise wrapped, giving the top field access to its inner
      // views.
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_cs_nr;
      TextView tvCsNr = ViewBindings.findChildViewById(rootView, id);
      if (tvCsNr == null) {
        break missingId;
      }

      id = R.id.tv_wg_time;
      TextView tvWgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWgTime == null) {
        break missingId;
      }

      id = R.id.tv_wg_xw;
      TextView tvWgXw = ViewBindings.findChildViewById(rootView, id);
      if (tvWgXw == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityViolationInfoBinding((CoordinatorLayout) rootView, baseBinding, gridImg,
          linPopupBinding, peoBinding, topBinding, tvBaseTitle, tvCsNr, tvWgTime, tvWgXw);
    }
    // getResourceName yields the id's full package:id/entry name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
