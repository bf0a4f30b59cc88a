/*
 * Wraps the activity_kao_he_info layout, whose root is a SwipeRefreshLayout. inflate builds the
 * tree, bind finds ten children by id in a fixed order, and the constructor stores them together
 * with the root. The field mSwipe is the root view itself rather than a child found by lookup. The
 * first id bind cannot find ends the lookups with an exception naming it, so a built binding has
 * no null fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.CircleProgressView;

public final class ActivityKaoHeInfoBinding implements ViewBinding {
  /**
   * After bind this is the same object as mSwipe, exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout btTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Holds the root rather than a child, so bind never fails on it and it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipe;

  @NonNull
  public final CircleProgressView progressFen;

  @NonNull
  public final LinearLayout re;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvKhName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityKaoHeInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout btTitle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RecyclerView mRecycle, @NonNull SwipeRefreshLayout mSwipe,
      @NonNull CircleProgressView progressFen, @NonNull LinearLayout re, @NonNull TextView tvHb,
      @NonNull TextView tvKhName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btTitle = btTitle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mRecycle = mRecycle;
    this.mSwipe = mSwipe;
    this.progressFen = progressFen;
    this.re = re;
    this.tvHb = tvHb;
    this.tvKhName = tvKhName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container or set it as content
   * itself.
   */
  @NonNull
  public static ActivityKaoHeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaoHeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only lends layout params; the explicit addView follows
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kao_he_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each null result breaks out with id still set to the id being
   * searched, so the error below names the first missing view.
   */
  @NonNull
  public static ActivityKaoHeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_title;
      RelativeLayout btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so it adds no failure case except a root
      // that is not a SwipeRefreshLayout, which throws ClassCastException.
      SwipeRefreshLayout mSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.progress_fen;
      CircleProgressView progressFen = ViewBindings.findChildViewById(rootView, id);
      if (progressFen == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_hb;
      TextView tvHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tv_kh_name;
      TextView tvKhName = ViewBindings.findChildViewById(rootView, id);
      if (tvKhName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and mSwipe refer to the same view.
      return new ActivityKaoHeInfoBinding((SwipeRefreshLayout) rootView, btTitle, ivLeft, ivRight,
          mRecycle, mSwipe, progressFen, re, tvHb, tvKhName, tvTime, tvTitle);
    }
    // Runs only after a break: the failed id's resource name goes into the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
