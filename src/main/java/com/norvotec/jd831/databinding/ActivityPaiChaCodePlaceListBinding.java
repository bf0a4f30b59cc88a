/*
 * Binds the activity_pai_cha_code_place_list layout, whose root is a CoordinatorLayout, to four
 * required children. One child is an included layout, which bind wraps in its own
 * BaseTopGroundImgBinding. inflate builds the tree and calls bind. bind either returns the binding
 * or throws with the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityPaiChaCodePlaceListBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's outer element to be a CoordinatorLayout; getRoot
   * returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view; callers reach the included layout's views through it rather than
   * through fields here.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * Typed ImageView despite the tv prefix, so the element with id tv_no_data must be an ImageView
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityPaiChaCodePlaceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull FloatingActionButton fab,
      @NonNull XRecyclerView recycler, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.fab = fab;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiChaCodePlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaCodePlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; a non-null parent supplies layout
    // params and addView below does the attach. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pai_cha_code_place_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaCodePlaceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      // Kept as a plain View because it is only passed to the nested binding's bind, which does
      // its own lookups inside the included layout.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before the remaining
      // lookups, so it exists only if base was present.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      return new ActivityPaiChaCodePlaceListBinding((CoordinatorLayout) rootView, baseBinding, fab,
          recycler, tvNoData);
    }
    // id still holds the failing lookup's id, turned into a name such as package:id/fab for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
