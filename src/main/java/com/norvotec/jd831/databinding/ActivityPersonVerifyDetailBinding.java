/*
 * Wraps the activity_person_verify_detail layout in one object that holds a typed reference to
 * each of its required child views, so callers reach them through fields and need no lookups or
 * casts. Callers get an instance from either inflate overload, which inflates the layout and hands
 * the root to bind, or by calling bind directly on a root they already have. bind looks up every
 * required id below the root in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that resource's name. If all lookups succeed, bind passes the views to
 * the private constructor, and the nested lin_popup view is wrapped in its own
 * LayoutPopupSpBinding. All fields are final and set once, so an instance always reflects the view
 * tree it was bound to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Implements ViewBinding, whose contract is only getRoot; every other member here is specific to
 * this one layout and must change together with it.
 */
public final class ActivityPersonVerifyDetailBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, and exposed through getRoot. bind casts the root to
     * LinearLayout, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup in bind returns a generic type, so the cast to Button happens at the assignment
     * there. A view with this id of another class would raise ClassCastException rather than the
     * missing-view NullPointerException.
     */
    @NonNull
    public final Button btnRecheck;

    /**
     * Held as a plain View because no subclass behaviour is needed; any view type with id divider2
     * satisfies the lookup.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Paired by name with ivConfirmFormLoading, but the binding does not link the two; any
     * relation between them comes from the layout and from callers.
     */
    @NonNull
    public final ImageView ivConfirmForm;

    /**
     * A ProgressBar despite the iv prefix; code using it must go by this declared type, not by the
     * name.
     */
    @NonNull
    public final ProgressBar ivConfirmFormLoading;

    @NonNull
    public final ImageView ivKghProofMaterial;

    /**
     * Like every ImageView field, it is found under the same id in every inflation of this layout,
     * so callers can keep the reference for as long as the view tree lives.
     */
    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivRegisterForm;

    /**
     * Another ProgressBar under an iv-prefixed name, bound from iv_register_form_loading.
     */
    @NonNull
    public final ProgressBar ivRegisterFormLoading;

    /**
     * ivSignature1 and ivSignature2 are separate lookups; a layout missing only the second still
     * fails the whole bind.
     */
    @NonNull
    public final ImageView ivSignature1;

    @NonNull
    public final ImageView ivSignature2;

    /**
     * Bound from the kongguahu_pc id as a LinearLayout; the name is used as it stands.
     */
    @NonNull
    public final LinearLayout kongguahuPc;

    /**
     * Holds a nested binding, not a View. Its views are reached through this object, and its own
     * root is the view with id lin_popup found inside this layout.
     */
    @NonNull
    public final LayoutPopupSpBinding linPopup;

    /**
     * Each ll-prefixed field is a LinearLayout container, kept separate from the tv field with the
     * matching name. The binding records no link between a container and a text view; that
     * relation exists only in the layout file.
     */
    @NonNull
    public final LinearLayout llApprovalReason;

    /**
     * Section containers such as this one are looked up the same way as leaf views, so none of
     * them is optional here.
     */
    @NonNull
    public final LinearLayout llApprovalSection;

    @NonNull
    public final LinearLayout llBasicInfoSection;

    @NonNull
    public final LinearLayout llIdentityCheckInfo;

    @NonNull
    public final LinearLayout llIdentityCorrectId;

    @NonNull
    public final LinearLayout llIdentityCorrectName;

    @NonNull
    public final LinearLayout llIdentityErrorInfo;

    @NonNull
    public final LinearLayout llIdentityOpinionSection;

    @NonNull
    public final LinearLayout llIdentitySystemId;

    @NonNull
    public final LinearLayout llIdentitySystemName;

    @NonNull
    public final LinearLayout llKghProofMaterial;

    /**
     * A LinearLayout like the other ll fields. Changing its type in the layout requires changing
     * this declaration, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final LinearLayout llPcDataSection;

    @NonNull
    public final LinearLayout llStaffCheckInfo;

    @NonNull
    public final LinearLayout llStaffCorrectId;

    @NonNull
    public final LinearLayout llStaffCorrectName;

    @NonNull
    public final LinearLayout llStaffErrorInfo;

    @NonNull
    public final LinearLayout llStaffOpinionSection;

    @NonNull
    public final LinearLayout llStaffSystemId;

    @NonNull
    public final LinearLayout llStaffSystemName;

    /**
     * Each tv field is typed TextView, so any TextView subclass placed under the id in the layout
     * also satisfies the cast in bind.
     */
    @NonNull
    public final TextView tvApprovalReason;

    @NonNull
    public final TextView tvApprovalStatus;

    /**
     * tvCheckTime1 and tvCheckTime2 come from distinct ids, tv_check_time1 and tv_check_time2, and
     * are checked in that order.
     */
    @NonNull
    public final TextView tvCheckTime1;

    @NonNull
    public final TextView tvCheckTime2;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvDrugRecord;

    @NonNull
    public final TextView tvDrugType;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvIdNumber;

    @NonNull
    public final TextView tvIdType;

    /**
     * tvIdentityCheck and tvIdentityCheckInfo are two different ids; the shorter name is not a
     * container for the longer one.
     */
    @NonNull
    public final TextView tvIdentityCheck;

    @NonNull
    public final TextView tvIdentityCheckInfo;

    @NonNull
    public final TextView tvIdentityCorrectId;

    @NonNull
    public final TextView tvIdentityCorrectName;

    @NonNull
    public final TextView tvIdentitySystemId;

    @NonNull
    public final TextView tvIdentitySystemName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvResponsiblePerson;

    /**
     * Bound from tv_signer_identity; like its neighbours it has no default value, since the only
     * way to build an instance guarantees it is present.
     */
    @NonNull
    public final TextView tvSignerIdentity;

    @NonNull
    public final TextView tvStaffCheckInfo;

    @NonNull
    public final TextView tvStaffCorrectId;

    @NonNull
    public final TextView tvStaffCorrectName;

    @NonNull
    public final TextView tvStaffIdentity;

    @NonNull
    public final TextView tvStaffSystemId;

    @NonNull
    public final TextView tvStaffSystemName;

    private ActivityPersonVerifyDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecheck,
            @NonNull View divider2, @NonNull View divider3, @NonNull ImageView ivConfirmForm,
            @NonNull ProgressBar ivConfirmFormLoading, @NonNull ImageView ivKghProofMaterial,
            @NonNull ImageView ivPhoto, @NonNull ImageView ivRegisterForm,
            @NonNull ProgressBar ivRegisterFormLoading, @NonNull ImageView ivSignature1,
            @NonNull ImageView ivSignature2, @NonNull LinearLayout kongguahuPc,
            @NonNull LayoutPopupSpBinding linPopup, @NonNull LinearLayout llApprovalReason,
            @NonNull LinearLayout llApprovalSection, @NonNull LinearLayout llBasicInfoSection,
            @NonNull LinearLayout llIdentityCheckInfo, @NonNull LinearLayout llIdentityCorrectId,
            @NonNull LinearLayout llIdentityCorrectName, @NonNull LinearLayout llIdentityErrorInfo,
            @NonNull LinearLayout llIdentityOpinionSection, @NonNull LinearLayout llIdentitySystemId,
            @NonNull LinearLayout llIdentitySystemName, @NonNull LinearLayout llKghProofMaterial,
            @NonNull LinearLayout llPcDataSection, @NonNull LinearLayout llStaffCheckInfo,
            @NonNull LinearLayout llStaffCorrectId, @NonNull LinearLayout llStaffCorrectName,
            @NonNull LinearLayout llStaffErrorInfo, @NonNull LinearLayout llStaffOpinionSection,
            @NonNull LinearLayout llStaffSystemId, @NonNull LinearLayout llStaffSystemName,
            @NonNull TextView tvApprovalReason, @NonNull TextView tvApprovalStatus,
            @NonNull TextView tvCheckTime1, @NonNull TextView tvCheckTime2,
            @NonNull TextView tvDepartment, @NonNull TextView tvDrugRecord,
            @NonNull TextView tvDrugType, @NonNull TextView tvGender, @NonNull TextView tvIdNumber,
            @NonNull TextView tvIdType, @NonNull TextView tvIdentityCheck,
            @NonNull TextView tvIdentityCheckInfo, @NonNull TextView tvIdentityCorrectId,
            @NonNull TextView tvIdentityCorrectName, @NonNull TextView tvIdentitySystemId,
            @NonNull TextView tvIdentitySystemName, @NonNull TextView tvName,
            @NonNull TextView tvPhone, @NonNull TextView tvResponsiblePerson,
            @NonNull TextView tvSignerIdentity, @NonNull TextView tvStaffCheckInfo,
            @NonNull TextView tvStaffCorrectId, @NonNull TextView tvStaffCorrectName,
            @NonNull TextView tvStaffIdentity, @NonNull TextView tvStaffSystemId,
            @NonNull TextView tvStaffSystemName) {
        // No null checks happen here; non-null values rely entirely on the checks done in bind
        // before this constructor is called.
        this.rootView = rootView;
        this.btnRecheck = btnRecheck;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.ivConfirmForm = ivConfirmForm;
        this.ivConfirmFormLoading = ivConfirmFormLoading;
        this.ivKghProofMaterial = ivKghProofMaterial;
        this.ivPhoto = ivPhoto;
        this.ivRegisterForm = ivRegisterForm;
        this.ivRegisterFormLoading = ivRegisterFormLoading;
        this.ivSignature1 = ivSignature1;
        this.ivSignature2 = ivSignature2;
        this.kongguahuPc = kongguahuPc;
        // Stores the nested binding that bind built, so the popup's children are already resolved
        // when this constructor runs.
        this.linPopup = linPopup;
        this.llApprovalReason = llApprovalReason;
        this.llApprovalSection = llApprovalSection;
        this.llBasicInfoSection = llBasicInfoSection;
        this.llIdentityCheckInfo = llIdentityCheckInfo;
        this.llIdentityCorrectId = llIdentityCorrectId;
        this.llIdentityCorrectName = llIdentityCorrectName;
        this.llIdentityErrorInfo = llIdentityErrorInfo;
        this.llIdentityOpinionSection = llIdentityOpinionSection;
        this.llIdentitySystemId = llIdentitySystemId;
        this.llIdentitySystemName = llIdentitySystemName;
        this.llKghProofMaterial = llKghProofMaterial;
        this.llPcDataSection = llPcDataSection;
        this.llStaffCheckInfo = llStaffCheckInfo;
        this.llStaffCorrectId = llStaffCorrectId;
        this.llStaffCorrectName = llStaffCorrectName;
        this.llStaffErrorInfo = llStaffErrorInfo;
        this.llStaffOpinionSection = llStaffOpinionSection;
        this.llStaffSystemId = llStaffSystemId;
        this.llStaffSystemName = llStaffSystemName;
        this.tvApprovalReason = tvApprovalReason;
        this.tvApprovalStatus = tvApprovalStatus;
        this.tvCheckTime1 = tvCheckTime1;
        this.tvCheckTime2 = tvCheckTime2;
        this.tvDepartment = tvDepartment;
        this.tvDrugRecord = tvDrugRecord;
        this.tvDrugType = tvDrugType;
        this.tvGender = tvGender;
        this.tvIdNumber = tvIdNumber;
        this.tvIdType = tvIdType;
        this.tvIdentityCheck = tvIdentityCheck;
        this.tvIdentityCheckInfo = tvIdentityCheckInfo;
        this.tvIdentityCorrectId = tvIdentityCorrectId;
        this.tvIdentityCorrectName = tvIdentityCorrectName;
        this.tvIdentitySystemId = tvIdentitySystemId;
        this.tvIdentitySystemName = tvIdentitySystemName;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvResponsiblePerson = tvResponsiblePerson;
        this.tvSignerIdentity = tvSignerIdentity;
        this.tvStaffCheckInfo = tvStaffCheckInfo;
        this.tvStaffCorrectId = tvStaffCorrectId;
        this.tvStaffCorrectName = tvStaffCorrectName;
        this.tvStaffIdentity = tvStaffIdentity;
        this.tvStaffSystemId = tvStaffSystemId;
        this.tvStaffSystemName = tvStaffSystemName;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent from which to build layout params and
     * ignores the root element's layout_ attributes; the result is also never attached to
     * anything.
     */
    @NonNull
    public static ActivityPersonVerifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonVerifyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, because with true LayoutInflater would return
        // the parent rather than the layout's own root, and bind needs that root. A non-null
        // parent is still passed so the root's layout_ attributes produce matching layout params.
        View root = inflater.inflate(R.layout.activity_person_verify_detail, parent, false);
        // Precondition: attachToParent true needs a non-null parent, or parent.addView throws
        // NullPointerException. The view is added before bind runs, so a failing bind still leaves
        // the root attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the full lookup and validation path with callers who inflate the layout some
        // other way.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout; the lookups search below it, so passing a view
     * from another layout fails at the first id that layout lacks. The id reported is always the
     * first absent one in the order below, not every absent one.
     */
    @NonNull
    public static ActivityPersonVerifyDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first; a missing view breaks out to report that id.
        int id;
        // A labeled block, not a loop. Its last statement is a return, so control leaves the block
        // normally only through that return, and any break lands on the throw after it.
        missingId: {
            // Ids are checked in this sequence. For example, if both tv_name and tv_phone are
            // absent, the loop stops at tv_name first, so only tv_name is reported.
            id = R.id.btn_recheck;
            Button btnRecheck = ViewBindings.findChildViewById(rootView, id);
            if (btnRecheck == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.iv_confirm_form;
            ImageView ivConfirmForm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmForm == null) {
                break missingId;
            }

            // Declared as ProgressBar, so an ImageView placed under iv_confirm_form_loading would
            // fail with ClassCastException on this assignment.
            id = R.id.iv_confirm_form_loading;
            ProgressBar ivConfirmFormLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmFormLoading == null) {
                break missingId;
            }

            id = R.id.iv_kgh_proof_material;
            ImageView ivKghProofMaterial = ViewBindings.findChildViewById(rootView, id);
            if (ivKghProofMaterial == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_register_form;
            ImageView ivRegisterForm = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterForm == null) {
                break missingId;
            }

            id = R.id.iv_register_form_loading;
            ProgressBar ivRegisterFormLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterFormLoading == null) {
                break missingId;
            }

            id = R.id.iv_signature1;
            ImageView ivSignature1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSignature1 == null) {
                break missingId;
            }

            id = R.id.iv_signature2;
            ImageView ivSignature2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSignature2 == null) {
                break missingId;
            }

            // A LinearLayout lookup; the id is used as it stands in the layout.
            id = R.id.kongguahu_pc;
            LinearLayout kongguahuPc = ViewBindings.findChildViewById(rootView, id);
            if (kongguahuPc == null) {
                break missingId;
            }

            // Fetched as a plain View first, because only the root of the included popup layout is
            // needed here; its type is checked inside LayoutPopupSpBinding.bind.
            id = R.id.lin_popup;
            View linPopup = ViewBindings.findChildViewById(rootView, id);
            if (linPopup == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a child missing from the popup throws from the
            // nested bind with a popup id, even if later ids in this layout are also absent.
            LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

            id = R.id.ll_approval_reason;
            LinearLayout llApprovalReason = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalReason == null) {
                break missingId;
            }

            id = R.id.ll_approval_section;
            LinearLayout llApprovalSection = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalSection == null) {
                break missingId;
            }

            id = R.id.ll_basic_info_section;
            LinearLayout llBasicInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (llBasicInfoSection == null) {
                break missingId;
            }

            id = R.id.ll_identity_check_info;
            LinearLayout llIdentityCheckInfo = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityCheckInfo == null) {
                break missingId;
            }

            id = R.id.ll_identity_correct_id;
            LinearLayout llIdentityCorrectId = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityCorrectId == null) {
                break missingId;
            }

            id = R.id.ll_identity_correct_name;
            LinearLayout llIdentityCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityCorrectName == null) {
                break missingId;
            }

            id = R.id.ll_identity_error_info;
            LinearLayout llIdentityErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityErrorInfo == null) {
                break missingId;
            }

            id = R.id.ll_identity_opinion_section;
            LinearLayout llIdentityOpinionSection = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityOpinionSection == null) {
                break missingId;
            }

            id = R.id.ll_identity_system_id;
            LinearLayout llIdentitySystemId = ViewBindings.findChildViewById(rootView, id);
            if (llIdentitySystemId == null) {
                break missingId;
            }

            id = R.id.ll_identity_system_name;
            LinearLayout llIdentitySystemName = ViewBindings.findChildViewById(rootView, id);
            if (llIdentitySystemName == null) {
                break missingId;
            }

            // Looked up separately from iv_kgh_proof_material, so an image view placed in the
            // layout without its ll_kgh_proof_material container still fails the bind.
            id = R.id.ll_kgh_proof_material;
            LinearLayout llKghProofMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llKghProofMaterial == null) {
                break missingId;
            }

            id = R.id.ll_pc_data_section;
            LinearLayout llPcDataSection = ViewBindings.findChildViewById(rootView, id);
            if (llPcDataSection == null) {
                break missingId;
            }

            id = R.id.ll_staff_check_info;
            LinearLayout llStaffCheckInfo = ViewBindings.findChildViewById(rootView, id);
            if (llStaffCheckInfo == null) {
                break missingId;
            }

            id = R.id.ll_staff_correct_id;
            LinearLayout llStaffCorrectId = ViewBindings.findChildViewById(rootView, id);
            if (llStaffCorrectId == null) {
                break missingId;
            }

            id = R.id.ll_staff_correct_name;
            LinearLayout llStaffCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (llStaffCorrectName == null) {
                break missingId;
            }

            id = R.id.ll_staff_error_info;
            LinearLayout llStaffErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (llStaffErrorInfo == null) {
                break missingId;
            }

            id = R.id.ll_staff_opinion_section;
            LinearLayout llStaffOpinionSection = ViewBindings.findChildViewById(rootView, id);
            if (llStaffOpinionSection == null) {
                break missingId;
            }

            id = R.id.ll_staff_system_id;
            LinearLayout llStaffSystemId = ViewBindings.findChildViewById(rootView, id);
            if (llStaffSystemId == null) {
                break missingId;
            }

            id = R.id.ll_staff_system_name;
            LinearLayout llStaffSystemName = ViewBindings.findChildViewById(rootView, id);
            if (llStaffSystemName == null) {
                break missingId;
            }

            id = R.id.tv_approval_reason;
            TextView tvApprovalReason = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalReason == null) {
                break missingId;
            }

            id = R.id.tv_approval_status;
            TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalStatus == null) {
                break missingId;
            }

            // The numbered check-time ids are independent; reordering these lookups changes only
            // which id is reported when several are absent.
            id = R.id.tv_check_time1;
            TextView tvCheckTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTime1 == null) {
                break missingId;
            }

            id = R.id.tv_check_time2;
            TextView tvCheckTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTime2 == null) {
                break missingId;
            }

            id = R.id.tv_department;
            TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_drug_record;
            TextView tvDrugRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugRecord == null) {
                break missingId;
            }

            id = R.id.tv_drug_type;
            TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugType == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_id_number;
            TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNumber == null) {
                break missingId;
            }

            id = R.id.tv_id_type;
            TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
            if (tvIdType == null) {
                break missingId;
            }

            id = R.id.tv_identity_check;
            TextView tvIdentityCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityCheck == null) {
                break missingId;
            }

            id = R.id.tv_identity_check_info;
            TextView tvIdentityCheckInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityCheckInfo == null) {
                break missingId;
            }

            id = R.id.tv_identity_correct_id;
            TextView tvIdentityCorrectId = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityCorrectId == null) {
                break missingId;
            }

            id = R.id.tv_identity_correct_name;
            TextView tvIdentityCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityCorrectName == null) {
                break missingId;
            }

            id = R.id.tv_identity_system_id;
            TextView tvIdentitySystemId = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentitySystemId == null) {
                break missingId;
            }

            id = R.id.tv_identity_system_name;
            TextView tvIdentitySystemName = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentitySystemName == null) {
                break missingId;
            }

            // Bound like every tv lookup: a null result stops the bind and names tv_name, while a
            // present view of the wrong class throws ClassCastException instead.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_responsible_person;
            TextView tvResponsiblePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvResponsiblePerson == null) {
                break missingId;
            }

            id = R.id.tv_signer_identity;
            TextView tvSignerIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvSignerIdentity == null) {
                break missingId;
            }

            id = R.id.tv_staff_check_info;
            TextView tvStaffCheckInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffCheckInfo == null) {
                break missingId;
            }

            id = R.id.tv_staff_correct_id;
            TextView tvStaffCorrectId = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffCorrectId == null) {
                break missingId;
            }

            id = R.id.tv_staff_correct_name;
            TextView tvStaffCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffCorrectName == null) {
                break missingId;
            }

            id = R.id.tv_staff_identity;
            TextView tvStaffIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffIdentity == null) {
                break missingId;
            }

            id = R.id.tv_staff_system_id;
            TextView tvStaffSystemId = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffSystemId == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every required id was found, so
            // every constructor argument is non-null.
            id = R.id.tv_staff_system_name;
            TextView tvStaffSystemName = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffSystemName == null) {
                break missingId;
            }

            // The cast of rootView comes only after every child lookup has succeeded, so a root of
            // the wrong type with all children present gives ClassCastException here, not the
            // missing-view error.
            return new ActivityPersonVerifyDetailBinding((LinearLayout) rootView, btnRecheck,
                    divider2, divider3, ivConfirmForm, ivConfirmFormLoading, ivKghProofMaterial,
                    ivPhoto, ivRegisterForm, ivRegisterFormLoading, ivSignature1, ivSignature2,
                    kongguahuPc, binding_linPopup, llApprovalReason, llApprovalSection,
                    llBasicInfoSection, llIdentityCheckInfo, llIdentityCorrectId,
                    llIdentityCorrectName, llIdentityErrorInfo, llIdentityOpinionSection,
                    llIdentitySystemId, llIdentitySystemName, llKghProofMaterial, llPcDataSection,
                    llStaffCheckInfo, llStaffCorrectId, llStaffCorrectName, llStaffErrorInfo,
                    llStaffOpinionSection, llStaffSystemId, llStaffSystemName, tvApprovalReason,
                    tvApprovalStatus, tvCheckTime1, tvCheckTime2, tvDepartment, tvDrugRecord,
                    tvDrugType, tvGender, tvIdNumber, tvIdType, tvIdentityCheck,
                    tvIdentityCheckInfo, tvIdentityCorrectId, tvIdentityCorrectName,
                    tvIdentitySystemId, tvIdentitySystemName, tvName, tvPhone, tvResponsiblePerson,
                    tvSignerIdentity, tvStaffCheckInfo, tvStaffCorrectId, tvStaffCorrectName,
                    tvStaffIdentity, tvStaffSystemId, tvStaffSystemName);
        }
        // Reached only through a break, so id holds the resource that was not found.
        // getResourceName gives the full name, such as "com.norvotec.jd831:id/tv_phone", which
        // names the exact view to look for in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null so that the @NonNull return type holds. The local
        // String shares the name missingId with the block label, which Java allows because labels
        // and variables live in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
