/*
 * Holds typed references to the views of the activity_pai_cha_sp_zhongzhi_info layout, whose root
 * is a CoordinatorLayout. Callers get an instance from inflate, which builds the layout and hands
 * it to bind, or by calling bind directly on a view tree that already exists. bind looks up each
 * required child in a fixed order and fails with the name of the first one it cannot find, so on
 * success every public field is set once and is non-null. The two included sub-layouts, lin_popup
 * and top, are wrapped in their own binding objects rather than exposed as plain views.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPaiChaSpZhongzhiInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridFj;

  /**
   * Built by LayoutPopupSpBinding.bind on the view found under lin_popup, so callers reach that
   * sub-layout's views through this object rather than through a raw View.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final RecyclerView recycleCode;

  @NonNull
  public final BaseTopGroundImgBinding top;

  @NonNull
  public final TextView tvCsdz;

  @NonNull
  public final TextView tvCslx;

  @NonNull
  public final TextView tvCsmc;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvZrr;

  private ActivityPaiChaSpZhongzhiInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull RecyclerView recycleCode, @NonNull BaseTopGroundImgBinding top,
      @NonNull TextView tvCsdz, @NonNull TextView tvCslx, @NonNull TextView tvCsmc,
      @NonNull TextView tvImgInfo, @NonNull TextView tvRemark, @NonNull TextView tvZrr) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.linPopup = linPopup;
    this.recycleCode = recycleCode;
    this.top = top;
    this.tvCsdz = tvCsdz;
    this.tvCslx = tvCslx;
    this.tvCsmc = tvCsmc;
    this.tvImgInfo = tvImgInfo;
    this.tvRemark = tvRemark;
    this.tvZrr = tvZrr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pai_cha_sp_zhongzhi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still holding the failing view's id.
    // Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // A sub-layout binding is created only after its root view has been confirmed non-null.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.recycle_code;
      RecyclerView recycleCode = ViewBindings.findChildViewById(rootView, id);
      if (recycleCode == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_top = BaseTopGroundImgBinding.bind(top);

      id = R.id.tv_csdz;
      TextView tvCsdz = ViewBindings.findChildViewById(rootView, id);
      if (tvCsdz == null) {
        break missingId;
      }

      id = R.id.tv_cslx;
      TextView tvCslx = ViewBindings.findChildViewById(rootView, id);
      if (tvCslx == null) {
        break missingId;
      }

      id = R.id.tv_csmc;
      TextView tvCsmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCsmc == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_zrr;
      TextView tvZrr = ViewBindings.findChildViewById(rootView, id);
      if (tvZrr == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityPaiChaSpZhongzhiInfoBinding((CoordinatorLayout) rootView, gridFj,
          binding_linPopup, recycleCode, binding_top, tvCsdz, tvCslx, tvCsmc, tvImgInfo, tvRemark,
          tvZrr);
    }
    // Example: if grid_fj is found but lin_popup is not, id still equals R.id.lin_popup, so the
    // message carries that resource's full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
