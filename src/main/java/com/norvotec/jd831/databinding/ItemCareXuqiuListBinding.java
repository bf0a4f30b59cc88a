/*
 * Gives typed access to the item_care_xuqiu_list layout: a LinearLayout root holding a
 * RecyclerView and a title TextView. inflate passes the new root to bind, which requires both
 * children before building the binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemCareXuqiuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvTitle;

  private ItemCareXuqiuListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareXuqiuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareXuqiuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout itself; parent must be non-null
    // if attachToParent is true, since addView then uses it.
    View root = inflater.inflate(R.layout.item_care_xuqiu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareXuqiuListBinding bind(@NonNull View rootView) {
    int id;
    // mRecycle is looked up first, so if both children are missing the error names mRecycle.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCareXuqiuListBinding((LinearLayout) rootView, mRecycle, tvTitle);
    }
    // Example: with tv_title absent, id holds R.id.tv_title and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
