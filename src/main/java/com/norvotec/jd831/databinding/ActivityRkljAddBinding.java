/*
 * Binds six required views of one layout under a CoordinatorLayout root, including an EditText and
 * an XGridViewForScrollView. Both inflate overloads end in bind, which builds the instance only
 * when all six ids resolve.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityRkljAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etKucun;

  @NonNull
  public final XGridViewForScrollView gridRkd;

  @NonNull
  public final LinearLayout linSjsk;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvSjskInfo;

  /**
   * The two TextView parameters, tvJbr and tvSjskInfo, are told apart only by their position in
   * the call in bind.
   */
  private ActivityRkljAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etKucun, @NonNull XGridViewForScrollView gridRkd,
      @NonNull LinearLayout linSjsk, @NonNull TextView tvJbr, @NonNull TextView tvSjskInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etKucun = etKucun;
    this.gridRkd = gridRkd;
    this.linSjsk = linSjsk;
    this.tvJbr = tvJbr;
    this.tvSjskInfo = tvSjskInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot in its
   * hierarchy.
   */
  @NonNull
  public static ActivityRkljAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRkljAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_rklj_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRkljAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The order is bt_sure, et_kucun, grid_rkd, lin_sjsk, tv_jbr, tv_sjsk_info. For example, with
    // both lin_sjsk and tv_jbr absent, only lin_sjsk is reported, because the break at the first
    // null skips the rest.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_kucun;
      EditText etKucun = ViewBindings.findChildViewById(rootView, id);
      if (etKucun == null) {
        break missingId;
      }

      id = R.id.grid_rkd;
      XGridViewForScrollView gridRkd = ViewBindings.findChildViewById(rootView, id);
      if (gridRkd == null) {
        break missingId;
      }

      id = R.id.lin_sjsk;
      LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
      if (linSjsk == null) {
        break missingId;
      }

      id = R.id.tv_jbr;
      TextView tvJbr = ViewBindings.findChildViewById(rootView, id);
      if (tvJbr == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException even though
      // every id was found.
      return new ActivityRkljAddBinding((CoordinatorLayout) rootView, btSure, etKucun, gridRkd,
          linSjsk, tvJbr, tvSjskInfo);
    }
    // id is the first missing view in lookup order; getResourceName expands it to the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
