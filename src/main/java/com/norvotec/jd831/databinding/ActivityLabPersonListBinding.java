/*
 * Keeps typed references to the views of the activity_lab_person_list layout, with a nested
 * binding for the view found under id base. inflate builds the layout and passes its root to bind.
 * bind looks up the five required children in order and either returns a complete binding or
 * throws an exception naming the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityLabPersonListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Wraps the view found under id base in its own binding type, so that view's children are
     * reached through this field.
     */
    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final XRecyclerView recycler;

    @NonNull
    public final ImageView tvNoData;

    private ActivityLabPersonListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull EditText etSearch,
            @NonNull FloatingActionButton fab, @NonNull XRecyclerView recycler,
            @NonNull ImageView tvNoData) {
        this.rootView = rootView;
        this.base = base;
        this.etSearch = etSearch;
        this.fab = fab;
        this.recycler = recycler;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabPersonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by the inflater only for layout params, and the root is added by hand
     * when asked. attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityLabPersonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lab_person_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabPersonListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found and before the later
            // lookups. If that call throws, et_search and the rest are never checked.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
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

            // Reached only when all five lookups succeed. The cast requires the layout's top view
            // to be a CoordinatorLayout.
            return new ActivityLabPersonListBinding((CoordinatorLayout) rootView, binding_base,
                    etSearch, fab, recycler, tvNoData);
        }
        // The message carries the full resource name, so it ends in id/recycler when only the
        // recycler view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
