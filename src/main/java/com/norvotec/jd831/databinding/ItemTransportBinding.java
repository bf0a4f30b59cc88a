/*
 * Binds the item_transport layout, which has a LinearLayout root, to four text views found by id.
 * Callers either use the inflate methods or pass an existing root to bind. bind returns an
 * instance only when all four views exist below the root; otherwise it throws with the first
 * missing id.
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

public final class ItemTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvReadingTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which has already rejected a null for each view.
   */
  private ItemTransportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvPublishTime, @NonNull TextView tvReadingTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvPublishTime = tvPublishTime;
    this.tvReadingTime = tvReadingTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view that gets bound is the root and not parent. addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    // When several views are missing, only the first in this order is reported. Example: if both
    // tv_city and tv_title are absent, the block breaks at tv_city and the later lookups never
    // run.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_reading_time;
      TextView tvReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the argument order must match the constructor,
      // since all four views are TextViews and a swap would still compile.
      return new ItemTransportBinding((LinearLayout) rootView, tvCity, tvPublishTime,
          tvReadingTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
