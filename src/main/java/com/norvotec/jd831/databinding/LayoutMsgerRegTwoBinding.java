/*
 * Binds a LinearLayout layout with a RoundedImageView, a nested LinearLayout and a TextView.
 * inflate creates the layout and passes its root to bind. bind resolves the three children by id
 * and constructs the binding only if all exist; otherwise it throws a NullPointerException whose
 * message holds the first missing id's resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

public final class LayoutMsgerRegTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rounded image from the makeramen library, found under iv_two_head. bind requires this exact
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivTwoHead;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvZpTitle;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private LayoutMsgerRegTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivTwoHead, @NonNull LinearLayout linTwo,
      @NonNull TextView tvZpTitle) {
    this.rootView = rootView;
    this.ivTwoHead = ivTwoHead;
    this.linTwo = linTwo;
    this.tvZpTitle = tvZpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgerRegTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgerRegTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's own root, which
    // bind then searches.
    View root = inflater.inflate(R.layout.layout_msger_reg_two, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgerRegTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order iv_two_head, lin_two, tv_zp_title, and the first one that fails is
      // the one reported. A view with a matching id but the wrong class throws a
      // ClassCastException.
      id = R.id.iv_two_head;
      RoundedImageView ivTwoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoHead == null) {
        break missingId;
      }

      id = R.id.lin_two;
      LinearLayout linTwo = ViewBindings.findChildViewById(rootView, id);
      if (linTwo == null) {
        break missingId;
      }

      id = R.id.tv_zp_title;
      TextView tvZpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTitle == null) {
        break missingId;
      }

      // All three children are present. The root must be a LinearLayout for the cast to succeed.
      return new LayoutMsgerRegTwoBinding((LinearLayout) rootView, ivTwoHead, linTwo, tvZpTitle);
    }
    // For a missing tv_zp_title, this yields "com.norvotec.jd831:id/tv_zp_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
