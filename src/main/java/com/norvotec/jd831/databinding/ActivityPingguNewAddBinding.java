/*
 * Holds typed references to the LinearLayout root of the activity_pinggu_new_add layout and 25
 * views inside it. Callers either inflate the layout through one of the inflate overloads or wrap
 * an existing tree with bind. bind resolves each id in a fixed order, stops at the first one that
 * is missing and throws a NullPointerException naming it, so every field of a constructed instance
 * is set. The fields are public and final, so callers read views straight off the binding and
 * cannot replace them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPingguNewAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the accessor that the ViewBinding interface
   * requires. It is typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etGridMember;

  @NonNull
  public final EditText etMedicalStaff;

  @NonNull
  public final EditText etPoliceName;

  @NonNull
  public final EditText etSocialWorker;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * The nine ll fields are always views below rootView, never rootView itself, because bind
   * searches only beneath the root.
   */
  @NonNull
  public final LinearLayout llGridMember;

  @NonNull
  public final LinearLayout llMedicalStaff;

  @NonNull
  public final LinearLayout llPoliceName;

  @NonNull
  public final LinearLayout llProofMaterials;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llRiskType;

  @NonNull
  public final LinearLayout llSocialWorker;

  @NonNull
  public final LinearLayout llTestResult;

  @NonNull
  public final LinearLayout llTestType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPgTime;

  @NonNull
  public final TextView tvProofMaterialsTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRiskLevel;

  @NonNull
  public final TextView tvRiskType;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestType;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each of the 26
   * arguments. The argument order must match the call in bind exactly: many neighbouring
   * parameters share a type, so a swapped pair would still compile and bind the wrong view.
   */
  private ActivityPingguNewAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etGridMember, @NonNull EditText etMedicalStaff,
      @NonNull EditText etPoliceName, @NonNull EditText etSocialWorker,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout llGridMember,
      @NonNull LinearLayout llMedicalStaff, @NonNull LinearLayout llPoliceName,
      @NonNull LinearLayout llProofMaterials, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llRiskType, @NonNull LinearLayout llSocialWorker,
      @NonNull LinearLayout llTestResult, @NonNull LinearLayout llTestType,
      @NonNull TextView tvIdCard, @NonNull TextView tvImgInfo, @NonNull TextView tvName,
      @NonNull TextView tvPgTime, @NonNull TextView tvProofMaterialsTitle,
      @NonNull TextView tvRemark, @NonNull TextView tvRiskLevel, @NonNull TextView tvRiskType,
      @NonNull TextView tvTestResult, @NonNull TextView tvTestType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etGridMember = etGridMember;
    this.etMedicalStaff = etMedicalStaff;
    this.etPoliceName = etPoliceName;
    this.etSocialWorker = etSocialWorker;
    this.gridImg = gridImg;
    this.llGridMember = llGridMember;
    this.llMedicalStaff = llMedicalStaff;
    this.llPoliceName = llPoliceName;
    this.llProofMaterials = llProofMaterials;
    this.llRemark = llRemark;
    this.llRiskType = llRiskType;
    this.llSocialWorker = llSocialWorker;
    this.llTestResult = llTestResult;
    this.llTestType = llTestType;
    this.tvIdCard = tvIdCard;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvPgTime = tvPgTime;
    this.tvProofMaterialsTitle = tvProofMaterialsTitle;
    this.tvRemark = tvRemark;
    this.tvRiskLevel = tvRiskLevel;
    this.tvRiskType = tvRiskType;
    this.tvTestResult = tvTestResult;
    this.tvTestType = tvTestType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingguNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingguNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so it returns the inflated root rather
    // than parent. A parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pinggu_new_add, parent, false);
    // Attaching by hand here needs a non-null parent; passing true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingguNewAddBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the code after it with id set to the id
    // that was not found, so a single error path serves all 25 checks.
    missingId: {
      // bt_sure is checked first. When several ids are missing, only the earliest one in this
      // order is reported.
      id = R.id.bt_sure;
      // ViewBindings.findChildViewById searches each child subtree of rootView in turn, not
      // rootView itself. It returns null when no child has the id or when rootView is not a
      // ViewGroup.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_grid_member;
      EditText etGridMember = ViewBindings.findChildViewById(rootView, id);
      if (etGridMember == null) {
        break missingId;
      }

      id = R.id.et_medical_staff;
      EditText etMedicalStaff = ViewBindings.findChildViewById(rootView, id);
      if (etMedicalStaff == null) {
        break missingId;
      }

      id = R.id.et_police_name;
      EditText etPoliceName = ViewBindings.findChildViewById(rootView, id);
      if (etPoliceName == null) {
        break missingId;
      }

      id = R.id.et_social_worker;
      EditText etSocialWorker = ViewBindings.findChildViewById(rootView, id);
      if (etSocialWorker == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // The result is cast to the local's declared type on assignment. A view of another class
      // under grid_img therefore throws ClassCastException here instead of breaking out to the
      // missing-id message.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.ll_grid_member;
      LinearLayout llGridMember = ViewBindings.findChildViewById(rootView, id);
      if (llGridMember == null) {
        break missingId;
      }

      id = R.id.ll_medical_staff;
      LinearLayout llMedicalStaff = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalStaff == null) {
        break missingId;
      }

      id = R.id.ll_police_name;
      LinearLayout llPoliceName = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceName == null) {
        break missingId;
      }

      id = R.id.ll_proof_materials;
      LinearLayout llProofMaterials = ViewBindings.findChildViewById(rootView, id);
      if (llProofMaterials == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_risk_type;
      LinearLayout llRiskType = ViewBindings.findChildViewById(rootView, id);
      if (llRiskType == null) {
        break missingId;
      }

      id = R.id.ll_social_worker;
      LinearLayout llSocialWorker = ViewBindings.findChildViewById(rootView, id);
      if (llSocialWorker == null) {
        break missingId;
      }

      id = R.id.ll_test_result;
      LinearLayout llTestResult = ViewBindings.findChildViewById(rootView, id);
      if (llTestResult == null) {
        break missingId;
      }

      id = R.id.ll_test_type;
      LinearLayout llTestType = ViewBindings.findChildViewById(rootView, id);
      if (llTestType == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pg_time;
      TextView tvPgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPgTime == null) {
        break missingId;
      }

      id = R.id.tv_proof_materials_title;
      TextView tvProofMaterialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProofMaterialsTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      id = R.id.tv_risk_type;
      TextView tvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskType == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The cast requires rootView to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityPingguNewAddBinding((LinearLayout) rootView, btSure, etGridMember,
          etMedicalStaff, etPoliceName, etSocialWorker, gridImg, llGridMember, llMedicalStaff,
          llPoliceName, llProofMaterials, llRemark, llRiskType, llSocialWorker, llTestResult,
          llTestType, tvIdCard, tvImgInfo, tvName, tvPgTime, tvProofMaterialsTitle, tvRemark,
          tvRiskLevel, tvRiskType, tvTestResult, tvTestType);
    }
    // getResourceName renders the stored id in package:type/entry form, so a missing bt_sure
    // produces a message ending in id/bt_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, which keeps bind's @NonNull
    // contract. Both inflate overloads pass it on to their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
