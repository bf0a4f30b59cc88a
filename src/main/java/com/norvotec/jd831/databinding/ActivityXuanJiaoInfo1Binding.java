/*
 * Binds the activity_xuan_jiao_info1 layout to two fields under a LinearLayout root. An included
 * layout is wrapped as FragmentXuanJiaoInfoBinding, and an ImageView sits alongside it. inflate
 * creates the tree and defers to bind. bind wraps the include before looking for iv_back, and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.norvotec.jd831.R;

public final class ActivityXuanJiaoInfo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout; its views are reached through this object rather
   * than looked up again.
   */
  @NonNull
  public final FragmentXuanJiaoInfoBinding info;

  @NonNull
  public final ImageView ivBack;

  private ActivityXuanJiaoInfo1Binding(@NonNull LinearLayout rootView,
      @NonNull FragmentXuanJiaoInfoBinding info, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.info = info;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXuanJiaoInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added through
   * parent.addView after inflating unattached.
   */
  @NonNull
  public static ActivityXuanJiaoInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xuan_jiao_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXuanJiaoInfo1Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the failure path reports the right id.
    int id;
    missingId: {
      id = R.id.info;
      // The include is checked first, so if both it and iv_back are missing, the error names info.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      FragmentXuanJiaoInfoBinding infoBinding = FragmentXuanJiaoInfoBinding.bind(info);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type ends in ClassCastException.
      return new ActivityXuanJiaoInfo1Binding((LinearLayout) rootView, infoBinding, ivBack);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
