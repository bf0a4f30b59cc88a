/*
 * Inflates or wraps the fragment_sample_list layout and exposes its RelativeLayout root plus nine
 * child views as public final fields: four TextViews, an ImageView, three LinearLayouts and an
 * XRecyclerView. Both inflate overloads hand the new tree to bind. bind looks each child up by ID
 * in field-name order and builds the holder only once all nine are found; the holder keeps no
 * other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class FragmentSampleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBatchMode;

  @NonNull
  public final TextView btnBatchSend;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llBatchModeContainer;

  @NonNull
  public final LinearLayout llBottomActions;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  private FragmentSampleListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBatchMode,
      @NonNull TextView btnBatchSend, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llBatchModeContainer, @NonNull LinearLayout llBottomActions,
      @NonNull LinearLayout llOperate, @NonNull XRecyclerView recycler,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnBatchMode = btnBatchMode;
    this.btnBatchSend = btnBatchSend;
    this.ivNoData = ivNoData;
    this.llBatchModeContainer = llBatchModeContainer;
    this.llBottomActions = llBottomActions;
    this.llOperate = llOperate;
    this.recycler = recycler;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, so they are dropped. The view is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent; attaching
    // is done by hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sample_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Any failed lookup jumps past the constructor with id left at that view's ID. Reaching the
    // return means all nine views were found.
    missingId: {
      id = R.id.btn_batch_mode;
      TextView btnBatchMode = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchMode == null) {
        break missingId;
      }

      id = R.id.btn_batch_send;
      TextView btnBatchSend = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchSend == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_batch_mode_container;
      LinearLayout llBatchModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBatchModeContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_actions;
      LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActions == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findChildViewById is generic, so the cast to XRecyclerView happens at this assignment. A
      // view of another class under this ID throws ClassCastException here instead of taking the
      // missing-ID path.
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new FragmentSampleListBinding((RelativeLayout) rootView, btnBatchMode, btnBatchSend,
          ivNoData, llBatchModeContainer, llBottomActions, llOperate, recycler, tvSelectAll,
          tvSelectedCount);
    }
    // Only the first failure is reported. For example, if btn_batch_mode and recycler are both
    // missing, the message names btn_batch_mode, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
