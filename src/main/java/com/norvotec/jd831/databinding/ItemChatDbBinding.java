/*
 * Gives typed access to the item_chat_db layout, a LinearLayout root with two TextViews, tvBtTs
 * and tvNr. inflate creates the tree and passes the root to bind, which requires both children
 * before constructing the binding.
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

public final class ItemChatDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtTs;

  @NonNull
  public final TextView tvNr;

  private ItemChatDbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtTs,
      @NonNull TextView tvNr) {
    this.rootView = rootView;
    this.tvBtTs = tvBtTs;
    this.tvNr = tvNr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_chat_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDbBinding bind(@NonNull View rootView) {
    int id;
    // If tv_bt_ts is missing, the block exits at once with id set to it, so tv_nr is not searched.
    missingId: {
      id = R.id.tv_bt_ts;
      TextView tvBtTs = ViewBindings.findChildViewById(rootView, id);
      if (tvBtTs == null) {
        break missingId;
      }

      id = R.id.tv_nr;
      TextView tvNr = ViewBindings.findChildViewById(rootView, id);
      if (tvNr == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemChatDbBinding((LinearLayout) rootView, tvBtTs, tvNr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
