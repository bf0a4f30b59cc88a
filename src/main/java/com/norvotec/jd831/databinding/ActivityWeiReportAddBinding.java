/*
 * Binds layout activity_wei_report_add and exposes ten child views as typed final fields,
 * including a Button, an EditText, two XGridViewForScrollView grids and six TextViews, plus the
 * CoordinatorLayout root. inflate builds the layout and hands its root to bind, or bind is called
 * directly on an existing root. bind looks up the ids in a fixed order and creates the instance
 * only when all ten are found. Otherwise it throws an exception naming the first absent id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeiReportAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etGajg;

  @NonNull
  public final XGridViewForScrollView gridNotice;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeInfo;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWgRemark;

  @NonNull
  public final TextView tvWgTime;

  @NonNull
  public final TextView tvWgXw;

  /**
   * Private, so instances exist only after bind has found and null-checked all ten views.
   */
  private ActivityWeiReportAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etGajg, @NonNull XGridViewForScrollView gridNotice,
      @NonNull XGridViewForScrollView gridVideo, @NonNull TextView tvName,
      @NonNull TextView tvNoticeInfo, @NonNull TextView tvVideoInfo, @NonNull TextView tvWgRemark,
      @NonNull TextView tvWgTime, @NonNull TextView tvWgXw) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etGajg = etGajg;
    this.gridNotice = gridNotice;
    this.gridVideo = gridVideo;
    this.tvName = tvName;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWgRemark = tvWgRemark;
    this.tvWgTime = tvWgTime;
    this.tvWgXw = tvWgXw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from it without attaching the view. The check
    // below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wei_report_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiReportAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every null lookup breaks to the throw after this block. The label and the later String local
    // share the name missingId without conflict, since labels have their own namespace.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_gajg;
      EditText etGajg = ViewBindings.findChildViewById(rootView, id);
      if (etGajg == null) {
        break missingId;
      }

      id = R.id.grid_notice;
      // findChildViewById casts to the assigned type, so a view under grid_notice that is not an
      // XGridViewForScrollView throws ClassCastException at this assignment.
      XGridViewForScrollView gridNotice = ViewBindings.findChildViewById(rootView, id);
      if (gridNotice == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_info;
      TextView tvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_wg_remark;
      TextView tvWgRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWgRemark == null) {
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

      // Throws ClassCastException when the root passed to bind is not a CoordinatorLayout.
      return new ActivityWeiReportAddBinding((CoordinatorLayout) rootView, btSure, etGajg,
          gridNotice, gridVideo, tvName, tvNoticeInfo, tvVideoInfo, tvWgRemark, tvWgTime,
          tvWgXw);
    }
    // For example, if tv_wg_time is absent, the eight ids before it were found, tv_wg_xw is never
    // looked up, and the message gives tv_wg_time's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
