/*
 * Holds typed references to the views of the item_sign_list layout, whose root is a CardView
 * containing an ImageView, three LinearLayouts, a RecyclerView and three TextViews. Both inflate
 * methods end in bind, which finds each child by R.id in a fixed order. It builds the instance
 * only when none is missing; otherwise it throws, naming the first absent ID. The RecyclerView is
 * only held here; nothing in this class sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * rootView是布局文件中的跟布局控件
 */
public final class ItemSignListBinding implements ViewBinding {

    /**
     * The CardView root; bind casts the given view to CardView, so binding a view of another type
     * fails with ClassCastException after all lookups pass.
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
    public final RecyclerView recycleTime;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvPeople;

    @NonNull
    public final TextView tvTitle;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemSignListBinding(@NonNull CardView rootView, @NonNull ImageView ivSpTag,
                                @NonNull LinearLayout lin, @NonNull LinearLayout lin1, @NonNull LinearLayout ll,
                                @NonNull RecyclerView recycleTime, @NonNull TextView tvInfo,
                                @NonNull TextView tvPeople, @NonNull TextView tvTitle) {
        // Only bind calls this private constructor, and only after checking that every reference
        // is non-null.
        this.rootView = rootView;
        this.ivSpTag = ivSpTag;
        this.lin = lin;
        this.lin1 = lin1;
        this.ll = ll;
        this.recycleTime = recycleTime;
        this.tvInfo = tvInfo;
        this.tvPeople = tvPeople;
        this.tvTitle = tvTitle;
    }

    /**
     * 获取根布局控件
     */
    @NonNull
    @Override
    public CardView getRoot() {
        // Typed as CardView so card properties can be set on it without a cast.
        return rootView;
    }

    /**
     * 绑定控件引用
     */
    @NonNull
    public static ItemSignListBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so a failed lookup can be reported by name
        // below.
        int id;
        // Any break leaves this block and skips the return, falling through to the exception.
        missingId:
        {
            // Order matters only for the message: when several views are absent, the first in this
            // list is the one reported.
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

            // Assigned to a RecyclerView variable, so an element with this ID of another class
            // causes ClassCastException at this assignment rather than a null result.
            id = R.id.recycle_time;
            RecyclerView recycleTime = ViewBindings.findChildViewById(rootView, id);
            if (recycleTime == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All eight children were found, so every field of the new instance is non-null.
            return new ItemSignListBinding((CardView) rootView, ivSpTag, lin, lin1, ll, recycleTime,
                    tvInfo, tvPeople, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the CardView gets no parent-built LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from it
        // while still returning the CardView itself, which bind needs.
        View root = inflater.inflate(R.layout.item_sign_list, parent, false);
        // A true flag needs a non-null parent; the view is added with the LayoutParams made during
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

}
