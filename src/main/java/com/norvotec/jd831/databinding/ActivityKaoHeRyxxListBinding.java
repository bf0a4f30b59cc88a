/*
 * Inflates the activity_kao_he_ryxx_list layout and binds a Material TabLayout, two TextViews and
 * an XViewPager. bind checks the four ids in order and builds the binding only if all exist;
 * otherwise it throws an exception naming the first absent one. getRoot returns the LinearLayout
 * root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.view.XViewPager;
import com.norvotec.jd831.R;

public final class ActivityKaoHeRyxxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material TabLayout. The view under id tabLayout must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvWcl;

  @NonNull
  public final XViewPager viewPager;

  private ActivityKaoHeRyxxListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvArea, @NonNull TextView tvWcl, @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvArea = tvArea;
    this.tvWcl = tvWcl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaoHeRyxxListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaoHeRyxxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; addView below does it, so a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_kao_he_ryxx_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaoHeRyxxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView tvWcl = ViewBindings.findChildViewById(rootView, id);
      if (tvWcl == null) {
        break missingId;
      }

      // Checked last, so if both tabLayout and view_pager are absent, the message names tabLayout.
      id = R.id.view_pager;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityKaoHeRyxxListBinding((LinearLayout) rootView, tabLayout, tvArea, tvWcl,
          viewPager);
    }
    // getResourceName builds the message text from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
