/*
 * Binds the activity_ywry_add layout to typed fields: an included top section wrapped in its own
 * binding, a submit button, a text field, a list and two text labels. inflate builds the view tree
 * and hands its root to bind. bind finds each child by id, wraps the included view before moving
 * on, and creates the binding only after all six lookups succeed. Any missing id aborts binding
 * with a NullPointerException naming it, and getRoot returns the same root bind was given.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityYwryAddBinding implements ViewBinding {
  /**
   * The root that bind searched, narrowed to CoordinatorLayout by the cast there and reachable
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for an included layout, not a plain view; its inner views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final TextView tvDrugCount;

  @NonNull
  public final TextView tvDrugPeriod;

  private ActivityYwryAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btnSubmit, @NonNull EditText etReason,
      @NonNull RecyclerView recyclerInfo, @NonNull TextView tvDrugCount,
      @NonNull TextView tvDrugPeriod) {
    this.rootView = rootView;
    this.base = base;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.recyclerInfo = recyclerInfo;
    this.tvDrugCount = tvDrugCount;
    this.tvDrugPeriod = tvDrugPeriod;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind, while
    // the parent can still provide layout params.
    View root = inflater.inflate(R.layout.activity_ywry_add, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwryAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run inside this labeled block; a break leaves id on the missing view, and
    // success returns before the block ends.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found; if a later lookup fails, this nested
      // binding is dropped with the rest.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.recycler_info;
      RecyclerView recyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfo == null) {
        break missingId;
      }

      id = R.id.tv_drug_count;
      TextView tvDrugCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugCount == null) {
        break missingId;
      }

      id = R.id.tv_drug_period;
      TextView tvDrugPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugPeriod == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast, or ClassCastException is thrown after
      // every lookup has passed.
      return new ActivityYwryAddBinding((CoordinatorLayout) rootView, binding_base, btnSubmit,
          etReason, recyclerInfo, tvDrugCount, tvDrugPeriod);
    }
    // Reached only by a break; a missing tv_drug_count, for example, leaves id at
    // R.id.tv_drug_count, and the message carries its package:id/tv_drug_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
