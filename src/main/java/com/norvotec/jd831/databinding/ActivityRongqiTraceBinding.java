/*
 * Binds the activity_rongqi_trace layout, whose sixteen required children are LinearLayout blocks,
 * a SwipeRefreshLayout and TextViews. inflate creates the views from the layout and hands the root
 * to bind. bind finds each child by id in alphabetical order, throws a NullPointerException naming
 * the first one absent, and otherwise builds the binding around the CoordinatorLayout root.
 * Callers then reach every view through the public final fields and the root through getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRongqiTraceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llDamageReason;

  @NonNull
  public final LinearLayout llDamageTime;

  @NonNull
  public final LinearLayout llRqCard;

  /**
   * A LinearLayout rather than a RecyclerView; this binding adds no children to it, so whatever
   * fills it must add and remove row views itself.
   */
  @NonNull
  public final LinearLayout llTraceRecords;

  /**
   * Shares the id name swipe_refresh with activity_rongqi; there is no clash, because each bind
   * searches only under the root it was given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDamageReason;

  @NonNull
  public final TextView tvDamageTag;

  @NonNull
  public final TextView tvDamageTime;

  /**
   * A plain TextView with no listener attached here; any load-more behaviour is wired by the code
   * that uses this binding.
   */
  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvRqCkValue;

  @NonNull
  public final TextView tvRqCode;

  @NonNull
  public final TextView tvRqName;

  @NonNull
  public final TextView tvRqStock;

  @NonNull
  public final TextView tvRqTag;

  @NonNull
  public final TextView tvTraceEmpty;

  @NonNull
  public final TextView tvTraceTitle;

  private ActivityRongqiTraceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llDamageReason, @NonNull LinearLayout llDamageTime,
      @NonNull LinearLayout llRqCard, @NonNull LinearLayout llTraceRecords,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvDamageReason,
      @NonNull TextView tvDamageTag, @NonNull TextView tvDamageTime,
      @NonNull TextView tvLoadMore, @NonNull TextView tvRqCkValue, @NonNull TextView tvRqCode,
      @NonNull TextView tvRqName, @NonNull TextView tvRqStock, @NonNull TextView tvRqTag,
      @NonNull TextView tvTraceEmpty, @NonNull TextView tvTraceTitle) {
    // Only assigns fields, and the order of assignment does not matter because no field depends on
    // another.
    this.rootView = rootView;
    this.llDamageReason = llDamageReason;
    this.llDamageTime = llDamageTime;
    this.llRqCard = llRqCard;
    this.llTraceRecords = llTraceRecords;
    this.swipeRefresh = swipeRefresh;
    this.tvDamageReason = tvDamageReason;
    this.tvDamageTag = tvDamageTag;
    this.tvDamageTime = tvDamageTime;
    this.tvLoadMore = tvLoadMore;
    this.tvRqCkValue = tvRqCkValue;
    this.tvRqCode = tvRqCode;
    this.tvRqName = tvRqName;
    this.tvRqStock = tvRqStock;
    this.tvRqTag = tvRqTag;
    this.tvTraceEmpty = tvTraceEmpty;
    this.tvTraceTitle = tvTraceTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRongqiTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongqiTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout's own root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_rongqi_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongqiTraceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id first, so a break leaves id set to the view that failed. With
    // ll_rq_card and tv_trace_title both missing, only ll_rq_card is reported, because it comes
    // earlier in alphabetical order.
    missingId: {
      id = R.id.ll_damage_reason;
      LinearLayout llDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (llDamageReason == null) {
        break missingId;
      }

      id = R.id.ll_damage_time;
      LinearLayout llDamageTime = ViewBindings.findChildViewById(rootView, id);
      if (llDamageTime == null) {
        break missingId;
      }

      id = R.id.ll_rq_card;
      LinearLayout llRqCard = ViewBindings.findChildViewById(rootView, id);
      if (llRqCard == null) {
        break missingId;
      }

      id = R.id.ll_trace_records;
      LinearLayout llTraceRecords = ViewBindings.findChildViewById(rootView, id);
      if (llTraceRecords == null) {
        break missingId;
      }

      // The lookup searches below the given root, so an id reused in another layout never matches
      // here unless that layout is inside this tree.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_damage_reason;
      TextView tvDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageReason == null) {
        break missingId;
      }

      id = R.id.tv_damage_tag;
      TextView tvDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTag == null) {
        break missingId;
      }

      id = R.id.tv_damage_time;
      TextView tvDamageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTime == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // Named tv_rq_ck_value in this layout, while the damage and edit layouts use tv_rq_ck, so
      // the fields differ in name across the bindings.
      id = R.id.tv_rq_ck_value;
      TextView tvRqCkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCkValue == null) {
        break missingId;
      }

      id = R.id.tv_rq_code;
      TextView tvRqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCode == null) {
        break missingId;
      }

      id = R.id.tv_rq_name;
      TextView tvRqName = ViewBindings.findChildViewById(rootView, id);
      if (tvRqName == null) {
        break missingId;
      }

      id = R.id.tv_rq_stock;
      TextView tvRqStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRqStock == null) {
        break missingId;
      }

      id = R.id.tv_rq_tag;
      TextView tvRqTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRqTag == null) {
        break missingId;
      }

      id = R.id.tv_trace_empty;
      TextView tvTraceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceEmpty == null) {
        break missingId;
      }

      id = R.id.tv_trace_title;
      TextView tvTraceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast fails with ClassCastException if
      // the layout's top view is not a CoordinatorLayout.
      return new ActivityRongqiTraceBinding((CoordinatorLayout) rootView, llDamageReason,
          llDamageTime, llRqCard, llTraceRecords, swipeRefresh, tvDamageReason, tvDamageTag,
          tvDamageTime, tvLoadMore, tvRqCkValue, tvRqCode, tvRqName, tvRqStock, tvRqTag,
          tvTraceEmpty, tvTraceTitle);
    }
    // Only reached after a break: the numeric id becomes its resource name, so a missing
    // R.id.tv_load_more yields a message ending in id/tv_load_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
