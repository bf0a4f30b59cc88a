/*
 * Holds typed references to the three views of the transport abnormal list layout. inflate creates
 * the layout and passes its root to bind, which finds the RecyclerView, the SwipeRefreshLayout and
 * the image under tv_no_data by id and throws as soon as one is absent. The LinearLayout root is
 * exposed through getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTransportAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAbnormal;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Typed as ImageView; findChildViewById's result is cast to this type on assignment, so the
   * layout must hold an ImageView or subclass under tv_no_data, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityTransportAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAbnormal, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.rvAbnormal = rvAbnormal;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportAbnormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportAbnormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // what bind expects; attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transport_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportAbnormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, rv_abnormal, srl_refresh, tv_no_data; the first one returning
    // null breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.rv_abnormal;
      RecyclerView rvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormal == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view from another layout throws
      // ClassCastException here even when all three ids are found.
      return new ActivityTransportAbnormalBinding((LinearLayout) rootView, rvAbnormal, srlRefresh,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
