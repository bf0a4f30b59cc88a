/*
 * Inflates or wraps the fragment_transport_manger layout, whose root is a SwipeRefreshLayout, and
 * exposes twenty-one typed fields for it. Twenty of them are found by ID below the root.
 * loadingView is additionally wrapped in its own LayoutLoadingBinding, and mSwipe is the root
 * itself. Both inflate overloads end in bind, which either returns a complete holder or throws
 * naming the first missing ID; the holder's fields never change afterwards.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class FragmentTransportMangerBinding implements ViewBinding {
  /**
   * rootView and mSwipe always reference the same object, so getRoot() and mSwipe are
   * interchangeable.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bottomNoData;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final TextView btnLoadMore;

  @NonNull
  public final TextView btnRecordMore;

  @NonNull
  public final LinearLayout btnStartDelivery;

  @NonNull
  public final LinearLayout btnTransportGuideAction;

  @NonNull
  public final LinearLayout btnTransportRecord;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CardView llTopActions;

  @NonNull
  public final LinearLayout loadMoreContainer;

  /**
   * Holds the nested binding rather than a bare View, so the included layout's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutLoadingBinding loadingView;

  @NonNull
  public final NestedScrollView mNested;

  @NonNull
  public final SwipeRefreshLayout mSwipe;

  @NonNull
  public final LinearLayout recordMoreContainer;

  @NonNull
  public final RecyclerView recycleDj;

  @NonNull
  public final RecyclerView recycleMag;

  @NonNull
  public final RecyclerView recycleRecord;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSectionTitle;

  private FragmentTransportMangerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bottomNoData, @NonNull CardView bottomView,
      @NonNull TextView btnLoadMore, @NonNull TextView btnRecordMore,
      @NonNull LinearLayout btnStartDelivery, @NonNull LinearLayout btnTransportGuideAction,
      @NonNull LinearLayout btnTransportRecord, @NonNull LinearLayout contentContainer,
      @NonNull EditText etSearch, @NonNull CardView llTopActions,
      @NonNull LinearLayout loadMoreContainer, @NonNull LayoutLoadingBinding loadingView,
      @NonNull NestedScrollView mNested, @NonNull SwipeRefreshLayout mSwipe,
      @NonNull LinearLayout recordMoreContainer, @NonNull RecyclerView recycleDj,
      @NonNull RecyclerView recycleMag, @NonNull RecyclerView recycleRecord,
      @NonNull RelativeLayout searchLayout, @NonNull TextView tvCity,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.bottomNoData = bottomNoData;
    this.bottomView = bottomView;
    this.btnLoadMore = btnLoadMore;
    this.btnRecordMore = btnRecordMore;
    this.btnStartDelivery = btnStartDelivery;
    this.btnTransportGuideAction = btnTransportGuideAction;
    this.btnTransportRecord = btnTransportRecord;
    this.contentContainer = contentContainer;
    this.etSearch = etSearch;
    this.llTopActions = llTopActions;
    this.loadMoreContainer = loadMoreContainer;
    this.loadingView = loadingView;
    this.mNested = mNested;
    this.mSwipe = mSwipe;
    this.recordMoreContainer = recordMoreContainer;
    this.recycleDj = recycleDj;
    this.recycleMag = recycleMag;
    this.recycleRecord = recycleRecord;
    this.searchLayout = searchLayout;
    this.tvCity = tvCity;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and the SwipeRefreshLayout is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated SwipeRefreshLayout, rather than the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_transport_manger, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportMangerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Each lookup runs in field-name order, and the first null breaks out with id naming it. None
    // of the later lookups run after that, and no partial holder is built.
    missingId: {
      id = R.id.bottom_no_data;
      LinearLayout bottomNoData = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoData == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // The cast to CardView happens at this assignment. A view of another class under bottom_view
      // throws ClassCastException instead of being reported as missing.
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      TextView btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.btn_record_more;
      TextView btnRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordMore == null) {
        break missingId;
      }

      id = R.id.btn_start_delivery;
      LinearLayout btnStartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDelivery == null) {
        break missingId;
      }

      id = R.id.btn_transport_guide_action;
      LinearLayout btnTransportGuideAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportGuideAction == null) {
        break missingId;
      }

      id = R.id.btn_transport_record;
      LinearLayout btnTransportRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportRecord == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_actions;
      CardView llTopActions = ViewBindings.findChildViewById(rootView, id);
      if (llTopActions == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LinearLayout loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View, so the included layout may have any root class. A null still
      // takes the missing-ID path with id set to loading_view.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. If one is missing, it throws
      // from there, naming that child's ID rather than one from this layout, and the lookups below
      // never run.
      LayoutLoadingBinding binding_loadingView = LayoutLoadingBinding.bind(loadingView);

      id = R.id.mNested;
      NestedScrollView mNested = ViewBindings.findChildViewById(rootView, id);
      if (mNested == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and would not return
      // the root itself. So mSwipe is taken by casting the root, and it has no missing-ID check.
      SwipeRefreshLayout mSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.record_more_container;
      LinearLayout recordMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordMoreContainer == null) {
        break missingId;
      }

      id = R.id.recycle_dj;
      RecyclerView recycleDj = ViewBindings.findChildViewById(rootView, id);
      if (recycleDj == null) {
        break missingId;
      }

      id = R.id.recycle_mag;
      RecyclerView recycleMag = ViewBindings.findChildViewById(rootView, id);
      if (recycleMag == null) {
        break missingId;
      }

      id = R.id.recycle_record;
      RecyclerView recycleRecord = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecord == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as mSwipe. The wrapped
      // loadingView binding is passed in place of the raw view found under loading_view.
      return new FragmentTransportMangerBinding((SwipeRefreshLayout) rootView, bottomNoData,
          bottomView, btnLoadMore, btnRecordMore, btnStartDelivery, btnTransportGuideAction,
          btnTransportRecord, contentContainer, etSearch, llTopActions, loadMoreContainer,
          binding_loadingView, mNested, mSwipe, recordMoreContainer, recycleDj, recycleMag,
          recycleRecord, searchLayout, tvCity, tvSectionTitle);
    }
    // For example, if loading_view and its children are found but mNested is missing, id was last
    // set to R.id.mNested. The message then ends in id/mNested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
