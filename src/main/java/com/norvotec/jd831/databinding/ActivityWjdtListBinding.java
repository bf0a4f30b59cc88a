/*
 * Holds typed references to the views of the activity_wjdt_list layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, wraps the nested base view in its own binding, and
 * throws with the resource name of the first child it cannot find. getRoot and genLay both give
 * the same CoordinatorLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWjdtListBinding implements ViewBinding {
  /**
   * Root of the tree: bind stores the view it was given here, cast to CoordinatorLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by BaseTopGroundImg1Binding.bind from the included view, so that class checks the
   * header's own children as well.
   */
  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final Button btSubmit;

  /**
   * Not a separate child: bind assigns the root view itself here, so this and getRoot return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout genLay;

  @NonNull
  public final ImageView ivYjz;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView tvNoData;

  private ActivityWjdtListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull Button btSubmit,
      @NonNull CoordinatorLayout genLay, @NonNull ImageView ivYjz, @NonNull RecyclerView recycler,
      @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.genLay = genLay;
    this.ivYjz = ivYjz;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWjdtListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWjdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params suited to
    // parent while leaving attachment to the next step. A null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_wjdt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWjdtListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Lookups run in a fixed order, so if several children are absent the message names the first
    // in this order; with both base and bt_submit absent it reports base.
    missingId: {
      View base;
      id = R.id.base;
      base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      CoordinatorLayout genLay = (CoordinatorLayout) rootView;

      id = R.id.iv_yjz;
      ImageView ivYjz = ViewBindings.findChildViewById(rootView, id);
      if (ivYjz == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityWjdtListBinding((CoordinatorLayout) rootView, binding_base, btSubmit,
          genLay, ivYjz, recycler, tvNoData);
    }
    // id still holds the id whose lookup just failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
