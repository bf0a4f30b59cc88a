/*
 * Binds the activity_yyz_edit layout, a LinearLayout root holding a Button, a TextView and an
 * EditText, to public fields. inflate creates the tree and delegates to bind, which checks the
 * three children in order.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityYyzEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView tvTime;

  /**
   * Although the field name starts with tv, the field is typed EditText. bind therefore throws
   * ClassCastException if the view with ID tv_yyz is a plain TextView.
   */
  @NonNull
  public final EditText tvYyz;

  private ActivityYyzEditBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull TextView tvTime, @NonNull EditText tvYyz) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.tvTime = tvTime;
    this.tvYyz = tvYyz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYyzEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYyzEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. If attachToParent is true and
    // parent is null, this reaches addView on null.
    View root = inflater.inflate(R.layout.activity_yyz_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYyzEditBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yyz;
      EditText tvYyz = ViewBindings.findChildViewById(rootView, id);
      if (tvYyz == null) {
        break missingId;
      }

      // All three lookups passed at this point. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityYyzEditBinding((LinearLayout) rootView, btSure, tvTime, tvYyz);
    }
    // Example: with tv_time missing, bt_sure binds and tv_yyz is never searched. The message names
    // tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
