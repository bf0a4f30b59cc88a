/*
 * Binds the views of the activity_setting layout to typed fields, using the same inflate-then-bind
 * path: inflate builds the view tree and bind resolves eight ids in a fixed order. If any id is
 * absent, bind throws a NullPointerException naming it instead of returning a partial binding. The
 * private constructor only stores what bind found, so every field is non-null on a returned
 * instance and getRoot returns the CoordinatorLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btAdvice;

  /**
   * Unlike the neighbouring TextView entries, this is a LinearLayout. The lookup result is
   * assigned to this type, so the element under R.id.bt_privacy_revoke must be a LinearLayout or
   * the assignment throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout btPrivacyRevoke;

  @NonNull
  public final TextView btTk;

  @NonNull
  public final TextView btXy;

  @NonNull
  public final TextView btZhuXiao;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as a plain View, so any widget class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewPrivacyRevoke;

  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btAdvice,
      @NonNull LinearLayout btPrivacyRevoke, @NonNull TextView btTk, @NonNull TextView btXy,
      @NonNull TextView btZhuXiao, @NonNull TextView tvVersion, @NonNull View view,
      @NonNull View viewPrivacyRevoke) {
    this.rootView = rootView;
    this.btAdvice = btAdvice;
    this.btPrivacyRevoke = btPrivacyRevoke;
    this.btTk = btTk;
    this.btXy = btXy;
    this.btZhuXiao = btZhuXiao;
    this.tvVersion = tvVersion;
    this.view = view;
    this.viewPrivacyRevoke = viewPrivacyRevoke;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params. addView
    // below does the attaching, which keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the break it still names the view that was not
    // found. For example, if bt_advice and bt_privacy_revoke exist but bt_tk does not, the message
    // names bt_tk.
    int id;
    missingId: {
      id = R.id.bt_advice;
      TextView btAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btAdvice == null) {
        break missingId;
      }

      id = R.id.bt_privacy_revoke;
      LinearLayout btPrivacyRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btPrivacyRevoke == null) {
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

      id = R.id.bt_zhu_xiao;
      TextView btZhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (btZhuXiao == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_privacy_revoke;
      View viewPrivacyRevoke = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyRevoke == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The argument order must match the constructor's, since
      // five parameters share the TextView type and a swap would still compile.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, btAdvice, btPrivacyRevoke,
          btTk, btXy, btZhuXiao, tvVersion, view, viewPrivacyRevoke);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
