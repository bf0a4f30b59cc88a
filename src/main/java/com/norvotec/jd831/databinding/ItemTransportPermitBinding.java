/*
 * Gives typed access to the views of a transport permit list item whose root is a CardView: two
 * buttons, a photo view and five text views. Code either inflates the item layout, optionally
 * adding it to a parent, or binds a view that already exists; both routes go through bind. bind
 * resolves all eight children by id and throws an exception naming the first one that is missing.
 * The fields are final and set once in the private constructor, so a binding always points at the
 * views of one inflated item.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * 运输证列表item布局绑定
 */
public final class ItemTransportPermitBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnUse;

    @NonNull
    public final ImageView ivPermitPhoto;

    @NonNull
    public final TextView tvIssuingAuthority;

    @NonNull
    public final TextView tvPermitNumber;

    @NonNull
    public final TextView tvUsedTimes;

    @NonNull
    public final TextView tvValidDate;

    @NonNull
    public final TextView tvValidTimes;

    /**
     * Private so that every instance comes from bind after its lookups; it only stores the
     * references.
     */
    private ItemTransportPermitBinding(@NonNull CardView rootView, @NonNull Button btnEdit, @NonNull Button btnUse,
            @NonNull ImageView ivPermitPhoto, @NonNull TextView tvIssuingAuthority,
            @NonNull TextView tvPermitNumber, @NonNull TextView tvUsedTimes, @NonNull TextView tvValidDate,
            @NonNull TextView tvValidTimes) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnUse = btnUse;
        this.ivPermitPhoto = ivPermitPhoto;
        this.tvIssuingAuthority = tvIssuingAuthority;
        this.tvPermitNumber = tvPermitNumber;
        this.tvUsedTimes = tvUsedTimes;
        this.tvValidDate = tvValidDate;
        this.tvValidTimes = tvValidTimes;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransportPermitBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the CardView root's layout attributes are not applied as layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransportPermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build layout params, and the add is done below;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_transport_permit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransportPermitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If, say, btn_use is missing, the second lookup breaks out with id set to R.id.btn_use,
        // skips the constructor and reaches the throw below; views after it are not checked.
        missingId: {
            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_use;
            Button btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.iv_permit_photo;
            ImageView ivPermitPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPermitPhoto == null) {
                break missingId;
            }

            id = R.id.tv_issuing_authority;
            TextView tvIssuingAuthority = ViewBindings.findChildViewById(rootView, id);
            if (tvIssuingAuthority == null) {
                break missingId;
            }

            id = R.id.tv_permit_number;
            TextView tvPermitNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPermitNumber == null) {
                break missingId;
            }

            id = R.id.tv_used_times;
            TextView tvUsedTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTimes == null) {
                break missingId;
            }

            id = R.id.tv_valid_date;
            TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
            if (tvValidDate == null) {
                break missingId;
            }

            id = R.id.tv_valid_times;
            TextView tvValidTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTimes == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast requires the root to be a
            // CardView.
            return new ItemTransportPermitBinding((CardView) rootView, btnEdit, btnUse, ivPermitPhoto,
                    tvIssuingAuthority, tvPermitNumber, tvUsedTimes, tvValidDate, tvValidTimes);
        }
        // The NullPointerException message ends with this name, so the missing view can be traced
        // to its id in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
