/*
 * Gives typed access to the views of one inflated screen layout, so callers reach each child
 * through a field instead of looking it up by id. Both inflate overloads load the layout resource
 * detached, optionally add it to the given parent, and pass the root to bind. bind resolves every
 * required child in a fixed order and wraps the four included sub-layouts in their own binding
 * classes. It then builds the instance through the private constructor. A child that cannot be
 * found stops binding with a NullPointerException naming that id's resource.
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

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Every field is final and set once by the private constructor, so a binding describes exactly one
 * inflated view tree; a newly inflated tree needs a new binding.
 */
public final class ActivityJiafangInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a raw view: bind builds it from the child with id base, so the
   * included layout's own views are already resolved.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Looked up by id and assigned directly as the custom grid type; no wrapping binding is created
   * for it.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivLyrQz;

  @NonNull
  public final LinearLayout linDzqm;

  /**
   * Nested binding over the child with id lin_popup, built by LayoutPopupSpBinding.bind.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * Nested binding over the child with id peo; the field name is the included layout's id.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * Nested binding over the child with id top.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWork;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching it is
   * null.
   */
  private ActivityJiafangInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull ImageView ivLyrQz,
      @NonNull LinearLayout linDzqm, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvAddress, @NonNull TextView tvInfo, @NonNull TextView tvJfDate,
      @NonNull TextView tvLxr, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivLyrQz = ivLyrQz;
    this.linDzqm = linDzqm;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvInfo = tvInfo;
    this.tvJfDate = tvJfDate;
    this.tvLxr = tvLxr;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiafangInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiafangInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while the returned view stays the layout root; inflating with attach true
    // would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_jiafang_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiafangInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups run in a fixed order and id always holds the last id tried, so the first missing
    // view is the one reported; if tv_info were absent, every view from base through tv_address
    // would resolve, the block would break with id equal to R.id.tv_info, and the message would
    // name that resource.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a view missing inside the included layout throws
      // from BaseTopGroundImgBinding.bind before any later outer id is checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.iv_lyr_qz;
      ImageView ivLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrQz == null) {
        break missingId;
      }

      id = R.id.lin_dzqm;
      LinearLayout linDzqm = ViewBindings.findChildViewById(rootView, id);
      if (linDzqm == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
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

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      return new ActivityJiafangInfoBinding((CoordinatorLayout) rootView, baseBinding, gridImg,
          gridVideo, ivLyrQz, linDzqm, linPopupBinding, peoBinding, topBinding, tvAddress, tvInfo,
          tvJfDate, tvLxr, tvTime, tvType, tvWork);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it, and a missing view fails at
    // bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
