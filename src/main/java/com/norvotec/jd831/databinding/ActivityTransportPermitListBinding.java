/*
 * Binds the permit list screen: a LinearLayout root holding a RecyclerView, a SwipeRefreshLayout,
 * an ImageView and a header bound through BaseTopGroundImgBinding. inflate builds
 * R.layout.activity_transport_permit_list and passes it to bind, which resolves each view by id
 * and constructs the binding only when none is missing. The header is found as a plain View and
 * turned into its nested binding before the remaining lookups run.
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

public final class ActivityTransportPermitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final RecyclerView rvPermits;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound as an ImageView despite the tv prefix, so only ImageView and View methods apply.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityTransportPermitListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull RecyclerView rvPermits,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.rvPermits = rvPermits;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportPermitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportPermitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attaching happens below, needs a
    // non-null parent, and never hands the parent to bind.
    View root = inflater.inflate(R.layout.activity_transport_permit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportPermitListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.base;
      // Looked up as a plain View because it is wrapped by BaseTopGroundImgBinding.bind on the
      // next step rather than used directly.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.rv_permits;
      RecyclerView rvPermits = ViewBindings.findChildViewById(rootView, id);
      if (rvPermits == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityTransportPermitListBinding((LinearLayout) rootView, binding_base, rvPermits,
          swipeRefresh, tvNoData);
    }
    // The message names the first failed id; for example, it names rv_permits when the header was
    // found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
