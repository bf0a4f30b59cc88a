/*
 * Holds typed references to the views of one inflated device-control card layout, whose root is a
 * CardView. A binding comes either from inflate, which creates the view tree and hands it to bind,
 * or from bind called directly on a tree that already exists. bind looks up each of the ten
 * required children by resource ID in a fixed order and builds the instance only when every one is
 * found. The references are final, so a binding stays tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * A view binding class for the layout {@code R.layout.item_device_control_card}.
 */
public final class ItemDeviceControlCardBinding implements ViewBinding {
        /**
         * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
         * CardView so callers need no cast.
         */
        @NonNull
        private final CardView rootView;
        @NonNull
        public final ImageView icon;
        @NonNull
        public final LinearLayout llCnt;
        @NonNull
        public final LinearLayout llInteger;
        @NonNull
        public final TextView text;
        @NonNull
        public final TextView tvAmount;
        @NonNull
        public final TextView tvClean;
        @NonNull
        public final TextView tvCnt;
        @NonNull
        public final TextView tvInteger;
        @NonNull
        public final TextView tvSlotNum;
        @NonNull
        public final TextView tvType;

        /**
         * Private, so instances come only from bind, which has already found every argument under
         * the same root.
         */
        private ItemDeviceControlCardBinding(@NonNull CardView rootView, @NonNull ImageView icon,
                        @NonNull LinearLayout llCnt, @NonNull LinearLayout llInteger, @NonNull TextView text,
                        @NonNull TextView tvAmount, @NonNull TextView tvClean, @NonNull TextView tvCnt,
                        @NonNull TextView tvInteger, @NonNull TextView tvSlotNum, @NonNull TextView tvType) {
                this.rootView = rootView;
                this.icon = icon;
                this.llCnt = llCnt;
                this.llInteger = llInteger;
                this.text = text;
                this.tvAmount = tvAmount;
                this.tvClean = tvClean;
                this.tvCnt = tvCnt;
                this.tvInteger = tvInteger;
                this.tvSlotNum = tvSlotNum;
                this.tvType = tvType;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return rootView;
        }

        /**
         * Inflates with no parent, so the root gets no layout params from a container and is left
         * detached until the caller adds it somewhere.
         */
        @NonNull
        public static ItemDeviceControlCardBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemDeviceControlCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // The inflater is always told not to attach; a non-null parent here only supplies
                // layout params for the root, and attaching is done by hand below.
                View root = inflater.inflate(R.layout.item_device_control_card, parent, false);
                // When attachToParent is true the parent must be non-null, because addView is
                // called on it directly.
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemDeviceControlCardBinding bind(@NonNull View rootView) {
                // Declared outside the labelled block so that, after a break, it still holds the
                // ID of the lookup that failed.
                int id;
                // Each step sets id first and then breaks out of this block on null, which skips
                // the return and falls through to the exception below with id naming the first
                // missing view.
                missingId: {
                        id = R.id.icon;
                        // Searches the views beneath rootView, not rootView itself; a match of the
                        // wrong class fails with ClassCastException at this assignment rather than
                        // returning null.
                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon == null) {
                                break missingId;
                        }

                        id = R.id.ll_cnt;
                        LinearLayout llCnt = ViewBindings.findChildViewById(rootView, id);
                        if (llCnt == null) {
                                break missingId;
                        }

                        id = R.id.ll_integer;
                        LinearLayout llInteger = ViewBindings.findChildViewById(rootView, id);
                        if (llInteger == null) {
                                break missingId;
                        }

                        id = R.id.text;
                        TextView text = ViewBindings.findChildViewById(rootView, id);
                        if (text == null) {
                                break missingId;
                        }

                        id = R.id.tv_amount;
                        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                        if (tvAmount == null) {
                                break missingId;
                        }

                        id = R.id.tv_clean;
                        TextView tvClean = ViewBindings.findChildViewById(rootView, id);
                        if (tvClean == null) {
                                break missingId;
                        }

                        id = R.id.tv_cnt;
                        TextView tvCnt = ViewBindings.findChildViewById(rootView, id);
                        if (tvCnt == null) {
                                break missingId;
                        }

                        id = R.id.tv_integer;
                        TextView tvInteger = ViewBindings.findChildViewById(rootView, id);
                        if (tvInteger == null) {
                                break missingId;
                        }

                        id = R.id.tv_slot_num;
                        TextView tvSlotNum = ViewBindings.findChildViewById(rootView, id);
                        if (tvSlotNum == null) {
                                break missingId;
                        }

                        id = R.id.tv_type;
                        TextView tvType = ViewBindings.findChildViewById(rootView, id);
                        if (tvType == null) {
                                break missingId;
                        }

                        // The cast requires rootView to be the layout's CardView root; any other
                        // view type throws ClassCastException here, after all lookups have
                        // succeeded.
                        return new ItemDeviceControlCardBinding((CardView) rootView, icon, llCnt, llInteger, text,
                                        tvAmount, tvClean, tvCnt, tvInteger, tvSlotNum, tvType);
                }
                // Example: if tv_clean is absent, the first five lookups succeed, id is
                // R.id.tv_clean at the break, and getResourceName yields a name of the form
                // package:id/tv_clean for the message.
                String missingId = rootView.getResources().getResourceName(id);
                // Thrown as NullPointerException, so code that wants to handle a missing view must
                // catch that type.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
