/*
 * View-binding holder for the activity_ai_assistant_list layout. It combines plain views (back and
 * bg images, lin and title containers, a NestedScrollView, a RecyclerView and a
 * SwipeRefreshLayout) with three nested bindings for the included empty, error and loading
 * layouts. bind resolves the ten children in a fixed order and returns only when all are present,
 * so every public field is non-null once construction succeeds. Each nested binding is built by
 * handing the found view to that class's own bind method.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAiAssistantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  /**
   * Wraps the included empty-state layout, so its inner views are reached through this object
   * rather than through ids on the root.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final NestedScrollView mNested;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SwipeRefreshLayout mSwipe;

  @NonNull
  public final LinearLayout title;

  private ActivityAiAssistantListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LayoutErrorBinding layoutError, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull LinearLayout lin, @NonNull NestedScrollView mNested,
      @NonNull RecyclerView mRecycle, @NonNull SwipeRefreshLayout mSwipe,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.lin = lin;
    this.mNested = mNested;
    this.mRecycle = mRecycle;
    this.mSwipe = mSwipe;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added to
    // parent explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_assistant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssistantListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten just before each search, so the break exits with id holding the view that
    // was absent, and that value feeds the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Included layouts are first found as plain View, because the nested binding class, not this
      // one, resolves their inner structure.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is created at once, before later ids are checked, so its work runs even
      // if a later sibling such as mRecycle turns out to be missing.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mNested;
      NestedScrollView mNested = ViewBindings.findChildViewById(rootView, id);
      if (mNested == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mSwipe;
      SwipeRefreshLayout mSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mSwipe == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly, and the root is cast to
      // LinearLayout without a check.
      return new ActivityAiAssistantListBinding((LinearLayout) rootView, back, bg,
          binding_layoutEmpty, binding_layoutError, binding_layoutLoading, lin, mNested, mRecycle,
          mSwipe, title);
    }
    // Converts the failing id to its resource name, so the exception names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
