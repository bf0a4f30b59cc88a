/*
 * Holds typed references into layout_people_type_fuxing: a LinearLayout named lin plus ten
 * TextViews under a LinearLayout root. Control runs from either inflate overload into bind, which
 * finds each child by id in a fixed order and builds the binding only when all eleven are present.
 * A missing child ends binding with a NullPointerException naming that view's resource. The
 * binding is immutable after construction and adds no behaviour beyond exposing these views and
 * the root.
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

public final class LayoutPeopleTypeFuxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id lin must be a LinearLayout in this layout; bind's typed assignment throws
   * ClassCastException if it is another class.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvDidian;

  @NonNull
  public final TextView tvEjgkd;

  @NonNull
  public final TextView tvPrisonTerm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalx;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTjrxm;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZxdz;

  /**
   * Arguments arrive in the same order bind passes them. Many share the TextView type, so swapping
   * two of them would still compile but would wire the wrong views to the fields.
   */
  private LayoutPeopleTypeFuxingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvCase, @NonNull TextView tvDidian, @NonNull TextView tvEjgkd,
      @NonNull TextView tvPrisonTerm, @NonNull TextView tvRemark, @NonNull TextView tvSalx,
      @NonNull TextView tvTime, @NonNull TextView tvTjrxm, @NonNull TextView tvUnit,
      @NonNull TextView tvZxdz) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvCase = tvCase;
    this.tvDidian = tvDidian;
    this.tvEjgkd = tvEjgkd;
    this.tvPrisonTerm = tvPrisonTerm;
    this.tvRemark = tvRemark;
    this.tvSalx = tvSalx;
    this.tvTime = tvTime;
    this.tvTjrxm = tvTjrxm;
    this.tvUnit = tvUnit;
    this.tvZxdz = tvZxdz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeFuxingBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller owns placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeFuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would return the
    // parent rather than the layout root.
    View root = inflater.inflate(R.layout.layout_people_type_fuxing, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since parent is used unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeFuxingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early skips the constructor and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // Searches start at rootView's descendants, so ids also used in other layouts, such as
      // tv_case here, resolve only within this tree.
      id = R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_didian;
      TextView tvDidian = ViewBindings.findChildViewById(rootView, id);
      if (tvDidian == null) {
        break missingId;
      }

      id = R.id.tv_ejgkd;
      TextView tvEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_prison_term;
      TextView tvPrisonTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrisonTerm == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_salx;
      TextView tvSalx = ViewBindings.findChildViewById(rootView, id);
      if (tvSalx == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tjrxm;
      TextView tvTjrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrxm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zxdz;
      TextView tvZxdz = ViewBindings.findChildViewById(rootView, id);
      if (tvZxdz == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast requires the layout
      // root to be a LinearLayout.
      return new LayoutPeopleTypeFuxingBinding((LinearLayout) rootView, lin, tvCase, tvDidian,
          tvEjgkd, tvPrisonTerm, tvRemark, tvSalx, tvTime, tvTjrxm, tvUnit, tvZxdz);
    }
    // For example, if tv_salx is missing, the lookups from lin through tv_remark succeed, id
    // equals R.id.tv_salx, and getResourceName puts its name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
