/*
 * View-binding holder for the activity_ai_chat layout. It covers a CoordinatorLayout root, an
 * included top area wrapped as BaseTopGroundImg1Binding, an input EditText with a send
 * ImageButton, a scroll-to-bottom FloatingActionButton, three LinearLayouts and a ScrollView. bind
 * checks each required child by id and throws NullPointerException naming the first one missing.
 * mCoordinatorLayout is not looked up; it is the root itself, so it and getRoot() return the same
 * object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvotec.jd831.R;

public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FloatingActionButton fabScrollToBottom;

  /**
   * Same instance as rootView, assigned in bind from the root rather than from a child search.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityAiChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull ImageButton btnSend,
      @NonNull EditText etInput, @NonNull FloatingActionButton fabScrollToBottom,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull LinearLayout mLinearLayout,
      @NonNull LinearLayout messageContainer, @NonNull LinearLayout messagesLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.base = base;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.fabScrollToBottom = fabScrollToBottom;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mLinearLayout = mLinearLayout;
    this.messageContainer = messageContainer;
    this.messagesLayout = messagesLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Because of the explicit addView below, passing true
    // for attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id first, so breaking out of this labeled block carries the missing view's
    // id to the error message.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included header is bound right away through BaseTopGroundImg1Binding.bind, so its
      // inner fields are reached via base rather than by ids on this root.
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fabScrollToBottom;
      FloatingActionButton fabScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollToBottom == null) {
        break missingId;
      }

      // This cast sits mid-sequence. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before mLinearLayout and later ids are checked, and the failure
      // does not go through the missing-id path.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messagesLayout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is in effect passed twice, once as rootView and once as mCoordinatorLayout, and
      // the argument order must match the private constructor.
      return new ActivityAiChatBinding((CoordinatorLayout) rootView, binding_base, btnSend, etInput,
          fabScrollToBottom, mCoordinatorLayout, mLinearLayout, messageContainer, messagesLayout,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
