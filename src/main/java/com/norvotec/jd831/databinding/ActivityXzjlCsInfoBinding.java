/*
 * Gives typed, non-null access to the thirty-four child views of the activity_xzjl_cs_info layout,
 * plus its LinearLayout root. The two inflate overloads create the view tree and hand the root to
 * bind. bind walks the ids in a fixed order and stops at the first one with no matching view;
 * otherwise it passes every reference to the private constructor. No included layout is wrapped
 * here, so each field is a direct view reference. An instance exists only with all of these
 * references present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * All references are final and assigned once in the private constructor. bind is its sole caller,
 * so a caller cannot get an instance with any field unset.
 */
public final class ActivityXzjlCsInfoBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the incoming view to LinearLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Both grids use the app's XGridViewForScrollView class. The views at grid_fj and grid_zmwj must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridZmwj;

  @NonNull
  public final LinearLayout linJc;

  @NonNull
  public final LinearLayout linJdjg;

  @NonNull
  public final LinearLayout linJldd;

  @NonNull
  public final LinearLayout linJydd;

  @NonNull
  public final LinearLayout linSalx;

  @NonNull
  public final LinearLayout linYjcsrq;

  @NonNull
  public final LinearLayout linYq;

  @NonNull
  public final LinearLayout linZhxdwDwdz;

  @NonNull
  public final LinearLayout linZhxdwDwmc;

  /**
   * The group and its two buttons are three independent fields. bind finds each by its own id and
   * does not verify that rb_no and rb_yes belong to radio_group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDelayTip;

  @NonNull
  public final TextView tvDhhm;

  @NonNull
  public final TextView tvJcDelayTime;

  @NonNull
  public final TextView tvJdjg;

  @NonNull
  public final TextView tvJldd;

  @NonNull
  public final TextView tvJydd;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvQjycTime;

  @NonNull
  public final TextView tvRsrq;

  @NonNull
  public final TextView tvRsyy;

  @NonNull
  public final TextView tvSalx;

  /**
   * An EditText, unlike the other tv-prefixed fields, so callers get the editable-text API on it.
   * The view at tv_xm must therefore be an EditText for bind to succeed.
   */
  @NonNull
  public final EditText tvXm;

  @NonNull
  public final TextView tvYjcsrq;

  @NonNull
  public final TextView tvYqReason;

  @NonNull
  public final TextView tvZhxdwDwdz;

  @NonNull
  public final TextView tvZhxdwDwmc;

  @NonNull
  public final TextView tvZjhm;

  @NonNull
  public final TextView tvZmwjLabel;

  /**
   * The parameter order must match the argument list in bind exactly. Most parameters share the
   * TextView type, so swapping two of them would still compile but would wire the wrong views to
   * the fields.
   */
  private ActivityXzjlCsInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridZmwj,
      @NonNull LinearLayout linJc, @NonNull LinearLayout linJdjg, @NonNull LinearLayout linJldd,
      @NonNull LinearLayout linJydd, @NonNull LinearLayout linSalx, @NonNull LinearLayout linYjcsrq,
      @NonNull LinearLayout linYq, @NonNull LinearLayout linZhxdwDwdz,
      @NonNull LinearLayout linZhxdwDwmc, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull TextView tvBz, @NonNull TextView tvDelayTip,
      @NonNull TextView tvDhhm, @NonNull TextView tvJcDelayTime, @NonNull TextView tvJdjg,
      @NonNull TextView tvJldd, @NonNull TextView tvJydd, @NonNull TextView tvLx,
      @NonNull TextView tvQjycTime, @NonNull TextView tvRsrq, @NonNull TextView tvRsyy,
      @NonNull TextView tvSalx, @NonNull EditText tvXm, @NonNull TextView tvYjcsrq,
      @NonNull TextView tvYqReason, @NonNull TextView tvZhxdwDwdz, @NonNull TextView tvZhxdwDwmc,
      @NonNull TextView tvZjhm, @NonNull TextView tvZmwjLabel) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.gridFj = gridFj;
    this.gridZmwj = gridZmwj;
    this.linJc = linJc;
    this.linJdjg = linJdjg;
    this.linJldd = linJldd;
    this.linJydd = linJydd;
    this.linSalx = linSalx;
    this.linYjcsrq = linYjcsrq;
    this.linYq = linYq;
    this.linZhxdwDwdz = linZhxdwDwdz;
    this.linZhxdwDwmc = linZhxdwDwmc;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvBz = tvBz;
    this.tvDelayTip = tvDelayTip;
    this.tvDhhm = tvDhhm;
    this.tvJcDelayTime = tvJcDelayTime;
    this.tvJdjg = tvJdjg;
    this.tvJldd = tvJldd;
    this.tvJydd = tvJydd;
    this.tvLx = tvLx;
    this.tvQjycTime = tvQjycTime;
    this.tvRsrq = tvRsrq;
    this.tvRsyy = tvRsyy;
    this.tvSalx = tvSalx;
    this.tvXm = tvXm;
    this.tvYjcsrq = tvYjcsrq;
    this.tvYqReason = tvYqReason;
    this.tvZhxdwDwdz = tvZhxdwDwdz;
    this.tvZhxdwDwmc = tvZhxdwDwmc;
    this.tvZjhm = tvZjhm;
    this.tvZmwjLabel = tvZmwjLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. This is the view to pass to setContentView
    // or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityXzjlCsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzjlCsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_xzjl_cs_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzjlCsInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is written before every lookup, so after a break it names
    // exactly the view that was missing.
    int id;
    // The labelled block gives a single failure exit: any null lookup breaks here and skips the
    // constructor call. For example, if every view before tv_lx exists but tv_lx does not, the
    // thrown message names R.id.tv_lx even when later views are missing too.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_zmwj;
      XGridViewForScrollView gridZmwj = ViewBindings.findChildViewById(rootView, id);
      if (gridZmwj == null) {
        break missingId;
      }

      // This id and linYq, tvDelayTip, tvDhhm, tvQjycTime, tvYqReason and tvZjhm are camelCase
      // resource names, while the rest are snake_case. Renaming any of them in the layout means
      // changing the matching R.id reference here.
      id = R.id.linJc;
      LinearLayout linJc = ViewBindings.findChildViewById(rootView, id);
      if (linJc == null) {
        break missingId;
      }

      id = R.id.lin_jdjg;
      LinearLayout linJdjg = ViewBindings.findChildViewById(rootView, id);
      if (linJdjg == null) {
        break missingId;
      }

      id = R.id.lin_jldd;
      LinearLayout linJldd = ViewBindings.findChildViewById(rootView, id);
      if (linJldd == null) {
        break missingId;
      }

      id = R.id.lin_jydd;
      LinearLayout linJydd = ViewBindings.findChildViewById(rootView, id);
      if (linJydd == null) {
        break missingId;
      }

      id = R.id.lin_salx;
      LinearLayout linSalx = ViewBindings.findChildViewById(rootView, id);
      if (linSalx == null) {
        break missingId;
      }

      id = R.id.lin_yjcsrq;
      LinearLayout linYjcsrq = ViewBindings.findChildViewById(rootView, id);
      if (linYjcsrq == null) {
        break missingId;
      }

      id = R.id.linYq;
      LinearLayout linYq = ViewBindings.findChildViewById(rootView, id);
      if (linYq == null) {
        break missingId;
      }

      id = R.id.lin_zhxdw_dwdz;
      LinearLayout linZhxdwDwdz = ViewBindings.findChildViewById(rootView, id);
      if (linZhxdwDwdz == null) {
        break missingId;
      }

      id = R.id.lin_zhxdw_dwmc;
      LinearLayout linZhxdwDwmc = ViewBindings.findChildViewById(rootView, id);
      if (linZhxdwDwmc == null) {
        break missingId;
      }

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

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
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

      id = R.id.tv_jc_delay_time;
      TextView tvJcDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJcDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_jdjg;
      TextView tvJdjg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdjg == null) {
        break missingId;
      }

      id = R.id.tv_jldd;
      TextView tvJldd = ViewBindings.findChildViewById(rootView, id);
      if (tvJldd == null) {
        break missingId;
      }

      id = R.id.tv_jydd;
      TextView tvJydd = ViewBindings.findChildViewById(rootView, id);
      if (tvJydd == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tvQjycTime;
      TextView tvQjycTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQjycTime == null) {
        break missingId;
      }

      id = R.id.tv_rsrq;
      TextView tvRsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvRsrq == null) {
        break missingId;
      }

      id = R.id.tv_rsyy;
      TextView tvRsyy = ViewBindings.findChildViewById(rootView, id);
      if (tvRsyy == null) {
        break missingId;
      }

      id = R.id.tv_salx;
      TextView tvSalx = ViewBindings.findChildViewById(rootView, id);
      if (tvSalx == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      // Assigned to an EditText, so a plain TextView at tv_xm would pass the null check yet still
      // throw ClassCastException on this assignment.
      EditText tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.tv_yjcsrq;
      TextView tvYjcsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvYjcsrq == null) {
        break missingId;
      }

      id = R.id.tvYqReason;
      TextView tvYqReason = ViewBindings.findChildViewById(rootView, id);
      if (tvYqReason == null) {
        break missingId;
      }

      id = R.id.tv_zhxdw_dwdz;
      TextView tvZhxdwDwdz = ViewBindings.findChildViewById(rootView, id);
      if (tvZhxdwDwdz == null) {
        break missingId;
      }

      id = R.id.tv_zhxdw_dwmc;
      TextView tvZhxdwDwmc = ViewBindings.findChildViewById(rootView, id);
      if (tvZhxdwDwmc == null) {
        break missingId;
      }

      id = R.id.tvZjhm;
      TextView tvZjhm = ViewBindings.findChildViewById(rootView, id);
      if (tvZjhm == null) {
        break missingId;
      }

      id = R.id.tv_zmwj_label;
      TextView tvZmwjLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZmwjLabel == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned a view. The cast requires the layout
      // root to be a LinearLayout.
      return new ActivityXzjlCsInfoBinding((LinearLayout) rootView, btSubmit, gridFj, gridZmwj,
          linJc, linJdjg, linJldd, linJydd, linSalx, linYjcsrq, linYq, linZhxdwDwdz, linZhxdwDwmc,
          radioGroup, rbNo, rbYes, tvBz, tvDelayTip, tvDhhm, tvJcDelayTime, tvJdjg, tvJldd, tvJydd,
          tvLx, tvQjycTime, tvRsrq, tvRsyy, tvSalx, tvXm, tvYjcsrq, tvYqReason, tvZhxdwDwdz,
          tvZhxdwDwmc, tvZjhm, tvZmwjLabel);
    }
    // Converts the failing id to its package:id/entry resource name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
