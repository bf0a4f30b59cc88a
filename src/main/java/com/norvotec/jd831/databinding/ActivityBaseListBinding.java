/*
 * Holds typed references to the CoordinatorLayout root of layout activity_base_list, a nested
 * binding for the included header view, and three child views. bind resolves the children in a
 * fixed order. The view found under R.id.base is not stored itself but is wrapped by
 * BaseTopGroundImgBinding.bind, so callers reach its contents through the base field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityBaseListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final RelativeLayout re;

    @NonNull
    public final XRecyclerView recycler;

    /**
     * Although named like a text view, this field is an ImageView.
     */
    @NonNull
    public final ImageView tvNoData;

    private ActivityBaseListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull RelativeLayout re,
            @NonNull XRecyclerView recycler, @NonNull ImageView tvNoData) {
        this.rootView = rootView;
        this.base = base;
        this.re = re;
        this.recycler = recycler;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params. Attaching happens below so that bind
        // gets this layout's root, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, before the remaining lookups run.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.re;
            RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
            if (re == null) {
                break missingId;
            }

            id = R.id.recycler;
            XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Every lookup succeeded here; the root view must be a CoordinatorLayout for this
            // cast.
            return new ActivityBaseListBinding((CoordinatorLayout) rootView, binding_base, re,
                    recycler, tvNoData);
        }
        // id still holds the ID of the lookup that broke out, for example R.id.recycler when base
        // and re exist but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
