/*
 * Binds the views of R.layout.activity_task_jg in the same way: inflate leads to bind, which
 * checks each required id under the root in a fixed order and either returns a fully filled
 * instance or throws for the first absent one. It covers a smaller set than the other task
 * binding: the base view, two linear layouts, an image view, one recycler view and four text
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityTaskJgBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, which must be a CoordinatorLayout for bind to return.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout btJdbDwc;

  @NonNull
  public final LinearLayout btJdbYq;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final XRecyclerView recycle;

  @NonNull
  public final TextView tvDqcNum;

  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvYqNum;

  @NonNull
  public final TextView tvYqT;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private ActivityTaskJgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout btJdbDwc,
      @NonNull LinearLayout btJdbYq, @NonNull ImageView ivNoData, @NonNull XRecyclerView recycle,
      @NonNull TextView tvDqcNum, @NonNull TextView tvDwcT, @NonNull TextView tvYqNum,
      @NonNull TextView tvYqT) {
    this.rootView = rootView;
    this.base = base;
    this.btJdbDwc = btJdbDwc;
    this.btJdbYq = btJdbYq;
    this.ivNoData = ivNoData;
    this.recycle = recycle;
    this.tvDqcNum = tvDqcNum;
    this.tvDwcT = tvDwcT;
    this.tvYqNum = tvYqNum;
    this.tvYqT = tvYqT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskJgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskJgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned root is the layout's
    // own root and not parent; parent only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_jg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskJgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // R.id constants are shared across the app's layouts, so the same ids are looked up by the
      // other task binding; the search is limited to rootView, so only views under this root are
      // found.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      // As in the other binding, id is updated before each lookup so a break names the missing
      // view, and only the first missing view in this order is reported.
      id = R.id.bt_jdb_dwc;
      LinearLayout btJdbDwc = ViewBindings.findChildViewById(rootView, id);
      if (btJdbDwc == null) {
        break missingId;
      }

      id = R.id.bt_jdb_yq;
      LinearLayout btJdbYq = ViewBindings.findChildViewById(rootView, id);
      if (btJdbYq == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recycle;
      XRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_dqc_num;
      TextView tvDqcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDqcNum == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_yq_num;
      TextView tvYqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYqNum == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the four TextView parameters
      // are adjacent, and swapping two would compile but wire the wrong views.
      return new ActivityTaskJgBinding((CoordinatorLayout) rootView, binding_base, btJdbDwc,
          btJdbYq, ivNoData, recycle, tvDqcNum, tvDwcT, tvYqNum, tvYqT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. if recycle is absent, base and the three lookups after it succeed, id is R.id.recycle
    // at the break, and the message ends in id/recycle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
