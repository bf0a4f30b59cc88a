/*
 * Binds the activity_xjnr_sp layout to two fields under a LinearLayout root: a TextView, and an
 * included layout wrapped as LayoutPopupSpBinding. inflate creates the tree and hands it to bind.
 * bind looks up both ids in order and throws a NullPointerException naming the first one missing.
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

public final class ActivityXjnrSpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLook;

  /**
   * A nested binding object rather than a view; the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  private ActivityXjnrSpBinding(@NonNull LinearLayout rootView, @NonNull TextView btLook,
      @NonNull LayoutPopupSpBinding linPopup) {
    this.rootView = rootView;
    this.btLook = btLook;
    this.linPopup = linPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXjnrSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through parent.addView, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static ActivityXjnrSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xjnr_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXjnrSpBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the failing view.
    int id;
    missingId: {
      id = R.id.bt_look;
      TextView btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // The include is looked up as a plain View, then wrapped, and only the wrapper is stored.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      // The cast requires a LinearLayout root.
      return new ActivityXjnrSpBinding((LinearLayout) rootView, btLook, linPopupBinding);
    }
    // If lin_popup is missing, id still holds R.id.lin_popup here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
