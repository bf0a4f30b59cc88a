/*
 * Holds typed references to the CoordinatorLayout root of layout activity_cang_ku_hxp_gg_add, a
 * nested binding for the include under R.id.base, a button, two EditTexts and two TextViews. bind
 * resolves the six IDs in order and builds the instance only when each is found. Otherwise it
 * throws with the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCangKuHxpGgAddBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BaseTopGroundImgBinding base;

    @NonNull
    public final Button btAddHxp;

    @NonNull
    public final EditText etGg;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final TextView tvGgDw;

    @NonNull
    public final TextView tvUnit;

    /**
     * Only bind calls this, with views already checked for null, so each field is set once and is
     * never null.
     */
    private ActivityCangKuHxpGgAddBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BaseTopGroundImgBinding base, @NonNull Button btAddHxp,
            @NonNull EditText etGg, @NonNull EditText etNum, @NonNull TextView tvGgDw,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.base = base;
        this.btAddHxp = btAddHxp;
        this.etGg = etGg;
        this.etNum = etNum;
        this.tvGgDw = tvGgDw;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the caller decides where the root goes.
     */
    @NonNull
    public static ActivityCangKuHxpGgAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCangKuHxpGgAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by hand below so that bind
        // gets this layout's root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cang_ku_hxp_gg_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCangKuHxpGgAddBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves it on the missing view. For example,
        // without et_num the fourth check breaks with id = R.id.et_num.
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }
            // Bound immediately after the include is found, ahead of the other five lookups.
            BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

            id = R.id.bt_add_hxp;
            Button btAddHxp = ViewBindings.findChildViewById(rootView, id);
            if (btAddHxp == null) {
                break missingId;
            }

            id = R.id.et_gg;
            EditText etGg = ViewBindings.findChildViewById(rootView, id);
            if (etGg == null) {
                break missingId;
            }

            id = R.id.et_num;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.tv_gg_dw;
            TextView tvGgDw = ViewBindings.findChildViewById(rootView, id);
            if (tvGgDw == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a CoordinatorLayout for
            // this cast.
            return new ActivityCangKuHxpGgAddBinding((CoordinatorLayout) rootView, binding_base,
                    btAddHxp, etGg, etNum, tvGgDw, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
