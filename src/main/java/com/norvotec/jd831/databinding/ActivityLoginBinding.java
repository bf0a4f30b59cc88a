/*
 * Holds typed references to the views of the activity_login layout, whose root is a
 * NestedScrollView. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * all twenty child views by id before it builds the instance, so every public field is set once
 * and stays non-null for the object's lifetime. If any id is absent, no instance is created and a
 * NullPointerException naming that id is thrown instead.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.XClearEditText;
import com.norvotec.jd831.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is the same view that bind
   * received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btArea;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btDialog;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView btOffline;

  @NonNull
  public final TextView btPassWord;

  @NonNull
  public final TextView btRegister;

  /**
   * Looked up as an ImageView, so the view with id bt_show_pwd must be an ImageView or a subclass.
   * Any other type fails with ClassCastException inside bind rather than with the missing-view
   * exception.
   */
  @NonNull
  public final ImageView btShowPwd;

  @NonNull
  public final TextView btTk;

  @NonNull
  public final TextView btXy;

  @NonNull
  public final CheckBox checkbox;

  /**
   * etMobile and etPassWord are typed as XClearEditText, so the layout must use that widget class
   * for both ids; a plain EditText there would fail the cast in bind.
   */
  @NonNull
  public final XClearEditText etMobile;

  @NonNull
  public final XClearEditText etPassWord;

  @NonNull
  public final EditText etZs;

  @NonNull
  public final LinearLayout lin;

  /**
   * Held as a plain View, so a widget of any type with id ofline_line satisfies the lookup.
   */
  @NonNull
  public final View oflineLine;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only caller is bind, and bind passes each view here only after its null check
   * has passed.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView btArea,
      @NonNull TextView btCode, @NonNull TextView btDialog, @NonNull Button btLogin,
      @NonNull TextView btOffline, @NonNull TextView btPassWord, @NonNull TextView btRegister,
      @NonNull ImageView btShowPwd, @NonNull TextView btTk, @NonNull TextView btXy,
      @NonNull CheckBox checkbox, @NonNull XClearEditText etMobile,
      @NonNull XClearEditText etPassWord, @NonNull EditText etZs, @NonNull LinearLayout lin,
      @NonNull View oflineLine, @NonNull LinearLayout parentLayout, @NonNull TextView tv,
      @NonNull TextView tvLocation, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btArea = btArea;
    this.btCode = btCode;
    this.btDialog = btDialog;
    this.btLogin = btLogin;
    this.btOffline = btOffline;
    this.btPassWord = btPassWord;
    this.btRegister = btRegister;
    this.btShowPwd = btShowPwd;
    this.btTk = btTk;
    this.btXy = btXy;
    this.checkbox = checkbox;
    this.etMobile = etMobile;
    this.etPassWord = etPassWord;
    this.etZs = etZs;
    this.lin = lin;
    this.oflineLine = oflineLine;
    this.parentLayout = parentLayout;
    this.tv = tv;
    this.tvLocation = tvLocation;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Declared with the NestedScrollView return type instead of View, so callers can use scrolling
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root's layout_ attributes from the XML then have no parent to
    // build LayoutParams from and are dropped, so use the three-argument form when the root's size
    // matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; with true it would
    // return parent, which bind could not use. Passing parent still lets the root get LayoutParams
    // from it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while the layout is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // id that was not found. The return inside the block is the only way out of it that does not
    // throw.
    missingId: {
      id = R.id.bt_area;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches.
      TextView btArea = ViewBindings.findChildViewById(rootView, id);
      if (btArea == null) {
        break missingId;
      }

      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_dialog;
      TextView btDialog = ViewBindings.findChildViewById(rootView, id);
      if (btDialog == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_offline;
      TextView btOffline = ViewBindings.findChildViewById(rootView, id);
      if (btOffline == null) {
        break missingId;
      }

      id = R.id.bt_pass_word;
      TextView btPassWord = ViewBindings.findChildViewById(rootView, id);
      if (btPassWord == null) {
        break missingId;
      }

      id = R.id.bt_register;
      TextView btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.bt_show_pwd;
      ImageView btShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btShowPwd == null) {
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

      id = R.id.et_mobile;
      XClearEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      XClearEditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_zs;
      EditText etZs = ViewBindings.findChildViewById(rootView, id);
      if (etZs == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.ofline_line;
      View oflineLine = ViewBindings.findChildViewById(rootView, id);
      if (oflineLine == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. It runs only after all twenty
      // lookups succeed, so a wrong root type shows up as ClassCastException, not as a
      // missing-view error.
      return new ActivityLoginBinding((NestedScrollView) rootView, btArea, btCode, btDialog,
          btLogin, btOffline, btPassWord, btRegister, btShowPwd, btTk, btXy, checkbox, etMobile,
          etPassWord, etZs, lin, oflineLine, parentLayout, tv, tvLocation, tvVersion);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
