/*
 * Gives typed, final references to the views of the item_sewage_info layout: a LinearLayout root
 * holding four sets of a LinearLayout, an ImageView and a TextView, plus one more TextView.
 * Callers either inflate the layout through an inflate method or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every child by its R.id, stops at the first one not
 * found, and only then calls the private constructor. A built instance therefore has every field
 * set, and it keeps no other state.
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

/**
 * rootView是布局文件中的跟布局控件
 */
public final class ItemSewageInfoBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; it stays private and is exposed only through
     * getRoot with its concrete type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is found once by bind and never reassigned, so it stays valid for as
     * long as this binding is kept.
     */
    @NonNull
    public final ImageView ivCurrent;

    @NonNull
    public final ImageView ivDownstream;

    @NonNull
    public final ImageView ivPending;

    @NonNull
    public final ImageView ivUpstream;

    @NonNull
    public final LinearLayout layoutCurrent;

    @NonNull
    public final LinearLayout layoutDownstream;

    @NonNull
    public final LinearLayout layoutPending;

    @NonNull
    public final LinearLayout layoutUpstream;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDownstream;

    @NonNull
    public final TextView tvPending;

    @NonNull
    public final TextView tvRoute;

    @NonNull
    public final TextView tvUpstream;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemSewageInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrent,
                                  @NonNull ImageView ivDownstream, @NonNull ImageView ivPending,
                                  @NonNull ImageView ivUpstream, @NonNull LinearLayout layoutCurrent,
                                  @NonNull LinearLayout layoutDownstream, @NonNull LinearLayout layoutPending,
                                  @NonNull LinearLayout layoutUpstream, @NonNull TextView tvCurrent,
                                  @NonNull TextView tvDownstream, @NonNull TextView tvPending, @NonNull TextView tvRoute,
                                  @NonNull TextView tvUpstream) {
        // Stores the references as given; bind is the only caller and checks each lookup for null
        // first, so none of these is null.
        this.rootView = rootView;
        this.ivCurrent = ivCurrent;
        this.ivDownstream = ivDownstream;
        this.ivPending = ivPending;
        this.ivUpstream = ivUpstream;
        this.layoutCurrent = layoutCurrent;
        this.layoutDownstream = layoutDownstream;
        this.layoutPending = layoutPending;
        this.layoutUpstream = layoutUpstream;
        this.tvCurrent = tvCurrent;
        this.tvDownstream = tvDownstream;
        this.tvPending = tvPending;
        this.tvRoute = tvRoute;
        this.tvUpstream = tvUpstream;
    }

    /**
     * 获取根布局控件
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout type rather than View, so callers need no cast.
        return rootView;
    }

    /**
     * 绑定控件引用
     */
    @NonNull
    public static ItemSewageInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the ID that was not found
        // and the code after the block can name it.
        int id;
        // Labeled block: any break jumps past the return to the error code below. The label and
        // the String variable below share a name, which Java allows because labels have their own
        // namespace.
        missingId:
        {
            // Lookups run in this fixed order, so if several views are absent the error names the
            // first one in the sequence; for example, a layout lacking both iv_pending and
            // tv_route reports iv_pending.
            id = R.id.iv_current;
            ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrent == null) {
                break missingId;
            }

            id = R.id.iv_downstream;
            ImageView ivDownstream = ViewBindings.findChildViewById(rootView, id);
            if (ivDownstream == null) {
                break missingId;
            }

            id = R.id.iv_pending;
            ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
            if (ivPending == null) {
                break missingId;
            }

            id = R.id.iv_upstream;
            ImageView ivUpstream = ViewBindings.findChildViewById(rootView, id);
            if (ivUpstream == null) {
                break missingId;
            }

            id = R.id.layout_current;
            LinearLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrent == null) {
                break missingId;
            }

            id = R.id.layout_downstream;
            LinearLayout layoutDownstream = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownstream == null) {
                break missingId;
            }

            id = R.id.layout_pending;
            LinearLayout layoutPending = ViewBindings.findChildViewById(rootView, id);
            if (layoutPending == null) {
                break missingId;
            }

            id = R.id.layout_upstream;
            LinearLayout layoutUpstream = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpstream == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_downstream;
            TextView tvDownstream = ViewBindings.findChildViewById(rootView, id);
            if (tvDownstream == null) {
                break missingId;
            }

            id = R.id.tv_pending;
            TextView tvPending = ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tv_route;
            TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvRoute == null) {
                break missingId;
            }

            id = R.id.tv_upstream;
            TextView tvUpstream = ViewBindings.findChildViewById(rootView, id);
            if (tvUpstream == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ItemSewageInfoBinding((LinearLayout) rootView, ivCurrent, ivDownstream, ivPending,
                    ivUpstream, layoutCurrent, layoutDownstream, layoutPending, layoutUpstream, tvCurrent,
                    tvDownstream, tvPending, tvRoute, tvUpstream);
        }
        // Turns the failed numeric ID into its full resource name in package:type/entry form, so
        // the message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemSewageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no LayoutParams built from a parent, so
        // its layout_ attributes are not applied until some parent supplies params.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemSewageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Always inflated with attachToRoot false: the parent, when given, only supplies
        // LayoutParams, and the inflated view itself is returned so bind gets the layout's root.
        // Inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.item_sewage_info, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if bind throws, the view has already been added to
        // the parent.
        return bind(root);
    }

}
