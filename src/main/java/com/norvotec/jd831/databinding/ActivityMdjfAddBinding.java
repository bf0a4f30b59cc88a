/*
 * Wraps the inflated layout R.layout.activity_mdjf_add in a holder with one typed, non-null field
 * for each of its twenty-three required child views. Both inflate overloads create the view tree
 * and hand its root to bind. bind looks up every child by id under that root before anything is
 * built. A caller therefore gets either a holder with all fields set or a NullPointerException
 * naming the first absent view. The root must be a CoordinatorLayout because bind casts it, and no
 * field changes after construction.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * one tree under rootView.
 */
public final class ActivityMdjfAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to CoordinatorLayout only after
   * all child lookups pass, so a layout topped by another type fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout llMediationHistoryContainer;

  @NonNull
  public final RadioButton rbClosedNo;

  @NonNull
  public final RadioButton rbClosedYes;

  @NonNull
  public final RadioButton rbMediatedNo;

  @NonNull
  public final RadioButton rbMediatedYes;

  @NonNull
  public final RecyclerView recyclerTimeline;

  @NonNull
  public final RadioGroup rgIsClosedCase;

  @NonNull
  public final RadioGroup rgIsMediated;

  @NonNull
  public final TextView tvDisputeReason;

  @NonNull
  public final TextView tvDisputeType;

  /**
   * Typed as RelativeLayout despite its prefix, so TextView calls such as setText are not
   * available on this field.
   */
  @NonNull
  public final RelativeLayout tvMediationHistoryToggle;

  @NonNull
  public final TextView tvMediationResult;

  @NonNull
  public final TextView tvMediationResultLabel;

  @NonNull
  public final TextView tvMediationTime;

  @NonNull
  public final TextView tvMediationTimeLabel;

  @NonNull
  public final TextView tvMediator;

  @NonNull
  public final TextView tvMediatorLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterPerson;

  /**
   * The three dividers are declared as plain View, so the lookup accepts a view of any class at
   * their ids.
   */
  @NonNull
  public final View viewMediationResultDivider;

  @NonNull
  public final View viewMediationTimeDivider;

  @NonNull
  public final View viewMediatorDivider;

  /**
   * Only stores references and performs no lookups or checks, which is why bind must validate
   * every view before calling it.
   */
  private ActivityMdjfAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull LinearLayout llMediationHistoryContainer, @NonNull RadioButton rbClosedNo,
      @NonNull RadioButton rbClosedYes, @NonNull RadioButton rbMediatedNo,
      @NonNull RadioButton rbMediatedYes, @NonNull RecyclerView recyclerTimeline,
      @NonNull RadioGroup rgIsClosedCase, @NonNull RadioGroup rgIsMediated,
      @NonNull TextView tvDisputeReason, @NonNull TextView tvDisputeType,
      @NonNull RelativeLayout tvMediationHistoryToggle, @NonNull TextView tvMediationResult,
      @NonNull TextView tvMediationResultLabel, @NonNull TextView tvMediationTime,
      @NonNull TextView tvMediationTimeLabel, @NonNull TextView tvMediator,
      @NonNull TextView tvMediatorLabel, @NonNull TextView tvName, @NonNull TextView tvRegisterPerson,
      @NonNull View viewMediationResultDivider, @NonNull View viewMediationTimeDivider,
      @NonNull View viewMediatorDivider) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.llMediationHistoryContainer = llMediationHistoryContainer;
    this.rbClosedNo = rbClosedNo;
    this.rbClosedYes = rbClosedYes;
    this.rbMediatedNo = rbMediatedNo;
    this.rbMediatedYes = rbMediatedYes;
    this.recyclerTimeline = recyclerTimeline;
    this.rgIsClosedCase = rgIsClosedCase;
    this.rgIsMediated = rgIsMediated;
    this.tvDisputeReason = tvDisputeReason;
    this.tvDisputeType = tvDisputeType;
    this.tvMediationHistoryToggle = tvMediationHistoryToggle;
    this.tvMediationResult = tvMediationResult;
    this.tvMediationResultLabel = tvMediationResultLabel;
    this.tvMediationTime = tvMediationTime;
    this.tvMediationTimeLabel = tvMediationTimeLabel;
    this.tvMediator = tvMediator;
    this.tvMediatorLabel = tvMediatorLabel;
    this.tvName = tvName;
    this.tvRegisterPerson = tvRegisterPerson;
    this.viewMediationResultDivider = viewMediationResultDivider;
    this.viewMediationTimeDivider = viewMediationTimeDivider;
    this.viewMediatorDivider = viewMediatorDivider;
  }

  /**
   * Returns the same root instance bind received, so it already contains every view the fields
   * refer to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdjfAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdjfAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view, so attachment happens once, below, if requested.
    View root = inflater.inflate(R.layout.activity_mdjf_add, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned holder wraps the exact root that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Checks children in a fixed order, bt_sure first and view_mediator_divider last. For example,
   * with rb_closed_yes and tv_name both absent, the error names rb_closed_yes, because the block
   * is left at the first null.
   */
  @NonNull
  public static ActivityMdjfAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_sure;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.ll_mediation_history_container;
      // The result is cast to the declared type by assignment, so a view of another class at this
      // id throws ClassCastException rather than breaking out.
      LinearLayout llMediationHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMediationHistoryContainer == null) {
        break missingId;
      }

      id = R.id.rb_closed_no;
      RadioButton rbClosedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbClosedNo == null) {
        break missingId;
      }

      id = R.id.rb_closed_yes;
      RadioButton rbClosedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbClosedYes == null) {
        break missingId;
      }

      id = R.id.rb_mediated_no;
      RadioButton rbMediatedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbMediatedNo == null) {
        break missingId;
      }

      id = R.id.rb_mediated_yes;
      RadioButton rbMediatedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbMediatedYes == null) {
        break missingId;
      }

      id = R.id.recycler_timeline;
      RecyclerView recyclerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimeline == null) {
        break missingId;
      }

      id = R.id.rg_is_closed_case;
      RadioGroup rgIsClosedCase = ViewBindings.findChildViewById(rootView, id);
      if (rgIsClosedCase == null) {
        break missingId;
      }

      id = R.id.rg_is_mediated;
      RadioGroup rgIsMediated = ViewBindings.findChildViewById(rootView, id);
      if (rgIsMediated == null) {
        break missingId;
      }

      id = R.id.tv_dispute_reason;
      TextView tvDisputeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDisputeReason == null) {
        break missingId;
      }

      id = R.id.tv_dispute_type;
      TextView tvDisputeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisputeType == null) {
        break missingId;
      }

      id = R.id.tv_mediation_history_toggle;
      // Found as RelativeLayout; a TextView at this id would fail the cast even though the field
      // name starts with tv.
      RelativeLayout tvMediationHistoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediationHistoryToggle == null) {
        break missingId;
      }

      id = R.id.tv_mediation_result;
      TextView tvMediationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMediationResult == null) {
        break missingId;
      }

      id = R.id.tv_mediation_result_label;
      TextView tvMediationResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediationResultLabel == null) {
        break missingId;
      }

      id = R.id.tv_mediation_time;
      TextView tvMediationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediationTime == null) {
        break missingId;
      }

      id = R.id.tv_mediation_time_label;
      TextView tvMediationTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediationTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_mediator;
      TextView tvMediator = ViewBindings.findChildViewById(rootView, id);
      if (tvMediator == null) {
        break missingId;
      }

      id = R.id.tv_mediator_label;
      TextView tvMediatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_register_person;
      TextView tvRegisterPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPerson == null) {
        break missingId;
      }

      id = R.id.view_mediation_result_divider;
      View viewMediationResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMediationResultDivider == null) {
        break missingId;
      }

      id = R.id.view_mediation_time_divider;
      View viewMediationTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMediationTimeDivider == null) {
        break missingId;
      }

      id = R.id.view_mediator_divider;
      View viewMediatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMediatorDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new ActivityMdjfAddBinding((CoordinatorLayout) rootView, btSure,
          llMediationHistoryContainer, rbClosedNo, rbClosedYes, rbMediatedNo, rbMediatedYes,
          recyclerTimeline, rgIsClosedCase, rgIsMediated, tvDisputeReason, tvDisputeType,
          tvMediationHistoryToggle, tvMediationResult, tvMediationResultLabel, tvMediationTime,
          tvMediationTimeLabel, tvMediator, tvMediatorLabel, tvName, tvRegisterPerson,
          viewMediationResultDivider, viewMediationTimeDivider, viewMediatorDivider);
    }
    // Only reached through a break, so id names the first missing view. The name has the form
    // package:type/entry, e.g. com.norvotec.jd831:id/bt_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so any holder a caller receives has every field
    // usable without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
