/*
 * Gives typed access to the register screen's views. Either inflate method loads
 * R.layout.activity_register and passes the result to bind, or a caller calls bind directly on a
 * view tree it already has. bind looks up 33 child views in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that view's resource. Only when every
 * lookup succeeds does it build an instance. All fields are final and set once in the private
 * constructor, so a binding refers to a single view tree for its whole life.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the passed view to NestedScrollView, so
   * a root of any other class fails with ClassCastException, and only after all 33 lookups have
   * succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as TextView, unlike btFinish and btNext, which are Buttons, so callers get only TextView
   * methods here unless they cast.
   */
  @NonNull
  public final TextView btCode;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final Button btNext;

  /**
   * Also a TextView, set from bt_random_pwd.
   */
  @NonNull
  public final TextView btRandomPwd;

  /**
   * btShowPwd and btShowPwdSure are ImageViews, not Buttons, even though they share the bt prefix.
   */
  @NonNull
  public final ImageView btShowPwd;

  @NonNull
  public final ImageView btShowPwdSure;

  @NonNull
  public final TextView btTk;

  @NonNull
  public final TextView btXy;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPassWordSure;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefreshPassword;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linSucess;

  /**
   * lineArea and lineUnit are the only fields typed as plain View, so bind accepts a view of any
   * class under line_area and line_unit.
   */
  @NonNull
  public final View lineArea;

  @NonNull
  public final View lineUnit;

  @NonNull
  public final LinearLayout llRandomPasswordPanel;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView sucessTips;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvRandomPassword;

  @NonNull
  public final TextView tvSfType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so an instance can only come from bind, which passes only views it has already found.
   * The constructor itself does no checks and only stores references.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btCode,
      @NonNull Button btFinish, @NonNull Button btNext, @NonNull TextView btRandomPwd,
      @NonNull ImageView btShowPwd, @NonNull ImageView btShowPwdSure, @NonNull TextView btTk,
      @NonNull TextView btXy, @NonNull CheckBox checkbox, @NonNull EditText etCode,
      @NonNull EditText etIdCard, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etPassWord, @NonNull EditText etPassWordSure, @NonNull EditText etUser,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefreshPassword,
      @NonNull LinearLayout linData, @NonNull LinearLayout linSucess, @NonNull View lineArea,
      @NonNull View lineUnit, @NonNull LinearLayout llRandomPasswordPanel,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlUnit, @NonNull TextView sucessTips,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv5, @NonNull TextView tvArea,
      @NonNull TextView tvRandomPassword, @NonNull TextView tvSfType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btFinish = btFinish;
    this.btNext = btNext;
    this.btRandomPwd = btRandomPwd;
    this.btShowPwd = btShowPwd;
    this.btShowPwdSure = btShowPwdSure;
    this.btTk = btTk;
    this.btXy = btXy;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassWord = etPassWord;
    this.etPassWordSure = etPassWordSure;
    this.etUser = etUser;
    this.ivBack = ivBack;
    this.ivRefreshPassword = ivRefreshPassword;
    this.linData = linData;
    this.linSucess = linSucess;
    this.lineArea = lineArea;
    this.lineUnit = lineUnit;
    this.llRandomPasswordPanel = llRandomPasswordPanel;
    this.rlArea = rlArea;
    this.rlUnit = rlUnit;
    this.sucessTips = sucessTips;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv5 = tv5;
    this.tvArea = tvArea;
    this.tvRandomPassword = tvRandomPassword;
    this.tvSfType = tvSfType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the top view of the bound tree; this is the view to hand to setContentView or to add
    // to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container; use the
    // three-argument form when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching. With true, LayoutInflater returns the
    // parent instead of the new root, and bind would then search the wrong tree. The parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, so an edit that removes or renames
    // an id fails on the first inflate.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated; each lookup searches the root's children with
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
      // failed. When several ids are missing, the earliest in this order is reported: if both
      // et_code and tv_unit were absent, the message would name et_code.
      id = R.id.bt_code;
      // findChildViewById is generic, so the declared local type drives an unchecked cast. A view
      // that has this id but a different class fails here with ClassCastException instead of
      // returning null.
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_random_pwd;
      TextView btRandomPwd = ViewBindings.findChildViewById(rootView, id);
      if (btRandomPwd == null) {
        break missingId;
      }

      id = R.id.bt_show_pwd;
      ImageView btShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btShowPwd == null) {
        break missingId;
      }

      id = R.id.bt_show_pwd_sure;
      ImageView btShowPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (btShowPwdSure == null) {
        break missingId;
      }

      id = R.id.bt_tk;
      TextView btTk = ViewBindings.findChildViewById(rootView, id);
      if (btTk == null) {
        break missingId;
      }

      id = R.id.bt_xy;
      TextView btXy = ViewBindings.findChildViewById(rootView, id);
      if (btXy == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_pass_word_sure;
      EditText etPassWordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordSure == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh_password;
      ImageView ivRefreshPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshPassword == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_sucess;
      LinearLayout linSucess = ViewBindings.findChildViewById(rootView, id);
      if (linSucess == null) {
        break missingId;
      }

      id = R.id.line_area;
      // Requested as a plain View, so this lookup only fails when line_area is absent.
      View lineArea = ViewBindings.findChildViewById(rootView, id);
      if (lineArea == null) {
        break missingId;
      }

      id = R.id.line_unit;
      View lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.ll_random_password_panel;
      LinearLayout llRandomPasswordPanel = ViewBindings.findChildViewById(rootView, id);
      if (llRandomPasswordPanel == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.sucess_tips;
      TextView sucessTips = ViewBindings.findChildViewById(rootView, id);
      if (sucessTips == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_random_password;
      TextView tvRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPassword == null) {
        break missingId;
      }

      id = R.id.tv_sf_type;
      TextView tvSfType = ViewBindings.findChildViewById(rootView, id);
      if (tvSfType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 33 lookups have returned non-null views. The cast assumes the
      // layout's top view is a NestedScrollView.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btCode, btFinish, btNext,
          btRandomPwd, btShowPwd, btShowPwdSure, btTk, btXy, checkbox, etCode, etIdCard, etMobile,
          etName, etPassWord, etPassWordSure, etUser, ivBack, ivRefreshPassword, linData, linSucess,
          lineArea, lineUnit, llRandomPasswordPanel, rlArea, rlUnit, sucessTips, tv, tv1, tv5,
          tvArea, tvRandomPassword, tvSfType, tvUnit);
    }
    // id still holds the last id tried, which is the missing one. getResourceName returns the
    // package-qualified form, for example "com.norvotec.jd831:id/bt_code", so the message names the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. The label and the local String share
    // the name missingId but live in separate Java namespaces, so they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
