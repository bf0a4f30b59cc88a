/*
 * Wraps the layout_peo_status_edit_cwxx layout, whose root must be a LinearLayout, with typed
 * references to two EditText inputs, two TextView fields and an inner LinearLayout named lin. Both
 * inflate overloads end in bind, the only caller of the private constructor, so each instance has
 * every reference set. Callers work through the public fields and add getRoot to their view tree.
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

public final class LayoutPeoStatusEditCwxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCwxxCard;

  @NonNull
  public final EditText etCwxxHjd;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvCwxxName;

  @NonNull
  public final TextView tvCwxxType;

  private LayoutPeoStatusEditCwxxBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCwxxCard, @NonNull EditText etCwxxHjd, @NonNull LinearLayout lin,
      @NonNull TextView tvCwxxName, @NonNull TextView tvCwxxType) {
    this.rootView = rootView;
    this.etCwxxCard = etCwxxCard;
    this.etCwxxHjd = etCwxxHjd;
    this.lin = lin;
    this.tvCwxxName = tvCwxxName;
    this.tvCwxxType = tvCwxxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditCwxxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditCwxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false, so parent only supplies layout params. The add below happens only on
    // request, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_cwxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditCwxxBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. If
    // et_cwxx_card is found but et_cwxx_hjd is not, id ends as R.id.et_cwxx_hjd.
    missingId: {
      id = R.id.et_cwxx_card;
      EditText etCwxxCard = ViewBindings.findChildViewById(rootView, id);
      if (etCwxxCard == null) {
        break missingId;
      }

      id = R.id.et_cwxx_hjd;
      EditText etCwxxHjd = ViewBindings.findChildViewById(rootView, id);
      if (etCwxxHjd == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_cwxx_name;
      TextView tvCwxxName = ViewBindings.findChildViewById(rootView, id);
      if (tvCwxxName == null) {
        break missingId;
      }

      id = R.id.tv_cwxx_type;
      TextView tvCwxxType = ViewBindings.findChildViewById(rootView, id);
      if (tvCwxxType == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditCwxxBinding((LinearLayout) rootView, etCwxxCard, etCwxxHjd, lin,
          tvCwxxName, tvCwxxType);
    }
    // Reached only through a break; the resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
