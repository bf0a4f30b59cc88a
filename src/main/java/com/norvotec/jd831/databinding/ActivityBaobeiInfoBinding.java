/*
 * Resolves a layout's header, msg and sure sections into nested bindings, and its btCx, mRecycle,
 * tvZpbt and view1 children into typed fields. Both inflate overloads hand the inflated root to
 * bind, and bind can also wrap a view tree built elsewhere. It fails with a NullPointerException
 * unless all seven IDs are present.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityBaobeiInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btCx;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final LayoutBaobeiSureMsgBinding msg;

  @NonNull
  public final LayoutBaobeiSureBinding sure;

  @NonNull
  public final TextView tvZpbt;

  /**
   * Typed as plain View, so bind accepts any view class under the view1 ID; only its absence
   * fails.
   */
  @NonNull
  public final View view1;

  private ActivityBaobeiInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btCx,
      @NonNull RecyclerView mRecycle, @NonNull LayoutBaobeiSureMsgBinding msg,
      @NonNull LayoutBaobeiSureBinding sure, @NonNull TextView tvZpbt, @NonNull View view1) {
    this.rootView = rootView;
    this.base = base;
    this.btCx = btCx;
    this.mRecycle = mRecycle;
    this.msg = msg;
    this.sure = sure;
    this.tvZpbt = tvZpbt;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaobeiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaobeiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches the view. The manual addView below
    // is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baobei_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaobeiInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order and the block is left at the first null. Since id is assigned
    // just before each search, a layout lacking both tv_zpbt and view1 reports only tv_zpbt.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);
      id = R.id.bt_cx;
      TextView btCx = ViewBindings.findChildViewById(rootView, id);
      if (btCx == null) {
        break missingId;
      }
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }
      id = R.id.msg;
      View msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      LayoutBaobeiSureMsgBinding msgBinding = LayoutBaobeiSureMsgBinding.bind(msg);
      id = R.id.sure;
      View sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }
      // The sure section is bound before tv_zpbt is looked up, so an error from inside that
      // section takes precedence over a missing tv_zpbt.
      LayoutBaobeiSureBinding sureBinding = LayoutBaobeiSureBinding.bind(sure);
      id = R.id.tv_zpbt;
      TextView tvZpbt = ViewBindings.findChildViewById(rootView, id);
      if (tvZpbt == null) {
        break missingId;
      }
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      return new ActivityBaobeiInfoBinding((CoordinatorLayout) rootView, baseBinding, btCx, mRecycle,
          msgBinding, sureBinding, tvZpbt, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
