/*
 * Keeps typed references to the views of the activity_lab_person_add layout, so callers need not
 * look up ids again. Either inflate overload builds the layout, attaches it to a parent if asked,
 * and then hands the root to bind. bind finds each required child by id in a fixed order and
 * passes them all to the private constructor. bind either returns a binding with every field
 * filled or throws, so no field of a built instance is null, and none can be reassigned.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityLabPersonAddBinding implements ViewBinding {
    /**
     * This is the top view of the layout. bind casts the view it receives to CoordinatorLayout, so
     * any other top-level type ends in a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btSure;

    @NonNull
    public final EditText etWarehouseName;

    @NonNull
    public final XGridViewForScrollView gridImg;

    @NonNull
    public final XGridViewForScrollView gridImgNo;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewNo;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textViewNo;

    @NonNull
    public final EditText tvChemicalStorage;

    @NonNull
    public final TextView tvImg;

    @NonNull
    public final TextView tvImgNo;

    @NonNull
    public final TextView tvRegional;

    /**
     * Only bind calls this, and only after all twelve lookups have returned non-null, so each
     * argument is checked before any instance exists.
     */
    private ActivityLabPersonAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
            @NonNull EditText etWarehouseName, @NonNull XGridViewForScrollView gridImg,
            @NonNull XGridViewForScrollView gridImgNo, @NonNull ImageView imageView,
            @NonNull ImageView imageViewNo, @NonNull TextView textView, @NonNull TextView textViewNo,
            @NonNull EditText tvChemicalStorage, @NonNull TextView tvImg, @NonNull TextView tvImgNo,
            @NonNull TextView tvRegional) {
        this.rootView = rootView;
        this.btSure = btSure;
        this.etWarehouseName = etWarehouseName;
        this.gridImg = gridImg;
        this.gridImgNo = gridImgNo;
        this.imageView = imageView;
        this.imageViewNo = imageViewNo;
        this.textView = textView;
        this.textViewNo = textViewNo;
        this.tvChemicalStorage = tvChemicalStorage;
        this.tvImg = tvImg;
        this.tvImgNo = tvImgNo;
        this.tvRegional = tvRegional;
    }

    /**
     * Returns the same view object that bind received, for callers to place in a window or parent.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build the root's layout params from, so the
     * root's layout_ attributes are not applied and the root stays detached.
     */
    @NonNull
    public static ActivityLabPersonAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that the root's layout params are built for it.
     * Attaching is done by addView afterwards, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityLabPersonAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lab_person_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in the order their fields are declared, and the search stops at the
     * first one missing. If bt_sure is found but et_warehouse_name is not, the error names
     * et_warehouse_name and the later ids are never checked.
     */
    @NonNull
    public static ActivityLabPersonAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bt_sure;
            Button btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.et_warehouse_name;
            EditText etWarehouseName = ViewBindings.findChildViewById(rootView, id);
            if (etWarehouseName == null) {
                break missingId;
            }

            id = R.id.grid_img;
            XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
            if (gridImg == null) {
                break missingId;
            }

            id = R.id.grid_img_no;
            XGridViewForScrollView gridImgNo = ViewBindings.findChildViewById(rootView, id);
            if (gridImgNo == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView_no;
            ImageView imageViewNo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNo == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView_no;
            TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewNo == null) {
                break missingId;
            }

            id = R.id.tv_chemical_storage;
            EditText tvChemicalStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvChemicalStorage == null) {
                break missingId;
            }

            id = R.id.tv_img;
            TextView tvImg = ViewBindings.findChildViewById(rootView, id);
            if (tvImg == null) {
                break missingId;
            }

            id = R.id.tv_img_no;
            TextView tvImgNo = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNo == null) {
                break missingId;
            }

            id = R.id.tv_regional;
            TextView tvRegional = ViewBindings.findChildViewById(rootView, id);
            if (tvRegional == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast happens last, so a layout missing
            // a view reports the id before any type mismatch of its top view.
            return new ActivityLabPersonAddBinding((CoordinatorLayout) rootView, btSure,
                    etWarehouseName, gridImg, gridImgNo, imageView, imageViewNo, textView,
                    textViewNo, tvChemicalStorage, tvImg, tvImgNo, tvRegional);
        }
        // Turns the failing id into its full resource name of the form package:id/entry, so a
        // missing tv_regional gives a message ending in id/tv_regional.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get this exception instead of a binding with a null field, and nothing in this
        // class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
