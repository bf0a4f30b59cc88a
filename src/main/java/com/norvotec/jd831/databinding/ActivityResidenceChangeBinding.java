/*
 * Wraps an inflated layout tree in an object whose public final fields give typed access to
 * eighteen of its views. Three of them (base, linPopup, peo) are held as nested bindings for
 * included layouts rather than as views. Callers use either inflate overload, both of which end in
 * bind, or call bind on a tree they inflated themselves. bind looks up every required id under the
 * root in a fixed order and builds the instance only if all are found, so a built instance never
 * holds a null field.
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

public final class ActivityResidenceChangeBinding implements ViewBinding {
  /**
   * Root of the tree that every field below was found under; bind casts it to CoordinatorLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view: bind finds the include's root by R.id.base and passes it to
   * BaseTopGroundImgBinding.bind, so the include's children are reached through this object.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridResidenceProof;

  @NonNull
  public final ImageView ivCheXiao;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin;

  /**
   * Like base and peo, built from the view found under its id rather than stored as that view.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActualAddress;

  @NonNull
  public final TextView tvChangeCondition;

  @NonNull
  public final TextView tvDecisionOrg;

  @NonNull
  public final TextView tvExecutionPlace;

  @NonNull
  public final TextView tvGridTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has passed its null check. Eight parameters share the type TextView, so swapping two of them
   * in the call in bind would still compile and would silently exchange those fields.
   */
  private ActivityResidenceChangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridResidenceProof,
      @NonNull ImageView ivCheXiao, @NonNull RoundedImageView ivHead, @NonNull LinearLayout lin,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RelativeLayout re, @NonNull RecyclerView recyclerPeoStatus, @NonNull TextView tv,
      @NonNull TextView tvActualAddress, @NonNull TextView tvChangeCondition,
      @NonNull TextView tvDecisionOrg, @NonNull TextView tvExecutionPlace,
      @NonNull TextView tvGridTitle, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.base = base;
    this.gridResidenceProof = gridResidenceProof;
    this.ivCheXiao = ivCheXiao;
    this.ivHead = ivHead;
    this.lin = lin;
    this.linPopup = linPopup;
    this.peo = peo;
    this.re = re;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tv = tv;
    this.tvActualAddress = tvActualAddress;
    this.tvChangeCondition = tvChangeCondition;
    this.tvDecisionOrg = tvDecisionOrg;
    this.tvExecutionPlace = tvExecutionPlace;
    this.tvGridTitle = tvGridTitle;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached, so the
   * caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static ActivityResidenceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResidenceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from it
    // while still returning the layout's own root, which is what bind needs; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_residence_change, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResidenceChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // For example, if the layout lacks tv_sex, the sixteen lookups before it succeed and id is
    // left at R.id.tv_sex. The break then skips the constructor, and the message below names that
    // id.
    missingId: {
      id = R.id.base;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // so an id set on the root element would not be found.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before any later id in this list is
      // checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_residence_proof;
      XGridViewForScrollView gridResidenceProof = ViewBindings.findChildViewById(rootView, id);
      if (gridResidenceProof == null) {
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

      id = R.id.tv_actual_address;
      TextView tvActualAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_condition;
      TextView tvChangeCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCondition == null) {
        break missingId;
      }

      id = R.id.tv_decision_org;
      TextView tvDecisionOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvDecisionOrg == null) {
        break missingId;
      }

      id = R.id.tv_execution_place;
      TextView tvExecutionPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionPlace == null) {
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

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast is unchecked at compile time, so a layout whose root is not a CoordinatorLayout
      // passes every id check and then throws ClassCastException here.
      return new ActivityResidenceChangeBinding((CoordinatorLayout) rootView, binding_base,
          gridResidenceProof, ivCheXiao, ivHead, lin, binding_linPopup, binding_peo, re,
          recyclerPeoStatus, tv, tvActualAddress, tvChangeCondition, tvDecisionOrg,
          tvExecutionPlace, tvGridTitle, tvName, tvSex, tvStartTime);
    }
    // Reached only through a break, so id holds the first missing view in lookup order;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
