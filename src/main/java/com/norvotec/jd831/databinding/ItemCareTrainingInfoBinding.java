/*
 * Gives typed access to the views of the item_care_training_info layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and hands
 * them to the private constructor, so a binding exists only when all four views were found.
 * Callers fill the item through the public final fields and place it via getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemCareTrainingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvTrainingContent;

  @NonNull
  public final TextView tvTrainingLocation;

  @NonNull
  public final TextView tvTrainingTime;

  private ItemCareTrainingInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvTrainingContent, @NonNull TextView tvTrainingLocation,
      @NonNull TextView tvTrainingTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTrainingContent = tvTrainingContent;
    this.tvTrainingLocation = tvTrainingLocation;
    this.tvTrainingTime = tvTrainingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareTrainingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareTrainingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_care_training_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareTrainingInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it sought, so the error
    // below names the first missing view in lookup order.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_training_content;
      TextView tvTrainingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingContent == null) {
        break missingId;
      }

      id = R.id.tv_training_location;
      TextView tvTrainingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingLocation == null) {
        break missingId;
      }

      id = R.id.tv_training_time;
      TextView tvTrainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTime == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCareTrainingInfoBinding((RelativeLayout) rootView, iv, tvTrainingContent,
          tvTrainingLocation, tvTrainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
