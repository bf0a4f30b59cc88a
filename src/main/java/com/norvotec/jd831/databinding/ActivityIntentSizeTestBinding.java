/*
 * Binds the activity_intent_size_test layout, whose root is a LinearLayout, to its button, edit
 * text and result text view. inflate inflates the layout without attaching it, adds it to parent
 * only when asked, and passes it to bind. bind looks up btn_test, et_data_size and tv_result in
 * that order and throws with the first missing id's name.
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

public final class ActivityIntentSizeTestBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, so bind's cast and getRoot's return type are LinearLayout as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etDataSize;

  @NonNull
  public final TextView tvResult;

  private ActivityIntentSizeTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull EditText etDataSize, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.etDataSize = etDataSize;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentSizeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntentSizeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root, which bind needs; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_intent_size_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentSizeTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_data_size;
      EditText etDataSize = ViewBindings.findChildViewById(rootView, id);
      if (etDataSize == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new ActivityIntentSizeTestBinding((LinearLayout) rootView, btnTest, etDataSize,
          tvResult);
    }
    // id still holds the failed lookup's id here, for example R.id.et_data_size when only btn_test
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
