/*
 * Exposes the children of the activity_bao_bei_list layout as typed fields: a nested header
 * binding, two TextViews, two ImageViews and an XRecyclerView. Inflating through either overload,
 * or calling bind on an existing tree, yields an instance only after bind finds all six by ID, in
 * the order the fields are declared.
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

public final class ActivityBaoBeiListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btBb;

  @NonNull
  public final ImageView btDel;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvTime;

  private ActivityBaoBeiListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btBb, @NonNull ImageView btDel,
      @NonNull XRecyclerView recycler, @NonNull ImageView tvNoData, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.btBb = btBb;
    this.btDel = btDel;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaoBeiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaoBeiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bao_bei_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaoBeiListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check skips the constructor. Because id is assigned before each lookup, the
    // error path names exactly the view that was missing, for example bt_del when base and bt_bb
    // were found but bt_del was not.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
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
      // As with the other lookups, a view of a different class under this ID throws
      // ClassCastException at this assignment rather than being treated as missing.
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new ActivityBaoBeiListBinding((CoordinatorLayout) rootView, baseBinding, btBb, btDel,
          recycler, tvNoData, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
