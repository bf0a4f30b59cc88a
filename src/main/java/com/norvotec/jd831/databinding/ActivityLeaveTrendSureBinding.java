/*
 * Binds the small activity_leave_trend_sure layout: a Button and two included layouts, each
 * wrapped in its own nested binding. inflate creates the tree and passes it to bind. bind checks
 * base, bt_submit and peo in that order and throws on the first one missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityLeaveTrendSureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  /**
   * peo here is a LayoutPeopleInfoPunishGkBinding, while ActivityLeaveInfoBinding uses
   * LayoutPeopleInfoBaseBinding for its peo. Code that handles both screens cannot assume one type
   * for that field name.
   */
  @NonNull
  public final LayoutPeopleInfoPunishGkBinding peo;

  private ActivityLeaveTrendSureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit,
      @NonNull LayoutPeopleInfoPunishGkBinding peo) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.peo = peo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveTrendSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveTrendSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from the parent when one is given; a null parent leaves the
    // root without them.
    View root = inflater.inflate(R.layout.activity_leave_trend_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveTrendSureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Runs only after base and bt_submit were found, since any earlier null would already have
      // broken out of the block.
      LayoutPeopleInfoPunishGkBinding binding_peo = LayoutPeopleInfoPunishGkBinding.bind(peo);

      return new ActivityLeaveTrendSureBinding((CoordinatorLayout) rootView, binding_base, btSubmit,
          binding_peo);
    }
    // If bt_submit is missing, id still equals R.id.bt_submit here, so the message names bt_submit
    // and not peo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
