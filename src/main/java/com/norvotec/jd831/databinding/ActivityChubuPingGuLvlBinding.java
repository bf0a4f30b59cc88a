/*
 * Holds typed references into the activity_chubu_ping_gu_lvl layout: a nested binding for the
 * base_top child, a Button, an XRecyclerView and a TextView, all under a CoordinatorLayout root.
 * Both inflate overloads inflate the layout and pass it to bind. bind resolves the four children
 * by id in order and either builds the holder or throws, naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

@SuppressWarnings("all")
public final class ActivityChubuPingGuLvlBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by BaseTopGroundImgBinding.bind from the child with id base_top, so callers get that
   * binding and not the raw View.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btNext;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityChubuPingGuLvlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btNext,
      @NonNull XRecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btNext = btNext;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChubuPingGuLvlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChubuPingGuLvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the layout root as the return value; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_chubu_ping_gu_lvl, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChubuPingGuLvlBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order base_top, bt_next, recycler, tv_title; the nested bind for base_top runs
    // before bt_next is looked up.
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException even when all children exist.
      return new ActivityChubuPingGuLvlBinding((CoordinatorLayout) rootView, binding_baseTop, btNext,
          recycler, tvTitle);
    }
    // id still names the child whose lookup failed, so the message points at that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
