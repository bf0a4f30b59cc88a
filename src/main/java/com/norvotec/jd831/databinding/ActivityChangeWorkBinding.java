/*
 * Binds the activity_change_work layout: three TextViews under a LinearLayout root, found by
 * bt_change, bt_login_login and tv_area. inflate creates the tree and calls bind, which throws on
 * the first of these ids with no view and otherwise stores all three.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityChangeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btChange and btLoginLogin are both typed TextView even though prefixed bt.
   */
  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView btLoginLogin;

  @NonNull
  public final TextView tvArea;

  private ActivityChangeWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView btChange,
      @NonNull TextView btLoginLogin, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btLoginLogin = btLoginLogin;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned to bind. If attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_change;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_login_login;
      TextView btLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so every field is non-null as annotated.
      return new ActivityChangeWorkBinding((LinearLayout) rootView, btChange, btLoginLogin, tvArea);
    }
    // id is the lookup that failed, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
