/*
 * Binds the views of the activity_weifafanzui_detail layout: three included layouts, base,
 * lin_popup and top, each wrapped in its own binding, plus a grid and seven text views. The
 * inflate overloads create the layout and give its root to bind. bind checks each ID in order,
 * stopping at the first one that is absent, and calls the private constructor only when every view
 * is present. A missing view becomes a NullPointerException that carries its resource name.
 * getRoot exposes the CoordinatorLayout at the top.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeifafanzuiDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvFj;

  @NonNull
  public final TextView tvFjNoTips;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only with non-null views, so every public field is set once and
   * never changes.
   */
  private ActivityWeifafanzuiDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvFj, @NonNull TextView tvFjNoTips,
      @NonNull TextView tvLx, @NonNull TextView tvReason, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.linPopup = linPopup;
    this.top = top;
    this.tvBaseTitle = tvBaseTitle;
    this.tvFj = tvFj;
    this.tvFjNoTips = tvFjNoTips;
    this.tvLx = tvLx;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeifafanzuiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeifafanzuiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root; the parent, when
    // given, lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_weifafanzui_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeifafanzuiDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Because id is written before every lookup, the catch-all exception after this block always
    // reports the exact view whose lookup failed.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included layout's root is handed to its binding class, which is then reached through
      // the base field rather than as separate views.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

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
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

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

      id = R.id.tv_fj;
      TextView tvFj = ViewBindings.findChildViewById(rootView, id);
      if (tvFj == null) {
        break missingId;
      }

      id = R.id.tv_fj_no_tips;
      TextView tvFjNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFjNoTips == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a CoordinatorLayout, else
      // ClassCastException is thrown.
      return new ActivityWeifafanzuiDetailBinding((CoordinatorLayout) rootView, binding_base,
          gridFj, binding_linPopup, binding_top, tvBaseTitle, tvFj, tvFjNoTips, tvLx, tvReason,
          tvTime, tvType);
    }
    // If, say, tv_reason and tv_type are both missing, only tv_reason is named, since it is
    // checked first; the name comes back as package:id/tv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
