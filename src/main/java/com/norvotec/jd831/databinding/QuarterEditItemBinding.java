/*
 * Wraps the quarter_edit_item layout, a LinearLayout holding two TextViews named edit and title.
 * The inflate overloads inflate the tree without attaching it, attach it on request, and then call
 * bind. bind looks up each child in turn and either builds the binding or throws for the first id
 * it could not find.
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

/**
 * View binding for {@code R.layout.quarter_edit_item}.
 */
public final class QuarterEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView title;

  private QuarterEditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.quarter_edit_item} without attaching it to a parent and binds it.
   */
  @NonNull
  public static QuarterEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.quarter_edit_item}, optionally attaches it to {@code parent} and
   * binds it.
   */
  @NonNull
  public static QuarterEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of parent depends on attachToRoot being false here.
    // Attaching by hand afterwards requires parent to be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.quarter_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static QuarterEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order edit, then title. If both are absent, only edit is reported,
      // because the first break leaves the block.
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports title rather than edit.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new QuarterEditItemBinding((LinearLayout) rootView, edit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
