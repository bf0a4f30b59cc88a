/*
 * Binds the views of the activity_pai_cha_place_add layout to typed final fields, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up all 21 child views by id in a fixed order and constructs the object only when every
 * lookup succeeds; otherwise it throws, so a returned binding never holds a null view. getRoot
 * hands back the CoordinatorLayout root for the caller to show or attach.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Instances cannot change: every field is final and set once in the private constructor, which
 * only bind calls.
 */
public final class ActivityPaiChaPlaceAddBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout before storing it here, so binding a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared class must match the view class in the layout, because bind assigns the
   * generic lookup result to a variable of that type and a mismatch throws ClassCastException
   * there.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final CheckBox cbLszzbq1;

  @NonNull
  public final CheckBox cbLszzbq2;

  @NonNull
  public final CheckBox cbLszzbq3;

  @NonNull
  public final CheckBox cbLszzbq4;

  @NonNull
  public final CheckBox cbLszzbq5;

  @NonNull
  public final CheckBox cbLszzbq6;

  @NonNull
  public final EditText etLsfxsj;

  @NonNull
  public final EditText etLszzbqQt;

  @NonNull
  public final EditText etPlaceName;

  @NonNull
  public final EditText etXq;

  @NonNull
  public final LinearLayout layoutHistoryPlant;

  /**
   * rbYwlxJzcd and rbYwlxSdpc are bound as fields of their own besides rgYwlx, so a caller can
   * test a single button's checked state directly or ask the group for its checked id.
   */
  @NonNull
  public final RadioButton rbYwlxJzcd;

  @NonNull
  public final RadioButton rbYwlxSdpc;

  @NonNull
  public final RecyclerView recycleUser;

  @NonNull
  public final RadioGroup rgYwlx;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvGlTask;

  @NonNull
  public final TextView tvPlaceType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the references as given without checks; the non-null guarantee comes from bind, its
   * only caller.
   */
  private ActivityPaiChaPlaceAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull CheckBox cbLszzbq1, @NonNull CheckBox cbLszzbq2, @NonNull CheckBox cbLszzbq3,
      @NonNull CheckBox cbLszzbq4, @NonNull CheckBox cbLszzbq5, @NonNull CheckBox cbLszzbq6,
      @NonNull EditText etLsfxsj, @NonNull EditText etLszzbqQt, @NonNull EditText etPlaceName,
      @NonNull EditText etXq, @NonNull LinearLayout layoutHistoryPlant, @NonNull RadioButton rbYwlxJzcd,
      @NonNull RadioButton rbYwlxSdpc, @NonNull RecyclerView recycleUser, @NonNull RadioGroup rgYwlx,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo, @NonNull TextView tvGlTask,
      @NonNull TextView tvPlaceType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.cbLszzbq1 = cbLszzbq1;
    this.cbLszzbq2 = cbLszzbq2;
    this.cbLszzbq3 = cbLszzbq3;
    this.cbLszzbq4 = cbLszzbq4;
    this.cbLszzbq5 = cbLszzbq5;
    this.cbLszzbq6 = cbLszzbq6;
    this.etLsfxsj = etLsfxsj;
    this.etLszzbqQt = etLszzbqQt;
    this.etPlaceName = etPlaceName;
    this.etXq = etXq;
    this.layoutHistoryPlant = layoutHistoryPlant;
    this.rbYwlxJzcd = rbYwlxJzcd;
    this.rbYwlxSdpc = rbYwlxSdpc;
    this.recycleUser = recycleUser;
    this.rgYwlx = rgYwlx;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvGlTask = tvGlTask;
    this.tvPlaceType = tvPlaceType;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not resolved against one and the
   * caller must place the returned root itself.
   */
  @NonNull
  public static ActivityPaiChaPlaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaPlaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: with true, inflate would
    // return the parent rather than the layout's own root, which bind could not use; parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pai_cha_place_add, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking a required id fails at inflation
    // time rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaPlaceAddBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value survives the break and
    // names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent id is
      // reported even when several are missing.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_1;
      CheckBox cbLszzbq1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq1 == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_2;
      CheckBox cbLszzbq2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq2 == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_3;
      CheckBox cbLszzbq3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq3 == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_4;
      CheckBox cbLszzbq4 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq4 == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_5;
      CheckBox cbLszzbq5 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq5 == null) {
        break missingId;
      }

      id = R.id.cb_lszzbq_6;
      CheckBox cbLszzbq6 = ViewBindings.findChildViewById(rootView, id);
      if (cbLszzbq6 == null) {
        break missingId;
      }

      id = R.id.et_lsfxsj;
      EditText etLsfxsj = ViewBindings.findChildViewById(rootView, id);
      if (etLsfxsj == null) {
        break missingId;
      }

      id = R.id.et_lszzbq_qt;
      EditText etLszzbqQt = ViewBindings.findChildViewById(rootView, id);
      if (etLszzbqQt == null) {
        break missingId;
      }

      id = R.id.et_place_name;
      EditText etPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.et_xq;
      EditText etXq = ViewBindings.findChildViewById(rootView, id);
      if (etXq == null) {
        break missingId;
      }

      id = R.id.layout_history_plant;
      LinearLayout layoutHistoryPlant = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryPlant == null) {
        break missingId;
      }

      id = R.id.rb_ywlx_jzcd;
      RadioButton rbYwlxJzcd = ViewBindings.findChildViewById(rootView, id);
      if (rbYwlxJzcd == null) {
        break missingId;
      }

      id = R.id.rb_ywlx_sdpc;
      RadioButton rbYwlxSdpc = ViewBindings.findChildViewById(rootView, id);
      if (rbYwlxSdpc == null) {
        break missingId;
      }

      id = R.id.recycle_user;
      RecyclerView recycleUser = ViewBindings.findChildViewById(rootView, id);
      if (recycleUser == null) {
        break missingId;
      }

      id = R.id.rg_ywlx;
      RadioGroup rgYwlx = ViewBindings.findChildViewById(rootView, id);
      if (rgYwlx == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_gl_task;
      TextView tvGlTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGlTask == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityPaiChaPlaceAddBinding((CoordinatorLayout) rootView, btSure, cbLszzbq1,
          cbLszzbq2, cbLszzbq3, cbLszzbq4, cbLszzbq5, cbLszzbq6, etLsfxsj, etLszzbqQt, etPlaceName,
          etXq, layoutHistoryPlant, rbYwlxJzcd, rbYwlxSdpc, recycleUser, rgYwlx, tvAddress,
          tvAddressInfo, tvGlTask, tvPlaceType, tvUserName);
    }
    // getResourceName turns the int id into its package:id/name form; for example, if et_xq were
    // absent, id would still hold R.id.et_xq from its assignment before the break and the message
    // would end in id/et_xq.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception, so callers are not forced to catch it and
    // no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
