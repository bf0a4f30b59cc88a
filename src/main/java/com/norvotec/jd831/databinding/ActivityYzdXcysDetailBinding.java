/*
 * Wraps the views of the activity_yzd_xcys_detail layout in one object so callers reach them
 * through typed fields instead of separate lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind finds each of the seven required children by id and only then
 * builds the binding through the private constructor. A root lacking any of them makes bind throw
 * a NullPointerException naming the first absent id, so a half-filled binding is never returned.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYzdXcysDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridXcPhotos;

  @NonNull
  public final TextView tvXcAddress;

  @NonNull
  public final TextView tvXcContent;

  @NonNull
  public final TextView tvXcDate;

  @NonNull
  public final TextView tvXcUser;

  @NonNull
  public final TextView tvXcdxName;

  @NonNull
  public final TextView tvXcdxType;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found; that
   * is what lets the public fields be declared non-null.
   */
  private ActivityYzdXcysDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XGridViewForScrollView gridXcPhotos, @NonNull TextView tvXcAddress,
      @NonNull TextView tvXcContent, @NonNull TextView tvXcDate, @NonNull TextView tvXcUser,
      @NonNull TextView tvXcdxName, @NonNull TextView tvXcdxType) {
    this.rootView = rootView;
    this.gridXcPhotos = gridXcPhotos;
    this.tvXcAddress = tvXcAddress;
    this.tvXcContent = tvXcContent;
    this.tvXcDate = tvXcDate;
    this.tvXcUser = tvXcUser;
    this.tvXcdxName = tvXcdxName;
    this.tvXcdxType = tvXcdxType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzdXcysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzdXcysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is used only to generate layout
    // params. Attachment happens separately just below, which keeps the inflated root, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_yzd_xcys_detail, parent, false);
    // With attachToParent true the caller must pass a non-null parent; a null one fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzdXcysDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are checked in this fixed order, so when several are absent only the first one reached
    // is reported. For example, with both the address and the user view missing, the message names
    // tv_xc_address.
    missingId: {
      id = R.id.grid_xc_photos;
      XGridViewForScrollView gridXcPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridXcPhotos == null) {
        break missingId;
      }

      id = R.id.tv_xc_address;
      TextView tvXcAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvXcAddress == null) {
        break missingId;
      }

      id = R.id.tv_xc_content;
      TextView tvXcContent = ViewBindings.findChildViewById(rootView, id);
      if (tvXcContent == null) {
        break missingId;
      }

      id = R.id.tv_xc_date;
      TextView tvXcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvXcDate == null) {
        break missingId;
      }

      id = R.id.tv_xc_user;
      TextView tvXcUser = ViewBindings.findChildViewById(rootView, id);
      if (tvXcUser == null) {
        break missingId;
      }

      id = R.id.tv_xcdx_name;
      TextView tvXcdxName = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdxName == null) {
        break missingId;
      }

      id = R.id.tv_xcdx_type;
      TextView tvXcdxType = ViewBindings.findChildViewById(rootView, id);
      if (tvXcdxType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new ActivityYzdXcysDetailBinding((CoordinatorLayout) rootView, gridXcPhotos,
          tvXcAddress, tvXcContent, tvXcDate, tvXcUser, tvXcdxName, tvXcdxType);
    }
    // Yields a full resource name, e.g. "com.norvotec.jd831:id/tv_xc_date" when the date view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
