/*
 * Binds the activity_main layout, whose LinearLayout root holds an included layout and a bottom
 * tab view. The included layout is found by ID and wrapped by PopupGptBinding.bind, so its own
 * children are checked at that point too. Any required view that is missing stops binding with an
 * exception naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.XBottomTabView;
import com.norvotec.jd831.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopupGptBinding bt;

  @NonNull
  public final XBottomTabView mBottomTabView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull PopupGptBinding bt,
      @NonNull XBottomTabView mBottomTabView) {
    this.rootView = rootView;
    this.bt = bt;
    this.mBottomTabView = mBottomTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt;
      View bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }
      // The included view is bound straight away; a failure inside PopupGptBinding.bind throws
      // from there, before mBottomTabView is looked up.
      PopupGptBinding binding_bt = PopupGptBinding.bind(bt);

      id = R.id.mBottomTabView;
      XBottomTabView mBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomTabView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here.
      return new ActivityMainBinding((LinearLayout) rootView, binding_bt, mBottomTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
