package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWjdtXmChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final ImageView mCheck;

  /**
   * Typed EditText here, so callers can read and change its input. The huixian binding holds a
   * view with the same id as a plain TextView.
   */
  @NonNull
  public final EditText mEdit;

  @NonNull
  public final TextView mText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemWjdtXmChoiceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linText,
      @NonNull ImageView mCheck, @NonNull EditText mEdit, @NonNull TextView mText) {
    this.rootView = rootView;
    this.linText = linText;
    this.mCheck = mCheck;
    this.mEdit = mEdit;
    this.mText = mText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_wjdt_xm_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      // The lookup order lin_text, mCheck, mEdit, mText decides which name the error reports when
      // several are missing.
      id = R.id.mCheck;
      ImageView mCheck = ViewBindings.findChildViewById(rootView, id);
      if (mCheck == null) {
        break missingId;
      }

      id = R.id.mEdit;
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      return new ItemWjdtXmChoiceListBinding((LinearLayout) rootView, linText, mCheck, mEdit,
          mText);
    }
    // Turns the int id back into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
