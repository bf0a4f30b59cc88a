/*
 * Holds typed references to the CoordinatorLayout root of layout activity_baosun_add and to seven
 * of its child views. Both inflate methods end in bind, which finds each child by ID and builds
 * the instance through the private constructor, so every field is set once and is non-null
 * afterwards.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityBaosunAddBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btSure;

    @NonNull
    public final EditText etZhuTi;

    @NonNull
    public final XGridViewForScrollView gridBaosun;

    @NonNull
    public final LinearLayout linSjsk;

    @NonNull
    public final TextView tvJbr;

    @NonNull
    public final TextView tvNoDxRemark;

    @NonNull
    public final TextView tvSjskInfo;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * checked for null.
     */
    private ActivityBaosunAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
            @NonNull EditText etZhuTi, @NonNull XGridViewForScrollView gridBaosun,
            @NonNull LinearLayout linSjsk, @NonNull TextView tvJbr, @NonNull TextView tvNoDxRemark,
            @NonNull TextView tvSjskInfo) {
        this.rootView = rootView;
        this.btSure = btSure;
        this.etZhuTi = etZhuTi;
        this.gridBaosun = gridBaosun;
        this.linSjsk = linSjsk;
        this.tvJbr = tvJbr;
        this.tvNoDxRemark = tvNoDxRemark;
        this.tvSjskInfo = tvSjskInfo;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller places getRoot() itself, for instance
     * with setContentView.
     */
    @NonNull
    public static ActivityBaosunAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaosunAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below so that
        // bind always receives the layout's own root, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_baosun_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaosunAddBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup, so a break leaves id naming the first missing
        // view, and later views are not searched.
        missingId: {
            id = R.id.bt_sure;
            Button btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.et_zhu_ti;
            EditText etZhuTi = ViewBindings.findChildViewById(rootView, id);
            if (etZhuTi == null) {
                break missingId;
            }

            id = R.id.grid_baosun;
            XGridViewForScrollView gridBaosun = ViewBindings.findChildViewById(rootView, id);
            if (gridBaosun == null) {
                break missingId;
            }

            id = R.id.lin_sjsk;
            LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
            if (linSjsk == null) {
                break missingId;
            }

            id = R.id.tv_jbr;
            TextView tvJbr = ViewBindings.findChildViewById(rootView, id);
            if (tvJbr == null) {
                break missingId;
            }

            id = R.id.tv_no_dx_remark;
            TextView tvNoDxRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDxRemark == null) {
                break missingId;
            }

            id = R.id.tv_sjsk_info;
            TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSjskInfo == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast needs the layout root to be
            // a CoordinatorLayout.
            return new ActivityBaosunAddBinding((CoordinatorLayout) rootView, btSure, etZhuTi,
                    gridBaosun, linSjsk, tvJbr, tvNoDxRemark, tvSjskInfo);
        }
        // Example: without tv_jbr the first four lookups pass, the fifth breaks with id =
        // R.id.tv_jbr, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
