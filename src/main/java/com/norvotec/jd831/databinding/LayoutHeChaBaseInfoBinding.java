/*
 * Binds a LinearLayout layout that holds a single RecyclerView. inflate builds the layout from its
 * resource and hands the root to bind, which finds the list by id and wraps both views. If the
 * list is missing, bind throws instead of returning, so mRecycle is never null on a returned
 * instance.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutHeChaBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view found under the id mRecycle. Its adapter and layout manager are set up
   * elsewhere.
   */
  @NonNull
  public final RecyclerView mRecycle;

  private LayoutHeChaBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeChaBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeChaBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root. The optional addView below
    // then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_he_cha_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeChaBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure names mRecycle. A view with that id that is not a
      // RecyclerView causes a ClassCastException instead.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LayoutHeChaBaseInfoBinding((LinearLayout) rootView, mRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
