/*
 * Gives typed access to the popup_map_guankou layout, which is a LinearLayout root holding the
 * listPick ListView. The inflate overloads build the tree and pass it to bind, which stops with an
 * exception if listPick is absent. bind also accepts a tree that other code has already inflated.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * View binding for {@code R.layout.popup_map_guankou}.
 */
public final class PopupMapGuankouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPick;

  private PopupMapGuankouBinding(@NonNull LinearLayout rootView, @NonNull ListView listPick) {
    this.rootView = rootView;
    this.listPick = listPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.popup_map_guankou} without attaching it to a parent and binds it.
   */
  @NonNull
  public static PopupMapGuankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.popup_map_guankou}, optionally attaches it to {@code parent} and
   * binds it.
   */
  @NonNull
  public static PopupMapGuankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, and parent only shapes
    // its layout parameters. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.popup_map_guankou, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static PopupMapGuankouBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the error path, with
    // id still equal to R.id.list_pick.
    missingId: {
      id = R.id.list_pick;
      ListView listPick = ViewBindings.findChildViewById(rootView, id);
      if (listPick == null) {
        break missingId;
      }

      return new PopupMapGuankouBinding((LinearLayout) rootView, listPick);
    }
    // getResourceName turns the numeric id back into its full package:type/name form, so the
    // message names the view that is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
