/*
 * Binds the activity_sample_management layout, whose root is a LinearLayout rather than the
 * CoordinatorLayout used by the neighbouring bindings. It holds a nested
 * BaseSearchTitleTopBinding, five tab TextViews, the tv_area and tv_num TextViews, and a
 * FrameLayout under the id view_pager. Both inflate overloads end in bind, which finds all nine
 * views in a fixed order and either returns a complete binding or throws.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchTitleTopBinding base;

  @NonNull
  public final TextView tabCompleted;

  @NonNull
  public final TextView tabPending;

  @NonNull
  public final TextView tabReceiving;

  @NonNull
  public final TextView tabRejected;

  @NonNull
  public final TextView tabTesting;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FrameLayout viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySampleManagementBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchTitleTopBinding base, @NonNull TextView tabCompleted,
      @NonNull TextView tabPending, @NonNull TextView tabReceiving, @NonNull TextView tabRejected,
      @NonNull TextView tabTesting, @NonNull TextView tvArea, @NonNull TextView tvNum,
      @NonNull FrameLayout viewPager) {
    this.rootView = rootView;
    this.base = base;
    this.tabCompleted = tabCompleted;
    this.tabPending = tabPending;
    this.tabReceiving = tabReceiving;
    this.tabRejected = tabRejected;
    this.tabTesting = tabTesting;
    this.tvArea = tvArea;
    this.tvNum = tvNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_management, parent, false);
    // Passing true requires a non-null parent. The view is added only after detached inflation, so
    // inflate still returns the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // base is bound through BaseSearchTitleTopBinding, so its own required views are checked
      // before any tab lookup.
      BaseSearchTitleTopBinding binding_base = BaseSearchTitleTopBinding.bind(base);

      // The tabs are searched in the order completed, pending, receiving, rejected, testing, and
      // the first absent one ends the search. If both tab_pending and tab_testing were missing,
      // the error would name only tab_pending.
      id = R.id.tab_completed;
      TextView tabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tabCompleted == null) {
        break missingId;
      }

      id = R.id.tab_pending;
      TextView tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.tab_receiving;
      TextView tabReceiving = ViewBindings.findChildViewById(rootView, id);
      if (tabReceiving == null) {
        break missingId;
      }

      id = R.id.tab_rejected;
      TextView tabRejected = ViewBindings.findChildViewById(rootView, id);
      if (tabRejected == null) {
        break missingId;
      }

      id = R.id.tab_testing;
      TextView tabTesting = ViewBindings.findChildViewById(rootView, id);
      if (tabTesting == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FrameLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all nine views were found.
      return new ActivitySampleManagementBinding((LinearLayout) rootView, binding_base,
          tabCompleted, tabPending, tabReceiving, tabRejected, tabTesting, tvArea, tvNum,
          viewPager);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
