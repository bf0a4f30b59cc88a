/*
 * Holds typed references to the views of the activity_yjcz_result_end layout, so callers reach
 * sixteen child views through public final fields instead of repeated id lookups. Control enters
 * through inflate, which builds the view tree from that layout and passes its root to bind. It can
 * also enter through bind directly when the tree already exists. bind resolves each child by id in
 * a fixed order and only then calls the private constructor, so an instance is never built with a
 * missing view. The first id that cannot be found ends the lookup with an exception naming that
 * id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Implements ViewBinding by returning from getRoot the CoordinatorLayout that bind received.
 * Instances can only be obtained through inflate or bind because the constructor is private.
 */
public final class ActivityYjczResultEndBinding implements ViewBinding {
    /**
     * Top of the bound tree and the same object handed to bind, cast to CoordinatorLayout. It is
     * private, so callers reach it only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is final and assigned once in the constructor. The NonNull marks
     * hold because bind aborts before construction if any lookup returns null.
     */
    @NonNull
    public final TextView btEnd;

    @NonNull
    public final EditText etBz;

    @NonNull
    public final EditText etFyjg;

    @NonNull
    public final EditText etJsyy;

    /**
     * Typed as XGridViewForScrollView, so the view with id grid_img must be of that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final XGridViewForScrollView gridImg;

    @NonNull
    public final LinearLayout linJsyy;

    @NonNull
    public final LinearLayout linJxShi;

    @NonNull
    public final LinearLayout linJxzl;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbYes;

    @NonNull
    public final TextView tvImgInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTsTime;

    @NonNull
    public final TextView tvYyBt;

    @NonNull
    public final View view1;

    /**
     * Performs no checks of its own and relies on bind, its only caller in this class, to pass
     * views that were all found.
     */
    private ActivityYjczResultEndBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btEnd,
            @NonNull EditText etBz, @NonNull EditText etFyjg, @NonNull EditText etJsyy,
            @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linJsyy,
            @NonNull LinearLayout linJxShi, @NonNull LinearLayout linJxzl,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
            @NonNull TextView tvImgInfo, @NonNull TextView tvTitle, @NonNull TextView tvTsTime,
            @NonNull TextView tvYyBt, @NonNull View view1) {
        this.rootView = rootView;
        this.btEnd = btEnd;
        this.etBz = etBz;
        this.etFyjg = etFyjg;
        this.etJsyy = etJsyy;
        this.gridImg = gridImg;
        this.linJsyy = linJsyy;
        this.linJxShi = linJxShi;
        this.linJxzl = linJxzl;
        this.radioGroup = radioGroup;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.tvImgInfo = tvImgInfo;
        this.tvTitle = tvTitle;
        this.tvTsTime = tvTsTime;
        this.tvYyBt = tvYyBt;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYjczResultEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new tree gets no parent layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYjczResultEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater uses parent at most for layout
        // parameters. Attaching happens separately below, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_yjcz_result_end, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYjczResultEndBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The labeled block is a single exit for all sixteen lookups. A break skips the
        // constructor call and falls through to the exception with id still set to the failing
        // lookup's id.
        missingId: {
            id = R.id.bt_end;
            TextView btEnd = ViewBindings.findChildViewById(rootView, id);
            if (btEnd == null) {
                break missingId;
            }

            id = R.id.et_bz;
            EditText etBz = ViewBindings.findChildViewById(rootView, id);
            if (etBz == null) {
                break missingId;
            }

            id = R.id.et_fyjg;
            EditText etFyjg = ViewBindings.findChildViewById(rootView, id);
            if (etFyjg == null) {
                break missingId;
            }

            id = R.id.et_jsyy;
            EditText etJsyy = ViewBindings.findChildViewById(rootView, id);
            if (etJsyy == null) {
                break missingId;
            }

            id = R.id.grid_img;
            XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
            if (gridImg == null) {
                break missingId;
            }

            id = R.id.lin_jsyy;
            LinearLayout linJsyy = ViewBindings.findChildViewById(rootView, id);
            if (linJsyy == null) {
                break missingId;
            }

            id = R.id.lin_jx_shi;
            LinearLayout linJxShi = ViewBindings.findChildViewById(rootView, id);
            if (linJxShi == null) {
                break missingId;
            }

            id = R.id.lin_jxzl;
            LinearLayout linJxzl = ViewBindings.findChildViewById(rootView, id);
            if (linJxzl == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_no;
            RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rb_yes;
            RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.tv_img_info;
            TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvImgInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_ts_time;
            TextView tvTsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTsTime == null) {
                break missingId;
            }

            id = R.id.tv_yy_bt;
            TextView tvYyBt = ViewBindings.findChildViewById(rootView, id);
            if (tvYyBt == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all sixteen views were found. The cast requires the layout's root
            // to be a CoordinatorLayout and throws ClassCastException otherwise.
            return new ActivityYjczResultEndBinding((CoordinatorLayout) rootView, btEnd, etBz,
                    etFyjg, etJsyy, gridImg, linJsyy, linJxShi, linJxzl, radioGroup, rbNo, rbYes,
                    tvImgInfo, tvTitle, tvTsTime, tvYyBt, view1);
        }
        // Example: if bt_end is found but et_bz is not, id still equals R.id.et_bz.
        // getResourceName then returns the full name of that entry, the message ends with it, and
        // the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
