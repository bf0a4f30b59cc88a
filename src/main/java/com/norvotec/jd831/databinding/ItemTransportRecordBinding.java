/*
 * Binds the transport record list item, a CardView root, to eighteen typed child views: action
 * text views, images, tag views, divider views, an action row and a tag row. inflate loads the
 * item layout and hands its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind walks the children in a fixed order and stops at the first missing one with an
 * exception naming it. Otherwise it passes all of them to the private constructor in the same
 * order. Every field is final and non-null once an instance exists.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 运输记录列表item布局绑定
 */
public final class ItemTransportRecordBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Held as TextView rather than Button, so callers get only TextView methods on these two
     * action views.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnCancelAction;

    /**
     * Held as a plain View, like viewLine, so callers can change only generic properties such as
     * visibility.
     */
    @NonNull
    public final View dividerTags;

    @NonNull
    public final ImageView ivFa;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivShou;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvFhCompany;

    @NonNull
    public final TextView tvFhTime;

    @NonNull
    public final TextView tvShAddress;

    @NonNull
    public final TextView tvShTime;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTagPendingFill;

    @NonNull
    public final TextView tvYdNo;

    @NonNull
    public final View viewLine;

    /**
     * Parameter order matches the field order and the order of lookups in bind; a new view has to
     * be added in all three places.
     */
    private ItemTransportRecordBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
            @NonNull TextView btnCancelAction, @NonNull View dividerTags, @NonNull ImageView ivFa,
            @NonNull ImageView ivQrCode, @NonNull ImageView ivShou, @NonNull LinearLayout layoutActions,
            @NonNull LinearLayout llTags, @NonNull TextView tvFhCompany, @NonNull TextView tvFhTime,
            @NonNull TextView tvShAddress, @NonNull TextView tvShTime, @NonNull TextView tvStatus,
            @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTagPendingFill,
            @NonNull TextView tvYdNo, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnCancelAction = btnCancelAction;
        this.dividerTags = dividerTags;
        this.ivFa = ivFa;
        this.ivQrCode = ivQrCode;
        this.ivShou = ivShou;
        this.layoutActions = layoutActions;
        this.llTags = llTags;
        this.tvFhCompany = tvFhCompany;
        this.tvFhTime = tvFhTime;
        this.tvShAddress = tvShAddress;
        this.tvShTime = tvShTime;
        this.tvStatus = tvStatus;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTagPendingFill = tvTagPendingFill;
        this.tvYdNo = tvYdNo;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransportRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true, the parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_transport_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransportRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The eighteen lookups run in field order and share one shape: set id, look up, break on
        // null. Leaving the block keeps the last id tried. For example, if tv_sh_time is missing,
        // the message names it and the lookups from tv_status on are skipped.
        missingId: {
            id = R.id.btn_action;
            // The lookup's result type is inferred from the variable, so a view of another class
            // under this id throws ClassCastException here instead of returning null.
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_cancel_action;
            TextView btnCancelAction = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelAction == null) {
                break missingId;
            }

            id = R.id.divider_tags;
            View dividerTags = ViewBindings.findChildViewById(rootView, id);
            if (dividerTags == null) {
                break missingId;
            }

            id = R.id.iv_fa;
            ImageView ivFa = ViewBindings.findChildViewById(rootView, id);
            if (ivFa == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_shou;
            ImageView ivShou = ViewBindings.findChildViewById(rootView, id);
            if (ivShou == null) {
                break missingId;
            }

            id = R.id.layout_actions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tv_fh_company;
            TextView tvFhCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvFhCompany == null) {
                break missingId;
            }

            id = R.id.tv_fh_time;
            TextView tvFhTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFhTime == null) {
                break missingId;
            }

            id = R.id.tv_sh_address;
            TextView tvShAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShAddress == null) {
                break missingId;
            }

            id = R.id.tv_sh_time;
            TextView tvShTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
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

            id = R.id.tv_tag_pending_fill;
            TextView tvTagPendingFill = ViewBindings.findChildViewById(rootView, id);
            if (tvTagPendingFill == null) {
                break missingId;
            }

            id = R.id.tv_yd_no;
            TextView tvYdNo = ViewBindings.findChildViewById(rootView, id);
            if (tvYdNo == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. Swapping two of the same type, such as
            // tvTag1 and tvTag2, would compile but bind the wrong views.
            return new ItemTransportRecordBinding((CardView) rootView, btnAction, btnCancelAction, dividerTags,
                    ivFa, ivQrCode, ivShou, layoutActions, llTags, tvFhCompany, tvFhTime, tvShAddress, tvShTime,
                    tvStatus, tvTag1, tvTag2, tvTagPendingFill, tvYdNo, viewLine);
        }
        // getResourceName gives the id's full name, package and type included, for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
