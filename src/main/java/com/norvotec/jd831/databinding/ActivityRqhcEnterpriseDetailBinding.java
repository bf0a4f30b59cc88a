/*
 * Gives typed access to the views of the activity_rqhc_enterprise_detail layout, whose root is a
 * ConstraintLayout with, somewhere beneath it, a CoordinatorLayout, an AppBarLayout, a TabLayout,
 * a ViewPager2, a SwipeRefreshLayout and the custom widgets XToolbar and XFlowLayout. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up fourteen views by ID in
 * a fixed order and only then calls the private constructor. A missing view ends binding with an
 * exception naming its ID, so any built instance has all fourteen fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XFlowLayout;

public final class ActivityRqhcEnterpriseDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A CoordinatorLayout found below the root, separate from rootView, which is the
   * ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llNameRow;

  /**
   * Typed as XFlowLayout from com.norvotec.jd831.widget, so callers get that class's members
   * without a cast, and the layout element must be of that class.
   */
  @NonNull
  public final XFlowLayout llTags;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final XToolbar toolbar;

  @NonNull
  public final TextView tvCheckBtn;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreditCode;

  /**
   * Declared as ImageView, so TextView methods are not available on it; the layout element with
   * this ID must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvRiskLevel;

  /**
   * Typed as plain View, so whatever view class the layout uses for this ID satisfies the lookup
   * without a narrowing cast.
   */
  @NonNull
  public final View vHeaderBg;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRqhcEnterpriseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llNameRow, @NonNull XFlowLayout llTags,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull XToolbar toolbar, @NonNull TextView tvCheckBtn, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreditCode, @NonNull ImageView tvRiskLevel, @NonNull View vHeaderBg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llNameRow = llNameRow;
    this.llTags = llTags;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCheckBtn = tvCheckBtn;
    this.tvCompanyName = tvCompanyName;
    this.tvCreditCode = tvCreditCode;
    this.tvRiskLevel = tvRiskLevel;
    this.vHeaderBg = vHeaderBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqhcEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqhcEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rqhc_enterprise_detail, parent, false);
    // parent must be non-null when attachToParent is true; attaching here keeps root as the
    // layout's own root rather than the parent that an attaching inflate call would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqhcEnterpriseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // id is reassigned before every search, so on a break it holds the failed ID; for example, if
    // app_bar and coordinator are found but iv_company_logo is not, the block exits at the third
    // check, the other eleven lookups are skipped and the message names iv_company_logo.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_name_row;
      LinearLayout llNameRow = ViewBindings.findChildViewById(rootView, id);
      if (llNameRow == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      XFlowLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_btn;
      TextView tvCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBtn == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_credit_code;
      TextView tvCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      ImageView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      id = R.id.v_header_bg;
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new ActivityRqhcEnterpriseDetailBinding((ConstraintLayout) rootView, appBar,
          coordinator, ivCompanyLogo, llNameRow, llTags, swipeRefresh, tabLayout, toolbar,
          tvCheckBtn, tvCompanyName, tvCreditCode, tvRiskLevel, vHeaderBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This path always ends in the exception, so no partly filled binding is ever returned; the
    // message carries the resource name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
