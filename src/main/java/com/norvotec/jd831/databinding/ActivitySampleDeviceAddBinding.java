/*
 * Wraps the views of the activity_sample_device_add layout in typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads build the tree from
 * R.layout.activity_sample_device_add and pass it to bind. bind looks up 14 child ids in a fixed
 * order and calls the private constructor only when all of them are found. The root must be a
 * CoordinatorLayout, and getRoot returns it. A missing id ends in a NullPointerException that
 * names the first one missed.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleDeviceAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btJcBottle;

  @NonNull
  public final TextView btJcDate;

  @NonNull
  public final EditText btJcResult;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText edJcInterval;

  @NonNull
  public final TextView etJcCyStartTime;

  @NonNull
  public final EditText etJcNum;

  @NonNull
  public final LinearLayout linJcInterval;

  @NonNull
  public final LinearLayout linJcNum;

  @NonNull
  public final LinearLayout linJcr;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJcLx;

  @NonNull
  public final EditText tvJcNum;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; each field is assigned once here and never changes.
   */
  private ActivitySampleDeviceAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btJcBottle, @NonNull TextView btJcDate, @NonNull EditText btJcResult,
      @NonNull Button btSure, @NonNull EditText edJcInterval, @NonNull TextView etJcCyStartTime,
      @NonNull EditText etJcNum, @NonNull LinearLayout linJcInterval,
      @NonNull LinearLayout linJcNum, @NonNull LinearLayout linJcr, @NonNull TextView tvDesc,
      @NonNull TextView tvJcLx, @NonNull EditText tvJcNum, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.btJcBottle = btJcBottle;
    this.btJcDate = btJcDate;
    this.btJcResult = btJcResult;
    this.btSure = btSure;
    this.edJcInterval = edJcInterval;
    this.etJcCyStartTime = etJcCyStartTime;
    this.etJcNum = etJcNum;
    this.linJcInterval = linJcInterval;
    this.linJcNum = linJcNum;
    this.linJcr = linJcr;
    this.tvDesc = tvDesc;
    this.tvJcLx = tvJcLx;
    this.tvJcNum = tvJcNum;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not resolved against any container, and
   * the returned tree stays detached.
   */
  @NonNull
  public static ActivitySampleDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and addView does
    // the attaching. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_sample_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads rootView without changing it, so it also works on a tree inflated elsewhere.
   */
  @NonNull
  public static ActivitySampleDeviceAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id equal to the id just searched and jumps past the return, so the
    // code after this block runs only on failure. For example, if bt_jc_date is absent, id still
    // holds R.id.bt_jc_date when the block is left.
    missingId: {
      id = R.id.bt_jc_bottle;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view with
      // this id but another type throws ClassCastException instead of reaching the missing-id
      // message.
      TextView btJcBottle = ViewBindings.findChildViewById(rootView, id);
      if (btJcBottle == null) {
        break missingId;
      }

      id = R.id.bt_jc_date;
      TextView btJcDate = ViewBindings.findChildViewById(rootView, id);
      if (btJcDate == null) {
        break missingId;
      }

      id = R.id.bt_jc_result;
      EditText btJcResult = ViewBindings.findChildViewById(rootView, id);
      if (btJcResult == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.ed_jc_interval;
      EditText edJcInterval = ViewBindings.findChildViewById(rootView, id);
      if (edJcInterval == null) {
        break missingId;
      }

      id = R.id.et_jc_cy_start_time;
      TextView etJcCyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etJcCyStartTime == null) {
        break missingId;
      }

      id = R.id.et_jc_num;
      EditText etJcNum = ViewBindings.findChildViewById(rootView, id);
      if (etJcNum == null) {
        break missingId;
      }

      id = R.id.lin_jc_interval;
      LinearLayout linJcInterval = ViewBindings.findChildViewById(rootView, id);
      if (linJcInterval == null) {
        break missingId;
      }

      id = R.id.lin_jc_num;
      LinearLayout linJcNum = ViewBindings.findChildViewById(rootView, id);
      if (linJcNum == null) {
        break missingId;
      }

      id = R.id.lin_jcr;
      LinearLayout linJcr = ViewBindings.findChildViewById(rootView, id);
      if (linJcr == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_jc_lx;
      TextView tvJcLx = ViewBindings.findChildViewById(rootView, id);
      if (tvJcLx == null) {
        break missingId;
      }

      id = R.id.tv_jc_num;
      EditText tvJcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJcNum == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; any other root type passes every lookup above
      // and then fails here with ClassCastException.
      return new ActivitySampleDeviceAddBinding((CoordinatorLayout) rootView, btJcBottle, btJcDate,
          btJcResult, btSure, edJcInterval, etJcCyStartTime, etJcNum, linJcInterval, linJcNum,
          linJcr, tvDesc, tvJcLx, tvJcNum, tvWorkType);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.norvotec.jd831:id/bt_sure",
    // which makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the ids after it are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
