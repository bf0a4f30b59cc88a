/*
 * Gives typed access to the six views of the quarter_item layout: three ImageViews, two TextViews,
 * and the root LinearLayout exposed again as quarterContainer. The inflate overloads inflate the
 * tree without attaching it, optionally add it to a parent, and then call bind. bind checks the
 * five child ids in a fixed order and stops at the first one that is missing. The root needs no
 * check because bind receives it directly.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.quarter_item}.
 */
public final class QuarterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView ivSpTag;

  @NonNull
  public final TextView moreText;

  /**
   * The same object as rootView and getRoot(), since bind assigns it from the root by cast rather
   * than by lookup.
   */
  @NonNull
  public final LinearLayout quarterContainer;

  @NonNull
  public final TextView quarterText;

  @NonNull
  public final ImageView statusView;

  /**
   * The parameter order follows the field order, with quarterContainer placed between moreText and
   * quarterText. bind passes its arguments in exactly this order.
   */
  private QuarterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView ivSpTag, @NonNull TextView moreText,
      @NonNull LinearLayout quarterContainer, @NonNull TextView quarterText,
      @NonNull ImageView statusView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.ivSpTag = ivSpTag;
    this.moreText = moreText;
    this.quarterContainer = quarterContainer;
    this.quarterText = quarterText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.quarter_item} without attaching it to a parent and binds it.
   */
  @NonNull
  public static QuarterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.quarter_item}, optionally attaches it to {@code parent} and binds it.
   */
  @NonNull
  public static QuarterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself for bind, while parent still supplies
    // layout parameters. attachToParent true with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.quarter_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static QuarterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order arrow_view, iv_sp_tag, more_text, quarter_text, status_view.
      // For example, if only more_text is absent, the first two lookups succeed, the third breaks
      // out, and the exception names more_text.
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iv_sp_tag;
      ImageView ivSpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpTag == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // No lookup is made here, because the container is the root and the child search only looks
      // below the root. A root that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout quarterContainer = (LinearLayout) rootView;

      id = R.id.quarter_text;
      TextView quarterText = ViewBindings.findChildViewById(rootView, id);
      if (quarterText == null) {
        break missingId;
      }

      id = R.id.status_view;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new QuarterItemBinding((LinearLayout) rootView, arrowView, ivSpTag, moreText,
          quarterContainer, quarterText, statusView);
    }
    // id still holds the id of the first failed lookup, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
