/*
 * Binds the activity_rongqi_damage layout to typed fields: inflate builds the views and bind
 * checks seven required children by id before constructing the object. The root must be a
 * CoordinatorLayout, and a missing child stops binding with a NullPointerException whose message
 * names its id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRongqiDamageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btSubmit;

  /**
   * The only editable view in this layout; every other field is a TextView, btSubmit included.
   */
  @NonNull
  public final EditText etDamageReason;

  @NonNull
  public final TextView tvRqCk;

  @NonNull
  public final TextView tvRqCode;

  @NonNull
  public final TextView tvRqHxp;

  @NonNull
  public final TextView tvRqName;

  @NonNull
  public final TextView tvRqStock;

  private ActivityRongqiDamageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btSubmit, @NonNull EditText etDamageReason, @NonNull TextView tvRqCk,
      @NonNull TextView tvRqCode, @NonNull TextView tvRqHxp, @NonNull TextView tvRqName,
      @NonNull TextView tvRqStock) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etDamageReason = etDamageReason;
    this.tvRqCk = tvRqCk;
    this.tvRqCode = tvRqCode;
    this.tvRqHxp = tvRqHxp;
    this.tvRqName = tvRqName;
    this.tvRqStock = tvRqStock;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRongqiDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongqiDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rongqi_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongqiDamageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order, and id always holds the one being looked up, so a
    // break leaves the first missing id for the message below.
    missingId: {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_damage_reason;
      EditText etDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (etDamageReason == null) {
        break missingId;
      }

      id = R.id.tv_rq_ck;
      TextView tvRqCk = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCk == null) {
        break missingId;
      }

      id = R.id.tv_rq_code;
      TextView tvRqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRqCode == null) {
        break missingId;
      }

      id = R.id.tv_rq_hxp;
      TextView tvRqHxp = ViewBindings.findChildViewById(rootView, id);
      if (tvRqHxp == null) {
        break missingId;
      }

      id = R.id.tv_rq_name;
      TextView tvRqName = ViewBindings.findChildViewById(rootView, id);
      if (tvRqName == null) {
        break missingId;
      }

      id = R.id.tv_rq_stock;
      TextView tvRqStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRqStock == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the layout's root is
      // not a CoordinatorLayout.
      return new ActivityRongqiDamageBinding((CoordinatorLayout) rootView, btSubmit, etDamageReason,
          tvRqCk, tvRqCode, tvRqHxp, tvRqName, tvRqStock);
    }
    // Turns the numeric id into its resource name, for example one ending in id/tv_rq_hxp, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
