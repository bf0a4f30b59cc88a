/*
 * Binds the activity_sample_reject layout: a nested BaseTopGroundImgBinding under id base_top, the
 * bt_submit Button and the et_reject_reason EditText. Unlike the other bindings here, its nested
 * binding field is named baseTop, matching that id. Instances come from inflate or bind, and bind
 * is the only place that checks the views and calls the constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySampleRejectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRejectReason;

  private ActivitySampleRejectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSubmit,
      @NonNull EditText etRejectReason) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSubmit = btSubmit;
    this.etRejectReason = etRejectReason;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is the layout's top view. When attachToParent is
    // true, root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_sample_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleRejectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookup uses R.id.base_top, not R.id.base, so a layout that gives this view the id base
      // fails here.
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_reject_reason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

      // Reached only when base_top, bt_submit and et_reject_reason all exist below the root,
      // checked in that order.
      return new ActivitySampleRejectBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSubmit, etRejectReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
