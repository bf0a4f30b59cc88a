/*
 * Binds the activity_leave_info layout, which mixes plain views with four included layouts that
 * each get their own nested binding. The plain views are text views, a RecyclerView and an
 * XGridViewForScrollView. inflate builds the tree and delegates to bind, which checks the fifteen
 * IDs in a fixed order. It either returns a fully populated instance or throws on the first ID it
 * cannot find, so no instance is built with a view missing.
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

public final class ActivityLeaveInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * base, linPopup, peo and top are bindings for included layouts rather than raw views, so their
   * children are reached through them.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RecyclerView recycleQy;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvDbrDh;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJfMobile;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWcd;

  @NonNull
  public final TextView tvWork;

  private ActivityLeaveInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RecyclerView recycleQy, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvDbrDh, @NonNull TextView tvInfo,
      @NonNull TextView tvJfMobile, @NonNull TextView tvQy, @NonNull TextView tvRemark,
      @NonNull TextView tvType, @NonNull TextView tvWcd, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.linPopup = linPopup;
    this.peo = peo;
    this.recycleQy = recycleQy;
    this.top = top;
    this.tvBaseTitle = tvBaseTitle;
    this.tvDbrDh = tvDbrDh;
    this.tvInfo = tvInfo;
    this.tvJfMobile = tvJfMobile;
    this.tvQy = tvQy;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
    this.tvWcd = tvWcd;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root itself. This way
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_leave_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      // On a null result, control jumps past the return straight to the error path below.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later ID is
      // checked. Any exception from the nested bind reaches the caller directly rather than
      // through this method's message.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.recycle_qy;
      RecyclerView recycleQy = ViewBindings.findChildViewById(rootView, id);
      if (recycleQy == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_dbr_dh;
      TextView tvDbrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDbrDh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_mobile;
      TextView tvJfMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvJfMobile == null) {
        break missingId;
      }

      id = R.id.tv_qy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wcd;
      TextView tvWcd = ViewBindings.findChildViewById(rootView, id);
      if (tvWcd == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Nine of them share the TextView
      // type, so swapping two here would still compile yet bind the wrong views.
      return new ActivityLeaveInfoBinding((CoordinatorLayout) rootView, binding_base, gridImg,
          binding_linPopup, binding_peo, recycleQy, binding_top, tvBaseTitle, tvDbrDh, tvInfo,
          tvJfMobile, tvQy, tvRemark, tvType, tvWcd, tvWork);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a name of the form package:id/entry; if tv_wcd were missing, the name would
    // end in id/tv_wcd.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
