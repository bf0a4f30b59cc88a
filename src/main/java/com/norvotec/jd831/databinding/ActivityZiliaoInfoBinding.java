/*
 * Binds the activity_ziliao_info layout, whose single required child is a WebView from the
 * com.tencent.smtt.sdk package, exposed as mWebView. With only one lookup, bind needs no labeled
 * block and throws directly when the id is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityZiliaoInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView mWebView;

  private ActivityZiliaoInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZiliaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiliaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ziliao_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiliaoInfoBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value feeds both the lookup and the resource name in
    // the error message.
    int id = R.id.mWebView;
    WebView mWebView = ViewBindings.findChildViewById(rootView, id);
    if (mWebView == null) {
      // Builds the message inline, for example naming mWebView when the layout lacks that child.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting the root to CoordinatorLayout fails with a ClassCastException if the layout's root
    // is any other type.
    return new ActivityZiliaoInfoBinding((CoordinatorLayout) rootView, mWebView);
  }
}
