/*
 * Binds the rating-detail layout, mapping thirteen required children plus the root to typed final
 * fields. There are two ways in. The inflate overloads create the view tree and then call bind,
 * while bind alone wraps a tree that already exists. bind checks the children one at a time in a
 * fixed sequence and stops at the first one it cannot find, so a partly built binding is never
 * returned. A successful call yields an object that simply holds the found views for the caller to
 * fill and wire up.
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

public final class ActivityPingJiInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding for the included header rather than the header view itself; it is created
   * inside bind before the remaining lookups run.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBzfz;

  @NonNull
  public final TextView tvFslx;

  @NonNull
  public final TextView tvNoSp;

  @NonNull
  public final TextView tvPsNum;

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
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityPingJiInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj,
      @NonNull LinearLayout linData, @NonNull RecyclerView rvList, @NonNull TextView tvBzfz,
      @NonNull TextView tvFslx, @NonNull TextView tvNoSp, @NonNull TextView tvPsNum,
      @NonNull TextView tvPscl, @NonNull TextView tvScsj, @NonNull TextView tvTjr,
      @NonNull TextView tvXzmc, @NonNull TextView tvXzms) {
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.linData = linData;
    this.rvList = rvList;
    this.tvBzfz = tvBzfz;
    this.tvFslx = tvFslx;
    this.tvNoSp = tvNoSp;
    this.tvPsNum = tvPsNum;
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
  public static ActivityPingJiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds the returned root
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingJiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means this method always
    // returns a binding for the new root, whether or not it is attached. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ping_ji_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingJiInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block gives one shared failure exit. A break from any lookup skips the return
    // and falls through to the exception below, with id left at the view that was missing.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header's own binding is built as soon as its view is found, before grid_fj and the
      // other views are checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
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

      id = R.id.tv_no_sp;
      TextView tvNoSp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSp == null) {
        break missingId;
      }

      id = R.id.tv_ps_num;
      TextView tvPsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPsNum == null) {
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

      // All thirteen children were found. The root is cast to CoordinatorLayout, and this throws
      // ClassCastException if the layout's root is another type.
      return new ActivityPingJiInfoBinding((CoordinatorLayout) rootView, baseBinding, gridFj,
          linData, rvList, tvBzfz, tvFslx, tvNoSp, tvPsNum, tvPscl, tvScsj, tvTjr, tvXzmc,
          tvXzms);
    }
    // Resolves the numeric id to its resource name, such as the entry for tv_scsj when that lookup
    // was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first missing view only; views further down the
    // sequence are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
