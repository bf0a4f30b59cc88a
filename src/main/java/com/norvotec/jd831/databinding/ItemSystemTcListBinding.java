/*
 * Gives final references to the children of the item_system_tc_list layout: an ImageView, two
 * TextViews and a plain View under a LinearLayout root. bind looks these up in a fixed order,
 * stops at the first absent one, and throws with its resource name. Only when all four are found
 * does it build the instance. The inflate overloads create the layout and always finish by calling
 * bind.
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
public final class ItemSystemTcListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so nothing narrower than View is required of the element with this ID.
     */
    @NonNull
    public final View viewTwo;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemSystemTcListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag,
                                    @NonNull TextView tvInfo, @NonNull TextView tvTime, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvInfo = tvInfo;
        this.tvTime = tvTime;
        this.viewTwo = viewTwo;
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
    public static ItemSystemTcListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step records the ID before searching, so a break leaves the failed ID in id.
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Last lookup; a missing view_two is reported only if the three before it were found.
            id = R.id.view_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new ItemSystemTcListBinding((LinearLayout) rootView, ivTag, tvInfo, tvTime, viewTwo);
        }
        // Resolves the ID to a readable name; if the ID is unknown to the resources,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemSystemTcListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which the next overload accepts because
        // parent is used directly only when attaching.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemSystemTcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached, so the return value is this layout's root; the parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_system_tc_list, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
