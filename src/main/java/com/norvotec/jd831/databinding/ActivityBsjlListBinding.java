/*
 * Holds typed references to the CoordinatorLayout root of layout activity_bsjl_list, a nested
 * binding for the include under R.id.base, and nine further child views. These include date and
 * search containers, a search field, a floating action button, the list and a no-data image. Both
 * inflate methods end in bind, which resolves ten IDs in a fixed order and returns an instance
 * only when all are present. Every public field is final and non-null, so screen code can read
 * them directly.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityBsjlListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final FrameLayout dateContainer;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final XRecyclerView recycler;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLjbs;

    /**
     * An ImageView, though the name suggests a text view.
     */
    @NonNull
    public final ImageView tvNoData;

    /**
     * Private. Its parameter order matches the return in bind, so adding a view means changing
     * both places in the same order.
     */
    private ActivityBsjlListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull FrameLayout dateContainer,
            @NonNull EditText etSearch, @NonNull FloatingActionButton fab,
            @NonNull LinearLayout linearLayout2, @NonNull XRecyclerView recycler,
            @NonNull FrameLayout searchContainer, @NonNull TextView tvDate, @NonNull TextView tvLjbs,
            @NonNull ImageView tvNoData) {
        this.rootView = rootView;
        this.base = base;
        this.dateContainer = dateContainer;
        this.etSearch = etSearch;
        this.fab = fab;
        this.linearLayout2 = linearLayout2;
        this.recycler = recycler;
        this.searchContainer = searchContainer;
        this.tvDate = tvDate;
        this.tvLjbs = tvLjbs;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBsjlListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller,
        // such as setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBsjlListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root of this layout comes back rather than parent.
        // Attaching is done by addView below, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bsjl_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBsjlListBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes its ID into id before the lookup, so a break leaves id naming the
        // first missing view and later IDs go unchecked.
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // The include is wrapped in its own binding right away, before the other nine lookups.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.date_container;
            FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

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

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.recycler;
            XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search_container;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_ljbs;
            TextView tvLjbs = ViewBindings.findChildViewById(rootView, id);
            if (tvLjbs == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded; the cast requires the layout root to
            // be a CoordinatorLayout.
            return new ActivityBsjlListBinding((CoordinatorLayout) rootView, binding_base,
                    dateContainer, etSearch, fab, linearLayout2, recycler, searchContainer, tvDate,
                    tvLjbs, tvNoData);
        }
        // Example: with base, date_container and et_search present but fab absent, the fourth
        // check breaks with id = R.id.fab, and this message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
