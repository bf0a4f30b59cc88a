/*
 * Binds the views of view_slide_to_confirm after they have been merged directly into a
 * caller-supplied parent, so the layout has no root view of its own. inflate adds the views to the
 * parent and then calls bind on that parent. bind finds the three children beneath it, and the
 * parent itself becomes the binding's root. There is no overload that inflates without a parent,
 * because the views need a parent to be added to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.ProgressBackgroundView;

/**
 * View binding for {@code R.layout.view_slide_to_confirm}, whose views are merged into a parent.
 */
public final class ViewSlideToConfirmBinding implements ViewBinding {
  /**
   * This is the parent passed to bind rather than a view from the layout, so it is typed as a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBackgroundView progressBg;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final FrameLayout slideThumb;

  private ViewSlideToConfirmBinding(@NonNull View rootView,
      @NonNull ProgressBackgroundView progressBg, @NonNull TextView slideText,
      @NonNull FrameLayout slideThumb) {
    this.rootView = rootView;
    this.progressBg = progressBg;
    this.slideText = slideText;
    this.slideThumb = slideThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds to the views of {@code R.layout.view_slide_to_confirm} inside the given parent view.
   */
  @NonNull
  public static ViewSlideToConfirmBinding bind(@NonNull View parentView) {
    // The lookups run in the order progress_bg, slide_text, slide_thumb, and the first one that
    // fails ends the block with its id still in id. If parentView is not a ViewGroup,
    // findChildViewById has no children to search, so the first lookup fails.
    int id;
    missingId: {
      id = R.id.progress_bg;
      ProgressBackgroundView progressBg = ViewBindings.findChildViewById(parentView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.slide_text;
      TextView slideText = ViewBindings.findChildViewById(parentView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.slide_thumb;
      FrameLayout slideThumb = ViewBindings.findChildViewById(parentView, id);
      if (slideThumb == null) {
        break missingId;
      }

      // parentView is stored as the root, so getRoot() returns the caller's own container rather
      // than a view created by this layout.
      return new ViewSlideToConfirmBinding(parentView, progressBg, slideText, slideThumb);
    }
    String missingId = parentView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates {@code R.layout.view_slide_to_confirm} into {@code parent} and binds it.
   */
  @NonNull
  public static ViewSlideToConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time. This check fails with a message naming the
    // argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind must therefore search
    // parent, since the call does not return a separate root for the layout.
    inflater.inflate(R.layout.view_slide_to_confirm, parent);
    return bind(parent);
  }
}
