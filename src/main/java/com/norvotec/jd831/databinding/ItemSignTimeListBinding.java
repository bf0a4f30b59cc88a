/*
 * Binds the item_sign_time_list layout, a LinearLayout root with a single TextView. inflate builds
 * the view and passes it to bind, which looks up that one child and either returns a new instance
 * or throws, naming the missing ID.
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
public final class ItemSignTimeListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTime;

    /**
     * 构造函数,为每一个控件设置一个成员变量.
     */
    private ItemSignTimeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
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
    public static ItemSignTimeListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child; if it is absent, id still holds R.id.tv_time and the error
            // below names tv_time.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root given to bind is not a
            // LinearLayout.
            return new ItemSignTimeListBinding((LinearLayout) rootView, tvTime);
        }
        // Converts the failed ID to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 通过layoutInflater.inflate的方式获取布局并转成ViewBinding实例，参数 attachToParent默认为false
     */
    @NonNull
    public static ItemSignTimeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the row is built without a parent and without
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 获取布局并转成ViewBinding实例
     */
    @NonNull
    public static ItemSignTimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the returned view is the
        // row root and not the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_sign_time_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
