/*
 * Holds typed references to the CoordinatorLayout root of layout activity_base_fab_list and to its
 * floating action button, no-data image and list view. Both inflate methods funnel into bind,
 * which resolves the three children in order and fails with the name of the first missing one.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityBaseFabListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final XRecyclerView recycler;

    private ActivityBaseFabListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull ImageView ivNoData,
            @NonNull XRecyclerView recycler) {
        this.rootView = rootView;
        this.fab = fab;
        this.ivNoData = ivNoData;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseFabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseFabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params without attaching. addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_base_fab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseFabListBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through break skips the constructor and keeps id at the view that was
        // not found. For example, id is R.id.iv_no_data when the fab exists but the image does
        // not.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.recycler;
            XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Runs only after fab, ivNoData and recycler were all found, so each public field is
            // non-null; the root must be a CoordinatorLayout for the cast.
            return new ActivityBaseFabListBinding((CoordinatorLayout) rootView, fab, ivNoData,
                    recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
