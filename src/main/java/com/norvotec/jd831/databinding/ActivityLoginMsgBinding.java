/*
 * Holds typed references to the nine child views of the activity_login_msg layout, whose root is a
 * NestedScrollView. Callers create it through inflate, which inflates the layout and forwards the
 * root to bind, or they call bind on a root they already have. bind checks each id in a fixed
 * order. It either returns an instance with every field non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityLoginMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, so the binding keeps no separate
   * container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView btPassWord;

  @NonNull
  public final TextView btPwd;

  @NonNull
  public final TextView btRegister;

  @NonNull
  public final EditText etCode;

  /**
   * Typed as a plain EditText, so any EditText subclass with id et_mobile satisfies the lookup.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv;

  private ActivityLoginMsgBinding(@NonNull NestedScrollView rootView, @NonNull TextView btCode,
      @NonNull Button btLogin, @NonNull TextView btPassWord, @NonNull TextView btPwd,
      @NonNull TextView btRegister, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull ImageView ivBack, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btLogin = btLogin;
    this.btPassWord = btPassWord;
    this.btPwd = btPwd;
    this.btRegister = btRegister;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.ivBack = ivBack;
    this.tv = tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root. Attaching,
    // when asked, happens separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup, so after any break it names the view that was missing.
    missingId: {
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_pass_word;
      TextView btPassWord = ViewBindings.findChildViewById(rootView, id);
      if (btPassWord == null) {
        break missingId;
      }

      id = R.id.bt_pwd;
      TextView btPwd = ViewBindings.findChildViewById(rootView, id);
      if (btPwd == null) {
        break missingId;
      }

      id = R.id.bt_register;
      TextView btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast then requires the root to
      // be a NestedScrollView.
      return new ActivityLoginMsgBinding((NestedScrollView) rootView, btCode, btLogin, btPassWord,
          btPwd, btRegister, etCode, etMobile, ivBack, tv);
    }
    // getResourceName gives a readable name of the form package:id/entry for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
