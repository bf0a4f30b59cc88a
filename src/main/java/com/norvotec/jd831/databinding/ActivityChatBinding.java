/*
 * Wraps the chat screen's view tree and holds typed references to its EditText, ImageView, six
 * TextViews, GridLayout and RecyclerView, plus a nested binding for the base child. Callers either
 * use one of the two inflate overloads, which inflate activity_chat, or hand an existing tree to
 * bind. Both paths end in bind, which finds every required child by id and builds the immutable
 * holder, or throws if any child is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

@SuppressWarnings("all")
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The same object as mCoordinatorLayout: bind passes the root to both parameters, so getRoot and
   * that field return one instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by BaseTopGroundImg1Binding.bind on the child with id base, so callers get that binding
   * rather than the raw View.
   */
  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final TextView btFile;

  @NonNull
  public final TextView btLoad;

  @NonNull
  public final TextView btPhoto;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final TextView btVideo;

  @NonNull
  public final TextView btVoice;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final GridLayout lin;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull TextView btFile, @NonNull TextView btLoad,
      @NonNull TextView btPhoto, @NonNull TextView btSend, @NonNull TextView btVideo,
      @NonNull TextView btVoice, @NonNull EditText etInfo, @NonNull ImageView ivSend,
      @NonNull GridLayout lin, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.base = base;
    this.btFile = btFile;
    this.btLoad = btLoad;
    this.btPhoto = btPhoto;
    this.btSend = btSend;
    this.btVideo = btVideo;
    this.btVoice = btVoice;
    this.etInfo = etInfo;
    this.ivSend = ivSend;
    this.lin = lin;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout gets no parent layout params and is left detached.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout root is returned rather
    // than the parent, and a non-null parent only lends layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root already sits in parent.
    return bind(root);
  }

  /**
   * Each required child is looked up in a fixed order inside the labelled block; the first null
   * breaks out and skips the constructor call.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the missing child.
    // Example: if base and bt_file are found but bt_load is not, id equals R.id.bt_load when the
    // block exits and later ids are never checked.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.bt_file;
      TextView btFile = ViewBindings.findChildViewById(rootView, id);
      if (btFile == null) {
        break missingId;
      }

      id = R.id.bt_load;
      TextView btLoad = ViewBindings.findChildViewById(rootView, id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.bt_photo;
      TextView btPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.bt_video;
      TextView btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.bt_voice;
      TextView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.lin;
      GridLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // below the root; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ActivityChatBinding((CoordinatorLayout) rootView, binding_base, btFile, btLoad,
          btPhoto, btSend, btVideo, btVoice, etInfo, ivSend, lin, mCoordinatorLayout, mRecycle);
    }
    // Turns the numeric id into its package-qualified resource name for the message, resolved
    // through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, but a layout lacking any
    // required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
