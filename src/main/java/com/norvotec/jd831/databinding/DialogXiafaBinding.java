/*
 * Gives typed, non-null access to the cancel, confirm and tv_hcdw text views of the dialog_xiafa
 * layout under its LinearLayout root. Inflating hands the new tree to bind, which checks the three
 * ids one after another and throws on the first absent one, naming it by its resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 下发对话框ViewBinding类
 */
public final class DialogXiafaBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvHcdw;

    private DialogXiafaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvHcdw) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHcdw = tvHcdw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogXiafaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogXiafaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching, when requested, happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_xiafa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogXiafaBinding bind(@NonNull View rootView) {
        // Each id sits in its own variable so every failure branch can name the view it was
        // looking for.
        int tvCancelId = R.id.tv_cancel;
        int tvConfirmId = R.id.tv_confirm;
        int tvHcdwId = R.id.tv_hcdw;
        
        // findChildViewById searches beneath rootView; if the view under tv_cancel is not a
        // TextView, this assignment throws ClassCastException instead of reaching the null check.
        TextView tvCancel = ViewBindings.findChildViewById(rootView, tvCancelId);
        if (tvCancel == null) {
            // Throwing here stops bind before tv_confirm and tv_hcdw are searched, so the message
            // names only tv_cancel.
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(tvCancelId));
        }

        TextView tvConfirm = ViewBindings.findChildViewById(rootView, tvConfirmId);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(tvConfirmId));
        }

        TextView tvHcdw = ViewBindings.findChildViewById(rootView, tvHcdwId);
        if (tvHcdw == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(tvHcdwId));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogXiafaBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvHcdw);
    }
}
