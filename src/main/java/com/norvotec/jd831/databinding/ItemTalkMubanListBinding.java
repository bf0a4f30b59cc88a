/*
 * Binds the item_talk_muban_list layout, a LinearLayout root with two TextViews. inflate creates
 * the layout and calls bind, which requires both TextViews before building the instance. A missing
 * one produces a NullPointerException naming its ID.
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

/**
 * rootView是布局文件中的跟布局控件
 */
public final class ItemTalkMubanListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the element with ID bt_del must be a TextView or a subclass; a Button
     * qualifies, since Button extends TextView.
     */
    @NonNull
    public final TextView btDel;

    @NonNull
    public final TextView tvMc;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemTalkMubanListBinding(@NonNull LinearLayout rootView, @NonNull TextView btDel,
                                     @NonNull TextView tvMc) {
        this.rootView = rootView;
        this.btDel = btDel;
        this.tvMc = tvMc;
    }

    /**
     * 获取根布局控件
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定控件引用
     */
    @NonNull
    public static ItemTalkMubanListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Searched first, so if both children are missing the error names bt_del.
            id = R.id.bt_del;
            TextView btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }

            id = R.id.tv_mc;
            TextView tvMc = ViewBindings.findChildViewById(rootView, id);
            if (tvMc == null) {
                break missingId;
            }

            // Both found; the cast requires the root to be a LinearLayout.
            return new ItemTalkMubanListBinding((LinearLayout) rootView, btDel, tvMc);
        }
        // id still holds the failed lookup's ID, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemTalkMubanListBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, giving a detached row with
        // no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemTalkMubanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Detached inflation returns the row root itself, which bind needs; attaching is a
        // separate step below.
        View root = inflater.inflate(R.layout.item_talk_muban_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the row is added with the LayoutParams built during
            // inflation.
            parent.addView(root);
        }
        return bind(root);
    }

}
