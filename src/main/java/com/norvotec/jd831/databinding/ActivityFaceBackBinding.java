/*
 * Binds a layout with a CoordinatorLayout root that holds a Button, btLogin, and an EditText,
 * feedbackContext. The static inflate methods build the tree and defer to bind, which returns an
 * instance only when both ids are found and otherwise throws.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityFaceBackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText feedbackContext;

  private ActivityFaceBackBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btLogin,
      @NonNull EditText feedbackContext) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.feedbackContext = feedbackContext;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_face_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // bt_login is checked before feedback_context, so if both are missing the exception names
    // bt_login.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.feedback_context;
      EditText feedbackContext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContext == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a tree with any other root type throws
      // ClassCastException here.
      return new ActivityFaceBackBinding((CoordinatorLayout) rootView, btLogin, feedbackContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
