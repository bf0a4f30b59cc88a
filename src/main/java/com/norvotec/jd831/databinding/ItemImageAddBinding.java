/*
 * Wraps the ConstraintLayout root of the item_image_add layout, exposing a RoundedImageView,
 * imageAdd, and an ImageView, imageDel. Inflating always goes through bind, which looks the two
 * views up in that order and fails on the first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImageAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageAdd;

  @NonNull
  public final ImageView imageDel;

  private ItemImageAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageAdd, @NonNull ImageView imageDel) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageDel = imageDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is built without container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_add;
      // findChildViewById is generic, so no explicit cast appears. If the view with this id is not
      // a RoundedImageView, the assignment throws ClassCastException.
      RoundedImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_del;
      ImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemImageAddBinding((ConstraintLayout) rootView, imageAdd, imageDel);
    }
    // id still holds whichever of image_add or image_del failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
