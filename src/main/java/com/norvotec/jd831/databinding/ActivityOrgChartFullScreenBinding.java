/*
 * Gives typed access to five views of R.layout.activity_org_chart_full_screen: an OrgChartView, a
 * ProgressBar, an XToolbar and two TextViews, under a ConstraintLayout root. inflate builds the
 * tree and hands its root to bind. bind finds each child by id, stops at the first one missing and
 * reports its resource name in a NullPointerException. Otherwise it casts the root to
 * ConstraintLayout and stores everything in final fields through the private constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.OrgChartView;

/**
 * 组织机构图全屏查看Activity布局
 */
public final class ActivityOrgChartFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrgChartView orgChartView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final XToolbar toolbar;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvRestore;

  /**
   * Reachable only from bind, so callers never see a partly filled instance.
   */
  private ActivityOrgChartFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrgChartView orgChartView, @NonNull ProgressBar progressBar,
      @NonNull XToolbar toolbar, @NonNull TextView tvPlaceholder, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.orgChartView = orgChartView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that class; a layout with a
    // different root fails in bind, not here.
    return rootView;
  }

  @NonNull
  public static ActivityOrgChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent only for layout parameters and attaches separately, so bind receives the layout
    // root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_org_chart_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgChartFullScreenBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id first, so a break reports exactly the missing view. For example, a
    // missing toolbar stops before tv_placeholder and tv_restore are looked up.
    missingId: {
      id = R.id.org_chart_view;
      OrgChartView orgChartView = ViewBindings.findChildViewById(rootView, id);
      if (orgChartView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Runs only when all five children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityOrgChartFullScreenBinding((ConstraintLayout) rootView, orgChartView,
          progressBar, toolbar, tvPlaceholder, tvRestore);
    }
    // Converts the failing numeric id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
