/*
 * Gives typed, non-null access to the cancel, confirm and sample-number views of the
 * dialog_sample_confirm layout under its FrameLayout root. Both inflate overloads end in bind,
 * which looks up each required id and builds the object only when all three are found, so no field
 * is ever null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 采样确认对话框 ViewBinding 类
 */
public final class DialogSampleConfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvSampleNumber;

    private DialogSampleConfirmBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull TextView tvSampleNumber) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvSampleNumber = tvSampleNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSampleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSampleConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build the root's
        // layout params; attaching, when asked for, happens separately below.
        View root = inflater.inflate(R.layout.dialog_sample_confirm, parent, false);
        // Only this branch touches parent, so a null parent is accepted as long as attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSampleConfirmBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Lookups run in the order btn_cancel, btn_confirm, tv_sample_number; if several are
        // absent, only the first is named.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_sample_number;
            TextView tvSampleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleNumber == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new DialogSampleConfirmBinding((FrameLayout) rootView, btnCancel, btnConfirm,
                    tvSampleNumber);
        }
        // getResourceName gives the package:type/entry name, so a missing cancel button yields a
        // message ending in id/btn_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
