/*
 * Binds the views of the R.layout.activity_hair_sample_list layout to typed final fields. Unlike
 * the other layouts, its root is a LinearLayout, and the included top section is held as a nested
 * BaseSearchTitleTopBinding. Both inflate overloads inflate the layout unattached and pass its
 * root to bind. bind looks up five ids in order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityHairSampleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the object returned by BaseSearchTitleTopBinding.bind for the view with id base, so the
   * search title's views are reached through it.
   */
  @NonNull
  public final BaseSearchTitleTopBinding base;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvNum;

  private ActivityHairSampleListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchTitleTopBinding base, @NonNull XRecyclerView recycler,
      @NonNull TextView tvArea, @NonNull ImageView tvNoData, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.base = base;
    this.recycler = recycler;
    this.tvArea = tvArea;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairSampleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairSampleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the layout root; attaching is
    // done below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hair_sample_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairSampleListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // This runs before recycler, tv_area, tv_no_data and tv_num are checked, so anything the
      // nested bind throws surfaces first.
      BaseSearchTitleTopBinding binding_base = BaseSearchTitleTopBinding.bind(base);

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout, so a different root type throws ClassCastException here.
      return new ActivityHairSampleListBinding((LinearLayout) rootView, binding_base, recycler,
          tvArea, tvNoData, tvNum);
    }
    // Only a break reaches this line, with id left at the failed lookup, e.g. R.id.tv_num when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
