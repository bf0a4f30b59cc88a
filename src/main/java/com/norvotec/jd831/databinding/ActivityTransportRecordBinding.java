/*
 * Binds the transport record screen, whose root is a CoordinatorLayout, to a header binding, a
 * RecyclerView with its SwipeRefreshLayout, an ImageView and four tab groups. Each tab group is a
 * LinearLayout container with two TextViews, one named for the tab and one for its count, covering
 * all, completed, pending and transit. inflate builds R.layout.activity_transport_record and
 * passes it to bind. bind looks up every view in order and calls the private constructor only when
 * all sixteen lookups succeed; otherwise it throws, naming the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Unlike the other bindings in this package shown here, the root is a CoordinatorLayout, so
 * getRoot and the cast in bind use that type.
 */
public final class ActivityTransportRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the header, built from the view under R.id.base before any other lookup in
   * bind.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * tabAll, tabAllContainer and tabAllCount form one group; the completed, pending and transit
   * tabs repeat the same trio of name TextView, LinearLayout container and count TextView.
   */
  @NonNull
  public final TextView tabAll;

  @NonNull
  public final LinearLayout tabAllContainer;

  @NonNull
  public final TextView tabAllCount;

  @NonNull
  public final TextView tabCompleted;

  @NonNull
  public final LinearLayout tabCompletedContainer;

  @NonNull
  public final TextView tabCompletedCount;

  @NonNull
  public final TextView tabPending;

  @NonNull
  public final LinearLayout tabPendingContainer;

  @NonNull
  public final TextView tabPendingCount;

  @NonNull
  public final TextView tabTransit;

  @NonNull
  public final LinearLayout tabTransitContainer;

  @NonNull
  public final TextView tabTransitCount;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the
   * parameter order shown.
   */
  private ActivityTransportRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvRecords, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tabAll, @NonNull LinearLayout tabAllContainer,
      @NonNull TextView tabAllCount, @NonNull TextView tabCompleted,
      @NonNull LinearLayout tabCompletedContainer, @NonNull TextView tabCompletedCount,
      @NonNull TextView tabPending, @NonNull LinearLayout tabPendingContainer,
      @NonNull TextView tabPendingCount, @NonNull TextView tabTransit,
      @NonNull LinearLayout tabTransitContainer, @NonNull TextView tabTransitCount) {
    this.rootView = rootView;
    this.base = base;
    this.ivEmpty = ivEmpty;
    this.rvRecords = rvRecords;
    this.swipeRefresh = swipeRefresh;
    this.tabAll = tabAll;
    this.tabAllContainer = tabAllContainer;
    this.tabAllCount = tabAllCount;
    this.tabCompleted = tabCompleted;
    this.tabCompletedContainer = tabCompletedContainer;
    this.tabCompletedCount = tabCompletedCount;
    this.tabPending = tabPending;
    this.tabPendingContainer = tabPendingContainer;
    this.tabPendingCount = tabPendingCount;
    this.tabTransit = tabTransit;
    this.tabTransitContainer = tabTransitContainer;
    this.tabTransitCount = tabTransitCount;
  }

  /**
   * Returns the CoordinatorLayout given to bind, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent, not
    // the new layout, once it attaches.
    View root = inflater.inflate(R.layout.activity_transport_record, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of activity_transport_record; children are found
   * anywhere below it, not only among its direct children.
   */
  @NonNull
  public static ActivityTransportRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, so if a later lookup fails, this nested
      // binding is simply dropped with the exception.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Tab views are looked up group by group, name then container then count; for example, with
      // tab_all_count absent, the first four lookups plus tabAll and tabAllContainer succeed, and
      // id holds R.id.tab_all_count when the block ends.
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

      id = R.id.tab_completed;
      TextView tabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tabCompleted == null) {
        break missingId;
      }

      id = R.id.tab_completed_container;
      LinearLayout tabCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabCompletedContainer == null) {
        break missingId;
      }

      id = R.id.tab_completed_count;
      TextView tabCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCompletedCount == null) {
        break missingId;
      }

      id = R.id.tab_pending;
      TextView tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.tab_pending_container;
      LinearLayout tabPendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabPendingContainer == null) {
        break missingId;
      }

      id = R.id.tab_pending_count;
      TextView tabPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tabPendingCount == null) {
        break missingId;
      }

      id = R.id.tab_transit;
      TextView tabTransit = ViewBindings.findChildViewById(rootView, id);
      if (tabTransit == null) {
        break missingId;
      }

      id = R.id.tab_transit_container;
      LinearLayout tabTransitContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabTransitContainer == null) {
        break missingId;
      }

      id = R.id.tab_transit_count;
      TextView tabTransitCount = ViewBindings.findChildViewById(rootView, id);
      if (tabTransitCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null values; the cast throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityTransportRecordBinding((CoordinatorLayout) rootView, binding_base, ivEmpty,
          rvRecords, swipeRefresh, tabAll, tabAllContainer, tabAllCount, tabCompleted,
          tabCompletedContainer, tabCompletedCount, tabPending, tabPendingContainer, tabPendingCount,
          tabTransit, tabTransitContainer, tabTransitCount);
    }
    // getResourceName gives the failing id in package:type/entry form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
