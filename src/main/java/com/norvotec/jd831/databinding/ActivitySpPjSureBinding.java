/*
 * Binds the activity_sp_pj_sure layout for callers that need typed access to its eight children.
 * inflate creates the tree and passes its root to bind. bind resolves the ids in a fixed order,
 * wraps base with BaseTopGroundImgBinding, and constructs the binding only after every lookup
 * returned a view. The field types set what the layout must contain: et_pf has to be an EditText
 * and grid_fj an XGridViewForScrollView, and a mismatch shows up as a ClassCastException during
 * bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivitySpPjSureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btSure;

  /**
   * Typed as EditText, so getText() on it returns an Editable that can be changed in place.
   */
  @NonNull
  public final EditText etPf;

  @NonNull
  public final TextView etYj;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout linDf;

  @NonNull
  public final TextView tvPfTs;

  private ActivitySpPjSureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btSure, @NonNull EditText etPf,
      @NonNull TextView etYj, @NonNull XGridViewForScrollView gridFj, @NonNull ImageView ivTag,
      @NonNull LinearLayout linDf, @NonNull TextView tvPfTs) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.etPf = etPf;
    this.etYj = etYj;
    this.gridFj = gridFj;
    this.ivTag = ivTag;
    this.linDf = linDf;
    this.tvPfTs = tvPfTs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpPjSureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpPjSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned View is the layout root itself rather than the parent;
    // attaching is done below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sp_pj_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpPjSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is base, bt_sure, et_pf, et_yj, grid_fj, iv_tag, lin_df, tv_pf_ts. If et_pf and lin_df
    // are both absent, the exception names et_pf.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_pf;
      EditText etPf = ViewBindings.findChildViewById(rootView, id);
      if (etPf == null) {
        break missingId;
      }

      id = R.id.et_yj;
      TextView etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lin_df;
      LinearLayout linDf = ViewBindings.findChildViewById(rootView, id);
      if (linDf == null) {
        break missingId;
      }

      id = R.id.tv_pf_ts;
      TextView tvPfTs = ViewBindings.findChildViewById(rootView, id);
      if (tvPfTs == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all eight lookups succeeded.
      return new ActivitySpPjSureBinding((CoordinatorLayout) rootView, binding_base, btSure, etPf,
          etYj, gridFj, ivTag, linDf, tvPfTs);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
