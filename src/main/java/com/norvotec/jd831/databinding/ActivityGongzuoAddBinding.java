/*
 * Binds the views of the activity_gongzuo_add layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind fetches eleven required child views by id in a fixed order and builds the instance
 * through the private constructor. If any lookup returns null, bind throws instead of returning a
 * partly filled binding, so every public field of a returned instance is set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityGongzuoAddBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the given view to CoordinatorLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the child view that bind found under the matching id. The fields are
   * set once, in the constructor.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final Button btnIdcardScan;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final XGridViewForScrollView gridZyzs;

  @NonNull
  public final LinearLayout linSjsk;

  @NonNull
  public final TextView tvIdcardCount;

  @NonNull
  public final TextView tvSjskInfo;

  @NonNull
  public final TextView tvZyzs;

  @NonNull
  public final TextView zhiwu;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityGongzuoAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull Button btnIdcardScan, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull XGridViewForScrollView gridZyzs,
      @NonNull LinearLayout linSjsk, @NonNull TextView tvIdcardCount, @NonNull TextView tvSjskInfo,
      @NonNull TextView tvZyzs, @NonNull TextView zhiwu) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.btnIdcardScan = btnIdcardScan;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.gridZyzs = gridZyzs;
    this.linSjsk = linSjsk;
    this.tvIdcardCount = tvIdcardCount;
    this.tvSjskInfo = tvSjskInfo;
    this.tvZyzs = tvZyzs;
    this.zhiwu = zhiwu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGongzuoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGongzuoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent. A
    // parent that is given still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_gongzuo_add, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGongzuoAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If both et_name and zhiwu were absent, only et_name would
      // be reported.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.btn_idcard_scan;
      Button btnIdcardScan = ViewBindings.findChildViewById(rootView, id);
      if (btnIdcardScan == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.grid_zyzs;
      XGridViewForScrollView gridZyzs = ViewBindings.findChildViewById(rootView, id);
      if (gridZyzs == null) {
        break missingId;
      }

      id = R.id.lin_sjsk;
      LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
      if (linSjsk == null) {
        break missingId;
      }

      id = R.id.tv_idcard_count;
      TextView tvIdcardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardCount == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      id = R.id.tv_zyzs;
      TextView tvZyzs = ViewBindings.findChildViewById(rootView, id);
      if (tvZyzs == null) {
        break missingId;
      }

      id = R.id.zhiwu;
      TextView zhiwu = ViewBindings.findChildViewById(rootView, id);
      if (zhiwu == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityGongzuoAddBinding((CoordinatorLayout) rootView, btSure, btnIdcardScan,
          etIdCard, etName, etPhone, gridZyzs, linSjsk, tvIdcardCount, tvSjskInfo, tvZyzs, zhiwu);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/bt_sure. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
