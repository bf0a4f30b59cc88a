/*
 * Binds the activity_sign_zi layout. inflate builds the view tree, bind looks up five children in
 * declaration order, and the private constructor stores them once all five exist. The base child
 * is wrapped in BaseTopBinding from the com.lannelix.base package. signQz is typed as
 * SignatureNameView, so a view with that id of any other class fails the assignment with a
 * ClassCastException. Instances hold only these final references plus the CoordinatorLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.databinding.BaseTopBinding;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.SignatureNameView;

public final class ActivitySignZiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopBinding base;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SignatureNameView signQz;

  private ActivitySignZiBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopBinding base,
      @NonNull TextView btCancel, @NonNull TextView btSure, @NonNull ImageView iv,
      @NonNull SignatureNameView signQz) {
    this.rootView = rootView;
    this.base = base;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.iv = iv;
    this.signQz = signQz;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignZiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must come with a non-null parent, since the attach step below calls addView
    // on it.
    View root = inflater.inflate(R.layout.activity_sign_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignZiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // If the base child exists but its contents do not suit BaseTopBinding, the failure comes
      // from this call, before bt_cancel is checked.
      BaseTopBinding binding_base = BaseTopBinding.bind(base);

      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sign_qz;
      SignatureNameView signQz = ViewBindings.findChildViewById(rootView, id);
      if (signQz == null) {
        break missingId;
      }

      return new ActivitySignZiBinding((CoordinatorLayout) rootView, binding_base, btCancel,
          btSure, iv, signQz);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.bt_sure when only
    // that button is absent, so the message names bt_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
