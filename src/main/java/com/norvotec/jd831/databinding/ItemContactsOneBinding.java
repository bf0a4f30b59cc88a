/*
 * Binds the item_contacts_one layout, a LinearLayout root with two required children: an
 * XListViewForScrollView under mRecycle and a TextView under tv_jd_name. The inflate methods build
 * the layout and pass the root to bind. bind looks up both children in that order and throws on
 * the first one that is missing.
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

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XListViewForScrollView;

public final class ItemContactsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XListViewForScrollView mRecycle;

  @NonNull
  public final TextView tvJdName;

  /**
   * Private, so instances exist only once bind has found both views.
   */
  private ItemContactsOneBinding(@NonNull LinearLayout rootView,
      @NonNull XListViewForScrollView mRecycle, @NonNull TextView tvJdName) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.tvJdName = tvJdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned root is the item itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_contacts_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsOneBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // If mRecycle is missing, id still holds R.id.mRecycle when the block is left, and tv_jd_name
    // is never looked up.
    missingId: {
      id = R.id.mRecycle;
      XListViewForScrollView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tv_jd_name;
      TextView tvJdName = ViewBindings.findChildViewById(rootView, id);
      if (tvJdName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemContactsOneBinding((LinearLayout) rootView, mRecycle, tvJdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
