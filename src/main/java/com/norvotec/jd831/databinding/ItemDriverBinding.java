/*
 * Binds the driver-entry layout, rooted at a LinearLayout, to typed fields for its three text
 * inputs and two text labels. inflate builds the tree and passes it to bind, and bind can also be
 * called on a tree that already exists. In either case the instance is constructed only after all
 * five children are located under the root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * A view binding class for the layout {@code R.layout.item_driver}.
 */
public final class ItemDriverBinding implements ViewBinding {
        /**
         * Private and returned by getRoot as a LinearLayout.
         */
        @NonNull
        private final LinearLayout rootView;
        /**
         * The EditText fields are the live input widgets, so text read from them reflects what was
         * typed into this inflated layout.
         */
        @NonNull
        public final EditText etIdNumber;
        @NonNull
        public final EditText etName;
        @NonNull
        public final EditText etPhone;
        @NonNull
        public final TextView tvDelete;
        @NonNull
        public final TextView tvDriverTitle;

        private ItemDriverBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdNumber,
                        @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvDelete,
                        @NonNull TextView tvDriverTitle) {
                this.rootView = rootView;
                this.etIdNumber = etIdNumber;
                this.etName = etName;
                this.etPhone = etPhone;
                this.tvDelete = tvDelete;
                this.tvDriverTitle = tvDriverTitle;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
                // Same as the three-argument form with a null parent and no attaching.
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // The parent may be null only when attachToParent is false; the root is then
                // created without parent-derived layout params.
                View root = inflater.inflate(R.layout.item_driver, parent, false);
                // addView with one argument appends root as the parent's last child.
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemDriverBinding bind(@NonNull View rootView) {
                int id;
                // Lookups run et_id_number, et_name, et_phone, tv_delete, tv_driver_title; only
                // the first missing ID is reported, even when several are absent.
                missingId: {
                        id = R.id.et_id_number;
                        EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
                        if (etIdNumber == null) {
                                break missingId;
                        }

                        id = R.id.et_name;
                        EditText etName = ViewBindings.findChildViewById(rootView, id);
                        if (etName == null) {
                                break missingId;
                        }

                        id = R.id.et_phone;
                        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
                        if (etPhone == null) {
                                break missingId;
                        }

                        id = R.id.tv_delete;
                        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                        if (tvDelete == null) {
                                break missingId;
                        }

                        id = R.id.tv_driver_title;
                        TextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvDriverTitle == null) {
                                break missingId;
                        }

                        // rootView must be the layout's LinearLayout root, otherwise this cast
                        // throws ClassCastException.
                        return new ItemDriverBinding((LinearLayout) rootView, etIdNumber, etName, etPhone, tvDelete,
                                        tvDriverTitle);
                }
                // Example: a tree lacking et_phone passes the first two lookups and breaks with id
                // equal to R.id.et_phone, so the message names that ID.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
