/*
 * Binds the three children of the activity_xuan_jiao_info layout (an ImageView, a Material
 * TabLayout and an XViewPager) to final fields under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind checks the ids in field order and returns an instance only when all
 * three are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * binding only finds these views; linking tabLayout to viewPager is left to whoever uses the
 * binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.view.XViewPager;
import com.norvotec.jd831.R;

public final class ActivityXuanJiaoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final XViewPager viewPager;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityXuanJiaoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXuanJiaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls parent.addView when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityXuanJiaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xuan_jiao_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXuanJiaoInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the failing id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id here is tabLayout in camel case while the other ids use underscores; each field is
      // found only by its exact id.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityXuanJiaoInfoBinding((LinearLayout) rootView, ivBack, tabLayout, viewPager);
    }
    // Only a break leads here. For example, a missing view_pager leaves id equal to
    // R.id.view_pager, whose full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
