/*
 * Binds the activity_care_one_peo_policy_info layout, a LinearLayout root holding an ImageView, a
 * Button, a LinearLayout, a RadioGroup with three RadioButtons, five TextViews and four included
 * sub-layouts. Each include (base, help, plan, zl) is found as a plain View and then passed to its
 * own binding class's bind, so those fields expose nested bindings rather than raw views. Lookups
 * run in a fixed order from base to zl, and the first id with no view stops everything with an
 * exception naming it. When all sixteen are found, the holder is built once and its fields never
 * change.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCareOnePeoPolicyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included base view, not the view itself; the same holds for help,
   * plan and zl.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Typed ImageView, unlike btNext, which is a Button.
   */
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final Button btNext;

  @NonNull
  public final LayoutCareOneRenCeHelpAddBinding help;

  @NonNull
  public final LinearLayout linDb;

  @NonNull
  public final LayoutCareOneRenCePlanAddBinding plan;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHelp;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final RadioButton rbZl;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  @NonNull
  public final LayoutCareOneRenCeZiliaoAddBinding zl;

  private ActivityCareOnePeoPolicyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull ImageView btBack, @NonNull Button btNext,
      @NonNull LayoutCareOneRenCeHelpAddBinding help, @NonNull LinearLayout linDb,
      @NonNull LayoutCareOneRenCePlanAddBinding plan, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbHelp, @NonNull RadioButton rbPlan, @NonNull RadioButton rbZl,
      @NonNull TextView tvHelpType, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvRylx,
      @NonNull LayoutCareOneRenCeZiliaoAddBinding zl) {
    this.rootView = rootView;
    this.base = base;
    this.btBack = btBack;
    this.btNext = btNext;
    this.help = help;
    this.linDb = linDb;
    this.plan = plan;
    this.radioGroup = radioGroup;
    this.rbHelp = rbHelp;
    this.rbPlan = rbPlan;
    this.rbZl = rbZl;
    this.tvHelpType = tvHelpType;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
    this.zl = zl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. The optional attach
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_care_one_peo_policy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Runs only after base is confirmed present. Anything the nested bind throws leaves this
      // method before bt_back is checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      // help is wrapped the same way as base, using the subtree rooted at the found help view.
      LayoutCareOneRenCeHelpAddBinding helpBinding = LayoutCareOneRenCeHelpAddBinding.bind(help);

      id = R.id.lin_db;
      LinearLayout linDb = ViewBindings.findChildViewById(rootView, id);
      if (linDb == null) {
        break missingId;
      }

      id = R.id.plan;
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      LayoutCareOneRenCePlanAddBinding planBinding = LayoutCareOneRenCePlanAddBinding.bind(plan);

      id = R.id.radio_group;
      // The RadioGroup and its three buttons are each looked up from rootView, so each one needs
      // its own id in the layout.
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

      id = R.id.tv_help_type;
      TextView tvHelpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpType == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      id = R.id.zl;
      View zl = ViewBindings.findChildViewById(rootView, id);
      if (zl == null) {
        break missingId;
      }
      // zl is the last id checked, so its nested binding is built only after every other lookup
      // here has passed.
      LayoutCareOneRenCeZiliaoAddBinding zlBinding = LayoutCareOneRenCeZiliaoAddBinding.bind(zl);

      // Seventeen arguments in constructor order. A swap between two fields of the same type, such
      // as rbHelp and rbPlan, would still compile, so the order has to be kept by hand.
      return new ActivityCareOnePeoPolicyInfoBinding((LinearLayout) rootView, baseBinding, btBack,
          btNext, helpBinding, linDb, planBinding, radioGroup, rbHelp, rbPlan, rbZl, tvHelpType,
          tvIdCard, tvMobile, tvName, tvRylx, zlBinding);
    }
    // Reached only by break. id is whichever lookup failed first, turned into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
