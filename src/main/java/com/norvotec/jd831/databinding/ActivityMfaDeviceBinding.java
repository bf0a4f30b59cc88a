/*
 * Holds typed references to the views of the MFA device layout: a confirm Button, six
 * VerificationCodeEditText fields, and a help LinearLayout with its TextView. Instances come only
 * from inflate or bind. inflate builds the tree from R.layout.activity_mfa_device and hands its
 * root to bind. bind looks up every required child by id and fails on the first one it cannot
 * find. The root must be a CoordinatorLayout, because bind casts it to that class before calling
 * the private constructor.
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
import com.norvotec.jd831.widget.VerificationCodeEditText;

public final class ActivityMfaDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * etCode1 through etCode6 are six separate fields, each bound to its own id, and bind checks
   * them in order from 1 to 6.
   */
  @NonNull
  public final VerificationCodeEditText etCode1;

  @NonNull
  public final VerificationCodeEditText etCode2;

  @NonNull
  public final VerificationCodeEditText etCode3;

  @NonNull
  public final VerificationCodeEditText etCode4;

  @NonNull
  public final VerificationCodeEditText etCode5;

  @NonNull
  public final VerificationCodeEditText etCode6;

  @NonNull
  public final LinearLayout llMfaHelp;

  @NonNull
  public final TextView tvMfaHelp;

  /**
   * The constructor is private, so every instance comes from bind after all nine child views have
   * been found, and the final fields are never reassigned afterwards.
   */
  private ActivityMfaDeviceBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnConfirm,
      @NonNull VerificationCodeEditText etCode1, @NonNull VerificationCodeEditText etCode2,
      @NonNull VerificationCodeEditText etCode3, @NonNull VerificationCodeEditText etCode4,
      @NonNull VerificationCodeEditText etCode5, @NonNull VerificationCodeEditText etCode6,
      @NonNull LinearLayout llMfaHelp, @NonNull TextView tvMfaHelp) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.llMfaHelp = llMfaHelp;
    this.tvMfaHelp = tvMfaHelp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind received and cast, which is the layout root itself when
    // inflate was used.
    return rootView;
  }

  @NonNull
  public static ActivityMfaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflated root gets no layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters suited to
    // parent without adding the root to it. Attaching is done separately below, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_mfa_device, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfaDeviceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // on the view that was missing. Only the first missing view is reported. For example, if
    // et_code_3 is absent, etCode4 through tvMfaHelp are never looked up and the message names
    // et_code_3.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code_1;
      VerificationCodeEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      VerificationCodeEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      VerificationCodeEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      VerificationCodeEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code_5;
      VerificationCodeEditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.et_code_6;
      VerificationCodeEditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.ll_mfa_help;
      LinearLayout llMfaHelp = ViewBindings.findChildViewById(rootView, id);
      if (llMfaHelp == null) {
        break missingId;
      }

      id = R.id.tv_mfa_help;
      TextView tvMfaHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMfaHelp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityMfaDeviceBinding((CoordinatorLayout) rootView, btnConfirm, etCode1, etCode2,
          etCode3, etCode4, etCode5, etCode6, llMfaHelp, tvMfaHelp);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
