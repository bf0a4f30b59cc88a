/*
 * Gives typed access to the base_search_white_top layout: a LinearLayout root plus bt_back,
 * bt_right and et_search, held in final fields. Either inflate overload creates the tree and hands
 * it to bind, which finds each child in turn and only then constructs the holder. bind also works
 * on an already inflated tree, and it fails fast with an exception when a child is absent, so no
 * instance ever holds a null view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class BaseSearchWhiteTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final EditText etSearch;

  private BaseSearchWhiteTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btRight, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btRight = btRight;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchWhiteTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so the root gets no layout params from the XML until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchWhiteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root get parent-compatible layout params without being
    // attached yet; attaching happens only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.base_search_white_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchWhiteTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      return new BaseSearchWhiteTopBinding((LinearLayout) rootView, btBack, btRight, etSearch);
    }
    // id is the last value assigned before the break, so the message names the first absent view;
    // if bt_back and et_search are both missing, only bt_back is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
