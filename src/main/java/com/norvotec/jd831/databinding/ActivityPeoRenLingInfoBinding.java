/*
 * Holds typed references to the button and five text views of the activity_peo_ren_ling_info
 * layout, which is rooted in a CoordinatorLayout. inflate builds that layout and passes it to
 * bind, and bind can also be called on an existing view tree. bind checks the six children in a
 * fixed order and stops at the first one missing, so a returned object never has a null field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPeoRenLingInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final TextView tvZrr;

  private ActivityPeoRenLingInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btLogin,
      @NonNull TextView tvArea, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvPeoType, @NonNull TextView tvZrr) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.tvArea = tvArea;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPeoType = tvPeoType;
    this.tvZrr = tvZrr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeoRenLingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeoRenLingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_peo_ren_ling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeoRenLingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id set to the view that was not found.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.tv_zrr;
      TextView tvZrr = ViewBindings.findChildViewById(rootView, id);
      if (tvZrr == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the root itself to be
      // a CoordinatorLayout.
      return new ActivityPeoRenLingInfoBinding((CoordinatorLayout) rootView, btLogin, tvArea,
          tvIdCard, tvName, tvPeoType, tvZrr);
    }
    // getResourceName turns the failing id into its package:type/name form, so a missing tv_name
    // is reported by that name rather than by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
