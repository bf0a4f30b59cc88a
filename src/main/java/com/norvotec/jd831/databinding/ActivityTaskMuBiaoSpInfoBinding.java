/*
 * Binds the activity_task_mu_biao_sp_info layout to typed fields for its editable field, grids,
 * list, text views, scroll container and two included sub-layouts. inflate produces the root and
 * passes it to bind, which looks up each required view by id in turn and throws a
 * NullPointerException naming the first id that is not found. On success the private constructor
 * stores the references, and getRoot hands back the CoordinatorLayout root. The info and linPopup
 * fields each hold the binding object of an included layout, built by that layout's own bind call
 * during this class's bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityTaskMuBiaoSpInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etPgdf;

  @NonNull
  public final XGridViewForScrollView gridHdImg;

  @NonNull
  public final XGridViewForScrollView gridHdVideo;

  /**
   * Binding for the included layout with id info; the same included binding type also appears in
   * the task layout binding.
   */
  @NonNull
  public final LayoutTaskMuBiaoBaseInfoBinding info;

  @NonNull
  public final LinearLayout linHd;

  @NonNull
  public final LinearLayout linHdsp;

  @NonNull
  public final LinearLayout linPgdf;

  /**
   * Binding for the included popup layout with id lin_popup, which holds that layout's own child
   * views.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * Keeps the NestedScrollView so callers can control the scroll position of the content inside
   * it.
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RecyclerView recycleLv;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWcfs;

  private ActivityTaskMuBiaoSpInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etPgdf, @NonNull XGridViewForScrollView gridHdImg,
      @NonNull XGridViewForScrollView gridHdVideo, @NonNull LayoutTaskMuBiaoBaseInfoBinding info,
      @NonNull LinearLayout linHd, @NonNull LinearLayout linHdsp, @NonNull LinearLayout linPgdf,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull NestedScrollView mScrollView,
      @NonNull RecyclerView recycleLv, @NonNull TextView tvRemark, @NonNull TextView tvWcfs) {
    this.rootView = rootView;
    this.etPgdf = etPgdf;
    this.gridHdImg = gridHdImg;
    this.gridHdVideo = gridHdVideo;
    this.info = info;
    this.linHd = linHd;
    this.linHdsp = linHdsp;
    this.linPgdf = linPgdf;
    this.linPopup = linPopup;
    this.mScrollView = mScrollView;
    this.recycleLv = recycleLv;
    this.tvRemark = tvRemark;
    this.tvWcfs = tvWcfs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMuBiaoSpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMuBiaoSpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens below only when asked, so
    // the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_task_mu_biao_sp_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMuBiaoSpInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On any failed lookup control leaves this block with id set to the missing view's id; a
    // successful pass returns inside it and never reaches the throw.
    missingId: {
      id = R.id.et_pgdf;
      EditText etPgdf = ViewBindings.findChildViewById(rootView, id);
      if (etPgdf == null) {
        break missingId;
      }

      id = R.id.grid_hd_img;
      XGridViewForScrollView gridHdImg = ViewBindings.findChildViewById(rootView, id);
      if (gridHdImg == null) {
        break missingId;
      }

      id = R.id.grid_hd_video;
      XGridViewForScrollView gridHdVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridHdVideo == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      LayoutTaskMuBiaoBaseInfoBinding binding_info = LayoutTaskMuBiaoBaseInfoBinding.bind(info);

      id = R.id.lin_hd;
      LinearLayout linHd = ViewBindings.findChildViewById(rootView, id);
      if (linHd == null) {
        break missingId;
      }

      id = R.id.lin_hdsp;
      LinearLayout linHdsp = ViewBindings.findChildViewById(rootView, id);
      if (linHdsp == null) {
        break missingId;
      }

      id = R.id.lin_pgdf;
      LinearLayout linPgdf = ViewBindings.findChildViewById(rootView, id);
      if (linPgdf == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Found as a plain View because it is an include; LayoutPopupSpBinding.bind then validates
      // the popup's own children and may throw for one of those.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.recycle_lv;
      RecyclerView recycleLv = ViewBindings.findChildViewById(rootView, id);
      if (recycleLv == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_wcfs;
      TextView tvWcfs = ViewBindings.findChildViewById(rootView, id);
      if (tvWcfs == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; any other root type causes a
      // ClassCastException at this cast after all lookups pass.
      return new ActivityTaskMuBiaoSpInfoBinding((CoordinatorLayout) rootView, etPgdf, gridHdImg,
          gridHdVideo, binding_info, linHd, linHdsp, linPgdf, binding_linPopup, mScrollView,
          recycleLv, tvRemark, tvWcfs);
    }
    // Reports the full resource name of the first missing id in lookup order, so a missing et_pgdf
    // is named before any other absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
