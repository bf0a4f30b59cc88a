/*
 * Gives typed access to the item_chat_assistant_message layout, whose LinearLayout root holds
 * twenty-one required child views. Among them are two custom text views from the ui.works.ai
 * package, a platform GridLayout and three plain View dots. inflate builds the tree and hands it
 * to bind. bind looks up every child in a fixed order and calls the private constructor only when
 * all are found. Callers then reach each part through its public final field and attach the whole
 * item through getRoot.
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
import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;

/**
 * All twenty-one view fields are final and set once by the constructor, so they stay tied to the
 * root returned by getRoot for the binding's lifetime.
 */
public final class ItemChatAssistantMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiAvatar;

  @NonNull
  public final TextView aiErrorMessage;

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
  public final LinearLayout headerAvatar;

  @NonNull
  public final GridLayout messageActions;

  @NonNull
  public final LinearLayout thinkingContainer;

  @NonNull
  public final StreamThinkTextView thinkingContent;

  @NonNull
  public final ImageView thinkingExpand;

  @NonNull
  public final LinearLayout thinkingHeader;

  @NonNull
  public final TextView thinkingStatus;

  @NonNull
  public final TextView thinkingTime;

  /**
   * The three typing dots are typed only as View, so the layout may use any view class for them.
   */
  @NonNull
  public final View typingDot1;

  @NonNull
  public final View typingDot2;

  @NonNull
  public final View typingDot3;

  @NonNull
  public final LinearLayout typingIndicator;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final TextView userMessageText;

  private ItemChatAssistantMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiAvatar, @NonNull TextView aiErrorMessage,
      @NonNull LinearLayout aiMessageContentContainer, @NonNull LinearLayout aiMessageLayout,
      @NonNull StreamTextView aiMessageText, @NonNull ImageButton btnCopy,
      @NonNull ImageButton btnRefresh, @NonNull LinearLayout headerAvatar,
      @NonNull GridLayout messageActions, @NonNull LinearLayout thinkingContainer,
      @NonNull StreamThinkTextView thinkingContent, @NonNull ImageView thinkingExpand,
      @NonNull LinearLayout thinkingHeader, @NonNull TextView thinkingStatus,
      @NonNull TextView thinkingTime, @NonNull View typingDot1, @NonNull View typingDot2,
      @NonNull View typingDot3, @NonNull LinearLayout typingIndicator,
      @NonNull LinearLayout userMessageLayout, @NonNull TextView userMessageText) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.aiErrorMessage = aiErrorMessage;
    this.aiMessageContentContainer = aiMessageContentContainer;
    this.aiMessageLayout = aiMessageLayout;
    this.aiMessageText = aiMessageText;
    this.btnCopy = btnCopy;
    this.btnRefresh = btnRefresh;
    this.headerAvatar = headerAvatar;
    this.messageActions = messageActions;
    this.thinkingContainer = thinkingContainer;
    this.thinkingContent = thinkingContent;
    this.thinkingExpand = thinkingExpand;
    this.thinkingHeader = thinkingHeader;
    this.thinkingStatus = thinkingStatus;
    this.thinkingTime = thinkingTime;
    this.typingDot1 = typingDot1;
    this.typingDot2 = typingDot2;
    this.typingDot3 = typingDot3;
    this.typingIndicator = typingIndicator;
    this.userMessageLayout = userMessageLayout;
    this.userMessageText = userMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAssistantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAssistantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, which bind
    // and its final cast need.
    View root = inflater.inflate(R.layout.item_chat_assistant_message, parent, false);
    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAssistantMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the view that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.aiAvatar;
      ImageView aiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      // Ids mix naming styles, as with aiAvatar and ai_error_message, so each R.id field must
      // match the id exactly as written in the layout.
      id = R.id.ai_error_message;
      TextView aiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (aiErrorMessage == null) {
        break missingId;
      }

      id = R.id.aiMessageContentContainer;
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
      // findChildViewById returns a generic type, so if the layout declares a different class for
      // ai_message_text, this assignment throws ClassCastException rather than yielding null.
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

      id = R.id.header_avatar;
      LinearLayout headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.messageActions;
      // This must be the platform android.widget.GridLayout; a view of another GridLayout class
      // under this id fails the same cast.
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
      // As with aiMessageText, thinkingContent must be declared in the layout as
      // StreamThinkTextView, or the assignment fails with a cast error.
      StreamThinkTextView thinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContent == null) {
        break missingId;
      }

      id = R.id.thinkingExpand;
      ImageView thinkingExpand = ViewBindings.findChildViewById(rootView, id);
      if (thinkingExpand == null) {
        break missingId;
      }

      id = R.id.thinkingHeader;
      LinearLayout thinkingHeader = ViewBindings.findChildViewById(rootView, id);
      if (thinkingHeader == null) {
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

      // typingDot1 through typingDot3 are checked in order, so if only typingDot2 is missing the
      // message names typingDot2.
      id = R.id.typingDot1;
      View typingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot1 == null) {
        break missingId;
      }

      id = R.id.typingDot2;
      View typingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot2 == null) {
        break missingId;
      }

      id = R.id.typingDot3;
      View typingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (typingDot3 == null) {
        break missingId;
      }

      id = R.id.typingIndicator;
      LinearLayout typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = R.id.userMessageLayout;
      LinearLayout userMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageLayout == null) {
        break missingId;
      }

      // userMessageText is the last lookup; reaching the return means all twenty-one children were
      // found.
      id = R.id.userMessageText;
      TextView userMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userMessageText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The arguments follow the constructor's parameter
      // order, and many share a type, so swapping two same-typed LinearLayout arguments here would
      // still compile but bind the wrong views.
      return new ItemChatAssistantMessageBinding((LinearLayout) rootView, aiAvatar, aiErrorMessage,
          aiMessageContentContainer, aiMessageLayout, aiMessageText, btnCopy, btnRefresh,
          headerAvatar, messageActions, thinkingContainer, thinkingContent, thinkingExpand,
          thinkingHeader, thinkingStatus, thinkingTime, typingDot1, typingDot2, typingDot3,
          typingIndicator, userMessageLayout, userMessageText);
    }
    // Example: if btnRefresh is absent, aiAvatar through btnCopy pass, id equals R.id.btnRefresh,
    // and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
