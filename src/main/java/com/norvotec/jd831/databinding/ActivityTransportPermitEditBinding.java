/*
 * Holds direct references to the views of the transport permit edit screen so callers reach them
 * without repeated id lookups: a LinearLayout root, nine EditText inputs, six TextViews, a Button,
 * a FrameLayout, two ImageViews, a ScrollView and an XGridViewForScrollView. Both inflate
 * overloads build the tree from R.layout.activity_transport_permit_edit and hand it to bind. bind
 * looks up every child by id and only then calls the private constructor. A binding therefore
 * exists only when all twenty-one views were found; otherwise bind throws, naming the first absent
 * id. The object keeps no state beyond these final references.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTransportPermitEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from btn_retake_photo as a TextView, not a Button, so only TextView and View methods
   * apply to it.
   */
  @NonNull
  public final TextView btnRetakePhoto;

  @NonNull
  public final Button btnSave;

  /**
   * First of nine EditText inputs, each bound from the et_ id that matches its field name and
   * looked up in the order the fields are declared.
   */
  @NonNull
  public final EditText etApplicant;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etPermitNumber;

  @NonNull
  public final EditText etPoliceStation;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final EditText etShipper;

  @NonNull
  public final EditText etTransportCompany;

  @NonNull
  public final EditText etTransportPhone;

  @NonNull
  public final EditText etTransportQuantity;

  /**
   * The two ImageViews are looked up from the root, not from inside this FrameLayout, so bind does
   * not check that they sit within it.
   */
  @NonNull
  public final FrameLayout flPermitPhoto;

  /**
   * The lookup's generic result is cast to this type, so a view of another class under grid_img
   * fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivPermitPhoto;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvTransportRoute;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final TextView tvValidTimes;

  /**
   * Private so that only bind, after checking every lookup, creates instances; the references are
   * stored as given with no checks of their own.
   */
  private ActivityTransportPermitEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRetakePhoto, @NonNull Button btnSave, @NonNull EditText etApplicant,
      @NonNull EditText etGoodsName, @NonNull EditText etPermitNumber,
      @NonNull EditText etPoliceStation, @NonNull EditText etReceiver, @NonNull EditText etShipper,
      @NonNull EditText etTransportCompany, @NonNull EditText etTransportPhone,
      @NonNull EditText etTransportQuantity, @NonNull FrameLayout flPermitPhoto,
      @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivDeletePhoto,
      @NonNull ImageView ivPermitPhoto, @NonNull ScrollView scrollView, @NonNull TextView tvJsTime,
      @NonNull TextView tvKsTime, @NonNull TextView tvTransportRoute, @NonNull TextView tvUploadHint,
      @NonNull TextView tvValidTimes) {
    this.rootView = rootView;
    this.btnRetakePhoto = btnRetakePhoto;
    this.btnSave = btnSave;
    this.etApplicant = etApplicant;
    this.etGoodsName = etGoodsName;
    this.etPermitNumber = etPermitNumber;
    this.etPoliceStation = etPoliceStation;
    this.etReceiver = etReceiver;
    this.etShipper = etShipper;
    this.etTransportCompany = etTransportCompany;
    this.etTransportPhone = etTransportPhone;
    this.etTransportQuantity = etTransportQuantity;
    this.flPermitPhoto = flPermitPhoto;
    this.gridImg = gridImg;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPermitPhoto = ivPermitPhoto;
    this.scrollView = scrollView;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvTransportRoute = tvTransportRoute;
    this.tvUploadHint = tvUploadHint;
    this.tvValidTimes = tvValidTimes;
  }

  /**
   * Returns the LinearLayout passed to bind, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportPermitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given LayoutParams from a container
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportPermitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent instead
    // of the new layout when it attaches itself, and bind needs the layout's own root; the parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_transport_permit_edit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; each required child is searched for
   * among its descendants.
   */
  @NonNull
  public static ActivityTransportPermitEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the one that failed; for example,
      // if et_shipper is absent, the first seven lookups succeed, id equals R.id.et_shipper and
      // the block ends there.
      id = R.id.btn_retake_photo;
      // findChildViewById returns null when no descendant has the id, and the result is cast to
      // the declared type on assignment.
      TextView btnRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_applicant;
      EditText etApplicant = ViewBindings.findChildViewById(rootView, id);
      if (etApplicant == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_permit_number;
      EditText etPermitNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPermitNumber == null) {
        break missingId;
      }

      id = R.id.et_police_station;
      EditText etPoliceStation = ViewBindings.findChildViewById(rootView, id);
      if (etPoliceStation == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.et_shipper;
      EditText etShipper = ViewBindings.findChildViewById(rootView, id);
      if (etShipper == null) {
        break missingId;
      }

      id = R.id.et_transport_company;
      EditText etTransportCompany = ViewBindings.findChildViewById(rootView, id);
      if (etTransportCompany == null) {
        break missingId;
      }

      id = R.id.et_transport_phone;
      EditText etTransportPhone = ViewBindings.findChildViewById(rootView, id);
      if (etTransportPhone == null) {
        break missingId;
      }

      id = R.id.et_transport_quantity;
      EditText etTransportQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etTransportQuantity == null) {
        break missingId;
      }

      id = R.id.fl_permit_photo;
      FrameLayout flPermitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPermitPhoto == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_permit_photo;
      ImageView ivPermitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPermitPhoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_transport_route;
      TextView tvTransportRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportRoute == null) {
        break missingId;
      }

      id = R.id.tv_upload_hint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.tv_valid_times;
      TextView tvValidTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTimes == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null values; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityTransportPermitEditBinding((LinearLayout) rootView, btnRetakePhoto,
          btnSave, etApplicant, etGoodsName, etPermitNumber, etPoliceStation, etReceiver,
          etShipper, etTransportCompany, etTransportPhone, etTransportQuantity, flPermitPhoto,
          gridImg, ivDeletePhoto, ivPermitPhoto, scrollView, tvJsTime, tvKsTime, tvTransportRoute,
          tvUploadHint, tvValidTimes);
    }
    // getResourceName gives the failing id in package:type/entry form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
