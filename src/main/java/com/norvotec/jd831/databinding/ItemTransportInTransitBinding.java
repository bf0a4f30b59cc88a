/*
 * Holds typed references to the views of the in-transit transport record item: a LinearLayout
 * root, a guideline, a status icon and its container, and four text views. Both inflate methods
 * end in bind, which finds every child by id before the private constructor runs. An instance
 * therefore never holds a missing view, and its fields do not change once set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 运输记录运输中的UI列表
 */
public final class ItemTransportInTransitBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, so callers reach the item's top-level view
     * the same way as in every binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    private ItemTransportInTransitBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llStatus, @NonNull TextView tvCity,
            @NonNull TextView tvPublishTime, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivStatus = ivStatus;
        this.llStatus = llStatus;
        this.tvCity = tvCity;
        this.tvPublishTime = tvPublishTime;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransportInTransitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params; the
        // caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransportInTransitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching, so the parent only shapes the layout params and the
        // add is done below; that add requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_transport_in_transit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransportInTransitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup leaves the labeled block with id still holding that view's id; only a
        // full run of lookups reaches the return. For example, if tv_city is absent, the block is
        // left after the fourth lookup and the message names tv_city, even if later views are
        // missing too.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups succeeded.
            return new ItemTransportInTransitBinding((LinearLayout) rootView, guideline, ivStatus, llStatus, tvCity,
                    tvPublishTime, tvStatus, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
