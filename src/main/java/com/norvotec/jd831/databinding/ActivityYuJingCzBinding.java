/*
 * Gives typed access to ten child views of the activity_yu_jing_cz layout, among them a Button, an
 * EditText, two XGridViewForScrollView grids, an AndroidX RecyclerView and three TextViews. A
 * caller gets an instance from inflate, which builds the tree from the layout and passes the root
 * on, or from bind applied to a tree it already has. bind resolves the children in a fixed order
 * and stops at the first id with no matching view, throwing with that id's resource name. Only
 * when all ten are found does it call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * The private constructor leaves bind as the only way to create an instance, so its checks apply
 * to every instance.
 */
public final class ActivityYuJingCzBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to CoordinatorLayout, and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final EditText etCzjgMs;

    /**
     * gridSmwj and gridVideo share the XGridViewForScrollView type but are distinct views found
     * under separate ids, grid_smwj and grid_video.
     */
    @NonNull
    public final XGridViewForScrollView gridSmwj;

    @NonNull
    public final XGridViewForScrollView gridVideo;

    @NonNull
    public final LinearLayout linDada;

    @NonNull
    public final LinearLayout linZlTs;

    /**
     * Looked up under the id mRecycle_info, which is spelled with a capital letter unlike the
     * other ids here.
     */
    @NonNull
    public final RecyclerView mRecycleInfo;

    @NonNull
    public final TextView tvCzTitle;

    @NonNull
    public final TextView tvOneTitle;

    @NonNull
    public final TextView tvWcZt;

    private ActivityYuJingCzBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSubmit,
            @NonNull EditText etCzjgMs, @NonNull XGridViewForScrollView gridSmwj,
            @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linDada,
            @NonNull LinearLayout linZlTs, @NonNull RecyclerView mRecycleInfo,
            @NonNull TextView tvCzTitle, @NonNull TextView tvOneTitle, @NonNull TextView tvWcZt) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.etCzjgMs = etCzjgMs;
        this.gridSmwj = gridSmwj;
        this.gridVideo = gridVideo;
        this.linDada = linDada;
        this.linZlTs = linZlTs;
        this.mRecycleInfo = mRecycleInfo;
        this.tvCzTitle = tvCzTitle;
        this.tvOneTitle = tvOneTitle;
        this.tvWcZt = tvWcZt;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYuJingCzBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the tree gets no parent layout parameters and is not added
        // to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYuJingCzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so the value passed to bind is always the
        // layout's root. Asking for attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_yu_jing_cz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYuJingCzBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The labeled block gives all ten lookups one shared failure path. Breaking out skips the
        // return and reaches the exception code with id unchanged.
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.et_czjg_ms;
            EditText etCzjgMs = ViewBindings.findChildViewById(rootView, id);
            if (etCzjgMs == null) {
                break missingId;
            }

            id = R.id.grid_smwj;
            XGridViewForScrollView gridSmwj = ViewBindings.findChildViewById(rootView, id);
            if (gridSmwj == null) {
                break missingId;
            }

            id = R.id.grid_video;
            XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
            if (gridVideo == null) {
                break missingId;
            }

            id = R.id.lin_dada;
            LinearLayout linDada = ViewBindings.findChildViewById(rootView, id);
            if (linDada == null) {
                break missingId;
            }

            id = R.id.lin_zl_ts;
            LinearLayout linZlTs = ViewBindings.findChildViewById(rootView, id);
            if (linZlTs == null) {
                break missingId;
            }

            id = R.id.mRecycle_info;
            RecyclerView mRecycleInfo = ViewBindings.findChildViewById(rootView, id);
            if (mRecycleInfo == null) {
                break missingId;
            }

            id = R.id.tv_cz_title;
            TextView tvCzTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCzTitle == null) {
                break missingId;
            }

            id = R.id.tv_one_title;
            TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTitle == null) {
                break missingId;
            }

            id = R.id.tv_wc_zt;
            TextView tvWcZt = ViewBindings.findChildViewById(rootView, id);
            if (tvWcZt == null) {
                break missingId;
            }

            // Only reached after every lookup returned a view. A root that is not a
            // CoordinatorLayout makes this cast throw ClassCastException.
            return new ActivityYuJingCzBinding((CoordinatorLayout) rootView, btSubmit, etCzjgMs,
                    gridSmwj, gridVideo, linDada, linZlTs, mRecycleInfo, tvCzTitle, tvOneTitle,
                    tvWcZt);
        }
        // Example: if bt_submit, et_czjg_ms and grid_smwj are found but grid_video is not, id
        // equals R.id.grid_video. That resource's full name is appended to the message, and the
        // last six ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
