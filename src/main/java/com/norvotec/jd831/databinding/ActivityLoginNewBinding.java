/*
 * Binds the twenty-one child views of the activity_login_new layout to typed public fields, with a
 * NestedScrollView as root. Both inflate overloads inflate that layout and pass the root to bind,
 * which is also public for roots inflated elsewhere. bind resolves the ids one at a time in a
 * fixed order and constructs the binding only when every lookup succeeds. As a result, each field
 * is non-null and never reassigned. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException.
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

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * The view bind was given, kept as NestedScrollView and handed out by getRoot.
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

  /**
   * btPassWord (id bt_pass_word) and tvPassWord (id tv_pass_word) are separate required views; the
   * layout must contain both for bind to succeed.
   */
  @NonNull
  public final TextView btPassWord;

  @NonNull
  public final TextView btRegister;

  /**
   * Requires the view with id bt_show_pwd to be an ImageView or a subclass; another type raises
   * ClassCastException in bind.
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
   * Both etMobile and etPassWord must be XClearEditText instances in the layout, or the typed
   * lookup in bind fails its cast.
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
   * Typed as a plain View, so the lookup for ofline_line accepts a widget of any class.
   */
  @NonNull
  public final View oflineLine;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPassWord;

  @NonNull
  public final TextView tvServiceSite;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances exist only through bind, and each argument has already passed a null
   * check there.
   */
  private ActivityLoginNewBinding(@NonNull NestedScrollView rootView, @NonNull TextView btArea,
      @NonNull TextView btCode, @NonNull TextView btDialog, @NonNull Button btLogin,
      @NonNull TextView btOffline, @NonNull TextView btPassWord, @NonNull TextView btRegister,
      @NonNull ImageView btShowPwd, @NonNull TextView btTk, @NonNull TextView btXy,
      @NonNull CheckBox checkbox, @NonNull XClearEditText etMobile,
      @NonNull XClearEditText etPassWord, @NonNull EditText etZs, @NonNull LinearLayout lin,
      @NonNull View oflineLine, @NonNull TextView tv, @NonNull TextView tvLocation,
      @NonNull TextView tvPassWord, @NonNull TextView tvServiceSite, @NonNull TextView tvVersion) {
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
    this.tv = tv;
    this.tvLocation = tvLocation;
    this.tvPassWord = tvPassWord;
    this.tvServiceSite = tvServiceSite;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the concrete NestedScrollView type, so callers need no cast to use scrolling
    // methods.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout_ attributes are then
    // ignored, because no parent exists to create LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned while still
    // taking LayoutParams from parent when one is given.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below; id is set
    // before each lookup, so it always holds the id being searched for when the break happens.
    missingId: {
      id = R.id.bt_area;
      // findChildViewById looks only among rootView's descendants and returns null when no view
      // carries the id.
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

      id = R.id.tv_pass_word;
      TextView tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      id = R.id.tv_service_site;
      TextView tvServiceSite = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSite == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached after all twenty-one lookups succeed. The cast then requires the root to be a
      // NestedScrollView, otherwise ClassCastException.
      return new ActivityLoginNewBinding((NestedScrollView) rootView, btArea, btCode, btDialog,
          btLogin, btOffline, btPassWord, btRegister, btShowPwd, btTk, btXy, checkbox, etMobile,
          etPassWord, etZs, lin, oflineLine, tv, tvLocation, tvPassWord, tvServiceSite, tvVersion);
    }
    // Converts the failed id into a name of the form package:id/entry, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
