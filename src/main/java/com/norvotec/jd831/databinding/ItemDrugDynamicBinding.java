/*
 * Binds the drug-dynamic card layout, rooted at a CardView, to a status indicator view and two
 * text views. bind finds the three children under the root in order and constructs the binding
 * only when all of them exist, while inflate creates the tree and routes it through bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * A view binding class for the layout {@code R.layout.item_drug_dynamic}.
 */
public final class ItemDrugDynamicBinding implements ViewBinding {
        @NonNull
        private final CardView rootView;
        /**
         * Typed as plain View, so only View methods such as visibility or background are available
         * on it without a cast.
         */
        @NonNull
        public final View statusDot;
        @NonNull
        public final TextView tvContent;
        @NonNull
        public final TextView tvDate;

        private ItemDrugDynamicBinding(@NonNull CardView rootView, @NonNull View statusDot,
                        @NonNull TextView tvContent, @NonNull TextView tvDate) {
                this.rootView = rootView;
                this.statusDot = statusDot;
                this.tvContent = tvContent;
                this.tvDate = tvDate;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemDrugDynamicBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemDrugDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // Never attaches during inflation; the root gets a parent only through the addView
                // call below.
                View root = inflater.inflate(R.layout.item_drug_dynamic, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemDrugDynamicBinding bind(@NonNull View rootView) {
                int id;
                // Three lookups run in order: status_dot, tv_content, tv_date. A null at any step
                // skips the return and reaches the throw carrying that step's ID.
                missingId: {
                        id = R.id.status_dot;
                        View statusDot = ViewBindings.findChildViewById(rootView, id);
                        if (statusDot == null) {
                                break missingId;
                        }

                        id = R.id.tv_content;
                        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                        if (tvContent == null) {
                                break missingId;
                        }

                        id = R.id.tv_date;
                        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                        if (tvDate == null) {
                                break missingId;
                        }

                        // The CardView cast requires bind to be given the card at the layout's
                        // root, not one of its children.
                        return new ItemDrugDynamicBinding((CardView) rootView, statusDot, tvContent, tvDate);
                }
                // getResourceName turns the numeric id into a readable package:id/name string, for
                // example ending in id/tv_date when only the last lookup failed.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
