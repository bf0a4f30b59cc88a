/*
 * Binds item_yzd_xc_list, a CardView holding five TextViews, to typed fields. inflate inflates the
 * layout and delegates to bind. bind either returns an instance in which every field is non-null
 * or throws, naming the first missing view.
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

public final class ItemYzdXcListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXcdx;

  @NonNull
  public final TextView tvXcnr;

  @NonNull
  public final TextView tvXcr;

  private ItemYzdXcListBinding(@NonNull CardView rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvXcdx, @NonNull TextView tvXcnr,
      @NonNull TextView tvXcr) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvXcdx = tvXcdx;
    this.tvXcnr = tvXcnr;
    this.tvXcr = tvXcr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYzdXcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYzdXcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater build LayoutParams for the root, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_yzd_xc_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYzdXcListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup a single exit. The code after it is reachable
    // only through a break, with id left on the view that was not found.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If tv_xcdx is absent but tv_time and tv_title are
      // present, the block exits here with id equal to R.id.tv_xcdx.
      id = R.id.tv_xcdx;
      TextView tvXcdx = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdx == null) {
        break missingId;
      }

      id = R.id.tv_xcnr;
      TextView tvXcnr = ViewBindings.findChildViewById(rootView, id);
      if (tvXcnr == null) {
        break missingId;
      }

      id = R.id.tv_xcr;
      TextView tvXcr = ViewBindings.findChildViewById(rootView, id);
      if (tvXcr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView. It runs after all five
      // lookups, so a missing child is reported first.
      return new ItemYzdXcListBinding((CardView) rootView, tvTime, tvTitle, tvXcdx, tvXcnr, tvXcr);
    }
    // getResourceName gives the id's package:type/name form, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
