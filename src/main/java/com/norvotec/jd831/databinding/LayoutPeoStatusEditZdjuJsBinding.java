/*
 * Exposes the three views of layout_peo_status_edit_zdju_js (an EditText, an inner LinearLayout
 * and a TextView) beneath a LinearLayout root. Callers obtain it from inflate, which inflates and
 * calls bind, or from bind on an existing tree; bind fails fast on the first id it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditZdjuJsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etZdjsWsh;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvZdjsTime;

  /**
   * Called only from bind, once every view has been found.
   */
  private LayoutPeoStatusEditZdjuJsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etZdjsWsh, @NonNull LinearLayout lin, @NonNull TextView tvZdjsTime) {
    this.rootView = rootView;
    this.etZdjsWsh = etZdjsWsh;
    this.lin = lin;
    this.tvZdjsTime = tvZdjsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditZdjuJsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not yet attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditZdjuJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind expects; the parent argument
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_zdju_js, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditZdjuJsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_zdjs_wsh, lin, tv_zdjs_time; the first that returns null breaks out with id
    // still set to it, so a missing lin is reported even when et_zdjs_wsh was found.
    missingId: {
      id = R.id.et_zdjs_wsh;
      EditText etZdjsWsh = ViewBindings.findChildViewById(rootView, id);
      if (etZdjsWsh == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_zdjs_time;
      TextView tvZdjsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZdjsTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new LayoutPeoStatusEditZdjuJsBinding((LinearLayout) rootView, etZdjsWsh, lin,
          tvZdjsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
