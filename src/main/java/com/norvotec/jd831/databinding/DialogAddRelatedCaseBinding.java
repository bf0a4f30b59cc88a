/*
 * Gives typed access to the dialog_add_related_case layout: a LinearLayout root containing an
 * EditText with id et_desc and a TextView with id tv_date. Both inflate overloads create the tree
 * and pass it to bind, which also accepts a tree inflated elsewhere. bind finds et_desc first,
 * then tv_date, and builds the holder only when both exist, so neither field is ever null.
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

public final class DialogAddRelatedCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvDate;

  private DialogAddRelatedCaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRelatedCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRelatedCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the new root; parent only shapes its
    // layout params, and the addView below attaches it when requested, needing a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_related_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRelatedCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new DialogAddRelatedCaseBinding((LinearLayout) rootView, etDesc, tvDate);
    }
    // id names the first missing child; if both are absent, only et_desc is reported, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
