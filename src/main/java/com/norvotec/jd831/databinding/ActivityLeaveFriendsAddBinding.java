/*
 * Holds typed references to the views of the activity_leave_friends_add layout, so callers need no
 * findViewById calls. Either inflate overload creates the view tree and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere; it looks up each required child by ID and
 * only then calls the private constructor. Every field is final and set once, so an instance stays
 * tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityLeaveFriendsAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the plain view fields, bae holds a nested BaseTopGroundImgBinding built from the
   * included view, so that layout's children are reached through it.
   */
  @NonNull
  public final BaseTopGroundImgBinding bae;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final LinearLayout llZszl;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZszl;

  @NonNull
  public final TextView tvZszlTitle;

  private ActivityLeaveFriendsAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding bae, @NonNull TextView btAdd, @NonNull LinearLayout llZszl,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle, @NonNull TextView tvZszl,
      @NonNull TextView tvZszlTitle) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.llZszl = llZszl;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.tvZszl = tvZszl;
    this.tvZszlTitle = tvZszlTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveFriendsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveFriendsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_leave_friends_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveFriendsAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block on the
    // first null therefore leaves id naming exactly the missing view. For example, if bt_add is
    // absent, the searches for ll_zszl and every later ID never run.
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_bae = BaseTopGroundImgBinding.bind(bae);

      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.ll_zszl;
      LinearLayout llZszl = ViewBindings.findChildViewById(rootView, id);
      if (llZszl == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zszl;
      TextView tvZszl = ViewBindings.findChildViewById(rootView, id);
      if (tvZszl == null) {
        break missingId;
      }

      id = R.id.tv_zszl_title;
      TextView tvZszlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZszlTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLeaveFriendsAddBinding((CoordinatorLayout) rootView, binding_bae, btAdd,
          llZszl, recycler, tvTitle, tvZszl, tvZszlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
