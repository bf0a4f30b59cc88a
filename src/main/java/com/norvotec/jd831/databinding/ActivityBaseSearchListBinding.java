/*
 * Holds typed references to the CoordinatorLayout root of layout activity_base_search_list, a
 * nested binding for the include under R.id.base, a search EditText, the list and a no-data image.
 * Callers either inflate or pass an inflated root to bind. bind checks the four IDs in turn and
 * either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityBaseSearchListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final EditText listSearch;

    @NonNull
    public final XRecyclerView recycler;

    @NonNull
    public final ImageView tvNoData;

    /**
     * Only bind calls this, and only with views it has checked, so no field is ever null.
     */
    private ActivityBaseSearchListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull EditText listSearch,
            @NonNull XRecyclerView recycler, @NonNull ImageView tvNoData) {
        this.rootView = rootView;
        this.base = base;
        this.listSearch = listSearch;
        this.recycler = recycler;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseSearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root rather than parent. The
        // parent, which must be non-null if attachToParent is true, receives the root through
        // addView below.
        View root = inflater.inflate(R.layout.activity_base_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseSearchListBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this label and leaves id on that view, for example
        // R.id.list_search when the include exists but the search box does not.
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // Only the wrapping binding is kept; the raw include view is not stored in a field.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.list_search;
            EditText listSearch = ViewBindings.findChildViewById(rootView, id);
            if (listSearch == null) {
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

            return new ActivityBaseSearchListBinding((CoordinatorLayout) rootView, binding_base,
                    listSearch, recycler, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
