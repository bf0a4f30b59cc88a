/*
 * Binds a layout with a LinearLayout root to fifteen required children: one ImageView, four
 * LinearLayout containers and ten TextViews. Both inflate methods route into bind, which resolves
 * each child id in declaration order. It either returns an instance with every field set or throws
 * a NullPointerException naming the first id it could not find. The fields are public and final,
 * so callers work on the views directly but cannot replace them after construction.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutBaobeiSureBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot returns this same object, so
   * adding it to a container acts on the live hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRz;

  /**
   * These containers are typed as LinearLayout. A view carrying one of their ids but of another
   * class fails at the assignment in bind with ClassCastException, not through the missing-id
   * path.
   */
  @NonNull
  public final LinearLayout llChemicalInfo;

  @NonNull
  public final LinearLayout llChemicalQuantity;

  @NonNull
  public final LinearLayout llChemicalUnit;

  @NonNull
  public final LinearLayout llTvChemicalName;

  @NonNull
  public final TextView tvBbr;

  @NonNull
  public final TextView tvBbsj;

  @NonNull
  public final TextView tvBbyy;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvChemicalName;

  @NonNull
  public final TextView tvChemicalQuantity;

  @NonNull
  public final TextView tvChemicalUnit;

  @NonNull
  public final TextView tvCkmz;

  @NonNull
  public final TextView tvJrsj;

  @NonNull
  public final TextView tvLksj;

  private LayoutBaobeiSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRz,
      @NonNull LinearLayout llChemicalInfo, @NonNull LinearLayout llChemicalQuantity,
      @NonNull LinearLayout llChemicalUnit, @NonNull LinearLayout llTvChemicalName,
      @NonNull TextView tvBbr, @NonNull TextView tvBbsj, @NonNull TextView tvBbyy,
      @NonNull TextView tvBz, @NonNull TextView tvChemicalName,
      @NonNull TextView tvChemicalQuantity, @NonNull TextView tvChemicalUnit,
      @NonNull TextView tvCkmz, @NonNull TextView tvJrsj, @NonNull TextView tvLksj) {
    this.rootView = rootView;
    this.ivRz = ivRz;
    this.llChemicalInfo = llChemicalInfo;
    this.llChemicalQuantity = llChemicalQuantity;
    this.llChemicalUnit = llChemicalUnit;
    this.llTvChemicalName = llTvChemicalName;
    this.tvBbr = tvBbr;
    this.tvBbsj = tvBbsj;
    this.tvBbyy = tvBbyy;
    this.tvBz = tvBz;
    this.tvChemicalName = tvChemicalName;
    this.tvChemicalQuantity = tvChemicalQuantity;
    this.tvChemicalUnit = tvChemicalUnit;
    this.tvCkmz = tvCkmz;
    this.tvJrsj = tvJrsj;
    this.tvLksj = tvLksj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaobeiSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached root without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaobeiSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at parent.addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_baobei_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaobeiSureBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after any break it names exactly the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.iv_rz;
      // Searches below the root only; a null result means no descendant carries this id.
      ImageView ivRz = ViewBindings.findChildViewById(rootView, id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.ll_chemical_info;
      LinearLayout llChemicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChemicalInfo == null) {
        break missingId;
      }

      id = R.id.ll_chemical_quantity;
      LinearLayout llChemicalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llChemicalQuantity == null) {
        break missingId;
      }

      id = R.id.ll_chemical_unit;
      LinearLayout llChemicalUnit = ViewBindings.findChildViewById(rootView, id);
      if (llChemicalUnit == null) {
        break missingId;
      }

      id = R.id.ll_tv_chemical_name;
      LinearLayout llTvChemicalName = ViewBindings.findChildViewById(rootView, id);
      if (llTvChemicalName == null) {
        break missingId;
      }

      // tv_bbr, tv_bbsj and tv_bz are also looked up by LayoutBaobeiSureMsgBinding. Each binding
      // searches only under its own root, so neither picks up the other's views.
      id = R.id.tv_bbr;
      TextView tvBbr = ViewBindings.findChildViewById(rootView, id);
      if (tvBbr == null) {
        break missingId;
      }

      id = R.id.tv_bbsj;
      TextView tvBbsj = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsj == null) {
        break missingId;
      }

      id = R.id.tv_bbyy;
      TextView tvBbyy = ViewBindings.findChildViewById(rootView, id);
      if (tvBbyy == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_chemical_name;
      TextView tvChemicalName = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalName == null) {
        break missingId;
      }

      id = R.id.tv_chemical_quantity;
      TextView tvChemicalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalQuantity == null) {
        break missingId;
      }

      id = R.id.tv_chemical_unit;
      TextView tvChemicalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalUnit == null) {
        break missingId;
      }

      id = R.id.tv_ckmz;
      TextView tvCkmz = ViewBindings.findChildViewById(rootView, id);
      if (tvCkmz == null) {
        break missingId;
      }

      id = R.id.tv_jrsj;
      TextView tvJrsj = ViewBindings.findChildViewById(rootView, id);
      if (tvJrsj == null) {
        break missingId;
      }

      id = R.id.tv_lksj;
      TextView tvLksj = ViewBindings.findChildViewById(rootView, id);
      if (tvLksj == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. Argument order must match the
      // constructor's parameters, because many share the TextView type and a swap would still
      // compile.
      return new LayoutBaobeiSureBinding((LinearLayout) rootView, ivRz, llChemicalInfo,
          llChemicalQuantity, llChemicalUnit, llTvChemicalName, tvBbr, tvBbsj, tvBbyy, tvBz,
          tvChemicalName, tvChemicalQuantity, tvChemicalUnit, tvCkmz, tvJrsj, tvLksj);
    }
    // Example: if the first four lookups succeed and ll_tv_chemical_name is absent, the message
    // names ll_tv_chemical_name and none of the later ten ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
