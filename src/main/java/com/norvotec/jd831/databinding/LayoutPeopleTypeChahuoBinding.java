/*
 * Binds the tree of layout_people_type_chahuo to typed fields: one LinearLayout named lin and ten
 * TextViews, all found under a LinearLayout root. inflate builds the tree from the layout
 * resource, adds it to a parent if asked, and passes the layout root to bind. bind resolves the
 * eleven children in a fixed order and builds the binding only when none is missing. Every field
 * is final and set once in the private constructor, so a binding always points into the single
 * tree it was made from.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleTypeChahuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id lin in this layout must be a LinearLayout. bind
   * assigns the lookup result to that type, and any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChLy;

  @NonNull
  public final TextView tvChaHuoTime;

  @NonNull
  public final TextView tvChaHuoType;

  @NonNull
  public final TextView tvLaiYuan;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTjrxm;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUrie;

  @NonNull
  public final TextView tvWfss;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been found non-null.
   */
  private LayoutPeopleTypeChahuoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvAddress, @NonNull TextView tvChLy, @NonNull TextView tvChaHuoTime,
      @NonNull TextView tvChaHuoType, @NonNull TextView tvLaiYuan, @NonNull TextView tvRemark,
      @NonNull TextView tvTjrxm, @NonNull TextView tvUnit, @NonNull TextView tvUrie,
      @NonNull TextView tvWfss) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvAddress = tvAddress;
    this.tvChLy = tvChLy;
    this.tvChaHuoTime = tvChaHuoTime;
    this.tvChaHuoType = tvChaHuoType;
    this.tvLaiYuan = tvLaiYuan;
    this.tvRemark = tvRemark;
    this.tvTjrxm = tvTjrxm;
    this.tvUnit = tvUnit;
    this.tvUrie = tvUrie;
    this.tvWfss = tvWfss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeChahuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding. The root is not added to any view and has no parent-derived
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeChahuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated LinearLayout root, not the parent.
    // Attaching happens in a separate step below, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.layout_people_type_chahuo, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeChahuoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name lin also appears in the other people_type layouts. The search covers only
      // rootView's descendants, so it can match only the view inside this tree.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ch_ly;
      TextView tvChLy = ViewBindings.findChildViewById(rootView, id);
      if (tvChLy == null) {
        break missingId;
      }

      id = R.id.tv_cha_huo_time;
      TextView tvChaHuoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChaHuoTime == null) {
        break missingId;
      }

      id = R.id.tv_cha_huo_type;
      TextView tvChaHuoType = ViewBindings.findChildViewById(rootView, id);
      if (tvChaHuoType == null) {
        break missingId;
      }

      id = R.id.tv_lai_yuan;
      TextView tvLaiYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvLaiYuan == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tjrxm;
      TextView tvTjrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrxm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_urie;
      TextView tvUrie = ViewBindings.findChildViewById(rootView, id);
      if (tvUrie == null) {
        break missingId;
      }

      id = R.id.tv_wfss;
      TextView tvWfss = ViewBindings.findChildViewById(rootView, id);
      if (tvWfss == null) {
        break missingId;
      }

      // The cast of rootView comes only after all eleven children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException here, not the missing-view error.
      return new LayoutPeopleTypeChahuoBinding((LinearLayout) rootView, lin, tvAddress, tvChLy,
          tvChaHuoTime, tvChaHuoType, tvLaiYuan, tvRemark, tvTjrxm, tvUnit, tvUrie, tvWfss);
    }
    // getResourceName turns the failing id into its text name. For example, if tv_remark is
    // missing, the lookups from lin through tv_lai_yuan succeed, id holds R.id.tv_remark, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
