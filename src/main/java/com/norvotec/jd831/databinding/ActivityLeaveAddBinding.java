/*
 * Keeps typed references to the views of the activity_leave_add layout, which has text fields,
 * edit fields, an image grid and a RecyclerView. Each inflate overload inflates that layout and
 * hands the root to bind. bind resolves fifteen ids one after another and builds the binding
 * through the private constructor only when every one is found. Otherwise it throws an exception
 * naming the first id that failed, so a built binding never holds a null view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityLeaveAddBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btSure;

    @NonNull
    public final EditText etDbrMobile;

    @NonNull
    public final EditText etDbrName;

    @NonNull
    public final EditText etJrMobile;

    @NonNull
    public final XGridViewForScrollView gridImg;

    @NonNull
    public final RecyclerView recycleQy;

    @NonNull
    public final TextView tvImgInfo;

    @NonNull
    public final TextView tvJsTime;

    @NonNull
    public final TextView tvKsTime;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQjSy;

    @NonNull
    public final TextView tvQyGx;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvWcd;

    /**
     * Private so that bind is the only path in, which keeps the non-null guarantee on all fifteen
     * view fields.
     */
    private ActivityLeaveAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
            @NonNull EditText etDbrMobile, @NonNull EditText etDbrName, @NonNull EditText etJrMobile,
            @NonNull XGridViewForScrollView gridImg, @NonNull RecyclerView recycleQy,
            @NonNull TextView tvImgInfo, @NonNull TextView tvJsTime, @NonNull TextView tvKsTime,
            @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvQjSy,
            @NonNull TextView tvQyGx, @NonNull TextView tvRemark, @NonNull TextView tvWcd) {
        this.rootView = rootView;
        this.btSure = btSure;
        this.etDbrMobile = etDbrMobile;
        this.etDbrName = etDbrName;
        this.etJrMobile = etJrMobile;
        this.gridImg = gridImg;
        this.recycleQy = recycleQy;
        this.tvImgInfo = tvImgInfo;
        this.tvJsTime = tvJsTime;
        this.tvKsTime = tvKsTime;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvQjSy = tvQjSy;
        this.tvQyGx = tvQyGx;
        this.tvRemark = tvRemark;
        this.tvWcd = tvWcd;
    }

    /**
     * Returns the view passed to bind. The fields point at views inside it, so callers must show
     * or attach this root for them to be on screen.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root's layout_
     * attributes get no parent to be applied against.
     */
    @NonNull
    public static ActivityLeaveAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached, and addView is called only when asked. This keeps
     * the return value the root itself in both cases, and it means attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityLeaveAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leave_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if et_dbr_name is
     * missing, bt_sure and et_dbr_mobile have been found, the message names et_dbr_name, and the
     * twelve later ids are not checked.
     */
    @NonNull
    public static ActivityLeaveAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bt_sure;
            Button btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.et_dbr_mobile;
            EditText etDbrMobile = ViewBindings.findChildViewById(rootView, id);
            if (etDbrMobile == null) {
                break missingId;
            }

            id = R.id.et_dbr_name;
            EditText etDbrName = ViewBindings.findChildViewById(rootView, id);
            if (etDbrName == null) {
                break missingId;
            }

            id = R.id.et_jr_mobile;
            EditText etJrMobile = ViewBindings.findChildViewById(rootView, id);
            if (etJrMobile == null) {
                break missingId;
            }

            id = R.id.grid_img;
            XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
            if (gridImg == null) {
                break missingId;
            }

            // The RecyclerView is only found here; its adapter and layout manager are left for the
            // caller to set.
            id = R.id.recycle_qy;
            RecyclerView recycleQy = ViewBindings.findChildViewById(rootView, id);
            if (recycleQy == null) {
                break missingId;
            }

            id = R.id.tv_img_info;
            TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvImgInfo == null) {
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

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_qj_sy;
            TextView tvQjSy = ViewBindings.findChildViewById(rootView, id);
            if (tvQjSy == null) {
                break missingId;
            }

            id = R.id.tv_qy_gx;
            TextView tvQyGx = ViewBindings.findChildViewById(rootView, id);
            if (tvQyGx == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_wcd;
            TextView tvWcd = ViewBindings.findChildViewById(rootView, id);
            if (tvWcd == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return views. The cast then requires the
            // layout's top view to be a CoordinatorLayout, or it throws ClassCastException.
            return new ActivityLeaveAddBinding((CoordinatorLayout) rootView, btSure, etDbrMobile,
                    etDbrName, etJrMobile, gridImg, recycleQy, tvImgInfo, tvJsTime, tvKsTime,
                    tvMobile, tvName, tvQjSy, tvQyGx, tvRemark, tvWcd);
        }
        // The id kept from the failed lookup is turned into a resource name like one ending in
        // id/tv_wcd, so the message points at the layout entry that must be restored.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception escapes to the caller of bind or inflate, and no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
