/*
 * Binds the activity_signature_new layout in the same two steps as the other binding classes here:
 * inflate creates the tree, then bind resolves seven children by id and passes them to the private
 * constructor. bt_cancel, bt_recheck and bt_sure are all typed as TextView, operate as
 * LinearLayout and sign_qz as SignatureView. Giving one of those ids to a view of an unrelated
 * class therefore breaks bind at runtime rather than at compile time. A binding is fixed once
 * built and keeps no other state.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.databinding.BaseTopBinding;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.SignatureView;

public final class ActivitySignatureNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopBinding base;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btRecheck;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final LinearLayout operate;

  /**
   * Typed as SignatureView, not the SignatureNameView used by ActivitySignZiBinding, although both
   * bind the id sign_qz.
   */
  @NonNull
  public final SignatureView signQz;

  @NonNull
  public final TextView tips;

  private ActivitySignatureNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopBinding base, @NonNull TextView btCancel, @NonNull TextView btRecheck,
      @NonNull TextView btSure, @NonNull LinearLayout operate, @NonNull SignatureView signQz,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.base = base;
    this.btCancel = btCancel;
    this.btRecheck = btRecheck;
    this.btSure = btSure;
    this.operate = operate;
    this.signQz = signQz;
    this.tips = tips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take that parent's layout
    // params while this method decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_signature_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order: base, bt_cancel, bt_recheck, bt_sure, operate, sign_qz, tips.
    // With bt_recheck and tips both missing, only bt_recheck is reported.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopBinding binding_base = BaseTopBinding.bind(base);

      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_recheck;
      TextView btRecheck = ViewBindings.findChildViewById(rootView, id);
      if (btRecheck == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.operate;
      LinearLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.sign_qz;
      SignatureView signQz = ViewBindings.findChildViewById(rootView, id);
      if (signQz == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Every argument here has passed its null check above, which is what lets each field carry
      // @NonNull.
      return new ActivitySignatureNewBinding((CoordinatorLayout) rootView, binding_base, btCancel,
          btRecheck, btSure, operate, signQz, tips);
    }
    // The resource name comes from the root's own Resources, so it has the package:type/entry
    // form, e.g. com.norvotec.jd831:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
