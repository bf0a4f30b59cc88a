/*
 * View-binding holder for the activity_ai_web_chat layout. It covers a CoordinatorLayout root, an
 * included top area wrapped as BaseTopGroundImg1Binding, a scroll-to-bottom FloatingActionButton,
 * an inputContainer LinearLayout, a message EditText, a send ImageButton and a
 * LollipopFixedWebView. bind resolves the required children in a fixed order and either returns a
 * fully populated binding or throws NullPointerException naming the first missing id. As in the
 * chat binding, mCoordinatorLayout is the root view itself.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvotec.jd831.R;
import com.norvotec.ui.works.aiweb.LollipopFixedWebView;

public final class ActivityAiWebChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final FloatingActionButton fabScrollToBottom;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageButton sendButton;

  /**
   * The layout's webview element must be a LollipopFixedWebView; any other view type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LollipopFixedWebView webview;

  private ActivityAiWebChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull FloatingActionButton fabScrollToBottom,
      @NonNull LinearLayout inputContainer, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull EditText messageInput, @NonNull ImageButton sendButton,
      @NonNull LollipopFixedWebView webview) {
    this.rootView = rootView;
    this.base = base;
    this.fabScrollToBottom = fabScrollToBottom;
    this.inputContainer = inputContainer;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWebChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWebChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_web_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWebChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so a break leaves it naming the absent view.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included header is wrapped at once, so its nested lookups run even if a later child
      // such as webview is missing.
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.fabScrollToBottom;
      FloatingActionButton fabScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollToBottom == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // This is an unchecked cast of the root itself. It happens before messageInput is searched,
      // so a wrong root type throws ClassCastException instead of the missing-view error.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAiWebChatBinding((CoordinatorLayout) rootView, binding_base,
          fabScrollToBottom, inputContainer, mCoordinatorLayout, messageInput, sendButton, webview);
    }
    // The resource name, not the numeric id, goes into the message, so the missing view can be
    // identified in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
