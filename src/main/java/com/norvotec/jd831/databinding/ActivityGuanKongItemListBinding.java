/*
 * Binds the views of the activity_guan_kong_item_list layout to typed fields. Both inflate
 * overloads end in bind, which makes seven required lookups in a fixed order. bind wraps the child
 * under id base in a BaseTopGroundImgBinding and hands all of them to the private constructor. A
 * missing child stops bind with an exception naming it, so no instance has a null field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityGuanKongItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the child under id base, held in place of the raw view.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final LinearLayout selectContainer;

  /**
   * Typed ImageView. The generic lookup result is cast to this type, so a view of another class
   * under tv_no_data makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelect;

  private ActivityGuanKongItemListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText etSearch,
      @NonNull XRecyclerView recycler, @NonNull LinearLayout selectContainer,
      @NonNull ImageView tvNoData, @NonNull TextView tvSearch, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.base = base;
    this.etSearch = etSearch;
    this.recycler = recycler;
    this.selectContainer = selectContainer;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuanKongItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuanKongItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_guan_kong_item_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuanKongItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. With both base and tv_select missing, only base is
      // reported.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Only reached with a non-null view, so the nested bind always gets a real child.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views.
      return new ActivityGuanKongItemListBinding((CoordinatorLayout) rootView, baseBinding,
          etSearch, recycler, selectContainer, tvNoData, tvSearch, tvSelect);
    }
    // Resolves the absent id to a package:type/entry name for the message, for example one ending
    // in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
