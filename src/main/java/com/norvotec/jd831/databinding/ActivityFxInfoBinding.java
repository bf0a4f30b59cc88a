/*
 * Binds the activity_fx_info layout, rooted in a CoordinatorLayout, to seventeen members: a nested
 * binding for an included layout, a submit button, two linear layouts, a radio group with two
 * radio buttons, and ten text views. bind walks them in declaration order and binds the nested
 * layout as soon as its root is found. It gives up on the first absent view. inflate just creates
 * the tree and calls bind. Fields are public and final, so code using the binding reads them
 * directly and cannot swap them.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityFxInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a second binding rather than a view, built by passing the view found under the base id
   * to BaseTopGroundImgBinding.bind.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout linJc;

  @NonNull
  public final LinearLayout linYq;

  /**
   * The group and its two buttons are separate fields, each found by its own id, so the buttons
   * are reachable without going through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvDelayTip;

  @NonNull
  public final TextView tvDhhm;

  @NonNull
  public final TextView tvFuxdwDwmc;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvQjycTime;

  @NonNull
  public final TextView tvRyrq;

  @NonNull
  public final TextView tvXm;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final TextView tvYqReason;

  @NonNull
  public final TextView tvZjhm;

  private ActivityFxInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit,
      @NonNull LinearLayout linJc, @NonNull LinearLayout linYq, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvDelayTip,
      @NonNull TextView tvDhhm, @NonNull TextView tvFuxdwDwmc, @NonNull TextView tvLx,
      @NonNull TextView tvQjycTime, @NonNull TextView tvRyrq, @NonNull TextView tvXm,
      @NonNull TextView tvXq, @NonNull TextView tvYqReason, @NonNull TextView tvZjhm) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.linJc = linJc;
    this.linYq = linYq;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvDelayTip = tvDelayTip;
    this.tvDhhm = tvDhhm;
    this.tvFuxdwDwmc = tvFuxdwDwmc;
    this.tvLx = tvLx;
    this.tvQjycTime = tvQjycTime;
    this.tvRyrq = tvRyrq;
    this.tvXm = tvXm;
    this.tvXq = tvXq;
    this.tvYqReason = tvYqReason;
    this.tvZjhm = tvZjhm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller; the root then carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, since LayoutInflater returns the parent when attaching and
    // bind needs this layout's root; a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fx_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base;
      // Fetched as a plain View, since here it is only handed on to the nested bind.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates out and leaves
      // any later missing views unreported.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.linJc;
      LinearLayout linJc = ViewBindings.findChildViewById(rootView, id);
      if (linJc == null) {
        break missingId;
      }

      id = R.id.linYq;
      LinearLayout linYq = ViewBindings.findChildViewById(rootView, id);
      if (linYq == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Like every lookup here, this searches under rootView, not inside radioGroup.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tvDelayTip;
      TextView tvDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTip == null) {
        break missingId;
      }

      id = R.id.tvDhhm;
      TextView tvDhhm = ViewBindings.findChildViewById(rootView, id);
      if (tvDhhm == null) {
        break missingId;
      }

      id = R.id.tvFuxdwDwmc;
      TextView tvFuxdwDwmc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuxdwDwmc == null) {
        break missingId;
      }

      id = R.id.tvLx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tvQjycTime;
      TextView tvQjycTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQjycTime == null) {
        break missingId;
      }

      id = R.id.tvRyrq;
      TextView tvRyrq = ViewBindings.findChildViewById(rootView, id);
      if (tvRyrq == null) {
        break missingId;
      }

      id = R.id.tvXm;
      TextView tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.tvXq;
      TextView tvXq = ViewBindings.findChildViewById(rootView, id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.tvYqReason;
      TextView tvYqReason = ViewBindings.findChildViewById(rootView, id);
      if (tvYqReason == null) {
        break missingId;
      }

      id = R.id.tvZjhm;
      TextView tvZjhm = ViewBindings.findChildViewById(rootView, id);
      if (tvZjhm == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast then requires the root to be a
      // CoordinatorLayout.
      return new ActivityFxInfoBinding((CoordinatorLayout) rootView, binding_base, btSubmit, linJc,
          linYq, radioGroup, rbNo, rbYes, tvDelayTip, tvDhhm, tvFuxdwDwmc, tvLx, tvQjycTime, tvRyrq,
          tvXm, tvXq, tvYqReason, tvZjhm);
    }
    // For example, with rb_no and tvXm both absent, rb_no is checked first, so the
    // NullPointerException names only rb_no, in the form package:id/rb_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
