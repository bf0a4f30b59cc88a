/*
 * Binds the thirteen required children of the layout_rqhc_filter_drawer layout to typed fields:
 * two EditTexts, one ImageView, three LinearLayouts and seven TextViews. Both inflate methods go
 * through bind, and because the constructor is private, each instance holds non-null references
 * obtained by bind. The root LinearLayout is kept only as rootView and returned by getRoot; it is
 * not exposed as a named field. Lookups run in field order, and the first child not found stops
 * binding with an exception.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutRqhcFilterDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchFollowed;

  @NonNull
  public final EditText etSearchWarning;

  @NonNull
  public final ImageView ivCloseDrawer;

  /**
   * Found by id under the root, so it is a descendant and not the root itself.
   */
  @NonNull
  public final LinearLayout llDrawerContent;

  @NonNull
  public final LinearLayout llFollowedFilters;

  @NonNull
  public final LinearLayout llWarningFilters;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvBtnReset;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvFilterDistrict;

  @NonNull
  public final TextView tvFilterStatus;

  @NonNull
  public final TextView tvFilterYjdj;

  private LayoutRqhcFilterDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchFollowed, @NonNull EditText etSearchWarning,
      @NonNull ImageView ivCloseDrawer, @NonNull LinearLayout llDrawerContent,
      @NonNull LinearLayout llFollowedFilters, @NonNull LinearLayout llWarningFilters,
      @NonNull TextView tvBtnConfirm, @NonNull TextView tvBtnReset, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvFilterDistrict,
      @NonNull TextView tvFilterStatus, @NonNull TextView tvFilterYjdj) {
    this.rootView = rootView;
    this.etSearchFollowed = etSearchFollowed;
    this.etSearchWarning = etSearchWarning;
    this.ivCloseDrawer = ivCloseDrawer;
    this.llDrawerContent = llDrawerContent;
    this.llFollowedFilters = llFollowedFilters;
    this.llWarningFilters = llWarningFilters;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvBtnReset = tvBtnReset;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFilterDistrict = tvFilterDistrict;
    this.tvFilterStatus = tvFilterStatus;
    this.tvFilterYjdj = tvFilterYjdj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRqhcFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRqhcFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens in the separate step
    // below.
    View root = inflater.inflate(R.layout.layout_rqhc_filter_drawer, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child throws only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRqhcFilterDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // If this first lookup returns null, the break leaves id set to et_search_followed and no
      // later child is searched.
      id = R.id.et_search_followed;
      EditText etSearchFollowed = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFollowed == null) {
        break missingId;
      }

      id = R.id.et_search_warning;
      EditText etSearchWarning = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWarning == null) {
        break missingId;
      }

      id = R.id.iv_close_drawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.ll_drawer_content;
      LinearLayout llDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerContent == null) {
        break missingId;
      }

      id = R.id.ll_followed_filters;
      LinearLayout llFollowedFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFollowedFilters == null) {
        break missingId;
      }

      id = R.id.ll_warning_filters;
      LinearLayout llWarningFilters = ViewBindings.findChildViewById(rootView, id);
      if (llWarningFilters == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_filter_district;
      TextView tvFilterDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDistrict == null) {
        break missingId;
      }

      id = R.id.tv_filter_status;
      TextView tvFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_yjdj;
      TextView tvFilterYjdj = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterYjdj == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that holds all the
      // children but is not a LinearLayout therefore fails with a ClassCastException rather than
      // the missing-view error.
      return new LayoutRqhcFilterDrawerBinding((LinearLayout) rootView, etSearchFollowed,
          etSearchWarning, ivCloseDrawer, llDrawerContent, llFollowedFilters, llWarningFilters,
          tvBtnConfirm, tvBtnReset, tvDateEnd, tvDateStart, tvFilterDistrict, tvFilterStatus,
          tvFilterYjdj);
    }
    // Only reached through a break, and id still holds the last id assigned, which is the one
    // whose lookup returned null. For example, if tv_date_end is absent, the lookups up to
    // tv_btn_reset succeed, the next one fails, and the message names tv_date_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
