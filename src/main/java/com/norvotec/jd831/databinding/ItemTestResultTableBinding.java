/*
 * Binds the item_test_result_table layout: a LinearLayout root with three TextViews exposed as
 * final fields. Callers either inflate the layout, which then calls bind, or call bind on an
 * existing tree. bind looks up each TextView by ID in order and returns a complete instance, or
 * throws an exception naming the first ID it could not find.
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

public final class ItemTestResultTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvTestItem;

  /**
   * Private, so only bind constructs instances, and it does so only after all three lookups have
   * returned views.
   */
  private ItemTestResultTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConcentration, @NonNull TextView tvConsumption,
      @NonNull TextView tvTestItem) {
    this.rootView = rootView;
    this.tvConcentration = tvConcentration;
    this.tvConsumption = tvConsumption;
    this.tvTestItem = tvTestItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestResultTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and gets no layout params from a container,
    // so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestResultTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params for the root, while false keeps
    // the return value as the root and not parent. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_result_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestResultTableBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it at the ID that returned null. If
    // only tv_test_item is missing, id ends as R.id.tv_test_item.
    missingId: {
      id = R.id.tv_concentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_test_item;
      TextView tvTestItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTestItem == null) {
        break missingId;
      }

      return new ItemTestResultTableBinding((LinearLayout) rootView, tvConcentration, tvConsumption,
          tvTestItem);
    }
    // Converts the saved numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
