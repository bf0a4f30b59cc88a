/*
 * Binds the activity_yu_jing_cen_list layout to an object that exposes eleven of its child views
 * as typed public final fields: three FrameLayouts, four ImageViews, an XRecyclerView and three
 * TextViews. inflate creates the view tree from the layout and forwards its root to bind, and bind
 * can also be called on an existing tree. bind looks up the children by id in declaration order
 * and constructs the object only after every lookup succeeds. Otherwise it throws an exception
 * that names the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * Instances come only from bind, so any instance a caller holds has all eleven views present.
 */
public final class ActivityYuJingCenListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view bind was given, so its type must be CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout btCcz;

    @NonNull
    public final FrameLayout btDcz;

    @NonNull
    public final FrameLayout btYcz;

    @NonNull
    public final ImageView ivCcz;

    @NonNull
    public final ImageView ivDcz;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ImageView ivYcz;

    /**
     * Typed as XRecyclerView from com.lannelix.base rather than the AndroidX RecyclerView. The
     * view with id recycler must be of a compatible class for the assignment in bind to succeed.
     */
    @NonNull
    public final XRecyclerView recycler;

    @NonNull
    public final TextView tvCcz;

    @NonNull
    public final TextView tvDwc;

    @NonNull
    public final TextView tvYcz;

    /**
     * Performs no validation and relies on bind having found every argument.
     */
    private ActivityYuJingCenListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout btCcz, @NonNull FrameLayout btDcz, @NonNull FrameLayout btYcz,
            @NonNull ImageView ivCcz, @NonNull ImageView ivDcz, @NonNull ImageView ivNoData,
            @NonNull ImageView ivYcz, @NonNull XRecyclerView recycler, @NonNull TextView tvCcz,
            @NonNull TextView tvDwc, @NonNull TextView tvYcz) {
        this.rootView = rootView;
        this.btCcz = btCcz;
        this.btDcz = btDcz;
        this.btYcz = btYcz;
        this.ivCcz = ivCcz;
        this.ivDcz = ivDcz;
        this.ivNoData = ivNoData;
        this.ivYcz = ivYcz;
        this.recycler = recycler;
        this.tvCcz = tvCcz;
        this.tvDwc = tvDwc;
        this.tvYcz = tvYcz;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYuJingCenListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so no layout parameters come from a parent
        // and the addView branch is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYuJingCenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflate call so its return value is the layout's own root,
        // which bind needs. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_yu_jing_cen_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYuJingCenListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // A break from any lookup jumps past the return to the exception code below, and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.bt_ccz;
            FrameLayout btCcz = ViewBindings.findChildViewById(rootView, id);
            if (btCcz == null) {
                break missingId;
            }

            id = R.id.bt_dcz;
            FrameLayout btDcz = ViewBindings.findChildViewById(rootView, id);
            if (btDcz == null) {
                break missingId;
            }

            id = R.id.bt_ycz;
            FrameLayout btYcz = ViewBindings.findChildViewById(rootView, id);
            if (btYcz == null) {
                break missingId;
            }

            id = R.id.iv_ccz;
            ImageView ivCcz = ViewBindings.findChildViewById(rootView, id);
            if (ivCcz == null) {
                break missingId;
            }

            id = R.id.iv_dcz;
            ImageView ivDcz = ViewBindings.findChildViewById(rootView, id);
            if (ivDcz == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.iv_ycz;
            ImageView ivYcz = ViewBindings.findChildViewById(rootView, id);
            if (ivYcz == null) {
                break missingId;
            }

            id = R.id.recycler;
            XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_ccz;
            TextView tvCcz = ViewBindings.findChildViewById(rootView, id);
            if (tvCcz == null) {
                break missingId;
            }

            id = R.id.tv_dwc;
            TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
            if (tvDwc == null) {
                break missingId;
            }

            id = R.id.tv_ycz;
            TextView tvYcz = ViewBindings.findChildViewById(rootView, id);
            if (tvYcz == null) {
                break missingId;
            }

            // All eleven lookups succeeded here. The cast throws ClassCastException if the
            // inflated root is not a CoordinatorLayout.
            return new ActivityYuJingCenListBinding((CoordinatorLayout) rootView, btCcz, btDcz,
                    btYcz, ivCcz, ivDcz, ivNoData, ivYcz, recycler, tvCcz, tvDwc, tvYcz);
        }
        // Example: with bt_ccz, bt_dcz and bt_ycz present but iv_ccz absent, id is R.id.iv_ccz
        // here, and the NullPointerException message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
