/*
 * Holds typed references to the views of the item_talk_list layout: a CardView root with an
 * ImageView, three LinearLayouts and four TextViews. Callers go through inflate or call bind on an
 * existing root. bind finds each child by R.id, in order, and calls the private constructor only
 * when all eight exist; otherwise it throws with the first missing ID. Its IDs match those of
 * ItemSignListBinding except that tv_time replaces recycle_time, and because R.id constants are
 * shared by name, both classes look up the same numeric IDs.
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
 * rootView是布局文件中的跟布局控件
 */
public final class ItemTalkListBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; bind casts its argument to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSpTag;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvPeople;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemTalkListBinding(@NonNull CardView rootView, @NonNull ImageView ivSpTag,
                                @NonNull LinearLayout lin, @NonNull LinearLayout lin1, @NonNull LinearLayout ll,
                                @NonNull TextView tvInfo, @NonNull TextView tvPeople, @NonNull TextView tvTime,
                                @NonNull TextView tvTitle) {
        // bind is the only caller and passes only non-null references, so these fields never hold
        // null.
        this.rootView = rootView;
        this.ivSpTag = ivSpTag;
        this.lin = lin;
        this.lin1 = lin1;
        this.ll = ll;
        this.tvInfo = tvInfo;
        this.tvPeople = tvPeople;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * 获取根布局控件
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * 绑定控件引用
     */
    @NonNull
    public static ItemTalkListBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being searched; after a break it identifies the missing view.
        int id;
        // Leaving this block by break skips the return and reaches the throw below.
        missingId:
        {
            // The search order fixes which ID is reported; for example, a layout missing both lin1
            // and tv_title reports lin1.
            id = R.id.iv_sp_tag;
            ImageView ivSpTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSpTag == null) {
                break missingId;
            }

            id = R.id.lin;
            LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
                break missingId;
            }

            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_people;
            TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvPeople == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight checks pass; a root that is not a CardView causes
            // ClassCastException here.
            return new ItemTalkListBinding((CardView) rootView, ivSpTag, lin, lin1, ll, tvInfo, tvPeople,
                    tvTime, tvTitle);
        }
        // The numeric ID becomes a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is inflated without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so inflate returns the CardView, not the parent; attaching is
        // then done separately.
        View root = inflater.inflate(R.layout.item_talk_list, parent, false);
        // When true, this needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a bind failure leaves the view already added.
        return bind(root);
    }

}
