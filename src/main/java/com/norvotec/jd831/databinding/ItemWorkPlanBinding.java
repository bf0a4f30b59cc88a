package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWorkPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPeopleType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ItemWorkPlanBinding(@NonNull CardView rootView, @NonNull TextView tvPeopleType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPeopleType = tvPeopleType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives suitable layout params without
    // attaching. addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // tv_people_type is checked first, so if both ids were missing the error names it and
      // tv_time is never looked up.
      id = R.id.tv_people_type;
      TextView tvPeopleType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after both children are found.
      return new ItemWorkPlanBinding((CardView) rootView, tvPeopleType, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
