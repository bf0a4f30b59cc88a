/*
 * Binds a form layout with a LinearLayout root to twenty-seven required members: a RecyclerView,
 * three EditTexts, an XGridViewForScrollView, five LinearLayout sections, sixteen TextViews and
 * one nested binding for an included layout. Callers reach bind either through inflate or with an
 * existing root. bind resolves every id in order and hands the included view to
 * ItemCareTrainingInfoBinding.bind, and only then builds the instance. An absent id stops the
 * process with a NullPointerException naming that id, so a constructed instance never holds a null
 * member.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutCareOneRenCeHelpAddBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is bound as is; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView assistanceGroupRecycleNr;

  /**
   * The three EditText fields are the editable inputs bound here. Entered text lives in the views
   * themselves, since this class stores no values of its own.
   */
  @NonNull
  public final EditText etOtherHelpCx;

  @NonNull
  public final EditText etOtherHelpEmployment;

  @NonNull
  public final EditText etOtherHelpTrain;

  /**
   * Typed as XGridViewForScrollView, so the view under grid_img must be that class or a subclass,
   * or bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final LinearLayout llEmploymentInfo;

  @NonNull
  public final LinearLayout llTrainingDetails;

  @NonNull
  public final LinearLayout llTrainingSituation;

  @NonNull
  public final TextView tipsAssistanceGroup;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; bind builds it from
   * the view found under training_info.
   */
  @NonNull
  public final ItemCareTrainingInfoBinding trainingInfo;

  @NonNull
  public final TextView tvAssistanceGroup;

  @NonNull
  public final TextView tvBfcs;

  @NonNull
  public final TextView tvCxTime;

  @NonNull
  public final TextView tvEmploymentStatus;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpCx;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvQtbfcx;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSfHelp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainingContent;

  @NonNull
  public final TextView tvTrainingLocation;

  @NonNull
  public final TextView tvTrainingStatus;

  @NonNull
  public final TextView tvTrainingTime;

  /**
   * The constructor only stores references, and it is private, so instances come solely from bind.
   */
  private LayoutCareOneRenCeHelpAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assistanceGroupRecycleNr, @NonNull EditText etOtherHelpCx,
      @NonNull EditText etOtherHelpEmployment, @NonNull EditText etOtherHelpTrain,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linIs,
      @NonNull LinearLayout linThree, @NonNull LinearLayout llEmploymentInfo,
      @NonNull LinearLayout llTrainingDetails, @NonNull LinearLayout llTrainingSituation,
      @NonNull TextView tipsAssistanceGroup, @NonNull ItemCareTrainingInfoBinding trainingInfo,
      @NonNull TextView tvAssistanceGroup, @NonNull TextView tvBfcs, @NonNull TextView tvCxTime,
      @NonNull TextView tvEmploymentStatus, @NonNull TextView tvHelp, @NonNull TextView tvHelpCx,
      @NonNull TextView tvPhotoInfo, @NonNull TextView tvQtbfcx, @NonNull TextView tvRemark,
      @NonNull TextView tvSfHelp, @NonNull TextView tvTime, @NonNull TextView tvTrainingContent,
      @NonNull TextView tvTrainingLocation, @NonNull TextView tvTrainingStatus,
      @NonNull TextView tvTrainingTime) {
    this.rootView = rootView;
    this.assistanceGroupRecycleNr = assistanceGroupRecycleNr;
    this.etOtherHelpCx = etOtherHelpCx;
    this.etOtherHelpEmployment = etOtherHelpEmployment;
    this.etOtherHelpTrain = etOtherHelpTrain;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linThree = linThree;
    this.llEmploymentInfo = llEmploymentInfo;
    this.llTrainingDetails = llTrainingDetails;
    this.llTrainingSituation = llTrainingSituation;
    this.tipsAssistanceGroup = tipsAssistanceGroup;
    this.trainingInfo = trainingInfo;
    this.tvAssistanceGroup = tvAssistanceGroup;
    this.tvBfcs = tvBfcs;
    this.tvCxTime = tvCxTime;
    this.tvEmploymentStatus = tvEmploymentStatus;
    this.tvHelp = tvHelp;
    this.tvHelpCx = tvHelpCx;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvQtbfcx = tvQtbfcx;
    this.tvRemark = tvRemark;
    this.tvSfHelp = tvSfHelp;
    this.tvTime = tvTime;
    this.tvTrainingContent = tvTrainingContent;
    this.tvTrainingLocation = tvTrainingLocation;
    this.tvTrainingStatus = tvTrainingStatus;
    this.tvTrainingTime = tvTrainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareOneRenCeHelpAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareOneRenCeHelpAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to compute layout params. Attachment is done below by
    // addView when requested, and requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_care_one_ren_ce_help_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareOneRenCeHelpAddBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break from any check below leaves the failing
    // id for the message at the end.
    int id;
    missingId: {
      id = R.id.assistance_group_recycle_nr;
      // findChildViewById returns null when no descendant of the root has this id; the root itself
      // is not matched.
      RecyclerView assistanceGroupRecycleNr = ViewBindings.findChildViewById(rootView, id);
      if (assistanceGroupRecycleNr == null) {
        break missingId;
      }

      id = R.id.et_other_help_cx;
      EditText etOtherHelpCx = ViewBindings.findChildViewById(rootView, id);
      if (etOtherHelpCx == null) {
        break missingId;
      }

      id = R.id.et_other_help_employment;
      EditText etOtherHelpEmployment = ViewBindings.findChildViewById(rootView, id);
      if (etOtherHelpEmployment == null) {
        break missingId;
      }

      id = R.id.et_other_help_train;
      EditText etOtherHelpTrain = ViewBindings.findChildViewById(rootView, id);
      if (etOtherHelpTrain == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_three;
      LinearLayout linThree = ViewBindings.findChildViewById(rootView, id);
      if (linThree == null) {
        break missingId;
      }

      id = R.id.ll_employment_info;
      LinearLayout llEmploymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmploymentInfo == null) {
        break missingId;
      }

      id = R.id.ll_training_details;
      LinearLayout llTrainingDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingDetails == null) {
        break missingId;
      }

      id = R.id.ll_training_situation;
      LinearLayout llTrainingSituation = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingSituation == null) {
        break missingId;
      }

      id = R.id.tips_assistance_group;
      TextView tipsAssistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsAssistanceGroup == null) {
        break missingId;
      }

      id = R.id.training_info;
      // The included layout's root is looked up as a plain View because only its presence is
      // checked here; its typed children are resolved by the nested bind call.
      View trainingInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainingInfo == null) {
        break missingId;
      }
      // This call runs before the remaining fifteen TextView lookups, so anything it throws
      // surfaces first and those lookups never run.
      ItemCareTrainingInfoBinding trainingInfoBinding =
          ItemCareTrainingInfoBinding.bind(trainingInfo);

      // Lookups below still search the entire subtree of the root, including the part under
      // training_info, and take the first view found with each id.
      id = R.id.tv_assistance_group;
      TextView tvAssistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistanceGroup == null) {
        break missingId;
      }

      id = R.id.tv_bfcs;
      TextView tvBfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcs == null) {
        break missingId;
      }

      id = R.id.tv_cx_time;
      TextView tvCxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCxTime == null) {
        break missingId;
      }

      id = R.id.tv_employment_status;
      TextView tvEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_cx;
      TextView tvHelpCx = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCx == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_qtbfcx;
      TextView tvQtbfcx = ViewBindings.findChildViewById(rootView, id);
      if (tvQtbfcx == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sf_help;
      TextView tvSfHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSfHelp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The four training TextViews are resolved individually from the root, independent of
      // llTrainingDetails and llTrainingSituation, so bind does not check which container holds
      // them.
      id = R.id.tv_training_content;
      TextView tvTrainingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingContent == null) {
        break missingId;
      }

      id = R.id.tv_training_location;
      TextView tvTrainingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingLocation == null) {
        break missingId;
      }

      id = R.id.tv_training_status;
      TextView tvTrainingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingStatus == null) {
        break missingId;
      }

      id = R.id.tv_training_time;
      TextView tvTrainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTime == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. The nested binding is passed
      // instead of the raw training_info view. Many arguments share the TextView type, so their
      // order must follow the constructor exactly.
      return new LayoutCareOneRenCeHelpAddBinding((LinearLayout) rootView, assistanceGroupRecycleNr,
          etOtherHelpCx, etOtherHelpEmployment, etOtherHelpTrain, gridImg, linIs, linThree,
          llEmploymentInfo, llTrainingDetails, llTrainingSituation, tipsAssistanceGroup,
          trainingInfoBinding, tvAssistanceGroup, tvBfcs, tvCxTime, tvEmploymentStatus, tvHelp,
          tvHelpCx, tvPhotoInfo, tvQtbfcx, tvRemark, tvSfHelp, tvTime, tvTrainingContent,
          tvTrainingLocation, tvTrainingStatus, tvTrainingTime);
    }
    // Example: if tv_remark is the first absent id, every earlier lookup and the nested bind have
    // already run. id equals R.id.tv_remark, so the message names it, and tv_sf_help through
    // tv_training_time are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
