/*
 * Gives typed access to the views of the rating-list layout, including a header binding, an
 * XRecyclerView and several text and image views. inflate creates the tree and hands it to bind.
 * bind looks each required id up in order and throws as soon as one is missing. Otherwise it
 * passes every found view to the private constructor, and the resulting object only stores these
 * references for the caller.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityPingJiListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Despite the bt prefix, this is declared and looked up as a TextView.
   */
  @NonNull
  public final TextView btBb;

  @NonNull
  public final ImageView btDel;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * Despite the tv prefix, this is an ImageView: bind looks it up and stores it with that type.
   */
  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvPjDf;

  @NonNull
  public final TextView tvPjXs;

  @NonNull
  public final TextView tvTime;

  private ActivityPingJiListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btBb, @NonNull ImageView btDel,
      @NonNull XRecyclerView recycler, @NonNull ImageView tvNoData, @NonNull TextView tvPjDf,
      @NonNull TextView tvPjXs, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.btBb = btBb;
    this.btDel = btDel;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
    this.tvPjDf = tvPjDf;
    this.tvPjXs = tvPjXs;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingJiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingJiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to generate layout params. The manual addView below handles attachment,
    // so passing true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_ping_ji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingJiListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id names the view that
    // failed. For example, if bt_del is absent, the lookups for recycler and the later views never
    // run and the message names bt_del.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included header is turned into its own binding right after its view is found, before
      // bt_bb is looked up.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_bb;
      TextView btBb = ViewBindings.findChildViewById(rootView, id);
      if (btBb == null) {
        break missingId;
      }

      id = R.id.bt_del;
      ImageView btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_pj_df;
      TextView tvPjDf = ViewBindings.findChildViewById(rootView, id);
      if (tvPjDf == null) {
        break missingId;
      }

      id = R.id.tv_pj_xs;
      TextView tvPjXs = ViewBindings.findChildViewById(rootView, id);
      if (tvPjXs == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a CoordinatorLayout or the
      // cast fails.
      return new ActivityPingJiListBinding((CoordinatorLayout) rootView, baseBinding, btBb, btDel,
          recycler, tvNoData, tvPjDf, tvPjXs, tvTime);
    }
    // Converts the failing id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
