/*
 * Binds the item_ai_assistant layout, whose root is a CardView, to typed references. inflate
 * builds the tree, bind finds the four children by id and checks each one, and the private
 * constructor stores them in final fields. Callers reach the root through getRoot and the children
 * through the public fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAiAssistantBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    /**
     * Typed as RoundedImageView from the roundedimageview library, so the iv_avatar view must be
     * of that class or the assignment in bind throws ClassCastException.
     */
    @NonNull public final RoundedImageView ivAvatar;
    @NonNull public final LinearLayout llContent;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvTitle;
    private ItemAiAssistantBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivAvatar,
                                   @NonNull LinearLayout llContent, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llContent = llContent;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    @NonNull
    @Override public CardView getRoot() { return rootView; }
    @NonNull public static ItemAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so inflate returns the CardView itself for bind. If attachToParent
        // is true, parent must not be null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_ai_assistant, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull public static ItemAiAssistantBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order and the first null result throws. For example, with iv_avatar
        // present but ll_content missing, id holds R.id.ll_content when the message is built, so
        // the error names ll_content.
        id = R.id.iv_avatar;
        final RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.ll_content;
        final LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_description;
        final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_title;
        final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The root is cast to CardView last, after all four children are found, so a layout whose
        // root is another class fails only here.
        return new ItemAiAssistantBinding((CardView) rootView, ivAvatar, llContent, tvDescription, tvTitle);
    }
}
