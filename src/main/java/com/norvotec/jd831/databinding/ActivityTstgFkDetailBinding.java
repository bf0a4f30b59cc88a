/*
 * Binds the activity_tstg_fk_detail layout, rooted at a CoordinatorLayout, to a nested binding for
 * an included layout, an edit button, an XGridViewForScrollView and six text views. Both inflate
 * paths call bind, which checks the nine ids in order. It either returns a fully populated binding
 * or throws, naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTstgFkDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the include with id base, created in bind from the found view rather than
   * stored as a View.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCzjg;

  @NonNull
  public final TextView tvCzrq;

  @NonNull
  public final TextView tvCzrxm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoImg;

  private ActivityTstgFkDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btnEdit,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvBz, @NonNull TextView tvCzjg,
      @NonNull TextView tvCzrq, @NonNull TextView tvCzrxm, @NonNull TextView tvName,
      @NonNull TextView tvNoImg) {
    this.rootView = rootView;
    this.base = base;
    this.btnEdit = btnEdit;
    this.gridImg = gridImg;
    this.tvBz = tvBz;
    this.tvCzjg = tvCzjg;
    this.tvCzrq = tvCzrq;
    this.tvCzrxm = tvCzrxm;
    this.tvName = tvName;
    this.tvNoImg = tvNoImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstgFkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstgFkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the view is added to the parent by hand,
    // so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_tstg_fk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstgFkDetailBinding bind(@NonNull View rootView) {
    // The id of each view is kept before its lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      // base is fetched as a plain View and null-checked first, so the include is bound only when
      // it is present.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // This binding is created before btn_edit is looked up, so any exception from
      // BaseTopGroundImgBinding.bind comes ahead of a later missing-id error.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_czjg;
      TextView tvCzjg = ViewBindings.findChildViewById(rootView, id);
      if (tvCzjg == null) {
        break missingId;
      }

      id = R.id.tv_czrq;
      TextView tvCzrq = ViewBindings.findChildViewById(rootView, id);
      if (tvCzrq == null) {
        break missingId;
      }

      id = R.id.tv_czrxm;
      TextView tvCzrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvCzrxm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_img;
      TextView tvNoImg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImg == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The cast requires the inflated root to be a
      // CoordinatorLayout.
      return new ActivityTstgFkDetailBinding((CoordinatorLayout) rootView, binding_base, btnEdit,
          gridImg, tvBz, tvCzjg, tvCzrq, tvCzrxm, tvName, tvNoImg);
    }
    // Only reached via break. If, say, tv_czrq is absent while the four ids before it resolve, id
    // is R.id.tv_czrq and its resource name ends up in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
