/*
 * Binds the five children of the activity_xuan_jiao_nr layout (three LinearLayouts, an ImageView
 * and a TextView) to final fields under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind looks up each id in field order and builds the instance only if none of
 * them is null. A missing id ends the search with a NullPointerException that names it.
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

import com.norvotec.jd831.R;

public final class ActivityXuanJiaoNrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btZan is typed as a LinearLayout, not a Button; it sits beside ivZan and tvZan as separate
   * fields.
   */
  @NonNull
  public final LinearLayout btZan;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so every instance comes from bind after all five views have been found.
   */
  private ActivityXuanJiaoNrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btZan,
      @NonNull ImageView ivZan, @NonNull LinearLayout lin1, @NonNull LinearLayout linBottom,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.btZan = btZan;
    this.ivZan = ivZan;
    this.lin1 = lin1;
    this.linBottom = linBottom;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXuanJiaoNrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true; parent
   * must not be null in that case.
   */
  @NonNull
  public static ActivityXuanJiaoNrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xuan_jiao_nr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXuanJiaoNrBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failing id survives the break.
    int id;
    missingId: {
      id = R.id.bt_zan;
      LinearLayout btZan = ViewBindings.findChildViewById(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      // lin1 and lin_bottom are separate LinearLayout lookups; if both are missing, the error
      // names lin1 because it is checked first.
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityXuanJiaoNrBinding((LinearLayout) rootView, btZan, ivZan, lin1, linBottom,
          tvZan);
    }
    // Reached only through a break. For example, a missing tv_zan leaves id equal to R.id.tv_zan,
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
