/*
 * Binds item_ywry_visit_top, whose root is a LinearLayout, to typed references for a head image,
 * an inner LinearLayout, a RecyclerView and five TextViews. The root appears twice: privately as
 * rootView and publicly as layoutVisitTop. Callers inflate through either overload or pass an
 * inflated view to bind. bind checks the children in field order and throws, naming the first one
 * missing, or returns an instance with every field set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemYwryVisitTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutVisitTop;

  @NonNull
  public final LinearLayout lin;

  /**
   * Only the view reference is bound here. Setting an adapter and a layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  private ItemYwryVisitTopBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout layoutVisitTop, @NonNull LinearLayout lin,
      @NonNull RecyclerView recycler, @NonNull TextView tvAddress, @NonNull TextView tvIdNumber,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutVisitTop = layoutVisitTop;
    this.lin = lin;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast to use it as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemYwryVisitTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwryVisitTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the parent contributes LayoutParams only. Adding the root to
    // the parent happens in the next step.
    View root = inflater.inflate(R.layout.item_ywry_visit_top, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwryVisitTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // rootView. The cast sits after the iv_head lookup, so a root lacking iv_head throws the
      // missing-view exception before this cast could fail with ClassCastException.
      LinearLayout layoutVisitTop = (LinearLayout) rootView;

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The view under this id must be an androidx RecyclerView for this assignment to succeed.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so layoutVisitTop and getRoot() return the
      // same object.
      return new ItemYwryVisitTopBinding((LinearLayout) rootView, ivHead, layoutVisitTop, lin,
          recycler, tvAddress, tvIdNumber, tvName, tvPhone, tvStatus);
    }
    // Reached only through a break, with id left on the failed lookup. For example, it names
    // tv_phone when that is the first absent view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
