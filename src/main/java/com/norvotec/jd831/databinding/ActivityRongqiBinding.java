/*
 * Holds typed references to the views of the activity_rongqi layout, so callers never call
 * findViewById themselves. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up every required child by id, throws a NullPointerException naming the first
 * one that is absent, and otherwise passes them all to the private constructor. The result carries
 * an EditText, an ImageView, a RecyclerView, a SwipeRefreshLayout, three sets of tab views (all,
 * damage, normal) and a nested binding for the view under R.id.base. getRoot returns the
 * CoordinatorLayout at the top.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRongqiBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is always a CoordinatorLayout because bind
   * casts the root it is given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the view found under R.id.base, built by BaseTopGroundImgBinding.bind
   * rather than stored as a plain View.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final RecyclerView recyclerRongqi;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tabAll;

  @NonNull
  public final LinearLayout tabAllContainer;

  @NonNull
  public final TextView tabAllCount;

  @NonNull
  public final TextView tabDamage;

  @NonNull
  public final LinearLayout tabDamageContainer;

  @NonNull
  public final TextView tabDamageCount;

  @NonNull
  public final TextView tabNormal;

  @NonNull
  public final LinearLayout tabNormalContainer;

  @NonNull
  public final TextView tabNormalCount;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * it only stores references and does no lookups.
   */
  private ActivityRongqiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText etSearch,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llTabContainer,
      @NonNull RecyclerView recyclerRongqi, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tabAll, @NonNull LinearLayout tabAllContainer,
      @NonNull TextView tabAllCount, @NonNull TextView tabDamage,
      @NonNull LinearLayout tabDamageContainer, @NonNull TextView tabDamageCount,
      @NonNull TextView tabNormal, @NonNull LinearLayout tabNormalContainer,
      @NonNull TextView tabNormalCount) {
    this.rootView = rootView;
    this.base = base;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.llTabContainer = llTabContainer;
    this.recyclerRongqi = recyclerRongqi;
    this.swipeRefresh = swipeRefresh;
    this.tabAll = tabAll;
    this.tabAllContainer = tabAllContainer;
    this.tabAllCount = tabAllCount;
    this.tabDamage = tabDamage;
    this.tabDamageContainer = tabDamageContainer;
    this.tabDamageCount = tabDamageCount;
    this.tabNormal = tabNormal;
    this.tabNormalContainer = tabNormalContainer;
    this.tabNormalCount = tabNormalCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityRongqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own top view;
    // a non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rongqi, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongqiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out, id names the
    // view that was absent. Checks run in alphabetical id order, so when several views are missing
    // only the first in that order is reported.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built as soon as base is found, before the later views are checked,
      // so anything BaseTopGroundImgBinding.bind throws comes before a missing later id is
      // reported.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.recycler_rongqi;
      RecyclerView recyclerRongqi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRongqi == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_all;
      TextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_all_container;
      LinearLayout tabAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabAllContainer == null) {
        break missingId;
      }

      id = R.id.tab_all_count;
      TextView tabAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tabAllCount == null) {
        break missingId;
      }

      id = R.id.tab_damage;
      TextView tabDamage = ViewBindings.findChildViewById(rootView, id);
      if (tabDamage == null) {
        break missingId;
      }

      id = R.id.tab_damage_container;
      LinearLayout tabDamageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabDamageContainer == null) {
        break missingId;
      }

      id = R.id.tab_damage_count;
      TextView tabDamageCount = ViewBindings.findChildViewById(rootView, id);
      if (tabDamageCount == null) {
        break missingId;
      }

      id = R.id.tab_normal;
      TextView tabNormal = ViewBindings.findChildViewById(rootView, id);
      if (tabNormal == null) {
        break missingId;
      }

      id = R.id.tab_normal_container;
      LinearLayout tabNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabNormalContainer == null) {
        break missingId;
      }

      id = R.id.tab_normal_count;
      TextView tabNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tabNormalCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root to be
      // a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityRongqiBinding((CoordinatorLayout) rootView, binding_base, etSearch,
          ivEmpty, llTabContainer, recyclerRongqi, swipeRefresh, tabAll, tabAllContainer,
          tabAllCount, tabDamage, tabDamageContainer, tabDamageCount, tabNormal,
          tabNormalContainer, tabNormalCount);
    }
    // Reached only through a break. getResourceName turns the int id into a name in
    // package:type/entry form, so a missing R.id.tab_all_count gives a message ending in
    // id/tab_all_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
