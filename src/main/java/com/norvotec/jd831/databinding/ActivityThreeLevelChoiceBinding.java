/*
 * Binds the activity_three_level_choice layout to typed fields: an included top bar, a select-all
 * image, a list and two text views. inflate builds the root and passes it to bind, which checks
 * each required id in a fixed order and throws a NullPointerException naming the first absent
 * view. The base field is the included layout's own binding object, created by its bind before the
 * remaining lookups. getRoot returns the CoordinatorLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityThreeLevelChoiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object of the included layout with id base, so that layout's views are reached through
   * it.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final ImageView cbSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedCount;

  private ActivityThreeLevelChoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull ImageView cbSelectAll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.base = base;
    this.cbSelectAll = cbSelectAll;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeLevelChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeLevelChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root, then attaches manually;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_three_level_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeLevelChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any missing view breaks out with id set to its id; only a complete pass returns from inside
    // the block.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Validates the included layout's own children too, so bind can fail here even when every
      // view listed below is present.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.cbSelectAll;
      ImageView cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws a ClassCastException.
      return new ActivityThreeLevelChoiceBinding((CoordinatorLayout) rootView, binding_base,
          cbSelectAll, recyclerView, tvNoData, tvSelectedCount);
    }
    // Names the first missing id in lookup order by its full resource name; if base is absent, it
    // is reported before any later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
