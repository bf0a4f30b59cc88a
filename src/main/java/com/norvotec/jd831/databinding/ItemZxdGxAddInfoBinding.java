/*
 * Creates a typed holder for the item_zxd_gx_add_info layout, which has four TextView children and
 * a LinearLayout root. Both inflate overloads end in bind, which finds each child by id and hands
 * them to the private constructor, so a holder exists only when all four were found. Otherwise
 * bind throws NullPointerException naming the first missing id.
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

public final class ItemZxdGxAddInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etRelative;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  private ItemZxdGxAddInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView etName,
      @NonNull TextView etRelative, @NonNull TextView tvAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRelative = etRelative;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxdGxAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxdGxAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true the view is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zxd_gx_add_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxdGxAddInfoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declared order and stop at the first null, so a layout missing both et_name
    // and tv_phone reports only et_name.
    missingId: {
      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_relative;
      TextView etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemZxdGxAddInfoBinding((LinearLayout) rootView, etName, etRelative, tvAddress,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
