/*
 * Binds a small item layout, rooted at a LinearLayout, to one image view and one text view. bind
 * requires both to be found under the root before it constructs anything, and inflate creates the
 * tree and passes it through bind.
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
 * A view binding class for the layout {@code R.layout.item_employee_superior}.
 */
public final class ItemEmployeeSuperiorBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        /**
         * The binding sets no image or state on this view, so what it shows comes from the layout
         * or from the caller.
         */
        @NonNull
        public final ImageView ivCheck;
        @NonNull
        public final TextView tvName;

        private ItemEmployeeSuperiorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
                        @NonNull TextView tvName) {
                this.rootView = rootView;
                this.ivCheck = ivCheck;
                this.tvName = tvName;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemEmployeeSuperiorBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemEmployeeSuperiorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // The parent, when given, only shapes the root's layout params; adding to it
                // happens below, and only on request.
                View root = inflater.inflate(R.layout.item_employee_superior, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemEmployeeSuperiorBinding bind(@NonNull View rootView) {
                int id;
                // Two lookups run, iv_check then tv_name; a missing iv_check is the one reported,
                // even when tv_name is absent too.
                missingId: {
                        id = R.id.iv_check;
                        ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
                        if (ivCheck == null) {
                                break missingId;
                        }

                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName == null) {
                                break missingId;
                        }

                        // The cast requires the root to be the layout's top-level LinearLayout.
                        return new ItemEmployeeSuperiorBinding((LinearLayout) rootView, ivCheck, tvName);
                }
                // Uses the resource name rather than the raw integer so the message shows which ID
                // was missing.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
