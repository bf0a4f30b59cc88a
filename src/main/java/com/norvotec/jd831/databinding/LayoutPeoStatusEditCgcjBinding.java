/*
 * Binds a LinearLayout layout that holds a nested LinearLayout and two TextViews. inflate builds
 * it and passes the root to bind. bind resolves lin, time and tv_cgcj_time in that order and
 * returns a binding with all three set, or throws a NullPointerException that names the first
 * missing id.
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

public final class LayoutPeoStatusEditCgcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  /**
   * TextView found under the id time. It is distinct from tvCgcjTime, which bind looks up under
   * tv_cgcj_time.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCgcjTime;

  /**
   * Called only from bind, so every field is non-null and fixed once the binding exists.
   */
  private LayoutPeoStatusEditCgcjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView time, @NonNull TextView tvCgcjTime) {
    this.rootView = rootView;
    this.lin = lin;
    this.time = time;
    this.tvCgcjTime = tvCgcjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditCgcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditCgcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this layout's root, not the parent, is what bind receives.
    // Attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_cgcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditCgcjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup casts to the declared type when assigning. A view under lin that is not
      // a LinearLayout throws a ClassCastException, not the missing-view message.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_cgcj_time;
      TextView tvCgcjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCgcjTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutPeoStatusEditCgcjBinding((LinearLayout) rootView, lin, time, tvCgcjTime);
    }
    // For example, when time is absent but lin is present, the message ends in
    // "com.norvotec.jd831:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
