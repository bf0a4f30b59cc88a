/*
 * Binds the activity_area_add layout with no nested base binding: only a Button, an EditText, a
 * LinearLayout and six TextViews. inflate creates the tree from activity_area_add and passes its
 * root to bind. bind looks up the nine children in declared order and hands them, with the root,
 * to the private constructor. The fields are final, so a binding holds the views found at bind
 * time and cannot be repointed. bind throws as soon as one id has no matching view, so callers
 * never receive a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAreaAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etWarehouseName;

  /**
   * A container rather than a leaf view, so one reference gives access to the whole section and
   * its visibility.
   */
  @NonNull
  public final LinearLayout layoutChemicalSection;

  @NonNull
  public final TextView tvAreaType;

  @NonNull
  public final TextView tvChemicalStorage;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWarehouseAddress;

  @NonNull
  public final TextView tvWarehouseStatus;

  private ActivityAreaAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etWarehouseName, @NonNull LinearLayout layoutChemicalSection,
      @NonNull TextView tvAreaType, @NonNull TextView tvChemicalStorage,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvWarehouseAddress, @NonNull TextView tvWarehouseStatus) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etWarehouseName = etWarehouseName;
    this.layoutChemicalSection = layoutChemicalSection;
    this.tvAreaType = tvAreaType;
    this.tvChemicalStorage = tvChemicalStorage;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvWarehouseAddress = tvWarehouseAddress;
    this.tvWarehouseStatus = tvWarehouseStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView rather than the inflater, so bind runs on the same root
    // either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, bt_sure first and tv_warehouse_status last. When several ids are
    // absent, this order decides which one is reported.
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

      id = R.id.layout_chemical_section;
      LinearLayout layoutChemicalSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutChemicalSection == null) {
        break missingId;
      }

      id = R.id.tv_area_type;
      TextView tvAreaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaType == null) {
        break missingId;
      }

      id = R.id.tv_chemical_storage;
      TextView tvChemicalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalStorage == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // tv_end_time is checked before tv_start_time, so when both are missing the message names
      // tv_end_time.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_address;
      TextView tvWarehouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseAddress == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_status;
      TextView tvWarehouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseStatus == null) {
        break missingId;
      }

      // All nine views were found. The root cast assumes a CoordinatorLayout top element and
      // throws ClassCastException for any other.
      return new ActivityAreaAddBinding((CoordinatorLayout) rootView, btSure, etWarehouseName,
          layoutChemicalSection, tvAreaType, tvChemicalStorage, tvEndTime, tvStartTime,
          tvWarehouseAddress, tvWarehouseStatus);
    }
    // Example: a layout lacking both layout_chemical_section and tv_area_type breaks at the third
    // lookup, with id set to R.id.layout_chemical_section. Only that name, in
    // package:id/layout_chemical_section form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
