/*
 * Gives typed access to the item_rqhc_ad_info layout: a CardView root and eight TextViews, which
 * are all of the class's fields besides the root. Either inflate overload inflates the layout
 * unattached, adds it to the parent if asked, and hands it to bind. bind checks the eight IDs in a
 * fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing ID.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemRqhcAdInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvChemicalValue;

  /**
   * A TextView like the rest, so the layout must supply a TextView or subclass under tv_copy_btn;
   * any other view type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView tvCopyBtn;

  @NonNull
  public final TextView tvJurisdictionLabel;

  @NonNull
  public final TextView tvJurisdictionValue;

  @NonNull
  public final TextView tvKeywordValue;

  @NonNull
  public final TextView tvLinkValue;

  @NonNull
  public final TextView tvPlatformValue;

  @NonNull
  public final TextView tvStatusTag;

  /**
   * All eight child arguments are TextViews, so the compiler cannot catch a swapped pair; keep
   * this order identical to the call in bind.
   */
  private ItemRqhcAdInfoBinding(@NonNull CardView rootView, @NonNull TextView tvChemicalValue,
      @NonNull TextView tvCopyBtn, @NonNull TextView tvJurisdictionLabel,
      @NonNull TextView tvJurisdictionValue, @NonNull TextView tvKeywordValue,
      @NonNull TextView tvLinkValue, @NonNull TextView tvPlatformValue,
      @NonNull TextView tvStatusTag) {
    this.rootView = rootView;
    this.tvChemicalValue = tvChemicalValue;
    this.tvCopyBtn = tvCopyBtn;
    this.tvJurisdictionLabel = tvJurisdictionLabel;
    this.tvJurisdictionValue = tvJurisdictionValue;
    this.tvKeywordValue = tvKeywordValue;
    this.tvLinkValue = tvLinkValue;
    this.tvPlatformValue = tvPlatformValue;
    this.tvStatusTag = tvStatusTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root, which bind casts; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_rqhc_ad_info, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcAdInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // IDs are checked alphabetically by field name, and id is set before each search so that a
      // break leaves the failing ID in it.
      id = R.id.tv_chemical_value;
      TextView tvChemicalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalValue == null) {
        break missingId;
      }

      id = R.id.tv_copy_btn;
      TextView tvCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBtn == null) {
        break missingId;
      }

      id = R.id.tv_jurisdiction_label;
      TextView tvJurisdictionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJurisdictionLabel == null) {
        break missingId;
      }

      id = R.id.tv_jurisdiction_value;
      TextView tvJurisdictionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJurisdictionValue == null) {
        break missingId;
      }

      id = R.id.tv_keyword_value;
      TextView tvKeywordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordValue == null) {
        break missingId;
      }

      id = R.id.tv_link_value;
      TextView tvLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkValue == null) {
        break missingId;
      }

      id = R.id.tv_platform_value;
      TextView tvPlatformValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformValue == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      // Because the root is cast rather than looked up, a root that is not a CardView throws
      // ClassCastException here.
      return new ItemRqhcAdInfoBinding((CardView) rootView, tvChemicalValue, tvCopyBtn,
          tvJurisdictionLabel, tvJurisdictionValue, tvKeywordValue, tvLinkValue, tvPlatformValue,
          tvStatusTag);
    }
    // Only a break reaches here; for example, a missing tv_status_tag is reported by its resource
    // name, which ends in id/tv_status_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
