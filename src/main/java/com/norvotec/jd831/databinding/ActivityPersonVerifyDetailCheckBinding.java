/*
 * Inflates the verification detail screen's layout and collects its child views into one object,
 * with one public final field per view. Both inflate overloads end in bind, which looks up each
 * required view by resource ID, in alphabetical order of the ID names. The first lookup that finds
 * nothing stops the search and raises an error naming that ID. Only when every lookup succeeds are
 * the views passed to the private constructor, which stores them once; after that the object just
 * hands out the same references, and getRoot returns the layout's root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Holds only references to views that already exist, and creates no views itself. The constructor
 * is private, so every instance comes from bind, and every field is filled before anyone can read
 * it. The binding adds no listeners, text or state to the views it holds.
 */
public final class ActivityPersonVerifyDetailCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, cast to
   * CoordinatorLayout, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every field below, never null: bind stops at the first missing view and never calls the
   * constructor with a null.
   */
  @NonNull
  public final LinearLayout baseInfo;

  @NonNull
  public final EditText etCorrectId;

  @NonNull
  public final EditText etCorrectName;

  /**
   * Declared as TextView, so bind accepts a TextView or any subclass at this ID, and callers get
   * only the TextView API here.
   */
  @NonNull
  public final TextView etIdNumber;

  /**
   * Also typed TextView despite its prefix, so the same loose typing applies as for etIdNumber.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed as the app's own widget class, so the view at this ID must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivIdentitySignature;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVerifySignature;

  @NonNull
  public final LinearLayout llCorrectId;

  @NonNull
  public final LinearLayout llCorrectName;

  @NonNull
  public final LinearLayout llErrorInfo;

  @NonNull
  public final LinearLayout llIdentityConfirm;

  @NonNull
  public final LinearLayout llIdentitySignature;

  @NonNull
  public final LinearLayout llProofMaterials;

  @NonNull
  public final LinearLayout llRgDrug;

  @NonNull
  public final LinearLayout llVerifyConfirm;

  @NonNull
  public final LinearLayout llVerifySignature;

  /**
   * The radio buttons and the radio groups below are stored as separate references. This class
   * does not link any button to a group; that comes only from how the layout nests them.
   */
  @NonNull
  public final RadioButton rbDrugNo;

  @NonNull
  public final RadioButton rbDrugYes;

  @NonNull
  public final RadioButton rbIdentityConfirm;

  @NonNull
  public final RadioButton rbIdentityError;

  @NonNull
  public final RadioButton rbIdentityGuahu;

  @NonNull
  public final RadioButton rbPoliceInvestigationNo;

  @NonNull
  public final RadioButton rbPoliceInvestigationYes;

  @NonNull
  public final RadioButton rbVerifyConfirm;

  @NonNull
  public final RadioButton rbVerifyError;

  /**
   * Each RadioGroup is bound on its own, independent of its buttons; its checked state can be read
   * or set here without going through the buttons' fields.
   */
  @NonNull
  public final RadioGroup rgDrug;

  @NonNull
  public final RadioGroup rgIdentity;

  @NonNull
  public final RadioGroup rgPoliceInvestigation;

  @NonNull
  public final RadioGroup rgVerify;

  @NonNull
  public final TextView tvCorrectId;

  @NonNull
  public final TextView tvCorrectIdLabel;

  @NonNull
  public final TextView tvCorrectName;

  @NonNull
  public final TextView tvCorrectNameLabel;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvIdentityResign;

  @NonNull
  public final TextView tvIdentitySystemId;

  @NonNull
  public final TextView tvIdentitySystemIdLabel;

  @NonNull
  public final TextView tvIdentitySystemName;

  @NonNull
  public final TextView tvIdentitySystemNameLabel;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvNotDrugUser;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as EditText even though its prefix matches the read-only text fields, so the view at
   * this ID must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvVerifyCorrectId;

  @NonNull
  public final TextView tvVerifyCorrectIdLabel;

  @NonNull
  public final EditText tvVerifyCorrectName;

  @NonNull
  public final TextView tvVerifyCorrectNameLabel;

  @NonNull
  public final TextView tvVerifySystemIdLabelNew;

  @NonNull
  public final TextView tvVerifySystemIdNew;

  @NonNull
  public final TextView tvVerifySystemNameLabelNew;

  @NonNull
  public final TextView tvVerifySystemNameNew;

  @NonNull
  public final TextView tvWorkerResign;

  /**
   * Typed as plain View, so bind accepts any view class at this ID; only the base View API is
   * available through it.
   */
  @NonNull
  public final View viewCorrectIdLine;

  @NonNull
  public final View viewCorrectNameLine;

  @NonNull
  public final View viewVerifyCorrectIdLine;

  @NonNull
  public final View viewVerifyCorrectNameLine;

  /**
   * Every parameter is copied into the field of the same name and nothing else happens. The long
   * run of TextView and EditText parameters must stay in the same order as the argument list in
   * bind. Swapping two parameters of the same type still compiles, but then each field holds the
   * other's view.
   */
  private ActivityPersonVerifyDetailCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout baseInfo, @NonNull EditText etCorrectId, @NonNull EditText etCorrectName,
      @NonNull TextView etIdNumber, @NonNull TextView etName, @NonNull EditText etPhone,
      @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivIdentitySignature,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVerifySignature,
      @NonNull LinearLayout llCorrectId, @NonNull LinearLayout llCorrectName,
      @NonNull LinearLayout llErrorInfo, @NonNull LinearLayout llIdentityConfirm,
      @NonNull LinearLayout llIdentitySignature, @NonNull LinearLayout llProofMaterials,
      @NonNull LinearLayout llRgDrug, @NonNull LinearLayout llVerifyConfirm,
      @NonNull LinearLayout llVerifySignature, @NonNull RadioButton rbDrugNo,
      @NonNull RadioButton rbDrugYes, @NonNull RadioButton rbIdentityConfirm,
      @NonNull RadioButton rbIdentityError, @NonNull RadioButton rbIdentityGuahu,
      @NonNull RadioButton rbPoliceInvestigationNo, @NonNull RadioButton rbPoliceInvestigationYes,
      @NonNull RadioButton rbVerifyConfirm, @NonNull RadioButton rbVerifyError,
      @NonNull RadioGroup rgDrug, @NonNull RadioGroup rgIdentity,
      @NonNull RadioGroup rgPoliceInvestigation, @NonNull RadioGroup rgVerify,
      @NonNull TextView tvCorrectId, @NonNull TextView tvCorrectIdLabel,
      @NonNull TextView tvCorrectName, @NonNull TextView tvCorrectNameLabel,
      @NonNull TextView tvDrugType, @NonNull TextView tvErrorType, @NonNull TextView tvIdType,
      @NonNull TextView tvIdentityResign, @NonNull TextView tvIdentitySystemId,
      @NonNull TextView tvIdentitySystemIdLabel, @NonNull TextView tvIdentitySystemName,
      @NonNull TextView tvIdentitySystemNameLabel, @NonNull TextView tvImgInfo,
      @NonNull TextView tvNotDrugUser, @NonNull TextView tvSave, @NonNull TextView tvSex,
      @NonNull EditText tvVerifyCorrectId, @NonNull TextView tvVerifyCorrectIdLabel,
      @NonNull EditText tvVerifyCorrectName, @NonNull TextView tvVerifyCorrectNameLabel,
      @NonNull TextView tvVerifySystemIdLabelNew, @NonNull TextView tvVerifySystemIdNew,
      @NonNull TextView tvVerifySystemNameLabelNew, @NonNull TextView tvVerifySystemNameNew,
      @NonNull TextView tvWorkerResign, @NonNull View viewCorrectIdLine,
      @NonNull View viewCorrectNameLine, @NonNull View viewVerifyCorrectIdLine,
      @NonNull View viewVerifyCorrectNameLine) {
    // Stored first because getRoot returns it; it is the view bind received, not a copy.
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.etCorrectId = etCorrectId;
    this.etCorrectName = etCorrectName;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.gridImg = gridImg;
    this.ivIdentitySignature = ivIdentitySignature;
    this.ivPhoto = ivPhoto;
    this.ivVerifySignature = ivVerifySignature;
    this.llCorrectId = llCorrectId;
    this.llCorrectName = llCorrectName;
    this.llErrorInfo = llErrorInfo;
    this.llIdentityConfirm = llIdentityConfirm;
    this.llIdentitySignature = llIdentitySignature;
    this.llProofMaterials = llProofMaterials;
    this.llRgDrug = llRgDrug;
    this.llVerifyConfirm = llVerifyConfirm;
    this.llVerifySignature = llVerifySignature;
    this.rbDrugNo = rbDrugNo;
    this.rbDrugYes = rbDrugYes;
    this.rbIdentityConfirm = rbIdentityConfirm;
    this.rbIdentityError = rbIdentityError;
    this.rbIdentityGuahu = rbIdentityGuahu;
    this.rbPoliceInvestigationNo = rbPoliceInvestigationNo;
    this.rbPoliceInvestigationYes = rbPoliceInvestigationYes;
    this.rbVerifyConfirm = rbVerifyConfirm;
    this.rbVerifyError = rbVerifyError;
    this.rgDrug = rgDrug;
    this.rgIdentity = rgIdentity;
    this.rgPoliceInvestigation = rgPoliceInvestigation;
    this.rgVerify = rgVerify;
    this.tvCorrectId = tvCorrectId;
    this.tvCorrectIdLabel = tvCorrectIdLabel;
    this.tvCorrectName = tvCorrectName;
    this.tvCorrectNameLabel = tvCorrectNameLabel;
    this.tvDrugType = tvDrugType;
    this.tvErrorType = tvErrorType;
    this.tvIdType = tvIdType;
    this.tvIdentityResign = tvIdentityResign;
    this.tvIdentitySystemId = tvIdentitySystemId;
    this.tvIdentitySystemIdLabel = tvIdentitySystemIdLabel;
    this.tvIdentitySystemName = tvIdentitySystemName;
    this.tvIdentitySystemNameLabel = tvIdentitySystemNameLabel;
    this.tvImgInfo = tvImgInfo;
    this.tvNotDrugUser = tvNotDrugUser;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvVerifyCorrectId = tvVerifyCorrectId;
    this.tvVerifyCorrectIdLabel = tvVerifyCorrectIdLabel;
    this.tvVerifyCorrectName = tvVerifyCorrectName;
    this.tvVerifyCorrectNameLabel = tvVerifyCorrectNameLabel;
    this.tvVerifySystemIdLabelNew = tvVerifySystemIdLabelNew;
    this.tvVerifySystemIdNew = tvVerifySystemIdNew;
    this.tvVerifySystemNameLabelNew = tvVerifySystemNameLabelNew;
    this.tvVerifySystemNameNew = tvVerifySystemNameNew;
    this.tvWorkerResign = tvWorkerResign;
    this.viewCorrectIdLine = viewCorrectIdLine;
    this.viewCorrectNameLine = viewCorrectNameLine;
    this.viewVerifyCorrectIdLine = viewVerifyCorrectIdLine;
    this.viewVerifyCorrectNameLine = viewVerifyCorrectNameLine;
  }

  /**
   * Returns the exact object that went into bind, with no new inflation or lookup. A caller that
   * attaches the screen uses this view, and every field in this binding refers to a view inside
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the new view hierarchy is attached to nothing. With no parent,
   * LayoutInflater cannot resolve the root element's layout_* attributes, because they need a
   * parent's LayoutParams.
   */
  @NonNull
  public static ActivityPersonVerifyDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityPersonVerifyDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout attributes are turned into LayoutParams that
    // fit it. The attach flag stays false because, with true, LayoutInflater returns the parent
    // instead of the inflated view. bind needs the inflated root so its lookups cover this layout
    // and its cast to CoordinatorLayout works.
    View root = inflater.inflate(R.layout.activity_person_verify_detail_check, parent, false);
    // Attaching by hand after inflation gives the same attached result while keeping a reference
    // to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view reference comes from this one call, so the same checks apply whether the view was
    // just inflated or supplied by a caller of bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, or a view that is a CoordinatorLayout
   * with every listed ID under it. The method either returns a complete binding or throws, and
   * never returns a partial one. A child of the wrong class surfaces as a ClassCastException at
   * that assignment, not as the missing-view error.
   */
  @NonNull
  public static ActivityPersonVerifyDetailCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block is the only way out before the return, because its last statement
    // returns. Any break skips straight to the code after the block with id still holding the ID
    // that was not found. Example: if ll_error_info is absent, the lookups from base_info through
    // ll_correct_name all succeed, id is set to ll_error_info, that lookup returns null, and the
    // error message names ll_error_info.
    missingId: {
      // The lookups run in alphabetical order of ID name, so when several views are missing, only
      // the earliest by that order is reported. The rest go unnoticed until that one is fixed.
      id = R.id.base_info;
      // The result is assigned to a variable of the field's type, so the view found must be that
      // class or a subclass. A view of the wrong class stops here with a ClassCastException, not a
      // break.
      LinearLayout baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      // id is overwritten before every lookup, never after. That keeps it equal to the ID being
      // tried when the null check breaks out.
      id = R.id.et_correct_id;
      EditText etCorrectId = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectId == null) {
        break missingId;
      }

      id = R.id.et_correct_name;
      EditText etCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectName == null) {
        break missingId;
      }

      // The local is a TextView to match its field, so an EditText at this ID would also be
      // accepted.
      id = R.id.et_id_number;
      TextView etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Needs the custom grid class at this ID. A plain grid or other view here throws a
      // ClassCastException, not the missing-view error.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_identity_signature;
      ImageView ivIdentitySignature = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentitySignature == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_verify_signature;
      ImageView ivVerifySignature = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifySignature == null) {
        break missingId;
      }

      id = R.id.ll_correct_id;
      LinearLayout llCorrectId = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectId == null) {
        break missingId;
      }

      id = R.id.ll_correct_name;
      LinearLayout llCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectName == null) {
        break missingId;
      }

      id = R.id.ll_error_info;
      LinearLayout llErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llErrorInfo == null) {
        break missingId;
      }

      id = R.id.ll_identity_confirm;
      LinearLayout llIdentityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityConfirm == null) {
        break missingId;
      }

      id = R.id.ll_identity_signature;
      LinearLayout llIdentitySignature = ViewBindings.findChildViewById(rootView, id);
      if (llIdentitySignature == null) {
        break missingId;
      }

      id = R.id.ll_proof_materials;
      LinearLayout llProofMaterials = ViewBindings.findChildViewById(rootView, id);
      if (llProofMaterials == null) {
        break missingId;
      }

      id = R.id.ll_rg_drug;
      LinearLayout llRgDrug = ViewBindings.findChildViewById(rootView, id);
      if (llRgDrug == null) {
        break missingId;
      }

      id = R.id.ll_verify_confirm;
      LinearLayout llVerifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyConfirm == null) {
        break missingId;
      }

      id = R.id.ll_verify_signature;
      LinearLayout llVerifySignature = ViewBindings.findChildViewById(rootView, id);
      if (llVerifySignature == null) {
        break missingId;
      }

      // Buttons are looked up before their groups purely because of the alphabetical order. A
      // missing button is therefore reported before a missing group, even when the group is the
      // outer view in the layout.
      id = R.id.rb_drug_no;
      RadioButton rbDrugNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDrugNo == null) {
        break missingId;
      }

      id = R.id.rb_drug_yes;
      RadioButton rbDrugYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDrugYes == null) {
        break missingId;
      }

      id = R.id.rb_identity_confirm;
      RadioButton rbIdentityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rbIdentityConfirm == null) {
        break missingId;
      }

      id = R.id.rb_identity_error;
      RadioButton rbIdentityError = ViewBindings.findChildViewById(rootView, id);
      if (rbIdentityError == null) {
        break missingId;
      }

      id = R.id.rb_identity_guahu;
      RadioButton rbIdentityGuahu = ViewBindings.findChildViewById(rootView, id);
      if (rbIdentityGuahu == null) {
        break missingId;
      }

      id = R.id.rb_police_investigation_no;
      RadioButton rbPoliceInvestigationNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPoliceInvestigationNo == null) {
        break missingId;
      }

      id = R.id.rb_police_investigation_yes;
      RadioButton rbPoliceInvestigationYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPoliceInvestigationYes == null) {
        break missingId;
      }

      id = R.id.rb_verify_confirm;
      RadioButton rbVerifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rbVerifyConfirm == null) {
        break missingId;
      }

      id = R.id.rb_verify_error;
      RadioButton rbVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (rbVerifyError == null) {
        break missingId;
      }

      // The group lookups come after all nine button lookups, so a layout missing both a button
      // and its group reports the button.
      id = R.id.rg_drug;
      RadioGroup rgDrug = ViewBindings.findChildViewById(rootView, id);
      if (rgDrug == null) {
        break missingId;
      }

      id = R.id.rg_identity;
      RadioGroup rgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rgIdentity == null) {
        break missingId;
      }

      id = R.id.rg_police_investigation;
      RadioGroup rgPoliceInvestigation = ViewBindings.findChildViewById(rootView, id);
      if (rgPoliceInvestigation == null) {
        break missingId;
      }

      id = R.id.rg_verify;
      RadioGroup rgVerify = ViewBindings.findChildViewById(rootView, id);
      if (rgVerify == null) {
        break missingId;
      }

      id = R.id.tv_correct_id;
      TextView tvCorrectId = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectId == null) {
        break missingId;
      }

      id = R.id.tv_correct_id_label;
      TextView tvCorrectIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_correct_name;
      TextView tvCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectName == null) {
        break missingId;
      }

      id = R.id.tv_correct_name_label;
      TextView tvCorrectNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_identity_resign;
      TextView tvIdentityResign = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityResign == null) {
        break missingId;
      }

      id = R.id.tv_identity_system_id;
      TextView tvIdentitySystemId = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitySystemId == null) {
        break missingId;
      }

      id = R.id.tv_identity_system_id_label;
      TextView tvIdentitySystemIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitySystemIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_identity_system_name;
      TextView tvIdentitySystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitySystemName == null) {
        break missingId;
      }

      id = R.id.tv_identity_system_name_label;
      TextView tvIdentitySystemNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitySystemNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_not_drug_user;
      TextView tvNotDrugUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDrugUser == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The local's type is EditText, matching the field. A plain TextView at this ID throws a
      // ClassCastException, even though the ID name looks like the read-only labels.
      id = R.id.tv_verify_correct_id;
      EditText tvVerifyCorrectId = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCorrectId == null) {
        break missingId;
      }

      id = R.id.tv_verify_correct_id_label;
      TextView tvVerifyCorrectIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCorrectIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_verify_correct_name;
      EditText tvVerifyCorrectName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCorrectName == null) {
        break missingId;
      }

      id = R.id.tv_verify_correct_name_label;
      TextView tvVerifyCorrectNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCorrectNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_verify_system_id_label_new;
      TextView tvVerifySystemIdLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySystemIdLabelNew == null) {
        break missingId;
      }

      id = R.id.tv_verify_system_id_new;
      TextView tvVerifySystemIdNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySystemIdNew == null) {
        break missingId;
      }

      id = R.id.tv_verify_system_name_label_new;
      TextView tvVerifySystemNameLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySystemNameLabelNew == null) {
        break missingId;
      }

      id = R.id.tv_verify_system_name_new;
      TextView tvVerifySystemNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySystemNameNew == null) {
        break missingId;
      }

      id = R.id.tv_worker_resign;
      TextView tvWorkerResign = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerResign == null) {
        break missingId;
      }

      // The local is a plain View, so any widget at this ID is accepted, and only a missing ID can
      // stop this lookup.
      id = R.id.view_correct_id_line;
      View viewCorrectIdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCorrectIdLine == null) {
        break missingId;
      }

      id = R.id.view_correct_name_line;
      View viewCorrectNameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCorrectNameLine == null) {
        break missingId;
      }

      id = R.id.view_verify_correct_id_line;
      View viewVerifyCorrectIdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCorrectIdLine == null) {
        break missingId;
      }

      // This is the last lookup. If its check passes, every local in the block is non-null and the
      // constructor is reached.
      id = R.id.view_verify_correct_name_line;
      View viewVerifyCorrectNameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCorrectNameLine == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a CoordinatorLayout; any other root throws a
      // ClassCastException here, after every lookup has succeeded. The argument order must stay
      // aligned with the constructor's parameters, because many neighbours share a type and a
      // mix-up would compile.
      return new ActivityPersonVerifyDetailCheckBinding((CoordinatorLayout) rootView, baseInfo,
          etCorrectId, etCorrectName, etIdNumber, etName, etPhone, gridImg, ivIdentitySignature,
          ivPhoto, ivVerifySignature, llCorrectId, llCorrectName, llErrorInfo, llIdentityConfirm,
          llIdentitySignature, llProofMaterials, llRgDrug, llVerifyConfirm, llVerifySignature,
          rbDrugNo, rbDrugYes, rbIdentityConfirm, rbIdentityError, rbIdentityGuahu,
          rbPoliceInvestigationNo, rbPoliceInvestigationYes, rbVerifyConfirm, rbVerifyError,
          rgDrug, rgIdentity, rgPoliceInvestigation, rgVerify, tvCorrectId, tvCorrectIdLabel,
          tvCorrectName, tvCorrectNameLabel, tvDrugType, tvErrorType, tvIdType, tvIdentityResign,
          tvIdentitySystemId, tvIdentitySystemIdLabel, tvIdentitySystemName,
          tvIdentitySystemNameLabel, tvImgInfo, tvNotDrugUser, tvSave, tvSex, tvVerifyCorrectId,
          tvVerifyCorrectIdLabel, tvVerifyCorrectName, tvVerifyCorrectNameLabel,
          tvVerifySystemIdLabelNew, tvVerifySystemIdNew, tvVerifySystemNameLabelNew,
          tvVerifySystemNameNew, tvWorkerResign, viewCorrectIdLine, viewCorrectNameLine,
          viewVerifyCorrectIdLine, viewVerifyCorrectNameLine);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name,
    // package, type and entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a layout that lacks a required view. The message names
    // only the first missing ID found, in the order the lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
