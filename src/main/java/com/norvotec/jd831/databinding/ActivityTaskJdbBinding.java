/*
 * Connects the views of the R.layout.activity_task_jdb layout to typed fields, so callers can
 * reach them without doing their own id lookups. Both inflate overloads end in bind, and bind is
 * the only place an instance is built. It searches the given root for every required id in a fixed
 * order, then either fills all fields through the private constructor or throws on the first id it
 * cannot find. The result holds the root, a nested binding for the included base view, and final
 * references to linear layouts, an image view, recycler views and text views.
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

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityTaskJdbBinding implements ViewBinding {
  /**
   * Root of the searched hierarchy. Bind casts the root view to CoordinatorLayout, so a root of
   * any other type makes bind throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set from the view with id base, which bind checks first and stores as a nested binding rather
   * than a plain View, so its children are reached through this object.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout btGkLx;

  @NonNull
  public final LinearLayout btJdbDwc;

  @NonNull
  public final LinearLayout btJdbYq;

  @NonNull
  public final LinearLayout btXzqh;

  @NonNull
  public final LinearLayout btZrr;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final XRecyclerView recycle;

  @NonNull
  public final XRecyclerView recycleSdpc;

  @NonNull
  public final XRecyclerView recycleTask;

  @NonNull
  public final XRecyclerView recyclerJdxj;

  @NonNull
  public final XRecyclerView recyclerJdxjTask;

  @NonNull
  public final XRecyclerView recyclerMbrw;

  @NonNull
  public final XRecyclerView recyclerMfjc;

  @NonNull
  public final XRecyclerView recyclerPlace;

  @NonNull
  public final XRecyclerView recyclerRybd;

  @NonNull
  public final XRecyclerView recyclerWsjc;

  @NonNull
  public final XRecyclerView recyclerYjcz;

  @NonNull
  public final TextView tvDqcNum;

  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvGkType;

  @NonNull
  public final TextView tvWsDfp;

  @NonNull
  public final TextView tvXzQy;

  @NonNull
  public final TextView tvYqNum;

  @NonNull
  public final TextView tvYqT;

  @NonNull
  public final TextView tvZrr;

  private ActivityTaskJdbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout btGkLx,
      @NonNull LinearLayout btJdbDwc, @NonNull LinearLayout btJdbYq, @NonNull LinearLayout btXzqh,
      @NonNull LinearLayout btZrr, @NonNull ImageView ivNoData, @NonNull LinearLayout linTop,
      @NonNull XRecyclerView recycle, @NonNull XRecyclerView recycleSdpc,
      @NonNull XRecyclerView recycleTask, @NonNull XRecyclerView recyclerJdxj,
      @NonNull XRecyclerView recyclerJdxjTask, @NonNull XRecyclerView recyclerMbrw,
      @NonNull XRecyclerView recyclerMfjc, @NonNull XRecyclerView recyclerPlace,
      @NonNull XRecyclerView recyclerRybd, @NonNull XRecyclerView recyclerWsjc,
      @NonNull XRecyclerView recyclerYjcz, @NonNull TextView tvDqcNum, @NonNull TextView tvDwcT,
      @NonNull TextView tvGkType, @NonNull TextView tvWsDfp, @NonNull TextView tvXzQy,
      @NonNull TextView tvYqNum, @NonNull TextView tvYqT, @NonNull TextView tvZrr) {
    this.rootView = rootView;
    this.base = base;
    this.btGkLx = btGkLx;
    this.btJdbDwc = btJdbDwc;
    this.btJdbYq = btJdbYq;
    this.btXzqh = btXzqh;
    this.btZrr = btZrr;
    this.ivNoData = ivNoData;
    this.linTop = linTop;
    this.recycle = recycle;
    this.recycleSdpc = recycleSdpc;
    this.recycleTask = recycleTask;
    this.recyclerJdxj = recyclerJdxj;
    this.recyclerJdxjTask = recyclerJdxjTask;
    this.recyclerMbrw = recyclerMbrw;
    this.recyclerMfjc = recyclerMfjc;
    this.recyclerPlace = recyclerPlace;
    this.recyclerRybd = recyclerRybd;
    this.recyclerWsjc = recyclerWsjc;
    this.recyclerYjcz = recyclerYjcz;
    this.tvDqcNum = tvDqcNum;
    this.tvDwcT = tvDwcT;
    this.tvGkType = tvGkType;
    this.tvWsDfp = tvWsDfp;
    this.tvXzQy = tvXzQy;
    this.tvYqNum = tvYqNum;
    this.tvYqT = tvYqT;
    this.tvZrr = tvZrr;
  }

  /**
   * Returns the root that bind searched, so every field refers to a view inside this hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout params from a container and is
   * attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityTaskJdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskJdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is passed only so LayoutInflater can create
    // matching layout params, and attaching is done separately below so the returned view is the
    // layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_task_jdb, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, including one inside a larger hierarchy;
   * every id must exist under rootView, or the call throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityTaskJdbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the id that failed; e.g. if
      // bt_xzqh is absent, the four lookups before it succeed, the fifth breaks with id equal to
      // R.id.bt_xzqh, and the message names bt_xzqh.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_gk_lx;
      LinearLayout btGkLx = ViewBindings.findChildViewById(rootView, id);
      if (btGkLx == null) {
        break missingId;
      }

      id = R.id.bt_jdb_dwc;
      LinearLayout btJdbDwc = ViewBindings.findChildViewById(rootView, id);
      if (btJdbDwc == null) {
        break missingId;
      }

      id = R.id.bt_jdb_yq;
      LinearLayout btJdbYq = ViewBindings.findChildViewById(rootView, id);
      if (btJdbYq == null) {
        break missingId;
      }

      id = R.id.bt_xzqh;
      LinearLayout btXzqh = ViewBindings.findChildViewById(rootView, id);
      if (btXzqh == null) {
        break missingId;
      }

      id = R.id.bt_zrr;
      LinearLayout btZrr = ViewBindings.findChildViewById(rootView, id);
      if (btZrr == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      // When more than one view is missing, only the first in this order is reported; a second
      // missing view surfaces only after the first one is added to the layout.
      id = R.id.recycle;
      XRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_sdpc;
      XRecyclerView recycleSdpc = ViewBindings.findChildViewById(rootView, id);
      if (recycleSdpc == null) {
        break missingId;
      }

      id = R.id.recycle_task;
      XRecyclerView recycleTask = ViewBindings.findChildViewById(rootView, id);
      if (recycleTask == null) {
        break missingId;
      }

      id = R.id.recycler_jdxj;
      XRecyclerView recyclerJdxj = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJdxj == null) {
        break missingId;
      }

      id = R.id.recycler_jdxj_task;
      XRecyclerView recyclerJdxjTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJdxjTask == null) {
        break missingId;
      }

      id = R.id.recycler_mbrw;
      XRecyclerView recyclerMbrw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMbrw == null) {
        break missingId;
      }

      id = R.id.recycler_mfjc;
      XRecyclerView recyclerMfjc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMfjc == null) {
        break missingId;
      }

      id = R.id.recycler_place;
      XRecyclerView recyclerPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlace == null) {
        break missingId;
      }

      id = R.id.recycler_rybd;
      XRecyclerView recyclerRybd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRybd == null) {
        break missingId;
      }

      id = R.id.recycler_wsjc;
      XRecyclerView recyclerWsjc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWsjc == null) {
        break missingId;
      }

      id = R.id.recycler_yjcz;
      XRecyclerView recyclerYjcz = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYjcz == null) {
        break missingId;
      }

      id = R.id.tv_dqc_num;
      TextView tvDqcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDqcNum == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_gk_type;
      TextView tvGkType = ViewBindings.findChildViewById(rootView, id);
      if (tvGkType == null) {
        break missingId;
      }

      id = R.id.tv_ws_dfp;
      TextView tvWsDfp = ViewBindings.findChildViewById(rootView, id);
      if (tvWsDfp == null) {
        break missingId;
      }

      id = R.id.tv_xz_qy;
      TextView tvXzQy = ViewBindings.findChildViewById(rootView, id);
      if (tvXzQy == null) {
        break missingId;
      }

      id = R.id.tv_yq_num;
      TextView tvYqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYqNum == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      id = R.id.tv_zrr;
      TextView tvZrr = ViewBindings.findChildViewById(rootView, id);
      if (tvZrr == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so the constructor never sees a null argument. The
      // arguments must follow the constructor's parameter order, because many parameters share a
      // type and a swap would still compile but wire the wrong views.
      return new ActivityTaskJdbBinding((CoordinatorLayout) rootView, binding_base, btGkLx,
          btJdbDwc, btJdbYq, btXzqh, btZrr, ivNoData, linTop, recycle, recycleSdpc, recycleTask,
          recyclerJdxj, recyclerJdxjTask, recyclerMbrw, recyclerMfjc, recyclerPlace, recyclerRybd,
          recyclerWsjc, recyclerYjcz, tvDqcNum, tvDwcT, tvGkType, tvWsDfp, tvXzQy, tvYqNum, tvYqT,
          tvZrr);
    }
    // The full resource name has the form package:type/entry, for example
    // "com.norvotec.jd831:id/tv_zrr". That is clearer in the crash message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by a break, never by falling through, because the block ends in a
    // return; the exception carries the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
