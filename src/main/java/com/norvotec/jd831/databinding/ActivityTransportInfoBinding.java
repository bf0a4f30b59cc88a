/*
 * Gives typed access to the root LinearLayout of the transport info layout and to each named
 * child, so a screen can reach its views without repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods, both of which end in bind, or passes an already
 * inflated view straight to bind. bind looks up every required child by resource id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. Only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a final field. The child under R.id.base is wrapped in its own nested binding
 * before it is stored.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Instances cannot change after construction: every field is final and is set once in the
 * constructor. The public fields are read directly, as in binding.btnSave, and each holds exactly
 * the object found by bind.
 */
public final class ActivityTransportInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires. It is the same view that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view. It is built by BaseTopGroundImgBinding.bind on the
   * child found under R.id.base, so its fields are reached as base plus a further field name.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btnAddGoods;

  @NonNull
  public final TextView btnManualInput;

  @NonNull
  public final TextView btnReEdit;

  /**
   * The declared type of each field must match the class of its element in the layout. bind
   * assigns each lookup result straight to a variable of this type, so an incompatible element
   * class makes bind fail with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final Button btnRefreshDelivery;

  @NonNull
  public final TextView btnRelocate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView btnScanInput;

  @NonNull
  public final Button btnStartDrive;

  @NonNull
  public final Button btnStartTransport;

  @NonNull
  public final Button btnSubmitDelivery;

  @NonNull
  public final CheckBox cbConfirm;

  /**
   * Typed as plain View, so only the methods of View, such as visibility changes, are available
   * without a cast.
   */
  @NonNull
  public final View dividerConfirmed;

  @NonNull
  public final EditText etDevice;

  @NonNull
  public final EditText etGoodsRemark;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final EditText etReceiverCompany;

  @NonNull
  public final EditText etSenderCompany;

  @NonNull
  public final EditText etSenderContact;

  @NonNull
  public final EditText etSenderId;

  @NonNull
  public final EditText etSenderPhone;

  /**
   * Declared as TextView even though the name has the et prefix used by the EditText fields. An
   * EditText in the layout still fits, because EditText extends TextView, but only TextView
   * methods are available through this field.
   */
  @NonNull
  public final TextView etTransporter;

  @NonNull
  public final XGridViewForScrollView gridBmz;

  @NonNull
  public final XGridViewForScrollView gridSenderPhoto;

  @NonNull
  public final XGridViewForScrollView gridZmz;

  @NonNull
  public final XGridViewForScrollView gridZpz;

  @NonNull
  public final ImageView ivDeliveryDone;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutConfirmStatement;

  @NonNull
  public final LinearLayout layoutConfirmedStatus;

  @NonNull
  public final LinearLayout layoutDeliveryInfo;

  @NonNull
  public final LinearLayout layoutDeliveryStatus;

  @NonNull
  public final LinearLayout layoutLoadingRecord;

  @NonNull
  public final LinearLayout layoutPermitInfo;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutQySection;

  @NonNull
  public final LinearLayout layoutScanButtons;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llGoodsContainer;

  @NonNull
  public final ProgressBar progressWaitingDelivery;

  @NonNull
  public final RadioButton rbApp;

  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioGroup rgLocationType;

  /**
   * The resource id here is R.id.scrollView in camel case, unlike the underscore ids of most other
   * children. bind looks it up under that exact name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView tvDeliveryLocation;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvOperationMachine;

  @NonNull
  public final TextView tvPlateLabel;

  @NonNull
  public final TextView tvQrcodeHint;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvSelectQy;

  private ActivityTransportInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btnAddGoods,
      @NonNull TextView btnManualInput, @NonNull TextView btnReEdit,
      @NonNull Button btnRefreshDelivery, @NonNull TextView btnRelocate, @NonNull Button btnSave,
      @NonNull TextView btnScanInput, @NonNull Button btnStartDrive,
      @NonNull Button btnStartTransport, @NonNull Button btnSubmitDelivery,
      @NonNull CheckBox cbConfirm, @NonNull View dividerConfirmed, @NonNull EditText etDevice,
      @NonNull EditText etGoodsRemark, @NonNull EditText etPlateNumber,
      @NonNull EditText etReceiverAddress, @NonNull EditText etReceiverCompany,
      @NonNull EditText etSenderCompany, @NonNull EditText etSenderContact,
      @NonNull EditText etSenderId, @NonNull EditText etSenderPhone,
      @NonNull TextView etTransporter, @NonNull XGridViewForScrollView gridBmz,
      @NonNull XGridViewForScrollView gridSenderPhoto, @NonNull XGridViewForScrollView gridZmz,
      @NonNull XGridViewForScrollView gridZpz, @NonNull ImageView ivDeliveryDone,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutConfirmStatement,
      @NonNull LinearLayout layoutConfirmedStatus, @NonNull LinearLayout layoutDeliveryInfo,
      @NonNull LinearLayout layoutDeliveryStatus, @NonNull LinearLayout layoutLoadingRecord,
      @NonNull LinearLayout layoutPermitInfo, @NonNull LinearLayout layoutQrcode,
      @NonNull LinearLayout layoutQySection, @NonNull LinearLayout layoutScanButtons,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llGoodsContainer,
      @NonNull ProgressBar progressWaitingDelivery, @NonNull RadioButton rbApp,
      @NonNull RadioButton rbDevice, @NonNull RadioGroup rgLocationType,
      @NonNull ScrollView scrollView, @NonNull LinearLayout topLin,
      @NonNull TextView tvDeliveryLocation, @NonNull TextView tvDeliveryStatus,
      @NonNull TextView tvLocationHint, @NonNull TextView tvOperationMachine,
      @NonNull TextView tvPlateLabel, @NonNull TextView tvQrcodeHint, @NonNull TextView tvRecords,
      @NonNull TextView tvSelectQy) {
    // Each final field must be assigned exactly once here, or the class will not compile. The
    // order of assignment has no effect.
    this.rootView = rootView;
    this.base = base;
    this.btnAddGoods = btnAddGoods;
    this.btnManualInput = btnManualInput;
    this.btnReEdit = btnReEdit;
    this.btnRefreshDelivery = btnRefreshDelivery;
    this.btnRelocate = btnRelocate;
    this.btnSave = btnSave;
    this.btnScanInput = btnScanInput;
    this.btnStartDrive = btnStartDrive;
    this.btnStartTransport = btnStartTransport;
    this.btnSubmitDelivery = btnSubmitDelivery;
    this.cbConfirm = cbConfirm;
    this.dividerConfirmed = dividerConfirmed;
    this.etDevice = etDevice;
    this.etGoodsRemark = etGoodsRemark;
    this.etPlateNumber = etPlateNumber;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverCompany = etReceiverCompany;
    this.etSenderCompany = etSenderCompany;
    this.etSenderContact = etSenderContact;
    this.etSenderId = etSenderId;
    this.etSenderPhone = etSenderPhone;
    this.etTransporter = etTransporter;
    this.gridBmz = gridBmz;
    this.gridSenderPhoto = gridSenderPhoto;
    this.gridZmz = gridZmz;
    this.gridZpz = gridZpz;
    this.ivDeliveryDone = ivDeliveryDone;
    this.ivQrcode = ivQrcode;
    this.layoutConfirmStatement = layoutConfirmStatement;
    this.layoutConfirmedStatus = layoutConfirmedStatus;
    this.layoutDeliveryInfo = layoutDeliveryInfo;
    this.layoutDeliveryStatus = layoutDeliveryStatus;
    this.layoutLoadingRecord = layoutLoadingRecord;
    this.layoutPermitInfo = layoutPermitInfo;
    this.layoutQrcode = layoutQrcode;
    this.layoutQySection = layoutQySection;
    this.layoutScanButtons = layoutScanButtons;
    this.llDevice = llDevice;
    this.llGoodsContainer = llGoodsContainer;
    this.progressWaitingDelivery = progressWaitingDelivery;
    this.rbApp = rbApp;
    this.rbDevice = rbDevice;
    this.rgLocationType = rgLocationType;
    this.scrollView = scrollView;
    this.topLin = topLin;
    this.tvDeliveryLocation = tvDeliveryLocation;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvLocationHint = tvLocationHint;
    this.tvOperationMachine = tvOperationMachine;
    this.tvPlateLabel = tvPlateLabel;
    this.tvQrcodeHint = tvQrcodeHint;
    this.tvRecords = tvRecords;
    this.tvSelectQy = tvSelectQy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call. The return type narrows ViewBinding's View to
    // LinearLayout, so callers get the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. Without a parent, the inflater cannot turn the root
    // element's layout_ attributes into LayoutParams, so the caller sets up the root itself, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Inflating with attach
    // set to true would return the parent rather than the inflated view, while passing false
    // returns the layout's own root. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_transport_info, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException. When it is false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to the parent before the lookups run. If bind throws, the root stays
    // attached to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each id is searched among the views below rootView,
   * so passing a view from another layout usually ends in the missing-view exception. The cast of
   * rootView to LinearLayout happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTransportInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the
    // search and its resource name is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code,
    // with id still holding the id that failed. For example, if btn_save is absent, the lookups
    // from base through btn_relocate succeed, id is set to R.id.btn_save, the break runs, and the
    // message names btn_save.
    missingId: {
      // id is updated before each lookup rather than after it, so on a break it always names the
      // view whose lookup failed and never the previous one.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs as soon as the base child is found, before any later id is checked.
      // Whatever it throws leaves this method directly, without passing through the missing-view
      // message below.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_add_goods;
      // The result type is taken from the assignment target. A child that exists but has an
      // incompatible class fails here with a ClassCastException instead of breaking out to the
      // missing-view path.
      TextView btnAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGoods == null) {
        break missingId;
      }

      id = R.id.btn_manual_input;
      TextView btnManualInput = ViewBindings.findChildViewById(rootView, id);
      if (btnManualInput == null) {
        break missingId;
      }

      id = R.id.btn_re_edit;
      TextView btnReEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnReEdit == null) {
        break missingId;
      }

      id = R.id.btn_refresh_delivery;
      Button btnRefreshDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDelivery == null) {
        break missingId;
      }

      id = R.id.btn_relocate;
      TextView btnRelocate = ViewBindings.findChildViewById(rootView, id);
      if (btnRelocate == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_input;
      TextView btnScanInput = ViewBindings.findChildViewById(rootView, id);
      if (btnScanInput == null) {
        break missingId;
      }

      id = R.id.btn_start_drive;
      Button btnStartDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDrive == null) {
        break missingId;
      }

      id = R.id.btn_start_transport;
      Button btnStartTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTransport == null) {
        break missingId;
      }

      id = R.id.btn_submit_delivery;
      Button btnSubmitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDelivery == null) {
        break missingId;
      }

      id = R.id.cb_confirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.divider_confirmed;
      View dividerConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (dividerConfirmed == null) {
        break missingId;
      }

      id = R.id.et_device;
      EditText etDevice = ViewBindings.findChildViewById(rootView, id);
      if (etDevice == null) {
        break missingId;
      }

      id = R.id.et_goods_remark;
      EditText etGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsRemark == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      EditText etPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.et_receiver_address;
      EditText etReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.et_receiver_company;
      EditText etReceiverCompany = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverCompany == null) {
        break missingId;
      }

      id = R.id.et_sender_company;
      EditText etSenderCompany = ViewBindings.findChildViewById(rootView, id);
      if (etSenderCompany == null) {
        break missingId;
      }

      id = R.id.et_sender_contact;
      EditText etSenderContact = ViewBindings.findChildViewById(rootView, id);
      if (etSenderContact == null) {
        break missingId;
      }

      id = R.id.et_sender_id;
      EditText etSenderId = ViewBindings.findChildViewById(rootView, id);
      if (etSenderId == null) {
        break missingId;
      }

      id = R.id.et_sender_phone;
      EditText etSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSenderPhone == null) {
        break missingId;
      }

      id = R.id.et_transporter;
      TextView etTransporter = ViewBindings.findChildViewById(rootView, id);
      if (etTransporter == null) {
        break missingId;
      }

      id = R.id.grid_bmz;
      // The layout element must be XGridViewForScrollView or a subclass of it. A plain grid
      // element under this id fails with a ClassCastException at this assignment.
      XGridViewForScrollView gridBmz = ViewBindings.findChildViewById(rootView, id);
      if (gridBmz == null) {
        break missingId;
      }

      id = R.id.grid_sender_photo;
      XGridViewForScrollView gridSenderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridSenderPhoto == null) {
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

      id = R.id.iv_delivery_done;
      ImageView ivDeliveryDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryDone == null) {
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

      id = R.id.layout_confirmed_status;
      LinearLayout layoutConfirmedStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmedStatus == null) {
        break missingId;
      }

      id = R.id.layout_delivery_info;
      LinearLayout layoutDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.layout_delivery_status;
      LinearLayout layoutDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.layout_loading_record;
      LinearLayout layoutLoadingRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingRecord == null) {
        break missingId;
      }

      id = R.id.layout_permit_info;
      LinearLayout layoutPermitInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermitInfo == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_qy_section;
      LinearLayout layoutQySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutQySection == null) {
        break missingId;
      }

      id = R.id.layout_scan_buttons;
      LinearLayout layoutScanButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanButtons == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_goods_container;
      LinearLayout llGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsContainer == null) {
        break missingId;
      }

      id = R.id.progress_waiting_delivery;
      ProgressBar progressWaitingDelivery = ViewBindings.findChildViewById(rootView, id);
      if (progressWaitingDelivery == null) {
        break missingId;
      }

      id = R.id.rb_app;
      RadioButton rbApp = ViewBindings.findChildViewById(rootView, id);
      if (rbApp == null) {
        break missingId;
      }

      id = R.id.rb_device;
      RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rg_location_type;
      RadioGroup rgLocationType = ViewBindings.findChildViewById(rootView, id);
      if (rgLocationType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Like scrollView, this id is in camel case and must match the layout exactly.
      id = R.id.topLin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.tv_delivery_location;
      TextView tvDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.tv_delivery_status;
      TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_operation_machine;
      TextView tvOperationMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMachine == null) {
        break missingId;
      }

      id = R.id.tv_plate_label;
      TextView tvPlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateLabel == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_hint;
      TextView tvQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHint == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_select_qy;
      TextView tvSelectQy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQy == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor parameters. Many neighbours
      // share a type, such as btnAddGoods and btnManualInput, both TextView, so swapping them
      // would still compile but would wire each field to the wrong view. The cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityTransportInfoBinding((LinearLayout) rootView, binding_base, btnAddGoods,
          btnManualInput, btnReEdit, btnRefreshDelivery, btnRelocate, btnSave, btnScanInput,
          btnStartDrive, btnStartTransport, btnSubmitDelivery, cbConfirm, dividerConfirmed,
          etDevice, etGoodsRemark, etPlateNumber, etReceiverAddress, etReceiverCompany,
          etSenderCompany, etSenderContact, etSenderId, etSenderPhone, etTransporter, gridBmz,
          gridSenderPhoto, gridZmz, gridZpz, ivDeliveryDone, ivQrcode, layoutConfirmStatement,
          layoutConfirmedStatus, layoutDeliveryInfo, layoutDeliveryStatus, layoutLoadingRecord,
          layoutPermitInfo, layoutQrcode, layoutQySection, layoutScanButtons, llDevice,
          llGoodsContainer, progressWaitingDelivery, rbApp, rbDevice, rgLocationType, scrollView,
          topLin, tvDeliveryLocation, tvDeliveryStatus, tvLocationHint, tvOperationMachine,
          tvPlateLabel, tvQrcodeHint, tvRecords, tvSelectQy);
    }
    // This line runs only after a break. getResourceName returns the full package:type/entry form,
    // so a missing btn_save yields a name ending in id/btn_save, and an id unknown to the
    // resources would throw a NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate methods pass it to their callers
    // without declaring it, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
