/*
 * Binds nine required views of one layout to typed fields under a CoordinatorLayout root. One of
 * them, base, is held as a nested binding for an included layout, and the list is an
 * XRecyclerView. bind is the only path to an instance: it checks the ids in field order and throws
 * on the first absent one. Both inflate overloads end in bind.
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

public final class ActivityRkjlListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view: bind locates the include's root by R.id.base and passes it to
   * BaseTopGroundImgBinding.bind.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvBs;

  @NonNull
  public final TextView tvFyl;

  @NonNull
  public final TextView tvKc;

  /**
   * Typed as ImageView despite its prefix. findChildViewById casts to the requested type, so if
   * the view at tv_no_data were not an ImageView, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvRk;

  /**
   * Private, so only bind can build an instance after all its null checks. Four parameters are
   * TextView, so their argument order in bind is the only thing deciding which text view lands in
   * which field.
   */
  private ActivityRkjlListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout linearLayout2, @NonNull XRecyclerView recycler, @NonNull TextView tvBs,
      @NonNull TextView tvFyl, @NonNull TextView tvKc, @NonNull ImageView tvNoData,
      @NonNull TextView tvRk) {
    this.rootView = rootView;
    this.base = base;
    this.fab = fab;
    this.linearLayout2 = linearLayout2;
    this.recycler = recycler;
    this.tvBs = tvBs;
    this.tvFyl = tvFyl;
    this.tvKc = tvKc;
    this.tvNoData = tvNoData;
    this.tvRk = tvRk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRkjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRkjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView follows.
    View root = inflater.inflate(R.layout.activity_rkjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRkjlListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.base;
      // Found as a plain View because the include is represented here by its own binding class,
      // and that nested bind runs before any later id is checked.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_bs;
      TextView tvBs = ViewBindings.findChildViewById(rootView, id);
      if (tvBs == null) {
        break missingId;
      }

      id = R.id.tv_fyl;
      TextView tvFyl = ViewBindings.findChildViewById(rootView, id);
      if (tvFyl == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rk;
      TextView tvRk = ViewBindings.findChildViewById(rootView, id);
      if (tvRk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityRkjlListBinding((CoordinatorLayout) rootView, binding_base, fab,
          linearLayout2, recycler, tvBs, tvFyl, tvKc, tvNoData, tvRk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
