/*
 * Wraps the activity_kakou_list layout. inflate creates the CoordinatorLayout-rooted tree, bind
 * finds each child by id, and the constructor keeps them as public final fields. The header
 * included under id base is exposed as a nested BaseTopGroundImgBinding rather than as a plain
 * view. bind checks the ids in field order and throws on the first one absent, so a returned
 * binding never has a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityKakouListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included header, built from the view found under id base; the header's own
   * children are reached through this field.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout btXzqy;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvXzQy;

  private ActivityKakouListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout btXzqy,
      @NonNull FloatingActionButton fab, @NonNull XRecyclerView recycler,
      @NonNull ImageView tvNoData, @NonNull TextView tvXzQy) {
    this.rootView = rootView;
    this.base = base;
    this.btXzqy = btXzqy;
    this.fab = fab;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
    this.tvXzQy = tvXzQy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKakouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKakouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only lends layout params; addView then runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kakou_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKakouListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header's own bind runs before the remaining lookups here, so a view missing inside the
      // include throws from BaseTopGroundImgBinding first.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_xzqy;
      LinearLayout btXzqy = ViewBindings.findChildViewById(rootView, id);
      if (btXzqy == null) {
        break missingId;
      }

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

      id = R.id.tv_xz_qy;
      TextView tvXzQy = ViewBindings.findChildViewById(rootView, id);
      if (tvXzQy == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so the layout's root element must be one; another
      // root type fails here with ClassCastException.
      return new ActivityKakouListBinding((CoordinatorLayout) rootView, binding_base, btXzqy, fab,
          recycler, tvNoData, tvXzQy);
    }
    // Only reached by a break. getResourceName turns the failed id into its name for the exception
    // text, and callers see an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
