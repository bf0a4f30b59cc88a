/*
 * Wraps the LinearLayout root of the item_inventory_init_add layout. It exposes two EditTexts, a
 * TextView, an ImageView and a plain View. The inflate overloads pass the inflated root to bind.
 * bind looks up et_name, et_relative, et_unit, iv_cha and view_line in that order and either
 * builds the holder or throws naming the first one missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemInventoryInitAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRelative;

  /**
   * Though its id starts with et, this is typed as TextView, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final ImageView ivCha;

  /**
   * Held as a plain View, so any widget type under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemInventoryInitAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etRelative, @NonNull TextView etUnit, @NonNull ImageView ivCha,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRelative = etRelative;
    this.etUnit = etUnit;
    this.ivCha = ivCha;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryInitAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryInitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_init_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryInitAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.et_name;
      // The generic lookup casts on assignment; a view under et_name that is not an EditText
      // throws ClassCastException instead of breaking out.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_relative;
      EditText etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.et_unit;
      // Any TextView subclass, including an EditText, passes this lookup.
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_cha;
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The target type is View, so this lookup fails only when no view has the id, never on type.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast.
      return new ItemInventoryInitAddBinding((LinearLayout) rootView, etName, etRelative, etUnit,
          ivCha, viewLine);
    }
    // If et_name and et_relative are found but et_unit is not, id still holds et_unit and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
