/*
 * Binds layout activity_wei_fan_info. Besides plain views, it exposes four included sub-layouts
 * (ids base, lin_popup, peo and wf_info) as their own binding objects instead of raw views. An
 * instance comes from inflate, which builds the layout and hands its root to bind, or from bind
 * called directly. bind looks up sixteen ids under the root in a fixed order. It wraps each
 * included view through that binding class's own bind as soon as the view is found, and creates
 * the instance only after every lookup succeeds. A missing id ends the search with an exception
 * that names it.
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

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWeiFanInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding that BaseTopGroundImgBinding.bind built from the view with id base, not that
   * view itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridQjs;

  @NonNull
  public final ImageView ivCheXiao;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin;

  /**
   * The binding wrapped around the view with id lin_popup, built by LayoutPopupSpBinding.bind
   * during bind.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * The binding wrapped around the view with id peo, built by LayoutPeopleInfoBaseBinding.bind.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvGridTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWfDate;

  /**
   * The binding wrapped around the view with id wf_info, built by
   * LayoutWeiFanXieYiInfoBinding.bind as the last lookup.
   */
  @NonNull
  public final LayoutWeiFanXieYiInfoBinding wfInfo;

  /**
   * Private and reached only from bind. Each of the four included layouts arrives here already
   * wrapped in its binding.
   */
  private ActivityWeiFanInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridQjs,
      @NonNull ImageView ivCheXiao, @NonNull RoundedImageView ivHead, @NonNull LinearLayout lin,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RelativeLayout re, @NonNull RecyclerView recyclerPeoStatus, @NonNull TextView tv,
      @NonNull TextView tvGridTitle, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvSex, @NonNull TextView tvWfDate,
      @NonNull LayoutWeiFanXieYiInfoBinding wfInfo) {
    this.rootView = rootView;
    this.base = base;
    this.gridQjs = gridQjs;
    this.ivCheXiao = ivCheXiao;
    this.ivHead = ivHead;
    this.lin = lin;
    this.linPopup = linPopup;
    this.peo = peo;
    this.re = re;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tv = tv;
    this.tvGridTitle = tvGridTitle;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSex = tvSex;
    this.tvWfDate = tvWfDate;
    this.wfInfo = wfInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiFanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiFanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout params. With true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wei_fan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiFanInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any null lookup breaks out to the throw after this block. The return is reached only when
    // all sixteen ids were found and all four nested bindings were built.
    missingId: {
      id = R.id.base;
      // The included layout's root is fetched as a plain View, since its typed access comes from
      // the binding built next.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // This runs before the next id is checked, so any exception thrown by the nested bind leaves
      // the rest of the lookups undone.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_qjs;
      // The assigned type drives the cast, so a view of another class under grid_qjs would throw
      // ClassCastException here.
      XGridViewForScrollView gridQjs = ViewBindings.findChildViewById(rootView, id);
      if (gridQjs == null) {
        break missingId;
      }

      id = R.id.iv_che_xiao;
      ImageView ivCheXiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCheXiao == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Same pattern as base: the raw view is found first, then the binding is built from it.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      // Again the view is found untyped and then wrapped in its own binding.
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recycler_peo_status;
      RecyclerView recyclerPeoStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeoStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_grid_title;
      TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_wf_date;
      TextView tvWfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWfDate == null) {
        break missingId;
      }

      id = R.id.wf_info;
      // The last lookup; the view is wrapped below.
      View wfInfo = ViewBindings.findChildViewById(rootView, id);
      if (wfInfo == null) {
        break missingId;
      }
      LayoutWeiFanXieYiInfoBinding wfInfoBinding = LayoutWeiFanXieYiInfoBinding.bind(wfInfo);

      // The root must be a CoordinatorLayout, or this cast throws even after all lookups succeed.
      return new ActivityWeiFanInfoBinding((CoordinatorLayout) rootView, baseBinding, gridQjs,
          ivCheXiao, ivHead, lin, linPopupBinding, peoBinding, re, recyclerPeoStatus, tv,
          tvGridTitle, tvName, tvRemark, tvSex, tvWfDate, wfInfoBinding);
    }
    // For example, if recycler_peo_status is missing, the eight ids before it were found and the
    // bindings for base, lin_popup and peo already built, but they are dropped. The message names
    // recycler_peo_status by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
