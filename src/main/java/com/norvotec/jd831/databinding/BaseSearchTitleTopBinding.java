/*
 * Binds the base_search_title_top layout, whose root is a RelativeLayout, to its three child
 * views: an ImageView, a TextView and an EditText. It follows the same inflate-then-bind path as
 * the other bindings, with no included layouts.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class BaseSearchTitleTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final EditText etSearch;

  private BaseSearchTitleTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btRight, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btRight = btRight;
    this.etSearch = etSearch;
  }

  /**
   * Returns RelativeLayout rather than View, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchTitleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind searches; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.base_search_title_top, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchTitleTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // With only three lookups, the first missing one of bt_back, bt_right and et_search, in that
      // order, is the one reported.
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws a ClassCastException
      // instead of the missing-view error.
      return new BaseSearchTitleTopBinding((RelativeLayout) rootView, btBack, btRight, etSearch);
    }
    // id holds the value whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
