/*
 * Binds a layout holding three nested bindings (a header, msg and sure) plus two TextViews and two
 * LinearLayouts. Each inflate overload passes its new view to bind. bind checks the seven IDs in
 * declaration order and turns the three included sections into their own binding objects before
 * calling the private constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityBaoBeiSureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btFangQi;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSure;

  /**
   * Both msg and sure are binding objects built from included views, so their children are reached
   * through these fields rather than directly.
   */
  @NonNull
  public final LayoutBaobeiSureMsgBinding msg;

  @NonNull
  public final LayoutBaobeiSureBinding sure;

  private ActivityBaoBeiSureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btFangQi, @NonNull TextView btSure,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linSure,
      @NonNull LayoutBaobeiSureMsgBinding msg, @NonNull LayoutBaobeiSureBinding sure) {
    this.rootView = rootView;
    this.base = base;
    this.btFangQi = btFangQi;
    this.btSure = btSure;
    this.linBottom = linBottom;
    this.linSure = linSure;
    this.msg = msg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaoBeiSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaoBeiSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters, and attaching happens after
    // inflation. Calling with attachToParent true and a null parent therefore throws on addView.
    View root = inflater.inflate(R.layout.activity_bao_bei_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaoBeiSureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the ID that failed.
    // If msg is missing, for instance, the message names msg even though base and the four views
    // before it were found.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);
      id = R.id.bt_fang_qi;
      TextView btFangQi = ViewBindings.findChildViewById(rootView, id);
      if (btFangQi == null) {
        break missingId;
      }
      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }
      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }
      id = R.id.lin_sure;
      LinearLayout linSure = ViewBindings.findChildViewById(rootView, id);
      if (linSure == null) {
        break missingId;
      }
      id = R.id.msg;
      View msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      // Nested binds run mid-sequence, so a missing view inside the msg section throws from
      // LayoutBaobeiSureMsgBinding.bind before sure is even looked up.
      LayoutBaobeiSureMsgBinding msgBinding = LayoutBaobeiSureMsgBinding.bind(msg);
      id = R.id.sure;
      View sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }
      LayoutBaobeiSureBinding sureBinding = LayoutBaobeiSureBinding.bind(sure);
      // Casting the root assumes a CoordinatorLayout top element; a different root class fails
      // here with ClassCastException.
      return new ActivityBaoBeiSureBinding((CoordinatorLayout) rootView, baseBinding, btFangQi,
          btSure, linBottom, linSure, msgBinding, sureBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
