/*
 * Inflates the activity_jgyb_mag_list layout and binds five views, one of which, top, is an
 * included layout wrapped in its own BaseSearchTopBinding. bind looks up the children in a fixed
 * order and hands the included part to that binding. It throws an exception naming the first
 * absent id, and getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityJgybMagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * Holds the nested binding object built from the view with id top, not that view itself.
   */
  @NonNull
  public final BaseSearchTopBinding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNum;

  private ActivityJgybMagListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull XRecyclerView recycler, @NonNull BaseSearchTopBinding top, @NonNull TextView tvArea,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.recycler = recycler;
    this.top = top;
    this.tvArea = tvArea;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJgybMagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJgybMagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_jgyb_mag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJgybMagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as a plain View; the included layout is checked by BaseSearchTopBinding.bind on the
      // next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before tv_area and tv_num are checked.
      BaseSearchTopBinding topBinding = BaseSearchTopBinding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityJgybMagListBinding((LinearLayout) rootView, ivNoData, recycler, topBinding,
          tvArea, tvNum);
    }
    // id still holds the last id tried, which is the absent one, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
