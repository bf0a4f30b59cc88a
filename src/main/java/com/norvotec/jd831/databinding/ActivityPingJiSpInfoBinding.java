/*
 * Binds the rating approval-detail layout, covering sixteen required children. These include a
 * header binding, two XGridViewForScrollView grids, a RecyclerView, a bottom LinearLayout and text
 * views for details and actions. As in the sibling binding classes, the inflate overloads create
 * the tree and call bind. bind finds each child by id in the order the fields are declared and
 * builds the object only if every lookup succeeds. The instance holds only final references, so
 * any state lives in the views themselves, which callers fill and attach listeners to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPingJiSpInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Declared as a TextView, not a Button; bind looks it up with that type, as it does btSure.
   */
  @NonNull
  public final TextView btFangQi;

  @NonNull
  public final TextView btSure;

  /**
   * gridFj and gridMb share a type but are separate views, found under the ids grid_fj and
   * grid_mb.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridMb;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBzfz;

  @NonNull
  public final TextView tvFslx;

  @NonNull
  public final TextView tvPddw;

  @NonNull
  public final TextView tvPsTitle;

  @NonNull
  public final TextView tvPscl;

  @NonNull
  public final TextView tvScsj;

  @NonNull
  public final TextView tvTjr;

  @NonNull
  public final TextView tvXzmc;

  @NonNull
  public final TextView tvXzms;

  /**
   * Private, with seventeen parameters in the same order as the fields. bind is the only caller
   * and passes every view, none of them null.
   */
  private ActivityPingJiSpInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btFangQi, @NonNull TextView btSure,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridMb,
      @NonNull LinearLayout linBottom, @NonNull RecyclerView rvList, @NonNull TextView tvBzfz,
      @NonNull TextView tvFslx, @NonNull TextView tvPddw, @NonNull TextView tvPsTitle,
      @NonNull TextView tvPscl, @NonNull TextView tvScsj, @NonNull TextView tvTjr,
      @NonNull TextView tvXzmc, @NonNull TextView tvXzms) {
    this.rootView = rootView;
    this.base = base;
    this.btFangQi = btFangQi;
    this.btSure = btSure;
    this.gridFj = gridFj;
    this.gridMb = gridMb;
    this.linBottom = linBottom;
    this.rvList = rvList;
    this.tvBzfz = tvBzfz;
    this.tvFslx = tvFslx;
    this.tvPddw = tvPddw;
    this.tvPsTitle = tvPsTitle;
    this.tvPscl = tvPscl;
    this.tvScsj = tvScsj;
    this.tvTjr = tvTjr;
    this.tvXzmc = tvXzmc;
    this.tvXzms = tvXzms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingJiSpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingJiSpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the root is done manually below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ping_ji_sp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingJiSpInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Sixteen lookups share one exit. Each writes its id before searching, so the first null
    // breaks out with id naming that view. For example, if grid_mb is absent, the lookups from
    // lin_bottom through tv_xzms are skipped and the message names grid_mb.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header's nested binding is built immediately after its view is found and before the
      // action text views are looked up.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_fang_qi;
      TextView btFangQi = ViewBindings.findChildViewById(rootView, id);
      if (btFangQi == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_mb;
      XGridViewForScrollView gridMb = ViewBindings.findChildViewById(rootView, id);
      if (gridMb == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bzfz;
      TextView tvBzfz = ViewBindings.findChildViewById(rootView, id);
      if (tvBzfz == null) {
        break missingId;
      }

      id = R.id.tv_fslx;
      TextView tvFslx = ViewBindings.findChildViewById(rootView, id);
      if (tvFslx == null) {
        break missingId;
      }

      id = R.id.tv_pddw;
      TextView tvPddw = ViewBindings.findChildViewById(rootView, id);
      if (tvPddw == null) {
        break missingId;
      }

      id = R.id.tv_ps_title;
      TextView tvPsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pscl;
      TextView tvPscl = ViewBindings.findChildViewById(rootView, id);
      if (tvPscl == null) {
        break missingId;
      }

      id = R.id.tv_scsj;
      TextView tvScsj = ViewBindings.findChildViewById(rootView, id);
      if (tvScsj == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      id = R.id.tv_xzmc;
      TextView tvXzmc = ViewBindings.findChildViewById(rootView, id);
      if (tvXzmc == null) {
        break missingId;
      }

      id = R.id.tv_xzms;
      TextView tvXzms = ViewBindings.findChildViewById(rootView, id);
      if (tvXzms == null) {
        break missingId;
      }

      // Runs only when all sixteen children were found. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityPingJiSpInfoBinding((CoordinatorLayout) rootView, baseBinding, btFangQi,
          btSure, gridFj, gridMb, linBottom, rvList, tvBzfz, tvFslx, tvPddw, tvPsTitle, tvPscl,
          tvScsj, tvTjr, tvXzmc, tvXzms);
    }
    // Resolves the recorded id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
