/*
 * Wraps the activity_ka_urine_list layout. inflate builds the view tree, bind looks up each
 * required child by id, and the private constructor keeps them as public final fields so callers
 * reach the views without their own findViewById calls. The root is a CoordinatorLayout, and the
 * search header found under id top is itself wrapped by BaseSearchTopBinding. Any id that cannot
 * be found makes bind throw before an instance exists, so a built binding never has a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityKaUrineListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linLvl;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linTypeTop;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final BaseSearchTopBinding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLvl;

  @NonNull
  public final TextView tvStatus;

  private ActivityKaUrineListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView ivNoData, @NonNull LinearLayout linLvl,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linType,
      @NonNull LinearLayout linTypeTop, @NonNull XRecyclerView recycler,
      @NonNull BaseSearchTopBinding top, @NonNull TextView tvArea, @NonNull TextView tvLvl,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivNoData = ivNoData;
    this.linLvl = linLvl;
    this.linStatus = linStatus;
    this.linType = linType;
    this.linTypeTop = linTypeTop;
    this.recycler = recycler;
    this.top = top;
    this.tvArea = tvArea;
    this.tvLvl = tvLvl;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the caller adds getRoot() to a container or
   * sets it as content itself.
   */
  @NonNull
  public static ActivityKaUrineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaUrineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the add is done by hand, so parent still supplies layout
    // params while attaching stays optional; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ka_urine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaUrineListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found, for the error below.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lin_lvl;
      LinearLayout linLvl = ViewBindings.findChildViewById(rootView, id);
      if (linLvl == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_type_top;
      LinearLayout linTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (linTypeTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included header gets its own binding here, and its bind may throw for an id missing
      // inside it before the later lookups in this method run.
      BaseSearchTopBinding binding_top = BaseSearchTopBinding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_lvl;
      TextView tvLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLvl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CoordinatorLayout; any other root type
      // gives a ClassCastException rather than the missing-view error.
      return new ActivityKaUrineListBinding((CoordinatorLayout) rootView, fab, ivNoData, linLvl,
          linStatus, linType, linTypeTop, recycler, binding_top, tvArea, tvLvl, tvStatus);
    }
    // Reached only by a break: the numeric id of the failed lookup becomes its resource name, of
    // the form package:id/tv_lvl, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
