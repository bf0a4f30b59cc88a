/*
 * Collects the widgets of the activity_yzd_yu_jing_info layout into typed fields: a submit button,
 * three edit fields, a radio group and its two buttons, five text views, two LinearLayouts and a
 * grid. It also holds three nested bindings for included sub-layouts. inflate produces the root,
 * then bind resolves all eighteen ids in declaration order. bind wraps the roots of the czxx, fxxx
 * and info includes in their own binding classes before the constructor runs. Any absent id aborts
 * bind with a NullPointerException that names it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYzdYuJingInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Not a view but the binding for the included layout whose root carries the id czxx; its
   * children are reached through this object rather than through fields here.
   */
  @NonNull
  public final LayoutYujingCzxxBinding czxx;

  @NonNull
  public final EditText etCxCase;

  @NonNull
  public final EditText etRwMs;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final LayoutYujingFxxxInfoBinding fxxx;

  @NonNull
  public final XGridViewForScrollView gridSmwj;

  @NonNull
  public final LayoutYzdYjBaseBinding info;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linYd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvCzTitle;

  @NonNull
  public final TextView tvJzTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZrrTitle;

  @NonNull
  public final TextView tvZxr;

  /**
   * The three nested bindings arrive already built by bind; this constructor only stores
   * references and does no lookups of its own.
   */
  private ActivityYzdYuJingInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSubmit, @NonNull LayoutYujingCzxxBinding czxx, @NonNull EditText etCxCase,
      @NonNull EditText etRwMs, @NonNull EditText etTaskName, @NonNull LayoutYujingFxxxInfoBinding fxxx,
      @NonNull XGridViewForScrollView gridSmwj, @NonNull LayoutYzdYjBaseBinding info,
      @NonNull LinearLayout linNoDx, @NonNull LinearLayout linYd, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvCzTitle,
      @NonNull TextView tvJzTime, @NonNull TextView tvUnit, @NonNull TextView tvZrrTitle,
      @NonNull TextView tvZxr) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.czxx = czxx;
    this.etCxCase = etCxCase;
    this.etRwMs = etRwMs;
    this.etTaskName = etTaskName;
    this.fxxx = fxxx;
    this.gridSmwj = gridSmwj;
    this.info = info;
    this.linNoDx = linNoDx;
    this.linYd = linYd;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvCzTitle = tvCzTitle;
    this.tvJzTime = tvJzTime;
    this.tvUnit = tvUnit;
    this.tvZrrTitle = tvZrrTitle;
    this.tvZxr = tvZxr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzdYuJingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzdYuJingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment gives the root correct layout params without
    // adding it; the explicit addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_yzd_yu_jing_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzdYuJingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If tv_unit is the only view missing, every lookup before it succeeds, including the three
    // nested binds. id then holds R.id.tv_unit at the break and the message names it, while the
    // views already found are dropped.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.czxx;
      // Looked up as a plain View because only the included layout's root id is known at this
      // level; its children are resolved by LayoutYujingCzxxBinding.bind on the next step.
      View czxx = ViewBindings.findChildViewById(rootView, id);
      if (czxx == null) {
        break missingId;
      }
      // Built straight away, before later ids are checked, so this nested binding's own lookups
      // have already run even when a later sibling turns out to be missing.
      LayoutYujingCzxxBinding binding_czxx = LayoutYujingCzxxBinding.bind(czxx);

      id = R.id.et_cx_case;
      EditText etCxCase = ViewBindings.findChildViewById(rootView, id);
      if (etCxCase == null) {
        break missingId;
      }

      id = R.id.et_rw_ms;
      EditText etRwMs = ViewBindings.findChildViewById(rootView, id);
      if (etRwMs == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.fxxx;
      View fxxx = ViewBindings.findChildViewById(rootView, id);
      if (fxxx == null) {
        break missingId;
      }
      // Same pattern as czxx: the include root is found first, then handed to its own binding
      // class.
      LayoutYujingFxxxInfoBinding binding_fxxx = LayoutYujingFxxxInfoBinding.bind(fxxx);

      id = R.id.grid_smwj;
      XGridViewForScrollView gridSmwj = ViewBindings.findChildViewById(rootView, id);
      if (gridSmwj == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The third nested binding; info is the include's root id, and its children are resolved by
      // LayoutYzdYjBaseBinding.bind.
      LayoutYzdYjBaseBinding binding_info = LayoutYzdYjBaseBinding.bind(info);

      id = R.id.lin_no_dx;
      LinearLayout linNoDx = ViewBindings.findChildViewById(rootView, id);
      if (linNoDx == null) {
        break missingId;
      }

      id = R.id.lin_yd;
      LinearLayout linYd = ViewBindings.findChildViewById(rootView, id);
      if (linYd == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each radio button is required on its own; finding radioGroup does not by itself guarantee
      // its buttons carry these ids.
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

      id = R.id.tv_cz_title;
      TextView tvCzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCzTitle == null) {
        break missingId;
      }

      id = R.id.tv_jz_time;
      TextView tvJzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zrr_title;
      TextView tvZrrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZrrTitle == null) {
        break missingId;
      }

      id = R.id.tv_zxr;
      TextView tvZxr = ViewBindings.findChildViewById(rootView, id);
      if (tvZxr == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root type throws a
      // ClassCastException here after every lookup has passed.
      return new ActivityYzdYuJingInfoBinding((CoordinatorLayout) rootView, btSubmit, binding_czxx,
          etCxCase, etRwMs, etTaskName, binding_fxxx, gridSmwj, binding_info, linNoDx, linYd,
          radioGroup, rbNo, rbYes, tvCzTitle, tvJzTime, tvUnit, tvZrrTitle, tvZxr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
