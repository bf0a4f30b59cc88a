/*
 * Gives typed access to the tree of layout_people_type_shejie_shekang: three
 * XGridViewForScrollView grids, nine LinearLayouts and fourteen TextViews, all under a
 * LinearLayout root. Both inflate overloads build the tree from the layout resource and route its
 * root into bind. bind resolves all twenty-six children in declaration order and reaches the
 * private constructor only if each is found; otherwise it throws with the first missing view's
 * resource name. No state exists beyond these final view references and the root returned by
 * getRoot.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutPeopleTypeShejieShekangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the app's widget package. bind assigns the lookup result to it, so the
   * grid_img view must be an XGridViewForScrollView or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Same type rule as gridImg, applied to the view with id grid_jds_img.
   */
  @NonNull
  public final XGridViewForScrollView gridJdsImg;

  /**
   * Same type rule as gridImg, applied to the view with id grid_zrs_img.
   */
  @NonNull
  public final XGridViewForScrollView gridZrsImg;

  /**
   * Each lin field in this class holds a LinearLayout container, not text. The matching view in
   * the layout must therefore be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBdsj;

  @NonNull
  public final LinearLayout linCrb;

  @NonNull
  public final LinearLayout linEjgkd;

  @NonNull
  public final LinearLayout linKfcs;

  @NonNull
  public final LinearLayout linMzzl;

  @NonNull
  public final LinearLayout linQjcrTime;

  @NonNull
  public final LinearLayout linSkGlcs;

  @NonNull
  public final LinearLayout linZyjd;

  /**
   * The fourteen tv fields are plain TextViews. Any layout view whose class is not TextView or a
   * subclass makes bind fail at its assignment.
   */
  @NonNull
  public final TextView tvBdTime;

  @NonNull
  public final TextView tvCrb;

  @NonNull
  public final TextView tvEjgkd;

  @NonNull
  public final TextView tvGlcs;

  @NonNull
  public final TextView tvJdJg;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvJds;

  @NonNull
  public final TextView tvKfcs;

  @NonNull
  public final TextView tvMzzl;

  @NonNull
  public final TextView tvQjTime;

  @NonNull
  public final TextView tvTjrxm;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitZxd;

  @NonNull
  public final TextView tvZyjd;

  /**
   * Takes twenty-six views plus the root, in the order fields are declared. Nine LinearLayouts and
   * fourteen TextViews share types, so a reordered bind call would still compile but would
   * silently cross-wire fields.
   */
  private LayoutPeopleTypeShejieShekangBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridJdsImg,
      @NonNull XGridViewForScrollView gridZrsImg, @NonNull LinearLayout lin,
      @NonNull LinearLayout linBdsj, @NonNull LinearLayout linCrb, @NonNull LinearLayout linEjgkd,
      @NonNull LinearLayout linKfcs, @NonNull LinearLayout linMzzl,
      @NonNull LinearLayout linQjcrTime, @NonNull LinearLayout linSkGlcs,
      @NonNull LinearLayout linZyjd, @NonNull TextView tvBdTime, @NonNull TextView tvCrb,
      @NonNull TextView tvEjgkd, @NonNull TextView tvGlcs, @NonNull TextView tvJdJg,
      @NonNull TextView tvJdTime, @NonNull TextView tvJds, @NonNull TextView tvKfcs,
      @NonNull TextView tvMzzl, @NonNull TextView tvQjTime, @NonNull TextView tvTjrxm,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitZxd, @NonNull TextView tvZyjd) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.gridJdsImg = gridJdsImg;
    this.gridZrsImg = gridZrsImg;
    this.lin = lin;
    this.linBdsj = linBdsj;
    this.linCrb = linCrb;
    this.linEjgkd = linEjgkd;
    this.linKfcs = linKfcs;
    this.linMzzl = linMzzl;
    this.linQjcrTime = linQjcrTime;
    this.linSkGlcs = linSkGlcs;
    this.linZyjd = linZyjd;
    this.tvBdTime = tvBdTime;
    this.tvCrb = tvCrb;
    this.tvEjgkd = tvEjgkd;
    this.tvGlcs = tvGlcs;
    this.tvJdJg = tvJdJg;
    this.tvJdTime = tvJdTime;
    this.tvJds = tvJds;
    this.tvKfcs = tvKfcs;
    this.tvMzzl = tvMzzl;
    this.tvQjTime = tvQjTime;
    this.tvTjrxm = tvTjrxm;
    this.tvUnit = tvUnit;
    this.tvUnitZxd = tvUnitZxd;
    this.tvZyjd = tvZyjd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeShejieShekangBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding: the root has no parent and no parent-derived layout params
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeShejieShekangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root, not the parent, which is what
    // bind and the final LinearLayout cast need.
    View root = inflater.inflate(R.layout.layout_people_type_shejie_shekang, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. It requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeShejieShekangBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns twenty-six null checks into one shared error path. Any break leaves
    // id set to the id that just failed.
    missingId: {
      // Lookups search only rootView's descendants. Ids such as lin, tv_unit or tv_ejgkd, which
      // other layouts also use, match only views in this tree.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_jds_img;
      XGridViewForScrollView gridJdsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridJdsImg == null) {
        break missingId;
      }

      id = R.id.grid_zrs_img;
      XGridViewForScrollView gridZrsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridZrsImg == null) {
        break missingId;
      }

      // Grids are checked before the containers, so a missing grid is reported even when
      // containers or text views are missing too.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_bdsj;
      LinearLayout linBdsj = ViewBindings.findChildViewById(rootView, id);
      if (linBdsj == null) {
        break missingId;
      }

      id = R.id.lin_crb;
      LinearLayout linCrb = ViewBindings.findChildViewById(rootView, id);
      if (linCrb == null) {
        break missingId;
      }

      id = R.id.lin_ejgkd;
      LinearLayout linEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (linEjgkd == null) {
        break missingId;
      }

      id = R.id.lin_kfcs;
      LinearLayout linKfcs = ViewBindings.findChildViewById(rootView, id);
      if (linKfcs == null) {
        break missingId;
      }

      id = R.id.lin_mzzl;
      LinearLayout linMzzl = ViewBindings.findChildViewById(rootView, id);
      if (linMzzl == null) {
        break missingId;
      }

      id = R.id.lin_qjcr_time;
      LinearLayout linQjcrTime = ViewBindings.findChildViewById(rootView, id);
      if (linQjcrTime == null) {
        break missingId;
      }

      id = R.id.lin_sk_glcs;
      LinearLayout linSkGlcs = ViewBindings.findChildViewById(rootView, id);
      if (linSkGlcs == null) {
        break missingId;
      }

      id = R.id.lin_zyjd;
      LinearLayout linZyjd = ViewBindings.findChildViewById(rootView, id);
      if (linZyjd == null) {
        break missingId;
      }

      // TextView lookups start only after all nine LinearLayouts are found, continuing the same
      // fixed order up to tv_zyjd.
      id = R.id.tv_bd_time;
      TextView tvBdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBdTime == null) {
        break missingId;
      }

      id = R.id.tv_crb;
      TextView tvCrb = ViewBindings.findChildViewById(rootView, id);
      if (tvCrb == null) {
        break missingId;
      }

      id = R.id.tv_ejgkd;
      TextView tvEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_glcs;
      TextView tvGlcs = ViewBindings.findChildViewById(rootView, id);
      if (tvGlcs == null) {
        break missingId;
      }

      id = R.id.tv_jd_jg;
      TextView tvJdJg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdJg == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_jds;
      TextView tvJds = ViewBindings.findChildViewById(rootView, id);
      if (tvJds == null) {
        break missingId;
      }

      id = R.id.tv_kfcs;
      TextView tvKfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvKfcs == null) {
        break missingId;
      }

      id = R.id.tv_mzzl;
      TextView tvMzzl = ViewBindings.findChildViewById(rootView, id);
      if (tvMzzl == null) {
        break missingId;
      }

      id = R.id.tv_qj_time;
      TextView tvQjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQjTime == null) {
        break missingId;
      }

      id = R.id.tv_tjrxm;
      TextView tvTjrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrxm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_zxd;
      TextView tvUnitZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitZxd == null) {
        break missingId;
      }

      id = R.id.tv_zyjd;
      TextView tvZyjd = ViewBindings.findChildViewById(rootView, id);
      if (tvZyjd == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPeopleTypeShejieShekangBinding((LinearLayout) rootView, gridImg, gridJdsImg,
          gridZrsImg, lin, linBdsj, linCrb, linEjgkd, linKfcs, linMzzl, linQjcrTime, linSkGlcs,
          linZyjd, tvBdTime, tvCrb, tvEjgkd, tvGlcs, tvJdJg, tvJdTime, tvJds, tvKfcs, tvMzzl,
          tvQjTime, tvTjrxm, tvUnit, tvUnitZxd, tvZyjd);
    }
    // For example, if lin_crb and tv_glcs are both missing, the lookups stop at lin_crb, so id
    // holds R.id.lin_crb and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
