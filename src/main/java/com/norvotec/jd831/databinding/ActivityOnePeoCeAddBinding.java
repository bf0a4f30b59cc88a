/*
 * Binds R.layout.activity_one_peo_ce_add: a confirm Button, a RadioGroup with three RadioButtons,
 * four TextViews, and three included sections help, plan and zl exposed through their own binding
 * classes. inflate builds the tree and passes its root to bind. bind looks each child up by id in
 * alphabetical order of the id names. It turns each included section into its binding right after
 * finding it and throws on the first view it cannot find. Only a fully resolved set of views
 * reaches the private constructor, which stores them in final fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityOnePeoCeAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * This is a binding object, not a view; its root is the view found under R.id.help.
   */
  @NonNull
  public final LayoutCareOneRenCeHelpAddBinding help;

  @NonNull
  public final LayoutCareOneRenCePlanAddBinding plan;

  /**
   * radioGroup and its three buttons are separate fields. bind only checks that each id exists
   * under the root, not that the buttons sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHelp;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final RadioButton rbZl;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvYrycType;

  @NonNull
  public final LayoutCareOneRenCeZiliaoAddBinding zl;

  /**
   * Parameters follow the same order as the lookups in bind, so a new view must be added in the
   * field list, this signature and the final constructor call alike.
   */
  private ActivityOnePeoCeAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull LayoutCareOneRenCeHelpAddBinding help,
      @NonNull LayoutCareOneRenCePlanAddBinding plan, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbHelp, @NonNull RadioButton rbPlan, @NonNull RadioButton rbZl,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvWorkName,
      @NonNull TextView tvYrycType, @NonNull LayoutCareOneRenCeZiliaoAddBinding zl) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.help = help;
    this.plan = plan;
    this.radioGroup = radioGroup;
    this.rbHelp = rbHelp;
    this.rbPlan = rbPlan;
    this.rbZl = rbZl;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvWorkName = tvWorkName;
    this.tvYrycType = tvYrycType;
    this.zl = zl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards, so the view passed to bind is the layout
    // root and never parent itself.
    View root = inflater.inflate(R.layout.activity_one_peo_ce_add, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnePeoCeAddBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is assigned before each lookup, so leaving this labeled block early leaves id on the
    // failed one. For example, if rb_plan is missing, the message carries the resource name of
    // rb_plan, and rb_zl and everything after it are never looked up.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      // The help section is bound immediately after it is found, so if that bind throws, plan,
      // radio_group and all later ids are never checked.
      LayoutCareOneRenCeHelpAddBinding binding_help = LayoutCareOneRenCeHelpAddBinding.bind(help);

      id = R.id.plan;
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      LayoutCareOneRenCePlanAddBinding binding_plan = LayoutCareOneRenCePlanAddBinding.bind(plan);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_help;
      RadioButton rbHelp = ViewBindings.findChildViewById(rootView, id);
      if (rbHelp == null) {
        break missingId;
      }

      id = R.id.rb_plan;
      RadioButton rbPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan == null) {
        break missingId;
      }

      id = R.id.rb_zl;
      RadioButton rbZl = ViewBindings.findChildViewById(rootView, id);
      if (rbZl == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.tv_yryc_type;
      TextView tvYrycType = ViewBindings.findChildViewById(rootView, id);
      if (tvYrycType == null) {
        break missingId;
      }

      id = R.id.zl;
      View zl = ViewBindings.findChildViewById(rootView, id);
      if (zl == null) {
        break missingId;
      }
      LayoutCareOneRenCeZiliaoAddBinding binding_zl = LayoutCareOneRenCeZiliaoAddBinding.bind(zl);

      // Reached only after all twelve children resolve. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityOnePeoCeAddBinding((CoordinatorLayout) rootView, btSure, binding_help,
          binding_plan, radioGroup, rbHelp, rbPlan, rbZl, tvIdCard, tvName, tvWorkName, tvYrycType,
          binding_zl);
    }
    // getResourceName gives the full package, type and entry name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
