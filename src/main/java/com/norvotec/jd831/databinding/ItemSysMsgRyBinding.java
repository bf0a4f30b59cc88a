/*
 * Wraps the views of the item_sys_msg_ry layout: a LinearLayout root, a TextView and a plain View.
 * Both inflate paths hand the new root to bind. bind requires both children to be present before
 * calling the private constructor, and otherwise throws with the missing ID's resource name.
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
public final class ItemSysMsgRyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCkName;

    /**
     * Declared as View, so any view class with this ID in the layout satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemSysMsgRyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCkName,
                                @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvCkName = tvCkName;
        this.viewLine = viewLine;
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
    public static ItemSysMsgRyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_ck_name;
            TextView tvCkName = ViewBindings.findChildViewById(rootView, id);
            if (tvCkName == null) {
                break missingId;
            }

            // Checked after tv_ck_name, so when both are missing the message names tv_ck_name.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a LinearLayout or the cast throws.
            return new ItemSysMsgRyBinding((LinearLayout) rootView, tvCkName, viewLine);
        }
        // id holds the lookup that failed, which is the first missing one in search order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemSysMsgRyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemSysMsgRyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation. Attaching, when asked for,
        // happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sys_msg_ry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
