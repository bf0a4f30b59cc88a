/*
 * Binds the pending transport record item layout, a LinearLayout root holding four text views and
 * one image view, to typed fields. Both inflate methods end in bind. bind finds every view by id
 * before the private constructor runs, so an instance exists only when all five views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 运输记录待处理的UI列表
 */
public final class ItemTransportPendingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPublishTime;

    /**
     * Typed as ImageView despite the tv prefix, so callers set an image on it, not text.
     */
    @NonNull
    public final ImageView tvStatus;

    @NonNull
    public final TextView tvTitle;

    private ItemTransportPendingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
            @NonNull TextView tvDescription, @NonNull TextView tvPublishTime, @NonNull ImageView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCity = tvCity;
        this.tvDescription = tvDescription;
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
    public static ItemTransportPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransportPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false leaves attaching to the addView call below; that call needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_transport_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransportPendingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order. The first null breaks out with id holding that view's id, so
        // only the first missing view is named.
        missingId: {
            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which fails with ClassCastException for any other
            // root type.
            return new ItemTransportPendingBinding((LinearLayout) rootView, tvCity, tvDescription, tvPublishTime,
                    tvStatus, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/name, for example
        // one ending in id/tv_city.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
