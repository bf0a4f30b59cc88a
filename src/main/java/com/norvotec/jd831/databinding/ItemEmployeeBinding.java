/*
 * Binds the employee card layout, rooted at a CardView, to seven text views. inflate creates the
 * tree and passes it to bind; bind checks each child under the root in a fixed order and
 * constructs the binding only once all seven are found. The binding itself sets no text and
 * attaches no listeners, so filling the views and reacting to taps is left to whoever holds it.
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
 * A view binding class for the layout {@code R.layout.item_employee}.
 */
public final class ItemEmployeeBinding implements ViewBinding {
        @NonNull
        private final CardView rootView;
        /**
         * Although the ID names it as a button, it is typed as TextView, and any click handling
         * must be attached to this reference by the caller.
         */
        @NonNull
        public final TextView tvBtnDelete;
        @NonNull
        public final TextView tvBtnEdit;
        @NonNull
        public final TextView tvEmail;
        @NonNull
        public final TextView tvIdCard;
        @NonNull
        public final TextView tvName;
        @NonNull
        public final TextView tvPhone;
        @NonNull
        public final TextView tvPosition;

        /**
         * All seven view parameters are TextView, so swapping two arguments would still compile;
         * their order must match the field order that bind passes in.
         */
        private ItemEmployeeBinding(@NonNull CardView rootView, @NonNull TextView tvBtnDelete,
                        @NonNull TextView tvBtnEdit, @NonNull TextView tvEmail, @NonNull TextView tvIdCard,
                        @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPosition) {
                this.rootView = rootView;
                this.tvBtnDelete = tvBtnDelete;
                this.tvBtnEdit = tvBtnEdit;
                this.tvEmail = tvEmail;
                this.tvIdCard = tvIdCard;
                this.tvName = tvName;
                this.tvPhone = tvPhone;
                this.tvPosition = tvPosition;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // The parent only supplies layout params unless attachToParent asks for the
                // explicit addView below.
                View root = inflater.inflate(R.layout.item_employee, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemEmployeeBinding bind(@NonNull View rootView) {
                int id;
                // Lookup order is tv_btn_delete, tv_btn_edit, tv_email, tv_id_card, tv_name,
                // tv_phone, tv_position; each step must succeed before the next one runs.
                missingId: {
                        id = R.id.tv_btn_delete;
                        TextView tvBtnDelete = ViewBindings.findChildViewById(rootView, id);
                        if (tvBtnDelete == null) {
                                break missingId;
                        }

                        id = R.id.tv_btn_edit;
                        TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
                        if (tvBtnEdit == null) {
                                break missingId;
                        }

                        id = R.id.tv_email;
                        TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
                        if (tvEmail == null) {
                                break missingId;
                        }

                        id = R.id.tv_id_card;
                        TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
                        if (tvIdCard == null) {
                                break missingId;
                        }

                        // The same R.id.tv_name constant is used by other layouts, but the search
                        // is limited to views under this rootView, so a view with that ID
                        // elsewhere is never picked up.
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

                        id = R.id.tv_position;
                        TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
                        if (tvPosition == null) {
                                break missingId;
                        }

                        // The cast throws ClassCastException unless rootView is the layout's
                        // CardView root.
                        return new ItemEmployeeBinding((CardView) rootView, tvBtnDelete, tvBtnEdit, tvEmail, tvIdCard,
                                        tvName, tvPhone, tvPosition);
                }
                // Example: if both tv_email and tv_phone are missing, the break happens at
                // tv_email, the third lookup, and tv_phone is never checked.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
