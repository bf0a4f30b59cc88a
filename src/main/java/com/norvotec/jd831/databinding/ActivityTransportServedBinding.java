/*
 * Gives typed access to the views of the activity_transport_served layout, whose root is a
 * CoordinatorLayout. An instance comes from one of the inflate methods, which inflate the layout
 * and pass its root to bind, or from calling bind directly on a root that already exists. bind
 * looks up every required view by ID, stops at the first one that is absent, and otherwise hands
 * all 26 views to the private constructor. Every field is final and is set once, so a binding
 * always points at the same view tree it was built from.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTransportServedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as the
   * CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView btnConfirmDeliveryScan;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etReceiverCompany;

  @NonNull
  public final EditText etReceiverIdCard;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etReceiverPhone;

  /**
   * The six grid fields all share the XGridViewForScrollView widget type and differ only in which
   * layout ID they were found under.
   */
  @NonNull
  public final XGridViewForScrollView gridBmz;

  @NonNull
  public final XGridViewForScrollView gridQd;

  @NonNull
  public final XGridViewForScrollView gridReceiverPhoto;

  @NonNull
  public final XGridViewForScrollView gridWbz;

  @NonNull
  public final XGridViewForScrollView gridZmz;

  @NonNull
  public final XGridViewForScrollView gridZpz;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutConfirmStatement;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutScanButtons;

  @NonNull
  public final LinearLayout layoutWarningTip;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tabManual;

  @NonNull
  public final TextView tabScan;

  @NonNull
  public final TextView tvRelocate;

  @NonNull
  public final TextView tvSignArea;

  @NonNull
  public final TextView tvWarningTip;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * here; the parameter order must match the argument order of the constructor call in bind.
   */
  private ActivityTransportServedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btSure, @NonNull TextView btnConfirmDeliveryScan,
      @NonNull TextView btnRefresh, @NonNull CheckBox cbConfirm, @NonNull EditText etBz,
      @NonNull EditText etReceiverCompany, @NonNull EditText etReceiverIdCard,
      @NonNull EditText etReceiverName, @NonNull EditText etReceiverPhone,
      @NonNull XGridViewForScrollView gridBmz, @NonNull XGridViewForScrollView gridQd,
      @NonNull XGridViewForScrollView gridReceiverPhoto, @NonNull XGridViewForScrollView gridWbz,
      @NonNull XGridViewForScrollView gridZmz, @NonNull XGridViewForScrollView gridZpz,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutConfirmStatement,
      @NonNull LinearLayout layoutQrcode, @NonNull LinearLayout layoutScanButtons,
      @NonNull LinearLayout layoutWarningTip, @NonNull NestedScrollView scrollView,
      @NonNull TextView tabManual, @NonNull TextView tabScan, @NonNull TextView tvRelocate,
      @NonNull TextView tvSignArea, @NonNull TextView tvWarningTip) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.btnConfirmDeliveryScan = btnConfirmDeliveryScan;
    this.btnRefresh = btnRefresh;
    this.cbConfirm = cbConfirm;
    this.etBz = etBz;
    this.etReceiverCompany = etReceiverCompany;
    this.etReceiverIdCard = etReceiverIdCard;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone = etReceiverPhone;
    this.gridBmz = gridBmz;
    this.gridQd = gridQd;
    this.gridReceiverPhoto = gridReceiverPhoto;
    this.gridWbz = gridWbz;
    this.gridZmz = gridZmz;
    this.gridZpz = gridZpz;
    this.ivQrcode = ivQrcode;
    this.layoutConfirmStatement = layoutConfirmStatement;
    this.layoutQrcode = layoutQrcode;
    this.layoutScanButtons = layoutScanButtons;
    this.layoutWarningTip = layoutWarningTip;
    this.scrollView = scrollView;
    this.tabManual = tabManual;
    this.tabScan = tabScan;
    this.tvRelocate = tvRelocate;
    this.tvSignArea = tvSignArea;
    this.tvWarningTip = tvWarningTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, so for an activity this is the view to give
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTransportServedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportServedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, but false
    // keeps the view detached; attaching, when asked, happens separately just below.
    View root = inflater.inflate(R.layout.activity_transport_served, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException,
      // so callers asking to attach must supply a parent.
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required ID has already been added
    // to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityTransportServedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: before each lookup, id is set to the ID being searched, so a break leaves id
    // naming exactly the view that was not found; only the return at the end of the block skips
    // the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first in this
      // order is reported.
      id = R.id.bt_sure;
      // findChildViewById searches below rootView and casts the match to the declared type, so a
      // view with this ID but a different class would fail with a ClassCastException rather than
      // take the missing-view path.
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.btn_confirm_delivery_scan;
      TextView btnConfirmDeliveryScan = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeliveryScan == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cb_confirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.et_bz;
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_receiver_company;
      EditText etReceiverCompany = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverCompany == null) {
        break missingId;
      }

      id = R.id.et_receiver_id_card;
      EditText etReceiverIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverIdCard == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.et_receiver_phone;
      EditText etReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverPhone == null) {
        break missingId;
      }

      id = R.id.grid_bmz;
      XGridViewForScrollView gridBmz = ViewBindings.findChildViewById(rootView, id);
      if (gridBmz == null) {
        break missingId;
      }

      id = R.id.grid_qd;
      XGridViewForScrollView gridQd = ViewBindings.findChildViewById(rootView, id);
      if (gridQd == null) {
        break missingId;
      }

      id = R.id.grid_receiver_photo;
      XGridViewForScrollView gridReceiverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridReceiverPhoto == null) {
        break missingId;
      }

      id = R.id.grid_wbz;
      XGridViewForScrollView gridWbz = ViewBindings.findChildViewById(rootView, id);
      if (gridWbz == null) {
        break missingId;
      }

      id = R.id.grid_zmz;
      XGridViewForScrollView gridZmz = ViewBindings.findChildViewById(rootView, id);
      if (gridZmz == null) {
        break missingId;
      }

      id = R.id.grid_zpz;
      XGridViewForScrollView gridZpz = ViewBindings.findChildViewById(rootView, id);
      if (gridZpz == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layout_confirm_statement;
      LinearLayout layoutConfirmStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmStatement == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_scan_buttons;
      LinearLayout layoutScanButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanButtons == null) {
        break missingId;
      }

      id = R.id.layout_warning_tip;
      LinearLayout layoutWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningTip == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so it must sit below the root; the
      // root itself is the CoordinatorLayout, not this view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_manual;
      TextView tabManual = ViewBindings.findChildViewById(rootView, id);
      if (tabManual == null) {
        break missingId;
      }

      id = R.id.tab_scan;
      TextView tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tv_relocate;
      TextView tvRelocate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelocate == null) {
        break missingId;
      }

      id = R.id.tv_sign_area;
      TextView tvSignArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSignArea == null) {
        break missingId;
      }

      id = R.id.tv_warning_tip;
      TextView tvWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTip == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the cast requires the root passed to bind to be
      // a CoordinatorLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityTransportServedBinding((CoordinatorLayout) rootView, btSure,
          btnConfirmDeliveryScan, btnRefresh, cbConfirm, etBz, etReceiverCompany, etReceiverIdCard,
          etReceiverName, etReceiverPhone, gridBmz, gridQd, gridReceiverPhoto, gridWbz, gridZmz,
          gridZpz, ivQrcode, layoutConfirmStatement, layoutQrcode, layoutScanButtons,
          layoutWarningTip, scrollView, tabManual, tabScan, tvRelocate, tvSignArea, tvWarningTip);
    }
    // Turns the numeric ID into its resource name, for example if bt_sure and
    // btn_confirm_delivery_scan are found but btn_refresh is not, id holds R.id.btn_refresh and
    // the name has the form package:id/btn_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so that bind can keep its non-null return contract; callers
    // see the name of the first absent view in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
