/*
 * Binds the item_fydt_item card layout, rooted at a CardView, to a rounded image view and four
 * text views. inflate creates the tree and routes it through bind. bind finds each child under the
 * root in a fixed order and constructs the binding only when all five are present, throwing with
 * the first missing ID otherwise. The binding sets no content on the views.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout {@code R.layout.item_fydt_item}.
 */
public final class ItemFydtItemBinding implements ViewBinding {
        @NonNull
        private final CardView rootView;
        /**
         * Typed as RoundedImageView, so the layout must declare that class or a subclass under
         * iv_avatar; a plain ImageView with this ID makes the assignment in bind throw
         * ClassCastException.
         */
        @NonNull
        public final RoundedImageView ivAvatar;
        @NonNull
        public final TextView tvIdCard;
        @NonNull
        public final TextView tvMedicineAmount;
        @NonNull
        public final TextView tvMedicineTime;
        @NonNull
        public final TextView tvName;

        private ItemFydtItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivAvatar,
                        @NonNull TextView tvIdCard, @NonNull TextView tvMedicineAmount,
                        @NonNull TextView tvMedicineTime, @NonNull TextView tvName) {
                this.rootView = rootView;
                this.ivAvatar = ivAvatar;
                this.tvIdCard = tvIdCard;
                this.tvMedicineAmount = tvMedicineAmount;
                this.tvMedicineTime = tvMedicineTime;
                this.tvName = tvName;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return rootView;
        }

        @NonNull
        public static ItemFydtItemBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemFydtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // Inflated without attaching; if attachToParent is true, the non-null parent
                // receives the root through addView below.
                View root = inflater.inflate(R.layout.item_fydt_item, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemFydtItemBinding bind(@NonNull View rootView) {
                int id;
                // Lookup order is iv_avatar, tv_id_card, tv_medicine_amount, tv_medicine_time,
                // tv_name; each step runs only if the previous one found its view.
                missingId: {
                        id = R.id.iv_avatar;
                        RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (ivAvatar == null) {
                                break missingId;
                        }

                        // tv_id_card and tv_name are ID constants shared with other layouts; the
                        // search stays under this rootView, so only this card's views can match.
                        id = R.id.tv_id_card;
                        TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
                        if (tvIdCard == null) {
                                break missingId;
                        }

                        id = R.id.tv_medicine_amount;
                        TextView tvMedicineAmount = ViewBindings.findChildViewById(rootView, id);
                        if (tvMedicineAmount == null) {
                                break missingId;
                        }

                        id = R.id.tv_medicine_time;
                        TextView tvMedicineTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvMedicineTime == null) {
                                break missingId;
                        }

                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName == null) {
                                break missingId;
                        }

                        // The cast throws ClassCastException unless rootView is the CardView at
                        // the layout's root.
                        return new ItemFydtItemBinding((CardView) rootView, ivAvatar, tvIdCard, tvMedicineAmount,
                                        tvMedicineTime, tvName);
                }
                // Example: if tv_medicine_time is absent, the first three lookups succeed, the
                // break leaves id as R.id.tv_medicine_time, and the message names it.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
