/*
 * Wraps the ConstraintLayout root of the item_image_local_add layout. It exposes the same pair of
 * views as the item_image_add holder, a RoundedImageView under image_add and an ImageView under
 * image_del. The inflate overloads feed the root to bind, which checks image_add first and then
 * image_del, and throws naming the first one missing.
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

public final class ItemImageLocalAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageAdd;

  @NonNull
  public final ImageView imageDel;

  private ItemImageLocalAddBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemImageLocalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLocalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is added below, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_local_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLocalAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_add;
      // The generic lookup casts to RoundedImageView implicitly, so a view of another type under
      // this id throws ClassCastException here.
      RoundedImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_del;
      ImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new ItemImageLocalAddBinding((ConstraintLayout) rootView, imageAdd, imageDel);
    }
    // getResourceName maps the failing int id back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
