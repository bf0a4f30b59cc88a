/*
 * Inflates the activity_kaohe_xuanjiao_info layout and binds six entries: a TextView, a
 * RecyclerView, two included layouts, another TextView and a plain View. The two included layouts
 * are wrapped in their own LayoutBaobeiSureMsgBinding and LayoutBaobeiSureBinding. bind resolves
 * the entries in a fixed order and binds each included part as soon as its root is found. It
 * throws an exception naming the first absent id, and getRoot returns the LinearLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityKaoheXuanjiaoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCx;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Holds the nested binding built from the view with id msg, not that view itself.
   */
  @NonNull
  public final LayoutBaobeiSureMsgBinding msg;

  @NonNull
  public final LayoutBaobeiSureBinding sure;

  @NonNull
  public final TextView tvZpbt;

  @NonNull
  public final View view1;

  private ActivityKaoheXuanjiaoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btCx,
      @NonNull RecyclerView mRecycle, @NonNull LayoutBaobeiSureMsgBinding msg,
      @NonNull LayoutBaobeiSureBinding sure, @NonNull TextView tvZpbt, @NonNull View view1) {
    this.rootView = rootView;
    this.btCx = btCx;
    this.mRecycle = mRecycle;
    this.msg = msg;
    this.sure = sure;
    this.tvZpbt = tvZpbt;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaoheXuanjiaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaoheXuanjiaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kaohe_xuanjiao_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaoheXuanjiaoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Any exception from this nested bind propagates out before sure, tv_zpbt and view1 are
      // checked.
      LayoutBaobeiSureMsgBinding msgBinding = LayoutBaobeiSureMsgBinding.bind(msg);

      id = R.id.sure;
      View sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }
      LayoutBaobeiSureBinding sureBinding = LayoutBaobeiSureBinding.bind(sure);

      id = R.id.tv_zpbt;
      TextView tvZpbt = ViewBindings.findChildViewById(rootView, id);
      if (tvZpbt == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as a plain View, so any widget with that id passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all six parts are resolved. The cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityKaoheXuanjiaoInfoBinding((LinearLayout) rootView, btCx, mRecycle,
          msgBinding, sureBinding, tvZpbt, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
