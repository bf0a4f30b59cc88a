/*
 * Holds typed references to the views of the item_chat_message layout, so callers can reach them
 * without repeated lookups. Callers can inflate the layout through either inflate method, both of
 * which end in bind, or they can pass an already inflated root to bind directly. bind looks up
 * every child by id in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has all thirteen child fields set. The fields are final and are assigned only in
 * the private constructor, so a binding never changes which views it points to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ai.StreamTextView;

public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind fills it by casting the view it was given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiMessageContentContainer;

  @NonNull
  public final LinearLayout aiMessageLayout;

  @NonNull
  public final StreamTextView aiMessageText;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final GridLayout messageActions;

  @NonNull
  public final LinearLayout thinkingContainer;

  @NonNull
  public final TextView thinkingContent;

  @NonNull
  public final ImageView thinkingExpand;

  @NonNull
  public final TextView thinkingStatus;

  @NonNull
  public final TextView thinkingTime;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final TextView userMessageText;

  /**
   * Private, so instances come only from bind, and only after every view has been found. Each
   * argument is stored as it is.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiMessageContentContainer, @NonNull LinearLayout aiMessageLayout,
      @NonNull StreamTextView aiMessageText, @NonNull ImageButton btnCopy,
      @NonNull ImageButton btnRefresh, @NonNull GridLayout messageActions,
      @NonNull LinearLayout thinkingContainer, @NonNull TextView thinkingContent,
      @NonNull ImageView thinkingExpand, @NonNull TextView thinkingStatus,
      @NonNull TextView thinkingTime, @NonNull LinearLayout userMessageLayout,
      @NonNull TextView userMessageText) {
    this.rootView = rootView;
    this.aiMessageContentContainer = aiMessageContentContainer;
    this.aiMessageLayout = aiMessageLayout;
    this.aiMessageText = aiMessageText;
    this.btnCopy = btnCopy;
    this.btnRefresh = btnRefresh;
    this.messageActions = messageActions;
    this.thinkingContainer = thinkingContainer;
    this.thinkingContent = thinkingContent;
    this.thinkingExpand = thinkingExpand;
    this.thinkingStatus = thinkingStatus;
    this.thinkingTime = thinkingTime;
    this.userMessageLayout = userMessageLayout;
    this.userMessageText = userMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root comes
    // back without them and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the inflater
    // returns the item root rather than the parent. Attaching, when asked for, is done separately
    // below.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each lookup first stores its id in id, so after a break, id still names the view that was
    // missing. Views are checked in this order, and only the first gap is reported.
    missingId: {
      id = R.id.aiMessageContentContainer;
      // findChildViewById skips rootView itself and searches its descendants. A null result means
      // the layout in use has no view with that id.
      LinearLayout aiMessageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageContentContainer == null) {
        break missingId;
      }

      id = R.id.aiMessageLayout;
      LinearLayout aiMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageLayout == null) {
        break missingId;
      }

      id = R.id.ai_message_text;
      StreamTextView aiMessageText = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageText == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.messageActions;
      GridLayout messageActions = ViewBindings.findChildViewById(rootView, id);
      if (messageActions == null) {
        break missingId;
      }

      id = R.id.thinkingContainer;
      LinearLayout thinkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContainer == null) {
        break missingId;
      }

      id = R.id.thinkingContent;
      TextView thinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContent == null) {
        break missingId;
      }

      id = R.id.thinkingExpand;
      ImageView thinkingExpand = ViewBindings.findChildViewById(rootView, id);
      if (thinkingExpand == null) {
        break missingId;
      }

      id = R.id.thinkingStatus;
      TextView thinkingStatus = ViewBindings.findChildViewById(rootView, id);
      if (thinkingStatus == null) {
        break missingId;
      }

      id = R.id.thinkingTime;
      TextView thinkingTime = ViewBindings.findChildViewById(rootView, id);
      if (thinkingTime == null) {
        break missingId;
      }

      id = R.id.userMessageLayout;
      LinearLayout userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.userMessageText;
      TextView userMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userMessageText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemChatMessageBinding((LinearLayout) rootView, aiMessageContentContainer,
          aiMessageLayout, aiMessageText, btnCopy, btnRefresh, messageActions, thinkingContainer,
          thinkingContent, thinkingExpand, thinkingStatus, thinkingTime, userMessageLayout,
          userMessageText);
    }
    // Example: if btnCopy is absent but the three views before it were found, id holds
    // R.id.btnCopy here. getResourceName turns it into its full resource name, and the exception
    // message names that view. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
