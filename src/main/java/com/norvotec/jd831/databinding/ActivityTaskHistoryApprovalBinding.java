/*
 * Binds the views of the activity_task_history_approval layout to typed final fields, following
 * the same inflate, bind and getRoot flow. The child with id base is not stored as a view. bind
 * passes it to BaseTopGroundImgBinding.bind and keeps the resulting nested binding, whose own
 * lookups run, and may throw, before the remaining ids are checked. Every other lookup breaks out
 * of the labeled block at the first missing view, and the code after the block throws with that
 * view's resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * Immutable holder: all fields are final and set once by the private constructor, which only bind
 * calls.
 */
public final class ActivityTaskHistoryApprovalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object rather than a View; the view found at R.id.base is that
   * binding's root, and its children are reached through it.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final LinearLayout linFilterApprovedStatus;

  @NonNull
  public final LinearLayout linFilterApprovedType;

  @NonNull
  public final LinearLayout linFilterInitiated;

  @NonNull
  public final LinearLayout llFilterApproved;

  @NonNull
  public final LinearLayout llFilterInitiated;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final XRecyclerView recyclerMyApproved;

  @NonNull
  public final XRecyclerView recyclerMyInitiated;

  @NonNull
  public final RelativeLayout rlMyApproved;

  @NonNull
  public final RelativeLayout rlMyInitiated;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFilterApprovedStatus;

  @NonNull
  public final TextView tvFilterApprovedType;

  @NonNull
  public final TextView tvFilterInitiated;

  /**
   * Both fields with the tvNoData prefix are typed ImageView, and bind looks them up as ImageView,
   * so TextView methods are not available on them.
   */
  @NonNull
  public final ImageView tvNoDataApproved;

  @NonNull
  public final ImageView tvNoDataInitiated;

  /**
   * Parameter order must match bind's constructor call; the nested binding goes second, in place
   * of a raw view.
   */
  private ActivityTaskHistoryApprovalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull FrameLayout flContentContainer,
      @NonNull LinearLayout linFilterApprovedStatus, @NonNull LinearLayout linFilterApprovedType,
      @NonNull LinearLayout linFilterInitiated, @NonNull LinearLayout llFilterApproved,
      @NonNull LinearLayout llFilterInitiated, @NonNull RelativeLayout re,
      @NonNull XRecyclerView recyclerMyApproved, @NonNull XRecyclerView recyclerMyInitiated,
      @NonNull RelativeLayout rlMyApproved, @NonNull RelativeLayout rlMyInitiated,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFilterApprovedStatus,
      @NonNull TextView tvFilterApprovedType, @NonNull TextView tvFilterInitiated,
      @NonNull ImageView tvNoDataApproved, @NonNull ImageView tvNoDataInitiated) {
    this.rootView = rootView;
    this.base = base;
    this.flContentContainer = flContentContainer;
    this.linFilterApprovedStatus = linFilterApprovedStatus;
    this.linFilterApprovedType = linFilterApprovedType;
    this.linFilterInitiated = linFilterInitiated;
    this.llFilterApproved = llFilterApproved;
    this.llFilterInitiated = llFilterInitiated;
    this.re = re;
    this.recyclerMyApproved = recyclerMyApproved;
    this.recyclerMyInitiated = recyclerMyInitiated;
    this.rlMyApproved = rlMyApproved;
    this.rlMyInitiated = rlMyInitiated;
    this.tabLayout = tabLayout;
    this.tvFilterApprovedStatus = tvFilterApprovedStatus;
    this.tvFilterApprovedType = tvFilterApprovedType;
    this.tvFilterInitiated = tvFilterInitiated;
    this.tvNoDataApproved = tvNoDataApproved;
    this.tvNoDataInitiated = tvNoDataInitiated;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind cast, so getRoot never needs a cast of its own.
    return rootView;
  }

  @NonNull
  public static ActivityTaskHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately so the returned view is the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_task_history_approval, parent, false);
    // A caller passing true must supply a non-null parent; the root is added as that parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskHistoryApprovalBinding bind(@NonNull View rootView) {
    // Records the last id tried, so that after a break it names the missing view in the exception.
    int id;
    // Any failed lookup breaks here, skipping the return and reaching the throw after the block.
    missingId: {
      id = R.id.base;
      // Looked up as a plain View because it is only handed on to another binding's bind, which
      // does its own typing.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on base's subtree. If one of them fails,
      // that call throws with its own missing id, and the lookups below never run.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.lin_filter_approved_status;
      LinearLayout linFilterApprovedStatus = ViewBindings.findChildViewById(rootView, id);
      if (linFilterApprovedStatus == null) {
        break missingId;
      }

      id = R.id.lin_filter_approved_type;
      LinearLayout linFilterApprovedType = ViewBindings.findChildViewById(rootView, id);
      if (linFilterApprovedType == null) {
        break missingId;
      }

      id = R.id.lin_filter_initiated;
      LinearLayout linFilterInitiated = ViewBindings.findChildViewById(rootView, id);
      if (linFilterInitiated == null) {
        break missingId;
      }

      id = R.id.ll_filter_approved;
      LinearLayout llFilterApproved = ViewBindings.findChildViewById(rootView, id);
      if (llFilterApproved == null) {
        break missingId;
      }

      id = R.id.ll_filter_initiated;
      LinearLayout llFilterInitiated = ViewBindings.findChildViewById(rootView, id);
      if (llFilterInitiated == null) {
        break missingId;
      }

      // Stored under the short name re, taken directly from the R.id.re identifier.
      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recycler_my_approved;
      XRecyclerView recyclerMyApproved = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyApproved == null) {
        break missingId;
      }

      id = R.id.recycler_my_initiated;
      XRecyclerView recyclerMyInitiated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyInitiated == null) {
        break missingId;
      }

      id = R.id.rl_my_approved;
      RelativeLayout rlMyApproved = ViewBindings.findChildViewById(rootView, id);
      if (rlMyApproved == null) {
        break missingId;
      }

      id = R.id.rl_my_initiated;
      RelativeLayout rlMyInitiated = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInitiated == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Typed as the Material TabLayout; a view with this id but of another class fails the
      // assignment cast with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_approved_status;
      TextView tvFilterApprovedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterApprovedStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_approved_type;
      TextView tvFilterApprovedType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterApprovedType == null) {
        break missingId;
      }

      id = R.id.tv_filter_initiated;
      TextView tvFilterInitiated = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterInitiated == null) {
        break missingId;
      }

      id = R.id.tv_no_data_approved;
      ImageView tvNoDataApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataApproved == null) {
        break missingId;
      }

      id = R.id.tv_no_data_initiated;
      ImageView tvNoDataInitiated = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataInitiated == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind have succeeded. The root cast requires
      // a CoordinatorLayout, or it throws ClassCastException.
      return new ActivityTaskHistoryApprovalBinding((CoordinatorLayout) rootView, binding_base,
          flContentContainer, linFilterApprovedStatus, linFilterApprovedType, linFilterInitiated,
          llFilterApproved, llFilterInitiated, re, recyclerMyApproved, recyclerMyInitiated,
          rlMyApproved, rlMyInitiated, tabLayout, tvFilterApprovedStatus, tvFilterApprovedType,
          tvFilterInitiated, tvNoDataApproved, tvNoDataInitiated);
    }
    // Resolves the recorded numeric id to its full resource name, so the message shows a readable
    // name such as one ending in id/base.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and inflate, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
