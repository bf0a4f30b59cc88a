/*
 * Gives typed access to the views of the item_message_system layout, a LinearLayout root with ten
 * required child views. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each child by id in a fixed order, then returns one instance holding them all or
 * throws naming the first id it cannot find. Every field is final and set once by the private
 * constructor, so an instance stays tied to the one tree it was bound to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageSystemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftBubble;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout linXt;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  private ItemMessageSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftBubble, @NonNull TextView leftContent,
      @NonNull RoundedImageView leftImage, @NonNull TextView leftTitle,
      @NonNull LinearLayout linXt, @NonNull RecyclerView mRecycle, @NonNull TextView tvLook,
      @NonNull TextView tvTime, @NonNull View view2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.leftBubble = leftBubble;
    this.leftContent = leftContent;
    this.leftImage = leftImage;
    this.leftTitle = leftTitle;
    this.linXt = linXt;
    this.mRecycle = mRecycle;
    this.tvLook = tvLook;
    this.tvTime = tvTime;
    this.view2 = view2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, so parent only supplies
    // layout params. addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in alphabetical order of the ids, so when several are absent only the
    // earliest one, left_bubble before left_content and so on, is reported.
    missingId: {
      id = R.id.left_bubble;
      LinearLayout leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.lin_xt;
      LinearLayout linXt = ViewBindings.findChildViewById(rootView, id);
      if (linXt == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, for example when a view
      // from another layout is passed in.
      return new ItemMessageSystemBinding((LinearLayout) rootView, leftBubble, leftContent,
          leftImage, leftTitle, linXt, mRecycle, tvLook, tvTime, view2, viewLine);
    }
    // id still holds the value assigned just before the failed lookup; if mRecycle is missing, the
    // message ends with the full resource name of mRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
