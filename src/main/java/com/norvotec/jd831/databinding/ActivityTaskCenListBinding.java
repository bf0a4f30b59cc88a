/*
 * Binds the views of the activity_task_cen_list layout to typed final fields, so callers can reach
 * each view without looking it up again. A caller gets an instance from inflate, which inflates
 * the layout and passes its root to bind, or calls bind directly on a view that is already
 * inflated. bind looks up every required child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. If all are found, it casts the root to
 * CoordinatorLayout and hands every view to the private constructor. An instance holds only
 * references, and getRoot returns the root for the caller to attach or display.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * Immutable holder: all fields are final and set once, so a binding always reflects the view tree
 * it was built from, even if that tree is later changed.
 */
public final class ActivityTaskCenListBinding implements ViewBinding {
  /**
   * The layout's root view, cast in bind and returned by getRoot, kept private so only the
   * ViewBinding interface exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by the id whose name is the field's
   * name in snake case, for example btDsp from R.id.bt_dsp and tvDspT from R.id.tv_dsp_t.
   */
  @NonNull
  public final LinearLayout btDsp;

  @NonNull
  public final LinearLayout btOne;

  @NonNull
  public final TextView btPaga;

  @NonNull
  public final LinearLayout btSp;

  @NonNull
  public final LinearLayout btTuihui;

  @NonNull
  public final LinearLayout btYuqi;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linPaga;

  /**
   * Declared as a plain RecyclerView, unlike the twelve list fields from recycler to recyclerYjcz,
   * which are typed XRecyclerView.
   */
  @NonNull
  public final RecyclerView mRecycleChoice;

  @NonNull
  public final RelativeLayout reReceycle;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final XRecyclerView recyclerJdxj;

  @NonNull
  public final XRecyclerView recyclerMbry;

  @NonNull
  public final XRecyclerView recyclerMfjc;

  @NonNull
  public final XRecyclerView recyclerPaga;

  @NonNull
  public final XRecyclerView recyclerPlace;

  @NonNull
  public final XRecyclerView recyclerRqhc;

  @NonNull
  public final XRecyclerView recyclerRybd;

  @NonNull
  public final XRecyclerView recyclerSp;

  @NonNull
  public final XRecyclerView recyclerSping;

  @NonNull
  public final XRecyclerView recyclerWs;

  @NonNull
  public final XRecyclerView recyclerYjcz;

  /**
   * The ten TextView fields from here on come in pairs, each name with and without a trailing T,
   * such as tvDsp and tvDspT.
   */
  @NonNull
  public final TextView tvDsp;

  @NonNull
  public final TextView tvDspT;

  @NonNull
  public final TextView tvDwc;

  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpT;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvThT;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final TextView tvYqT;

  /**
   * Private, so only bind can create an instance, and only after every argument has been found
   * non-null. The parameter order must match the argument order in bind's constructor call,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityTaskCenListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btDsp, @NonNull LinearLayout btOne, @NonNull TextView btPaga,
      @NonNull LinearLayout btSp, @NonNull LinearLayout btTuihui, @NonNull LinearLayout btYuqi,
      @NonNull ImageView ivNoData, @NonNull LinearLayout linPaga,
      @NonNull RecyclerView mRecycleChoice, @NonNull RelativeLayout reReceycle,
      @NonNull XRecyclerView recycler, @NonNull XRecyclerView recyclerJdxj,
      @NonNull XRecyclerView recyclerMbry, @NonNull XRecyclerView recyclerMfjc,
      @NonNull XRecyclerView recyclerPaga, @NonNull XRecyclerView recyclerPlace,
      @NonNull XRecyclerView recyclerRqhc, @NonNull XRecyclerView recyclerRybd,
      @NonNull XRecyclerView recyclerSp, @NonNull XRecyclerView recyclerSping,
      @NonNull XRecyclerView recyclerWs, @NonNull XRecyclerView recyclerYjcz, @NonNull TextView tvDsp,
      @NonNull TextView tvDspT, @NonNull TextView tvDwc, @NonNull TextView tvDwcT,
      @NonNull TextView tvSp, @NonNull TextView tvSpT, @NonNull TextView tvTh,
      @NonNull TextView tvThT, @NonNull TextView tvYq, @NonNull TextView tvYqT) {
    // References are stored as given; the views themselves stay owned by the view hierarchy.
    this.rootView = rootView;
    this.btDsp = btDsp;
    this.btOne = btOne;
    this.btPaga = btPaga;
    this.btSp = btSp;
    this.btTuihui = btTuihui;
    this.btYuqi = btYuqi;
    this.ivNoData = ivNoData;
    this.linPaga = linPaga;
    this.mRecycleChoice = mRecycleChoice;
    this.reReceycle = reReceycle;
    this.recycler = recycler;
    this.recyclerJdxj = recyclerJdxj;
    this.recyclerMbry = recyclerMbry;
    this.recyclerMfjc = recyclerMfjc;
    this.recyclerPaga = recyclerPaga;
    this.recyclerPlace = recyclerPlace;
    this.recyclerRqhc = recyclerRqhc;
    this.recyclerRybd = recyclerRybd;
    this.recyclerSp = recyclerSp;
    this.recyclerSping = recyclerSping;
    this.recyclerWs = recyclerWs;
    this.recyclerYjcz = recyclerYjcz;
    this.tvDsp = tvDsp;
    this.tvDspT = tvDspT;
    this.tvDwc = tvDwc;
    this.tvDwcT = tvDwcT;
    this.tvSp = tvSp;
    this.tvSpT = tvSpT;
    this.tvTh = tvTh;
    this.tvThT = tvThT;
    this.tvYq = tvYq;
    this.tvYqT = tvYqT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding with a narrower return type, so callers get the CoordinatorLayout
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root element's layout_* attributes,
    // because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachToRoot is false, so
    // attaching happens separately below and the returned view is always the layout root itself.
    View root = inflater.inflate(R.layout.activity_task_cen_list, parent, false);
    // Only when attachToParent is true is the root added, as the parent's last child; callers
    // passing true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first and binding second means a missing id throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break it still names the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.bt_dsp;
      // findChildViewById searches the descendants of rootView and returns the result as the
      // assigned type; a view with this id but of another class fails that cast with a
      // ClassCastException instead of breaking out.
      LinearLayout btDsp = ViewBindings.findChildViewById(rootView, id);
      if (btDsp == null) {
        break missingId;
      }

      id = R.id.bt_one;
      LinearLayout btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_paga;
      TextView btPaga = ViewBindings.findChildViewById(rootView, id);
      if (btPaga == null) {
        break missingId;
      }

      id = R.id.bt_sp;
      LinearLayout btSp = ViewBindings.findChildViewById(rootView, id);
      if (btSp == null) {
        break missingId;
      }

      id = R.id.bt_tuihui;
      LinearLayout btTuihui = ViewBindings.findChildViewById(rootView, id);
      if (btTuihui == null) {
        break missingId;
      }

      id = R.id.bt_yuqi;
      LinearLayout btYuqi = ViewBindings.findChildViewById(rootView, id);
      if (btYuqi == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lin_paga;
      LinearLayout linPaga = ViewBindings.findChildViewById(rootView, id);
      if (linPaga == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are missing only the first one in
      // this sequence is reported.
      id = R.id.mRecycle_choice;
      RecyclerView mRecycleChoice = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleChoice == null) {
        break missingId;
      }

      id = R.id.re_receycle;
      RelativeLayout reReceycle = ViewBindings.findChildViewById(rootView, id);
      if (reReceycle == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_jdxj;
      XRecyclerView recyclerJdxj = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJdxj == null) {
        break missingId;
      }

      id = R.id.recycler_mbry;
      XRecyclerView recyclerMbry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMbry == null) {
        break missingId;
      }

      id = R.id.recycler_mfjc;
      XRecyclerView recyclerMfjc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMfjc == null) {
        break missingId;
      }

      id = R.id.recycler_paga;
      XRecyclerView recyclerPaga = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaga == null) {
        break missingId;
      }

      id = R.id.recycler_place;
      XRecyclerView recyclerPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlace == null) {
        break missingId;
      }

      id = R.id.recycler_rqhc;
      XRecyclerView recyclerRqhc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRqhc == null) {
        break missingId;
      }

      id = R.id.recycler_rybd;
      XRecyclerView recyclerRybd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRybd == null) {
        break missingId;
      }

      id = R.id.recycler_sp;
      XRecyclerView recyclerSp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSp == null) {
        break missingId;
      }

      id = R.id.recycler_sping;
      XRecyclerView recyclerSping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSping == null) {
        break missingId;
      }

      id = R.id.recycler_ws;
      XRecyclerView recyclerWs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWs == null) {
        break missingId;
      }

      id = R.id.recycler_yjcz;
      XRecyclerView recyclerYjcz = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYjcz == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvDsp = ViewBindings.findChildViewById(rootView, id);
      if (tvDsp == null) {
        break missingId;
      }

      id = R.id.tv_dsp_t;
      TextView tvDspT = ViewBindings.findChildViewById(rootView, id);
      if (tvDspT == null) {
        break missingId;
      }

      id = R.id.tv_dwc;
      TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwc == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_sp_t;
      TextView tvSpT = ViewBindings.findChildViewById(rootView, id);
      if (tvSpT == null) {
        break missingId;
      }

      id = R.id.tv_th;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tv_th_t;
      TextView tvThT = ViewBindings.findChildViewById(rootView, id);
      if (tvThT == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the given root to be a
      // CoordinatorLayout; binding any other view type fails here with ClassCastException.
      return new ActivityTaskCenListBinding((CoordinatorLayout) rootView, btDsp, btOne, btPaga,
          btSp, btTuihui, btYuqi, ivNoData, linPaga, mRecycleChoice, reReceycle, recycler,
          recyclerJdxj, recyclerMbry, recyclerMfjc, recyclerPaga, recyclerPlace, recyclerRqhc,
          recyclerRybd, recyclerSp, recyclerSping, recyclerWs, recyclerYjcz, tvDsp, tvDspT, tvDwc,
          tvDwcT, tvSp, tvSpT, tvTh, tvThT, tvYq, tvYqT);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if the
    // very first lookup failed, the name ends in id/bt_dsp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return contract of bind and inflate always
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
