/*
 * Holds typed references to the views of the activity_cang_ku_init_list layout, so callers do not
 * need repeated findViewById calls. Either inflate the layout, which then binds it, or call bind
 * on a root that already exists. Both paths end in the private constructor, which stores the
 * LinearLayout root, a nested binding for the included base section, the button and the
 * RecyclerView. bind checks each required child in turn and throws if any is absent, so every
 * field of a returned instance is set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCangKuInitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built through BaseTopGroundImgBinding.bind on the included view, so that layout's own required
   * children are checked as well.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btAddHxp;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityCangKuInitListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btAddHxp,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.base = base;
    this.btAddHxp = btAddHxp;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCangKuInitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout params can be resolved against it,
   * and the root is then added by hand; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCangKuInitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cang_ku_init_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCangKuInitListBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_add_hxp;
      Button btAddHxp = ViewBindings.findChildViewById(rootView, id);
      if (btAddHxp == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCangKuInitListBinding((LinearLayout) rootView, baseBinding, btAddHxp,
          mRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
