/*
 * Binds the views of the activity_rqhc_sicha layout to typed, non-null fields, so callers avoid
 * repeated findViewById calls and casts. Both inflate overloads first inflate the layout,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required child
 * id in a fixed order and stops at the first one that is absent. It then throws with that id's
 * resource name, so a binding object exists only when every field was found. The private
 * constructor stores the results, and getRoot returns the CoordinatorLayout that bind received.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XFlowLayout;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so a
 * binding is fixed once made and never rebinds to other views.
 */
public final class ActivityRqhcSichaBinding implements ViewBinding {
    /**
     * Holds the exact View passed to bind, cast to CoordinatorLayout, so the layout's root element
     * must be that type or bind fails with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is set exactly once by the constructor and is non-null, because bind
     * refuses to construct the object if any lookup returned null.
     */
    @NonNull
    public final EditText etCheckDesc;

    @NonNull
    public final EditText etPropagandaContent;

    @NonNull
    public final EditText etPropagandaParticipants;

    @NonNull
    public final EditText etPropagandaTopic;

    @NonNull
    public final ImageView ivAlertArrow;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final ImageView ivFlowArrow;

    @NonNull
    public final LinearLayout llAlertHeader;

    @NonNull
    public final LinearLayout llAlertInfo;

    @NonNull
    public final LinearLayout llCheckSummary;

    /**
     * Typed ConstraintLayout, unlike the neighbouring LinearLayout fields, so code that walks or
     * replaces this container must treat it with ConstraintLayout rules.
     */
    @NonNull
    public final ConstraintLayout llCompanyCard;

    @NonNull
    public final LinearLayout llFlowHeader;

    @NonNull
    public final LinearLayout llFlowRecords;

    @NonNull
    public final LinearLayout llFourChecks;

    @NonNull
    public final LinearLayout llNameRow;

    @NonNull
    public final LinearLayout llPropagandaEducation;

    @NonNull
    public final LinearLayout llPropagandaPhotos;

    @NonNull
    public final LinearLayout llSignaturePhotos;

    @NonNull
    public final LinearLayout llSitePhotos;

    /**
     * Typed XFlowLayout, as is the next field, so the view with this id in the layout must be that
     * class or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final XFlowLayout llTags;

    @NonNull
    public final XFlowLayout llTagsInput;

    @NonNull
    public final LinearLayout llVerifyReportPhotos;

    @NonNull
    public final TextView tvAddTag;

    @NonNull
    public final TextView tvAlertToggle;

    @NonNull
    public final TextView tvCheckResult;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCreditCode;

    @NonNull
    public final TextView tvFlowToggle;

    @NonNull
    public final TextView tvLabelCheckDesc;

    @NonNull
    public final TextView tvLabelCheckResult;

    @NonNull
    public final TextView tvLabelEnterpriseTags;

    @NonNull
    public final TextView tvLabelPropagandaContent;

    @NonNull
    public final TextView tvLabelPropagandaParticipants;

    @NonNull
    public final TextView tvLabelPropagandaPhotos;

    @NonNull
    public final TextView tvLabelPropagandaTopic;

    @NonNull
    public final TextView tvLabelSignature;

    @NonNull
    public final TextView tvLabelSitePhotos;

    @NonNull
    public final TextView tvLabelVerifyReport;

    /**
     * Declared as an ImageView despite the tv prefix, so callers can only use ImageView methods on
     * it and the layout element must be an ImageView.
     */
    @NonNull
    public final ImageView tvRiskLevel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTestFill;

    /**
     * Every argument is positional and many share a type, so swapping two TextView or LinearLayout
     * arguments here or in bind's call would still compile but bind fields to the wrong views.
     */
    private ActivityRqhcSichaBinding(@NonNull CoordinatorLayout rootView,
            @NonNull EditText etCheckDesc, @NonNull EditText etPropagandaContent,
            @NonNull EditText etPropagandaParticipants, @NonNull EditText etPropagandaTopic,
            @NonNull ImageView ivAlertArrow, @NonNull ImageView ivArrowRight,
            @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivFlowArrow,
            @NonNull LinearLayout llAlertHeader, @NonNull LinearLayout llAlertInfo,
            @NonNull LinearLayout llCheckSummary, @NonNull ConstraintLayout llCompanyCard,
            @NonNull LinearLayout llFlowHeader, @NonNull LinearLayout llFlowRecords,
            @NonNull LinearLayout llFourChecks, @NonNull LinearLayout llNameRow,
            @NonNull LinearLayout llPropagandaEducation, @NonNull LinearLayout llPropagandaPhotos,
            @NonNull LinearLayout llSignaturePhotos, @NonNull LinearLayout llSitePhotos,
            @NonNull XFlowLayout llTags, @NonNull XFlowLayout llTagsInput,
            @NonNull LinearLayout llVerifyReportPhotos, @NonNull TextView tvAddTag,
            @NonNull TextView tvAlertToggle, @NonNull TextView tvCheckResult,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCreditCode,
            @NonNull TextView tvFlowToggle, @NonNull TextView tvLabelCheckDesc,
            @NonNull TextView tvLabelCheckResult, @NonNull TextView tvLabelEnterpriseTags,
            @NonNull TextView tvLabelPropagandaContent,
            @NonNull TextView tvLabelPropagandaParticipants,
            @NonNull TextView tvLabelPropagandaPhotos, @NonNull TextView tvLabelPropagandaTopic,
            @NonNull TextView tvLabelSignature, @NonNull TextView tvLabelSitePhotos,
            @NonNull TextView tvLabelVerifyReport, @NonNull ImageView tvRiskLevel,
            @NonNull TextView tvSave, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvTestFill) {
        this.rootView = rootView;
        this.etCheckDesc = etCheckDesc;
        this.etPropagandaContent = etPropagandaContent;
        this.etPropagandaParticipants = etPropagandaParticipants;
        this.etPropagandaTopic = etPropagandaTopic;
        this.ivAlertArrow = ivAlertArrow;
        this.ivArrowRight = ivArrowRight;
        this.ivCompanyLogo = ivCompanyLogo;
        this.ivFlowArrow = ivFlowArrow;
        this.llAlertHeader = llAlertHeader;
        this.llAlertInfo = llAlertInfo;
        this.llCheckSummary = llCheckSummary;
        this.llCompanyCard = llCompanyCard;
        this.llFlowHeader = llFlowHeader;
        this.llFlowRecords = llFlowRecords;
        this.llFourChecks = llFourChecks;
        this.llNameRow = llNameRow;
        this.llPropagandaEducation = llPropagandaEducation;
        this.llPropagandaPhotos = llPropagandaPhotos;
        this.llSignaturePhotos = llSignaturePhotos;
        this.llSitePhotos = llSitePhotos;
        this.llTags = llTags;
        this.llTagsInput = llTagsInput;
        this.llVerifyReportPhotos = llVerifyReportPhotos;
        this.tvAddTag = tvAddTag;
        this.tvAlertToggle = tvAlertToggle;
        this.tvCheckResult = tvCheckResult;
        this.tvCompanyName = tvCompanyName;
        this.tvCreditCode = tvCreditCode;
        this.tvFlowToggle = tvFlowToggle;
        this.tvLabelCheckDesc = tvLabelCheckDesc;
        this.tvLabelCheckResult = tvLabelCheckResult;
        this.tvLabelEnterpriseTags = tvLabelEnterpriseTags;
        this.tvLabelPropagandaContent = tvLabelPropagandaContent;
        this.tvLabelPropagandaParticipants = tvLabelPropagandaParticipants;
        this.tvLabelPropagandaPhotos = tvLabelPropagandaPhotos;
        this.tvLabelPropagandaTopic = tvLabelPropagandaTopic;
        this.tvLabelSignature = tvLabelSignature;
        this.tvLabelSitePhotos = tvLabelSitePhotos;
        this.tvLabelVerifyReport = tvLabelVerifyReport;
        this.tvRiskLevel = tvRiskLevel;
        this.tvSave = tvSave;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTestFill = tvTestFill;
    }

    /**
     * Implements ViewBinding by returning the same root object that bind cast and stored, not a
     * fresh lookup.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attachment, so the root's
     * layout parameters are not resolved against any parent.
     */
    @NonNull
    public static ActivityRqhcSichaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRqhcSichaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment while still giving the parent, so the inflater can
        // build matching layout params without adding the view; adding is done explicitly below.
        View root = inflater.inflate(R.layout.activity_rqhc_sicha, parent, false);
        // With attachToParent true and a null parent this dereference throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation means a layout missing any required id fails here, before
        // the caller ever receives a partial binding.
        return bind(root);
    }

    /**
     * Works on an already inflated view tree as well as on inflate's output, which lets callers
     * bind a view that was inflated elsewhere.
     */
    @NonNull
    public static ActivityRqhcSichaBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the id that failed and the
        // error below reports that id.
        int id;
        // Labeled block: any break skips the constructor call and falls through to the error path,
        // so the lookups stop at the first missing view. For example, if only
        // et_propaganda_content is absent, the message names it and no later id is checked.
        missingId: {
        id = R.id.et_check_desc;
        // findChildViewById searches beneath rootView and its result is cast to the declared type,
        // so a view with the right id but a wrong class throws ClassCastException rather than
        // reaching the null check.
        EditText etCheckDesc = ViewBindings.findChildViewById(rootView, id);
        if (etCheckDesc == null) {
            break missingId;
        }

        id = R.id.et_propaganda_content;
        EditText etPropagandaContent = ViewBindings.findChildViewById(rootView, id);
        if (etPropagandaContent == null) {
            break missingId;
        }

        id = R.id.et_propaganda_participants;
        EditText etPropagandaParticipants = ViewBindings.findChildViewById(rootView, id);
        if (etPropagandaParticipants == null) {
            break missingId;
        }

        id = R.id.et_propaganda_topic;
        EditText etPropagandaTopic = ViewBindings.findChildViewById(rootView, id);
        if (etPropagandaTopic == null) {
            break missingId;
        }

        id = R.id.iv_alert_arrow;
        ImageView ivAlertArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivAlertArrow == null) {
            break missingId;
        }

        id = R.id.iv_arrow_right;
        ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowRight == null) {
            break missingId;
        }

        id = R.id.iv_company_logo;
        ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivCompanyLogo == null) {
            break missingId;
        }

        id = R.id.iv_flow_arrow;
        ImageView ivFlowArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivFlowArrow == null) {
            break missingId;
        }

        id = R.id.ll_alert_header;
        LinearLayout llAlertHeader = ViewBindings.findChildViewById(rootView, id);
        if (llAlertHeader == null) {
            break missingId;
        }

        id = R.id.ll_alert_info;
        LinearLayout llAlertInfo = ViewBindings.findChildViewById(rootView, id);
        if (llAlertInfo == null) {
            break missingId;
        }

        id = R.id.ll_check_summary;
        LinearLayout llCheckSummary = ViewBindings.findChildViewById(rootView, id);
        if (llCheckSummary == null) {
            break missingId;
        }

        id = R.id.ll_company_card;
        // The assignment target fixes the expected class, so this lookup succeeds only if the
        // layout's element with this id is a ConstraintLayout.
        ConstraintLayout llCompanyCard = ViewBindings.findChildViewById(rootView, id);
        if (llCompanyCard == null) {
            break missingId;
        }

        id = R.id.ll_flow_header;
        LinearLayout llFlowHeader = ViewBindings.findChildViewById(rootView, id);
        if (llFlowHeader == null) {
            break missingId;
        }

        id = R.id.ll_flow_records;
        LinearLayout llFlowRecords = ViewBindings.findChildViewById(rootView, id);
        if (llFlowRecords == null) {
            break missingId;
        }

        id = R.id.ll_four_checks;
        LinearLayout llFourChecks = ViewBindings.findChildViewById(rootView, id);
        if (llFourChecks == null) {
            break missingId;
        }

        id = R.id.ll_name_row;
        LinearLayout llNameRow = ViewBindings.findChildViewById(rootView, id);
        if (llNameRow == null) {
            break missingId;
        }

        id = R.id.ll_propaganda_education;
        LinearLayout llPropagandaEducation = ViewBindings.findChildViewById(rootView, id);
        if (llPropagandaEducation == null) {
            break missingId;
        }

        id = R.id.ll_propaganda_photos;
        LinearLayout llPropagandaPhotos = ViewBindings.findChildViewById(rootView, id);
        if (llPropagandaPhotos == null) {
            break missingId;
        }

        id = R.id.ll_signature_photos;
        LinearLayout llSignaturePhotos = ViewBindings.findChildViewById(rootView, id);
        if (llSignaturePhotos == null) {
            break missingId;
        }

        id = R.id.ll_site_photos;
        LinearLayout llSitePhotos = ViewBindings.findChildViewById(rootView, id);
        if (llSitePhotos == null) {
            break missingId;
        }

        id = R.id.ll_tags;
        // Same pattern for the custom layout class: the found view must be an XFlowLayout
        // instance.
        XFlowLayout llTags = ViewBindings.findChildViewById(rootView, id);
        if (llTags == null) {
            break missingId;
        }

        id = R.id.ll_tags_input;
        XFlowLayout llTagsInput = ViewBindings.findChildViewById(rootView, id);
        if (llTagsInput == null) {
            break missingId;
        }

        id = R.id.ll_verify_report_photos;
        LinearLayout llVerifyReportPhotos = ViewBindings.findChildViewById(rootView, id);
        if (llVerifyReportPhotos == null) {
            break missingId;
        }

        id = R.id.tv_add_tag;
        TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
        if (tvAddTag == null) {
            break missingId;
        }

        id = R.id.tv_alert_toggle;
        TextView tvAlertToggle = ViewBindings.findChildViewById(rootView, id);
        if (tvAlertToggle == null) {
            break missingId;
        }

        id = R.id.tv_check_result;
        TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
        if (tvCheckResult == null) {
            break missingId;
        }

        id = R.id.tv_company_name;
        TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
        if (tvCompanyName == null) {
            break missingId;
        }

        id = R.id.tv_credit_code;
        TextView tvCreditCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCreditCode == null) {
            break missingId;
        }

        id = R.id.tv_flow_toggle;
        TextView tvFlowToggle = ViewBindings.findChildViewById(rootView, id);
        if (tvFlowToggle == null) {
            break missingId;
        }

        id = R.id.tv_label_check_desc;
        TextView tvLabelCheckDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelCheckDesc == null) {
            break missingId;
        }

        id = R.id.tv_label_check_result;
        TextView tvLabelCheckResult = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelCheckResult == null) {
            break missingId;
        }

        id = R.id.tv_label_enterprise_tags;
        TextView tvLabelEnterpriseTags = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelEnterpriseTags == null) {
            break missingId;
        }

        id = R.id.tv_label_propaganda_content;
        TextView tvLabelPropagandaContent = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelPropagandaContent == null) {
            break missingId;
        }

        id = R.id.tv_label_propaganda_participants;
        TextView tvLabelPropagandaParticipants = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelPropagandaParticipants == null) {
            break missingId;
        }

        id = R.id.tv_label_propaganda_photos;
        TextView tvLabelPropagandaPhotos = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelPropagandaPhotos == null) {
            break missingId;
        }

        id = R.id.tv_label_propaganda_topic;
        TextView tvLabelPropagandaTopic = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelPropagandaTopic == null) {
            break missingId;
        }

        id = R.id.tv_label_signature;
        TextView tvLabelSignature = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelSignature == null) {
            break missingId;
        }

        id = R.id.tv_label_site_photos;
        TextView tvLabelSitePhotos = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelSitePhotos == null) {
            break missingId;
        }

        id = R.id.tv_label_verify_report;
        TextView tvLabelVerifyReport = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelVerifyReport == null) {
            break missingId;
        }

        id = R.id.tv_risk_level;
        // The lookup is cast to ImageView to match the field type, independent of the id's prefix.
        ImageView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvRiskLevel == null) {
            break missingId;
        }

        id = R.id.tv_save;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            break missingId;
        }

        id = R.id.tv_tag1;
        TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
        if (tvTag1 == null) {
            break missingId;
        }

        id = R.id.tv_tag2;
        TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTag2 == null) {
            break missingId;
        }

        id = R.id.tv_test_fill;
        TextView tvTestFill = ViewBindings.findChildViewById(rootView, id);
        if (tvTestFill == null) {
            break missingId;
        }

        // Reached only when every lookup above was non-null. The root cast happens here, so a root
        // that is not a CoordinatorLayout fails only after all child checks pass.
        return new ActivityRqhcSichaBinding((CoordinatorLayout) rootView, etCheckDesc,
                etPropagandaContent, etPropagandaParticipants, etPropagandaTopic, ivAlertArrow,
                ivArrowRight, ivCompanyLogo, ivFlowArrow, llAlertHeader, llAlertInfo,
                llCheckSummary, llCompanyCard, llFlowHeader, llFlowRecords, llFourChecks,
                llNameRow, llPropagandaEducation, llPropagandaPhotos, llSignaturePhotos,
                llSitePhotos, llTags, llTagsInput, llVerifyReportPhotos, tvAddTag, tvAlertToggle,
                tvCheckResult, tvCompanyName, tvCreditCode, tvFlowToggle, tvLabelCheckDesc,
                tvLabelCheckResult, tvLabelEnterpriseTags, tvLabelPropagandaContent,
                tvLabelPropagandaParticipants, tvLabelPropagandaPhotos, tvLabelPropagandaTopic,
                tvLabelSignature, tvLabelSitePhotos, tvLabelVerifyReport, tvRiskLevel, tvSave, tvTag1,
                tvTag2, tvTestFill);
        }
        // Only reached through a break. getResourceName turns the numeric id held in id into its
        // readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException carrying the resource name, not as a
        // null return, so callers never receive a binding with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
