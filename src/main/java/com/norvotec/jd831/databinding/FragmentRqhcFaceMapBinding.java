/*
 * Gives typed, non-null access to the action row, OrgChartView, progress bar and three text views
 * of the fragment_rqhc_face_map layout under its FrameLayout root. inflate builds the tree and
 * hands it to bind, which looks up all six ids in order and constructs the object only when each
 * is found, else throws NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.OrgChartView;

public final class FragmentRqhcFaceMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Typed as the project's OrgChartView, so a different view type under org_chart_view makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final OrgChartView orgChartView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvRestore;

  /**
   * Argument order must match the call in bind; three TextView parameters sit side by side, so
   * swapping them would still compile.
   */
  private FragmentRqhcFaceMapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llActions, @NonNull OrgChartView orgChartView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFullScreen,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.llActions = llActions;
    this.orgChartView = orgChartView;
    this.progressBar = progressBar;
    this.tvFullScreen = tvFullScreen;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRqhcFaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRqhcFaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rqhc_face_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRqhcFaceMapBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is ll_actions, org_chart_view, progress_bar, tv_full_screen, tv_placeholder,
    // tv_restore; with several absent, the earliest is reported.
    missingId: {
      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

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

      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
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

      // All six views were found; the cast requires rootView to be a FrameLayout or throws
      // ClassCastException.
      return new FragmentRqhcFaceMapBinding((FrameLayout) rootView, llActions, orgChartView,
          progressBar, tvFullScreen, tvPlaceholder, tvRestore);
    }
    // getResourceName gives the package:type/entry name, so a missing tv_restore produces a
    // message ending in id/tv_restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
