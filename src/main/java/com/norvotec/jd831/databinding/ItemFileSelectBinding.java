/*
 * Binds the file-selection item layout, rooted at a ConstraintLayout, to an icon, three text views
 * and a Guideline. inflate creates the tree and passes it to bind. bind locates each of the five
 * children under the root in a fixed order, throws on the first one it cannot find, and otherwise
 * constructs the binding with every reference set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * A view binding class for the layout {@code R.layout.item_file_select}.
 */
public final class ItemFileSelectBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;
        @NonNull
        public final TextView fileSelectItemDate;
        @NonNull
        public final ImageView fileSelectItemIcon;
        @NonNull
        public final TextView fileSelectItemLength;
        /**
         * A Guideline is a ConstraintLayout helper that positions sibling views and is not drawn;
         * keeping a reference lets callers move it at runtime, for example through
         * setGuidelinePercent or setGuidelineBegin.
         */
        @NonNull
        public final Guideline fileSelectItemLine;
        @NonNull
        public final TextView fileSelectItemName;

        /**
         * The date, length and name parameters are all TextView, so swapping them would compile
         * without error; the arguments must follow the order bind uses.
         */
        private ItemFileSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileSelectItemDate,
                        @NonNull ImageView fileSelectItemIcon, @NonNull TextView fileSelectItemLength,
                        @NonNull Guideline fileSelectItemLine, @NonNull TextView fileSelectItemName) {
                this.rootView = rootView;
                this.fileSelectItemDate = fileSelectItemDate;
                this.fileSelectItemIcon = fileSelectItemIcon;
                this.fileSelectItemLength = fileSelectItemLength;
                this.fileSelectItemLine = fileSelectItemLine;
                this.fileSelectItemName = fileSelectItemName;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // attachToRoot is always false here, so inflate never returns the parent instead
                // of the new root.
                View root = inflater.inflate(R.layout.item_file_select, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemFileSelectBinding bind(@NonNull View rootView) {
                int id;
                // Lookups run in order date, icon, length, line, name; a null at any step stops
                // the sequence there.
                missingId: {
                        id = R.id.file_select_item_date;
                        TextView fileSelectItemDate = ViewBindings.findChildViewById(rootView, id);
                        if (fileSelectItemDate == null) {
                                break missingId;
                        }

                        id = R.id.file_select_item_icon;
                        ImageView fileSelectItemIcon = ViewBindings.findChildViewById(rootView, id);
                        if (fileSelectItemIcon == null) {
                                break missingId;
                        }

                        id = R.id.file_select_item_length;
                        TextView fileSelectItemLength = ViewBindings.findChildViewById(rootView, id);
                        if (fileSelectItemLength == null) {
                                break missingId;
                        }

                        id = R.id.file_select_item_line;
                        // The Guideline is looked up like any other child, so it must carry this
                        // ID in the layout even though it is never drawn.
                        Guideline fileSelectItemLine = ViewBindings.findChildViewById(rootView, id);
                        if (fileSelectItemLine == null) {
                                break missingId;
                        }

                        id = R.id.file_select_item_name;
                        TextView fileSelectItemName = ViewBindings.findChildViewById(rootView, id);
                        if (fileSelectItemName == null) {
                                break missingId;
                        }

                        // The cast requires rootView to be the layout's ConstraintLayout root,
                        // otherwise it throws ClassCastException.
                        return new ItemFileSelectBinding((ConstraintLayout) rootView, fileSelectItemDate,
                                        fileSelectItemIcon, fileSelectItemLength, fileSelectItemLine,
                                        fileSelectItemName);
                }
                // Example: if file_select_item_line is absent, the date, icon and length lookups
                // succeed, id is R.id.file_select_item_line at the break, and the message names
                // that ID.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
