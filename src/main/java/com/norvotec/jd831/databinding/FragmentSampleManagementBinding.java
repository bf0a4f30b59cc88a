/*
 * Inflates or wraps the fragment_sample_management layout and exposes its LinearLayout root plus
 * ten children as public final fields: an EditText, a FrameLayout, a plain View and seven
 * TextViews, five of them tab_ views. Both inflate overloads pass the new tree to bind, which
 * requires every child to be present. The resulting holder is never modified.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class FragmentSampleManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as plain View, so any view class carrying status_bar_view is accepted. The class
   * mismatch that can break the other typed lookups cannot occur for this one.
   */
  @NonNull
  public final View statusBarView;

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

  private FragmentSampleManagementBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull View statusBarView,
      @NonNull TextView tabCompleted, @NonNull TextView tabPending, @NonNull TextView tabReceiving,
      @NonNull TextView tabRejected, @NonNull TextView tabTesting, @NonNull TextView tvArea,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.statusBarView = statusBarView;
    this.tabCompleted = tabCompleted;
    this.tabPending = tabPending;
    this.tabReceiving = tabReceiving;
    this.tabRejected = tabRejected;
    this.tabTesting = tabTesting;
    this.tvArea = tvArea;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, reaches bind. Parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.fragment_sample_management, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent. A null parent with attachToParent true throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Lookups run in field-name order, and the first null breaks out with id still set to that
    // view's ID. The other views are not checked after that.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_completed;
      // The five tab lookups are independent of one another. If any one of them is missing, the
      // holder is never built.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSampleManagementBinding((LinearLayout) rootView, etSearch,
          fragmentContainer, statusBarView, tabCompleted, tabPending, tabReceiving, tabRejected,
          tabTesting, tvArea, tvNum);
    }
    // The resource name is resolved only on failure. For example, with tab_pending missing, the
    // message ends in id/tab_pending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
