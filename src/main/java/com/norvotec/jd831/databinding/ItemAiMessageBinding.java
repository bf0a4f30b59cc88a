/*
 * Binds the item_ai_message layout to typed references. inflate builds the tree from the resource,
 * bind looks up three children by id and throws on the first one that is absent, and the private
 * constructor keeps them with the LinearLayout root. Each instance stays tied to the one tree it
 * was bound to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemAiMessageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout thinkingLayout;
    @NonNull public final TextView tvThinkingContent;
    /**
     * contentLayout and thinkingLayout share a type, so swapping them in the constructor call
     * would still compile. The argument order in bind must keep matching this parameter order.
     */
    private ItemAiMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                 @NonNull LinearLayout thinkingLayout, @NonNull TextView tvThinkingContent) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.thinkingLayout = thinkingLayout;
        this.tvThinkingContent = tvThinkingContent;
    }
    @NonNull
    @Override public LinearLayout getRoot() { return rootView; }
    @NonNull public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done on the next
        // line so that inflate returns the layout's root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_ai_message, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Accepts any view that holds the three ids, including one inflated without this class.
     */
    @NonNull public static ItemAiMessageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.content_layout;
        final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.thinking_layout;
        final LinearLayout thinkingLayout = ViewBindings.findChildViewById(rootView, id);
        if (thinkingLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_thinking_content;
        final TextView tvThinkingContent = ViewBindings.findChildViewById(rootView, id);
        if (tvThinkingContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The LinearLayout cast runs only after all three lookups succeed.
        return new ItemAiMessageBinding((LinearLayout) rootView, contentLayout, thinkingLayout, tvThinkingContent);
    }
}
