/*
 * Binds the popup_place_detail layout, a LinearLayout root holding the tvPopupContent TextView, to
 * typed fields. The inflate overloads create the tree and delegate to bind. bind verifies the
 * child exists and builds the instance, or throws a NullPointerException naming the missing id.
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

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.popup_place_detail}.
 */
public final class PopupPlaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupContent;

  /**
   * The constructor is private, so every instance comes from bind, which only calls it after both
   * references are known to be non-null.
   */
  private PopupPlaceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopupContent) {
    this.rootView = rootView;
    this.tvPopupContent = tvPopupContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.popup_place_detail} without attaching it to a parent and binds it.
   */
  @NonNull
  public static PopupPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.popup_place_detail}, optionally attaches it to {@code parent} and
   * binds it.
   */
  @NonNull
  public static PopupPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so rootView is the layout's root rather than parent. The
    // optional attach happens afterwards, and it needs a non-null parent when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.popup_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static PopupPlaceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor to one shared error path,
    // with id still identifying what was searched for.
    missingId: {
      id = R.id.tv_popup_content;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new PopupPlaceDetailBinding((LinearLayout) rootView, tvPopupContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
