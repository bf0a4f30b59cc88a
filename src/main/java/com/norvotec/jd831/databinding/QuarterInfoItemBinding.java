/*
 * Binds the quarter_info_item layout, whose root is a RelativeLayout with title and value
 * TextViews. The inflate overloads create the tree and then call bind, and bind can also be used
 * on a tree inflated elsewhere. All construction goes through bind, which only produces an
 * instance once both children have been found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.quarter_info_item}.
 */
public final class QuarterInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private QuarterInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.quarter_info_item} without attaching it to a parent and binds it.
   */
  @NonNull
  public static QuarterInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.quarter_info_item}, optionally attaches it to {@code parent} and
   * binds it.
   */
  @NonNull
  public static QuarterInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout root expected by bind.
    // When attachToParent is true, parent must not be null for the addView call that follows.
    View rootView = inflater.inflate(R.layout.quarter_info_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static QuarterInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is searched first, then value. Whichever lookup fails first leaves its id in id for
      // the error message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Overwriting id here keeps the error path accurate: a missing value view is reported as
      // value, not as title.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type. A layout with a
      // different root type throws ClassCastException here.
      return new QuarterInfoItemBinding((RelativeLayout) rootView, title, value);
    }
    // The numeric id is turned back into its full resource name, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
