/*
 * Binds the views of the activity_talk_info layout to typed public final fields through the same
 * inflate-then-bind path. bind looks up each required child by id, in field order, and passes them
 * all to the private constructor, or throws a NullPointerException naming the first id it cannot
 * find. Four of the fields, base, linPopup, peo and top, hold bindings of nested layouts rather
 * than views. bind finds each of these as a plain View and passes it to that binding's own bind
 * method before moving on to the next id. The root must be a CoordinatorLayout, since bind casts
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views inside the nested layouts are reached in two steps, first through the nested binding field
 * such as peo, then through a field of that binding.
 */
public final class ActivityTalkInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the child with id base, not that view itself; the same holds for
   * linPopup, peo and top.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridImgInsights;

  @NonNull
  public final ImageView ivLyrQz;

  @NonNull
  public final LinearLayout linBz;

  @NonNull
  public final LinearLayout linDzqm;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RecyclerView recycleNr;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvGaiYao;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvJfFangShi;

  @NonNull
  public final TextView tvJfType;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvThAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWork;

  /**
   * Private, so only bind creates instances, after every lookup succeeded. Arguments are stored
   * unchecked, and since many adjacent parameters share a type, their order must match the call in
   * bind.
   */
  private ActivityTalkInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridImgInsights,
      @NonNull ImageView ivLyrQz, @NonNull LinearLayout linBz, @NonNull LinearLayout linDzqm,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RecyclerView recycleNr, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvGaiYao, @NonNull TextView tvJfDate, @NonNull TextView tvJfFangShi,
      @NonNull TextView tvJfType, @NonNull TextView tvLxr, @NonNull TextView tvRemark,
      @NonNull TextView tvThAddress, @NonNull TextView tvTime, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridImgInsights = gridImgInsights;
    this.ivLyrQz = ivLyrQz;
    this.linBz = linBz;
    this.linDzqm = linDzqm;
    this.linPopup = linPopup;
    this.peo = peo;
    this.recycleNr = recycleNr;
    this.top = top;
    this.tvGaiYao = tvGaiYao;
    this.tvJfDate = tvJfDate;
    this.tvJfFangShi = tvJfFangShi;
    this.tvJfType = tvJfType;
    this.tvLxr = tvLxr;
    this.tvRemark = tvRemark;
    this.tvThAddress = tvThAddress;
    this.tvTime = tvTime;
    this.tvWork = tvWork;
  }

  /**
   * Returns the same root each time; every field, including those reached through the nested
   * bindings, points into this view's subtree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the returned root is the layout
   * root. A true attachToParent with a null parent throws a NullPointerException at addView, and a
   * missing view is reported only after the root is already attached.
   */
  @NonNull
  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only descendants of rootView, and each result is cast to its declared local
   * type, so a view of another class under a required id fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static ActivityTalkInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; only
    // the first missing id, checked in field order, is named.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Called right after the null check, so the nested binding is built, with its own lookups
      // done within the base subtree, before any later id here is checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_img_insights;
      XGridViewForScrollView gridImgInsights = ViewBindings.findChildViewById(rootView, id);
      if (gridImgInsights == null) {
        break missingId;
      }

      id = R.id.iv_lyr_qz;
      ImageView ivLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrQz == null) {
        break missingId;
      }

      id = R.id.lin_bz;
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      id = R.id.lin_dzqm;
      LinearLayout linDzqm = ViewBindings.findChildViewById(rootView, id);
      if (linDzqm == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Found as a plain View, since only its LayoutPopupSpBinding is stored; the same applies to
      // peo and top below.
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

      id = R.id.recycle_nr;
      RecyclerView recycleNr = ViewBindings.findChildViewById(rootView, id);
      if (recycleNr == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_gai_yao;
      TextView tvGaiYao = ViewBindings.findChildViewById(rootView, id);
      if (tvGaiYao == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_jf_fang_shi;
      TextView tvJfFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJfFangShi == null) {
        break missingId;
      }

      id = R.id.tv_jf_type;
      TextView tvJfType = ViewBindings.findChildViewById(rootView, id);
      if (tvJfType == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_th_address;
      TextView tvThAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvThAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all 20 lookups and the four nested binds returned; the CoordinatorLayout
      // cast throws ClassCastException for any other root type.
      return new ActivityTalkInfoBinding((CoordinatorLayout) rootView, baseBinding, gridFj, gridImg,
          gridImgInsights, ivLyrQz, linBz, linDzqm, linPopupBinding, peoBinding, recycleNr,
          topBinding, tvGaiYao, tvJfDate, tvJfFangShi, tvJfType, tvLxr, tvRemark, tvThAddress,
          tvTime, tvWork);
    }
    // The message uses the package:type/entry name, for example "Missing required view with ID:
    // com.norvotec.jd831:id/tv_work".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract, so callers need no null
    // check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
