/*
 * Wraps the item_rqhc_check layout: a CardView root holding a status image and four label/value
 * text pairs, exposed to callers as public final fields. Both inflate methods produce a root and
 * pass it to bind. bind can also be called directly on a root that is already inflated. bind
 * resolves each child by id once, so later code reads fields instead of searching the tree again,
 * and it builds no object unless every child is found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemRqhcCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatusTag;

  @NonNull
  public final TextView tvCheckTimeLabel;

  @NonNull
  public final TextView tvCheckTimeValue;

  @NonNull
  public final TextView tvSourceLabel;

  @NonNull
  public final TextView tvSourceValue;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvUnitLabel;

  @NonNull
  public final TextView tvUnitValue;

  /**
   * Private so that instances only come from bind, which has already checked every argument, so no
   * field of a constructed binding is null.
   */
  private ItemRqhcCheckBinding(@NonNull CardView rootView, @NonNull ImageView ivStatusTag,
      @NonNull TextView tvCheckTimeLabel, @NonNull TextView tvCheckTimeValue,
      @NonNull TextView tvSourceLabel, @NonNull TextView tvSourceValue,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue, @NonNull TextView tvUnitLabel,
      @NonNull TextView tvUnitValue) {
    this.rootView = rootView;
    this.ivStatusTag = ivStatusTag;
    this.tvCheckTimeLabel = tvCheckTimeLabel;
    this.tvCheckTimeValue = tvCheckTimeValue;
    this.tvSourceLabel = tvSourceLabel;
    this.tvSourceValue = tvSourceValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.tvUnitLabel = tvUnitLabel;
    this.tvUnitValue = tvUnitValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for layout params.
    // Attaching is left to the step below so that inflate returns the inflated root, not the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.item_rqhc_check, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control falls
    // through to the exception code below while id still holds the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name. If tv_source_value and tv_unit_value were
      // both absent, the block would exit at tv_source_value, and that id would be reported.
      id = R.id.iv_status_tag;
      // The result type is inferred from the assignment, so a view with this id but of the wrong
      // type throws ClassCastException here instead of taking the missing-view path.
      ImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.tv_check_time_label;
      TextView tvCheckTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_check_time_value;
      TextView tvCheckTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_source_label;
      TextView tvSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLabel == null) {
        break missingId;
      }

      id = R.id.tv_source_value;
      TextView tvSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_label;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_value;
      TextView tvUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitValue == null) {
        break missingId;
      }

      // rootView must be a CardView; a root of another type that still holds every id passes all
      // the lookups and then fails here with a ClassCastException.
      return new ItemRqhcCheckBinding((CardView) rootView, ivStatusTag, tvCheckTimeLabel,
          tvCheckTimeValue, tvSourceLabel, tvSourceValue, tvTimeLabel, tvTimeValue, tvUnitLabel,
          tvUnitValue);
    }
    // The id is the first lookup to fail in the order above, so reordering the lookups changes
    // which name is reported. getResourceName gives a form such as
    // "com.norvotec.jd831:id/tv_unit_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
