/*
 * Keeps typed references to the views of the activity_lab_person_management layout, with a nested
 * binding for the view under id base. Both inflate overloads end in bind. bind checks eleven ids
 * in declaration order and passes the views it finds to the private constructor. It either returns
 * a binding whose fields are all non-null and final, or throws an exception naming the first id it
 * could not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityLabPersonManagementBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Built from the view found under id base by that view's own bind method, so its children are
     * reached through this object.
     */
    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final Button btStatus;

    @NonNull
    public final Button btSure;

    @NonNull
    public final XGridViewForScrollView ivImage;

    @NonNull
    public final XGridViewForScrollView ivImageNo;

    @NonNull
    public final LinearLayout llAreaContainer;

    @NonNull
    public final TextView tvImageNoTips;

    @NonNull
    public final TextView tvImageTips;

    @NonNull
    public final TextView tvJsTime;

    @NonNull
    public final TextView tvKsTime;

    @NonNull
    public final TextView tvStatus;

    /**
     * Reached only from bind once every view has been found, so callers never see a partly filled
     * instance.
     */
    private ActivityLabPersonManagementBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull Button btStatus,
            @NonNull Button btSure, @NonNull XGridViewForScrollView ivImage,
            @NonNull XGridViewForScrollView ivImageNo, @NonNull LinearLayout llAreaContainer,
            @NonNull TextView tvImageNoTips, @NonNull TextView tvImageTips,
            @NonNull TextView tvJsTime, @NonNull TextView tvKsTime, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.base = base;
        this.btStatus = btStatus;
        this.btSure = btSure;
        this.ivImage = ivImage;
        this.ivImageNo = ivImageNo;
        this.llAreaContainer = llAreaContainer;
        this.tvImageNoTips = tvImageNoTips;
        this.tvImageTips = tvImageTips;
        this.tvJsTime = tvJsTime;
        this.tvKsTime = tvKsTime;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabPersonManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but not attaching lets the root take layout params suited to that
     * parent. addView then runs only when attachToParent is true, and in that case parent must not
     * be null.
     */
    @NonNull
    public static ActivityLabPersonManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lab_person_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view decides the error. If bt_status and bt_sure are present but iv_image
     * is absent, the message names iv_image and the eight lookups after it never run.
     */
    @NonNull
    public static ActivityLabPersonManagementBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // Made before bt_status is looked up. An exception thrown while binding the nested
            // view passes straight out of this method, so it is not turned into the message below.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.bt_status;
            Button btStatus = ViewBindings.findChildViewById(rootView, id);
            if (btStatus == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            Button btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.iv_image;
            XGridViewForScrollView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_image_no;
            XGridViewForScrollView ivImageNo = ViewBindings.findChildViewById(rootView, id);
            if (ivImageNo == null) {
                break missingId;
            }

            id = R.id.ll_area_container;
            LinearLayout llAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAreaContainer == null) {
                break missingId;
            }

            id = R.id.tv_image_no_tips;
            TextView tvImageNoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNoTips == null) {
                break missingId;
            }

            id = R.id.tv_image_tips;
            TextView tvImageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTips == null) {
                break missingId;
            }

            id = R.id.tv_js_time;
            TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvJsTime == null) {
                break missingId;
            }

            id = R.id.tv_ks_time;
            TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvKsTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Only reachable after all eleven lookups pass. The cast needs a CoordinatorLayout at
            // the top of the layout.
            return new ActivityLabPersonManagementBinding((CoordinatorLayout) rootView,
                    binding_base, btStatus, btSure, ivImage, ivImageNo, llAreaContainer,
                    tvImageNoTips, tvImageTips, tvJsTime, tvKsTime, tvStatus);
        }
        // The id still holds the value of the lookup that failed, and getResourceName gives its
        // package:id/entry form, for example one ending in id/tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding, so code that uses the fields can rely on them
        // being non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
