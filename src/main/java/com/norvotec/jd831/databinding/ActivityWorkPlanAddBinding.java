/*
 * Holds typed references to the twelve views of the activity_work_plan_add layout: a button, a
 * LinearLayout and ten TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws naming
 * the first absent id. No nested bindings are involved, so every check happens in this class.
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

public final class ActivityWorkPlanAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was passed here, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout linBz;

  @NonNull
  public final TextView tvDrugHistory;

  /**
   * Each plan text view has a separate title view with its own id, and bind requires both members
   * of every pair, so removing a title from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvDrugHistoryTitle;

  @NonNull
  public final TextView tvFirstYearPlan;

  @NonNull
  public final TextView tvFirstYearPlanTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSecondYearPlan;

  @NonNull
  public final TextView tvSecondYearPlanTitle;

  @NonNull
  public final TextView tvThirdYearPlan;

  @NonNull
  public final TextView tvThirdYearPlanTitle;

  /**
   * Private, so every instance comes from bind, after each argument has been found non-null.
   */
  private ActivityWorkPlanAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull LinearLayout linBz, @NonNull TextView tvDrugHistory,
      @NonNull TextView tvDrugHistoryTitle, @NonNull TextView tvFirstYearPlan,
      @NonNull TextView tvFirstYearPlanTitle, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvSecondYearPlan, @NonNull TextView tvSecondYearPlanTitle,
      @NonNull TextView tvThirdYearPlan, @NonNull TextView tvThirdYearPlanTitle) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.linBz = linBz;
    this.tvDrugHistory = tvDrugHistory;
    this.tvDrugHistoryTitle = tvDrugHistoryTitle;
    this.tvFirstYearPlan = tvFirstYearPlan;
    this.tvFirstYearPlanTitle = tvFirstYearPlanTitle;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSecondYearPlan = tvSecondYearPlan;
    this.tvSecondYearPlanTitle = tvSecondYearPlanTitle;
    this.tvThirdYearPlan = tvThirdYearPlan;
    this.tvThirdYearPlanTitle = tvThirdYearPlanTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding the root to parent happens only below; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_work_plan_add, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps one code path for both cases, since bind then
      // receives the inflated root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPlanAddBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // A missing child breaks straight to the throw below with id set to the failed lookup. The
    // order sets which id is reported: with bt_sure and tv_name both absent, the message names
    // bt_sure.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.lin_bz;
      // The lookup is typed by the variable it is assigned to, so a view of another class under
      // this id fails with a ClassCastException rather than the missing-view exception.
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      id = R.id.tv_drug_history;
      TextView tvDrugHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugHistory == null) {
        break missingId;
      }

      id = R.id.tv_drug_history_title;
      TextView tvDrugHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_year_plan;
      TextView tvFirstYearPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstYearPlan == null) {
        break missingId;
      }

      id = R.id.tv_first_year_plan_title;
      TextView tvFirstYearPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstYearPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_second_year_plan;
      TextView tvSecondYearPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondYearPlan == null) {
        break missingId;
      }

      id = R.id.tv_second_year_plan_title;
      TextView tvSecondYearPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondYearPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_year_plan;
      TextView tvThirdYearPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdYearPlan == null) {
        break missingId;
      }

      id = R.id.tv_third_year_plan_title;
      TextView tvThirdYearPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdYearPlanTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityWorkPlanAddBinding((CoordinatorLayout) rootView, btSure, linBz,
          tvDrugHistory, tvDrugHistoryTitle, tvFirstYearPlan, tvFirstYearPlanTitle, tvName,
          tvRemark, tvSecondYearPlan, tvSecondYearPlanTitle, tvThirdYearPlan,
          tvThirdYearPlanTitle);
    }
    // Converts the numeric id into its resource name so the exception says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
