/*
 * Wraps the views of the training situation add layout so an activity can reach them as typed
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind, which resolves seven children by id, among them a nested binding for the bae
 * child, and builds the instance through the private constructor. Once built the fields never
 * change, and getRoot returns the CoordinatorLayout root for the caller to place on screen.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTrainingSituationAddBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the passed view to CoordinatorLayout, so binding a
   * view with any other root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Child binding built by BaseTopGroundImgBinding.bind from the view under R.id.bae; views inside
   * that child are reached through this object, not through fields of this class.
   */
  @NonNull
  public final BaseTopGroundImgBinding bae;

  @NonNull
  public final TextView btJcTime;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout groupDetectAddress;

  @NonNull
  public final LinearLayout groupRemark;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  private ActivityTrainingSituationAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding bae, @NonNull TextView btJcTime, @NonNull Button btSure,
      @NonNull LinearLayout groupDetectAddress, @NonNull LinearLayout groupRemark,
      @NonNull TextView tvAddress, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.bae = bae;
    this.btJcTime = btJcTime;
    this.btSure = btSure;
    this.groupDetectAddress = groupDetectAddress;
    this.groupRemark = groupRemark;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's layout params are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityTrainingSituationAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingSituationAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies LayoutParams for the root, and attaching is
    // done by addView below, so the same root reaches bind either way. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_training_situation_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSituationAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view in this order; for example, if bt_sure is absent, bae and bt_jc_time have
    // already been found and the exception reports bt_sure.
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_bae = BaseTopGroundImgBinding.bind(bae);

      id = R.id.bt_jc_time;
      TextView btJcTime = ViewBindings.findChildViewById(rootView, id);
      if (btJcTime == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.group_detect_address;
      LinearLayout groupDetectAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupDetectAddress == null) {
        break missingId;
      }

      id = R.id.group_remark;
      LinearLayout groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityTrainingSituationAddBinding((CoordinatorLayout) rootView, binding_bae,
          btJcTime, btSure, groupDetectAddress, groupRemark, tvAddress, tvRemark);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
