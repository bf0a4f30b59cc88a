/*
 * Binds the activity_find_pass_new layout, rooted in a ScrollView, to typed references for seven
 * child views: three text inputs, a button, a text view and two images. Both inflate overloads end
 * in bind. bind looks each view up by id in a fixed order, stops at the first one that is absent,
 * and builds the instance only when all were found. The private constructor sets every field once,
 * so a binding keeps the same views for its lifetime.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityFindPassNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView btShowPwd;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final ImageView ivBack;

  private ActivityFindPassNewBinding(@NonNull ScrollView rootView, @NonNull TextView btCode,
      @NonNull Button btNext, @NonNull ImageView btShowPwd, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPassWord, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btNext = btNext;
    this.btShowPwd = btShowPwd;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassWord = etPassWord;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Declared as ScrollView instead of the View that ViewBinding returns, so callers get the
    // concrete root type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityFindPassNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, because LayoutInflater would then
    // return the parent instead of this layout's root, and bind must start from the root; parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_find_pass_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPassNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_code;
      // The lookup is generic, so a view under bt_code that is not a TextView throws
      // ClassCastException here instead of yielding null.
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_show_pwd;
      ImageView btShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btShowPwd == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityFindPassNewBinding((ScrollView) rootView, btCode, btNext, btShowPwd,
          etCode, etMobile, etPassWord, ivBack);
    }
    // Reached only through a break. If bt_code exists but bt_next does not, id still holds
    // R.id.bt_next and the message ends with its full name, of the form package:id/bt_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
