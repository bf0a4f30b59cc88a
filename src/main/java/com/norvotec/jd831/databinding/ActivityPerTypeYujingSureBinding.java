/*
 * Binds the activity_per_type_yujing_sure layout. It has a submit button, four linear sections, a
 * RecyclerView, a yes/no radio group with its two buttons, five text views, and one included
 * people-info block. inflate produces the root and hands it to bind. bind checks fifteen ids in a
 * fixed order and builds the nested peo binding once its include is found. It calls the private
 * constructor only when every lookup succeeds. The binding just holds references. Adapters,
 * listeners and visibility are left to the code that uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPerTypeYujingSureBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind makes a non-LinearLayout root fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Found under the id linYq, written in camel case unlike most ids here; renaming that id in the
   * layout would make bind throw.
   */
  @NonNull
  public final LinearLayout linYq;

  @NonNull
  public final LinearLayout linYqPz;

  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; the caller must supply
   * both before it can show items.
   */
  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Nested binding for the peo include; LayoutPeopleInfoBaseBinding.bind checks the views inside
   * it.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * The group and its two buttons are looked up separately from the root, so each must carry its
   * own id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvJsTimes;

  @NonNull
  public final TextView tvKsTimes;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvYlNum;

  @NonNull
  public final TextView tvYqPl;

  /**
   * Private; only bind calls it, after all fifteen lookups have returned non-null.
   */
  private ActivityPerTypeYujingSureBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout linYq, @NonNull LinearLayout linYqPz, @NonNull LinearLayout llBz,
      @NonNull LinearLayout llTime, @NonNull RecyclerView mRecycle,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvJsTimes,
      @NonNull TextView tvKsTimes, @NonNull TextView tvWarehouseName, @NonNull TextView tvYlNum,
      @NonNull TextView tvYqPl) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.linYq = linYq;
    this.linYqPz = linYqPz;
    this.llBz = llBz;
    this.llTime = llTime;
    this.mRecycle = mRecycle;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvJsTimes = tvJsTimes;
    this.tvKsTimes = tvKsTimes;
    this.tvWarehouseName = tvWarehouseName;
    this.tvYlNum = tvYlNum;
    this.tvYqPl = tvYqPl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_per_type_yujing_sure, parent, false);
    if (attachToParent) {
      // The root is added by hand; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the single error path; the normal path returns
    // from within it.
    missingId: {
      // id is updated before each lookup so that, after a break, it still identifies the view that
      // was missing.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.linYq;
      LinearLayout linYq = ViewBindings.findChildViewById(rootView, id);
      if (linYq == null) {
        break missingId;
      }

      id = R.id.lin_yq_pz;
      LinearLayout linYqPz = ViewBindings.findChildViewById(rootView, id);
      if (linYqPz == null) {
        break missingId;
      }

      id = R.id.ll_bz;
      LinearLayout llBz = ViewBindings.findChildViewById(rootView, id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      // The variable's type fixes the cast; a view of another class under mRecycle throws
      // ClassCastException at this assignment.
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The only nested binding in this layout; it may throw for a view missing inside peo.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.radio_group;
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

      id = R.id.tv_js_times;
      TextView tvJsTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTimes == null) {
        break missingId;
      }

      id = R.id.tv_ks_times;
      TextView tvKsTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTimes == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_yl_num;
      TextView tvYlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYlNum == null) {
        break missingId;
      }

      id = R.id.tv_yq_pl;
      TextView tvYqPl = ViewBindings.findChildViewById(rootView, id);
      if (tvYqPl == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded.
      return new ActivityPerTypeYujingSureBinding((LinearLayout) rootView, btSubmit, linYq, linYqPz,
          llBz, llTime, mRecycle, peoBinding, radioGroup, rbNo, rbYes, tvJsTimes, tvKsTimes,
          tvWarehouseName, tvYlNum, tvYqPl);
    }
    // Turns the failing id into its resource name; for example, a missing tv_yl_num gives a
    // message ending in id/tv_yl_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
