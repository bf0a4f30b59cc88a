/*
 * Binds the item_alert_manage_list layout, rooted in a CardView, to three TextView fields. inflate
 * builds the tree, bind finds each child by id and stops with a NullPointerException naming the
 * first id not found, and the private constructor stores the results. Callers read the root
 * through getRoot and the text views through the public fields.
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

public final class ItemAlertManageListBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    @NonNull public final TextView tvIdCard;
    @NonNull public final TextView tvRegional;
    @NonNull public final TextView tvTitle;
    /**
     * All three parameters after the root are TextView, so a swapped argument in bind would
     * compile and bind a field to the wrong view.
     */
    private ItemAlertManageListBinding(@NonNull CardView rootView, @NonNull TextView tvIdCard,
                                       @NonNull TextView tvRegional, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvIdCard = tvIdCard;
        this.tvRegional = tvRegional;
        this.tvTitle = tvTitle;
    }
    @NonNull
    @Override public CardView getRoot() { return rootView; }
    /**
     * Passes a null parent, so the root's layout params from the XML are not applied and the view
     * is attached nowhere.
     */
    @NonNull public static ItemAlertManageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemAlertManageListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alert_manage_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull public static ItemAlertManageListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_id_card;
        final TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
        if (tvIdCard == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_regional;
        final TextView tvRegional = ViewBindings.findChildViewById(rootView, id);
        if (tvRegional == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_title;
        final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The CardView cast comes after all three lookups, so a root of another class fails only
        // once every child has been found.
        return new ItemAlertManageListBinding((CardView) rootView, tvIdCard, tvRegional, tvTitle);
    }
}
