/*
 * Binds the activity_rongqi_edit layout: inflate builds the views from that layout, and bind
 * resolves ten required children by id and passes them to the private constructor. If any is
 * absent, binding stops with a NullPointerException naming its id. The fields cover two EditText
 * inputs, an ImageView, a LinearLayout section and several TextViews, including btSubmit. getRoot
 * returns the CoordinatorLayout root that bind cast.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRongqiEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final EditText etRqName;

  /**
   * An ImageView; no click handling is attached here, so any behaviour comes from whoever holds
   * this binding.
   */
  @NonNull
  public final ImageView ivRqCodeRefresh;

  @NonNull
  public final LinearLayout llCkSection;

  @NonNull
  public final TextView tvRqCk;

  @NonNull
  public final TextView tvRqCode;

  @NonNull
  public final TextView tvRqCodeTip;

  @NonNull
  public final TextView tvRqHxp;

  /**
   * Typed as EditText despite the tv prefix, so it accepts user input like etRqName; code that
   * treats it as a read-only label must still go through EditText.
   */
  @NonNull
  public final EditText tvRqStock;

  @NonNull
  public final TextView tvRqUnit;

  private ActivityRongqiEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btSubmit, @NonNull EditText etRqName,
      @NonNull ImageView ivRqCodeRefresh, @NonNull LinearLayout llCkSection,
      @NonNull TextView tvRqCk, @NonNull TextView tvRqCode, @NonNull TextView tvRqCodeTip,
      @NonNull TextView tvRqHxp, @NonNull EditText tvRqStock, @NonNull TextView tvRqUnit) {
    // Stores references only; bind has already proved each one non-null, which is why every
    // parameter is marked @NonNull.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRqName = etRqName;
    this.ivRqCodeRefresh = ivRqCodeRefresh;
    this.llCkSection = llCkSection;
    this.tvRqCk = tvRqCk;
    this.tvRqCode = tvRqCode;
    this.tvRqCodeTip = tvRqCodeTip;
    this.tvRqHxp = tvRqHxp;
    this.tvRqStock = tvRqStock;
    this.tvRqUnit = tvRqUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRongqiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongqiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout's top view; the parent, if given, only
    // supplies layout params unless attachToParent asks for addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rongqi_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongqiEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before the search, so a break leaves id set to the first missing
    // view in alphabetical id order.
    missingId: {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_rq_name;
      EditText etRqName = ViewBindings.findChildViewById(rootView, id);
      if (etRqName == null) {
        break missingId;
      }

      id = R.id.iv_rq_code_refresh;
      ImageView ivRqCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRqCodeRefresh == null) {
        break missingId;
      }

      id = R.id.ll_ck_section;
      LinearLayout llCkSection = ViewBindings.findChildViewById(rootView, id);
      if (llCkSection == null) {
        break missingId;
      }

      id = R.id.tv_rq_ck;
      TextView tvRqCk = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCk == null) {
        break missingId;
      }

      id = R.id.tv_rq_code;
      TextView tvRqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCode == null) {
        break missingId;
      }

      id = R.id.tv_rq_code_tip;
      TextView tvRqCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_rq_hxp;
      TextView tvRqHxp = ViewBindings.findChildViewById(rootView, id);
      if (tvRqHxp == null) {
        break missingId;
      }

      id = R.id.tv_rq_stock;
      // The lookup returns whatever view carries the id, and the declared EditText type is what
      // the caller gets; a view of another class under this id fails with ClassCastException
      // rather than the missing-view message.
      EditText tvRqStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRqStock == null) {
        break missingId;
      }

      id = R.id.tv_rq_unit;
      TextView tvRqUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRqUnit == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires a CoordinatorLayout at
      // the top of the layout.
      return new ActivityRongqiEditBinding((CoordinatorLayout) rootView, btSubmit, etRqName,
          ivRqCodeRefresh, llCkSection, tvRqCk, tvRqCode, tvRqCodeTip, tvRqHxp, tvRqStock,
          tvRqUnit);
    }
    // getResourceName turns id into a package:type/entry name; if iv_rq_code_refresh were absent,
    // the message would end in id/iv_rq_code_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
