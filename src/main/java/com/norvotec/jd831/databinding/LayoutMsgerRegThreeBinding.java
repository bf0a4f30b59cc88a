/*
 * Binds a LinearLayout layout that contains a nested LinearLayout and two RecyclerViews. inflate
 * builds the layout and hands the root to bind. bind finds the three children by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutMsgerRegThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linThree;

  /**
   * One of two separate lists. recycleCk and recycleOldCk are distinct views found under different
   * ids, so each needs its own adapter.
   */
  @NonNull
  public final RecyclerView recycleCk;

  @NonNull
  public final RecyclerView recycleOldCk;

  /**
   * Only bind constructs instances, so all three children are guaranteed non-null here.
   */
  private LayoutMsgerRegThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linThree,
      @NonNull RecyclerView recycleCk, @NonNull RecyclerView recycleOldCk) {
    this.rootView = rootView;
    this.linThree = linThree;
    this.recycleCk = recycleCk;
    this.recycleOldCk = recycleOldCk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgerRegThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgerRegThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent. The
    // optional addView below attaches it.
    View root = inflater.inflate(R.layout.layout_msger_reg_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgerRegThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lin_three is looked up first, then recycle_ck, then recycle_old_ck. If recycle_ck and
      // recycle_old_ck are both missing, the error names recycle_ck.
      id = R.id.lin_three;
      LinearLayout linThree = ViewBindings.findChildViewById(rootView, id);
      if (linThree == null) {
        break missingId;
      }

      id = R.id.recycle_ck;
      RecyclerView recycleCk = ViewBindings.findChildViewById(rootView, id);
      if (recycleCk == null) {
        break missingId;
      }

      id = R.id.recycle_old_ck;
      RecyclerView recycleOldCk = ViewBindings.findChildViewById(rootView, id);
      if (recycleOldCk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws a
      // ClassCastException here.
      return new LayoutMsgerRegThreeBinding((LinearLayout) rootView, linThree, recycleCk,
          recycleOldCk);
    }
    // The name reported is the id last stored before the break, for example
    // "com.norvotec.jd831:id/recycle_old_ck".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
