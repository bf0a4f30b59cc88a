package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWjdtXmHuixianListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final ImageView mCheck;

  /**
   * Declared as TextView, so the layout may put any TextView subclass under this id, and callers
   * get only TextView methods.
   */
  @NonNull
  public final TextView mEdit;

  @NonNull
  public final TextView mText;

  /**
   * Reached only from bind, once all four children are found.
   */
  private ItemWjdtXmHuixianListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linText, @NonNull ImageView mCheck, @NonNull TextView mEdit,
      @NonNull TextView mText) {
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
  public static ItemWjdtXmHuixianListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmHuixianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only if asked. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_wjdt_xm_huixian_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmHuixianListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.mCheck;
      ImageView mCheck = ViewBindings.findChildViewById(rootView, id);
      if (mCheck == null) {
        break missingId;
      }

      id = R.id.mEdit;
      // The generic lookup casts to TextView, so an EditText under mEdit also passes here.
      TextView mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      return new ItemWjdtXmHuixianListBinding((LinearLayout) rootView, linText, mCheck, mEdit,
          mText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
