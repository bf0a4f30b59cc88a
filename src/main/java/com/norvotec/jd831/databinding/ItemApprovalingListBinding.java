/*
 * Binds the item_approvaling_list layout to typed references. inflate builds the tree from the
 * resource, bind looks up six children by id and throws on the first one absent, and the private
 * constructor stores them with the LinearLayout root. Callers read the root through getRoot and
 * the children through the public final fields, none of which change after binding.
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

public final class ItemApprovalingListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivTag;
    @NonNull public final TextView tvBz;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvZt;
    /**
     * Declared as plain View, so the view_two lookup accepts any view class, and callers get only
     * View methods unless they cast.
     */
    @NonNull public final View viewTwo;
    /**
     * tvBz, tvName, tvTime and tvZt share the TextView type, so the argument order in bind must
     * match these parameters exactly; a swap would still compile.
     */
    private ItemApprovalingListBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivTag, @NonNull TextView tvBz,
                                       @NonNull TextView tvName, @NonNull TextView tvTime,
                                       @NonNull TextView tvZt, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvBz = tvBz;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvZt = tvZt;
        this.viewTwo = viewTwo;
    }
    @NonNull
    @Override public LinearLayout getRoot() { return rootView; }
    @NonNull public static ItemApprovalingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemApprovalingListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_approvaling_list, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it directly. inflate was told not to attach, so this line is the only place
        // the root joins the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Lookups run in field order from iv_tag to view_two. If tv_time were missing, the first three
     * would pass and the message would end with the resource name of tv_time.
     */
    @NonNull public static ItemApprovalingListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_tag;
        final ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
        if (ivTag == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_bz;
        final TextView tvBz = ViewBindings.findChildViewById(rootView, id);
        if (tvBz == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_name;
        final TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_time;
        final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_zt;
        final TextView tvZt = ViewBindings.findChildViewById(rootView, id);
        if (tvZt == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.view_two;
        final View viewTwo = ViewBindings.findChildViewById(rootView, id);
        if (viewTwo == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root is cast to LinearLayout last, after all six children are found.
        return new ItemApprovalingListBinding((LinearLayout) rootView, ivTag, tvBz, tvName, tvTime, tvZt, viewTwo);
    }
}
