/*
 * Holds typed references to the views of the activity_hecha_info layout. inflate creates the
 * layout and passes its root to bind, and bind can also be called on a view that already exists.
 * bind checks twenty-two ids in alphabetical field order: two XGridViewForScrollView grids, six
 * LinearLayout containers, the nested peo and top bindings, and twelve TextViews. The first id it
 * cannot find ends the lookup with a NullPointerException that names it. The peo and top children
 * are wrapped by LayoutPeopleInfoBaseBinding and LayoutPeopleInfoTopBinding, the same classes the
 * gk info and sure layouts use for their peo children.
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

public final class ActivityHechaInfoBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridWfdwFj;

  /**
   * The six lin fields are typed LinearLayout. If the view with one of these ids is another class,
   * bind fails with ClassCastException rather than reporting it as missing.
   */
  @NonNull
  public final LinearLayout linDw;

  @NonNull
  public final LinearLayout linGyqk;

  @NonNull
  public final LinearLayout linHcr;

  @NonNull
  public final LinearLayout linHcrTime;

  @NonNull
  public final LinearLayout linShm;

  @NonNull
  public final LinearLayout linWfdw;

  /**
   * peo and top are bindings built from the children with those ids, not views. Their inner views
   * are reached through them.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvBeiZhu;

  @NonNull
  public final TextView tvDshInfo;

  @NonNull
  public final TextView tvDwQk;

  @NonNull
  public final TextView tvGxLxfs;

  @NonNull
  public final TextView tvGyQk;

  @NonNull
  public final TextView tvHcMs;

  @NonNull
  public final TextView tvHcTime;

  @NonNull
  public final TextView tvHcr;

  @NonNull
  public final TextView tvShXq;

  @NonNull
  public final TextView tvShmJzdz;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvTjr;

  /**
   * Private: instances come only from bind, once every argument has been found non-null.
   */
  private ActivityHechaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridWfdwFj,
      @NonNull LinearLayout linDw, @NonNull LinearLayout linGyqk, @NonNull LinearLayout linHcr,
      @NonNull LinearLayout linHcrTime, @NonNull LinearLayout linShm, @NonNull LinearLayout linWfdw,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvBeiZhu, @NonNull TextView tvDshInfo, @NonNull TextView tvDwQk,
      @NonNull TextView tvGxLxfs, @NonNull TextView tvGyQk, @NonNull TextView tvHcMs,
      @NonNull TextView tvHcTime, @NonNull TextView tvHcr, @NonNull TextView tvShXq,
      @NonNull TextView tvShmJzdz, @NonNull TextView tvTjTime, @NonNull TextView tvTjr) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.gridWfdwFj = gridWfdwFj;
    this.linDw = linDw;
    this.linGyqk = linGyqk;
    this.linHcr = linHcr;
    this.linHcrTime = linHcrTime;
    this.linShm = linShm;
    this.linWfdw = linWfdw;
    this.peo = peo;
    this.top = top;
    this.tvBeiZhu = tvBeiZhu;
    this.tvDshInfo = tvDshInfo;
    this.tvDwQk = tvDwQk;
    this.tvGxLxfs = tvGxLxfs;
    this.tvGyQk = tvGyQk;
    this.tvHcMs = tvHcMs;
    this.tvHcTime = tvHcTime;
    this.tvHcr = tvHcr;
    this.tvShXq = tvShXq;
    this.tvShmJzdz = tvShmJzdz;
    this.tvTjTime = tvTjTime;
    this.tvTjr = tvTjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHechaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHechaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only. Attaching is done explicitly below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_hecha_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The root is added before bind checks the ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHechaInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path. The return inside is reached only
    // when all twenty-two lookups succeed.
    missingId: {
      id = R.id.grid_fj;
      // findChildViewById searches below rootView. The assignment casts to the declared type, so a
      // view of another class with this id throws ClassCastException.
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_wfdw_fj;
      XGridViewForScrollView gridWfdwFj = ViewBindings.findChildViewById(rootView, id);
      if (gridWfdwFj == null) {
        break missingId;
      }

      id = R.id.lin_dw;
      LinearLayout linDw = ViewBindings.findChildViewById(rootView, id);
      if (linDw == null) {
        break missingId;
      }

      id = R.id.lin_gyqk;
      LinearLayout linGyqk = ViewBindings.findChildViewById(rootView, id);
      if (linGyqk == null) {
        break missingId;
      }

      id = R.id.lin_hcr;
      LinearLayout linHcr = ViewBindings.findChildViewById(rootView, id);
      if (linHcr == null) {
        break missingId;
      }

      // If lin_hcr is present but lin_hcr_time is absent, the break happens here and id stays
      // R.id.lin_hcr_time for the message.
      id = R.id.lin_hcr_time;
      LinearLayout linHcrTime = ViewBindings.findChildViewById(rootView, id);
      if (linHcrTime == null) {
        break missingId;
      }

      id = R.id.lin_shm;
      LinearLayout linShm = ViewBindings.findChildViewById(rootView, id);
      if (linShm == null) {
        break missingId;
      }

      id = R.id.lin_wfdw;
      LinearLayout linWfdw = ViewBindings.findChildViewById(rootView, id);
      if (linWfdw == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The nested binding is built at once. An exception from LayoutPeopleInfoBaseBinding.bind
      // leaves this method before top and the TextViews are checked.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Same pattern as peo: the child is found first, then LayoutPeopleInfoTopBinding.bind wraps
      // it.
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      // The TextView lookups continue in alphabetical field order, which decides which id is named
      // when several are missing.
      id = R.id.tv_bei_zhu;
      TextView tvBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dsh_info;
      TextView tvDshInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDshInfo == null) {
        break missingId;
      }

      id = R.id.tv_dw_qk;
      TextView tvDwQk = ViewBindings.findChildViewById(rootView, id);
      if (tvDwQk == null) {
        break missingId;
      }

      id = R.id.tv_gx_lxfs;
      TextView tvGxLxfs = ViewBindings.findChildViewById(rootView, id);
      if (tvGxLxfs == null) {
        break missingId;
      }

      id = R.id.tv_gy_qk;
      TextView tvGyQk = ViewBindings.findChildViewById(rootView, id);
      if (tvGyQk == null) {
        break missingId;
      }

      id = R.id.tv_hc_ms;
      TextView tvHcMs = ViewBindings.findChildViewById(rootView, id);
      if (tvHcMs == null) {
        break missingId;
      }

      id = R.id.tv_hc_time;
      TextView tvHcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHcTime == null) {
        break missingId;
      }

      id = R.id.tv_hcr;
      TextView tvHcr = ViewBindings.findChildViewById(rootView, id);
      if (tvHcr == null) {
        break missingId;
      }

      id = R.id.tv_sh_xq;
      TextView tvShXq = ViewBindings.findChildViewById(rootView, id);
      if (tvShXq == null) {
        break missingId;
      }

      id = R.id.tv_shm_jzdz;
      TextView tvShmJzdz = ViewBindings.findChildViewById(rootView, id);
      if (tvShmJzdz == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type would
      // still compile but would bind the wrong views.
      return new ActivityHechaInfoBinding((LinearLayout) rootView, gridFj, gridWfdwFj, linDw,
          linGyqk, linHcr, linHcrTime, linShm, linWfdw, peoBinding, topBinding, tvBeiZhu, tvDshInfo,
          tvDwQk, tvGxLxfs, tvGyQk, tvHcMs, tvHcTime, tvHcr, tvShXq, tvShmJzdz, tvTjTime, tvTjr);
    }
    // getResourceName returns the id's package:type/entry form. A missing tv_tjr, for example,
    // gives a message ending in id/tv_tjr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
